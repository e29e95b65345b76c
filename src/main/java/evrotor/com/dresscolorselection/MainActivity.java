/*
 * Builds an outfit on screen from stacked image views (shirt body, shading overlay, pattern
 * layers, hand, pants, belt and shoes) and tints drawable masks pixel by pixel with colours from a
 * parallel palette. The same screen lets the user place a picked photo behind the outfit and move
 * it with pinch, rotate and drag gestures. adapt applies a choice from an index and a part number,
 * the same numbers the list adapters in onCreate receive, and stores the current pattern, colours
 * and types in fields that later choices read. Every list choice also ticks fromAdAdapter, which
 * loads an interstitial on a fixed count until two ads have been dismissed. Share, save and open
 * store the pending action in conn, and isStoragePermissionGranted and onRequestPermissionsResult
 * resume it once permission is granted. The first picked picture creates the gesture detectors,
 * whose listeners change scale, rotation and focus fields that onTouch turns into the image
 * matrix.
 */
package evrotor.com.dresscolorselection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.almeros.android.multitouch.ShoveGestureDetector;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Request code for the gallery pick; onActivityResult handles a result only when it carries
     * this code together with RESULT_OK.
     */
    private static final int SELECT_PICTURE = 2;
    /**
     * bitmap receives the drawing cache of fullLay just before sharing or saving writes it out.
     */
    Bitmap bitmap,bitmap3;
    File dir;
    ImageView front, back;
    /**
     * Working bitmaps shared between adapt, match and match2. largeIcon2 holds the shirt body that
     * match2 tints into shirtImage, largeIcon3 a pattern mask that match tints into shirtImage21
     * (part 6 and the pattern 12 setup tint it into shirtImage4), largeIcon the part 7 mask and
     * largeIconp the tinted pant. match and match2 recolour whatever these fields already hold, so
     * a caller has to decode the intended drawable into them first.
     */
    Bitmap largeIcon,largeIcon2,largeIconp,largeIcon3,largeIconp2;
    /**
     * Palette index of the last shirt body colour chosen through part 1.
     */
    int shirtcolorpos;
    RelativeLayout rlBack;
    RelativeLayout fullLay;
    ImageView shirtImage3;
    ImageView shirtImage,shirtImage2,shirtImage21,shirtImage22,shirtImage23,shirtImage4;
    ImageView pantImage, pantImage2,mirror,mirror2;
    ImageView shoel1, shoer1,pantColor;
    ImageView belt;
    Button open;
    Button reset;
    Button upload;
    /**
     * trap is 0 until the first gallery picture arrives; onActivityResult then builds the gesture
     * detectors and sets it to 1, so later pictures only swap the bitmap and keep the current
     * matrix.
     */
    int trap;
    int beltpos;
    ImageView img;
    /**
     * Current index into shirtTypes. Below 9 the pattern is one drawable shown as it is; from 9
     * upward adapt builds it from tinted layers, and parts 1, 6 and 7 branch on this value.
     */
    int patternposition;
    /**
     * Palette indices last chosen for the first pattern colour (part 7) and the second (part 6).
     */
    int patterncolorposition,patterncolorposition2;
    ListView shirtSpin,shirtSpinpattern,shirtSpinpatterncol,shirtSpinpatterncol2, pantSpin,pantSpin2, beltSpin, shoeSpin,floorColor;
    /**
     * Pattern drawables, indexed by position in the pattern list; entry 0 also serves as the plain
     * shirt body that the colour tint is applied to.
     */
    int[] shirtTypes = {R.drawable.sh1, R.drawable.sh21, R.drawable.sh41, R.drawable.sh43, R.drawable.sh44, R.drawable.sh45, R.drawable.sh46, R.drawable.sh19, R.drawable.sh47, R.drawable.sh10copy48a, R.drawable.sh10copy472, R.drawable.sh10copy471, R.drawable.sh10copy47, R.drawable.sh10copy37, R.drawable.sh10copy41, R.drawable.sh10copy42, R.drawable.sh10copy39, R.drawable.sh10copy38, R.drawable.sh10copy35, R.drawable.sh10copy34, R.drawable.sh10copy26, R.drawable.sh10copy46, R.drawable.sh10copy19, R.drawable.sh10copy13};
    int[] pantTypes = {R.drawable.pant1, R.drawable.pant28, R.drawable.pant29, R.drawable.pant7, R.drawable.pant16, R.drawable.pant4, R.drawable.pant5, R.drawable.pant21, R.drawable.pant2, R.drawable.pant9, R.drawable.pant10, R.drawable.pant11, R.drawable.pant12,R.drawable.pant3,R.drawable.pant18};
    int[] beltTypes = {R.drawable.belt1, R.drawable.belt18, R.drawable.belt7, R.drawable.belt19, R.drawable.belt21, R.drawable.belt10, R.drawable.belt12,R.drawable.belt14,R.drawable.belt15,R.drawable.belt17,R.drawable.belt22,R.drawable.belt23,R.drawable.belt2,R.drawable.belt6};
    /**
     * Left and right shoe arrays both hold 19 entries in the same order, so one list position
     * picks a matching pair.
     */
    int[] shoeleftTypes = {R.drawable.sl1, R.drawable.sl2, R.drawable.sl3, R.drawable.sl4, R.drawable.sl6, R.drawable.sl7, R.drawable.sl8, R.drawable.sl9, R.drawable.sl10, R.drawable.sl12, R.drawable.sl13,R.drawable.sl15,R.drawable.sl16,R.drawable.sl17,R.drawable.sl18,R.drawable.sl19,R.drawable.sl20,R.drawable.sl22,R.drawable.sl23};
    int[] shoeRightTypes = {R.drawable.sr1, R.drawable.sr2, R.drawable.sr3, R.drawable.sr4, R.drawable.sr6, R.drawable.sr7, R.drawable.sr8, R.drawable.sr9, R.drawable.sr10, R.drawable.sr12, R.drawable.sr13,R.drawable.sr15,R.drawable.sr16,R.drawable.sr17,R.drawable.sr18,R.drawable.sr19,R.drawable.sr20,R.drawable.sr22,R.drawable.sr23};
    /**
     * Last pant type index from part 2; part 8 reads it to know which pant drawable to tint.
     */
    int pantposition;
    int pantcolorposition;
    ImageView shpattern,shpatterncol1,shpatterncol2;
    ImageView shirtView, pantView, beltView, shoeView, skin1,skin2;
    /**
     * 1 selects the light hand drawable and 2 the dark one; parts 1 and 7 apply it again after
     * redrawing the shirt.
     */
    int skinposition;
     int shoepos;
    int file_size;
     String file_path;

     /**
      * Permissions the open button requests below API 33; permissions() chooses between this set
      * and the media-images set.
      */
     public static String[] storage_permissions = {
             Manifest.permission.WRITE_EXTERNAL_STORAGE,
             Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Requested from API 33 on, where reading pictures goes through the media-images permission.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    /**
     * Red, green and blue channels of the palette, parallel to colors: index 2 gives 127, 255 and
     * 212, the same colour as the hex string 7FFFD4. Each tint loop reads all three arrays with
     * one index, so every list has to keep the length and order of colors.
     */
    int[] colorred = {220,245,127,252,0,221,216,255,255,139,160,218,189,210,199,255,255,255,255,255,224,240,245,218,147,139,72,123,0,47,0,105,169,119,0,100,30,0,135,135,176,70,95,64,175,127,233,234,39,188,118,210,34,251,17,40,41,194,35,109,44,23,56,104,171,251,251,128,186,62,173,26,38,216,101,193,212,211,37,68,237,195,27,33,90,23,194,36,219,149,17,27,151,77,129,232,104,35,238,184,203,242,118,161,33,87,200,253,237,30,246,250,46,247,114,241,255,0};
    int[] colorgreen = {20,144,255,204,255,160,191,215,0,0,82,165,183,180,21,105,240,245,255,255,255,255,255,112,112,0,61,104,250,79,0,105,169,136,0,149,144,191,206,206,196,130,158,224,238,255,126,39,45,46,142,58,146,196,45,26,177,147,52,136,32,57,72,134,171,251,252,0,36,71,190,114,49,97,60,149,205,0,78,65,119,209,82,65,96,102,156,38,153,137,16,57,168,66,146,233,49,35,128,168,0,197,13,126,147,215,111,223,68,14,72,176,198,154,66,65,255,0};
    int[] colorblue = {60,41,212,31,255,221,216,0,0,0,45,32,107,140,133,180,245,238,240,240,255,255,250,214,219,139,139,238,154,79,0,105,169,153,128,237,255,255,250,235,222,180,160,208,238,212,155,59,67,70,116,53,75,54,60,57,57,54,75,104,26,66,76,185,190,231,0,12,39,103,242,140,92,125,36,48,226,73,143,172,59,220,97,182,114,73,125,112,153,198,20,144,122,62,65,232,53,78,40,221,27,155,37,120,245,44,156,41,99,215,71,36,51,40,251,96,255,0};
  /**
   * Palette as hex strings without a leading '#'; every use adds one before Color.parseColor,
   * which rejects the bare string.
   */
  String[] colors = {"DC143C", "F59029", "7FFFD4", "FCCC1F", "00FFFF", "DDA0DD", "D8BFD8", "FFD700", "FF0000", "8B0000", "A0522D", "DAA520", "BDB76B", "D2B48C", "C71585", "FF69B4",
          "FFF0F5", "FFF5EE", "FFFFF0", "FFFFF0", "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6", "9370DB", "8B008B", "483D8B", "7B68EE", "00FA9A", "2F4F4F", "000000", "696969", "A9A9A9", "778899", "000080", "6495ED",
          "1E90FF", "00BFFF", "87CEFA", "87CEEB", "B0C4DE", "4682B4", "5F9EA0", "40E0D0", "AFEEEE", "7FFFD4", "E97E9B", "EA273B", "272D43", "BC2E46", "768E74", "D23A35",
          "22924B", "FBC436", "112D3C", "281A39", "29B139", "C29336", "23344B", "6D8868", "2C201A", "173942", "38484C", "6886B9", "ABABBE", "FBFBE7", "FBFC00", "80000C", "BA2427", "3E4767", "ADBEF2",
          "1A728C", "26315C", "D8617D", "653C24", "C19530", "D4CDE2", "D30049", "254E8F", "4441AC", "ED773B", "C3D1DC", "1B5261", "2141B6", "5A6072", "176649", "C29C7D", "242670", "DB9999",
          "9589C6", "111014", "1B3990", "97A87A", "4D423E", "819241", "E8E9E8", "683135", "23234E", "EE8028", "B8A8DD", "CB001B", "F2C59B", "760D25", "A17E78", "2193F5", "57D72C", "C86F9C", "FDDF29",
          "ED4463", "1E0ED7", "F64847", "FAB024", "2EC633", "F79A28", "7242FB", "F14160", "FFFFFF", "000000"};
    /**
     * Pending action carried across a permission prompt: 1 share, 2 save, 3 open a picture.
     * isStoragePermissionGranted and onRequestPermissionsResult read it to resume the action after
     * a grant.
     */
    int conn;
    /**
     * Each reorder in this class ends by raising mblz, so it stays above the outfit layers.
     */
    ImageView mblz;

     @SuppressLint("ClickableViewAccessibility")
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
          shirtSpin = findViewById(R.id.shirtSpin);
          shirtSpinpattern = findViewById(R.id.shirtSpinpattern);
          shirtSpinpatterncol = findViewById(R.id.shirtSpinpatterncol);
          shirtSpinpatterncol2 = findViewById(R.id.shirtSpinpatterncol2);
          pantSpin = findViewById(R.id.pantSpin);
          pantSpin2 = findViewById(R.id.pantSpin2);
          beltSpin = findViewById(R.id.beltSpin);
          shoeSpin = findViewById(R.id.shoeSpin);
        open = findViewById(R.id.open);
        img = findViewById(R.id.img);
          mblz=findViewById(R.id.mblz);
         skin1 = findViewById(R.id.skin1);
         skin2 = findViewById(R.id.skin2);
         belt = findViewById(R.id.belt);
         seek = findViewById(R.id.seekbar);
         seek2 = findViewById(R.id.seekbar2);
         reset = findViewById(R.id.reset);
        upload = findViewById(R.id.upload);
        // Share button: conn 1 makes the permission path continue with sharing once access is
        // allowed.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conn = 1;
                isStoragePermissionGranted();
            }
        });
        // Save button: conn 2 leads to saving through the same permission path.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conn = 2;
                isStoragePermissionGranted();
            }
        });



        // Read only by onBackPressed, which records network availability.
        connectionDetector = new ConnectionDetector(getApplicationContext());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner shown is the AdView from the layout, and its request starts loading as soon
        // as the activity is created.
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dresslay = findViewById(R.id.dressLay);
        // Pixels per dp. Offsets below are written in dp and multiplied by it, so -20 becomes -40
        // px at a density of 2.0.
        density = MainActivity.this.getResources().getDisplayMetrics().density;
         shirtWheelLeft = findViewById(R.id.ww);
         fullLay = findViewById(R.id.fullLay);
         dfront = findViewById(R.id.ddd);
         shirtPanel = findViewById(R.id.rwll);
         pantPanel = findViewById(R.id.rwlr);
         beltPanel = findViewById(R.id.rwrl);
         shoePanel = findViewById(R.id.rwrr);
         leftWindow = findViewById(R.id.rwl);
         rightWindow = findViewById(R.id.rwr);
         shirtPatternPanel = findViewById(R.id.rwll2);
         shirtPatternColorPanel = findViewById(R.id.rlll21);
         shirtPatternColorWindow1 = findViewById(R.id.rwll3);
         shirtPatternColorWindow2 = findViewById(R.id.rwll4);
         pantColorWindow = findViewById(R.id.rwlr);
         shirtPatternWindow = findViewById(R.id.rwll2);

         // Every choice panel starts hidden; the thumbnail listeners below open one at a time, and
         // adapt hides them again after a choice.
         shirtPanel.setVisibility(View.INVISIBLE);
         shirtPatternPanel.setVisibility(View.INVISIBLE);
         pantPanel.setVisibility(View.INVISIBLE);
         beltPanel.setVisibility(View.INVISIBLE);
         shoePanel.setVisibility(View.INVISIBLE);
         leftWindow.setVisibility(View.INVISIBLE);
         // Both side wheels turn a quarter turn counterclockwise and shift, the left one by -20 dp
         // and the right one by 30 dp.
         shirtWheelLeft.animate().rotation(-90).translationX(-20 * density);
        // Both size bars run over nine steps, 0 to 8. Step 4 maps to scale 0.8 in
        // onProgressChanged, the same scale given to shirtback below. The listener is attached
        // later, so these calls do not reach onProgressChanged.
        seek.setMax(8);
        seek.setProgress(4);
         shirtWheelRight = findViewById(R.id.ww2);
         shirtWheelRight.animate().rotation(-90).translationX(30 * density);
        seek2.setMax(8);
        seek2.setProgress(4);
         rlBack = findViewById(R.id.rlback);
         // shirtback and dresslay look up the same id, so the size bars and this starting scale of
         // 0.8 act on the dress layout.
         shirtback = findViewById(R.id.dressLay);
         shirtback.animate().scaleX(0.8f).scaleY(0.8f);
         shirtImage = findViewById(R.id.mshirt);
         shirtImage2 = findViewById(R.id.mshirt2);
         shirtImage21 = findViewById(R.id.mshirt21);
        shirtImage22 = findViewById(R.id.mshirt22);
        shirtImage23 = findViewById(R.id.mshirt23);
         shirtImage3 = findViewById(R.id.mshirt3);
         shirtImage4 = findViewById(R.id.mshirt4);
        shirtView = findViewById(R.id.shirtImg);
        shpattern = findViewById(R.id.shirtpatternImg);
        shpatterncol1 = findViewById(R.id.shirtpatternColor1);
         shpatterncol2 = findViewById(R.id.shirtpatternColor2);
         pantView = findViewById(R.id.pantImg);
         pantColor = findViewById(R.id.pantpatternImg);
         beltView = findViewById(R.id.beltimg);
        shoeView = findViewById(R.id.shoeimg);
        // Thumbnails start on the first entry of each list, matching the layers set up at the end
        // of onCreate.
        shirtView.setBackgroundResource(shirtTypes[0]);
        pantView.setBackgroundResource(pantTypes[0]);
        beltView.setBackgroundResource(beltTypes[0]);
        shoeView.setBackgroundResource(shoeleftTypes[0]);

        // Shirt thumbnail opens the shirt colour list in the left window and hides the pattern,
        // pant, belt and shoe panels and the right window, so one panel shows at a time.
        shirtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shirtPanel.setVisibility(View.VISIBLE);
                shirtPanel.bringToFront();
                leftWindow.setVisibility(View.VISIBLE);
                shirtPatternPanel.setVisibility(View.INVISIBLE);
                leftWindow.bringToFront();
                pantPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);
                rightWindow.setVisibility(View.INVISIBLE);
            }
        });

        // Skin swatches swap the hand drawable on shirtImage3 and store the choice, which parts 1
        // and 7 apply again after redrawing the shirt.
        skin1.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                skinposition = 1;
                shirtImage3.setBackgroundResource(R.drawable.buttonhand);
            }
        } );
        skin2.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                skinposition = 2;
                shirtImage3.setBackgroundResource(R.drawable.buttonhandblack);
            }
        } );

        // Pattern thumbnail swaps the shirt colour panel for the pattern list inside the left
        // window.
        shpattern.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                shirtPanel.setVisibility(View.INVISIBLE);
                shirtPatternPanel.setVisibility(View.VISIBLE);
                leftWindow.setVisibility(View.VISIBLE);
                leftWindow.bringToFront();
                shirtSpinpattern.setVisibility(View.VISIBLE);
                shirtPatternPanel.bringToFront();
            }
        } );
        // Swatch 1 opens the pattern colour panel with window 2 showing; swatch 2 below shows
        // window 1 instead. Both colour lists are set visible either way, so the window shown
        // decides which list the user sees.
        shpatterncol1.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                shirtPanel.setVisibility(View.INVISIBLE);
                shirtPatternPanel.setVisibility(View.INVISIBLE);
                shirtPatternColorPanel.setVisibility(View.VISIBLE);
                shirtPatternColorWindow1.setVisibility(View.INVISIBLE);
                shirtPatternColorWindow2.setVisibility(View.VISIBLE);
                leftWindow.setVisibility(View.VISIBLE);
                leftWindow.bringToFront();
                shirtSpinpatterncol2.setVisibility(View.VISIBLE);
                shirtSpinpatterncol.setVisibility(View.VISIBLE);

                shirtPatternPanel.bringToFront();
            }
        } );
        // The swatches start on palette entries 7 and 27, the two colours the pattern 12 setup in
        // adapt tints its layers with.
        shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[7]));
        shpatterncol1.setBackgroundColor(Color.parseColor("#" + colors[27]));
        shpatterncol2.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                shirtPanel.setVisibility(View.INVISIBLE);
                shirtPatternPanel.setVisibility(View.INVISIBLE);
                shirtPatternColorPanel.setVisibility(View.VISIBLE);
                shirtPatternColorWindow1.setVisibility(View.VISIBLE);
                shirtPatternColorWindow2.setVisibility(View.INVISIBLE);
                leftWindow.setVisibility(View.VISIBLE);
                leftWindow.bringToFront();
                shirtSpinpatterncol.setVisibility(View.VISIBLE);
                shirtSpinpatterncol2.setVisibility(View.VISIBLE);
                shirtPatternPanel.bringToFront();
            }
        } );
        // Pant thumbnail shows the pant type list and hides the pant colour list and the pattern
        // colour lists that share the left window.
        pantView.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                pantPanel.setVisibility(View.VISIBLE);
                pantPanel.bringToFront();
                leftWindow.setVisibility(View.VISIBLE);
                shirtSpinpattern.setVisibility(View.INVISIBLE);
                leftWindow.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);
                rightWindow.setVisibility(View.INVISIBLE);
                pantSpin.setVisibility(View.VISIBLE);
                pantSpin2.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol.setVisibility(View.GONE);
                shirtSpinpatterncol2.setVisibility(View.GONE);
            }
        } );
        // Pant colour swatch opens the same pant panel with the colour list in place of the type
        // list, and hides the shirt pattern windows.
        pantColor.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                pantPanel.setVisibility(View.VISIBLE);
                pantPanel.bringToFront();
                leftWindow.setVisibility(View.VISIBLE);
                pantColorWindow.setVisibility(View.VISIBLE);
                shirtPatternColorWindow1.setVisibility(View.INVISIBLE);
                leftWindow.bringToFront();
                shirtPatternColorWindow2.setVisibility(View.INVISIBLE);
                shirtPatternWindow.setVisibility(View.INVISIBLE);
                shirtPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);
                rightWindow.setVisibility(View.INVISIBLE);
                pantSpin2.setVisibility(View.VISIBLE);
                pantSpin.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol2.setVisibility(View.INVISIBLE);
            }
        } );
        // Belt and shoe thumbnails use the right window and hide the left one, so these listeners
        // never leave both windows open.
        beltView.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                beltPanel.setVisibility(View.VISIBLE);
                beltPanel.bringToFront();
                rightWindow.setVisibility(View.VISIBLE);
                rightWindow.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                pantPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);
                leftWindow.setVisibility(View.INVISIBLE);
            }
        } );
        shoeView.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                shoePanel.setVisibility(View.VISIBLE);
                shoePanel.bringToFront();
                rightWindow.setVisibility(View.VISIBLE);
                rightWindow.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                pantPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                leftWindow.setVisibility(View.INVISIBLE);
            }
        } );
         shoel1 = findViewById(R.id.sl1);
         shoer1 = findViewById(R.id.sr1);
         shirtImage = findViewById(R.id.mshirt);
         shirtImage2 = findViewById(R.id.mshirt2);
         pantImage = findViewById(R.id.pant);
         pantImage2 = findViewById(R.id.pant2);
        // The third arguments use the same numbers adapt branches on as part: 1 shirt colour, 5
        // pattern, 7 and 6 the two pattern colours, 2 pant type, 8 pant colour, 3 belt and 4 shoe.
        shirtSpin.setAdapter(new myspinnercolor3(this, colors, 1));

        shirtSpinpattern.setAdapter(new MySpinnerAdapter(this, shirtTypes, 5));
        shirtSpinpatterncol.setAdapter(new myspinnercolor2(this, colors, 7));
        shirtSpinpatterncol2.setAdapter(new myspinnercolor(this, colors, 6));
        pantSpin.setAdapter(new MySpinnerAdapter(this, pantTypes, 2));
        pantSpin2.setAdapter(new myspinnercolor3(this, colors, 8));


        beltSpin.setAdapter(new MySpinnerAdapter(this, beltTypes, 3));

        shoeSpin.setAdapter(new MySpinnerAdapter(this, shoeRightTypes, 4));


        // A selection here ticks the ad counter, shows the counter in a toast and raises
        // shirtImage and then mblz; the colour itself is not applied in this listener.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
                Log.d("ffdg",""+adCount);
                Toast.makeText(getBaseContext(),""+adCount,Toast.LENGTH_SHORT).show();
                shirtImage.bringToFront();
                mblz.bringToFront();
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        shirtPatternColorPanel.setVisibility(View.INVISIBLE);
        shirtSpinpattern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("ResourceAsColor")
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset starts a fresh instance of this activity and finishes the current one, so every
        // layer, field and counter, adCount included, returns to its starting value.
        reset.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                Intent i = new Intent( MainActivity.this,MainActivity.class);
                startActivity(i);
                finish();

            }
        } );

        // Position indexes both shoe arrays, which have the same length. shirtImage, belt and mblz
        // are then raised in that order, so mblz ends on top.
        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("ResourceAsColor")
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
                shoel1.setBackgroundResource(shoeleftTypes[position]);
                shoer1.setBackgroundResource(shoeRightTypes[position]);
                shirtImage.bringToFront();
                belt.bringToFront();
                mblz.bringToFront();
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // When nothing is selected the belt falls back to the first drawable.
        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("ResourceAsColor")
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
                belt.setBackgroundResource(beltTypes[position]);
                belt.bringToFront();
                mblz.bringToFront();
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                belt.setBackgroundResource(beltTypes[0]);

            }
        });



        // A selection only ticks the ad counter; onNothingSelected restores the first pant
        // drawable.
        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
            }


            @SuppressLint("ResourceAsColor")
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                pantImage.setBackgroundResource(pantTypes[0]);

            }
        });
        // Open requests the storage or media-images permission directly; the picker opens from
        // onRequestPermissionsResult once conn 3 is granted.
        open.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick (View v){
                conn = 3;
                ActivityCompat.requestPermissions(MainActivity.this, MainActivity.permissions(), 1);
            }
        } );


         // These metrics and the system width, height and dpi are only written to the log.
         DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        Log.d("ss",""+width);
        Log.d("ss1",""+height);
        Log.d("ss2",""+densityDpi);
        Log.d("ss22",""+densityDpi);


         // The screen centre becomes the starting focus point: onActivityResult centres the first
         // picture on it, and onTouch moves the picture with it.
         Display localDisplay = getWindowManager().getDefaultDisplay();
        mFocusX = localDisplay.getWidth()/2f;
        mFocusY = localDisplay.getHeight()/2f;
        img.setOnTouchListener(this);
        img.bringToFront();
        // The shirt colour thumbnail shows palette entry 2, the same index as the starting tint
        // below, and the pant colour swatch starts on entry 18.
        shirtView.setBackgroundColor(Color.parseColor("#" + colors[ 2 ]));
        pantColor.setBackgroundColor(Color.parseColor("#" + colors[ 18 ]));


            shpattern.setBackgroundResource( shirtTypes[ 0 ] );
            shirtImage.bringToFront();


       // decodeResource returns an immutable bitmap, so the mutable ARGB_8888 copy below is needed
       // before setPixel can change it.
       largeIcon2 = BitmapFactory.decodeResource(getResources(),shirtTypes[0]);


        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);


        int picture1[] = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];

        largeIcon2.getPixels(picture1, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
        // Tint loop: Color.argb with alpha 0 packs the chosen colour into the low 24 bits, and
        // passing that value as the blue argument ORs it under the source alpha. For index 2 (127,
        // 255, 212) a pixel with alpha 0x80 becomes 0x807FFFD4, so the mask keeps its shape and
        // only its colour changes.
        for (int y1 = 0; y1 < largeIcon2.getWidth(); y1++) {
            for (int y2 = 0; y2 < largeIcon2.getHeight(); y2++) {
                int c = largeIcon2.getPixel(y1, y2);
                int r;
                r = Color.argb(0, colorred[ 2 ], colorgreen[ 2 ], colorblue[ 2 ]);
                largeIcon2.setPixel(y1,y2,Color.argb(Color.alpha(c), 0, 0, r));
            }
        }
        shirtImage.setImageBitmap(largeIcon2);
        // The figure starts with the light hand drawable.
        skinposition=1;
        shirtImage3.setBackgroundResource(R.drawable.buttonhand);
        // shirtImage2 shows the same untinted drawable at 40% alpha over the tint, so its shading
        // shows through the flat colour.
        shirtImage2.setBackgroundResource(shirtTypes[0]);
        shirtImage2.animate().alpha(0.4f);


               // Listeners go on after the starting progress was set, and both bars share this
               // activity as listener. onProgressChanged tells them apart by reference, not by
               // these tags.
               seek.setOnSeekBarChangeListener(this);
              seek2.setOnSeekBarChangeListener(this);
         seek.setTag("1");
            seek2.setTag("2");

                pantImage.setBackgroundResource(pantTypes[0]);

        belt.setBackgroundResource(beltTypes[0]);
                shoel1.setBackgroundResource(shoeleftTypes[0]);
                shoer1.setBackgroundResource(shoeRightTypes[0]);
        // dfront covers the screen for two seconds, then the posted runnable hides it.
        dfront.bringToFront();
          Handler handler=new Handler();
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  dfront.setVisibility(View.INVISIBLE);
              }
          },2000);
