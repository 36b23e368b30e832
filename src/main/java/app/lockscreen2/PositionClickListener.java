/*
 * Click listener fixed to one adapter position at creation; each click forwards that stored
 * position to the adapter's clickListener, then logs it under the adapter's tag.
 */
package app.lockscreen2;

import android.util.Log;
import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final NumberAdapter owner;

    public PositionClickListener(NumberAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NumberAdapter adapter = this.owner;
        adapter.clickListener.onPositionClicked(this.position);
        Log.d(adapter.tag, "On Position Clicked  " + this.position);
    }
}
