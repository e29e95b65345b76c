/*
 * Shows one full-screen interstitial ad and then sends the user on to Main2Activity. onCreate
 * starts an asynchronous ad load, and the load callback stores the ad, shows it at once and
 * attaches a FullScreenContentCallback. A dismissal, a failure to show and a failure to load all
 * go through onBackPressed. That method launches Main2Activity with a "from" extra of 1, so every
 * outcome except an ad still on screen ends there.
 */
package evrotor.com.dresscolorselection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdbackActivity extends AppCompatActivity {

    Button upload;
    int adclick,adCount;

    /**
     * Holds the loaded ad from onAdLoaded until its dismissal or failure to show; both of those
     * callbacks set it back to null.
     */
    private InterstitialAd interstitialAd;
    InterstitialAd interAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_adback);

        // The layout appears first because the ad arrives later through a callback; nothing here
        // waits for it.
        loadAd();
    }
    @Override
    public void onBackPressed() {

        // Back does not close this screen but starts Main2Activity, so the user's back key and the
        // ad callbacks that call this method take the same path.
        Intent i=new Intent(AdbackActivity.this,Main2Activity.class);
        Bundle bundle=new Bundle();
        // Main2Activity receives key "from" with the int value 1 in its extras.
        bundle.putInt("from",1);
        i.putExtras(bundle);
        startActivity(i);
        Log.d("rtrr","fedfe");
    }
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, and the SDK reports the result later by calling onAdLoaded or
        // onAdFailedToLoad.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd field stays null until
                        // an ad is loaded.
                        AdbackActivity.this.interstitialAd = interstitialAd;
                        // The ad is shown as soon as it loads, with no user action; the field was
                        // set just above, so showInterstitial finds it non-null.
                        showInterstitial();
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                AdbackActivity.this.interstitialAd = null;
                                // Once the user closes the ad, onBackPressed opens Main2Activity.
                                onBackPressed();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                AdbackActivity.this.interstitialAd = null;
                                // A failure to show moves on the same way as a dismissal.
                                onBackPressed();
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("dcfdcdc", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;

                        // Builds a readable error text from the error's domain, numeric code and
                        // message for the toast below.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(AdbackActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
                        // With no ad to wait for, the screen moves on as a dismissal would.
                        onBackPressed();

                    }

                });
    }
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast.
        if (interstitialAd != null) {
            // show needs the hosting Activity; the FullScreenContentCallback attached in
            // onAdLoaded decides what follows.
            interstitialAd.show(this);
        } else {
            Toast.makeText(this,"Ad did not load", Toast.LENGTH_SHORT).show();

        }
    }

}
