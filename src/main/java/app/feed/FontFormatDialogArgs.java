/*
 * Reads the font format dialog's optional int position from a Bundle into a key-value map. The key
 * stays absent when the Bundle lacks it, since no default is written. Equality, hashing and text
 * form read it through getPosition.
 */
package app.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class FontFormatDialogArgs {

    public final HashMap values = new HashMap();

    public FontFormatDialogArgs() {
    }

    @NonNull
    public static FontFormatDialogArgs fromBundle(@NonNull Bundle bundle) {
        FontFormatDialogArgs __result = new FontFormatDialogArgs();
        // Set before the read so the Bundle unpacks with this class's loader.
        bundle.setClassLoader(FontFormatDialogArgs.class.getClassLoader());
        if (bundle.containsKey("position")) {
            int position = bundle.getInt("position");
            __result.values.put("position", position);
        }
        return __result;
    }

    public int getPosition() {
        return (int) values.get("position");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FontFormatDialogArgs that = (FontFormatDialogArgs) object;
        // Presence must match on both sides before values are compared.
        if (values.containsKey("position") != that.values.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: position 2 gives 31 * 1 + 2 = 33.
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "FontFormatDialogArgs{" + "position=" + getPosition() +
        "}";
    }
}