// Each bringToFront moves a view to the top of its parent, so the last call ends topmost; here
// belt ends above the shirt body, its overlay and the hand layer.
shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage3.bringToFront();
        belt.bringToFront();
        belt.bringToFront();





    }
    /**
     * Applies one list choice. part selects the layer, and position is the chosen index
     * whatever the part. After the matching branch, every panel closes and the layer order is
     * rebuilt.
     */
    @SuppressLint("ResourceAsColor")
    void adapt(int position,int part){



        Log.d("ffdg",""+part);
        // Every choice, whatever its part, ticks the interstitial counter first.
        fromAdAdapter();
            // Pant colour: tints the drawable of the last chosen pant type (pantposition), while
            // position picks the colour. pantImage shows the tint, and pantImage2 lays the
            // untinted drawable over it at 40%.
            if(part==8){

                pantImage.setVisibility(View.VISIBLE);
                this.pantcolorposition = position;

               largeIconp = BitmapFactory.decodeResource(getResources(), pantTypes[ pantposition ]);
                if (largeIconp != null) {

                    largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
                }

                int picture1[] = new int[largeIconp.getHeight() * largeIconp.getWidth()];

                largeIconp.getPixels(picture1, 0, largeIconp.getWidth(), 0, 0, largeIconp.getWidth(), largeIconp.getHeight());
                for (int y1 = 0; y1 < largeIconp.getWidth(); y1++) {
                    for (int y2 = 0; y2 < largeIconp.getHeight(); y2++) {
                        int c = largeIconp.getPixel(y1, y2);
                        int r;
                        r = Color.argb(0, colorred[ position ], colorgreen[ position ], colorblue[ position ]);
                        largeIconp.setPixel(y1,y2,Color.argb(Color.alpha(c), 0, 0, r));
                    }
                }
                this.pantcolorposition = position;
                pantImage.setImageBitmap(largeIconp);

                pantImage2.setBackgroundResource( pantTypes[ pantposition ] );
                // The swatch takes the palette entry at the same index as the tint, so it matches
                // the pant.
                pantColor.setBackgroundColor(Color.parseColor("#" + colors[ this.pantcolorposition ]));
                pantImage2.animate().alpha(0.4f);
                pantImage2.bringToFront();


            }
        // Shirt colour: updates the thumbnail, shows the second-colour layer and swatch only for
        // patterns 12, 13, 15 and 18, and redraws the body tint.
        if(part==1)
        {

            shirtView.setBackgroundColor(Color.parseColor("#" + colors[ position ]));
            shirtImage.bringToFront();
            shpatterncol1.setVisibility(View.INVISIBLE);
            belt.bringToFront();
            mblz.bringToFront();

            shirtImage4.setVisibility(View.INVISIBLE);
            shpatterncol1.setVisibility(View.INVISIBLE);


            shirtcolorpos = position;
            if (patternposition == 12||patternposition == 13||patternposition == 15||patternposition == 18) {
                shirtImage4.setVisibility(View.VISIBLE);
                shpatterncol1.setVisibility(View.VISIBLE);


            }
            // Patterns from 9 upward are layered, so their body uses the plain drawable at index 0
            // rather than the pattern itself.
            if (patternposition<9) {
                largeIcon2 = BitmapFactory.decodeResource(getResources(),shirtTypes[patternposition]);

            }
            else
                largeIcon2 =BitmapFactory.decodeResource(getResources(),shirtTypes[0]) ;



            // The mutable copy is needed before setPixel can change the decoded bitmap.
            if (largeIcon2 != null) {

                largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
            }

            int picture[] = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];

            largeIcon2.getPixels(picture, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
            for (int y1 = 0; y1 < largeIcon2.getWidth(); y1++) {
                for (int y2 = 0; y2 < largeIcon2.getHeight(); y2++) {
                    int c = largeIcon2.getPixel(y1, y2);
                    int r;
                    r = Color.argb(0, colorred[ position ], colorgreen[ position ], colorblue[ position ]);
                    largeIcon2.setPixel(y1,y2,Color.argb(Color.alpha(c), 0, 0, r));
                }
            }
            shirtImage.setImageBitmap(largeIcon2);
            // The shading overlay follows the same rule: the pattern drawable below 9, the plain
            // one from 9 upward.
            if (patternposition<9) {
                shirtImage2.setBackgroundResource(shirtTypes[ patternposition ]);
            }
            else
                shirtImage2.setBackgroundResource(shirtTypes[ 0 ]);
            shirtImage2.animate().alpha(0.4f);
            shirtImage.setVisibility(View.VISIBLE);
           // The hand drawable comes from skinposition: 1 gives the light one, any other value the
           // dark one.
           if (skinposition == 1) {
                shirtImage3.setBackgroundResource(R.drawable.buttonhand);
            } else
                shirtImage3.setBackgroundResource(R.drawable.buttonhandblack);
            shirtImage.setVisibility(View.VISIBLE);
        }
        // Pant type: shows the drawable directly and shifts the shoes to fit its outline.
        if(part==2)
        {
            pantImage.setBackgroundResource(pantTypes[position]);
            pantView.setBackgroundResource(pantTypes[position]);
            pantposition = position;
            shirtImage.bringToFront();
            belt.bringToFront();
            mblz.bringToFront();

            // Shoe offsets per pant type, in dp; pantTypes has 15 entries, and each index from 0
            // to 14 has its own branch. Types 0, 1, 2 and 7 reset both shoes, and type 5 moves the
            // right shoe 24 dp and the left one -4 dp, which is 48 px and -8 px at density 2.0.
            if(position==0) {
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }
            if(position==1) {
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }
            if(position==2) {
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }
            if(position==3) {
                shoer1.animate().translationX(17 * density);
                shoel1.animate().translationX(3 * density);
            }
            if(position==4) {
                shoer1.animate().translationX(12 * density);
                shoel1.animate().translationX(5 * density);
            }
            if(position==5) {
                shoer1.animate().translationX(24 * density);
                shoel1.animate().translationX(-4 * density);
            }
            if(position==6) {
                shoer1.animate().translationX(24 * density);
                shoel1.animate().translationX(3 * density);
                }
            if(position==7) {
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
                }
            if(position==8) {
                shoer1.animate().translationX(-7 * density);
                shoel1.animate().translationX(-2 * density);
            }
            if(position==9) {
                shoer1.animate().translationX(30 * density);
                shoel1.animate().translationX(2 * density);
            }
            if(position==10) {
                shoer1.animate().translationX(20 * density);
                shoel1.animate().translationX(5 * density);
            }
            if(position==11) {
                shoer1.animate().translationX(15 * density);
                shoel1.animate().translationX(5 * density);
            }
                if(position==12) {
                shoer1.animate().translationX(50 * density);
                shoel1.animate().translationX(-14 * density);
            }
            if(position==13) {
                shoer1.animate().translationX(15 * density);
                shoel1.animate().translationX(-20 * density);
            }
            if(position==14) {
                shoer1.animate().translationX(60 * density);
                shoel1.animate().translationX(-35 * density);
            }
            // A new type drops any earlier pant tint: pantImage is hidden and pantImage2 shows the
            // plain drawable at full alpha until part 8 tints it again.
            pantImage.setVisibility(View.INVISIBLE);
            pantImage2.setBackgroundResource( pantTypes[ pantposition ] );
            pantImage2.animate().alpha(1f);
            pantImage2.bringToFront();
        }
        // Belt: the worn belt and the thumbnail show the same drawable, and beltpos stores the
        // index.
        if(part==3)
        {
            belt.setBackgroundResource(beltTypes[position]);
            beltView.setBackgroundResource(beltTypes[position]);

            shirtImage.bringToFront();
            beltpos = position;
            belt.bringToFront();
            mblz.bringToFront();

        }
        // Shoes: both sides take the same index, and the right shoe drawable also serves as the
        // thumbnail.
        if(part==4)
        {
            shoel1.setBackgroundResource(shoeleftTypes[position]);
            shoer1.setBackgroundResource(shoeRightTypes[position]);
            shoeView.setBackgroundResource(shoeRightTypes[position]);

            shoepos = position;
            shirtImage.bringToFront();
            belt.bringToFront();
            mblz.bringToFront();

        }
        // Pattern: below 9 the pattern drawable replaces the shirt. From 9 upward the shirt rests
        // on the plain drawable, the pattern colour panel opens, and each pattern decodes its
        // masks into largeIcon2 and largeIcon3 before match2 and match tint them.
        if(part==5)
        {
            patternposition = position;
            shirtImage21.setVisibility(View.VISIBLE);
            shpattern.setBackgroundResource(shirtTypes[position]);
            if (patternposition < 9)
            {

                // Clearing both image and background of the overlay layers keeps layers from an
                // earlier layered pattern from showing over a single-drawable pattern.
                shirtPatternColorPanel.setVisibility(View.INVISIBLE);
                shirtImage21.setImageBitmap(null);
                shirtImage21.setBackgroundResource( 0 );
                shirtImage2.setImageBitmap(null);
                shirtImage2.setBackgroundResource( 0 );
                shirtImage22.setBackgroundResource( 0 );
                shirtImage23.setBackgroundResource( 0 );
                shirtImage4.setImageBitmap(null);
                shirtImage.setImageBitmap(null);
                shirtImage.setBackgroundResource(shirtTypes[position]);


            }
            else {

                shirtImage.setBackgroundResource(shirtTypes[0]);

                shirtImage.setImageBitmap(null);
                shirtPatternColorPanel.setVisibility(View.VISIBLE);
                shirtImage21.setImageBitmap(null);

                shirtImage22.setBackgroundResource(0);
                shirtImage23.setBackgroundResource(0);
                shirtImage4.setImageBitmap(null);
                // Pattern 9: largeIcon3 takes the pattern mask, which match tints with entry 27
                // into shirtImage21, and largeIcon2 the plain body, which match2 tints with entry
                // 17 into shirtImage. Each decode has to come before its match call, because the
                // tint methods use whatever the fields hold.
                if (patternposition == 9) {
                    shirtImage21.setBackgroundResource( 0 );

                    if (patternposition == 9) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy48a);

                        shirtImage22.setBackgroundResource( R.drawable.sh10copy48a);
                        shirtImage22.animate().alpha(0.5f);


                    }
                    shirtImage21.setBackgroundResource( 0 );

                    if (patternposition == 9) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1);

                        shirtImage2.setBackgroundResource( R.drawable.sh1);
                        shirtImage2.animate().alpha(0.5f);


                    }
                    match2(17);
                    match(27);

                }
                // Patterns 10 and 11 call only match; shirtImage's bitmap was cleared above, so
                // the body shows its untinted background drawable.
                if (patternposition == 10) {
                    shirtImage21.setBackgroundResource( 0 );

                    if (patternposition == 10) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy472);
                        shirtImage22.setBackgroundResource( R.drawable.sh10copy472);
                        shirtImage22.animate().alpha(0.5f);


                    }
                    match(26);


                }
                if (patternposition == 11) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 11) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy471);
                        shirtImage22.setBackgroundResource( R.drawable.sh10copy471);
                        shirtImage22.animate().alpha(0.5f);

                    }

                    match(7);
                }

                // Pattern 13 tints the sh1a mask with entry 49 and the plain body with entry 8,
                // each under a 50% shading overlay.
                if (patternposition == 13) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 13) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1a);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1);


                        shirtImage22.setBackgroundResource( R.drawable.sh1a);
                        shirtImage22.animate().alpha(0.5f);
                        shirtImage2.setBackgroundResource( R.drawable.sh1);
                        shirtImage2.animate().alpha(0.5f);


                    }
                    match(49);
                    match2(8);

                }

                if (patternposition == 14) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 14) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy37);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1);


                        shirtImage22.setBackgroundResource( R.drawable.sh10copy37);
                        shirtImage22.animate().alpha(0.5f);
                        shirtImage2.setBackgroundResource( R.drawable.sh1);
                        shirtImage2.animate().alpha(0.5f);


                    }
                    match(55);
                    match2(17);

                }


                // Patterns 15, 16 and 19 to 24 share one setup: a plain body tinted with entry 17
                // under a shading overlay, with no second mask tinted here.
                if (patternposition == 15 ||patternposition == 16 ||patternposition == 19||patternposition == 20||patternposition == 21 || patternposition == 22|| patternposition == 23||patternposition == 24) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 15 ||patternposition == 16 ||patternposition == 19||patternposition == 20||patternposition == 21 || patternposition == 22|| patternposition == 23||patternposition == 24) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(),R.drawable.sh1);

                        shirtImage2.setBackgroundResource( R.drawable.sh1a);
                        shirtImage2.animate().alpha(0.5f);


                    }
                    match2(17);

                }
                if (patternposition == 17) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 17) {

                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy39);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1);

                        shirtImage22.setBackgroundResource( R.drawable.sh10copy39);
                        shirtImage22.animate().alpha(0.5f);

                        shirtImage2.setBackgroundResource( R.drawable.sh1);
                        shirtImage2.animate().alpha(0.5f);


                    }

                    match(26);
                    match2(17);
                }
                if (patternposition == 18) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 18) {

                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy38);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), R.drawable.sh1);

                        shirtImage22.setBackgroundResource( R.drawable.sh10copy38);
                        shirtImage22.animate().alpha(0.5f);

                        shirtImage2.setBackgroundResource( R.drawable.sh1);
                        shirtImage2.animate().alpha(0.5f);


                    }

                    match(49);
                    match2(17);
                }
                // This test reads position. It equals patternposition inside this branch,
                // so it triggers for pattern 12.
                if (position == 12) {
                    shirtImage21.setBackgroundResource( 0 );
                    if (patternposition == 12) {

                        largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy471);
                        shirtImage22.setBackgroundResource( R.drawable.sh10copy471);
                        shirtImage22.animate().alpha(0.5f);


                    }


                    // Pattern 12 uses two masks. The first, tinted with entry 27, goes to
                    // shirtImage21; the second, decoded again into largeIcon3 and tinted with
                    // entry 7, goes to shirtImage4. The mutable copy is made before the pixels are
                    // read.
                    int picture1[] = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
                    largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
                    largeIcon3.getPixels(picture1, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
                    for (int y1 = 0; y1 < largeIcon3.getWidth(); y1++) {
                        for (int y2 = 0; y2 < largeIcon3.getHeight(); y2++) {
                            int c = largeIcon3.getPixel(y1, y2);
                            int r;
                            r = Color.argb(0, colorred[27],colorgreen[27], colorblue[27]);
                            largeIcon3.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
                        }
                    }
                    shirtImage21.setImageBitmap(largeIcon3);
                    largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy472);
                    shirtImage23.setBackgroundResource( R.drawable.sh10copy472);
                    shirtImage23.animate().alpha(0.5f);
                    int picture2[] = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
                    largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
                    largeIcon3.getPixels(picture2, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
                    for (int y1 = 0; y1 < largeIcon3.getWidth(); y1++) {
                        for (int y2 = 0; y2 < largeIcon3.getHeight(); y2++) {
                            int c = largeIcon3.getPixel(y1, y2);
                            int r;
                            r = Color.argb(0, colorred[7], colorgreen[7], colorblue[7]);
                            largeIcon3.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
                        }
                    }
                    shirtImage4.setImageBitmap(largeIcon3);

                } else
                    shirtImage21.setBackgroundResource(shirtTypes[position]);
                // The second-colour layer and swatch start hidden and show again only for patterns
                // 12, 13, 15 and 17. Every layered pattern but 12 has also got its pattern
                // drawable as shirtImage21's background, under the bitmap that match set.
                shirtImage4.setVisibility(View.INVISIBLE);
                shpatterncol1.setVisibility(View.INVISIBLE);


                if (patternposition == 12||patternposition == 13||patternposition == 15||patternposition == 17) {
                    shirtImage4.setVisibility(View.VISIBLE);
                    shpatterncol1.setVisibility(View.VISIBLE);


                }

            }
        }
        // Pattern colour 1: tints the current pattern mask, or for pattern 12 the second mask,
        // with the chosen entry into shirtImage21, then restores the 50% shading overlay for
        // patterns 9 to 12.
        if(part==7)
        {
            patterncolorposition = position;
            Log.d("bbbdddd","cdfvfd");
            // This decode also runs for patterns below 9, which puts a tinted copy of the
            // single-drawable pattern into shirtImage21.
            largeIcon = BitmapFactory.decodeResource(getResources(), shirtTypes[patternposition]);
            if (patternposition==12)
            {
                largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy472);
            }

            shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[patterncolorposition]));

            if (largeIcon != null) {

                largeIcon = largeIcon.copy(Bitmap.Config.ARGB_8888, true);
            }

            int picture1[] = new int[largeIcon.getHeight() * largeIcon.getWidth()];

            largeIcon.getPixels(picture1, 0, largeIcon.getWidth(), 0, 0, largeIcon.getWidth(), largeIcon.getHeight());
            for (int y1 = 0; y1 < largeIcon.getWidth(); y1++) {
                for (int y2 = 0; y2 < largeIcon.getHeight(); y2++) {
                    int c = largeIcon.getPixel(y1, y2);
                    int r;
                    r = Color.argb(0, colorred[patterncolorposition], colorgreen[patterncolorposition], colorblue[patterncolorposition]);
                    largeIcon.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
                }
            }
            shirtImage21.setImageBitmap(largeIcon);

            if (patternposition==9) {
                shirtImage22.setBackgroundResource( R.drawable.sh10copy48a);
                shirtImage22.animate().alpha(0.5f);
            }
            if (patternposition==12) {
                shirtImage23.setBackgroundResource( R.drawable.sh10copy472);
                shirtImage23.animate().alpha(0.5f);
            }
            if (patternposition==10) {
                shirtImage22.setBackgroundResource( R.drawable.sh10copy472);
                shirtImage22.animate().alpha(0.5f);
            }
            if (patternposition==11) {
                shirtImage22.setBackgroundResource( R.drawable.sh10copy471);
                shirtImage22.animate().alpha(0.5f);
            }

                if (skinposition == 1) {
                shirtImage3.setBackgroundResource(R.drawable.buttonhand);
            } else
                shirtImage3.setBackgroundResource(R.drawable.buttonhandblack);


        }
        // Pattern colour 2: only patterns 12, 13, 15 and 18 decode a mask here. For any other
        // pattern largeIcon3 keeps the bitmap an earlier call left in it, and that bitmap is
        // tinted and shown in shirtImage4.
        if(part==6)
        {
            patterncolorposition2 = position;
            shpatterncol1.setBackgroundColor(Color.parseColor("#" + colors[position]));
            if (patternposition==12) {
                largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy471);
                shirtImage22.setBackgroundResource( R.drawable.sh10copy471);
                shirtImage22.animate().alpha(0.5f);
            }
            if (patternposition==13) {
                largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy40);
            }
            if (patternposition==15) {
                largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy40);
            }
            if (patternposition==18) {
                largeIcon3 = BitmapFactory.decodeResource(getResources(), R.drawable.sh10copy38);
            }

            int picture1[] = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
            largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
            largeIcon3.getPixels(picture1, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
            for (int y1 = 0; y1 < largeIcon3.getWidth(); y1++) {
                for (int y2 = 0; y2 < largeIcon3.getHeight(); y2++) {
                    int c = largeIcon3.getPixel(y1, y2);
                    int r;
                    r = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon3.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
                }
            }
            shirtImage4.setImageBitmap(largeIcon3);
        }
        // Closes every panel and rebuilds the layer order from bottom to top: body tint, shading
        // overlay, pattern layers, hand, belt, and mblz on top. Each bringToFront moves its view
        // to the top, so the order depends on the calls running in this sequence.
        shirtPanel.setVisibility(View.INVISIBLE);
        pantPanel.setVisibility(View.INVISIBLE);
        beltPanel.setVisibility(View.INVISIBLE);
        shoePanel.setVisibility(View.INVISIBLE);
        leftWindow.setVisibility(View.INVISIBLE);
        shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage21.bringToFront();
        shirtImage4.bringToFront();
        shirtImage22.bringToFront();
        shirtImage23.bringToFront();
        shirtImage3.bringToFront();
        belt.bringToFront();
        mblz.bringToFront();





    }
    @SuppressLint("SetWorldReadable")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult( requestCode, resultCode, data );
        // Only a successful gallery pick that returns data is handled; a cancelled pick or another
        // request changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {

                    if (requestCode == SELECT_PICTURE) {

                        if (data != null) {
                            InputStream in = null;
                            try {
                                in = getContentResolver().openInputStream(data.getData());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The stream is closed right after decoding, and a null bitmap ends
                            // the handling with a toast.
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bitmap == null) {
                                Toast.makeText(getBaseContext(), "The picture could not be opened", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mImageHeight = bitmap.getHeight();
                            mImageWidth = bitmap.getWidth();
                            if(mImageHeight<2500) {
                                // integer factor that brings the picture up to at most 2500 px high
                                int scale = 2500 / mImageHeight;
                                Log.d( "jhjhjmmm",""+scale );
                                // Example: an 800 px high picture gets scale 3 and becomes 2400
                                // px; at 1300 px the factor is 1 and the size stays. Filtering is
                                // off, so pixels are repeated rather than smoothed.
                                Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                                        bitmap, mImageWidth * scale, mImageHeight * scale, false);
                                bitmap = resizedBitmap;
                                mImageHeight = bitmap.getHeight();
                                mImageWidth = bitmap.getWidth();
                            }

                            Log.d("jhjhjfh",""+bitmap.getHeight());
                            Log.d("jhjhjfw",""+bitmap.getWidth());

            getResources().getDrawable(R.drawable.sh1);
               // First picture: scaled by mScaleFactor (0.7) and moved so its centre lands on the
               // focus point; for a 1000 px wide bitmap and focus 540, x moves by 540 - 350 = 190.
               // The gesture detectors are created only here, so touches before the first pick
               // reach null detectors and onTouch swallows the exception.
               if(trap==0) {
                   mMatrix.postScale(mScaleFactor, mScaleFactor);
                   mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor / 2f), mFocusY - (mImageHeight * mScaleFactor / 2f));
                   mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
                   mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
                   mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
                   mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
                   img.setImageMatrix(mMatrix);
                   img.setImageBitmap((bitmap));
                   trap = 1;
                   Log.d("jhjhj", "ee");
                   // From here on the stored size is the view's size, not the bitmap's, and
                   // onTouch centres rotation and translation on it.
                   mImageHeight = img.getHeight();
                   mImageWidth = img.getWidth();
                   Log.d("jhjhjh", "" + mImageHeight);
                   Log.d("jhjhjw", "" + mImageWidth);
               }

                           else {
                               // Later pictures keep the current matrix, so they appear with the
                               // position and zoom the user left.
                               Log.d("jhjhj","kjkj");
                               Toast.makeText(getBaseContext(),"check",Toast.LENGTH_SHORT).show();
                               img.setImageBitmap((bitmap));
                               mImageHeight = img.getHeight();
                               mImageWidth = img.getWidth();
                               Log.d("jhjhjh", "" + mImageHeight);
                               Log.d("jhjhjw", "" + mImageWidth);

                           }
            }
                    }
                }

        }

    }

    /**
     * Captures fullLay through its drawing cache, writes it to a timestamped file in a folder on
     * external storage, and offers it through a share chooser with a FileProvider URI and a read
     * grant. Any failure, including the write error rethrown below, ends in the 'not shared'
     * toast.
     */
    void sharing(){
        try {
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Dresscolorselectionshared";
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();



            dir = new File( file_path );
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // hh is the 12-hour clock, and the doubled quote in the date pattern prints one
            // apostrophe before the two-digit year; both strings go into the file name.
            currentTime = new SimpleDateFormat( "hh:mm:ss" ).format( Calendar.getInstance().getTime() );
            currentDate = new SimpleDateFormat( "EEE, MMM d, ''yy" ).format( Calendar.getInstance().getTime() );

            files = new File( dir, "Dresscolorselection" + "share " + currentDate + " " + currentTime + ".jpg" );

            try {

                fOut = new FileOutputStream( files );

                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress( Bitmap.CompressFormat.PNG, 100, fOut );

                fOut.flush();

                fOut.close();

                synchronized (fOut) {
                    fOut.notifyAll();
                }

            } catch (Exception e) {

                e.printStackTrace();
                throw e;

            }
            // The authority has to match a FileProvider declared for this folder, otherwise
            // getUriForFile throws and the outer catch reports the share as failed.
            Uri imageurish = FileProvider.getUriForFile( MainActivity.this,
                    "evrotor.com.dresscolorselection", files );
            Log.d( "sdcsd", files.getAbsolutePath() );

            Intent intentshare = new Intent();

            intentshare.setAction( Intent.ACTION_SEND );

            intentshare.setType( "image/*" );
            // Lets the receiving app read the content URI without a storage permission of its own.
            intentshare.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            intentshare.putExtra( Intent.EXTRA_SUBJECT, "" );
            intentshare.putExtra( Intent.EXTRA_TEXT, "Dress color selection Ideas" +
                    "\nTell about your Ideas" +
                    "\nDownload Dress color selection app..." +
                    "\nhttps://play.google.com/store/apps/details?id=evrotor.com.dresscolorselection" );
            intentshare.putExtra( Intent.EXTRA_STREAM, imageurish );
            startActivity( Intent.createChooser( intentshare, "Share Cover Image" ) );
        }catch (Exception e){
            Toast.makeText(getBaseContext(),"not shared",Toast.LENGTH_LONG).show();
        }

    }
    int adCount;
    int adclick;
    /**
     * Ticks the interstitial counter on each list choice. Once adCount exceeds 15 while adclick is
     * 0 or 1, it resets and loads an ad; the same call then increments, so the first load comes on
     * the 17th call and later ones on every 16th. After two dismissals adclick is 2 and loads
     * stop.
     */
    void fromAdAdapter(){
        if(adCount>15&&adclick==0)
        {
            adCount=0;
            loadAd();
        }
        if(adCount>15&&adclick==1)
        {
            adCount=0;
            loadAd();
        }
        Log.d("asdsfsds",""+adCount);
        adCount=adCount+1;
    }
    /**
     * Saves the capture twice: first through saveBitmap into the shared image collection under a
     * date-time name, then as a PNG file in a folder on external storage. Each block catches its
     * own exception, so the second runs even when the first failed, and each success shows its own
     * toast.
     */
    @SuppressLint("LongLogTag")
    void saving(){
        try {
             fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/DressColorSelection";
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();

            dir = new File(file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            currentTime = new SimpleDateFormat("hh:mm:ss").format(Calendar.getInstance().getTime());
            currentDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(Calendar.getInstance().getTime());

            // files is assigned only here, and the second block writes to it.
            files = new File(dir, "imagesave" + " " + currentDate + " " + currentTime + ".jpg");
            saveBitmap(MainActivity.this,bitmap, Bitmap.CompressFormat.PNG, "image/png", currentDate + " " + currentTime);
            Toast.makeText(getApplicationContext(),"saved",Toast.LENGTH_LONG).show();
        }catch (Exception e){
        }
        try {

            fOut = new FileOutputStream(files);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

            fOut.flush();

            fOut.close();

            synchronized (fOut) {
                fOut.notifyAll();
            }
            Toast.makeText(getBaseContext(),"saved",Toast.LENGTH_LONG).show();
        } catch (Exception e) {

            e.printStackTrace();

        }



    }

    /**
     * With write permission held, resumes the action in conn (share, save or open the picker) and
     * returns true. Without it, requests write permission and returns false, and
     * onRequestPermissionsResult calls back here after a grant. Below API 23 the method opens the
     * picker whatever conn holds.
     */
    public boolean isStoragePermissionGranted() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCheck.checkPermission(MainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                if (conn == 1) {
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    sharing();
                }
                if (conn == 2) {
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    saving();
                }
                if(conn==3){

                    Intent i = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, SELECT_PICTURE);
                }
                return true;
            } else {

                // Request code 1 is also used by the open button; onRequestPermissionsResult does
                // not read it, so both go through the same handling by conn.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Intent i = new Intent( Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
            startActivityForResult( i, SELECT_PICTURE );
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission result is checked. A grant opens the photo picker for open
        // (conn 3) and carries on to the share or save action otherwise.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (conn == 3) {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI);
                startActivityForResult(i, SELECT_PICTURE);
            } else
                isStoragePermissionGranted();

        }
        else{
            // Denials are only counted and logged; conn keeps the pending action, and nothing
            // retries it.
            permissionDenials+=1;
            Log.d("jjjddd",""+permissionDenials);
        }
    }

    /**
     * Panels and windows toggled by the thumbnail listeners. pantColorWindow is the same view as
     * pantPanel, and shirtPatternWindow the same as shirtPatternPanel, since each pair looks up
     * one id.
     */
    RelativeLayout shirtWheelLeft, dresslay,shirtWheelRight;
    RelativeLayout shirtPanel, pantPanel, beltPanel, shoePanel, leftWindow, rightWindow,shirtPatternPanel
            ,shirtPatternColorPanel,shirtPatternColorWindow1,shirtPatternColorWindow2,pantColorWindow
    ,shirtPatternWindow,shirtback;
    /**
     * Full-screen cover shown at start and hidden after two seconds.
     */
    RelativeLayout dfront;

    /**
     * Number of denied permission requests, only logged.
     */
    int permissionDenials=0;
    String currentDate = "";
    String currentTime;
    FileOutputStream fOut;
    File files;
    /**
     * Set from connectionDetector each time back is pressed.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector connectionDetector;
    float density;
    AdView mAdView;
    /**
     * Inserts a row into the external images collection under DCIM/Outfit Designs with the given
     * name and MIME type, streams the compressed bitmap into it and returns its URI. On any
     * IOException the half-created row is deleted before the exception is rethrown, so no empty
     * entry is left.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType, String displayName) throws IOException {

        final ContentValues values = new ContentValues();

        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Outfit Designs");

        final ContentResolver resolver = context.getContentResolver();
        Uri uri = null;

        try {
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uri = resolver.insert(contentUri, values);

            // insert returns null when the provider cannot create the row.
            if (uri == null)
                throw new IOException("Failed to create new MediaStore record.");

            // try-with-resources closes the stream before the URI is returned or the error is
            // handled.
            try (final OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null)
                    throw new IOException("Failed to open output stream.");

                // compress returns false when it cannot encode; quality 95 is ignored for PNG.
                if (!bitmap.compress(format, 95, stream))
                    throw new IOException("Failed to save bitmap.");
            }
            return uri;
        } catch (IOException e) {
            if (uri != null)
                resolver.delete(uri, null, null);
            throw e;
        }
    }

    /**
     * Requests an interstitial and shows it as soon as it loads; the result arrives through the
     * callbacks, not from this method.
     */
    public void loadAd() {


        InterstitialAd.load(MainActivity.this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The ad is stored before showInterstitial, which shows it only when the
                        // field is non-null; the full-screen callback is set after show is called.
                        mInterstitialAd = interstitialAd;
                        showInterstitial();
                        // Set the ad callback
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Each dismissal moves adclick one step, 0 to 1 or 1 to 2. The
                                // check for 1 comes first; in the other order a dismissal at 0
                                // would go straight to 2. At 2 fromAdAdapter loads no more ads.
                                if(adclick==1)
                                    adclick=2;
                                if(adclick==0)
                                    adclick=1;
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("dcfdcdc","The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load only clears the reference and shows the error;
                        // fromAdAdapter has already reset the counter, so the next try waits for
                        // another 16 choices.
                        mInterstitialAd = null;

                        String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                                loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(

                                MainActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();

                    }

                }
        );
    }



    /**
     * Chooses the permissions to request: READ_MEDIA_IMAGES from API 33 on, read and write
     * external storage below it.
     */
    public static String[] permissions() {
        Log.d("myTag", "This is my message");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return storage_permissions_33;
        }
        return storage_permissions;

    }
    SeekBar seek,seek2;
    private int mImageWidth;
    private int mImageHeight;

    int seekProgressX, seekProgressY;
    /**
     * Starting zoom for a picked picture; ScaleListener keeps it between 0.1 and 10.
     */
    private float mScaleFactor = .7f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Image alpha applied on every touch; 255 is fully opaque, and nothing here changes it.
     */
    private int mAlpha = 255;


    /**
     * Feeds every event to the four detectors, whose listeners update scale, rotation and focus,
     * then rebuilds the matrix from those fields. Returning true keeps the whole gesture stream
     * coming to this view.
     */
    @Override
    public boolean onTouch(View viewit, MotionEvent event) {
        try {
            // Let the gesture detectors inspect all events.
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            // Half the scaled picture size, that is its centre after scaling, used as rotation
            // pivot and translation offset.
            final float dx = mImageWidth * mScaleFactor / 2f;
            final float dy = mImageHeight * mScaleFactor / 2f;
            // The matrix is rebuilt from identity each time, so the fields alone define the
            // placement. Order matters: scale, rotate about the scaled centre, then move that
            // centre to the focus. Example: 1000 by 800 at scale 0.7 with focus (540, 960) gives
            // dx 350, dy 280 and translation (190, 680).
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);

            mMatrix.postRotate(mRotationDegrees, dx, dy);
            mMatrix.postTranslate(mFocusX - dx, mFocusY - dy);

            ImageView view = (ImageView) viewit;
            view.setImageMatrix(mMatrix);


            // On ImageView the int overload sets the image alpha on a 0 to 255 scale.
            view.setAlpha(mAlpha);
        }catch (Exception e) {}
        return true;
    }

    /**
     * Shared by onActivityResult for the first placement and by onTouch for every later one.
     */
    private Matrix mMatrix = new Matrix();
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
        // Width steps 0 to 8 map to scaleX 0.6, 0.65, 0.7, 0.75, 0.8, 0.85, 0.9, 1.0 and 1.2.
        if(seekBar.equals(seek)) {
            Log.d( "jjj", "" + progress );

            seekProgressX = progress;

            if (progress == 0) {
                shirtback.animate().scaleX(0.6f);
            }
            if (progress == 1) {
                shirtback.animate().scaleX(0.65f);
            }
            if (progress == 2) {
                shirtback.animate().scaleX(0.7f);
            }
            if (progress == 3) {
                shirtback.animate().scaleX(0.75f);
            }
            if (progress == 4) {
                shirtback.animate().scaleX(0.8f);
            }
            if (progress == 5) {
                shirtback.animate().scaleX(0.85f);
            }
            if (progress == 6) {
                shirtback.animate().scaleX(0.9f);
            }
            if (progress == 7) {
                shirtback.animate().scaleX(1f);
            }
            if (progress == 8) {
                shirtback.animate().scaleX(1.2f);
            }
        }
        else
        if(seekBar.equals(seek2)){
            Log.d( "jjj", "" + progress );
            // Height steps 0 to 8 map to scaleY 0.6, 0.65, 0.7, 0.75, 0.8, 0.85, 0.9, 0.95 and
            // 1.0, so the top step is lower than the width bar's 1.2.
            seekProgressY = progress;


            if (progress == 0) {
                shirtback.animate().scaleY(0.6f);

            }
            if (progress == 1) {
                shirtback.animate().scaleY(0.65f);

            }
            if (progress == 2) {
                shirtback.animate().scaleY(0.7f);

            }
            if (progress == 3) {
                shirtback.animate().scaleY(0.75f);

            }
            if (progress == 4) {
                shirtback.animate().scaleY(0.8f);

            }

            if (progress == 5) {

                shirtback.animate().scaleY(0.85f);

            }
            if (progress == 6) {

                shirtback.animate().scaleY(0.9f);

            }
            if (progress == 7) {

                shirtback.animate().scaleY(0.95f);

            }
            if (progress == 8) {

                shirtback.animate().scaleY(1f);

            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    /**
     * Records network availability in isInternetPresent, then runs the normal back handling.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        isInternetPresent = connectionDetector.isNetworkAvailable();
            super.onBackPressed();
        Log.d("rtrr","fedfe");
    }
     private InterstitialAd mInterstitialAd;

    /**
     * Adds each drag delta to the focus point, which onTouch uses as the picture's centre.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            Log.d("bhjbjhb",""+mFocusX);
            return true;
        }
    }
    /**
     * Scales a given layout by a running factor. Each step's change is added, not multiplied: two
     * steps of 1.1 give 1.2 rather than 1.21.
     */
    private class RMySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        RelativeLayout viewMyImage;
        float factor;

        public RMySimpleOnScaleGestureListener(RelativeLayout viewMyImage) {
            this.viewMyImage = viewMyImage;
            factor = 1.0f;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            factor += detector.getScaleFactor() - 1.0f;
            viewMyImage.setScaleX(factor);
            viewMyImage.setScaleY(factor);
            return true;
        }
    }
    /**
     * Consumes shove gestures without changing any field.
     */
    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            return true;
        }
    }
    /**
     * Subtracts each rotation delta from mRotationDegrees, which onTouch applies about the
     * picture's centre.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Zoom multiplies: 0.7 after a 1.5 times pinch becomes 1.05.
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;
    /**
     * Shows the loaded ad, or a toast when none is held.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {


            mInterstitialAd.show(MainActivity.this);
        } else {
            Toast.makeText(MainActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Tints largeIcon2 with palette entry colours into shirtImage and paints the shirt thumbnail
     * in the same entry. The caller has to decode the body mask into largeIcon2 first. The field
     * keeps the tinted copy, and since the mask's alpha survives, tinting it again still works.
     */
    void match2(int colours){
        int picture[] = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        largeIcon2.getPixels(picture, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
        shirtView.setBackgroundColor(Color.parseColor("#" + colors[ colours ]));
        for (int y1 = 0; y1 < largeIcon2.getWidth(); y1++) {
            for (int y2 = 0; y2 < largeIcon2.getHeight(); y2++) {
                int c = largeIcon2.getPixel(y1, y2);
                int r;
                r = Color.argb(0, colorred[ colours ], colorgreen[ colours ], colorblue[ colours ]);
                largeIcon2.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
            }
        }


        shirtImage.setImageBitmap(largeIcon2);
    }

   /**
    * Same tint as match2, applied to largeIcon3 and shown in shirtImage21, with swatch
    * shpatterncol2 painted in the entry. The caller has to load largeIcon3 first, because the
    * first line reads its size.
    */
   void match(int colours){
        int picture3[] = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
        largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
        largeIcon3.getPixels(picture3, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
        shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[ colours]));
        for (int y1 = 0; y1 < largeIcon3.getWidth(); y1++) {
            for (int y2 = 0; y2 < largeIcon3.getHeight(); y2++) {
                int c = largeIcon3.getPixel(y1, y2);
                int r;
                r = Color.argb(0, colorred[colours], colorgreen[colours], colorblue[colours]);
                largeIcon3.setPixel(y1, y2, Color.argb(Color.alpha(c), 0, 0, r));
            }
        }shirtImage21.setImageBitmap(largeIcon3);
    }

}
