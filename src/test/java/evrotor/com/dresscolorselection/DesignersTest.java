/*
 * Runs the same user journeys through each of the four outfit designers, one parameterized run per
 * activity class, and checks what the screen, the started intents and the written files show
 * afterwards. Each run starts from a newly set-up activity. The DesignerSupport helpers send real
 * touches through the window, so a check only passes if the control a user would hit is on top and
 * visible at that point. Time moves only when a test idles the main looper, so delays such as the
 * cover's two seconds are reached by idling, not by waiting.
 */
package evrotor.com.dresscolorselection;

import static evrotor.com.dresscolorselection.DesignerSupport.choose;
import static evrotor.com.dresscolorselection.DesignerSupport.click;
import static evrotor.com.dresscolorselection.DesignerSupport.idle;
import static evrotor.com.dresscolorselection.DesignerSupport.startedPicker;
import static evrotor.com.dresscolorselection.DesignerSupport.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The jobs that all four designers share, each run through every designer. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignersTest {

    /**
     * The name pattern puts each designer's class into its run's name, so a failure shows which
     * activity broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> designers() {
        return Arrays.asList(new Object[][]{{MainActivity.class}, {JacketActivity.class}, {FormalActivity.class},
                {MainActivityBlazer.class}});
    }

    /**
     * The designer under test for this run; the same class is used to read its fields and to check
     * what reset starts.
     */
    final Class<? extends Activity> designer;
    /**
     * Rebuilt before every test, so no state carries over between tests in one run.
     */
    Activity activity;
    ShadowActivity shadow;

    public DesignersTest(Class<? extends Activity> designer) {
        this.designer = designer;
    }

    @Before
    public void start() throws Exception {
        // FileProvider keeps each authority's roots for the life of the JVM, while each test gets
        // a new external storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so it must be made accessible before it can be read and
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // setupActivity takes the activity through create, start and resume, so its layout is
        // measured and ready for touches.
        activity = Robolectric.setupActivity(designer);
        shadow = shadowOf(activity);
    }

    @Test
    public void coverHidesAfterTwoSeconds() {
        View cover = activity.findViewById(R.id.ddd);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Two full seconds must pass on the main looper before the cover is expected to be hidden.
        idle(2000);
        assertEquals(View.INVISIBLE, cover.getVisibility());
    }

    @Test
    public void barsScaleTheOutfit() {
        View outfit = activity.findViewById(R.id.dressLay);
        // The first second of looper time must bring the outfit to a horizontal scale of 0.8
        // before either bar is touched.
        idle(1000);
        assertEquals(0.8f, outfit.getScaleX(), 0.001);
        // Dragging the first bar to its bottom end and the second to its top end must give a
        // horizontal scale of 0.6 and a vertical scale of 1 once another second has passed.
        drag(R.id.seekbar, false);
        drag(R.id.seekbar2, true);
        idle(1000);
        assertEquals(0.6f, outfit.getScaleX(), 0.001);
        assertEquals(1f, outfit.getScaleY(), 0.001);
    }

    /** Drags a turned bar's thumb through the window from its middle to its top or bottom end. */
    void drag(int bar, boolean up) {
        Rect track = new Rect();
        activity.findViewById(bar).getGlobalVisibleRect(track);
        // Touches go to the decor view rather than to the bar, so whatever is drawn over the bar
        // at that point receives them.
        View window = activity.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, track.exactCenterX(), track.exactCenterY());
        // Rect.bottom is exclusive, so bottom - 1 is the lowest row inside the bar, while top is
        // already inside; the lift is sent at the same end point so the thumb stays there.
        touch(window, MotionEvent.ACTION_MOVE, track.exactCenterX(), up ? track.top : track.bottom - 1);
        touch(window, MotionEvent.ACTION_UP, track.exactCenterX(), up ? track.top : track.bottom - 1);
    }

    @Test
    public void aClosedRightPanelLeavesNothingGreyOverTheOutfit() {
        // Choosing a shoe opens the right panel and tapping a row closes it; two seconds later the
        // whole window is drawn into a bitmap.
        choose(activity, R.id.shoeimg, R.id.shoeSpin, 1);
        idle(2000);
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        Rect outfit = new Rect();
        activity.findViewById(R.id.dressLay).getGlobalVisibleRect(outfit);
        // Every pixel inside the outfit's on-screen rectangle is checked, and a single opaque
        // 0xEEEEEE pixel fails the test with its coordinates.
        for (int x = outfit.left; x < outfit.right; x++) {
            for (int y = outfit.top; y < outfit.bottom; y++) {
                assertNotEquals("grey at " + x + "," + y, 0xFFEEEEEE, picture.getPixel(x, y));
            }
        }
    }

    @Test
    public void resetStartsAFreshCopy() {
        click(activity, R.id.reset);
        // Reset must start an activity of exactly the same class as the one under test.
        assertEquals(designer.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReadsTheNetworkStateAndCloses() throws Exception {
        // Robolectric reports a connected network by default, so the first back press must record
        // true and finish the activity.
        activity.onBackPressed();
        assertEquals(true, field("isInternetPresent"));
        assertTrue(activity.isFinishing());
        // With no active network the second press must record false, even though the activity is
        // already finishing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertEquals(false, field("isInternetPresent"));
    }

    @Test
    public void seventeenthChoiceShowsAnInterstitial() throws Exception {
        // The count is read before every choice, so it must stay 0 through the first sixteen
        // choices and reach 1 only after the seventeenth.
        for (int choice = 1; choice <= 17; choice++) {
            assertEquals(0, field("adclick"));
            choose(activity, R.id.shirtImg, R.id.shirtSpin, 1);
        }
        assertEquals(1, field("adclick"));
    }

    /** The designers keep these in fields of the same name, but share no type that declares them. */
    Object field(String name) throws Exception {
        // getDeclaredField finds only fields declared on the designer class itself, and no
        // setAccessible call is made, so each field must be visible to this package.
        return designer.getDeclaredField(name).get(activity);
    }

    @Test
    public void openedPhotoIsMovedPinchedAndTurned() {
        click(activity, R.id.open);
        // Opening a photo must first request only the image-reading permission; the picker is
        // expected only after the grant.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, shadow.getLastRequestedPermission().requestedPermissions);
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked URI is served with a bundled drawable's bytes, so the activity decodes a real
        // image.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, activity.getResources().openRawResource(R.drawable.sh1));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ImageView img = activity.findViewById(R.id.img);
        assertNotNull(img.getDrawable());

        // One finger moving from 100,100 to 140,160 must shift the image matrix by exactly 40
        // across and 60 down.
        touch(img, MotionEvent.ACTION_DOWN, 100, 100);
        float[] before = values(img);
        touch(img, MotionEvent.ACTION_MOVE, 140, 160);
        touch(img, MotionEvent.ACTION_UP, 140, 160);
        float[] moved = values(img);
        assertEquals(before[Matrix.MTRANS_X] + 40, moved[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 60, moved[Matrix.MTRANS_Y], 0.01);

        touch(img, MotionEvent.ACTION_DOWN, 60, 200);
        // The pointer-down action carries pointer index 1 in its index bits, so the second finger
        // at 260,200 joins the first at 60,200, 200 pixels apart.
        touch(img, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 200, 260, 200);
        for (int step = 1; step <= 10; step++) {
            // Each step moves each finger 20 pixels outward, so after ten steps they sit at -140
            // and 460, 600 pixels apart, three times the start; the check asks for more than 1.5
            // times the scale and no skew.
            touch(img, MotionEvent.ACTION_MOVE, 60 - 20 * step, 200, 260 + 20 * step, 200);
        }
        assertTrue("pinched", values(img)[Matrix.MSCALE_X] > moved[Matrix.MSCALE_X] * 1.5f);
        assertEquals(0, values(img)[Matrix.MSKEW_X], 0.001);

        // The fingers keep their 600-pixel spread and their centre at 160,200 while the line
        // between them turns 9 degrees per step up to 90, so only the angle changes.
        for (int step = 1; step <= 10; step++) {
            double angle = Math.toRadians(9 * step);
            float dx = (float) (300 * Math.cos(angle)), dy = (float) (300 * Math.sin(angle));
            touch(img, MotionEvent.ACTION_MOVE, 160 - dx, 200 - dy, 160 + dx, 200 + dy);
        }
        float[] turned = values(img);
        // After a quarter turn the x scale entry is the scale times cos 90 degrees, which is 0,
        // while the x skew entry holds the scale times sin 90 degrees, up to sign, which is not 0.
        assertEquals("turned a quarter", 0, turned[Matrix.MSCALE_X], 0.01);
        assertNotEquals(0, turned[Matrix.MSKEW_X], 0.01);
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesTheScreenAsItWas() {
        click(activity, R.id.open);
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/8");
        // Three bytes form no image, so decoding fails; the image view must stay empty and a toast
        // must say the picture could not be opened.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertNull(((ImageView) activity.findViewById(R.id.img)).getDrawable());
        assertEquals("The picture could not be opened", ShadowToast.getTextOfLatestToast());
    }

    void grant(String permission) {
        shadowOf(activity.getApplication()).grantPermissions(permission);
        // The permission is granted in the app as well, so later permission checks agree with the
        // result passed here with request code 1; idling lets work the callback posts run.
        activity.onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(50);
    }

    static float[] values(ImageView view) {
        // getValues fills all nine entries, indexed by the Matrix constants used in the checks.
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void saveWritesAPictureOfTheOutfit() throws IOException {
        // Granting write access beforehand means save runs straight away, with no permission
        // request in between.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.save);
        assertPicture(onlyFile("DressColorSelection"));
        // The first content insert must go to the external images collection and be marked as a
        // PNG.
        ShadowContentResolver.InsertStatement gallery = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getUri());
        assertEquals("image/png", gallery.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void shareSendsAPictureOfTheOutfit() throws IOException {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.upload);
        // Sharing writes its picture to a different folder from saving.
        File picture = onlyFile("Dresscolorselectionshared");
        assertPicture(picture);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Uri.encode escapes the file name as a path segment, so the expected stream URI matches
        // even when the name holds reserved characters.
        assertEquals(Uri.parse("content://evrotor.com.dresscolorselection/shared/" + Uri.encode(picture.getName())),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveAskedForPermissionGoesOnOnceGranted() throws IOException {
        click(activity, R.id.save);
        // Without the permission, save asks only for write access and writes nothing: list returns
        // null because the folder does not exist yet.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertNull(new File(Environment.getExternalStorageDirectory(), "DressColorSelection").list());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertPicture(onlyFile("DressColorSelection"));
        // Granting the write permission must finish the save and must not also start the photo
        // picker.
        assertFalse(startedPicker(activity));
    }

    static File onlyFile(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        // Exactly one file must be present, so a second picture in the same folder fails here.
        assertEquals(1, files.length);
        return files[0];
    }

    void assertPicture(File file) throws IOException {
        // The PNG is decoded and its size must equal the full outfit layout's measured width and
        // height, so the picture is drawn at the layout's own size.
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        View outfit = activity.findViewById(R.id.fullLay);
        assertEquals(outfit.getWidth(), picture.getWidth());
        assertEquals(outfit.getHeight(), picture.getHeight());
    }
}
