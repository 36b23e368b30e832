/*
 * Restore listener for the main activity that ignores purchases and, on an error message, opens
 * the payment problem dialog for the failing subscription.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import app.billing.listener.RestoreListener;
import com.android.billingclient.api.Purchase;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.R;

public final class SubscriptionEventListener implements RestoreListener {
    public final MainActivity owner;

    public SubscriptionEventListener(MainActivity owner){
        this.owner=owner;
    }

    @Override
    public void onPurchase(Purchase purchase) {
    }

    @Override
    public void onErrorMessage(String purchaseId) {
        Bundle args=new Bundle();
        // The purchase id is passed on as the subscriptionId navigation argument.
        args.putString("subscriptionId",purchaseId);
        owner.getNavController().navigate(R.id.paymentProblemDialogueFragment2,args,null);
    }
}
