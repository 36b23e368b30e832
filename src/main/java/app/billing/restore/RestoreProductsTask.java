/*
 * Restores earlier purchases through a ProductRestorer that uses the billing client inherited from
 * BillingManager. The constructor only stores the context and the listener. onSetupFinished then
 * passes the client and context to the restorer, attaches the RestoreListener, and runs it.
 */
package app.billing.restore;

import android.content.Context;

import app.billing.BillingManager;
import app.billing.listener.RestoreListener;
import app.billing2.ProductRestorer;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreProductsTask extends BillingManager {

    public final Context context;

    public final RestoreListener productRestoreListener;

    public RestoreProductsTask(final Context context, final RestoreListener productRestoreListener) {
        // super(context) runs before the null checks, so a null context reaches BillingManager
        // first.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productRestoreListener, "productRestoreListener");
        this.context = context;
        this.productRestoreListener = productRestoreListener;
    }

    @Override
    public void onSetupFinished() {
        final com.android.billingclient.api.BillingClient billingClient = this.billingClient;
        final Context context = this.context;
        final RestoreListener productsRestoreListener = this.productRestoreListener;
        Intrinsics.checkNotNullParameter(billingClient, "billingClient");
        Intrinsics.checkNotNullParameter(context, "theContext");
        Intrinsics.checkNotNullParameter(productsRestoreListener, "productsRestoreListener");
        final ProductRestorer productRestorer = new ProductRestorer(context, billingClient);
        // The listener is set before execute so it is in place before the restorer starts.
        productRestorer.listener = productsRestoreListener;
        productRestorer.execute();
    }
}
