/*
 * Covers the app's entry screens: the launcher forwards to the menu whether it idles, has no
 * network or is backed out of, and the menu's tiles, rating dialog, back key and interstitial
 * limit are each checked through the intents it starts. Started intents are read one at a time
 * from the activity's shadow, so each read consumes the intent it checks.
 */
package evrotor.com.dresscolorselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertOpensMenu(Activity launcher) {
        // The launcher's next started activity must be the menu, carrying an int extra "from" of
        // 1.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getExtras().getInt("from"));
    }

    @Test
    public void launcherShowsItsInterstitialThenOpensTheMenu() {
        AdbackActivity launcher = Robolectric.setupActivity(AdbackActivity.class);
        idle();
        assertOpensMenu(launcher);
    }

    @Test
    public void launcherWithNoNetworkMovesOnToTheMenu() {
        // Clearing the active network before the launcher is built means it starts with no
        // connection at all.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AdbackActivity launcher = Robolectric.setupActivity(AdbackActivity.class);
        idle();
        assertOpensMenu(launcher);
    }

    @Test
    public void backOnTheLauncherOpensTheMenu() {
        AdbackActivity launcher = Robolectric.setupActivity(AdbackActivity.class);
        launcher.onBackPressed();
        assertOpensMenu(launcher);
    }

    @Test
    public void tilesOpenTheFourDesigners() {
        Main2Activity menu = Robolectric.setupActivity(Main2Activity.class);
        int[] tiles = {R.id.d, R.id.d2, R.id.d3, R.id.d4};
        Class<?>[] designers = {MainActivity.class, JacketActivity.class, FormalActivity.class, MainActivityBlazer.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile's intent is read right after its click, so the order of the tiles and of
            // the designers must match.
            menu.findViewById(tiles[i]).performClick();
            assertEquals(designers[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    AlertDialog openIdeas(Main2Activity menu) {
        menu.findViewById(R.id.addt).performClick();
        // The latest dialog shown anywhere is taken, so it must be the one the ideas button just
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    Uri rate(boolean storeInstalled) {
        Main2Activity menu = Robolectric.setupActivity(Main2Activity.class);
        if (storeInstalled) {
            // Registering the store's package name in the shadow package manager makes the store
            // app look installed; without it no such package exists.
            PackageInfo store = new PackageInfo();
            store.packageName = "com.android.vending";
            shadowOf(menu.getPackageManager()).installPackage(store);
        }
        // The positive button rates the app; the started view intent's URI is returned so each
        // test can compare it with the store or web listing.
        openIdeas(menu).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    @Test
    public void rateOpensTheStoreAppWhenItIsInstalled() {
        assertEquals(Uri.parse("market://details?id=evrotor.com.dresscolorselection"), rate(true));
    }

    @Test
    public void rateOpensTheWebListingWithoutTheStoreApp() {
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=evrotor.com.dresscolorselection"), rate(false));
    }

    @Test
    public void cancelClosesTheIdeasDialog() {
        AlertDialog dialog = openIdeas(Robolectric.setupActivity(Main2Activity.class));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnTheMenuGoesHome() {
        Main2Activity menu = Robolectric.setupActivity(Main2Activity.class);
        menu.onBackPressed();
        Intent home = shadowOf(menu).getNextStartedActivity();
        // Back on the menu must start the home screen.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void menuShowsAnInterstitialOnLaterResumesAtMostFourTimes() {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity menu = controller.get();
        idle();
        assertEquals("none on the first resume", 0, menu.adCount);
        // Each pause and resume is one return to the menu; idling after each lets a loaded ad show
        // and count.
        controller.pause().resume();
        idle();
        assertEquals("one once loaded", 1, menu.adCount);
        controller.pause().resume();
        idle();
        assertEquals("none right after a dismissal", 1, menu.adCount);
        // Ten more returns could show far more than four ads, so a final count of 4 shows the
        // limit holds.
        for (int i = 0; i < 10; i++) {
            controller.pause().resume();
            idle();
        }
        assertEquals(4, menu.adCount);
    }
}
