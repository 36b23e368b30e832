/*
 * Reads an optional int fontId from a navigation Bundle into a name-keyed map, with equality,
 * hashing and text built on getFontId.
 */
package app.navargs;

public class BrowseFontDialogFragmentArgs {
    public final java.util.HashMap arguments = new java.util.HashMap();

    @SuppressWarnings("unchecked")
    public static app.navargs.BrowseFontDialogFragmentArgs fromBundle(android.os.Bundle bundle) {
        app.navargs.BrowseFontDialogFragmentArgs __result = new app.navargs.BrowseFontDialogFragmentArgs();
        bundle.setClassLoader(app.navargs.BrowseFontDialogFragmentArgs.class.getClassLoader());
        // Without the key the map stays empty; fromBundle still succeeds.
        if (bundle.containsKey("fontId")) {
            int fontId;
            fontId = bundle.getInt("fontId");
            __result.arguments.put("fontId", fontId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFontId() {
        // Casting a missing (null) entry to int throws NullPointerException, which also reaches
        // hashCode, toString and equals when neither side holds fontId.
        return (int) arguments.get("fontId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || app.navargs.BrowseFontDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        app.navargs.BrowseFontDialogFragmentArgs that = (app.navargs.BrowseFontDialogFragmentArgs) object;
        // A key present on one side only means unequal, before any value is read.
        if (arguments.containsKey("fontId") != that.arguments.containsKey("fontId")) {
            return false;
        }
        if (getFontId() != that.getFontId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // fontId 4 hashes to 31 * 1 + 4 = 35.
        result = 31 * result + getFontId();
        return result;
    }

    @Override
    public String toString() {
        return "BrowseFontDialogFragmentArgs{"
            + "fontId=" + getFontId()
            + "}";
    }
}
