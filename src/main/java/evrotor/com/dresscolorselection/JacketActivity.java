/*
 * Lets the user color a layered jacket outfit, resize it, place a photo from the gallery under it,
 * and then save or share a snapshot of the whole layout. onCreate wires the list views, the skin
 * grid, the buttons and the seek bars. adapt takes a position and one of the part codes given to
 * the adapters, recolors a drawable pixel by pixel, and restacks the layers in a fixed z-order. A
 * picked photo goes into img, whose matrix is rebuilt on each touch from scale, rotation and focus
 * fields that the gesture listeners update. Save, share and open each set connection before the
 * permission check, which then acts on that value, and fromAdAdapter counts selections to decide
 * when to load an interstitial.
 */
package evrotor.com.dresscolorselection;

import android.Manifest;
import android.app.ActionBar;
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
import android.widget.GridView;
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
import java.util.Date;

public class JacketActivity extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    ActionBar actionBar;

    ListView shoeSpin, pantSpin, beltSpin, shirtSpin, shirtSpinpattern, shirtSpinpatterncol, shirtSpinpatterncol2, pantSpin2,windowColor,floorColor;
    Button open, reset,upload;
    ImageView img, blazerImage,skin1,skin2,mirror,mirror2;
    float density;
    ImageView shoel1,shoel2,shoer1,shoer2,mshirtnail1, mshirtnail2,mshirtornament, mshirtcolorhand;
    GridView gridSkin;
    ConnectionDetector cd;
    AdView mAdView;
    /**
     * Hex RGB strings with no leading '#'. Every use prepends '#' before Color.parseColor, so
     * "DC143C" becomes "#DC143C".
     */
    String[] colors = {"DC143C", "F59029", "7FFFD4", "FCCC1F", "00FFFF", "DDA0DD", "D8BFD8", "FFD700", "FF0000", "8B0000", "A0522D", "DAA520", "BDB76B", "D2B48C", "C71585", "FF69B4", "FFF0F5", "FFF5EE", "FFFFF0", "FFFFF0", "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6", "9370DB", "8B008B", "483D8B", "7B68EE", "00FA9A", "2F4F4F", "000000", "696969", "A9A9A9", "778899", "000080", "6495ED", "1E90FF", "00BFFF", "87CEFA", "87CEEB", "B0C4DE", "4682B4", "5F9EA0", "40E0D0", "AFEEEE", "7FFFD4", "E97E9B", "EA273B", "272D43", "BC2E46", "768E74", "D23A35", "22924B", "FBC436", "112D3C", "281A39", "29B139", "C29336", "23344B", "6D8868", "2C201A", "173942", "38484C", "6886B9", "ABABBE", "FBFBE7", "FBFC00", "80000C", "BA2427", "3E4767", "ADBEF2", "1A728C", "26315C", "D8617D", "653C24", "C19530", "D4CDE2", "D30049", "254E8F", "4441AC", "ED773B", "C3D1DC", "1B5261", "2141B6", "5A6072", "176649", "C29C7D", "242670", "DB9999", "9589C6", "111014", "1B3990", "97A87A", "4D423E", "819241", "E8E9E8", "683135", "23234E", "EE8028", "B8A8DD", "CB001B", "F2C59B", "760D25", "A17E78", "2193F5", "57D72C", "C86F9C", "FDDF29", "ED4463", "1E0ED7", "F64847", "FAB024", "2EC633", "F79A28", "7242FB", "F14160", "FFFFFF", "000000",};
    /**
     * Red channels, read with the same position as colors. Index 0 is 0xDC, the first two digits
     * of "DC143C".
     */
    int[] colorred = {0xDC, 0xF5, 0x7F, 0xFC, 0x00, 0xDD, 0xD8, 0xFF, 0xFF, 0x8b, 0xA0, 0xDA,
            0xBD, 0xD2, 0xC7, 0xFF, 0xFF, 0xFF, 0xFF, 0xff, 0xE0, 0xF0, 0xF5, 0xda,
            0x93, 0x8B, 0x48, 0x7B, 0x00, 0x2f, 0x00, 0x69, 0xA9, 0x77, 0x00, 0x64, 0x1E, 0x00, 0x87, 0x87,
            0xB0, 0x46, 0x5F, 0x40, 0xAF, 0x7F, 0xE9, 0xEA, 0x27, 0xBC, 0x76, 0xD2, 0x22, 0xFB, 0x11, 0x28, 0x29, 0xC2,
            0x23, 0x6D, 0x2C, 0x17, 0x38, 0x68, 0xAB, 0xFB, 0xFB, 0x80, 0xBA, 0x3E,
            0xAD, 0x1A, 0x26, 0xD8, 0x65, 0xC1, 0xD4, 0xD3, 0x25, 0x44, 0xED, 0xC3,
            0x1B, 0x21, 0x5A, 0x17, 0xC2, 0x24, 0xDB, 0x95, 0x11, 0x1B, 0x97,
            0x4D, 0x81, 0xE8, 0x68, 0x23, 0xEE, 0xB8, 0xCB, 0xF2, 0x76, 0xA1, 0x21,
            0x57, 0xC8, 0xFD, 0xED, 0x1E, 0xF6, 0xFA, 0x2E, 0xF7, 0x72, 0xF1, 0xFF, 0x00};
    /**
     * Green channels, read with the same position as colors. Index 0 is 0x14, the middle digits of
     * "DC143C".
     */
    int[] colorgreen = {0x14, 0x90, 0xff, 0xcc, 0xff, 0xa0, 0xbf, 0xd7, 0x00, 0x00, 0x52, 0xa5,
            0xb7, 0xb4, 0x15, 0x69, 0xf0, 0xf5, 0xff, 0xff, 0xff, 0xff, 0xff, 0x70,
            0x70, 0x00, 0x3d, 0x68, 0xfa, 0x4f, 0x00, 0x69, 0xa9, 0x88, 0x00, 0x95, 0x90, 0xbf, 0xce, 0xce, 0xc4, 0x82,
            0x9e, 0xe0, 0xee, 0xff, 0x7e, 0x27, 0x2d, 0x2e, 0x8e, 0x3a, 0x92, 0xc4, 0x2d, 0x1a, 0xb1, 0x93, 0x34, 0x88,
            0x20, 0x39, 0x48, 0x86, 0xab, 0xfb, 0xfc, 0x00, 0x24, 0x47, 0xbe, 0x72, 0x31, 0x61, 0x3c, 0x95, 0xcd, 0x00,
            0x4e, 0x41, 0x77, 0xd1, 0x52, 0x41, 0x60, 0x66, 0x9c, 0x26, 0x99, 0x89,
            0x10, 0x39, 0xa8, 0x42, 0x92, 0xe9, 0x31, 0x23, 0x80, 0xa8, 0x00, 0xc5,
            0x0d, 0x7e, 0x93, 0xd7, 0x6f, 0xdf, 0x44, 0x0e, 0x48, 0xb0, 0xc6, 0x9a,
            0x42, 0x41, 0xff, 0x00};
    /**
     * Blue channels, read with the same position as colors. Index 0 is 0x3c, the last two digits
     * of "DC143C".
     */
    int[] colorblue = {0x3c, 0x29, 0xd4, 0x1f, 0xff, 0xdd, 0xd8, 0x00, 0x00, 0x00, 0x2d, 0x20,
            0x6b, 0x8c, 0x85, 0xb4, 0xf5, 0xee, 0xf0, 0xf0, 0xff, 0xff, 0xfa, 0xd6,
            0xdb, 0x8b, 0x8b, 0xee, 0x9a, 0x4f, 0x00, 0x69, 0xa9, 0x99, 0x80, 0xed,
            0xff, 0xff, 0xfa, 0xeb, 0xde, 0xb4, 0xa0, 0xd0, 0xee, 0xd4, 0x9b, 0x3b, 0x43, 0x46, 0x74, 0x35, 0x4b, 0x36,
            0x3c, 0x39, 0x39, 0x36, 0x4b, 0x68, 0x1a, 0x42, 0x4c, 0xb9, 0xbe, 0xe7,
            0x00, 0x0c, 0x27, 0x67, 0xf2, 0x8c, 0x5c, 0x7d, 0x24, 0x30, 0xe2, 0x49,
            0x8f, 0xac, 0x3b, 0xdc, 0x61, 0xb6, 0x72, 0x49, 0x7d, 0x70, 0x99, 0xc6,
            0x14, 0x90, 0x7a, 0x3e, 0x41, 0xe8, 0x35, 0x4e, 0x28, 0xdd, 0x1b, 0x9b,
            0x25, 0x78, 0xf5, 0x2c, 0x9c, 0x29, 0x63, 0xd7, 0x47, 0x24, 0x33, 0x28,
            0xfb, 0x60, 0xff, 0x00};


    /**
     * Red channels of the ten skin tones, read by adapt's part 10 with the same position as
     * skincolor.
     */
    int[] colorredskin = { 0xEB, 0xe7, 0xEc, 0xd4, 0x9f, 0xeb, 0xe6, 0x96, 0x73, 0x46};
    int[] colorgreenskin = { 0xC1, 0xb2, 0xB1, 0x88, 0x70, 0xD5, 0xc1, 0x5a, 0x3a, 0x0f};
    int[] colorblueskin = { 0xA5, 0x8e, 0xA7, 0x86, 0x5d, 0xc5, 0xbf, 0x29, 0x1b, 0x09};
    /**
     * Ten skin tones given to the skin grid's adapter, which is created with a count of 10 to
     * match the three *skin channel arrays.
     */
    String[] skincolor = { "EBC1A5", "E7B28E", "ECB1A7", "D48886", "9F705D", "EBD5C5", "E6C1BF","965A29","733A1B","460F09"};
    ImageView shoeImage, pantImage, shirtImage, shirtImage2,shirtImage21,shirtImage22,shirtImage23, beltImage, pantImage2, ShoeImage, shirtImage3, shirtImage4, shirtBackground, beltImageButton, pantColor,shpattern,shpatterncol1,shpatterncol2, belt, pt;
    ImageView[] skintone;
    RelativeLayout dfront,ww,fullLay,ww2,rlBack,shirtback,mshirtlay,rlll,rllr,rlll2, rlrl,rlrr, rwl,rwr, rwll2, rwll3,rwll4,rlll21,dresslay,tielay,rwlr;
    int pantposition;
    int patternposition;
    int pantcolorposition;
    int shirtcolorpos;
    int patterncolorposition,patterncolorposition2;
    int beltpos;
    Bitmap largeIcon,largeIcon2,largeIcon3,largeIconp,largeIconp2,bitmap,bitmap3;
    ImageView back, front;
    private MoveGestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private ShoveGestureDetector mShoveDetector;
    private int mImageWidth, mImageHeight;
    private String selectedImagePath;
    /**
     * Request code for the gallery picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private static final int SELECT_PICTURE = 2;
    /**
     * Transform of the picked photo. It is rebuilt from mScaleFactor, mRotationDegrees and
     * mFocusX/mFocusY on every touch.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Starting photo scale of 0.7. ScaleListener keeps it between 0.1 and 10.
     */
    private float mScaleFactor = .7f;
    private float mRotationDegrees = 0.f;
    /**
     * Point on screen where the photo's center is placed. onCreate starts it at the middle of the
     * display, and MoveListener shifts it.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mAlpha = 255;
    SeekBar seek,seek2;
    int shoepos;
    int skinposition;
    /**
     * Pending action for the permission flow: 1 shares, 2 saves, 3 opens the gallery picker.
     */
    int connection;
    int conn;
    /**
     * Stays 0 until the first photo is loaded. The matrix and gesture detectors are set up only on
     * that first load.
     */
    int trap;
    /**
     * Drawable for each layer, indexed by pos. Single entries keep every lookup on the same image.
     */
    int[] sar = {R.drawable.jacketsh};
    int[] sarh = {R.drawable.jackethan};
    int[] sarbl = {R.drawable.jacketshoe};
    int[] sarbr = {R.drawable.jacketpt};
    int[] sarornament = {R.drawable.jacketorn};
    int[] sarnail = {R.drawable.jackettshirt};

    String file_path;
    File dir;
    /**
     * Storage permissions asked for before API 33.
     */
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Image read permission asked for on API 33 and above.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };

    int file_size;
    File file2;
    File fileim;
    File originalFile;
    int originalFileSize;
    String currentDate = "";
    String currentTime;
    ScaleGestureDetector scdter1;
    Boolean isInternetPresent = false;
    /**
     * Builds the screen: full screen without a title, view lookups, click and selection listeners,
     * banner ad, seek bars, starting colors, and the first mutable jacket bitmap that match2 may
     * recolor later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView. Requesting it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.jacket_layout);
        shirtSpin = findViewById(R.id.shirtSpin);
        shirtSpinpattern = findViewById(R.id.shirtSpinpattern);
        shirtSpinpatterncol = findViewById(R.id.shirtSpinpatterncol);
        shirtSpinpatterncol2 = findViewById(R.id.shirtSpinpatterncol2);
        pantSpin = findViewById(R.id.pantSpin);

        pantSpin2 = findViewById(R.id.pantSpin2);
        gridSkin = findViewById(R.id.skingridview);
        beltSpin = findViewById(R.id.beltSpin);
        shoeSpin = findViewById(R.id.shoeSpin);
        open =  findViewById(R.id.open);
        img =  findViewById(R.id.img);
        blazerImage = findViewById(R.id.mblz);
        belt = findViewById(R.id.belt);
        mshirtornament = findViewById(R.id.mshirtornament);
        seek = findViewById(R.id.seekbar);
        seek2 = findViewById(R.id.seekbar2);
        reset = findViewById(R.id.reset);
        upload = findViewById(R.id.upload);
        // Share goes through the permission check with connection 1. After the permission is
        // granted, isStoragePermissionGranted calls sharing.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 1;
                isStoragePermissionGranted();
            }
        });
        // Save uses connection 2, which makes the same permission check call saving.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 2;
                isStoragePermissionGranted();
            }
        });
        mshirtornament.setBackgroundResource(sarornament[pos]);
        cd = new ConnectionDetector(getApplicationContext());
        // Starts the Mobile Ads SDK. The completion callback does nothing, so loading the banner
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView bottombanneradview = new AdView(this);
        bottombanneradview.setAdSize(AdSize.BANNER);

        bottombanneradview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");


        mAdView = findViewById(R.id.adView);

        // Loads a banner into the adView from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dresslay = findViewById(R.id.dressLay);

        // Pixels per dp, used to turn dp offsets into pixels. At density 2.0, the -20 dp shift
        // below moves ww by -40 px.
        density = getResources().getDisplayMetrics().density;
        ww = findViewById(R.id.ww);
        fullLay = findViewById(R.id.fullLay);

        dfront = findViewById(R.id.ddd);
        rlll = findViewById(R.id.rwll);
        rllr = findViewById(R.id.rwlr);
        rlrl = findViewById(R.id.rwrl);
        rlrr = findViewById(R.id.rwrr);
        rwl = findViewById(R.id.rwl);
        rwr = findViewById(R.id.rwr);
        tielay = findViewById(R.id.tielay);
        rlll2 = findViewById(R.id.rwll2);
        rlll21 = findViewById(R.id.rlll21);
        rwll3 = findViewById(R.id.rwll3);
        rwll4 = findViewById(R.id.rwll4);
        rwlr = findViewById(R.id.rwlr);
        rwll2 = findViewById(R.id.rwll2);

        // All option panels start hidden. Tapping one of the swatch buttons opens a panel.
        rlll.setVisibility(View.INVISIBLE);
        rlll2.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);

        rwl.setVisibility(View.INVISIBLE);
        ww.animate().rotation(-90).translationX(-20 * density);


        // Range 0..8 starting at 4. onProgressChanged maps 4 to scale 0.8, which matches the 0.8
        // scale shirtback gets below.
        seek.setMax(8);
        seek.setProgress(4);

        ww2 = findViewById(R.id.ww2);
        ww2.animate().rotation(-90).translationX(30 * density);
        seek2.setMax(8);
        seek2.setProgress(4);
        rlBack = findViewById(R.id.rlback);
        // dressLay is looked up a second time, so shirtback and dresslay refer to the same view.
        shirtback = findViewById(R.id.dressLay);
        shirtback.animate().scaleX(0.8f).scaleY(0.8f);
        shirtImage = findViewById(R.id.mshirt);
        shirtImage2 = findViewById(R.id.mshirt2);
        shirtImage21 = findViewById(R.id.mshirt21);
        shirtImage22 = findViewById(R.id.mshirt22);
        shirtImage23 = findViewById(R.id.mshirt23);
        mshirtnail1 = findViewById(R.id.mshirtnail1);
        mshirtnail2 = findViewById(R.id.mshirtnail2);
        mshirtcolorhand = findViewById(R.id.mshirtcolorhand);
        shirtImage3 = findViewById(R.id.mshirt3);

        shirtImage4 = findViewById(R.id.mshirt4);
        shirtBackground = findViewById(R.id.shirtImg);
        shpattern = findViewById(R.id.shirtpatternImg);
        shpatterncol1 = findViewById(R.id.shirtpatternColor1);
        shpatterncol2 = findViewById(R.id.shirtpatternColor2);

        pantColor = findViewById(R.id.pantpatternImg);

        beltImageButton = findViewById(R.id.beltimg);
        shoeImage = findViewById(R.id.shoeimg);
        shirtBackground.setBackgroundResource(sar[pos]);
        // Each swatch button shows its own panel, brings it to the front, and hides the other
        // panels. adapt hides them all again once a choice is made.
        shirtBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlll.setVisibility(View.VISIBLE);
                rlll.bringToFront();
                rwl.setVisibility(View.VISIBLE);
                rlll2.setVisibility(View.INVISIBLE);
                rwl.bringToFront();
                rllr.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rlrr.setVisibility(View.INVISIBLE);
                rwr.setVisibility(View.INVISIBLE);
            }
        });
        // The pant swatch also switches the left panel to pantSpin2's list and hides the pattern
        // color lists.
        pantColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rllr.setVisibility(View.VISIBLE);
                rllr.bringToFront();
                rwl.setVisibility(View.VISIBLE);
                rwlr.setVisibility(View.VISIBLE);
                rwll3.setVisibility(View.INVISIBLE);
                rwl.bringToFront();
                rwll4.setVisibility(View.INVISIBLE);
                rwll2.setVisibility(View.INVISIBLE);
                rlll.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rlrr.setVisibility(View.INVISIBLE);
                rwr.setVisibility(View.INVISIBLE);
                pantSpin2.setVisibility(View.VISIBLE);
                pantSpin.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol2.setVisibility(View.INVISIBLE);
            }
        });
        beltImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlrl.setVisibility(View.VISIBLE);
                rlrl.bringToFront();
                rwr.setVisibility(View.VISIBLE);
                rwr.bringToFront();
                rlll.setVisibility(View.INVISIBLE);
                rllr.setVisibility(View.INVISIBLE);
                rlrr.setVisibility(View.INVISIBLE);
                rwl.setVisibility(View.INVISIBLE);
            }
        });
        shoeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlrr.setVisibility(View.VISIBLE);
                rlrr.bringToFront();
                rwr.setVisibility(View.VISIBLE);
                rwr.bringToFront();
                rlll.setVisibility(View.INVISIBLE);
                rllr.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rwl.setVisibility(View.INVISIBLE);
            }
        });
        shirtImage = findViewById(R.id.mshirt);
        shirtImage2 = findViewById(R.id.mshirt2);
        shirtImage.setBackgroundResource(sar[pos]);


        pantImage = findViewById(R.id.pant);
        pantImage2 = findViewById(R.id.pant2);
        // The third argument is the part code that ends up in adapt: 1 jacket, 10 skin, 6 and 7
        // garment layers, 8 shoe layer.
        shirtSpin.setAdapter(new Spinnerjacket(this, colors, 1));

        gridSkin.setAdapter(new skinjacket(this, skincolor, 10));
        pantSpin2.setAdapter(new jacketspinner2(this, colors, 6));
        beltSpin.setAdapter(new jacketspinner2(this, colors, 7));
        shoeSpin.setAdapter(new Spinnerjacket(this, colors, 8));

        // Each selection counts toward the interstitial through fromAdAdapter. The toast shows the
        // running count.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
                Log.d("ffdg", "" + adCount);
                Toast.makeText(getBaseContext(), adCount + "", Toast.LENGTH_SHORT).show();
                shirtImage.bringToFront();
                blazerImage.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rlll21.setVisibility(View.INVISIBLE);
        shirtSpinpattern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset restarts this activity and finishes the current one, so every color, scale and
        // photo returns to its start state.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JacketActivity.this,JacketActivity.class));
                finish();
            }
        });

        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();

                shirtImage.bringToFront();
                belt.bringToFront();
                blazerImage.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // When nothing is selected, the belt view falls back to the drawable at pos.
                belt.setBackgroundResource(sar[pos]);
            }
        });
        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Open asks directly for the version-specific permissions. onRequestPermissionsResult then
        // starts the picker because connection is 3.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 3;
                ActivityCompat.requestPermissions(JacketActivity.this, permissions(), 1);
            }
        });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width2 = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // This local int is the screen's dpi. It hides the float density field for the rest of
        // onCreate.
        int density = Resources.getSystem().getDisplayMetrics().densityDpi;
        Log.d("ss", width2 + "");

        Log.d("ss1", height + "");

        Log.d("ss2", density + "");

        Log.d("ss22", density + "");

        Display display = getWindowManager().getDefaultDisplay();
        // The photo's center starts at the middle of the display, for example (540, 960) on a 1080
        // by 1920 screen.
        mFocusX = (float) display.getWidth() / 2;
        mFocusY = (float) display.getHeight() / 2;
        // Touches on img drive the photo gestures in onTouch.
        img.setOnTouchListener(this);
        img.bringToFront();

        // Starting swatch colors come from colors[2] for the jacket and colors[18] for the pants.
        shirtBackground.setBackgroundColor(Color.parseColor("#" + colors[2]));
        pantColor.setBackgroundColor(Color.parseColor("#" + colors[18]));

        shirtImage.bringToFront();
        // Keeps a mutable copy of the jacket drawable in largeIcon2, so match2 can recolor it
        // before any jacket color is chosen. largeIcon3 receives the sarbl drawable for match.
        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        int[] intArray = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
        largeIcon2.getPixels(intArray, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
        largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbl[pos]);
        seek.setOnSeekBarChangeListener(this);
        seek2.setOnSeekBarChangeListener(this);
        // The tags label the two bars. onProgressChanged tells them apart by comparing the views
        // themselves.
        seek.setTag("1");
        seek2.setTag("2");
        dfront.bringToFront();

        // dfront covers the screen at start and is hidden after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dfront.setVisibility(View.INVISIBLE);
            }
        }, 2000);
        // Base drawables of the overlay layers. adapt later recolors copies of these into the
        // matching image layers.
        shirtImage2.setBackgroundResource(R.drawable.jacketsh);
        shirtImage21.setBackgroundResource(R.drawable.jacketpt);
        shirtImage23.setBackgroundResource(R.drawable.jacketshoe);
        mshirtnail2.setBackgroundResource(R.drawable.jackettshirt);

        mshirtcolorhand.setBackgroundResource(R.drawable.jackethan);

        tielay.setVisibility(View.VISIBLE);

        // bringToFront puts each view above its siblings, so the last call here, mshirtornament,
        // ends up on top.
        shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage21.bringToFront();
        shirtImage23.bringToFront();
        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();

    }
    /**
     * Applies a selection to the outfit. part is the code each adapter was given in onCreate: 1
     * recolors the jacket, 5 sets the pattern, 6 and 7 recolor garment layers, 8 recolors the
     * shoe-related layer, and 10 applies a skin tone. position indexes
     * colors/colorred/colorgreen/colorblue, or the *skin arrays for code 10, so it must be valid
     * in every array it touches. Each drawable array has one entry, so pos must stay 0.
     */
    void adapt(int position, int part) {
        // Every adapt call also counts toward the interstitial through fromAdAdapter.
        Log.d("ffdg", "" + part);
        fromAdAdapter();
        // Skin tone: the hand drawable gets a mutable copy. Each pixel keeps its alpha and takes
        // the skin RGB. Color.argb(0,r,g,b) gives 0x00RRGGBB, and putting that into the blue slot
        // of a second argb ORs it into the low 24 bits.
        if (part == 10) {

            largeIconp = BitmapFactory.decodeResource(getResources(), sarh[pos]);
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
            int[] intArray = new int[largeIconp.getHeight() * largeIconp.getWidth()];
            largeIconp.getPixels(intArray, 0, largeIconp.getWidth(), 0, 0, largeIconp.getWidth(), largeIconp.getHeight());
            for (int i = 0; i < largeIconp.getWidth(); ++i) {
                for (int j = 0; j < largeIconp.getHeight(); ++j) {
                    int color = largeIconp.getPixel(i, j);
                    int redColorValue = Color.argb(0, colorredskin[position], colorgreenskin[position], colorblueskin[position]);
                    largeIconp.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
                }
            }
            mshirtcolorhand.setImageBitmap(largeIconp);
            // The uncolored hand drawable sits behind at 40% opacity, so its shading shows through
            // the flat color.
            shirtImage3.setBackgroundResource(sarh[pos]);
            shirtImage3.animate().alpha(0.4f);
        }
        // Shoe layer: the sarnail drawable is recolored the same way. For position 8, "FF0000", a
        // pixel with alpha 0x80 becomes 0x80FF0000.
        if (part == 8) {
            pantImage.setVisibility(View.VISIBLE);
            pantcolorposition = position;
            largeIconp = BitmapFactory.decodeResource(getResources(), sarnail[pos]);
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
            int[] intArray = new int[largeIconp.getHeight() * largeIconp.getWidth()];
            largeIconp.getPixels(intArray, 0, largeIconp.getWidth(), 0, 0, largeIconp.getWidth(), largeIconp.getHeight());
            for (int i = 0; i < largeIconp.getWidth(); ++i) {
                for (int j = 0; j < largeIconp.getHeight(); ++j) {
                    int color = largeIconp.getPixel(i, j);
                    int redColorValue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIconp.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
                }
            }
            pantcolorposition = position;

            mshirtnail1.setImageBitmap(largeIconp);
            mshirtnail2.setBackgroundResource(sarnail[pos]);
            // The shoe swatch button takes the same color, so the panel button shows the current
            // choice.
            shoeImage.setBackgroundColor(Color.parseColor("#" + colors[pantcolorposition]));
            mshirtnail2.animate().alpha(0.4f);
            mshirtnail2.bringToFront();
        }
        // Jacket color: the swatch is set, largeIcon2 is replaced with a fresh recolored copy of
        // the jacket, and shirtcolorpos records the choice.
        if (part == 1) {
            shirtBackground.setBackgroundColor(Color.parseColor("#" + colors[position]));
            shirtImage.bringToFront();
            shpatterncol1.setVisibility(View.INVISIBLE);
            shpatterncol1.setVisibility(View.INVISIBLE);
            shirtcolorpos = position;

            if (patternposition < 9) {
                largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
            } else {
                largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
            }

            largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
            int[] intArray = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
            largeIcon2.getPixels(intArray, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
            for (int i = 0; i < largeIcon2.getWidth(); ++i) {
                for (int j = 0; j < largeIcon2.getHeight(); ++j) {
                    int color = largeIcon2.getPixel(i, j);
                    int redColorValue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon2.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
                }
            }
            // The flat recolored jacket goes on shirtImage. shirtImage2 keeps the plain drawable
            // at 40% opacity as shading.
            shirtImage.setImageBitmap(largeIcon2);
            if (patternposition < 9) {
                shirtImage2.setBackgroundResource(sar[pos]);
            } else {
                shirtImage2.setBackgroundResource(sar[pos]);
            }

            shirtImage2.animate().alpha(0.4f);
            shirtImage.setVisibility(View.VISIBLE);
            shirtImage.setVisibility(View.VISIBLE);
        }
        // Pattern choice: positions below 9 clear the overlay layers and show the plain jacket.
        // Positions 9 and above show the pattern panel and paint fixed palette colors through
        // match and match2.
        if (part == 5) {
            patternposition = position;

            shirtImage21.setVisibility(View.VISIBLE);
            shpattern.setBackgroundResource(sar[pos]);
            if (patternposition < 9) {
                rlll21.setVisibility(View.INVISIBLE);

                shirtImage21.setImageBitmap(null);
                shirtImage21.setBackgroundResource(0);

                shirtImage2.setImageBitmap(null);
                shirtImage2.setBackgroundResource(0);

                shirtImage22.setBackgroundResource(0);
                shirtImage23.setBackgroundResource(0);
                shirtImage4.setImageBitmap(null);

                shirtImage.setImageBitmap(null);
                shirtImage.setBackgroundResource(sar[pos]);
            } else {
                // For patterns 9 and up the jacket starts as its plain drawable. The branches
                // below then paint largeIcon2 onto shirtImage and largeIcon3 onto shirtImage21.
                shirtImage.setBackgroundResource(sar[pos]);
                shirtImage.setImageBitmap(null);
                rlll21.setVisibility(View.VISIBLE);
                shirtImage21.setImageBitmap(null);
                shirtImage22.setBackgroundResource(0);
                shirtImage23.setBackgroundResource(0);
                shirtImage4.setImageBitmap(null);
                // match2 needs largeIcon2, and match needs largeIcon3, to already hold a decoded
                // bitmap. Each branch loads whichever one it uses first, or keeps the one that
                // onCreate or an earlier selection set.
                if (patternposition == 9) {

                    shirtImage21.setBackgroundResource(0);
                    shirtImage21.setBackgroundResource(0);
                    if (patternposition == 9) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha(0.5f);
                    }
                    // Pattern 9 paints the jacket with colors[17] and the overlay with colors[27].
                    match2(17);
                    match(27);
                }
                if (patternposition == 10) {
                    shirtImage21.setBackgroundResource(0);

                    match(26);
                }
                if (patternposition == 11) {
                    shirtImage21.setBackgroundResource(0);

                    match(7);
                }

                // Pattern 13 reloads both bitmaps first. match(49) paints the overlay from the
                // sarbr drawable. match2(8) paints the jacket with colors[8], "FF0000", whose
                // channel arrays give 0xFF, 0x00, 0x00.
                if (patternposition == 13) {
                    shirtImage21.setBackgroundResource(0);
                    if (patternposition == 13) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbr[pos]);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage22.setBackgroundResource(sarbr[pos]);
                        shirtImage22.animate().alpha(0.5f);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha(0.5f);
                    }
                    match(49);
                    match2(8);
                }
                if (patternposition == 14) {
                    shirtImage21.setBackgroundResource(0);
                    if (patternposition == 14) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage22.setBackgroundResource(sar[pos]);
                        shirtImage22.animate().alpha(0.5f);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha(0.5f);
                    }
                    match(55);
                    match2(17);
                }
                // These eight patterns only repaint the jacket, using colors[17] on a freshly
                // decoded largeIcon2.
                if (patternposition == 15 || patternposition == 16 || patternposition == 19 || patternposition == 20 || patternposition == 21 || patternposition == 22 || patternposition == 23 || patternposition == 24) {
                    shirtImage21.setBackgroundResource(0);
                    if (patternposition == 15 || patternposition == 16 || patternposition == 19 || patternposition == 20 || patternposition == 21 || patternposition == 22 || patternposition == 23 || patternposition == 24) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha(0.5f);
                    }
                    match2(17);
                }
                // Patterns 17 and 18 reuse whatever largeIcon3 and largeIcon2 already hold, from
                // onCreate or an earlier choice, and match copies them before painting.
                if (patternposition == 17) {
                    shirtImage21.setBackgroundResource(0);
                    match(26);
                    match2(17);
                }
                if (patternposition == 18) {
                    shirtImage21.setBackgroundResource(0);
                    match(49);
                    match2(17);
                }
                // shirtImage4 and the first pattern color swatch are shown only for patterns 12,
                // 13, 15 and 17, and hidden for every other pattern of 9 and above.
                shirtImage4.setVisibility(View.INVISIBLE);
                shpatterncol1.setVisibility(View.INVISIBLE);
                if (patternposition == 12 || patternposition == 13 || patternposition == 15 || patternposition == 17) {

                    shirtImage4.setVisibility(View.VISIBLE);
                    shpatterncol1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Overlay color: the sarbr drawable is recolored into shirtImage21, with the same drawable
        // at 50% opacity on shirtImage22 for shading. The belt swatch shows the color.
        if (part == 7) {
            patterncolorposition = position;
            Log.d("bbbdddd", "cdfvfd");
            largeIcon = BitmapFactory.decodeResource(getResources(), sarbr[pos]);
            beltImageButton.setBackgroundColor(Color.parseColor("#" + colors[position]));
            largeIcon = largeIcon.copy(Bitmap.Config.ARGB_8888, true);
            int[] intArray = new int[largeIcon.getHeight() * largeIcon.getWidth()];
            largeIcon.getPixels(intArray, 0, largeIcon.getWidth(), 0, 0, largeIcon.getWidth(), largeIcon.getHeight());
            for (int i = 0; i < largeIcon.getWidth(); ++i) {
                for (int j = 0; j < largeIcon.getHeight(); ++j) {
                    int color = largeIcon.getPixel(i, j);
                    int redColorValue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
                }
            }
            shirtImage22.setBackgroundResource(sarbr[pos]);
            shirtImage22.animate().alpha(0.5f);
            shirtImage21.setImageBitmap(largeIcon);
        }
        // Second garment color: the sarbl drawable is recolored into shirtImage4, the plain
        // drawable goes on shirtImage23 at 50% opacity, and the pant swatch shows the color.
        if (part == 6) {
            Log.d("ssdds", "dcscdscvs");
            patterncolorposition2 = position;
            pantColor.setBackgroundColor(Color.parseColor("#" + colors[position]));
            largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbl[pos]);
            shirtImage23.setBackgroundResource(sarbl[pos]);
            shirtImage23.animate().alpha(0.5f);
            largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
            int[] intArray = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
            largeIcon3.getPixels(intArray, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
            for (int i = 0; i < largeIcon3.getWidth(); ++i) {
                for (int j = 0; j < largeIcon3.getHeight(); ++j) {
                    int color = largeIcon3.getPixel(i, j);
                    int redColorValue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon3.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
                }
            }
            shirtImage4.setImageBitmap(largeIcon3);
        }

        // Whatever the part, the panels close and the layers are restacked in this order. Each
        // bringToFront lifts its view above all earlier ones, so the ornament stays on top.
        rlll.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);

        rwl.setVisibility(View.INVISIBLE);

        shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage21.bringToFront();
        shirtImage22.bringToFront();
        shirtImage4.bringToFront();
        shirtImage23.bringToFront();

        mshirtcolorhand.bringToFront();
        shirtImage3.bringToFront();
        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();
    }


    /**
     * Last progress values of the two seek bars: snos for width, snos2 for height.
     */
    int snos, snos2;

    /**
     * Maps progress 0..8 to a fixed scale on shirtback. The first bar sets scaleX and the second
     * sets scaleY. Steps are 0.05 from 0.6 up to 0.9, then the tables part: progress 7 gives 1.0
     * in width but 0.95 in height, and 8 gives 1.2 in width but 1.0 in height.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.equals(seek)) {
            Log.d("jjj", progress + "");
            snos = progress;
            if (snos == 0) {
                shirtback.animate().scaleX(0.6f);
            }
            if (snos == 1) {
                shirtback.animate().scaleX(0.65f);
            }
            if (snos == 2) {
                shirtback.animate().scaleX(0.7f);
            }
            if (snos == 3) {
                shirtback.animate().scaleX(0.75f);
            }
            if (snos == 4) {
                shirtback.animate().scaleX(0.8f);
            }
            if (snos == 5) {
                shirtback.animate().scaleX(0.85f);
            }
            if (snos == 6) {
                shirtback.animate().scaleX(0.9f);
            }
            if (snos == 7) {
                shirtback.animate().scaleX(1f);
            }
            if (snos == 8) {
                shirtback.animate().scaleX(1.2f);
            }

        }
        if (seekBar.equals(seek2)) {
            Log.d("jjj", progress + "");
            snos2 = progress;
            if (snos2 == 0) {
                shirtback.animate().scaleY(0.6f);
            }
            if (snos2 == 1) {
                shirtback.animate().scaleY(0.65f);
            }
            if (snos2 == 2) {
                shirtback.animate().scaleY(0.7f);
            }
            if (snos2 == 3) {
                shirtback.animate().scaleY(0.75f);
            }
            if (snos2 == 4) {
                shirtback.animate().scaleY(0.8f);
            }
            if (snos2 == 5) {
                shirtback.animate().scaleY(0.85f);
            }
            if (snos2 == 6) {
                shirtback.animate().scaleY(0.9f);
            }
            if (snos2 == 7) {
                shirtback.animate().scaleY(0.95f);
            }
            if (snos2 == 8) {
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
     * Scales a layout by adding each gesture step to a running factor instead of multiplying. From
     * 1.0, a step of 1.1 gives 1.1, and a following step of 0.95 gives 1.05.
     */
    private class RMySimpleOnScaleGestureListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        RelativeLayout viewMyImage;
        float factor;

        public RMySimpleOnScaleGestureListener(RelativeLayout v) {
            viewMyImage = v;
            factor = 1.0f;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            factor = factor + detector.getScaleFactor() - 1;

            viewMyImage.setScaleX(factor);
            viewMyImage.setScaleY(factor);

            return true;
        }

    }

    /**
     * Checks whether the network is available and stores the answer in isInternetPresent before
     * the normal back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {

        isInternetPresent = ConnectionDetector.isNetworkAvailable();

        super.onBackPressed();
        Log.d("rtrr", "fedfe");
    }

    /**
     * Loads the picked photo into img. Results other than RESULT_OK, other request codes, or
     * missing data are ignored, and a stream that cannot be decoded ends with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                if (requestCode == SELECT_PICTURE) {
                    if (data != null) {
                        // Get the Image from data
                        InputStream im = null;
                        try {
                            im = getContentResolver().openInputStream(data.getData());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        Bitmap b = BitmapFactory.decodeStream(im);
                        if (im != null) {
                            try {
                                im.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (b == null) {
                            Toast.makeText(getBaseContext(), "The picture could not be opened", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mImageHeight = b.getHeight();
                        mImageWidth = b.getWidth();
                        // Photos shorter than 2500 px are enlarged by a whole-number factor from
                        // integer division. A height of 800 gives scale 3, so 2400 px. A height of
                        // 1300 gives scale 1, which leaves the size unchanged.
                        if (mImageHeight < 2500) {


                            int scale = 2500 / mImageHeight;
                            Log.d("jhjhjmmm", "" + scale);
                            b = Bitmap.createScaledBitmap(b, mImageWidth * scale, mImageHeight * scale, false);
                            mImageHeight = b.getHeight();
                            mImageWidth = b.getWidth();
                        }
                        Log.d("jhjhjfh", "" + b.getHeight());
                        Log.d("jhjhjfw", "" + b.getWidth());
                        getResources().getDrawable(sar[pos]);
                        // First photo: the image is scaled by mScaleFactor and centered on the
                        // focus point, then the four gesture detectors are created, so onTouch has
                        // something to feed.
                        if (trap == 0) {
                            // With a 1000 px wide image at 0.7, halfWidth is 350. The translation
                            // puts the scaled center at mFocusX.
                            float halfWidth = mImageWidth * mScaleFactor / 2.0f;
                            float halfHeight = mImageHeight * mScaleFactor / 2.0f;

                            mMatrix.postScale(mScaleFactor, mScaleFactor);
                            mMatrix.postTranslate(mFocusX - halfWidth, mFocusY - halfHeight);
                            mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
                            mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());

                            mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
                            mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());

                            img.setImageMatrix(mMatrix);
                            img.setImageBitmap(b);
                            trap = 1;
                            Log.d("jhjhj", "ee");

                            // From here on, the image size fields hold img's view size rather than
                            // the bitmap's, so onTouch centers the photo using the view's
                            // dimensions.
                            mImageHeight = img.getHeight();
                            mImageWidth = img.getWidth();
                            Log.d("jhjhjh", "" + mImageHeight);

                            Log.d("jhjhjw", "" + mImageWidth);

                        } else {
                            Log.d("jhjhj", "kjkj");
                            Toast.makeText(getBaseContext(),"check",Toast.LENGTH_SHORT).show();
                            img.setImageBitmap(b);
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

    int pos;
    FileOutputStream fOut;
    File files;

    /**
     * Counts selections and loads an interstitial once the count goes above 15. The 17th call sees
     * 16, resets the count to 0, loads the ad, and then increments to 1. Once two ads have been
     * dismissed, adclick is 2, neither branch matches, and no further ads load.
     */
    void fromAdAdapter() {
        if (adCount > 15 && adclick == 0) {
            adCount = 0;
            loadAd();
        }
        if (adCount > 15 && adclick == 1) {
            adCount = 0;
            loadAd();
        }
        Log.d("asdsfsds", ""+adCount);
        adCount = adCount + 1;
    }
    /**
     * Saves a snapshot of fullLay in two ways: a PNG entry in MediaStore through saveBitmap, then
     * the same bitmap written as PNG bytes to a ".jpg" name under the external DressColorSelection
     * folder. Failures in the first block are swallowed, and the second block still runs.
     */
    void saving() {


        try {
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DressColorSelection";

            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            dir = new File(file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // "hh" is a 12-hour clock. Two saves twelve hours apart on the same day get the same
            // time part and differ only in the date part.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");

            Date currenttime = Calendar.getInstance().getTime();

            currentTime = simpleDateFormat.format(currenttime);
            // Two single quotes produce a literal apostrophe in SimpleDateFormat, so the year
            // appears as an apostrophe followed by two digits after the weekday, month and day.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, MMM d, ''yy");
            Date currentdat = Calendar.getInstance().getTime();

            currentDate = simpleDateFormat2.format(currentdat);

            files = new File(dir, "imagesave " + currentDate + " " + currentTime + ".jpg");
            saveBitmap(this, bitmap, Bitmap.CompressFormat.PNG, "image/png", currentDate + " " + currentTime);
            Toast.makeText(getApplicationContext(), "saved", Toast.LENGTH_LONG).show();

        } catch (Exception e) {

        }
        try {

            fOut = new FileOutputStream(files);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            synchronized (fOut) {
                fOut.notifyAll();
            }
            Toast.makeText(getBaseContext(), "saved", Toast.LENGTH_LONG).show();


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Writes a PNG snapshot of fullLay to the Dresscolorselectionshared folder and offers it to a
     * chooser. Any failure, including the rethrown write error, ends with a "not shared" toast.
     */
    void sharing() {


        try {
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dresscolorselectionshared";

            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            dir = new File(file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");

            Date currenttime = Calendar.getInstance().getTime();

            currentTime = simpleDateFormat.format(currenttime);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, MMM d, ''yy");
            Date currentdat = Calendar.getInstance().getTime();

            currentDate = simpleDateFormat2.format(currentdat);

            files = new File(dir, "Dresscolorselectionshare " + currentDate + " " + currentTime + ".jpg");
            try {

                fOut = new FileOutputStream(files);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                synchronized (fOut) {
                    fOut.notifyAll();
                }


            } catch (Exception e) {

                e.printStackTrace();
                throw e;
            }

            // FileProvider builds a content URI for the file, and the authority must match a
            // provider declared for it. The read-grant flag lets the receiving app open that URI.
            Uri photoURI = FileProvider.getUriForFile(this, "evrotor.com.dresscolorselection", files);
            Log.d("sdcsd", files.getAbsolutePath());
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, "");
            share.putExtra(Intent.EXTRA_TEXT, "Dress color selection Ideas\nTell about your Ideas\nDownload Dress color selection app...\nhttps://play.google.com/store/apps/details?id=evrotor.com.dresscolorselection");
            share.putExtra(Intent.EXTRA_STREAM, photoURI);

            startActivity(Intent.createChooser(share, "Share Cover Image"));
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "not shared", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On API 23 and above, the WRITE_EXTERNAL_STORAGE grant is checked, and if granted the action
     * in connection runs and true is returned. Otherwise permission is requested and false is
     * returned, and onRequestPermissionsResult calls back here after a grant. Below API 23 the
     * gallery picker is opened.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (connection == 1) {
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    sharing();
                }
                if (connection == 2) {
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    saving();
                }
                if (connection == 3) {
                    Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(in, SELECT_PICTURE);
                }

                return true;
            } else {
                ActivityCompat.requestPermissions(JacketActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(in, SELECT_PICTURE);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of the first requested permission opens the picker for open (connection 3) and
        // carries on to the share or save action otherwise.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (connection == 3) {
                Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(in, SELECT_PICTURE);
            } else
                isStoragePermissionGranted();
        }
    }

    /**
     * Passes the event to the scale detector, and on a move places frame's top-left margin 53 px
     * up and left of the raw touch point. A touch at (300, 400) gives margins 247 and 347.
     */
    void movingact(MotionEvent event, ScaleGestureDetector scaleDetector, RelativeLayout frame) {
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();
            layoutParams.leftMargin = x_cord - 53;
            layoutParams.topMargin = y_cord - 53;
            frame.setLayoutParams(layoutParams);
        }
    }

    /**
     * Runs every event through the four detectors, then rebuilds the matrix: scale, rotate about
     * the scaled center, and translate so that center lands on the focus point. Before the first
     * photo the detectors are null, so the exception is caught and the touch is still consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            // With a 1000 px view at scale 0.7 and mFocusX 540, adjustedFocusX is 350 and the
            // translation in x is 190.
            float scaleWidth = mImageWidth * mScaleFactor;
            float scaleHeight = mImageHeight * mScaleFactor;

            float adjustedFocusX = scaleWidth / 2.0f;
            float adjustedFocusY = scaleHeight / 2.0f;

            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, adjustedFocusX, adjustedFocusY);
            mMatrix.postTranslate(mFocusX - adjustedFocusX, mFocusY - adjustedFocusY);

            ImageView view1 = (ImageView) view;
            view1.setImageMatrix(mMatrix);
            view1.setAlpha(mAlpha);

            return true;
        } catch (Exception e) {

        }
        return true;
    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scale steps multiply. At 9.0, a step of 1.5 would give 13.5, and the clamp brings
            // that back to 10.
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    private class RotateListener
            extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector's rotation delta is subtracted, so the stored angle turns the opposite
            // way to the delta's sign.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveListener
            extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The focus moves by the same pixel delta as the fingers, so the photo follows the
            // drag.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            Log.d("bhjbjhb", "" + mFocusX);
            return true;
        }
    }

    private class ShoveListener
            extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // Shove gestures are consumed without changing any state.
            return true;
        }
    }

    /**
     * Paints a mutable copy of largeIcon3 with colors[c], keeping each pixel's alpha, puts it on
     * shirtImage21, and sets the second pattern swatch to the same color. largeIcon3 must already
     * hold a bitmap. The copy is needed because setPixel works only on a mutable bitmap.
     */
    void match(int c) {
        largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
        int[] intArray = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
        largeIcon3.getPixels(intArray, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
        shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[c]));
        for (int i = 0; i < largeIcon3.getWidth(); ++i) {
            for (int j = 0; j < largeIcon3.getHeight(); ++j) {
                int color = largeIcon3.getPixel(i, j);
                int redColorValue = Color.argb(0, colorred[c], colorgreen[c], colorblue[c]);
                largeIcon3.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
            }
        }
        shirtImage21.setImageBitmap(largeIcon3);
    }

    /**
     * Paints a mutable copy of largeIcon2 with colors[c] in the same way, puts it on shirtImage,
     * and sets the jacket swatch. largeIcon2 is replaced by the painted copy, so repeated calls
     * repaint the previous result, and since only alpha is kept, the outcome is the same.
     */
    void match2(int c) {

        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        int[] intArray = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
        largeIcon2.getPixels(intArray, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
        shirtBackground.setBackgroundColor(Color.parseColor("#" + colors[c]));
        for (int i = 0; i < largeIcon2.getWidth(); ++i) {
            for (int j = 0; j < largeIcon2.getHeight(); ++j) {
                int color = largeIcon2.getPixel(i, j);
                int redColorValue = Color.argb(0, colorred[c], colorgreen[c], colorblue[c]);
                largeIcon2.setPixel(i, j, Color.argb(Color.alpha(color), 0, 0, redColorValue));
            }
        }
        shirtImage.setImageBitmap(largeIcon2);
    }

    /**
     * API 33 and above asks for READ_MEDIA_IMAGES alone. Older versions ask for both external
     * storage permissions.
     */
    public static String [] permissions(){
        String[] p;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            p = storage_permissions_33;
        }else{
            p = storage_permissions;
        }
        return p;
    }

    /**
     * Adds a MediaStore image with the given display name and MIME type under DCIM/Outfit Designs,
     * writes the bitmap at quality 95, and returns its URI. On any IOException the partly written
     * entry is deleted and the exception is rethrown.
     */
    public Uri saveBitmap(@NonNull final Context context, @NonNull final Bitmap bitmap,
                          @NonNull final Bitmap.CompressFormat format, @NonNull final String mimeType,
                          @NonNull final String displayName) throws IOException {
        final String relativeLocation = Environment.DIRECTORY_DCIM + File.separator + "Outfit Designs";

        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

        final ContentResolver resolver = context.getContentResolver();

        Uri uri = null;

        try {
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // insert returns null when no entry can be created. Throwing keeps the caller from
            // writing to a missing URI.
            final Uri newUri = resolver.insert(contentUri, contentValues);
            if (newUri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            } else {
                uri = newUri;
            }

            // try-with-resources closes the stream before the URI is returned, even when compress
            // reports failure.
            try (final OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null) {
                    throw new IOException("Failed to open output stream.");
                }

                if (!bitmap.compress(format, 95, stream)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
            return uri;
        } catch (IOException e) {
            if (uri != null) {
                // Delete any partially completed entries
                resolver.delete(uri, null, null);
            }
            throw e;
        }
    }

    
    /**
     * adCount is the selection counter read and reset by fromAdAdapter.
     */
    int adClick, adCount;
    /**
     * Number of dismissed interstitials, capped at 2. At 2, fromAdAdapter stops loading ads.
     */
    int adclick;

    private InterstitialAd interstitialAd;
    /**
     * Requests an interstitial and shows it as soon as it loads. A load failure clears
     * interstitialAd and shows the error's domain, code and message in a toast.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        showInterstitial();
                        interstitial.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    // Dismissal moves adclick from 0 to 1 or from 1 to 2. The
                                    // checks run in this order, so one dismissal advances it only
                                    // one step, and the spent ad is dropped.
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        if (adclick == 1) {
                                            adclick = 2;
                                        }
                                        if (adclick == 0) {
                                            adclick = 1;
                                        }
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        interstitialAd = null;

                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("dcfdcdc", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(
                                        JacketActivity.this,
                                        "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();

                    }
                });
    }

    /**
     * Shows the loaded ad over this activity. When nothing is loaded, a toast says so.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(JacketActivity.this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

}
