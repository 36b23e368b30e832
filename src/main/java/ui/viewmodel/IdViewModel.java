package ui.viewmodel;

import android.util.Log;

import o.s.a0;
import o.s.r_2;

/**
 * Holds the current value and logs every change.
 */
public final class IdViewModel extends a0 {
    public final r_2<b.i.b.d.a.g0.a> currentId = new r_2<>();

    /**
     * Publishes the new value to observers of currentId; the log line fires on every call, even
     * when the value is unchanged.
     */
    public final void setCurrentId(b.i.b.d.a.g0.a id) {
        Log.d("MESAJLARIM", "View Model Id Changed");
        currentId.i(id);
    }
}
