/*
 * Reads two optional int navigation arguments, position and themeId, from a Bundle into a
 * name-keyed map; equality, hashing and text read both through their getters.
 */
package app.navargs;

import android.os.Bundle;

import java.util.HashMap;

public class BrowseThemeDialogFragmentArgs  {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static BrowseThemeDialogFragmentArgs fromBundle(Bundle bundle) {
        BrowseThemeDialogFragmentArgs __result = new BrowseThemeDialogFragmentArgs();
        bundle.setClassLoader(BrowseThemeDialogFragmentArgs.class.getClassLoader());
        // Each key is copied only if present, so a Bundle with either one missing still parses.
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        }
        if (bundle.containsKey("themeId")) {
            int themeId;
            themeId = bundle.getInt("themeId");
            __result.arguments.put("themeId", themeId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // A missing entry unboxes null and throws NullPointerException; hashCode and toString need
        // both keys, and equals throws on a key both sides lack.
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public int getThemeId() {
        return (int) arguments.get("themeId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BrowseThemeDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        BrowseThemeDialogFragmentArgs that = (BrowseThemeDialogFragmentArgs) object;
        // Each key is checked for presence on both sides before its value, position first, then
        // themeId.
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if (arguments.containsKey("themeId") != that.arguments.containsKey("themeId")) {
            return false;
        }
        if (getThemeId() != that.getThemeId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getPosition();
        // position 2 and themeId 7 give 31 * (31 + 2) + 7 = 1030.
        result = 31 * result + getThemeId();
        return result;
    }

    @Override
    public String toString() {
        return "BrowseThemeDialogFragmentArgs{"
            + "position=" + getPosition()
            + ", themeId=" + getThemeId()
            + "}";
    }
}
