/*
 * Builds a full-screen outfit editor that stacks garment drawables, recolours them from fixed
 * colour tables, and lets the user pan, zoom and rotate a picked picture with gestures. Tapping a
 * swatch view opens one chooser panel, and adapt recolours a layer by turning its drawable into a
 * solid silhouette of the chosen colour, then lays the untinted drawable over it at reduced alpha;
 * match and match2 do the same with fixed pattern colours. Picking a photo passes through the
 * permission helpers into onActivityResult, which creates the gesture detectors; onTouch then
 * feeds them and rebuilds one shared Matrix from the fields their listeners update. The upload,
 * save and open buttons first set the connection field, and after the permission check that field
 * decides whether the fullLay snapshot is shared, saved, or the gallery picker opened. Recolouring
 * and list selections bump a counter that periodically loads and shows an interstitial ad.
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
import android.graphics.drawable.Drawable;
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

/**
 * Implements OnTouchListener for the gestures on img and OnSeekBarChangeListener for the two seek
 * bars that stretch the dress layout along X and Y.
 */
public class FormalActivity extends AppCompatActivity implements View.OnTouchListener,SeekBar.OnSeekBarChangeListener {


    int shoepos;
    /**
     * Display density used to turn the dp offsets applied to ww and ww2 into pixels; the local
     * density declared later in onCreate holds the dpi value and is only logged.
     */
    float density;
    /**
     * Holds the interstitial delivered by loadAd's callback, and is set back to null when that ad
     * is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * adCount counts calls to fromAdAdapter and returns to 0 each time an ad load starts; adclick
     * counts dismissed interstitials, stepping 0 to 1 to 2, and at 2 fromAdAdapter loads no more
     * ads.
     */
    int adCount=0,adClick=0,adclick=0;
    ActionBar actionBar;
    ConnectionDetector cd;
    SeekBar seek,seek2;
    Button reset;
    AdView mAdView;
    /**
     * Last progress values of seek and seek2, each in the range 0 to 8.
     */
    int snos,snos2;
    Button upload,open;
    ImageView img,mirror,mirror2,blz;
    File dir,files,file2,fileim,originalFile;
    String file_path;
    String currentDate="",currentTime;
    Bitmap bitmap,bitmap3;
    FileOutputStream fOut;
    ListView shirtSpin,pantSpin,pantSpin2,beltSpin,floorColor,windowColor,shoeSpin,shirtSpinpattern,shirtSpinpatterncol,shirtSpinpatterncol2;
    /**
     * Colour indices remembered by adapt: patterncolorposition from part 7, patterncolorposition2
     * from part 6 and shirtcolorpos from part 1.
     */
    int patterncolorposition,patterncolorposition2,shirtcolorpos,skinposition;
    int conn;
    ImageView bt,se,back,ShoeImage,beltImage,belt,front,mshirtnail1,mshirtnail2,pt,mshirtornament,mshirtcolorhand,pantImage,pantImage2,shirtImage4,shirtImage21,shirtImage22,shirtImage23,shirtImage,shirtImage2,shirtImage3,shoel1,shoel2,shoer1,shoer2,skin1,skin2;
    ImageView[] skintone;
    /**
     * connection records which button started the permission flow (1 share, 2 save, 3 open the
     * picker); pantcolorposition is set by part 8 and patternposition by part 5, where values of 9
     * and up select the pattern cases.
     */
    int connection,pantcolorposition,pantposition,patternposition,beltpos;
    RelativeLayout shirtback,rlll,rllr,rlrl,rlrr,rwl,rwr,dfront,fullLay,dresslay,rlll2,rlll21,rwll2,rwll3,rwll4,rwlr,mshirtlay,rlBack,ww,ww2;
    GridView gridSkin;
    /**
     * Mutable working bitmaps for tinting: largeIcon2 for the shirt (part 1 and match2),
     * largeIcon3 for the second layer (match and part 6), largeIcon for part 7 and largeIconp for
     * parts 8 and 10.
     */
    Bitmap largeIcon,largeIcon2,largeIcon3,largeIconp2,largeIconp;
    /**
     * pos indexes the one-entry drawable tables below and is never assigned anything but 0, so
     * every lookup returns their single drawable.
     */
    int pos=0,originalFileSize;
    RelativeLayout tielay;
    /**
     * Stays 0 until the first picture is loaded, then becomes 1; onActivityResult builds the
     * starting matrix and the detectors only while it is 0.
     */
    int trap;
    int file_size;
    ImageView sh,shpattern,shpatterncol1,shpatterncol2,pantColor;
    /**
     * Size used to find the picture's centre in onTouch; onActivityResult sets it first from the
     * bitmap and then from img's own view size.
     */
    private int mImageHeight;
    private int mImageWidth;
    private ShoveGestureDetector mShoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    ScaleGestureDetector scdter1;
    /**
     * Image matrix for img; onTouch rebuilds it from the gesture fields below on each touch event.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Point on which the picture's centre is placed; it starts at the display centre and moves by
     * the focus deltas MoveListener receives.
     */
    private float mFocusY;
    private float mFocusX;
    /**
     * Zoom applied to the picture, starting at 0.7 and kept between 0.1 and 10 by ScaleListener.
     */
    private float mScaleFactor = 0.7f;
    private float mRotationDegrees = 0.f;
    /**
     * Passed to img's setAlpha on every touch; 255 keeps the picture fully opaque.
     */
    private int mAlpha = 255;
    /**
     * Request code used by the gallery pick intents and checked in onActivityResult.
     */
    private static final int SELECT_PICTURE = 2;
    private String selectedImagePath;
    /**
     * Hex colour codes, 118 entries, shown on swatch views through Color.parseColor after a '#' is
     * prepended; for example index 2 is 7FFFD4, and the component tables hold 127, 255 and 212 at
     * index 2.
     */
    String[] colors={"DC143C","F59029","7FFFD4","FCCC1F","00FFFF","DDA0DD","D8BFD8","FFD700","FF0000","8B0000",//10
            "A0522D","DAA520","BDB76B","D2B48C","C71585","FF69B4","FFF0F5","FFF5EE","FFFFF0","FFFFF0",
            "E0FFFF","F0FFFF","F5FFFA","DA70D6","9370DB","8B008B","483D8B","7B68EE","00FA9A","2F4F4F",
            "000000","696969","A9A9A9","778899","000080","6495ED","1E90FF","00BFFF","87CEFA","87CEEB",
            "B0C4DE","4682B4","5F9EA0","40E0D0","AFEEEE","7FFFD4",
            "E97E9B","EA273B","272D43","BC2E46","768E74","D23A35","22924B","FBC436","112D3C","281A39",
            "29B139","C29336","23344B","6D8868","2C201A","173942","38484C","6886B9","ABABBE","FBFBE7",
            "FBFC00","80000C","BA2427","3E4767","ADBEF2","1A728C","26315C","D8617D","653C24","C19530",
            "D4CDE2","D30049","254E8F","4441AC","ED773B","C3D1DC","1B5261","2141B6","5A6072","176649",
            "C29C7D","242670","DB9999","9589C6","111014","1B3990","97A87A","4D423E","819241","E8E9E8",
            "683135","23234E","EE8028","B8A8DD","CB001B","F2C59B","760D25","A17E78","2193F5","57D72C",
            "C86F9C","FDDF29","ED4463","1E0ED7","F64847","FAB024","2EC633","F79A28","7242FB","F14160",
            "FFFFFF","000000",
    };
    /**
     * Red components for colors by index; index 49 is 188, the BC of BC2E46, and index 8 is 255
     * for FF0000.
     */
    int[] colorred={220,245,127,252,0,221,216,255,255,139,//10
            160,218,189,210,199,255,255,255,255,255,
            224,240,245,218,147,139,72,123,0,47,
            0,105,169,119,0,100,30,0,135,135,
            176,70,95,64,175,127,
            233,234,39,188,118,210,34,251,17,40,
            41,194,35,109,44,23,56,104,171,251,
            251,128,186,62,173,26,38,216,101,193,
            212,211,37,68,237,195,27,33,90,23,
            194,36,219,149,17,27,151,77,129,232,
            104,35,238,184,203,242,118,161,33,87,
            200,253,237,30,246,250,46,247,114,241,255,0};
    int[] colorgreen={20,144,255,204,255,160,191,215,0,0,
            82,165,183,180,21,105,240,245,255,255,
            255,255,255,112,112,0,61,104,250,79,
            0,105,169,136,0,149,144,191,206,206,
            196,130,158,224,238,255,
            126,39,45,46,142,58,146,196,45,26,
            177,147,52,136,32,57,72,134,171,251,
            252,0,36,71,190,114,49,97,60,149,
            205,0,78,65,119,209,82,65,96,102,
            156,38,153,137,16,57,168,66,146,233,
            49,35,128,168,0,197,13,126,147,215,
            111,223,68,14,72,176,198,154,66,65,255,0};

