/*
 * Reads rate-dialog arguments from a Bundle into a key-value map. rateValue is copied only when
 * present, while position falls back to -1, so after fromBundle position is always set. Equality,
 * hashing and text form are built from the two getters.
 */
package app.core.quotes.rate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class RateUsArgs {

    public final HashMap values = new HashMap();

    public RateUsArgs() {
    }

    @NonNull
    public static RateUsArgs fromBundle(@NonNull Bundle bundle) {
        RateUsArgs __result = new RateUsArgs();
        // Set before any read, since Bundle unpacks its contents on first access using this
        // loader.
        bundle.setClassLoader(RateUsArgs.class.getClassLoader());
        if (bundle.containsKey("rateValue")) {
            float rateValue = bundle.getFloat("rateValue");
            __result.values.put("rateValue", rateValue);
        }
        if (bundle.containsKey("position")) {
            int position = bundle.getInt("position");
            __result.values.put("position", position);
        } else {
            // the lock-screen card sends no position: no rating entry is tied to the dialog
            __result.values.put("position", -1);
        }
        return __result;
    }

    public float getRateValue() {
        return (float) values.get("rateValue");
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
        RateUsArgs that = (RateUsArgs) object;
        // Presence and value must both match. Float.compare treats NaN as equal to itself and 0.0f
        // as different from -0.0f.
        if (values.containsKey("rateValue") != that.values.containsKey("rateValue")) {
            return false;
        }
        if (Float.compare(that.getRateValue(), getRateValue()) != 0) {
            return false;
        }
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
        // floatToIntBits agrees with Float.compare in equals. Example: rateValue 0.0f and position
        // -1 give 31 * (31 + 0) - 1 = 960.
        result = 31 * result + java.lang.Float.floatToIntBits(getRateValue());
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "UqRateUsArgs{" + "rateValue=" + getRateValue() +
                ", position=" + getPosition() +
                "}";
    }
}
