/*
 * A frame layout that, after dispatching each touch event to its children, asks its parents not to
 * intercept the gesture, so touches stay with its content.
 */
package com.zalrirel.ultimatequotes.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CustomView extends FrameLayout {
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = super.dispatchTouchEvent(ev);
        requestDisallowInterceptTouchEvent(true);
        return ret;
    }
}
