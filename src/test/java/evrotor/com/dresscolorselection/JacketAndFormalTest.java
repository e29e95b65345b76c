/*
 * Runs the recolouring checks once for the jacket designer and once for the formal designer, each
 * with its own point inside the mode six garment. A choice is made by tapping a tile and then a
 * row, and each check reads the recoloured layer's bitmap at a point on the garment and at its
 * clear corner, plus the tile's background colour where a tile changes.
 */
package evrotor.com.dresscolorselection;

import static evrotor.com.dresscolorselection.DesignerSupport.assertTinted;
import static evrotor.com.dresscolorselection.DesignerSupport.backgroundColour;
import static evrotor.com.dresscolorselection.DesignerSupport.choose;
import static evrotor.com.dresscolorselection.DesignerSupport.tapRow;
import static evrotor.com.dresscolorselection.DesignerSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The jacket and formal designers recolour the same layers from the same lists; only the garment
 * drawn on the mode 6 layer differs (the jacket's shoes, the formal belt), so its point differs.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JacketAndFormalTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> designers() {
        // The two numbers are pixel positions in the mode six layer's bitmap, passed to
        // assertTinted.
        return Arrays.asList(new Object[][]{{JacketActivity.class, 8, 44}, {FormalActivity.class, 10, 24}});
    }

    final Class<? extends Activity> designer;
    final int modeSixX, modeSixY;
    Activity activity;

    public JacketAndFormalTest(Class<? extends Activity> designer, int modeSixX, int modeSixY) {
        this.designer = designer;
        this.modeSixX = modeSixX;
        this.modeSixY = modeSixY;
    }

    @Before
    public void start() {
        activity = Robolectric.setupActivity(designer);
    }

    ImageView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void mainColourRecoloursTheGarmentAndItsTile() {
        // Row 5 of the main colour list must tint the garment with 0xDDA0DD and give its tile the
        // same background.
        choose(activity, R.id.shirtImg, R.id.shirtSpin, 5);
        assertTinted(view(R.id.mshirt), 0xDDA0DD, 12, 16);
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.shirtImg)));
    }

    @Test
    public void skinToneRecoloursTheHands() {
        // The skin tones are a grid tapped directly, with no tile to open first.
        tapRow((AbsListView) activity.findViewById(R.id.skingridview), 3);
        assertTinted(view(R.id.mshirtcolorhand), 0xD48886, 2, 18);
    }

    @Test
    public void modeSixRecoloursItsLayerAndTile() {
        choose(activity, R.id.pantpatternImg, R.id.pantSpin2, 5);
        assertTinted(view(R.id.mshirt4), 0xDDA0DD, modeSixX, modeSixY);
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.pantpatternImg)));
    }

    /** Robolectric's legacy graphics mode keeps the window out of touch mode, as a keyboard does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void keyboardSelectionInTheShoeListKeepsTheScreen() {
        ListView shoes = activity.findViewById(R.id.shoeSpin);
        shoes.setSelection(2);
        idle(50);
        // After posted work runs, row 2 must still be the list's selected row.
        assertEquals(2, shoes.getSelectedItemPosition());
    }

    /** No list on these screens sends list 5 yet: the pattern branch is reached through adapt itself. */
    @Test
    public void patternFromNineUpTintsTheShirtAndPatternLayers() throws Exception {
        // getDeclaredMethod finds adapt whatever its access, but invoke is called without
        // setAccessible, so adapt must be reachable from this package; row 9 of list 5 is passed
        // as 9 and 5.
        designer.getDeclaredMethod("adapt", int.class, int.class).invoke(activity, 9, 5);
        assertTinted(view(R.id.mshirt), 0xFFF5EE, 12, 16);
        // The pattern colour lands on the mshirt21 layer and is read at the mode six point.
        assertTinted(view(R.id.mshirt21), 0x7B68EE, modeSixX, modeSixY);
    }

    @Test
    public void modeSevenRecoloursThePantAndItsTile() {
        // Row 5 of the belt list tints the mshirt21 layer, read at 9, 35, and the belt tile.
        choose(activity, R.id.beltimg, R.id.beltSpin, 5);
        assertTinted(view(R.id.mshirt21), 0xDDA0DD, 9, 35);
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.beltimg)));
    }

    @Test
    public void modeEightRecoloursTheMiddleLayerAndItsTile() {
        // Row 5 of the shoe list tints the mshirtnail1 layer and the shoe tile.
        choose(activity, R.id.shoeimg, R.id.shoeSpin, 5);
        assertTinted(view(R.id.mshirtnail1), 0xDDA0DD, 11, 15);
        assertEquals(0xDDA0DD, backgroundColour(view(R.id.shoeimg)));
    }
}
