package evrotor.com.dresscolorselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.time.Duration;

/** What the designer tests share: a user's taps and touches, and reading what a layer shows. */
final class DesignerSupport {

    /**
     * Runs the paused main looper forward by this much clock time, so posted work and delays
     * falling due within it run.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row's swatch as a user does: the list must be on screen and the swatch sized. */
    static void tapRow(AbsListView list, int position) {
        // setSelection brings the row on screen, and the idle lets the list lay out its new
        // children before one is read.
        list.setSelection(position);
        idle(50);
        // Children are counted from the first visible row: row 5 with row 3 first visible is child
        // 2.
        View swatch = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.spinnerImage);
        assertTrue("row is on screen", swatch.isShown() && swatch.getWidth() > 0 && swatch.getHeight() > 0);
        tap(swatch);
    }

    /** Opens a list by its tile and taps one of its rows. */
    static void choose(Activity activity, int tile, int list, int row) {
        click(activity, tile);
        tapRow((AbsListView) activity.findViewById(list), row);
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A finger's tap sent through the window at the view's centre: whatever lies on top there gets it. */
    static void tap(View view) {
        Rect shown = new Rect();
        // A view with no visible part returns false here, so the test fails instead of tapping
        // where nothing shows.
        assertTrue("shown", view.getGlobalVisibleRect(shown));
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        touch(view.getRootView(), MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
        idle(50);
    }

    /** Sends the view one touch event with a finger at each x, y pair. */
    static void touch(View view, int action, float... xy) {
        // Values come in x, y pairs, and each pair is one finger. Four values make a two-finger
        // event, and an odd last value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the pair order, so a pointer-down for index 1 refers to the
            // second pair.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state, button state, x and y precision of 1, device,
        // edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The layer's recoloured image shows the colour where the garment is and stays clear around it. */
    static void assertTinted(ImageView layer, int rgb, int x, int y) {
        Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
        // getPixel returns ARGB, so the expected colour gets full alpha: 0xDDA0DD is compared as
        // 0xFFDDA0DD.
        assertEquals(0xFF000000 | rgb, bitmap.getPixel(x, y));
        // The top-left corner must stay fully transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
    }

    /** Whether the activity has started the photo picker, among whatever else it started. */
    static boolean startedPicker(Activity activity) {
        // Each call removes the intent it returns, so this empties the queue of started
        // activities.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_PICK.equals(started.getAction())) {
                return true;
            }
        }
        return false;
    }

    static int backgroundColour(View view) {
        // Alpha is masked off so callers compare plain 0xRRGGBB values.
        return ((ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF;
    }

    static int backgroundResource(View view) {
        // Robolectric records the resource id that the background drawable was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private DesignerSupport() {
    }
}
