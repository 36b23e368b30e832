/*
 * Holds the optional comeFromPreference argument read from a Bundle in a map, so an absent flag
 * stays distinct from false.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;

import java.util.HashMap;

public class OpeningFirstTimeArgs {
    public final HashMap values=new HashMap();

    public static OpeningFirstTimeArgs fromBundle(Bundle bundle) {
        OpeningFirstTimeArgs openingFirstTimeArgs = new OpeningFirstTimeArgs();
        // The class loader is set before any read so unparcelling uses this app's classes.
        bundle.setClassLoader(OpeningFirstTimeArgs.class.getClassLoader());
        if (bundle.containsKey("comeFromPreference")) {
            boolean comeFromPreference = bundle.getBoolean("comeFromPreference");
            openingFirstTimeArgs.values.put("comeFromPreference", comeFromPreference);
        }
        return openingFirstTimeArgs;
    }

    /**
     * Callers must check presence first: with no entry the cast unboxes null and throws
     * NullPointerException.
     */
    public boolean getComeFromPreference() {
        return (boolean) values.get("comeFromPreference");
    }



    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OpeningFirstTimeArgs.class != object.getClass()) {
            return false;
        }
        OpeningFirstTimeArgs that = (OpeningFirstTimeArgs) object;
        // Presence is compared first, so the getters below only run when both sides hold the flag.
        if (values.containsKey("comeFromPreference") != that.values.containsKey("comeFromPreference")) {
            return false;
        }
        if (values.containsKey("comeFromPreference") && getComeFromPreference() != that.getComeFromPreference()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent flag hashes as false; toString below shows it as null.
        result = 31 * result + (Boolean.TRUE.equals(values.get("comeFromPreference")) ? 1 : 0);
        // Starting from 1, true gives 32, while false or an absent flag gives 31.
        return result;
    }

    @Override
    public String toString() {
        return "OpeningFirstTimeArgs{"
                + "comeFromPreference=" + values.get("comeFromPreference")
                + "}";
    }
}
