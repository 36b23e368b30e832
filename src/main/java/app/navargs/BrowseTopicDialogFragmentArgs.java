/*
 * Reads an optional String topicId from a navigation Bundle into a name-keyed map, with null-safe
 * equality, hashing and text over it.
 */
package app.navargs;

import android.os.Bundle;

import java.util.HashMap;

public class BrowseTopicDialogFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static BrowseTopicDialogFragmentArgs fromBundle(Bundle bundle) {
        BrowseTopicDialogFragmentArgs __result = new BrowseTopicDialogFragmentArgs();
        bundle.setClassLoader(BrowseTopicDialogFragmentArgs.class.getClassLoader());
        // topicId may be absent, but if the key exists its value must be non-null or
        // IllegalArgumentException is thrown.
        if (bundle.containsKey("topicId")) {
            String topicId;
            topicId = bundle.getString("topicId");
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("topicId", topicId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTopicId() {
        // Returns null when the key is absent, since casting null to String does not throw.
        return (String) arguments.get("topicId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BrowseTopicDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        BrowseTopicDialogFragmentArgs that = (BrowseTopicDialogFragmentArgs) object;
        if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
            return false;
        }
        // Two null ids count as equal; a null and a non-null do not.
        if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null id adds 0, so an args object without topicId hashes to 31.
        result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrowseTopicDialogFragmentArgs{"
            + "topicId=" + getTopicId()
            + "}";
    }
}
