package evrotor.com.dresscolorselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.time.Duration;

/** What the designer tests share: a user's tap on a list row, and reading what a layer shows. */
final class DesignerSupport {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row's swatch as a user does: the list must be on screen and the swatch sized. */
    static void tapRow(AbsListView list, int position) {
        list.setSelection(position);
        idle(50);
        View swatch = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.spinnerImage);
        assertTrue("row is on screen", swatch.isShown() && swatch.getWidth() > 0 && swatch.getHeight() > 0);
        swatch.performClick();
        idle(50);
    }

    /** Opens a list by its tile and taps one of its rows. */
    static void choose(Activity activity, int tile, int list, int row) {
        click(activity, tile);
        tapRow((AbsListView) activity.findViewById(list), row);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(50);
    }

    /** The layer's recoloured image shows the colour where the garment is and stays clear around it. */
    static void assertTinted(ImageView layer, int rgb, int x, int y) {
        Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
        assertEquals(0xFF000000 | rgb, bitmap.getPixel(x, y));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
    }

    /** Whether the activity has started the photo picker, among whatever else it started. */
    static boolean startedPicker(Activity activity) {
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_PICK.equals(started.getAction())) {
                return true;
            }
        }
        return false;
    }

    static int backgroundColour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF;
    }

    static int backgroundResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private DesignerSupport() {
    }
}
