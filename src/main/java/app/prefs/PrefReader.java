/*
 * Reads encoded values from the SharedPreferences file named "newuser". Each static String[] names
 * one preference. readPref looks up the stored string under key[1], shifts each payload character
 * back by a per-value digit, and returns the result as a PrefValue labelled with key[0].
 * hasSharedPrefs checks a preferences file of the caller's choosing for the realm key's entry.
 */
package app.prefs;

import android.content.Context;

public class PrefReader {

    /**
     * Index 0 is the label handed to PrefValue, and index 1 is the key the value is stored under.
     */
    public static String[] realmKey = {"realm_key", "m\u00f6dmfkefwekfs\u00e7d"};
    public static String[] VERSION_CODE = {"Version Code", "bnntyZSZZab"};
    public static String[] showFactCount = {"Show Fact Count", "ezzxdeflo\u0131un"};
    public static String[] factsSeenToday = {"Facts Seen Today", "ggenrgnerlkgma\u00f6sd"};
    public static String[] isMorningOk = {"Is Morning Ok", "dafg%%Hnnmfa"};
    public static String[] isAfternoonOk = {"Is Afternoon Ok", "yu\u0131fbN3ZF"};
    public static String[] isEveningOk = {"Is Evening Ok", "fhj%%cvbZedz"};
    public static String[] isNightOk = {"Is Night Ok", "fbbnhTY24SDFz"};
    public static String[] showTime = {"Show Time", "vmefklemverkmgm"};
    public static String[] lastDayOpened = {"Last Day Opened", "dsbbNN5az+%"};
    public static String[] isLockScreenOk = {"Is Lpck Screen OK", "rgnjrrngerngo"};
    public static String[] isLockScreenNotificationOk = {"is Lock Screen Notification OK", "askmlksdmgalkm"};

    public static String[] selectedThemeId = {"selected_theme_id", "gl\u00f6galsmgapomg"};
    public static String[] selectedFontId = {"selected_font_id", "vaksnv\u0131jasnv"};
    public static String[] textSize = {"text_size", "amsdfvlanskfns"};
    public static String[] textAlign = {"text_align", "ssvblsdmfmsfnsdf"};
    public static String[] textColor = {"text_color", "vasdndlasknfksnf"};
    public static String[] swipeDialogShown = {"swipe_dialog_shown", "vsfnvjsensdfg"};


    public Context context;

    public PrefReader(Context context){
        this.context = context;
    }

    public PrefValue readPref(String[] key){

        // The entry must exist. getString returns null when it is absent, and the loop calls
        // length() on the result.
        String rawValue = context.getSharedPreferences("newuser", Context.MODE_PRIVATE).getString(key[1], null);

        int shift = 0;
        boolean first = true;
        String result = "";
        boolean flag = false;

        // Payload starts at '%'; the shift digit sits two chars later, '&' ends it
        for(int i = 0;i < rawValue.length();i++){

            if(rawValue.charAt(i) == '%')flag = true;
            if(flag){
                if(first){
                    // The shift is the digit two places after '%'. i += 3 then moves to the first
                    // position checked for '&'.
                    int nextVal = Character.getNumericValue(rawValue.charAt(i + 2));
                    shift = nextVal;
                    i += 3;
                    first = false;
                }
                if(rawValue.charAt(i) == '&')break;
                // After the header, positions p+3, p+6 and so on (p being the '%') are checked for
                // '&'. The character after each is shifted back, and the next one is skipped. For
                // example, with shift 2, a 'c' at p+4 appends 'a'. The value must end with '&' at
                // a checked position, or charAt runs past the end.
                char val = (char) (rawValue.charAt(i + 1) - shift);
                i += 1;
                result +=  val;
                i += 1;
            }
        }
        return new PrefValue(key[0], result);
    }

    public static boolean hasSharedPrefs(Context context, String key) {
        // Looks in the file named by key, not in newuser, for the entry under realmKey[1].
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).contains(PrefReader.realmKey[1]);
    }


}
