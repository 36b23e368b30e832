/*
 * Gesture listener that logs taps, double taps, long presses and context clicks under the
 * MESAJLARIM tag and otherwise keeps the default behaviour.
 */
package app.lockscreen.callbacks;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapLogGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onContextClick(MotionEvent e) {
        Log.d("MESAJLARIM", "On Context Clicked");
        // SimpleOnGestureListener's defaults return false, so none of these gestures is consumed
        // and the detector reports each as unhandled.
        return super.onContextClick(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.d("MESAJLARIM", "On Single Tap Up");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.d("MESAJLARIM", "On Single Tap Conf\u015frmed");
        return super.onSingleTapConfirmed(e);
    }


    @Override
    public void onLongPress(MotionEvent e) {
        Log.d("MESAJLARIM", "On Long Press");
        super.onLongPress(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.d("MESAJLARIM", "On Double Tap");
        return super.onDoubleTap(e);
    }
}
