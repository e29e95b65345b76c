package evrotor.com.dresscolorselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void launcherShowsItsInterstitialThenOpensTheMenu() {
        AdbackActivity activity = Robolectric.setupActivity(AdbackActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getExtras().getInt("from"));
    }
}
