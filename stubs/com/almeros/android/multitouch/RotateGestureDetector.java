/*
 * Stand-in for the multitouch gesture library, which no registry here serves, written from its
 * callers: follows the line between the first two fingers and reports its turn since the last
 * event.
 */
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {
    private final SimpleOnRotateGestureListener listener;
    private float lastAngle = Float.NaN;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(lastAngle)) {
            // Previous minus current, folded into -180..180: the callers subtract it.
            rotationDegreesDelta = ((lastAngle - angle) % 360 + 540) % 360 - 180;
            listener.onRotate(this);
        }
        lastAngle = angle;
        return true;
    }

    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
