/*
 * Checks the first designer's own choices: shirt colour and pattern, pattern colours, pant type
 * and colour, belt, shoes and skin tone. Each choice opens a list by its tile and taps a row, then
 * the test reads the affected layer's tinted bitmap or background resource and the activity's own
 * tile and panel fields, which must be visible to this package.
 */
package evrotor.com.dresscolorselection;

import static evrotor.com.dresscolorselection.DesignerSupport.assertTinted;
import static evrotor.com.dresscolorselection.DesignerSupport.backgroundColour;
import static evrotor.com.dresscolorselection.DesignerSupport.backgroundResource;
import static evrotor.com.dresscolorselection.DesignerSupport.choose;
import static evrotor.com.dresscolorselection.DesignerSupport.click;
import static evrotor.com.dresscolorselection.DesignerSupport.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    ImageView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void shirtColourRecoloursTheShirtAndItsTile() {
        choose(activity, R.id.shirtImg, R.id.shirtSpin, 5);
        assertTinted(view(R.id.mshirt), 0xDDA0DD, 12, 16);
        // The tile must take the same colour, and the left panel must be hidden once the row is
        // tapped.
        assertEquals(0xDDA0DD, backgroundColour(activity.shirtView));
        assertEquals(View.INVISIBLE, activity.leftWindow.getVisibility());
    }

    @Test
    public void plainPatternBecomesTheShirtAndPatternFromNineUpShowsItsColourSwatches() {
        choose(activity, R.id.shirtpatternImg, R.id.shirtSpinpattern, 3);
        // Row 3 is a plain pattern: its sh43 drawable becomes the shirt itself and the pattern
        // colour panel stays hidden.
        assertEquals(R.drawable.sh43, backgroundResource(view(R.id.mshirt)));
        assertEquals(View.INVISIBLE, activity.shirtPatternColorPanel.getVisibility());

        // Row 9 sets sh1 as the shirt and sh10copy48a on the mshirt22 layer, tints mshirt21 with
        // 0x7B68EE, and shows the pattern colour panel.
        choose(activity, R.id.shirtpatternImg, R.id.shirtSpinpattern, 9);
        assertEquals(R.drawable.sh1, backgroundResource(view(R.id.mshirt)));
        assertEquals(R.drawable.sh10copy48a, backgroundResource(view(R.id.mshirt22)));
        assertTinted(view(R.id.mshirt21), 0x7B68EE, 12, 16);
        assertEquals(View.VISIBLE, activity.shirtPatternColorPanel.getVisibility());
    }

    @Test
    public void patternColoursRecolourTheirLayersAndSwatches() {
        // Row 12 must show the first pattern colour swatch before either colour list is used.
        choose(activity, R.id.shirtpatternImg, R.id.shirtSpinpattern, 12);
        assertEquals(View.VISIBLE, activity.shpatterncol1.getVisibility());

        // The second pattern tile opens shirtSpinpatterncol, whose row 5 tints mshirt21 and the
        // second swatch.
        choose(activity, R.id.shirtpatternColor2, R.id.shirtSpinpatterncol, 5);
        assertTinted(view(R.id.mshirt21), 0xDDA0DD, 12, 16);
        assertEquals(0xDDA0DD, backgroundColour(activity.shpatterncol2));

        // The first pattern tile opens shirtSpinpatterncol2, whose row 1 tints mshirt4 with
        // 0xF59029 and the first swatch.
        choose(activity, R.id.shirtpatternColor1, R.id.shirtSpinpatterncol2, 1);
        assertTinted(view(R.id.mshirt4), 0xF59029, 12, 16);
        assertEquals(0xF59029, backgroundColour(activity.shpatterncol1));
    }

    @Test
    public void pantTypeShowsThePantAndMovesTheShoes() {
        choose(activity, R.id.pantImg, R.id.pantSpin, 3);
        // After one second of looper time the shoes must have moved: the right one 17 and the left
        // one 3 density-independent pixels, each scaled by the activity's density.
        idle(1000);
        assertEquals(R.drawable.pant7, backgroundResource(view(R.id.pant2)));
        assertEquals(R.drawable.pant7, backgroundResource(activity.pantView));
        assertEquals(17 * activity.density, view(R.id.sr1).getTranslationX(), 0.01);
        assertEquals(3 * activity.density, view(R.id.sl1).getTranslationX(), 0.01);
    }

    @Test
    public void pantColourRecoloursTheChosenPant() {
        choose(activity, R.id.pantImg, R.id.pantSpin, 3);
        // A pant colour chosen after the type must show the tinted pant layer while pant2 keeps
        // pant7.
        choose(activity, R.id.pantpatternImg, R.id.pantSpin2, 5);
        assertEquals(View.VISIBLE, view(R.id.pant).getVisibility());
        assertTinted(view(R.id.pant), 0xDDA0DD, 9, 35);
        assertEquals(R.drawable.pant7, backgroundResource(view(R.id.pant2)));
        assertEquals(0xDDA0DD, backgroundColour(activity.pantColor));
    }

    @Test
    public void beltChoiceSetsTheBelt() {
        choose(activity, R.id.beltimg, R.id.beltSpin, 2);
        // Row 2 of the belt list must set belt7 on both the outfit's belt layer and the belt tile.
        assertEquals(R.drawable.belt7, backgroundResource(view(R.id.belt)));
        assertEquals(R.drawable.belt7, backgroundResource(activity.beltView));
    }

    @Test
    public void shoeChoiceSetsBothShoes() {
        // Row 4 must set the matching left and right drawables, sl6 and sr6.
        choose(activity, R.id.shoeimg, R.id.shoeSpin, 4);
        assertEquals(R.drawable.sl6, backgroundResource(view(R.id.sl1)));
        assertEquals(R.drawable.sr6, backgroundResource(view(R.id.sr1)));
    }

    @Test
    public void skinTonesSetTheHands() {
        // The dark tone must swap the hands to buttonhandblack and the light tone back to
        // buttonhand.
        click(activity, R.id.skin2);
        assertEquals(R.drawable.buttonhandblack, backgroundResource(view(R.id.mshirt3)));
        click(activity, R.id.skin1);
        assertEquals(R.drawable.buttonhand, backgroundResource(view(R.id.mshirt3)));
    }
}