    int[] colorblue={60,41,212,31,255,221,216,0,0,0,
            45,32,107,140,133,180,245,238,240,240,
            255,255,250,214,219,139,139,238,154,79,
            0,105,169,153,128,237,255,255,250,235,
            222,180,160,208,238,212,
            155,59,67,70,116,53,75,54,60,57,
            57,54,75,104,26,66,76,185,190,231,
            0,12,39,103,242,140,92,125,36,48,
            226,73,143,172,59,220,97,182,114,73,
            125,112,153,198,20,144,122,62,65,232,
            53,78,40,221,27,155,37,120,245,44,
            156,41,99,215,71,36,51,40,251,96,255,0};
    /**
     * Skin tone components used only by adapt part 10, ten entries each; index 0 gives 235, 193
     * and 165, the components of EBC1A5 in skincolor.
     */
    int[] colorredskin={235,231,236,212,159,235,230,150,115,70};
    int[] colorgreenskin={193,178,177,136,112,213,193,90,58,15};
    int[] colorblueskin={165,142,167,134,93,197,191,41,27,9};
    String[] skincolor={"EBC1A5","E7B28E","ECB1A7","D48886","9F705D","EBD5C5","E6C1BF","965A29","733A1B","460F09"};//10
    /**
     * Each table holds one drawable and is indexed by pos: sar feeds the shirt layers, sarh the
     * hand layers, sarbl the layers tinted by part 6, sarbr those tinted by part 7 and pattern 13,
     * and sarnail the part 8 layers.
     */
    int[] sar={R.drawable.formalshirt1};
    int[] sarh={R.drawable.formalh1};
    int[] sarbl={R.drawable.formalbelt1};
    int[] sarbr={R.drawable.formalpant1};
    int[] sarornament={R.drawable.formalornament1};
    int[] sarnail={R.drawable.formaltie1};
    /**
     * Set in onBackPressed from ConnectionDetector.isNetworkAvailable.
     */
    Boolean isInternetPresent=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so the title bar is removed and
        // the window made full screen before setContentView inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.formal_layout);
        shirtSpin=findViewById(R.id.shirtSpin);
        shirtSpinpattern=findViewById(R.id.shirtSpinpattern);
        shirtSpinpatterncol=findViewById(R.id.shirtSpinpatterncol);
        shirtSpinpatterncol2=findViewById(R.id.shirtSpinpatterncol2);
        pantSpin=findViewById(R.id.pantSpin);
        pantSpin2=findViewById(R.id.pantSpin2);
        gridSkin=findViewById(R.id.skingridview);
        beltSpin =findViewById(R.id.beltSpin);
        shoeSpin=findViewById(R.id.shoeSpin);
        open=findViewById(R.id.open);
        img=findViewById(R.id.img);
        blz=findViewById(R.id.mblz);
        belt=findViewById(R.id.belt);
        mshirtornament=findViewById(R.id.mshirtornament);
        seek=findViewById(R.id.seekbar);
        seek2=findViewById(R.id.seekbar2);
        reset=findViewById(R.id.reset);
        upload = findViewById(R.id.upload);
        // Upload and save only record their choice in connection and enter the permission check,
        // which performs the share or save once write access is held.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 1;
                isStoragePermissionGranted();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connection = 2;
                isStoragePermissionGranted();
            }
        });
        // The ornament layer is shown with its plain drawable; adapt restacks it but never
        // recolours it.
        mshirtornament.setBackgroundResource(sarornament[pos]);
        cd=new ConnectionDetector(getApplicationContext());
       // Starts the ads SDK; the completion callback is empty, so the banner and interstitial
       // requests below do not wait for it.
       MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(InitializationStatus initializationStatus) {
           }
       });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The visible banner is the adView from the layout, and it is filled by this request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dresslay=findViewById(R.id.dressLay);
        density=getResources().getDisplayMetrics().density;
        ww=findViewById(R.id.ww);
        fullLay=findViewById(R.id.fullLay);
        dfront=findViewById(R.id.ddd);
        rlll=findViewById(R.id.rwll);
        rllr=findViewById(R.id.rwlr);
        rlrl=findViewById(R.id.rwrl);
        rlrr=findViewById(R.id.rwrr);
        rwl=findViewById(R.id.rwl);
        rwr=findViewById(R.id.rwr);
        tielay=findViewById(R.id.tielay);
        rlll2=findViewById(R.id.rwll2);
        rlll21=findViewById(R.id.rlll21);
        rwll3=findViewById(R.id.rwll3);
        rwll4=findViewById(R.id.rwll4);
        rwlr=findViewById(R.id.rwlr);
        rwll2=findViewById(R.id.rwll2);

        // Every chooser panel starts hidden; the swatch click listeners below show one pair at a
        // time.
        rlll.setVisibility(View.INVISIBLE);
        rlll2.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);
        // Turns the ww container a quarter turn anticlockwise and shifts it 20 dp left, with
        // density converting dp to pixels.
        ww.animate().rotation(-90).translationX(-20*density);

        // Progress 4 matches the 0.8 scale set on shirtback a few steps later, and the change
        // listener is attached only afterwards, so no callback fires for this initial value.
        seek.setMax(8);
        seek.setProgress(4);
        ww2=findViewById(R.id.ww2);
        ww2.animate().rotation(-90).translationX(30*density);
        seek2.setMax(8);
        seek2.setProgress(4);
        rlBack=findViewById(R.id.rlback);
        // shirtback and dresslay are both looked up from R.id.dressLay, so the seek bars stretch
        // the whole dress layout.
        shirtback=findViewById(R.id.dressLay);
        shirtback.animate().scaleX((float) 0.8);
        shirtback.animate().scaleY((float) 0.8);

        shirtImage=findViewById(R.id.mshirt);
        shirtImage2=findViewById(R.id.mshirt2);
        shirtImage21=findViewById(R.id.mshirt21);
        shirtImage22=findViewById(R.id.mshirt22);
        shirtImage23=findViewById(R.id.mshirt23);
        mshirtnail1=findViewById(R.id.mshirtnail1);
        mshirtnail2=findViewById(R.id.mshirtnail2);
        mshirtcolorhand=findViewById(R.id.mshirtcolorhand);
        shirtImage3=findViewById(R.id.mshirt3);
        shirtImage4=findViewById(R.id.mshirt4);

        sh=findViewById(R.id.shirtImg);
        shpattern=findViewById(R.id.shirtpatternImg);
        shpatterncol1=findViewById(R.id.shirtpatternColor1);
        shpatterncol2=findViewById(R.id.shirtpatternColor2);
        pantColor=findViewById(R.id.pantpatternImg);
        bt=findViewById(R.id.beltimg);
        se=findViewById(R.id.shoeimg);
        sh.setBackgroundResource(sar[pos]);
        // Tapping the shirt swatch opens the left chooser pair rlll and rwl and hides the other
        // panels.
        sh.setOnClickListener(
                new View.OnClickListener()
                           {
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
                           }
                       );
        // The pant swatch opens rllr with pantSpin2 shown in place of pantSpin, and hides both
        // shirt pattern colour lists.
        pantColor.setOnClickListener(
                new View.OnClickListener()
                           {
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
                           }
                       );
        // The belt swatch opens rlrl inside rwr and hides the left-hand panels.
        bt.setOnClickListener(
                new View.OnClickListener() {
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
                }
        );
        // The shoe swatch opens rlrr inside rwr in the same way.
        se.setOnClickListener(
                new View.OnClickListener() {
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
                }
        );

        // Same lookups as above; shirtImage then gets the plain shirt drawable as its background
        // before any tint is applied.
        shirtImage=findViewById(R.id.mshirt);
        shirtImage2=findViewById(R.id.mshirt2);
        shirtImage.setBackgroundResource(sar[pos]);
        pantImage=findViewById(R.id.pant);
        pantImage2=findViewById(R.id.pant2);






        // The trailing numbers 1, 10, 6, 7 and 8 are the part codes adapt branches on; pantSpin2
        // is built with 6, which tints the sarbl layer, and beltSpin with 7, which tints sarbr.
        shirtSpin.setAdapter(new spinnerformal(FormalActivity.this,colors,1));
        gridSkin.setAdapter(new SkintoneAdaper(FormalActivity.this,skincolor,10));
        pantSpin2.setAdapter(new formalspinner2(FormalActivity.this,colors,6));
        beltSpin.setAdapter(new formalspinner2(FormalActivity.this,colors,7));
        shoeSpin.setAdapter(new spinnerformal(FormalActivity.this,colors,8));
        // Applies no tint itself: it counts toward the ad trigger, shows the current count in a
        // toast, and lifts shirtImage and blz to the top of their parents.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                fromAdAdapter();
                Log.d("ffdg",""+adCount);
                Toast.makeText(getBaseContext(),""+adCount,Toast.LENGTH_SHORT).show();
                shirtImage.bringToFront();
                blz.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });
        // The pattern colour panel stays hidden until adapt part 5 receives a pattern index of 9
        // or more.
        rlll21.setVisibility(View.INVISIBLE);
        shirtSpinpattern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starts a fresh instance of this activity and finishes the current one, which drops every
        // colour, scale and picture held in fields.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(FormalActivity.this,FormalActivity.class);
                startActivity(i);
                finish();
            }
        });
        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromAdAdapter();
                shirtImage.bringToFront();
                belt.bringToFront();
                blz.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromAdAdapter();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected the belt view shows the sar drawable.
                belt.setBackgroundResource(sar[pos]);
            }
        });
        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromAdAdapter();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        // Open requests the platform-specific set from permissions() directly; the picker then
        // opens in onRequestPermissionsResult after a grant.
        open.setOnClickListener(
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        connection=3;
                        ActivityCompat.requestPermissions(FormalActivity.this, permissions(), 1);
                    }
                }
        );


        // These metrics are only logged; the focus point below comes from the default display's
        // size.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width= Resources.getSystem().getDisplayMetrics().widthPixels;
        int heigth= Resources.getSystem().getDisplayMetrics().heightPixels;
        int density= Resources.getSystem().getDisplayMetrics().densityDpi;

        Log.d("ss",""+width);
        Log.d("ss1",""+heigth);
        Log.d("ss2",""+density);
        Log.d("ss22",""+density);
        Display display = getWindowManager().getDefaultDisplay();
        // The picture's centre starts at the middle of the display, so a display 1080 pixels wide
        // gives a focus x of 540.
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;
        // This activity handles touches on img; until a picture is loaded the detectors are null,
        // and onTouch catches the exception this raises, so touches change nothing.
        img.setOnTouchListener(this);
        img.bringToFront();


        // Initial swatch colours: index 2 (7FFFD4) on the shirt swatch and index 18 (FFFFF0) on
        // the pant swatch, while the layers themselves stay untinted until adapt runs.
        sh.setBackgroundColor(Color.parseColor("#"+colors[2]));
        pantColor.setBackgroundColor(Color.parseColor("#"+colors[18]));

        shirtImage.bringToFront();
        // Preloading largeIcon2 and largeIcon3 means that a pattern chosen before any shirt or
        // part 6 colour still finds a decoded bitmap for match2 and match to copy.
        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        int [] allpixels2 = new int [ largeIcon2.getHeight()* largeIcon2.getWidth()];
        largeIcon2.getPixels(allpixels2, 0,  largeIcon2.getWidth(), 0, 0,  largeIcon2.getWidth(), largeIcon2.getHeight());
        largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbl[pos]);


        // Both seek bars share this activity as listener, and onProgressChanged tells them apart
        // by comparing with seek and seek2.
        seek.setOnSeekBarChangeListener(this);
        seek2.setOnSeekBarChangeListener(this);
        seek.setTag("1");
        seek2.setTag("2");
        // dfront covers the screen from the start and is hidden after two seconds by a runnable
        // posted to the current thread's handler.
        dfront.bringToFront();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dfront.setVisibility(View.INVISIBLE);
            }
        }, 2000);


        // Each layer gets its plain drawable, so the outfit appears untinted before any colour is
        // chosen.
        shirtImage2.setBackgroundResource(R.drawable.formalshirt1);
        shirtImage21.setBackgroundResource(R.drawable.formalpant1);
        shirtImage23.setBackgroundResource(R.drawable.formalbelt1);
        mshirtnail2.setBackgroundResource(R.drawable.formaltie1);
        mshirtcolorhand.setBackgroundResource(R.drawable.formalh1);
        tielay.setVisibility(View.VISIBLE);

        // Each bringToFront moves that view above its siblings within its parent, so the later
        // call ends on top; this order leaves the ornament above the tie layers and the pant and
        // belt layers above the shirt.
        shirtImage.bringToFront();
        shirtImage2.bringToFront();

        shirtImage21.bringToFront();
        shirtImage23.bringToFront();
        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();




    }














    /**
     * Recolours one garment layer for the list identified by part: 10 tints the skin/hand layer from
     * the skin tables, 8 the tie, 1 the shirt, 5 switches shirt pattern, 7 the pant and 6 the
     * belt. position indexes the table for that list, so it must be within that table's length.
     * Each call also counts toward the interstitial trigger in fromAdAdapter.
     */
    void adapt(int position,int part){
        Log.d("ffdg",""+part);
        // Counted before the part checks, so every call advances the ad counter, even when the
        // part code matches no branch.
        fromAdAdapter();
        if (part==10){
            // Decodes afresh from the resource each time, so a new tint starts from the drawable's
            // own alpha rather than from an earlier result.
            largeIconp = BitmapFactory.decodeResource(getResources(), sarh[pos]);
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
            int[] allpixels2 = new int[largeIconp.getHeight() * largeIconp.getWidth()];
            largeIconp.getPixels(allpixels2, 0, largeIconp.getWidth(), 0, 0, largeIconp.getWidth(), largeIconp.getHeight());
            // Color.argb(0, r, g, b) packs the colour as 0x00RRGGBB, and the outer Color.argb ORs
            // that value into the blue slot after the pixel's alpha, so each pixel becomes the
            // chosen RGB with its original alpha; skin index 0 on an opaque pixel gives
            // 0xFFEBC1A5.
            for (int i = 0; i < largeIconp.getWidth(); i++) {

                for (int j = 0; j < largeIconp.getHeight(); j++) {
                    int pixel = largeIconp.getPixel(i, j);

                    int blue = Color.argb(0, colorredskin[position], colorgreenskin[position], colorblueskin[position]);
                    largeIconp.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));

                }
            }
            // The tinted silhouette becomes the image, and the untinted drawable on shirtImage3 at
            // 0.4 alpha is lifted above it at the end of this method to bring back the drawing's
            // shading.
            mshirtcolorhand.setImageBitmap(largeIconp);
            shirtImage3.setBackgroundResource(sarh[pos]);
            shirtImage3.animate().alpha((float) 0.4);

        }
        if (part==8){
            pantImage.setVisibility(View.VISIBLE);
            pantcolorposition=position;
            largeIconp = BitmapFactory.decodeResource(getResources(), sarnail[pos]);
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
            int[] allpixels2 = new int[largeIconp.getHeight() * largeIconp.getWidth()];
            largeIconp.getPixels(allpixels2, 0, largeIconp.getWidth(), 0, 0, largeIconp.getWidth(), largeIconp.getHeight());
            for (int i = 0; i < largeIconp.getWidth(); i++) {

                for (int j = 0; j < largeIconp.getHeight(); j++) {
                    int pixel = largeIconp.getPixel(i, j);
                    // position indexes colorred, colorgreen, colorblue and colors in parallel, so
                    // the four tables must stay the same length and order. Index 0 gives
                    // (220,20,60), which packs to 0x00DC143C.
                    int blue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIconp.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));
                }}
            pantcolorposition=position;
            mshirtnail1.setImageBitmap(largeIconp);
            mshirtnail2.setBackgroundResource(sarnail[pos]);
            // The shoe swatch takes the chosen colour as well; index 8, for example, paints it
            // FF0000.
            se.setBackgroundColor(Color.parseColor("#"+colors[pantcolorposition]));
            mshirtnail2.animate().alpha((float) 0.4);
            mshirtnail2.bringToFront();
        }
        if (part==1) {
            // The shirt swatch shows the hex string, while the layer is tinted from the component
            // tables at the same index.
            sh.setBackgroundColor(Color.parseColor("#" + colors[position]));
            shirtImage.bringToFront();
            shpatterncol1.setVisibility(View.INVISIBLE);
            shpatterncol1.setVisibility(View.INVISIBLE);

            // Remembers the shirt colour index chosen here.
            shirtcolorpos = position;
            if (patternposition < 9) {
                largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);

            } else {
                largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
            }
            // decodeResource may return an immutable bitmap and setPixel needs a mutable one,
            // hence the ARGB_8888 copy before the loop writes pixels.
            largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
            int[] allpixels2 = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
            largeIcon2.getPixels(allpixels2, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
            for (int i = 0; i < largeIcon2.getWidth(); i++) {

                for (int j = 0; j < largeIcon2.getHeight(); j++) {
                    int pixel = largeIcon2.getPixel(i, j);
                    int blue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon2.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));

                }
            }
            // shirtImage shows the tint as its image, and shirtImage2 carries the plain drawable
            // at 0.4 alpha and ends above it after the restacking below.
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
        if (part==5) {

            patternposition=position;

            shirtImage21.setVisibility(View.VISIBLE);
            shpattern.setBackgroundResource(sar[pos]);



           // A pattern index below 9 means a plain shirt: every pattern layer is cleared and the
           // untinted shirt drawable goes back on shirtImage.
           if(patternposition<9){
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
           }else{
               // For 9 and up, the pattern colour panel rlll21 is shown and the image layers are
               // cleared before the case for that index repaints them.
               shirtImage.setBackgroundResource(sar[pos]);
               shirtImage.setImageBitmap(null);
               rlll21.setVisibility(View.VISIBLE);
               shirtImage21.setImageBitmap(null);
               shirtImage22.setBackgroundResource(0);
               shirtImage23.setBackgroundResource(0);
               shirtImage4.setImageBitmap(null);

                // Each case below uses fixed colour indices, with match2 tinting the shirt and
                // match the second layer on shirtImage21; pattern 9, for example, uses colors[17]
                // (FFF5EE) for the shirt and colors[27] (7B68EE) for the second layer.
                if(patternposition==9){
                    shirtImage21.setBackgroundResource(0);
                    shirtImage21.setBackgroundResource(0);
                    if (patternposition==9) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);

                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha((float) 0.5);

                    }
                    // match2 tints largeIcon2 and match tints largeIcon3, so both bitmaps must
                    // already hold a decoded drawable. largeIcon3 starts as the belt drawable
                    // from onCreate and is replaced by a part==6 selection or the 13/14 branches.
                    match2(17);match(27);
                }



                // Cases 10 and 11 tint only the second layer, and shirtImage was cleared above, so
                // the shirt shows just its plain background drawable; largeIcon3 keeps whichever
                // drawable was last loaded into it.
                if(patternposition==10){
                    shirtImage21.setBackgroundResource(0);
                    match(26);
                }
                if(patternposition==11){

                    shirtImage21.setBackgroundResource(0);
                    match(7);
                }

                // Case 13 reloads largeIcon3 from the sarbr drawable and shows that drawable at
                // 0.5 alpha on shirtImage22, then tints it with colors[49] (188, 46, 70) and the
                // shirt with colors[8] (FF0000).
                if(patternposition==13){

                    shirtImage21.setBackgroundResource(0);
                    if (patternposition==13) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbr[pos]);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage22.setBackgroundResource(sarbr[pos]);
                        shirtImage22.animate().alpha((float) 0.5);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha((float) 0.5);


                    }

                    match(49);
                    match2(8);

                }
                // Case 14 loads the shirt drawable into both working bitmaps, so shirtImage21 and
                // shirtImage get the same silhouette, in colors[55] and colors[17].
                if(patternposition==14){

                    shirtImage21.setBackgroundResource(0);
                    if (patternposition==14) {
                        largeIcon3 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                        shirtImage22.setBackgroundResource(sar[pos]);

                        shirtImage22.animate().alpha((float) 0.5);
                        shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha((float) 0.5);


                    }

                    match(55);
                    match2(17);
                }

                // These eight indices share one setup: the shirt is tinted with colors[17] under
                // its plain drawable at 0.5 alpha, and shirtImage21 stays empty after the clearing
                // above.
                if(patternposition==15||patternposition==16||patternposition==19||
                        patternposition==20||patternposition==21||patternposition==22||
                        patternposition==23||patternposition==24){

                    shirtImage21.setBackgroundResource(0);
                    if(patternposition==15||patternposition==16||patternposition==19||
                        patternposition==20||patternposition==21||patternposition==22||
                        patternposition==23||patternposition==24) {
                        largeIcon2 = BitmapFactory.decodeResource(getResources(), sar[pos]);
                       shirtImage2.setBackgroundResource(sar[pos]);
                        shirtImage2.animate().alpha((float) 0.5);

                    }

                    match2(17);
                }
                // Cases 17 and 18 tint the second layer with colors[26] or colors[49] and the
                // shirt with colors[17], starting from whatever largeIcon3 and largeIcon2 last
                // held.
                if(patternposition==17){
                    shirtImage21.setBackgroundResource(0);
                    match(26);
                    match2(17);
                }
                if(patternposition==18){
                    shirtImage21.setBackgroundResource(0);
                    match(49);
                    match2(17);
                }
                // shirtImage4 and the first pattern swatch start hidden for every pattern and are
                // shown only for 12, 13, 15 and 17.
                shirtImage4.setVisibility(View.INVISIBLE);
                shpatterncol1.setVisibility(View.INVISIBLE);
                if(patternposition==12||patternposition==13||patternposition==15||patternposition==17){
                    shirtImage4.setVisibility(View.VISIBLE);
                    shpatterncol1.setVisibility(View.VISIBLE);
                }

            }


        }

        // Part 7 tints the sarbr drawable into shirtImage21, places the plain drawable at 0.5
        // alpha on shirtImage22, and paints the bt swatch.
        if (part==7) {
            patterncolorposition=position;
            Log.d("bbbdddd","cdfvfd");
            largeIcon = BitmapFactory.decodeResource(getResources(), sarbr[pos]);


            bt.setBackgroundColor(Color.parseColor("#"+colors[position]));

            largeIcon = largeIcon.copy(Bitmap.Config.ARGB_8888, true);
            int [] allpixels2 = new int [ largeIcon.getHeight()* largeIcon.getWidth()];
            largeIcon.getPixels(allpixels2, 0,  largeIcon.getWidth(), 0, 0,  largeIcon.getWidth(), largeIcon.getHeight());
            for(int i = 0; i<largeIcon.getWidth(); i++){

                for(int j = 0; j<largeIcon.getHeight(); j++){
                    int pixel = largeIcon.getPixel(i, j);

                    int blue= Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon.setPixel(i,j,Color.argb(Color.alpha(pixel),0,0,blue));

                }
            }
            shirtImage22.setBackgroundResource(sarbr[pos]);

            shirtImage22.animate().alpha((float) 0.5);
            shirtImage21.setImageBitmap(largeIcon);

        }
        // Part 6 tints the sarbl drawable into shirtImage4, places the plain drawable at 0.5 alpha
        // on shirtImage23, and paints the pantColor swatch; because largeIcon3 is replaced, a
        // later match call tints this drawable.
        if (part==6) {

            Log.d("ssdds","dcscdscvs");
            patterncolorposition2=position;

            pantColor.setBackgroundColor(Color.parseColor("#"+colors[position]));
            largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbl[pos]);
            shirtImage23.setBackgroundResource(sarbl[pos]);
            shirtImage23.animate().alpha((float) 0.5);
            largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
            int[] allpixels2 = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
            largeIcon3.getPixels(allpixels2, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
            for (int i = 0; i < largeIcon3.getWidth(); i++) {

                for (int j = 0; j < largeIcon3.getHeight(); j++) {
                    int pixel = largeIcon3.getPixel(i, j);

                    int blue = Color.argb(0, colorred[position], colorgreen[position], colorblue[position]);
                    largeIcon3.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));

                }
            }
            shirtImage4.setImageBitmap(largeIcon3);




        }
        // Closes the chooser panels that the swatch taps opened.
        rlll.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);
        // Restacks every layer in a fixed order after each change, so tints, overlays and the
        // ornament keep the same relative order whichever branch ran.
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
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    { super.onActivityResult(requestCode, resultCode, data);
        InputStream stream = null;
        // Only a successful pick with SELECT_PICTURE is handled; a cancelled pick leaves img
        // unchanged.
        if (requestCode == SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {


                if (data != null) {
                    try {
                        // If the URI cannot be opened, stream stays null and decodeStream gives
                        // null, so the toast below reports it.
                        stream = getContentResolver().openInputStream(data.getData());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bitmap == null) {
                        Toast.makeText(getBaseContext(), "The picture could not be opened", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mImageHeight=bitmap.getHeight();
                    mImageWidth=bitmap.getWidth();
                    // Pictures under 2500 px tall are enlarged by a whole-number factor from
                    // integer division: a height of 1000 gives 2 and turns 1000x750 into
                    // 2000x1500, while any height from 1251 to 2499 gives 1 and leaves the size
                    // unchanged.
                    if (mImageHeight<2500) {
                        int scale = 2500 / mImageHeight;
                        Log.d("jhjhjmmm",""+scale);
                        double height = bitmap.getHeight() * scale;
                        double width = bitmap.getWidth() * scale;

                        // With filter false the scaling uses nearest-neighbour sampling, so
                        // enlarged pixels keep hard edges.
                        Bitmap newBitmap2 = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
                        bitmap=newBitmap2;
                        mImageHeight=bitmap.getHeight();
                        mImageWidth=bitmap.getWidth();}
                    Log.d("jhjhjfh",""+bitmap.getHeight());
                    Log.d("jhjhjfw",""+bitmap.getWidth());

                    Drawable originalImage = getResources().getDrawable(sar[pos]);
                    // First pick: sets the starting matrix to scale 0.7 centred on the focus point
                    // and creates the four detectors whose listeners update the shared gesture
                    // fields; a picture 2000 px wide shrinks to 1400 and, with focus x at 540,
                    // shifts by 540 - 700 = -160.
                    if(trap==0) {

                        mMatrix.postScale(mScaleFactor, mScaleFactor);
                        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2f, mFocusY - (mImageHeight * mScaleFactor) / 2f);
                        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
                        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
                        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
                        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
                        img.setImageMatrix(mMatrix);
                        img.setImageBitmap(bitmap);
                        trap=1;
                        Log.d("jhjhj","ee");

                        // From here on, the centre used by onTouch comes from img's own size
                        // rather than the bitmap's.
                        mImageHeight=img.getHeight();
                        mImageWidth=img.getWidth();

                        Log.d("jhjhjh",""+mImageHeight);
                        Log.d("jhjhjw",""+mImageWidth);
                    }else{
                        // Later picks only swap the bitmap, keeping the current matrix, the
                        // detectors and the gesture values.
                        Log.d("jhjhj","kjkj");
                        Toast.makeText(getBaseContext(),"check",Toast.LENGTH_SHORT).show();
                        img.setImageBitmap(bitmap);
                        mImageHeight=img.getHeight();
                        mImageWidth=img.getWidth();

                        Log.d("jhjhjh",""+mImageHeight);
                        Log.d("jhjhjw",""+mImageWidth);

                    }
                }
            }
        }
    }



    /**
     * Captures fullLay as drawn and shares it through a content URI. The PNG data is written under
     * a .jpg name, and any exception anywhere stops the share with a "not shared" message.
     */
    void sharing(){
        try {
            // The drawing cache captures fullLay as currently rendered, with the picture and every
            // tinted layer.
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dresscolorselectionshared";
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            dir = new File(file_path);
            // If the folder cannot be created, the FileOutputStream below throws and the outer
            // catch shows the toast.
            if (!dir.exists())
                dir.mkdirs();
            // The name is built from the formatted date and a 12-hour time to the second, so two
            // shares within the same second write to the same file.
            SimpleDateFormat s1 = new SimpleDateFormat("hh:mm:ss");
            currentTime = s1.format(Calendar.getInstance().getTime());
            SimpleDateFormat s = new SimpleDateFormat("EEE, MMM d, ''yy");
            currentDate = s.format(Calendar.getInstance().getTime());
            files = new File(dir, "Dresscolorselectionshare " + currentDate + " " + currentTime + ".jpg");
            try {
                fOut = new FileOutputStream(files);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                synchronized (fOut) {
                    fOut.notifyAll();
                }

            } catch (Exception e) {

                e.printStackTrace();
                // Rethrowing passes the failure to the outer catch, so no share intent is sent for
                // a file that was not written.
                throw e;
            }


            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws and the outer catch shows the toast.
            Uri path = FileProvider.getUriForFile(this, "evrotor.com.dresscolorselection", files);
            Log.d("sdcsd", "" + files.getAbsolutePath());
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);


            shareIntent.setType("image/*");
            // The read grant lets the receiving app open the content URI without holding storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Dress color selection Ideas" + "\n" + "Tell about your Ideas" + "\n" + "Download Dress color selection app..." + "\n" +
                    "https://play.google.com/store/apps/details?id=evrotor.com.dresscolorselection");
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            startActivity(Intent.createChooser(shareIntent, "Share Cover Image"));

        }catch (Exception e){
            Toast.makeText(getBaseContext(),"not shared",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The check runs before the increment, so the first ad load happens on the 17th call and later
     * loads every 16 calls after that; once adclick reaches 2, neither branch fires and adCount
     * only grows.
     */
    void fromAdAdapter(){
        if (adCount>15&&adclick==0){
            adCount=0;
            loadAd();
        }
        if (adCount>15&&adclick==1){
            adCount=0;
            loadAd();
        }
        Log.d("asdsfsds",""+adCount);
        adCount++;
    }

    /**
     * Saves the fullLay snapshot twice: first through saveBitmap into the media store, then as a
     * file in the DressColorSelection folder on external storage; each step shows its own toast,
     * and an exception in the first step is swallowed before the second step runs.
     */
    void saving(){

        try {
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DressColorSelection";
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            SimpleDateFormat s1 = new SimpleDateFormat("hh:mm:ss");
            currentTime = s1.format(Calendar.getInstance().getTime());
            SimpleDateFormat s = new SimpleDateFormat("EEE, MMM d, ''yy");
            currentDate = s.format(Calendar.getInstance().getTime());
            files = new File(dir, "imagesave " + currentDate + " " + currentTime + ".jpg");
            // The media store record is named with the date and time text and typed image/png.
            saveBitmap(this, bitmap, Bitmap.CompressFormat.PNG, "image/png",currentDate + " " + currentTime);
            Toast.makeText(getApplicationContext(),"saved",Toast.LENGTH_LONG).show();
        }catch(Exception e){}
        try {

            // If only saveBitmap failed above, files is already assigned, so this second copy is
            // still written.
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
     * Once WRITE_EXTERNAL_STORAGE is held, dispatches on connection to share, save or the picker
     * and returns true; otherwise it requests that permission with code 1 and returns false, and
     * the result callback calls back in after a grant.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

            {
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

                if (connection==3){
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_PICTURE);
                }

                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }{
            // Both paths above return, so this block runs only below API 23, where it opens the
            // picker whatever connection holds.
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);


        }  return true;
    }

    /**
     * When the first requested permission is granted, whatever the request code, opens the
     * gallery picker for the open button (connection 3) and carries on to share or save otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0]== PackageManager. PERMISSION_GRANTED){
            // For share or save, calling isStoragePermissionGranted again rechecks
            // WRITE_EXTERNAL_STORAGE, so the work runs only if that permission is now held and
            // otherwise another request with code 1 is made.
            if (connection==3) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PICTURE);
            } else
                isStoragePermissionGranted();
        }
    }
    /**
     * Moves frame so its top-left margin sits 53 px up and left of the raw touch point while the
     * finger moves. Raw coordinates are screen-based, so the result assumes the parent starts near
     * the screen origin.
     */
    void movingact(MotionEvent event, ScaleGestureDetector scaleDetector,RelativeLayout frame){
        // The scale detector sees every event, ACTION_DOWN included, so pinch tracking runs
        // alongside the drag.
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Get the current x and y coordinates of your view, move action should not start at 0,0.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // The cast requires frame to sit inside a RelativeLayout parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();

            // Set the x and y coordinates to the new location
            layoutParams.leftMargin = (x - 53);
            layoutParams.topMargin = (y - 53);

            // Apply the new x and y coordinates to your view
            frame.setLayoutParams(layoutParams);
        }

    }
    /**
     * Scales a given RelativeLayout by adding each step's change instead of multiplying: from 1.0,
     * steps of 1.1 then 0.95 give 1.1 then 1.05, with no lower or upper bound.
     */
    private class RMySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        RelativeLayout viewMyImage;
        float factor;
        public RMySimpleOnScaleGestureListener(RelativeLayout rlll2) {
            viewMyImage =rlll2;
            factor = 1.0f;
        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            factor += detector.getScaleFactor() - 1;

            viewMyImage.setScaleX(factor);
            viewMyImage.setScaleY(factor);
            return true;
        }


    }

    /**
     * Feeds each event to all four detectors, then derives the matrix from the fields they update;
     * returning true keeps the rest of the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
            float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;


            // The matrix is rebuilt from reset in the order scale, rotate about the scaled centre,
            // translate that centre onto the focus point; width 1000 at scale 0.5 gives a centre x
            // of 250, so focus x 540 shifts the picture by 290.
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
            mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);



            {

                ImageView view1 = (ImageView) view;
                view1.setImageMatrix(mMatrix);
                // ImageView.setAlpha(int) sets the image's alpha on a 0 to 255 scale.
                view1.setAlpha(mAlpha);
            }}catch (Exception e){}

        return true;
    }

    /**
     * Multiplies in each step's factor and clamps the result: 0.7 pinched by 1.5 becomes 1.05,
     * while 8 times 2 is held at 10.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            return true;
        }
    }

    /**
     * Subtracts each rotation delta from mRotationDegrees, which onTouch applies about the scaled
     * image centre.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();

            return true;
        }
    }

    /**
     * Adds each focus movement to the focus point, so the picture's centre follows the fingers.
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
     * Maps progress 0 to 8 onto fixed scales for shirtback: seek sets X from 0.6 upward in 0.05
     * steps to 0.9, then 1 and 1.2; seek2 sets Y from 0.6 to 0.95 in 0.05 steps and 1 at 8.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {




        if(seekBar.equals(seek)) {
            Log.d("jjj",""+i);
            snos=(i);
            if(i==0){
                shirtback.animate().scaleX((float) 0.6);
            }
            if(i==1){
                shirtback.animate().scaleX((float) 0.65);
            }
            if(i==2){
                shirtback.animate().scaleX((float) 0.7);
            }
            if(i==3){
                shirtback.animate().scaleX((float) 0.75);
            }
            if(i==4){
                shirtback.animate().scaleX((float) 0.8);
            }
            if(i==5){
                shirtback.animate().scaleX((float) 0.85);
            }
            if(i==6){
                shirtback.animate().scaleX((float) 0.9);
            }
            if(i==7){
                shirtback.animate().scaleX((float) 1);
            }
            if(i==8){
                shirtback.animate().scaleX((float) 1.2);
            }
        }
        if(seekBar.equals(seek2)) {
            Log.d("jjj",""+i);
            snos2=(i);
            if(i==0){
                shirtback.animate().scaleY((float) 0.6);
            }
            if(i==1){
                shirtback.animate().scaleY((float) 0.65);
            }
            if(i==2){
                shirtback.animate().scaleY((float) 0.7);
            }
            if(i==3){
                shirtback.animate().scaleY((float) 0.75);
            }
            if(i==4){
                shirtback.animate().scaleY((float) 0.8);
            }
            if(i==5){
                shirtback.animate().scaleY((float) 0.85);
            }
            if(i==6){
                shirtback.animate().scaleY((float) 0.9);
            }
            if(i==7){
                shirtback.animate().scaleY((float) 0.95);
            }
            if(i==8){
                shirtback.animate().scaleY((float) 1);
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onBackPressed() {
        // Network availability is read through the static ConnectionDetector call before the
        // default back handling finishes the activity.
        isInternetPresent = ConnectionDetector.isNetworkAvailable();

        super.onBackPressed();
        Log.d("rtrr", "fedfe");
    }

    /**
     * Tints largeIcon3 in place with colors[colorposition], shows it on shirtImage21 and paints
     * the second pattern swatch; largeIcon3 must already hold a bitmap, and since only each
     * pixel's alpha is kept, retinting an already tinted bitmap gives the same result as tinting
     * the plain drawable.
     */
    void match(int colorposition){


        largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
        int[] allpixels2 = new int[largeIcon3.getHeight() * largeIcon3.getWidth()];
        largeIcon3.getPixels(allpixels2, 0, largeIcon3.getWidth(), 0, 0, largeIcon3.getWidth(), largeIcon3.getHeight());
        shpatterncol2.setBackgroundColor(Color.parseColor("#"+colors[colorposition]));
        for (int i = 0; i < largeIcon3.getWidth(); i++) {

            for (int j = 0; j < largeIcon3.getHeight(); j++) {
                int pixel = largeIcon3.getPixel(i, j);

                int blue = Color.argb(0, colorred[colorposition], colorgreen[colorposition], colorblue[colorposition]);
                largeIcon3.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));

            }
        }shirtImage21.setImageBitmap(largeIcon3);
    }
    /**
     * Does the same for the shirt, tinting largeIcon2 onto shirtImage and painting the sh swatch;
     * index 17 gives 255, 245 and 238, so an opaque pixel becomes 0xFFFFF5EE.
     */
    void match2(int colorposition){
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        int[] allpixels2 = new int[largeIcon2.getHeight() * largeIcon2.getWidth()];
        largeIcon2.getPixels(allpixels2, 0, largeIcon2.getWidth(), 0, 0, largeIcon2.getWidth(), largeIcon2.getHeight());
        sh.setBackgroundColor(Color.parseColor("#"+colors[colorposition]));
        for (int i = 0; i < largeIcon2.getWidth(); i++) {

            for (int j = 0; j < largeIcon2.getHeight(); j++) {
                int pixel = largeIcon2.getPixel(i, j);

                int blue = Color.argb(0, colorred[colorposition], colorgreen[colorposition], colorblue[colorposition]);
                largeIcon2.setPixel(i, j, Color.argb(Color.alpha(pixel), 0, 0, blue));

            }
        }
        shirtImage.setImageBitmap(largeIcon2);
    }

    /**
     * Inserts an image row into the media store under DCIM/Outfit Designs, writes the compressed
     * bitmap through the returned URI and returns that URI; any IOException deletes the row and is
     * rethrown to the caller.
     */
    public Uri saveBitmap(Context context,  Bitmap bitmap, Bitmap.CompressFormat format,
                          String mimeType, String displayName) throws IOException {
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Outfit Designs");

        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;

        try {
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            uri = resolver.insert(contentUri, values);

            if (uri == null)
                throw new IOException("Failed to create new MediaStore record.");

            // try-with-resources closes the stream even when compression fails, before the catch
            // deletes the row.
            try (final OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null)
                    throw new IOException("Failed to open output stream.");

                // A false return from compress counts as a failure, so a partly written entry is
                // removed as well.
                if (!bitmap.compress(format, 95, stream))
                    throw new IOException("Failed to save bitmap.");
            }

            return uri;

        } catch (IOException e) {

            if (uri != null) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null);
            }

            throw e;
        }
    }


    /**
     * Requests a new interstitial on each call; when it loads, it is stored and shown at once, and
     * the callbacks that step adclick on dismissal are attached.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        FormalActivity.this.interstitialAd = interstitialAd;
                        showInterstitial();


                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                               // The 1-to-2 check runs before the 0-to-1 check, so a single
                               // dismissal advances adclick by one step; in the other order, 0
                               // would jump straight to 2.
                               if (adclick==1){
                                   adclick=2;
                               }
                                if (adclick==0){
                                    adclick=1;
                                }
                                // The shown ad is dropped, and a new one is requested only when
                                // fromAdAdapter calls loadAd again.
                                FormalActivity.this.interstitialAd=null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FormalActivity.this.interstitialAd=null;
                                // Called when fullscreen content failed to show.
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
                        // Handle the error
                        FormalActivity.this.interstitialAd = null;
                        // The toast reports the error's domain, code and message.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(
                                FormalActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Requested by the open button below API 33.
     */
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * From API 33 on, image access is requested through READ_MEDIA_IMAGES alone.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,

    };

    /**
     * Chooses the permission set by platform level, and the open button passes it straight to
     * requestPermissions.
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
 * Shows the stored interstitial over this activity; loadAd's load callback calls it right after
 * assigning the field.
 */
private void showInterstitial() {
    // Show the ad if it's ready. Otherwise toast.
    if (interstitialAd != null) {
        interstitialAd.show(this);
    } else {
        Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

    }
}
}
