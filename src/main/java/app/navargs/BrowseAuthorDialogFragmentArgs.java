/*
 * Reads an optional long authorId from a navigation Bundle into a name-keyed map and gives value
 * equality, hashing and text over it; every accessor beyond fromBundle assumes the key is present.
 */
package app.navargs;

public class BrowseAuthorDialogFragmentArgs  {
    public final java.util.HashMap arguments = new java.util.HashMap();

    @SuppressWarnings("unchecked")
    public static app.navargs.BrowseAuthorDialogFragmentArgs fromBundle(android.os.Bundle bundle) {
        app.navargs.BrowseAuthorDialogFragmentArgs __result = new app.navargs.BrowseAuthorDialogFragmentArgs();
        bundle.setClassLoader(app.navargs.BrowseAuthorDialogFragmentArgs.class.getClassLoader());
        // An absent key leaves the map empty rather than failing; getAuthorId then throws.
        if (bundle.containsKey("authorId")) {
            long authorId;
            authorId = bundle.getLong("authorId");
            __result.arguments.put("authorId", authorId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getAuthorId() {
        // Unboxing a missing entry throws NullPointerException; hashCode and toString then throw,
        // and equals does when neither side holds the key.
        return (long) arguments.get("authorId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || app.navargs.BrowseAuthorDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        app.navargs.BrowseAuthorDialogFragmentArgs that = (app.navargs.BrowseAuthorDialogFragmentArgs) object;
        if (arguments.containsKey("authorId") != that.arguments.containsKey("authorId")) {
            return false;
        }
        if (getAuthorId() != that.getAuthorId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR with its upper half; authorId 5 gives 5, so the
        // result is 31 + 5 = 36.
        result = 31 * result + (int)(getAuthorId() ^ (getAuthorId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BrowseAuthorDialogFragmentArgs{"
            + "authorId=" + getAuthorId()
            + "}";
    }
}
