/*
 * Checks the blazer designer's own choices: the default tints drawn on start, and how a shirt,
 * pant or blazer shape chosen in one list is kept when a colour from another list recolours it.
 * Shapes are read back as the drawable resource a layer's background was made from, colours as
 * pixels of the tinted bitmap. It also checks that a permission answer with request code 1 opens
 * no photo picker.
 */
package evrotor.com.dresscolorselection;

import static evrotor.com.dresscolorselection.DesignerSupport.assertTinted;
import static evrotor.com.dresscolorselection.DesignerSupport.backgroundColour;
import static evrotor.com.dresscolorselection.DesignerSupport.backgroundResource;
import static evrotor.com.dresscolorselection.DesignerSupport.choose;
import static evrotor.com.dresscolorselection.DesignerSupport.click;
import static evrotor.com.dresscolorselection.DesignerSupport.idle;
import static evrotor.com.dresscolorselection.DesignerSupport.startedPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityBlazerTest {
    MainActivityBlazer activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivityBlazer.class);
    }

    ImageView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startTintsTheDefaultShirtPantAndBlazer() throws Exception {
        // The loop sleeps in real time and runs the main looper up to 100 times, 20 ms each, about
        // two seconds, stopping as soon as the blazer layer has an image, so work done off the
        // main thread has time to post its result.
        for (int wait = 0; wait < 100 && view(R.id.mblz).getDrawable() == null; wait++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only then are the three default colours checked.
        assertTinted(view(R.id.mshirt), 0xE0FFFF, 12, 16);
        assertTinted(view(R.id.pant), 0xFFFFF0, 9, 35);
        assertTinted(view(R.id.mblz), 0x483D8B, 12, 16);
    }

    @Test
    public void shirtColourRecoloursTheCurrentShirtShape() {
        choose(activity, R.id.shirtpatternImg, R.id.shirtSpinpattern, 3);
        // Row 3 of the shirt pattern list sets the sh43a shape; a later colour choice must tint
        // mshirt and keep that shape on mshirt2.
        assertEquals(R.drawable.sh43a, backgroundResource(view(R.id.mshirt)));
        choose(activity, R.id.shirtImg, R.id.shirtSpin, 5);
        assertTinted(view(R.id.mshirt), 0xDDA0DD, 12, 16);
        assertEquals(R.drawable.sh43a, backgroundResource(view(R.id.mshirt2)));
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.shirtImg)));
    }

    @Test
    public void pantTypeThenColourRecolourTheChosenPant() {
        choose(activity, R.id.pantImg, R.id.pantSpin, 3);
        // After a second of looper time the pant type must be shown and the right shoe moved 17
        // density-independent pixels, scaled by the activity's own density.
        idle(1000);
        assertEquals(R.drawable.pant7, backgroundResource(view(R.id.pant2)));
        assertEquals(17 * activity.density, view(R.id.sr1).getTranslationX(), 0.01);
        choose(activity, R.id.pantpatternImg, R.id.pantSpin2, 5);
        // Choosing a pant colour must make the tinted pant layer visible.
        assertEquals(View.VISIBLE, view(R.id.pant).getVisibility());
        assertTinted(view(R.id.pant), 0xDDA0DD, 9, 35);
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.pantpatternImg)));
    }

    @Test
    public void blazerTypeThenColourRecolourTheChosenBlazer() {
        // Row 2 of the blazer type list sets the blz9 body and the matching light-skin hands,
        // bhw4.
        choose(activity, R.id.beltImg, R.id.beltSpin, 2);
        assertEquals(R.drawable.blz9, backgroundResource(view(R.id.mblz)));
        assertEquals(R.drawable.bhw4, backgroundResource(view(R.id.mblzhand)));
        choose(activity, R.id.blazeColor, R.id.beltSpin2, 5);
        assertTinted(view(R.id.mblz), 0xDDA0DD, 12, 16);
        // The colour must tint mblz while mblz2 keeps the blz9 shape chosen before.
        assertEquals(R.drawable.blz9, backgroundResource(view(R.id.mblz2)));
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.blazeColor)));
    }

    @Test
    public void shoeChoiceSetsBothShoes() {
        choose(activity, R.id.shoeimg, R.id.shoeSpin, 4);
        assertEquals(R.drawable.sl6, backgroundResource(view(R.id.sl1)));
        assertEquals(R.drawable.sr6, backgroundResource(view(R.id.sr1)));
    }

    @Test
    public void skinTonesSetTheHandsOfTheCurrentBlazer() {
        choose(activity, R.id.beltImg, R.id.beltSpin, 2);
        click(activity, R.id.skin2);
        // The dark tone must swap the hands to bhb4, matching the blz9 blazer chosen first, and
        // the light tone must bring back bhw4.
        assertEquals(R.drawable.bhb4, backgroundResource(view(R.id.mblzhand)));
        click(activity, R.id.skin1);
        assertEquals(R.drawable.bhw4, backgroundResource(view(R.id.mblzhand)));
    }

    @Test
    public void grantForTheStartRequestOpensNoPicker() {
        // The permission is granted and the answer delivered at once, as if for the request made
        // at start; no picker may open in response.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(startedPicker(activity));
    }
}
