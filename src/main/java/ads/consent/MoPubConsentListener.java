/*
 * Reacts to MoPub consent dialog load events for one PersonalInfoManager. A failed load is only
 * logged, while a successful load shows the dialog straight away through the manager given at
 * construction.
 */
package ads.consent;

import android.util.Log;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

public final class MoPubConsentListener implements ConsentDialogListener {
    public final PersonalInfoManager personalInfoManager;

    public MoPubConsentListener(PersonalInfoManager personalInfoManager) {
        super();
        this.personalInfoManager = personalInfoManager;
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
        Log.d("MoPub", "Consent dialog failed to load.");
    }

    @Override
    public void onConsentDialogLoaded() {
        // The dialog is shown from this callback, so it appears only after a load has succeeded.
        this.personalInfoManager.showConsentDialog();
    }
}
