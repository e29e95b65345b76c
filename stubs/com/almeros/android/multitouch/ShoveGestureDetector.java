/*
 * Stand-in for the multitouch gesture library, which no registry here serves, written from its
 * callers: a shove is the first two fingers moving up or down together.
 */
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class ShoveGestureDetector {
    private final SimpleOnShoveGestureListener listener;
    private float lastY0 = Float.NaN, lastY1;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP) {
            lastY0 = Float.NaN;
            return true;
        }
        float y0 = event.getY(0), y1 = event.getY(1);
        if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(lastY0)) {
            float d0 = y0 - lastY0, d1 = y1 - lastY1;
            if (d0 != 0 && Math.signum(d0) == Math.signum(d1)) {
                listener.onShove(this);
            }
        }
        lastY0 = y0;
        lastY1 = y1;
        return true;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
