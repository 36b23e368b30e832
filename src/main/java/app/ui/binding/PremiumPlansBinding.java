/*
 * Holds the shared plan controls: a trial button and texts for other plans, privacy policy,
 * restore purchase and terms. bind checks seven required children of a ConstraintLayout in a fixed
 * order and either returns a binding or throws NullPointerException naming the first missing view;
 * the constructor keeps five of them and drops the root, containerLayout and both divider texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.ultimatequotes.R;

public final class PremiumPlansBinding {

    public final TextView otherPlansText;

    public PremiumPlansBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            android.widget.TextView firstDividerText,
            android.widget.TextView secondDividerText,
            android.widget.TextView otherPlansText,
            com.google.android.material.button.MaterialButton premiumTrialButton,
            android.widget.TextView privacyPolicyText,
            android.widget.TextView restorePurchaseText,
            android.widget.TextView termsText) {
        this.otherPlansText = otherPlansText;
        this.premiumTrialButton = premiumTrialButton;
        this.privacyPolicyText = privacyPolicyText;
        this.restorePurchaseText = restorePurchaseText;
        this.termsText = termsText;
    }

    public final MaterialButton premiumTrialButton;

    public final TextView privacyPolicyText;

    public final TextView restorePurchaseText;

    public final TextView termsText;

    public static PremiumPlansBinding bind(View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labelled block skips the return and falls to the error below,
        // carrying the id that failed.
        missingId: {
            // A non-ConstraintLayout rootView throws ClassCastException before any lookup; a null
            // rootView passes this cast and fails at the first findViewById.
            androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // id is set before each lookup so it names the view that was missing when the block is
            // left.
            id = R.id.zalrirel_and_divider;
            android.widget.TextView firstDividerText = rootView.findViewById(id);
            if (firstDividerText == null) {
                break missingId;
            }

            id = R.id.zalrirel_choice_divider;
            android.widget.TextView secondDividerText = rootView.findViewById(id);
            if (secondDividerText == null) {
                break missingId;
            }

            id = R.id.zalrirel_other_plans;
            android.widget.TextView otherPlansText = rootView.findViewById(id);
            if (otherPlansText == null) {
                break missingId;
            }

            // The trial button is the only lookup typed MaterialButton; another view class under
            // this id throws ClassCastException.
            id = R.id.zalrirel_premium_trial_button;
            com.google.android.material.button.MaterialButton premiumTrialButton = rootView.findViewById(id);
            if (premiumTrialButton == null) {
                break missingId;
            }

            id = R.id.zalrirel_privacy_policy;
            android.widget.TextView privacyPolicyText = rootView.findViewById(id);
            if (privacyPolicyText == null) {
                break missingId;
            }

            id = R.id.zalrirel_restore_purchase_button;
            android.widget.TextView restorePurchaseText = rootView.findViewById(id);
            if (restorePurchaseText == null) {
                break missingId;
            }

            id = R.id.zalrirel_terms_of_use;
            android.widget.TextView termsText = rootView.findViewById(id);
            if (termsText == null) {
                break missingId;
            }

            // rootView is passed as both root and containerLayout; neither is stored.
            return new PremiumPlansBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, root, firstDividerText,
                    secondDividerText, otherPlansText, premiumTrialButton, privacyPolicyText,
                    restorePurchaseText, termsText);
        }
        // getResourceName gives package:type/entry, so a missing trial button, after the first
        // three lookups passed, reports <package>:id/zalrirel_premium_trial_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
