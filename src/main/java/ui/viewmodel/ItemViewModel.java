package ui.viewmodel;

import android.util.Log;

import o.s.a0;
import o.s.r_2;

/**
 * Holds the selected item and logs every change.
 */
public final class ItemViewModel extends a0 {
    public final r_2<b.i.b.d.a.f0.b_2> selectedItem = new r_2<>();

    /**
     * Publishes the new item to observers of selectedItem; the log text is identical to
     * IdViewModel's, so the two are indistinguishable in logs.
     */
    public final void setSelectedItem(b.i.b.d.a.f0.b_2 item) {
        Log.d("MESAJLARIM", "View Model Id Changed");
        selectedItem.i(item);
    }
}
