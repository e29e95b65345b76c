/*
 * Menu screen with four category tiles, a rate-dialog button and interstitial ads. onCreate links
 * each tile to its category activity and starts loading an ad. When the user comes back, onResume
 * shows the loaded ad, unless the resume follows an ad that was just closed. The dismissal
 * callback counts closed ads in adCount, sets adclick to 1 and loads the next ad, and once four
 * ads have been dismissed onResume shows no more. Back sends the user to the home screen instead
 * of finishing the activity.
 */
package evrotor.com.dresscolorselection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Main2Activity extends AppCompatActivity {



    /**
     * Number of ads dismissed in this activity instance; onResume shows ads only while it is below
     * 4. As a plain field it starts again at 0 whenever the activity is recreated.
     */
    int adCount;
    private InterstitialAd interstitialAd;
    InterstitialAd interAd;
    Button addt;
    RelativeLayout d,d2,d3,d4;

    /**
     * Set to 1 by the dismissal callback so that the next onResume skips showing an ad; tile
     * clicks and onResume reset it to 0.
     */
    int adclick;
    int from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        d=findViewById(R.id.d);
        d2=findViewById(R.id.d2);
        d3=findViewById(R.id.d3);
        d4=findViewById(R.id.d4);
        addt=findViewById(R.id.addt);

        addt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRateDialog(Main2Activity.this);

            }
        });

        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the flag makes the return from the category screen eligible to show an
                // ad.
                adclick=0;

                // Tiles d, d2, d3 and d4 open MainActivity, JacketActivity, FormalActivity and
                // MainActivityBlazer in that order, with no extras in the intent.
                Intent i=new Intent(Main2Activity.this,MainActivity.class);
                startActivity(i);

            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adclick=0;

                Intent i=new Intent(Main2Activity.this,JacketActivity.class);
                startActivity(i);

            }
        });
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adclick=0;
                Intent i=new Intent(Main2Activity.this,FormalActivity.class);
                startActivity(i);

            }
        });
        d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adclick=0;
                Intent i=new Intent(Main2Activity.this,MainActivityBlazer.class);
                startActivity(i);

            }
        });
        // If this asynchronous load has not finished by the first onResume, showInterstitial finds
        // a null ad and shows nothing at startup.
        loadAd();
    }
    @Override
    public void onBackPressed() {

        // The launcher's home intent moves this task to the background; the activity is not
        // finished here.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        Log.d("dvss","gggf");
    }

    @Override
    public void onResume(){
        // Example: with adCount 2 and adclick 0, a loaded ad is shown; after it is dismissed
        // adCount is 3 and adclick is 1, so the next resume only clears the flag. Once adCount
        // reaches 4, only super.onResume runs.
        if(adCount<4)
        {
            Log.d("huujbk",""+adCount);
            if(adclick==1)
            {
                adclick=0;
            } else {
                showInterstitial();
                adclick=0;

            }
            super.onResume();}
        else{
            super.onResume();
        }

    }

    /**
     * Static, so any Context can open it; the positive button opens the store listing and the
     * negative one just closes the dialog.
     */
    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Add your Ideas")
                .setMessage("Add your Ideas in comments we will add it in update\nSupport us thankyou")

                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null context the positive button does nothing beyond closing the
                        // dialog.
                        if (context != null) {
                            String url;
                            try {
                                // getPackageInfo throws NameNotFoundException when the store app
                                // is not installed, and that case picks the web address instead of
                                // the market: scheme.
                                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                                url = "market://details?id=";
                            } catch (final PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                url = "https://play.google.com/store/apps/details?id=";
                            }
                            // The app's own package name is appended, so the link points at this
                            // app's listing; ACTION_VIEW leaves the choice of handler to the
                            // system.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + context.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();


    }

    /**
     * Called from onCreate and again after each dismissal, so a new ad is preloaded for the next
     * onResume.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd field stays null until
                        // an ad is loaded.
                        Main2Activity.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Main2Activity.this.interstitialAd = null;
                                // Marks the resume that follows closing the ad, so the newly
                                // requested ad is not shown straight away.
                                adclick=1;
                                loadAd();
                                // Counted only on dismissal; failures to show or to load leave
                                // adCount unchanged.
                                adCount=adCount+1;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Main2Activity.this.interstitialAd = null;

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

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        // A load failure only shows a toast and leaves the field null, so
                        // showInterstitial does nothing until a later load succeeds.
                        Toast.makeText(Main2Activity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();

                    }
                });
    }
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
}
