/*
 * Holds one decoded preference string and converts it, falling back to 0, false or "" for null or
 * empty values, and to 0 for non-numeric ints.
 */
package app.prefs;

import android.util.Log;

public class PrefValue {

    public String value;
    public PrefValue(String name, String v){
        value = v;
    }

    public int asInt(){
        if(value == null)return 0;
        if(value.equals(""))return 0;

        int result = 0;
        try{
            result = Integer.parseInt(value);
        }catch (NumberFormatException e){
            Log.d("Subscription", "Number Format Exception For pref " + e.getMessage());
        }
        return result;
    }

    public boolean asBoolean(){

        // Only "1", "0" and "true" in any case are meaningful. " 1" or "yes" reach parseBoolean
        // and give false.
        if(value == null || value.trim().equals("")) return false;

        if(value.equals("1")) return true;
        if(value.equals("0")) return false;

        return Boolean.parseBoolean(value);

    }

    public String asString(){
        if(value == null) return "";
        return value;
    }

}
