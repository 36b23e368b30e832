// Stand-in for the MoPub SDK: the GDPR consent dialog. It loads at once, and showing it counts as
// the user having answered, so it is not asked for again.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class PersonalInfoManager {

    private boolean consentDialogShown;

    public boolean shouldShowConsentDialog() {
        return !consentDialogShown;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConsentDialogLoaded);
    }

    public boolean showConsentDialog() {
        // Unlike MoPub, this needs no loadConsentDialog call first.
        if (consentDialogShown) return false;
        consentDialogShown = true;
        Log.i("MoPub", "consent dialog shown");
        return true;
    }
}
