/*
 * Runs an outfit preview screen that stacks shirt, pant, blazer, hand and shoe image layers over a
 * gallery photo, recolours them from a fixed palette, and saves or shares a snapshot of the
 * layout. List choices go to adapt(position, part), keyed by the part codes given to the list
 * adapters. adapt swaps drawables or builds tinted bitmaps, then restacks the layers; indices
 * stored by the type parts are read later by the colour parts. Touches on the photo drive gesture
 * listeners whose shared scale, rotation and focus fields onTouch folds into one matrix. Save,
 * share and open set connection before the storage permission check runs or resumes the action.
 */
package evrotor.com.dresscolorselection;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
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
import android.os.AsyncTask;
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

public class MainActivityBlazer extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Output path state shared by sharing() and saving(): each call rebuilds file_path, dir and
     * files from the current time, and the second write in saving() reuses the files value built
     * in its first block.
     */
    String file_path;
    String currentTime;
    String currentDate = "";

    File dir;
    File files;
    File file2;
    File fileim;
    File originalFile;

    int originalFileSize;
    FileOutputStream fOut;
    ActionBar actionBar;

    ImageView back;

    Bitmap bitmap;
    Bitmap bitmap3;
    int conn;
    ScaleGestureDetector scdter1;

    /**
     * Last progress of seek and seek2, from 0 to 8, stored by onProgressChanged.
     */
    int snos;
    int snos2;

    /**
     * Screen point where onTouch places the centre of the scaled photo. It starts at the display
     * centre in onCreate, and MoveListener adds each drag delta to it.
     */
    private float mFocusX = 0.0f;
    private float mFocusY = 0.0f;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Request code for the gallery picker; onActivityResult handles a result only when it carries
     * this code and RESULT_OK.
     */
    private static final int SELECT_PICTURE = 2;
    private String selectedImagePath;
    private RotateGestureDetector mRotateDetector;
    private ShoveGestureDetector mShoveDetector;
    private MoveGestureDetector mMoveDetector;
    /**
     * Rebuilt from identity on every touch in onTouch. onActivityResult only pre-applies the
     * starting scale and offset for the first photo.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Starting zoom of the photo; ScaleListener multiplies it by each pinch step and keeps it
     * between 0.1 and 10.
     */
    private float mScaleFactor = 0.70f;
    private float mRotationDegrees = 0.f;
    /**
     * Set from the decoded photo, then replaced by img's own view size after the first
     * setImageBitmap, so the centre used in onTouch comes from the view, not the bitmap.
     */
    private int mImageHeight;
    private int mImageWidth;

    private int mAlpha = 255;
    RelativeLayout dresslay;
    /**
     * Action code read by isStoragePermissionGranted and onRequestPermissionsResult: 1 shares, 2
     * saves, 3 opens the gallery picker. It is 0 during onCreate, so the check made there runs
     * none of the three branches when permission is already held.
     */
    int connection;

    AdView mAdView;
    ConnectionDetector connectionDetector;
    ImageView shirtThumb, pantThumb,beltThumb,shoeThumb,img,blazeColor,beltOverlay,beltShadow,ShoeImage;
    ImageView shoel1,shoer1,shoel2,shoer2;

    float density ;
    /**
     * pantposition (next field) is set by part 2 and tells part 8 which pant shape to tint;
     * pantcolorposition records the last part 8 palette index. Both start at 0, the first pant
     * shown.
     */
    int pantcolorposition;
    int pantposition;
    RelativeLayout fullLay,dfront;

    /**
     * Set by part 3 and read by part 9 and the skin buttons to index beltTypes, blzhw and blzhb
     * together; each of the three arrays has six entries.
     */
    int blzposition;

    RelativeLayout shirtPanel,pantPanel,beltPanel,shoePanel,leftPanelGroup,rightPanelGroup;

    RelativeLayout shirtback,seekLayoutX,seekLayoutY;
    /**
     * Palette of hex RGB strings without the leading '#', which callers add before
     * Color.parseColor. The palette position from parts 1, 8 and 9 indexes it. Some entries
     * repeat, such as FFFFF0 at 18 and 19, so two rows can give the same colour.
     */
    String[] colors = {"DC143C", "F59029", "7FFFD4", "FCCC1F","00FFFF", "DDA0DD", "D8BFD8", "FFD700", "FF0000", "8B0000", "A0522D", "DAA520","BDB76B", "D2B48C", "C71585", "FF69B4", "FFF0F5", "FFF5EE", "FFFFF0","FFFFF0", "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6", "9370DB", "8B008B","483D8B", "7B68EE", "00FA9A", "2F4F4F", "000000", "696969", "A9A9A9","778899", "000080", "6495ED", "1E90FF", "00BFFF", "87CEFA", "87CEEB","B0C4DE", "4682B4", "5F9EA0", "40E0D0", "AFEEEE", "7FFFD4", "E97E9B","EA273B", "272D43", "BC2E46", "768E74", "D23A35", "22924B", "FBC436","112D3C", "281A39", "29B139", "C29336", "23344B", "6D8868", "2C201A","173942", "38484C", "6886B9", "ABABBE", "FBFBE7", "FBFC00", "80000C","BA2427", "3E4767", "ADBEF2", "1A728C", "26315C", "D8617D", "653C24","C19530", "D4CDE2", "D30049", "254E8F", "4441AC", "ED773B", "C3D1DC","1B5261", "2141B6", "5A6072", "176649", "C29C7D", "242670", "DB9999","9589C6", "111014", "1B3990", "97A87A", "4D423E", "819241", "E8E9E8","683135", "23234E", "EE8028", "B8A8DD", "CB001B", "F2C59B", "760D25","A17E78", "2193F5", "57D72C", "C86F9C", "FDDF29", "ED4463", "1E0ED7","F64847", "FAB024", "2EC633", "F79A28", "7242FB", "F14160", "FFFFFF", "000000"};

    /**
     * Decimal red channel for the same palette index as colors; index 0 is 220 from DC143C.
     * Tinting reads this array and the next two at one index, so the position must be in range for
     * all three.
     */
    int[] colorred = {220, 245, 127, 252,0, 221, 216, 255, 255, 139, 160, 218,189, 210, 199, 255, 255, 255, 255, 255,224, 240, 245, 218, 147, 139, 72, 123,0, 47, 0, 105, 169,119, 0, 100, 30, 0, 135, 135,176, 70, 95, 64, 175, 127,233, 234, 39, 188, 118, 210,34, 251, 17, 40, 41, 194,35, 109, 44, 23, 56, 104,171, 251, 251, 128, 186, 62,173, 26, 38, 216, 101, 193,212, 211, 37, 68, 237, 195,27, 33, 90, 23, 194, 36,219, 149, 17, 27, 151, 77,129, 232, 104, 35, 238, 184,203, 242, 118, 161, 33, 87,200, 253, 237, 30, 246, 250,46, 247, 114, 241, 255, 0};
    /**
     * Green channel at the same indices; index 0 is 20, the 14 in DC143C.
     */
    int[] colorgreen = {20, 144, 255, 204,255, 160, 191, 215, 0, 0, 82, 165,183, 180, 21, 105, 240, 245, 255, 255,255, 255, 255, 112, 112, 0, 61,104, 250, 79, 0, 105, 169,136, 0, 149, 144, 191, 206,206, 196, 130, 158, 224, 238,255, 126, 39, 45, 46, 142,58, 146, 196, 45, 26, 177,147, 52, 136, 32, 57, 72,134, 171, 251, 252, 0, 36,71, 190, 114, 49, 97, 60,149, 205, 0, 78, 65, 119,209, 82, 65, 96, 102, 156,38, 153, 137, 16, 57, 168,66, 146, 233, 49, 35, 128,168, 0, 197, 13, 126, 147,215, 111, 223, 68, 14, 72,176, 198, 154, 66, 65, 255, 0};
    /**
     * Blue channel at the same indices; index 0 is 60, the 3C in DC143C.
     */
    int[] colorblue = {60, 41, 212, 31,255, 221, 216, 0, 0, 0, 45, 32,107, 140, 133, 180, 245, 238, 240, 240,255, 255, 250, 214, 219, 139, 139, 238,154, 79, 0, 105, 169,153, 128, 237, 255, 255, 250,235, 222, 180, 160, 208, 238,212, 155, 59, 67, 70, 116,53, 75, 54, 60, 57, 57,54, 75, 104, 26, 66, 76,185, 190, 231, 0, 12, 39,103, 242, 140, 92, 125, 36,48, 226, 73, 143, 172, 59,220, 97, 182, 114, 73, 125,112, 153, 198, 20, 144, 122,62, 65, 232, 53, 78, 40,221, 27, 155, 37, 120, 245,44, 156, 41, 99, 215, 71,36, 51, 40, 251, 96, 255,0};

    /**
     * 0 until the first photo is shown. That first load sets the matrix and creates the gesture
     * detectors, and it sets this to 1 so later loads only replace the bitmap.
     */
    int trap;
    /**
     * Returned by permissions() below API 33, for the open button's request.
     */
    public static String[] storage_permissions =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };

    /**
     * Returned by permissions() from API 33 (TIRAMISU) on, where gallery image access is granted
     * through READ_MEDIA_IMAGES.
     */
    public static String[] storage_permissions_33 =
            {
                    Manifest.permission.READ_MEDIA_IMAGES,
            };

    /**
     * Pant drawables in list order; the shoe offsets in adapt(part 2) are keyed to these
     * positions, so reordering this array moves the shoes for the wrong pant.
     */
    int pantTypes[] = {R.drawable.pant1,R.drawable.pant28,R.drawable.pant29, R.drawable.pant7, R.drawable.pant16,R.drawable.pant4,R.drawable.pant5,R.drawable.pant21, R.drawable.pant2,R.drawable.pant9, R.drawable.pant10, R.drawable.pant11,R.drawable.pant12,R.drawable.pant3,R.drawable.pant18};
    /**
     * Blazer drawables for part 3 and part 9 and the beltSpin list. The same index picks the hand
     * drawable in blzhw or blzhb, so these three arrays must keep one order.
     */
    int beltTypes[] = {R.drawable.blz3,R.drawable.blz5,R.drawable.blz9, R.drawable.blz6,R.drawable.blz22,R.drawable.blz4};

    /**
     * Hand layer drawables for skinposition 1 (this array) and 2 (blzhb), both indexed by
     * blzposition.
     */
    int blzhw[] = {R.drawable.bhw1,R.drawable.bhw3,R.drawable.bhw4, R.drawable.bhw6,R.drawable.bhw5,R.drawable.bhw2};
    int blzhb[] = {R.drawable.bhb1,R.drawable.bhb3,R.drawable.bhb4, R.drawable.bhb6,R.drawable.bhb5,R.drawable.bhb2};


    /**
     * Left and right shoe drawables are paired by index. shoeSpin lists only the right set, and
     * its position picks from both, so the two arrays need equal length; they have 19 entries
     * each.
     */
    int shoeleftTypes[] = {R.drawable.sl1,R.drawable.sl2,R.drawable.sl3,R.drawable.sl4, R.drawable.sl6,R.drawable.sl7,R.drawable.sl8,R.drawable.sl9,R.drawable.sl10, R.drawable.sl12,R.drawable.sl13,R.drawable.sl15,R.drawable.sl16, R.drawable.sl17,R.drawable.sl18,R.drawable.sl19,R.drawable.sl20, R.drawable.sl22,R.drawable.sl23};
    int shoeRightTypes[] = {R.drawable.sr1,R.drawable.sr2,R.drawable.sr3,R.drawable.sr4, R.drawable.sr6,R.drawable.sr7,R.drawable.sr8,R.drawable.sr9,R.drawable.sr10, R.drawable.sr12,R.drawable.sr13,R.drawable.sr15,R.drawable.sr16, R.drawable.sr17,R.drawable.sr18,R.drawable.sr19,R.drawable.sr20,R.drawable.sr22, R.drawable.sr23};
    /**
     * shirtSpinpattern lists these, but parts 5 and 1 draw the shirtTypesinner entry at the same
     * index, so the two arrays (9 entries each) must stay aligned.
     */
    int shirtTypes[] = {R.drawable.sh1,R.drawable.sh21,R.drawable.sh41,R.drawable.sh43, R.drawable.sh44,R.drawable.sh45,R.drawable.sh46,R.drawable.sh19, R.drawable.sh47};
    int shirtTypesinner[] = {R.drawable.sh1a,R.drawable.sh21a,R.drawable.sh41a,R.drawable.sh43a, R.drawable.sh44a,R.drawable.sh45a,R.drawable.sh46a,R.drawable.sh19a, R.drawable.sh47a};

    ListView shirtSpin,pantSpin,pantSpin2,beltSpin,shoeSpin,windowColor,blazeColorSpin,shirtSpinpattern,floorColor;
    Button open,reset,upload;
    ImageView mblzhand,shirtImage,shirtImage2,pantImage,pantImage2,beltImage,pantColor,skin1,skin2,shirtpatternImg,mirror,mirror2,front;
    SeekBar seek,seek2;
    RelativeLayout rlBack;
    Bitmap largeIcon,largeIcon2,largeIconpbl;
    /**
     * Set by part 5. Part 1 tints shirtTypesinner at this index, so a colour goes onto the last
     * chosen pattern, or onto pattern 0 if none has been chosen.
     */
    int patternposition;


    int file_size;
    Boolean isInternetPresent = false;
    /**
     * Set to 1 in onCreate and to 1 or 2 by the skin buttons; adapt redraws the hand layer only
     * for these two values.
     */
    int skinposition;

    InterstitialAd interAd;
    int adClick;

    /**
     * Selections counted by fromAdAdapter since the last interstitial load.
     */
    int adCount;
    /**
     * Dismissed interstitial count: 0 at start, 1 after the first dismissal, 2 after the second.
     * fromAdAdapter loads only while it is 0 or 1.
     */
    int adclick;
    /**
     * The loaded interstitial, set in onAdLoaded and set back to null after it is dismissed or
     * fails to show.
     */
    private InterstitialAd interstitialAd;


    /**
     * Binds views, wires the panel toggles, adapters and listeners, and loads the banner. It then
     * queues the default tints and hides the dfront cover after two seconds. Views must be bound
     * before the listeners and DefaultTintTask that use them.
     */
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws
        // AndroidRuntimeException if it comes later.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_blaze);
        shirtSpinpattern = (ListView) this.findViewById(R.id.shirtSpinpattern);
        shirtSpin = (ListView) this.findViewById(R.id.shirtSpin);
        pantSpin = (ListView) this.findViewById(R.id.pantSpin);
        pantSpin2 = (ListView) this.findViewById(R.id.pantSpin2);

        skin1 = findViewById(R.id.skin1) ;

        skin2 = findViewById(R.id.skin2) ;


        beltSpin = (ListView) this.findViewById(R.id.beltSpin);
        blazeColorSpin = (ListView) this.findViewById(R.id.beltSpin2);
        shoeSpin = (ListView) this.findViewById(R.id.shoeSpin);
        open = (Button) this.findViewById(R.id.open);
        img = (ImageView) this.findViewById(R.id.img);
        beltOverlay = (ImageView) this.findViewById(R.id.mblz);
        beltShadow = (ImageView) this.findViewById(R.id.mblz2);
        mblzhand = (ImageView) this.findViewById(R.id.mblzhand);
        shirtpatternImg = (ImageView) this.findViewById(R.id.shirtpatternImg);
        blazeColor = (ImageView) this.findViewById(R.id.blazeColor);
        seek = (SeekBar) this.findViewById(R.id.seekbar);
        seek2 = (SeekBar) this.findViewById(R.id.seekbar2);
        reset = findViewById(R.id.reset);
        upload = findViewById(R.id.upload);
        // The upload button shares: connection 1 makes the permission check run sharing().
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 1;
                isStoragePermissionGranted();
            }
        });
        // Save uses connection 2, which makes the permission check run saving().
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 2;
                isStoragePermissionGranted();
            }
        });
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Initialisation runs asynchronously and its callback does nothing; the banner request
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dresslay = (RelativeLayout) this.findViewById(R.id.dressLay);
        // Converts dp to pixels for the shoe offsets and the seek bar shifts. On a density 2
        // screen, 17 dp becomes 34 px.
        density = this.getResources().getDisplayMetrics().density;
        seekLayoutX = (RelativeLayout)this.findViewById(R.id.ww);
        fullLay = (RelativeLayout)this.findViewById(R.id.fullLay);
        dfront = findViewById(R.id.ddd);
        shirtPanel = findViewById(R.id.rwll);
        pantPanel = findViewById(R.id.rwlr);
        beltPanel = findViewById(R.id.rwrl);
        shoePanel = findViewById(R.id.rwrr);
        leftPanelGroup = findViewById(R.id.rwl);
        rightPanelGroup = findViewById(R.id.rwr);
        // All four option panels and the left group start hidden; the thumbnail click handlers
        // below reveal one panel at a time.
        shirtPanel.setVisibility(View.INVISIBLE);
        pantPanel.setVisibility(View.INVISIBLE);
        beltPanel.setVisibility(View.INVISIBLE);
        shoePanel.setVisibility(View.INVISIBLE);

        leftPanelGroup.setVisibility(View.INVISIBLE);


        // Turns the horizontal-scale seek bar's container upright and shifts it 20 dp left, which
        // is 40 px at density 2. The second container below shifts 30 dp right.
        seekLayoutX.animate().rotation(-90f).translationX(20*(-density));
        // Nine steps, 0 to 8, that onProgressChanged maps to a scale. Starting at 4 matches the
        // 0.8 applied to shirtback just below.
        seek.setMax(8);
        seek.setProgress(4);
        seekLayoutY = findViewById(R.id.ww2);

        seekLayoutY.animate().rotation(-90f).translationX(30*(density));
        seek2.setMax(8);
        seek2.setProgress(4);
        rlBack = findViewById(R.id.rlback);

        shirtback = findViewById(R.id.dressLay);
        // shirtback is the same dressLay view as dresslay. It starts at 0.8 on both axes, the
        // value both seek bars give at progress 4.
        shirtback.animate().scaleX(0.8f);
        shirtback.animate().scaleY(0.8f);
        shirtImage = findViewById(R.id.mshirt);
        shirtImage2 = findViewById(R.id.mshirt2);

        shirtThumb = findViewById (R.id.shirtImg);
        pantThumb = findViewById (R.id.pantImg);
        beltThumb = findViewById (R.id.beltImg);
        shoeThumb = findViewById (R.id.shoeimg);
        pantColor = findViewById (R.id.pantpatternImg);
        // The thumbnails start on the first pant and shoe, the same items drawn on the figure
        // further down.
        pantThumb.setBackgroundResource(pantTypes[0]);
        shoeThumb.setBackgroundResource(shoeleftTypes[0]);




        // Each thumbnail click shows its own panel and side group and hides the other three panels
        // and the opposite group, so only one list is on screen at a time.
        shirtThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shirtPanel.setVisibility(View.VISIBLE);
                shirtPanel.bringToFront();

                leftPanelGroup.setVisibility(View.VISIBLE);
                leftPanelGroup.bringToFront();
                pantPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);

                rightPanelGroup.setVisibility(View.INVISIBLE);
                shirtSpin.setVisibility(View.VISIBLE);
                shirtSpin.bringToFront();


            }
        });

        // pantThumb and pantColor share pantPanel. This one shows the pant type list and hides the
        // colour list; pantColor does the reverse.
        pantThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pantPanel.setVisibility(View.VISIBLE);
                pantPanel.bringToFront();

                leftPanelGroup.setVisibility(View.VISIBLE);
                leftPanelGroup.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);

                rightPanelGroup.setVisibility(View.INVISIBLE);
                pantSpin2.setVisibility(View.INVISIBLE);
                pantSpin.setVisibility(View.VISIBLE);


            }
        });

        pantColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pantPanel.setVisibility(View.VISIBLE);
                pantPanel.bringToFront();

                leftPanelGroup.setVisibility(View.VISIBLE);
                leftPanelGroup.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);

                rightPanelGroup.setVisibility(View.INVISIBLE);
                pantSpin2.setVisibility(View.VISIBLE);

                pantSpin.setVisibility(View.INVISIBLE);


            }
        });

        // The skin buttons record skinposition and redraw the hand for the current blazer index.
        // Parts 3 and 9 of adapt read skinposition again to choose between blzhw and blzhb.
        skin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skinposition = 1;
                mblzhand.setBackgroundResource(blzhw[blzposition]);
            }
        });

        skin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skinposition = 2;
                mblzhand.setBackgroundResource(blzhb[blzposition]);
            }
        });


        shirtpatternImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shirtPanel.setVisibility(View.VISIBLE);
                shirtPanel.bringToFront();

                leftPanelGroup.setVisibility(View.VISIBLE);
                leftPanelGroup.bringToFront();
                pantPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);

                rightPanelGroup.setVisibility(View.INVISIBLE);
                shirtSpinpattern.setVisibility(View.VISIBLE);
                shirtSpinpattern.bringToFront();


            }
        });




        // blazeColor and beltThumb both open beltPanel; this one brings forward the blazer colour
        // list, beltThumb the blazer type list.
        blazeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beltPanel.setVisibility(View.VISIBLE);
                beltPanel.bringToFront();

                rightPanelGroup.setVisibility(View.VISIBLE);
                rightPanelGroup.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                pantPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);

                leftPanelGroup.setVisibility(View.INVISIBLE);
                blazeColorSpin.setVisibility(View.VISIBLE);
                blazeColorSpin.bringToFront();


            }
        });



        beltThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beltPanel.setVisibility(View.VISIBLE);
                beltPanel.bringToFront();

                rightPanelGroup.setVisibility(View.VISIBLE);
                rightPanelGroup.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                pantPanel.setVisibility(View.INVISIBLE);
                shoePanel.setVisibility(View.INVISIBLE);


                beltSpin.setVisibility(View.VISIBLE);
                beltSpin.bringToFront();
                leftPanelGroup.setVisibility(View.INVISIBLE);


            }
        });



        // Only the panel and group change here; shoeSpin's own visibility is left as it is.
        shoeThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoePanel.setVisibility(View.VISIBLE);
                shoePanel.bringToFront();

                rightPanelGroup.setVisibility(View.VISIBLE);
                rightPanelGroup.bringToFront();
                shirtPanel.setVisibility(View.INVISIBLE);
                pantPanel.setVisibility(View.INVISIBLE);
                beltPanel.setVisibility(View.INVISIBLE);
                leftPanelGroup.setVisibility(View.INVISIBLE);


            }
        });



        shoel1 = findViewById(R.id.sl1);
        shoer1 = findViewById(R.id.sr1);
        shirtImage = findViewById(R.id.mshirt);
        pantImage = findViewById(R.id.pant);
        pantImage2 = findViewById(R.id.pant2);
        // The last number passed to each adapter is the part code that adapt() receives when an
        // item in that list is chosen.
        pantSpin.setAdapter(new MySpinnerAdapterBlaze(this,pantTypes,2));
        pantSpin2.setAdapter(new myspinnercolor3blaze(this,colors,8));
        blazeColorSpin.setAdapter(new myspinnercolor3blaze(this,colors,9));
        shirtSpin.setAdapter(new myspinnercolor3blaze(this,colors,1));
        shirtSpinpattern.setAdapter(new MySpinnerAdapterBlaze(this,shirtTypes,5));
        beltSpin.setAdapter(new MySpinnerAdapterBlaze(this,beltTypes,3));
        shoeSpin.setAdapter(new MySpinnerAdapterBlaze(this,shoeRightTypes,4));
        // A ListView calls onItemSelected only when its selection changes, such as through
        // keyboard or focus navigation, not on a touch tap. This handler counts toward ads, shows
        // adCount in a toast and restacks the layers.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long ident) {
                fromAdAdapter();
                Log.d("ffdg",""+adCount);
                Toast.makeText(getBaseContext(),""+adCount, Toast.LENGTH_SHORT).show();
                shirtImage.bringToFront();
                beltOverlay.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                shirtImage.setBackgroundResource(R.drawable.sh1a);
            }
        });
        // Starts a fresh copy of this activity and finishes this one. Every choice, the loaded
        // photo and the ad counters go back to their field defaults.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MainActivityBlazer.this, MainActivityBlazer.class);
                startActivity(mIntent);
                finish();
            }

        });
        // One position indexes both shoe arrays, so this needs the same 19-entry pairing that
        // adapt part 4 relies on.
        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                fromAdAdapter();
                shoel1.setBackgroundResource(shoeleftTypes[position]);
                shoer1.setBackgroundResource(shoeRightTypes[position]);
                shirtImage.bringToFront();
                beltOverlay.bringToFront();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                shirtImage.setBackgroundResource(R.drawable.sh1);
            }
        });
        // Unlike adapt part 3, this leaves blzposition, the blazer thumbnail and the hand layer
        // unchanged.
        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                fromAdAdapter();
                beltOverlay.setBackgroundResource(beltTypes[position]);
                beltOverlay.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        pantSpin.setAdapter(new MySpinnerAdapterBlaze(this, pantTypes, 2));
        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                fromAdAdapter();
                pantImage.setBackgroundResource(pantTypes[position]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                pantImage.setBackgroundResource(R.drawable.pant1);
            }
        });
        // Sets connection 3 and requests permissions() directly. Android reports
        // PERMISSION_GRANTED at once when the permission is already held, so
        // onRequestPermissionsResult still opens the picker.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 3;
                ActivityCompat.requestPermissions(MainActivityBlazer.this, permissions(), 1);

            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Resources.getSystem() gives the whole display's metrics; these values are only logged.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        Log.d("ss",""+width);
        Log.d("ss1",""+height);
        Log.d("ss2",""+dpi);
        Log.d("ss22",""+dpi);
        // The photo's first focus is the display centre; a 1080 by 2340 display gives (540, 1170).
        Display display = getWindowManager().getDefaultDisplay();
        mFocusX = display.getWidth() / 2.0f;
        mFocusY = display.getHeight() / 2.0f;
        // Only img feeds onTouch. Until a photo is loaded the detectors are null, so onTouch's
        // first call throws inside its try block and the method just returns true.
        img.setOnTouchListener(this);
        img.bringToFront();
        seek.setOnSeekBarChangeListener(this);
        seek2.setOnSeekBarChangeListener(this);
        seek.setTag("1");
        seek2.setTag("2");
        shirtImage.setBackgroundResource(shirtTypesinner[0]);
        pantImage.setBackgroundResource(pantTypes[0]);
        shoel1.setBackgroundResource(shoeleftTypes[0]);
        shoer1.setBackgroundResource(shoeRightTypes[0]);
        // The shirt swatch shows palette 20, the index DefaultTintTask uses for the shirt.
        shirtThumb.setBackgroundColor(Color.parseColor("#"+colors[20]));
        // The task's background step returns at once, and all its tinting runs in onPostExecute on
        // the main thread after onCreate returns.
        new DefaultTintTask().execute("dddd");
        shirtImage2.setBackgroundResource(R.drawable.sh1a);
        // shirtImage2 is a half-alpha plain shirt over the tinted one, so fabric shading shows
        // through the flat colour.
        shirtImage2.animate().alpha(0.5f);


        // Clears the blazer layers; DefaultTintTask, which runs after onCreate, fills them with
        // blazer 0 in palette 26.
        beltOverlay.setBackgroundResource(0);
        beltShadow.setImageBitmap(null);
        skinposition = 1;
        mblzhand.setBackgroundResource(blzhw[0]);
        // With connection still 0, this does something only if permission is missing, which starts
        // a request, or below API 23, where it opens the gallery picker at once.
        isStoragePermissionGranted();
        dfront.bringToFront();
        // The Handler is made on the main thread, so the runnable hides the dfront cover on that
        // thread about 2000 ms after it was brought to the front.
        Handler h = new Handler();
        int delay = 2000; //milliseconds
        h.postDelayed(new Runnable() {
            public void run() {
                dfront.setVisibility(View.INVISIBLE);

            }
        }, delay);
        // Raised last, so the blazer overlay and then its shadow sit above the shirt and pant
        // layers.
        beltOverlay.bringToFront();
        beltShadow.bringToFront();

    }

    // part: 1 shirt colour, 2 pant type, 3 blazer type, 4 shoes, 5 shirt pattern, 8 pant colour, 9 blazer colour
    void adapt(int position,int part) {

        // Every call counts toward the interstitial, whatever the part. After the branch for the
        // part, the panels are hidden and the layer order is reset; an unknown part code does only
        // that.
        Log.d("ffdg",""+adCount);

        fromAdAdapter();
        // Blazer colour: tints the blazer chosen by part 3 (blzposition, 0 until part 3 runs) and
        // puts the plain drawable at half alpha above it as shading.
        if (part == 9) {
            blazeColor.setBackgroundColor(Color.parseColor("#" + colors[position]));

            beltShadow.setVisibility(View.VISIBLE);

            // decodeResource gives an immutable bitmap. copy(ARGB_8888, true) makes a mutable one,
            // and setPixel on the original would throw IllegalStateException.
            Bitmap largeIcon3 = BitmapFactory.decodeResource(getResources(), beltTypes[blzposition]);
            largeIconpbl = largeIcon3;

            largeIconpbl = largeIconpbl.copy(Bitmap.Config.ARGB_8888, true);


            int[] allpixels = new int[largeIconpbl.getHeight() * largeIconpbl.getWidth()];
            largeIconpbl.getPixels(allpixels, 0, largeIconpbl.getWidth(), 0, 0, largeIconpbl.getWidth(), largeIconpbl.getHeight());
            // Color.argb shifts alpha, red and green into place and ORs the last argument in
            // unmasked. Passing 0, 0 and a packed RGB therefore gives the source alpha over the
            // palette colour: palette 0 with a pixel of alpha 0x80 gives 0x80DC143C. Transparent
            // pixels stay transparent, so only the garment shape is coloured.
            for (int ix = 0; ix < largeIconpbl.getWidth(); ix++) {
                for (int iy = 0; iy < largeIconpbl.getHeight(); iy++) {
                    int pixel = largeIconpbl.getPixel(ix, iy);
                    int redc = colorred[position];
                    int greenc = colorgreen[position];
                    int bluec = colorblue[position];

                    // This local int hides the colors string array inside the loop; after the
                    // loop, colors again means the array.
                    int colors = Color.argb(0, redc, greenc, bluec);
                    largeIconpbl.setPixel(ix, iy, Color.argb(Color.alpha(pixel), 0, 0, colors));




                }
            }
            // The tinted bitmap becomes the overlay's image. The background is cleared so the
            // plain drawable set by part 3 does not show beneath it.
            beltOverlay.setImageBitmap(largeIconpbl);
            beltOverlay.setBackgroundResource(0);

            beltShadow.setVisibility(View.VISIBLE);
            // The shadow layer draws the plain blazer at alpha 0.5 above the tint, giving the flat
            // colour its folds and edges.
            beltShadow.setBackgroundResource(beltTypes[blzposition]);
            beltShadow.animate().alpha(0.5f);
            beltShadow.bringToFront();
        // The hand is redrawn so it matches the tinted blazer's index and the current skin.
        if(skinposition==1){mblzhand.setBackgroundResource(blzhw[blzposition]);}
        if(skinposition==2){mblzhand.setBackgroundResource(blzhb[blzposition]);}



        }
        // Pant colour: tints the pant chosen by part 2 (pantposition), then sets the plain shape
        // at alpha 0.4 above it for shading.
        if (part == 8) {
            // Part 2 hides pantImage and shows the plain pant at full alpha; this shows the tinted
            // layer again and lowers the plain one to 0.4 further down.
            pantImage.setVisibility(View.VISIBLE);
            this.pantcolorposition = position;
            Bitmap largeIcon3 = BitmapFactory.decodeResource(getResources(), pantTypes[pantposition]);



            largeIconpbl = largeIcon3;

            largeIconpbl = largeIconpbl.copy(Bitmap.Config.ARGB_8888, true);


            int[] allpixels = new int[largeIconpbl.getHeight() * largeIconpbl.getWidth()];
            largeIconpbl.getPixels(allpixels, 0, largeIconpbl.getWidth(), 0, 0, largeIconpbl.getWidth(), largeIconpbl.getHeight());
            for (int ix = 0; ix < largeIconpbl.getWidth(); ix++) {
                for (int iy = 0; iy < largeIconpbl.getHeight(); iy++) {
                    int pixel = largeIconpbl.getPixel(ix, iy);
                    int redc = colorred[position];
                    int greenc = colorgreen[position];
                    int bluec = colorblue[position];

                    int colors = Color.argb(0, redc, greenc, bluec);
                    largeIconpbl.setPixel(ix, iy, Color.argb(Color.alpha(pixel), 0, 0, colors));




                }
            }
            pantImage.setImageBitmap(largeIconpbl);


            pantImage2.setBackgroundResource(pantTypes[pantposition]);
            // Outside the loop, so colors here is the palette array; the pant swatch shows the
            // chosen colour.
            pantColor.setBackgroundColor(Color.parseColor("#"+colors[this.pantcolorposition]));

            pantImage2.animate().alpha(0.4f);
            pantImage2.bringToFront();
        }
        // Shirt colour: tints the inner shape of the pattern chosen by part 5 (patternposition),
        // with the plain shape at half alpha over it.
        if (part == 1) {

            // The shirt swatch takes the palette colour before the slower per-pixel tint runs.
            shirtThumb.setBackgroundColor(Color.parseColor("#"+colors[position]));

            shirtImage.bringToFront();
            beltOverlay.bringToFront();
            // Uses patternposition from part 5, which is 0 until a pattern is chosen;
            // shirtTypesinner[0] is the same sh1a drawable used at startup.
            Bitmap largeIcon3 = BitmapFactory.decodeResource(getResources(), shirtTypesinner[patternposition]);
            largeIcon2 = largeIcon3;
            largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
            int[] allpixels = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
            largeIcon2.getPixels(allpixels, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());

            for (int ix = 0; ix < largeIcon2.getWidth(); ix++) {
                for (int iy = 0; iy < largeIcon2.getHeight(); iy++) {
                    int pixel = largeIcon2.getPixel(ix, iy);
                    int redc = colorred[position];
                    int greenc = colorgreen[position];
                    int bluec = colorblue[position];

                    int colors = Color.argb(0, redc, greenc, bluec);
                    largeIcon2.setPixel(ix, iy, Color.argb(Color.alpha(pixel), 0, 0, colors));









                }
            }
            shirtImage.setImageBitmap(largeIcon2);
            shirtImage.setVisibility(View.VISIBLE);

            // Sets the plain pattern as a half-alpha shading layer, the same pairing that part 9
            // uses for the blazer.
            shirtImage2.setBackgroundResource(shirtTypesinner[patternposition]);

            shirtImage2.animate().alpha(0.5f);
            shirtImage.setVisibility(View.VISIBLE);
        }





        if (part == 2) {
            // Stored so part 8 tints this pant; the tint itself is not redone here.
            pantposition = position;

            pantImage.setBackgroundResource(pantTypes[position]);
            pantThumb.setBackgroundResource(pantTypes[position]);
            shirtImage.bringToFront();
            beltOverlay.bringToFront();

            // Each pant position sets its own shoe offsets in dp scaled by density; position 3 at
            // density 2 moves the right shoe 34 px and the left 6 px. Positions 0, 1, 2 and 7
            // reset both to 0. All 15 pant positions have a branch, so any other value leaves the
            // shoes where they were.
            if(position==0){
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }

            if(position==1){
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }

            if(position==2){
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }
            if(position==3){
                shoer1.animate().translationX(17*(density));
                shoel1.animate().translationX(3*(density));
            }
            if(position==4){
                shoer1.animate().translationX(12*(density));
                shoel1.animate().translationX(5*(density));
            }
            if(position==5){
                shoer1.animate().translationX(24*(density));
                shoel1.animate().translationX(-4*(density));
            }
            if(position==6){
                shoer1.animate().translationX(24*(density));
                shoel1.animate().translationX(3*(density));
            }
            if(position==7){
                shoer1.animate().translationX(0);
                shoel1.animate().translationX(0);
            }
            if(position==8){
                shoer1.animate().translationX(-7*(density));
                shoel1.animate().translationX(-2*(density));
            }
            if(position==9){
                shoer1.animate().translationX(30*(density));
                shoel1.animate().translationX(2*(density));
            }
            if(position==10){
                shoer1.animate().translationX(20*(density));
                shoel1.animate().translationX(5*(density));
            }
            if(position==11){
                shoer1.animate().translationX(15*(density));
                shoel1.animate().translationX(5*(density));
            }
            if(position==12){
                shoer1.animate().translationX(50*(density));
                shoel1.animate().translationX(-14*(density));
            }

            if(position==13){
                shoer1.animate().translationX(15*(density));
                shoel1.animate().translationX(-20*(density));
            }
            if(position==14){
                shoer1.animate().translationX(60*(density));
                shoel1.animate().translationX(-35*(density));
            }
            // The tinted layer is hidden and the new plain pant shown at full alpha, so an earlier
            // pant colour disappears until part 8 runs again.
            pantImage.setVisibility(View.INVISIBLE);
            pantImage2.setBackgroundResource(pantTypes[pantposition]);
            pantImage2.animate().alpha(1.0f);
            pantImage2.bringToFront();
        }
        if (part == 3) {
            shirtImage.bringToFront();
            blzposition = position;
            beltOverlay.bringToFront();
            beltThumb.setBackgroundResource(beltTypes[position]);
            // Shows the plain blazer and clears both tinted images, so an earlier blazer colour is
            // dropped; the shadow stays hidden until part 9.
            beltOverlay.setBackgroundResource(beltTypes[position]);
            beltOverlay.setImageBitmap(null);
            beltShadow.setImageBitmap(null);
            beltShadow.setVisibility(View.INVISIBLE);
            if(skinposition==1){
                mblzhand.setBackgroundResource(blzhw[blzposition]);
            }
            if(skinposition==2){
                mblzhand.setBackgroundResource(blzhb[blzposition]);
            }

        }
        // Both shoe arrays share the index, and the thumbnail shows the right shoe.
        if (part == 4) {
            shoel1.setBackgroundResource(shoeleftTypes[position]);
            shoer1.setBackgroundResource(shoeRightTypes[position]);
            shoeThumb.setBackgroundResource(shoeRightTypes[position]);
            shirtImage.bringToFront();
            beltOverlay.bringToFront();
        }
        // Shirt pattern: replaces the tinted shirt with the pattern shape and removes the shading
        // layer; a later part 1 tints this pattern.
        if (part == 5) {



            patternposition = position;

            // An ImageView draws its image over its background. The old tinted bitmap must be
            // cleared, or it would hide the new pattern set as background.
            shirtImage.setImageBitmap(null);
            shirtImage.setBackgroundResource(shirtTypesinner[patternposition]);
            shirtImage2.setBackgroundResource(0);
        }

        // Hides the panels and the left group after any choice; rightPanelGroup is not changed
        // here.
        shirtPanel.setVisibility(View.INVISIBLE);
        pantPanel.setVisibility(View.INVISIBLE);
        beltPanel.setVisibility(View.INVISIBLE);
        shoePanel.setVisibility(View.INVISIBLE);
        leftPanelGroup.setVisibility(View.INVISIBLE);


        // Each bringToFront moves a view to the top, so the last call ends highest. The order is
        // shirt shading, blazer overlay, blazer shadow, then the hand on top.
        shirtImage2.bringToFront();
        beltOverlay.bringToFront();
        beltShadow.bringToFront();
        mblzhand.bringToFront();

    }

    /**
     * Decodes the picked photo, enlarges small ones, and shows it in img. On the first load it
     * also sets the starting matrix and creates the gesture detectors that onTouch needs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == SELECT_PICTURE) && (resultCode == Activity.RESULT_OK)) {

            if (requestCode == SELECT_PICTURE) {
                if (data != null) {

                    InputStream imageStream = null;
                    try {
                        // If the stream cannot be opened, imageStream stays null, decodeStream
                        // receives null, and a null bitmap ends the handling below with a toast.
                        imageStream = getContentResolver().openInputStream(data.getData());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (yourSelectedImage == null) {
                        Toast.makeText(getBaseContext(), "The picture could not be opened", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mImageHeight = yourSelectedImage.getHeight();
                    mImageWidth= yourSelectedImage.getWidth();
                    // Photos under 2500 px tall are enlarged by a whole-number factor from integer
                    // division: height 1000 gives scale 2 (2000), 600 gives 4 (2400), and 1300
                    // gives 1, so the size is unchanged.
                    if(mImageHeight<2500) {
                        int scale = 2500 / mImageHeight;
                        Log.d("jhjhjmmm", "" + scale);

                        // With filter false, createScaledBitmap uses nearest-neighbour sampling,
                        // so enlarged photos keep hard pixel edges.
                        Bitmap resized = Bitmap.createScaledBitmap(yourSelectedImage,   (mImageWidth*scale), (mImageHeight*scale), false);
                        yourSelectedImage = resized;
                        mImageHeight = yourSelectedImage.getHeight();
                        mImageWidth = yourSelectedImage.getWidth();
                    }
                    Log.d("jhjhjfh", "" + yourSelectedImage.getHeight());
                    Log.d("jhjhjfw", "" + yourSelectedImage.getWidth());
                    getResources().getDrawable(R.drawable.sh1);

                    if (trap == 0) {
                        // Scales the photo by 0.7 and moves the scaled centre onto the focus. A
                        // 1000 by 2000 photo becomes 700 by 1400, so with focus (540, 1170) the
                        // offset is (190, 470).
                        mMatrix.postScale(mScaleFactor, mScaleFactor);
                        mMatrix.postTranslate((mFocusX - (mImageWidth * mScaleFactor) / 2), (mFocusY - (mImageHeight * mScaleFactor) / 2));

                        //To use detector whenever ontouch operation is done
                        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
                        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
                        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
                        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());

                        img.setImageMatrix(mMatrix);
                        img.setImageBitmap(yourSelectedImage);
                        trap = 1;
                        Log.d("jhjhj", "ee");
                        // From here on, onTouch uses img's view size rather than the photo's size
                        // as the centre for rotation and placement.
                        mImageHeight = img.getHeight();
                        mImageWidth = img.getWidth();
                        Log.d("jhjhjh",""+mImageHeight);
                        Log.d("jhjhjw",""+mImageWidth);

                    } else {
                        // Later photos keep the current scale, rotation and focus; only the bitmap
                        // and the stored view size change.
                        Log.d("jhjhj", "kjkj");
                        Toast.makeText(getBaseContext(), "check", Toast.LENGTH_SHORT).show();
                        img.setImageBitmap(yourSelectedImage);
                        mImageHeight = img.getHeight();
                        mImageWidth = img.getWidth();
                        Log.d("jhjhjh",""+mImageHeight);
                        Log.d("jhjhjw",""+mImageWidth);
                    }
                }
            }
        }


    }


    /**
     * Snapshots fullLay from its drawing cache and writes a PNG into a folder under the external
     * storage root. It then offers the file in a share chooser through FileProvider. Any
     * exception, including the rethrown write failure, ends in a "not shared" toast.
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

            Calendar c = Calendar.getInstance();
            // hh is the 12-hour clock with no AM/PM marker, so shares made twelve hours apart on
            // the same day get the same name and the later write replaces the file. The two quote
            // marks in the date pattern write one literal apostrophe before the two-digit year.
            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss");
            currentTime = df.format(c.getTime());
            SimpleDateFormat s = new SimpleDateFormat("EEE, MMM d, \'\'yy");
            currentDate = s.format(c.getTime());
            files = new File(dir, "Dresscolorselectionshare " + currentDate + " " + currentTime + ".jpg");


            try {
                fOut = new FileOutputStream(files);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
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

            Uri bmpUri = null;

            // The authority must match a FileProvider declared for this app whose paths cover this
            // folder; otherwise getUriForFile throws IllegalArgumentException and the outer catch
            // shows the toast.
            bmpUri = FileProvider.getUriForFile(this, "evrotor.com.dresscolorselection", files);
            Log.d("sdcsd", "" + files.getAbsolutePath());
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Dress color selection Ideas" + "\n" + "Tell about your Ideas" + "\n" + "Download Dress color selection app..." + "\n" + "https://play.google.com/store/apps/details?id=evrotor.com.dresscolorselection");


            sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(sharingIntent, "Share Cover Image"));


        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "not shared", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Counts selections and loads an interstitial once adCount passes 15 while adclick is 0 or 1.
     * From 0, calls 1 to 16 raise the count to 16. Call 17 resets it, loads the ad and leaves the
     * count at 1, and every 16th call after that loads again. After two dismissals adclick is 2,
     * so no more ads load.
     */
    void fromAdAdapter() {
        if(adCount>15&&adclick==0){
            adCount=0;
            loadAd();
        }

        if(adCount>15&&adclick==1){
            adCount=0;
            loadAd();
        }
        Log.d("asdsfsds",""+adCount);
        adCount++;
    }

    /**
     * Writes the snapshot twice. saveBitmap puts it in MediaStore under DCIM/Outfit Designs, then
     * a PNG file goes into DressColorSelection under the external storage root. The two try blocks
     * are separate, so each write can succeed or fail on its own, with its own "saved" toast.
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


            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss");
            currentTime = df.format(c.getTime());
            SimpleDateFormat s = new SimpleDateFormat("EEE, MMM d, \'\'yy");
            currentDate = s.format(c.getTime());
            files = new File(dir, "imagesave " + currentDate + " " + currentTime + ".jpg");


            // The MediaStore entry is named from the same date and time strings as the file, but
            // without the prefix or extension.
            saveBitmap(MainActivityBlazer.this, bitmap, Bitmap.CompressFormat.PNG, "image/png", currentDate + " " + currentTime);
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
     * From API 23, it runs the action chosen by connection if WRITE_EXTERNAL_STORAGE is granted.
     * Otherwise it requests that permission with code 1 and returns false, and
     * onRequestPermissionsResult resumes the action. Below API 23 it opens the gallery picker
     * whatever connection holds.
     */
    public boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (connection == 1) {

                    // The cache is built here and again inside sharing() and saving(); those
                    // methods take the bitmap they write from their own calls.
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

                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, SELECT_PICTURE);

                }


                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, SELECT_PICTURE);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of the first requested permission opens the picker for open (connection 3) and
        // carries on to the share or save action otherwise; a denial leaves the screen unchanged.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Calling the check again for share or save tests WRITE_EXTERNAL_STORAGE afresh; if it
            // is still not granted, the check requests it again instead of acting.
            if (connection == 3) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, SELECT_PICTURE);
            } else
                isStoragePermissionGranted();
        }
    }

    /**
     * Passes the event to the given scale detector. On each move it places frame's top-left 53 px
     * up and left of the raw touch point, so a touch at (300, 500) sets the margins to (247, 447).
     */
    void movingact(MotionEvent event, ScaleGestureDetector scaleDetector, RelativeLayout frame) {

        scaleDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame
                    .getLayoutParams();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            int k = 53;
            layoutParams.leftMargin = x - k;
            layoutParams.topMargin = y - k;
            frame.setLayoutParams(layoutParams);

        }


    }

    /**
     * Each event goes to all four detectors, whose listeners update the scale, rotation and focus
     * fields, and the matrix is rebuilt from those fields alone. Returning true keeps the move and
     * up events of the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);



            // Centre of the scaled view-sized image: width 1080, height 1500 at scale 0.5 gives
            // (270, 375). The image rotates about that point, then shifts by (mFocusX - 270,
            // mFocusY - 375).
            float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
            float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

            // Starting from identity keeps scale and rotation from compounding from one event to
            // the next.
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
            mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);
            ImageView view2 = (ImageView) view;
            view2.setImageMatrix(mMatrix);
            view2.setAlpha(mAlpha);
        } catch (Exception e) {
        }


        return true;
    }

    /**
     * seek sets the horizontal scale of the dressLay layout and seek2 the vertical. Steps 0 to 6
     * give 0.6 to 0.9 in steps of 0.05 on both. Step 7 gives 1.0 on X but 0.95 on Y, and step 8
     * gives 1.2 on X but 1.0 on Y.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {

        if (seekBar.equals( seek)) {
            Log.d("jjj", ""+progress);
            snos = progress;
            if(progress==0){
                shirtback.animate().scaleX(0.6f);

            }
            if(progress==1){
                shirtback.animate().scaleX(0.65f);

            }
            if(progress==2){
                shirtback.animate().scaleX(0.7f);

            }
            if(progress==3){
                shirtback.animate().scaleX(0.75f);

            }
            if(progress==4){
                shirtback.animate().scaleX(0.8f);

            }
            if(progress==5){
                shirtback.animate().scaleX(0.85f);

            }
            if(progress==6){
                shirtback.animate().scaleX(0.9f);

            }
            if(progress==7){
                shirtback.animate().scaleX(1f);

            }
            if(progress==8){
                shirtback.animate().scaleX(1.2f);

            }
        }
        if (seekBar.equals( seek2)) {
            Log.d("jjj", ""+progress);
            snos2 = progress;
            if(progress==0){
                shirtback.animate().scaleY(0.6f);

            }
            if(progress==1){
                shirtback.animate().scaleY(0.65f);

            }
            if(progress==2){
                shirtback.animate().scaleY(0.7f);

            }
            if(progress==3){
                shirtback.animate().scaleY(0.75f);

            }
            if(progress==4){
                shirtback.animate().scaleY(0.8f);

            }
            if(progress==5){
                shirtback.animate().scaleY(0.85f);

            }
            if(progress==6){
                shirtback.animate().scaleY(0.9f);

            }
            if(progress==7){
                shirtback.animate().scaleY(0.95f);

            }
            if(progress==8){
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
     * Records network availability through ConnectionDetector, then leaves the default back
     * handling to close the screen.
     */
    @Override
    public void onBackPressed() {
        isInternetPresent = ConnectionDetector.isNetworkAvailable();

        super.onBackPressed();
        Log.d("rtrr", "fedfe");


    }
    /**
     * The same tint that adapt uses, as one call: it decodes resourceIds[index], keeps each
     * pixel's alpha, paints it in palette colorIndex, and sets the result as imageView's image. It
     * overwrites the largeIconpbl field that parts 8 and 9 also use.
     */
    void setTintedResource(int index, int[] resourceIds, int colorIndex, ImageView imageView) {
        // Load the resource
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), resourceIds[index]);
        largeIconpbl = originalBitmap;

        // Make a mutable copy of the bitmap
        largeIconpbl = largeIconpbl.copy(Bitmap.Config.ARGB_8888, true);

        // Get the pixels of the bitmap
        int[] allpixels = new int[largeIconpbl.getHeight() * largeIconpbl.getWidth()];
        largeIconpbl.getPixels(allpixels, 0, largeIconpbl.getWidth(), 0, 0, largeIconpbl.getWidth(), largeIconpbl.getHeight());

        // Apply tinting
        for (int ix = 0; ix < largeIconpbl.getWidth(); ix++) {
            for (int iy = 0; iy < largeIconpbl.getHeight(); iy++) {
                int pixel = largeIconpbl.getPixel(ix, iy);



                int redc = colorred[colorIndex];
                int greenc = colorgreen[colorIndex];
                int bluec = colorblue[colorIndex];

                // Combine color tint with alpha from the original pixel
                int colors = Color.argb(0, redc, greenc, bluec);
                largeIconpbl.setPixel(ix, iy, Color.argb(Color.alpha(pixel),  0,0, colors));
            }
        }

        // Set the updated bitmap to the ImageView
        imageView.setImageBitmap(largeIconpbl);
    }

    /**
     * Inserts a MediaStore image row, streams the compressed bitmap into it at quality 95, and
     * returns its content Uri. A missing row, a null stream or a failed compress throws
     * IOException. The inserted row is then deleted so no empty entry remains, and the exception
     * goes back to the caller.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType, String displayName) throws IOException {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // RELATIVE_PATH is a MediaStore column from API 29; it puts the image in an "Outfit
        // Designs" folder inside DCIM.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Outfit Designs");

        final ContentResolver resolver = context.getContentResolver();
        Uri uri = null;

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            // try-with-resources closes the stream before the Uri is returned, and also when
            // compress fails.
            try (OutputStream stream = resolver.openOutputStream(uri)) {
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
                resolver.delete(uri, null, null);
            }
            throw e;
        }
    }

    /**
     * Scaling compounds: two pinch steps of 1.5 from 0.7 give 1.575. A step that would pass 10 or
     * fall below 0.1 is held at that bound.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Subtracts each reported delta, so the matrix turns in the sense opposite to the detector's
     * delta sign; the total builds up across gestures.
     */
    private class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adds each focus movement to the photo's target centre, so a 30 px drag to the right moves
     * the photo 30 px right on the next matrix rebuild.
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
     * Consumes shove gestures without changing any state.
     */
    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            return true;
        }
    }

    /**
     * Chooses the permission set for the open button by API level: READ_MEDIA_IMAGES from 33,
     * otherwise the read and write storage pair.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storage_permissions_33;
        } else {
            p = storage_permissions;
        }
        return p;
    }

    /**
     * Builds a new request each time fromAdAdapter crosses its threshold, and shows the ad as soon
     * as it loads. Nothing retries after a failure; the next try comes after another 16 counted
     * selections.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Hold a reference to the ad and show it right away.
                        interstitialAd = ad;
                        showInterstitial();

                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("dcfdcdc", "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The order of these two checks matters. Checking 1 before
                                        // 0 moves the count up one step per dismissal, from 0 to 1
                                        // and from 1 to 2. Reversed, a first dismissal would go
                                        // from 0 to 1 and then straight on to 2.
                                        if(adclick==1) {
                                            adclick=2;
                                        }
                                        if(adclick==0) {
                                            adclick=1;
                                        }
                                        // Clean the interstitial ad reference as it can't be used twice.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Clean the interstitial ad reference as it can't be used twice.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }
                                });
                    }

                    // Shows the load error's domain, code and message in a toast; interstitialAd
                    // stays null.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Show the reason of the ad loading failure.
                        interstitialAd = null;
                        String error =
                                java.lang.String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(
                                MainActivityBlazer.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }




    /**
     * Reached from onAdLoaded right after interstitialAd is set; the toast covers a call made
     * while no ad is held.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(MainActivityBlazer.this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Scales a layout by a running factor that adds each step's change from 1 instead of
     * multiplying: two steps of 1.1 give 1.2, not 1.21.
     */
    private class RMySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        float factor;
        RelativeLayout viewMyImage;

        public RMySimpleOnScaleGestureListener(RelativeLayout view) {
            viewMyImage = view;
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
     * Applies the startup look: shirt pattern 0 in palette 20, pant 0 in palette 18 with the plain
     * pant at 0.4 above, and blazer 0 in palette 26 with its shadow at 0.5. These match the
     * indices adapt assumes at start, with pattern, pant and blazer positions all 0.
     */
    private class DefaultTintTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {




            return "";}
        @Override
        protected void onPostExecute(String result)
        {

            try {
                // sh1a is shirtTypesinner[0], so later part 1 calls with no pattern chosen tint
                // this same shape.
                largeIcon2  = BitmapFactory.decodeResource(getResources(),R.drawable.sh1a);




                largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);


                int [] allpixels = new int [largeIcon2.getHeight()* largeIcon2.getWidth()];
                largeIcon2.getPixels(allpixels, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());

                for(int ix = 0; ix < largeIcon2.getWidth(); ix ++)
                {
                    for(int iy = 0; iy < largeIcon2.getHeight(); iy ++)
                    {
                        int pixel = largeIcon2.getPixel(ix, iy);
                        int redc = colorred[20];
                        int greenc = colorgreen[20];
                        int bluec = colorblue[20];




                        int rgb = Color.argb(0 ,redc,greenc,bluec);
                        largeIcon2.setPixel(ix, iy, Color.argb(Color.alpha(pixel),0,0, rgb));
                    }
                }

                shirtImage.setImageBitmap(largeIcon2);


                setTintedResource(0, pantTypes, 18, pantImage);
                setTintedResource(0, beltTypes, 26, beltOverlay);
                pantImage2.setBackgroundResource(pantTypes[0]);
                pantColor.setBackgroundColor(Color.parseColor("#"+colors[18]));

                pantImage2.animate().alpha(0.4f);
                pantImage2.bringToFront();
                // Shifts the blazer overlay 14 px, a value not scaled by density.
                beltOverlay.animate().translationX(14);

                beltThumb.setBackgroundResource(beltTypes[0]);
                beltShadow.setBackgroundResource(beltTypes[0]);
                blazeColor.setBackgroundColor(Color.parseColor("#"+colors[26]));
                beltShadow.animate().alpha(0.5f);
                beltOverlay.bringToFront();
                beltShadow.bringToFront();




            } catch (Exception e) {
                // A failure part way through keeps the defaults already applied and skips the
                // rest.
                e.printStackTrace();
            }

        }
    }

}
