/*
 * Reads the required String subscriptionId from a navigation Bundle into a name-keyed map, with
 * null-safe equality, hashing and text over it.
 */
package app.navargs;

import android.os.Bundle;

import java.util.HashMap;

public class PaymentProblemDialogueFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static PaymentProblemDialogueFragmentArgs fromBundle(Bundle bundle) {
        PaymentProblemDialogueFragmentArgs __result = new PaymentProblemDialogueFragmentArgs();
        bundle.setClassLoader(PaymentProblemDialogueFragmentArgs.class.getClassLoader());
        // fromBundle accepts only a present, non-null subscriptionId: a missing key or a null
        // value each throws IllegalArgumentException, so every instance it returns holds a
        // non-null id.
        if (bundle.containsKey("subscriptionId")) {
            String subscriptionId;
            subscriptionId = bundle.getString("subscriptionId");
            if (subscriptionId == null) {
                throw new IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("subscriptionId", subscriptionId);
        } else {
            throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSubscriptionId() {
        // Returns null only for an instance built with the default constructor, whose map is
        // empty.
        return (String) arguments.get("subscriptionId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentProblemDialogueFragmentArgs.class != object.getClass()) {
            return false;
        }
        PaymentProblemDialogueFragmentArgs that = (PaymentProblemDialogueFragmentArgs) object;
        // For instances from fromBundle both sides hold the key, so the comparison rests on String
        // equality of the ids.
        if (arguments.containsKey("subscriptionId") != that.arguments.containsKey("subscriptionId")) {
            return false;
        }
        if (getSubscriptionId() != null ? !getSubscriptionId().equals(that.getSubscriptionId()) : that.getSubscriptionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Equal ids give equal hashes: 31 plus the String hash of the id.
        result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentProblemDialogueFragmentArgs{"
            + "subscriptionId=" + getSubscriptionId()
            + "}";
    }
}
