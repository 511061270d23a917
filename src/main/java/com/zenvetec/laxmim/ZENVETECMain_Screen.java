/*
 * Runs the post-login home screen: onCreate wires the notice popup and language picker, then calls
 * navigateToDashboard, which binds views and navigation taps and ends by calling loadDashboard.
 * loadDashboard sends the stored username, token, language and device id to the Dashboard
 * endpoint; on success it caches many response fields in ShareprefManager, fills the game list,
 * slider and notices, and may show an update banner. A blocked or mismatched-token reply, or the
 * logout entry, blanks the stored credentials and restarts at the login screen. The update path
 * runs from the banner button through onActivityResult, downloadApk and downloadReceiver to
 * installApk.
 */
package com.zenvetec.laxmim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvetec.laxmim.ZENVETECAdapter.Referal;
import com.zenvetec.laxmim.ZENVETECAdapter.SliderAdapter;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.Basic_SendData;
import com.zenvetec.laxmim.model.DashboardResponse;
import com.zenvetec.laxmim.storage.ShareprefManager;
import com.smarteist.autoimageslider.SliderView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZENVETECMain_Screen extends AppCompatActivity {

    RelativeLayout bidButton, passbookButton, fundButton;
    TextView text1, text2, text3, text4;
    TextView Laxmitext,addpointtext,kdkdk;
    TextView contacttxt,sharetxt,settingtxt,banktext,
            passbooktxt,timetabletxt,noticetxt,myprofile,htptext,bidtext,
            gamesss,changepass,logouttxt,hometetxt;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout pullToRefresh;
    ImageView walliconn,fundimgg,passimgg,bidimg;
    RelativeLayout loco3,progressBar;
    /**
     * All three stay null until loadDashboard gets a successful response. whatsppvalue feeds the
     * WhatsApp link and finalSss1 gates the section3, rules and addmoney taps, which do nothing
     * while it is not "0".
     */
    String whatsppvalue = null, callvalue = null, finalSss1 = null;
    ImageView home_i,profile_i,report_i;
    TextView home_t,profile_t,report_t;
    LinearLayout home,profile,report;
    private Referal adapter;
    AppCompatButton galissS,mainnsS,starlinenewW;
    TextView galitext,chartstext,starlinetetxt;
    TextView withdrawtextt;
    ImageView imgFlip;
    TextView text1111,text2222,text3333,text4444,tv_message;
    RelativeLayout popuuuuu,popup;
    AppCompatButton buttonOk,continuee;
    /**
     * Download state shared by downloadApk, downloadReceiver and installApk: downloadId identifies
     * the enqueued request, and progressDialog stays null until the first download starts, which
     * onDestroy relies on.
     */
    private DownloadManager downloadManager;
    private long downloadId;
    private ProgressDialog progressDialog;
    /**
     * Request code passed to startActivityForResult for the install-unknown-apps settings screen
     * and matched again in onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Holds the update link copied from the dashboard response when the update button is tapped,
     * so the download can still start after the user returns from the settings screen.
     */
    private String apkUrl = "";
    /**
     * Code of the language card last tapped; it stays null until a card is tapped, and the
     * continue button refuses to save while it is null.
     */
    String selectedLanguageCode=null;
    TextView englishtext,hinditext,banglatext,kanadatext,telugutext,gujratitext,marathitext,tamiltext;
    RelativeLayout english,hindi,bangla,kanada,telugu,gujrati,marathi,tamil;
    ImageView wrong,engimg,hindimg,bangimg,kanaimg,teluimg,gujimg,maraimg,tamimg;
    RelativeLayout cardLanguage;
    TextView textlanguage;
    int rahul=1;
    ImageView btn_close;
    RelativeLayout gali;
    AnimatorSet frontAnim, backAnim;
    Animation slideIn;
    private GestureDetector gestureDetector;



    /**
     * DownloadManager broadcasts completion for every download it handles, so onReceive acts only
     * when the id matches the one stored by downloadApk.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default applies when the broadcast has no download id extra.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                progressDialog.dismiss();
                // Automatically install the downloaded APK
                installApk();
                Toast.makeText(context, "Download complete", Toast.LENGTH_SHORT).show();
            }
        }
    };
    
    /**
     * Replaces the default back action with a confirmation dialog; only the Yes button finishes
     * the activity, while No or a tap outside (the dialog is cancelable) leaves the screen open.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        // Inflated with a null parent because the AlertDialog supplies the container for the view.
        final View dialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.setView(dialogView);

        AppCompatButton btnYes = dialogView.findViewById(R.id.btn_yes);
        AppCompatButton btnNo = dialogView.findViewById(R.id.btn_no);
        // The dialog is created before the listeners are attached so both button handlers can
        // capture it and dismiss it.
        final AlertDialog dialog = builder.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ZENVETECMain_Screen.this.finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    boolean isFlipped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        popup = findViewById(R.id.popup);
        btn_close = findViewById(R.id.btn_close);
        // Hides the notice popup that loadDashboard makes visible when the cached content text is
        // not empty.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.setVisibility(View.GONE);
            }
        });

        engimg=findViewById(R.id.engimg);
        continuee=findViewById(R.id.continuee);
        hindimg=findViewById(R.id.hindimg);
        bangimg=findViewById(R.id.bangimg);
        kanaimg=findViewById(R.id.kanaimg);
        teluimg=findViewById(R.id.teluimg);
        gujimg=findViewById(R.id.gujimg);
        maraimg=findViewById(R.id.maraimg);
        tamimg=findViewById(R.id.tamimg);

        englishtext=findViewById(R.id.englishtext);
        hinditext=findViewById(R.id.hinditext);
        banglatext=findViewById(R.id.banglatext);
        kanadatext=findViewById(R.id.kanadatext);
        telugutext=findViewById(R.id.telugutext);
        gujratitext=findViewById(R.id.gujratitext);
        marathitext=findViewById(R.id.marathitext);
        tamiltext=findViewById(R.id.tamiltext);

        cardLanguage=findViewById(R.id.cardlanguage);
        english=findViewById(R.id.English);
        hindi=findViewById(R.id.hindi);
        bangla=findViewById(R.id.bangla);
        kanada=findViewById(R.id.kanada);
        telugu=findViewById(R.id.telugu);
        gujrati=findViewById(R.id.gujrati);
        marathi=findViewById(R.id.marathi);
        tamil=findViewById(R.id.tamil);



        // Each card passes a fixed code string that is stored and later sent to the server
        // unchanged. The codes do not follow the on-screen order of the cards, so a new card needs
        // its own entry here.
        english.setOnClickListener(v -> selectLanguage("0", english,englishtext));
        hindi.setOnClickListener(v -> selectLanguage("5", hindi,hinditext));
        bangla.setOnClickListener(v -> selectLanguage("3", bangla,banglatext));
        kanada.setOnClickListener(v -> selectLanguage("2", kanada,kanadatext));
        telugu.setOnClickListener(v -> selectLanguage("1", telugu,telugutext));
        gujrati.setOnClickListener(v -> selectLanguage("4", gujrati,gujratitext));
        marathi.setOnClickListener(v -> selectLanguage("7", marathi,marathitext));
        tamil.setOnClickListener(v -> selectLanguage("6", tamil,tamiltext));

        // The choice is saved only after a card has been tapped; otherwise a toast asks for a
        // selection and the screen stays as it is.
        continuee.setOnClickListener(v -> {
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(this, "कृपया पहले एक भाषा चुनें", Toast.LENGTH_SHORT).show();
            }
        });
        navigateToDashboard();
    }


    /**
     * Clears the highlight from all eight cards and then marks the tapped one, so exactly one card
     * looks selected. For example, tapping hindi and then telugu resets hindi and leaves
     * selectedLanguageCode at "1".
     */
    private void selectLanguage(String languageCode,
                                RelativeLayout selectedCard,
                                TextView selectedText) {

        resetAllLanguageUI();

        selectedLanguageCode = languageCode;


        // A selected card gets a solid colour background in place of its drawable;
        // resetAllLanguageUI restores the drawable.
        selectedCard.setBackgroundColor(Color.parseColor("#ED1C24"));
        selectedText.setTextColor(Color.WHITE);
    }

    private void resetAllLanguageUI() {


        english.setBackgroundResource(R.drawable.bg_corneryellow);
        hindi.setBackgroundResource(R.drawable.bg_corneryellow);
        bangla.setBackgroundResource(R.drawable.bg_corneryellow);
        kanada.setBackgroundResource(R.drawable.bg_corneryellow);
        telugu.setBackgroundResource(R.drawable.bg_corneryellow);
        gujrati.setBackgroundResource(R.drawable.bg_corneryellow);
        marathi.setBackgroundResource(R.drawable.bg_corneryellow);
        tamil.setBackgroundResource(R.drawable.bg_corneryellow);

        englishtext.setTextColor(Color.parseColor("#ED1C24"));
        hinditext.setTextColor(Color.parseColor("#ED1C24"));
        banglatext.setTextColor(Color.parseColor("#ED1C24"));
        kanadatext.setTextColor(Color.parseColor("#ED1C24"));
        telugutext.setTextColor(Color.parseColor("#ED1C24"));
        gujratitext.setTextColor(Color.parseColor("#ED1C24"));
        marathitext.setTextColor(Color.parseColor("#ED1C24"));
        tamiltext.setTextColor(Color.parseColor("#ED1C24"));
    }


    /**
     * Stores the code under the "language" key, which loadDashboard reads and sends in
     * Basic_SendData. The restart below runs onCreate again, so the next dashboard request carries
     * the new code.
     */
    private void saveLanguagePreference(String languageCode) {

        ShareprefManager.setExamData("language",languageCode,ZENVETECMain_Screen.this);

        // Restart activity to apply language change
        Intent intent = new Intent(getIntent());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Must run before loadDashboard, because loadDashboard uses the wrong, popup, tv_message and
     * progressBar fields assigned here. Most taps bound here open other screens, and three of them
     * only act once finalSss1 has been set.
     */
    private void navigateToDashboard() {

        wrong=findViewById(R.id.wrong);
        tv_message=findViewById(R.id.tv_message);
        text1111 = findViewById(R.id.text1111);
        popup = findViewById(R.id.popup);
        text2222 = findViewById(R.id.text2222);
        text3333 = findViewById(R.id.text3333);
        text4444 = findViewById(R.id.text4444);

        galitext = findViewById(R.id.galitext);
        chartstext = findViewById(R.id.chartstext);
        starlinetetxt = findViewById(R.id.starlinetetxt);

        // One animation instance is shared by the four headings, and the delays stagger them 500
        // ms apart: text1111 at 500 ms, text2222 at 1000 ms, text3333 at 1500 ms and text4444 at
        // 2000 ms.
        Animation fadeScale = AnimationUtils.loadAnimation(this, R.anim.fade_scale);

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here, so the runnables may touch views.
        new Handler().postDelayed(() -> {
            text1111.startAnimation(fadeScale);
            text1111.setVisibility(View.VISIBLE);
        }, 500);
        new Handler().postDelayed(() -> {
            text2222.startAnimation(fadeScale);
            text2222.setVisibility(View.VISIBLE);
        }, 1000);
        new Handler().postDelayed(() -> {
            text3333.startAnimation(fadeScale);
            text3333.setVisibility(View.VISIBLE);
        }, 1500);
        new Handler().postDelayed(() -> {
            text4444.startAnimation(fadeScale);
            text4444.setVisibility(View.VISIBLE);
        }, 2000);

        loco3 = findViewById(R.id.loco3);

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        withdrawtextt = findViewById(R.id.withdrawtextt);
        Laxmitext = findViewById(R.id.Laxmitext);
        addpointtext = findViewById(R.id.addpointtext);

        bidButton = findViewById(R.id.b1);
        passbookButton = findViewById(R.id.b2);
        fundButton = findViewById(R.id.b3);
        changepass = findViewById(R.id.changepass);
        settingtxt = findViewById(R.id.settingtxt);
        sharetxt = findViewById(R.id.sharetxt);
        kdkdk = findViewById(R.id.kdkdk);
        contacttxt = findViewById(R.id.contacttxt);
        banktext = findViewById(R.id.banktext);
        passbooktxt = findViewById(R.id.passbooktxt);
        timetabletxt = findViewById(R.id.timetabletxt);
        noticetxt = findViewById(R.id.noticetxt);
        myprofile = findViewById(R.id.myprofile);
        htptext = findViewById(R.id.htptext);
        bidtext = findViewById(R.id.bidtext);

        // Fades from fully transparent to fully opaque in 200 ms; with REVERSE and INFINITE each
        // full blink (in and back out) takes 400 ms.
        AlphaAnimation blinkanimation = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
        blinkanimation.setDuration(200); // duration - 200 ms
        blinkanimation.setStartOffset(0); // start animation immediately
        blinkanimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        buttonOk = findViewById(R.id.buttonOk);
        popuuuuu = findViewById(R.id.popuuuuu);
        gamesss = findViewById(R.id.gamesss);


        // Hides the game popup that showCustomPopup opens when a game row is clicked.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuuuuu.setVisibility(View.GONE);
            }
        });


        progressBar = findViewById(R.id.progress);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);


        // CLEAR_TOP finishes any activities above an existing instance of the target in the task,
        // so repeated taps do not pile up copies of the bid screen.
        bidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        passbookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, Mainpassbook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        fundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, activityfund.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
            }
        });

        // Request permission to post notifications if not already granted
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
        }


        pullToRefresh = findViewById(R.id.pullToRefresh);

        // Shows the progress overlay and reloads the dashboard. The spinner is switched on
        // explicitly and stops at whichever comes first: the 1500 ms timer or the request
        // callbacks, which also set refreshing to false.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(imgFlip, "rotationY", 0f, 360f);
                animator.setDuration(1000);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                progressBar.setVisibility(View.VISIBLE);
                loadDashboard();
                new Handler().postDelayed(() -> pullToRefresh.setRefreshing(false), 1500);
                pullToRefresh.setRefreshing(true);
                loadDashboard();
            }
        });

        gali = findViewById(R.id.galidesawar);
        LinearLayout whatsapp = findViewById(R.id.whatsapp);

        // Opens a WhatsApp chat with the support number from the last dashboard response. The
        // message uses the name and usercall values cached by loadDashboard, and URLEncoder turns
        // its spaces into "+" and its newline into "%0A".
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String msg = "Hello AT, " + ShareprefManager.getExamData("name",ZENVETECMain_Screen.this) + "\n" +
                            " My Number is " +  ShareprefManager.getExamData("usercall",ZENVETECMain_Screen.this);
                    String url = "https://api.whatsapp.com/send?phone=+91" + whatsppvalue + "&text=" + URLEncoder.encode(msg, "UTF-8");
                    Uri uri = Uri.parse(url);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager(); // Retrieve the PackageManager instance
                    // The installed app is preferred, so the chat opens there directly rather than
                    // through a chooser.
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        // The business app when installed; with neither, the link opens in a browser
                        if (isAppInstalled("com.whatsapp.w4b", pm)) sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        gali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECGaliDesawar.class);
                startActivity(intent);
            }
        });


        LinearLayout layout2 = findViewById(R.id.section2);
        LinearLayout section16 = findViewById(R.id.section16);
        // This local variable is separate from the home field of the same name, which keeps
        // whatever value it had.
        LinearLayout home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relaunches this screen from a copy of its own intent; with CLEAR_TOP under the
                // default launch mode the current instance is finished and recreated, which reruns
                // onCreate and loadDashboard.
                Intent intent = new Intent(getIntent());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECProfile.class);
                startActivity(intent);
            }
        });
        section16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECPassword.class);
                startActivity(intent);
            }
        });

        LinearLayout section24 = findViewById(R.id.section24);
        section24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, Notification.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        LinearLayout layout3 = findViewById(R.id.section3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a successful dashboard response has set finalSss1 to "0".
                if ("0".equals(finalSss1)) {
                    Intent intent = new Intent(ZENVETECMain_Screen.this, Mainpassbook.class);
                    startActivity(intent);
                }
            }
        });


        LinearLayout layout9 = findViewById(R.id.section9);
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECBank.class);
                startActivity(intent);
            }
        });
        LinearLayout layout10 = findViewById(R.id.section10);
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECHowPlay.class);
                startActivity(intent);
            }
        });
        LinearLayout layout8 = findViewById(R.id.section8);
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECHistory.class);
                // The history screen receives a display title plus the "bid" type and a "0"
                // parameter.
                intent.putExtra("type","Bid History");
                intent.putExtra("types","bid");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });
        LinearLayout layout12 = findViewById(R.id.section12);
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, starlinegamerates.class);
                intent.putExtra("games","0");
                startActivity(intent);
            }
        });
        LinearLayout layout11 = findViewById(R.id.section11);
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECContactus.class);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ZENVETECMain_Screen.this, starlinegamerates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        LinearLayout layout15 = findViewById(R.id.section15);
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout blanks the stored token and username, the same keys loadDashboard sends.
                // NEW_TASK with CLEAR_TASK removes this screen and the whole back stack, so back
                // cannot return here.
                Intent intent = new Intent(ZENVETECMain_Screen.this, loginsnew.class);
                ShareprefManager.setExamData("TOKEN","",ZENVETECMain_Screen.this);
                ShareprefManager.setExamData("USERNAME","",ZENVETECMain_Screen.this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Runs only after every field that the request callbacks use has been assigned above.
        loadDashboard();

    }

    /**
     * Called from navigateToDashboard and from each pull-to-refresh. It rebinds the toolbar and
     * drawer, then sends the request asynchronously; all view updates and caching happen later in
     * the callbacks.
     */
    private void loadDashboard() {


        SliderView sliderView = findViewById(R.id.slider);
        // Written by the login screen and blanked by the logout paths; blank values are still sent
        // and it is the server that rejects them.
        String token = ShareprefManager.getExamData("TOKEN",ZENVETECMain_Screen.this);
        String username = ShareprefManager.getExamData("USERNAME",ZENVETECMain_Screen.this);
        String allanguag = ShareprefManager.getExamData("language",ZENVETECMain_Screen.this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout rules = findViewById(R.id.rules);
        LinearLayout addMoney = findViewById(R.id.addmoney);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // syncState after adding the listener makes the toolbar icon match whether the drawer is
        // open.
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.black));
        toggle.syncState();


        // Closes the navigation drawer, but only if it is currently open.
        wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);

                }
            }
        });


        api api = RetrofitClient.getRetrofit().create(api.class);

        TextView names = findViewById(R.id.names);
        TextView numbers = findViewById(R.id.numbers);
        // Since Android 8.0, ANDROID_ID differs per app signing key and user, so it identifies
        // this install on this device for the server.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fields in order: stored username and token, the subdomain string resource, an empty
        // field, the stored language code and the device id.
        Basic_SendData data = new Basic_SendData(username, token,getString(R.string.subdomain) , "",allanguag,androidId);


        Call<DashboardResponse> call = api.Dashboard(data);


        // enqueue returns at once; on Android, Retrofit delivers both callbacks on the main
        // thread, which is why they can update views directly.
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // Success needs both a parsed body and a true status. An HTTP error leaves the
                // body null, so it falls to the else branch with the "No Internet connection"
                // text.
                if (response.body() != null && response.body().isStatus()) {

                    // Response values are saved under fixed keys; within this class content, name
                    // and usercall are read back from these keys.
                    ShareprefManager.setDashboardList("gamelist", response.body().getGame(),ZENVETECMain_Screen.this);
                    ShareprefManager.setDashboardList("gamelist2", response.body().getGame2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setDashboardList("gamelist3", response.body().getGame3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("wbalance",response.body().getWbalance(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("wterms",response.body().getWterms(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("gatewaynew",response.body().getGatewaynew(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("content",response.body().getContent(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("usertime",response.body().getUsertime(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("Contacttime",response.body().getContacttime(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("website",response.body().getWebsite(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("withdrawpopup",response.body().getWithdrawpopup(),ZENVETECMain_Screen.this);

                    // Read back immediately after being stored. A null or empty value hides the
                    // popup; otherwise the text is rendered as HTML in the message view.
                    String contentt = ShareprefManager.getExamData("content",ZENVETECMain_Screen.this);
                    if (contentt == null || contentt.isEmpty() ) {
                        popup.setVisibility(View.GONE);
                    } else {
                        tv_message.setText(Html.fromHtml(contentt, Html.FROM_HTML_MODE_LEGACY));
                        popup.setVisibility(View.VISIBLE);
                    }


                    TextView points = findViewById(R.id.points);

                    // Always "0"; it is passed to the game adapter and copied into finalSss1
                    // below, which opens up the gated taps.
                    String sss = "0";
                    String website = response.body().getWebsite();


                    LinearLayout notifications = findViewById(R.id.notifications);

                    // The handler captures this response, so a tap sends the notifications from
                    // the most recent successful load; each refresh attaches a new listener.
                    notifications.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, transfernotification.class);
                            intent.putExtra("list", response.body().getNotifications());
                            startActivity(intent);
                        }
                    });

                    LinearLayout gamerates = findViewById(R.id.gameRatess);

                    gamerates.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, starlinegamerates.class);
                            startActivity(intent);
                        }
                    });

                    // Shown on every successful load, refreshes included, whenever locals1 is
                    // non-empty; with cancel turned off only OK closes it.
                    if (!TextUtils.isEmpty(response.body().getLocals1())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ZENVETECMain_Screen.this);
                        builder.setTitle( ""+ response.body().getLocals1());
                        builder.setMessage(Html.fromHtml("" + response.body().getLocals2()));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                    RelativeLayout noti = findViewById(R.id.yogesh);
                    noti.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, MainActivityZENVETECTransferPoint.class);
                            // The cast selects the Serializable overload of putExtra for this
                            // list.
                            intent.putExtra("list", (Serializable) response.body().getNotificationss());
                            startActivity(intent);
                        }
                    });


                    LinearLayout chartssss = findViewById(R.id.chartssss);
                           chartssss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, webactivity.class);
                            intent.putExtra("s","2");
                            startActivity(intent);


                        }
                    });

                    LinearLayout timetables = findViewById(R.id.timetables);
                           timetables.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECTimetable.class);
                            startActivity(intent);


                        }
                    });

                    // The string concatenation turns a null result into the text "null" before it
                    // is stored.
                    ShareprefManager.setExamData("mainnotification",""+response.body().getResult(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("galinotification",""+response.body().getResult1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("starlinenotification",""+response.body().getResult2(),ZENVETECMain_Screen.this);

                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String version = pInfo.versionName;
                        // Exact string comparison with the installed versionName. For example,
                        // server "2.1" and installed "2.1.0" count as different, and the update
                        // banner is shown.
                        if (!TextUtils.isEmpty(response.body().getVersions()))
                            if (!response.body().getVersions().equals(version)) {
                                RelativeLayout updatediv = findViewById(R.id.updatediv);
                                TextView updatetext1 = findViewById(R.id.updatetext1);
                                TextView updatetext2 = findViewById(R.id.updatetext2);
                                TextView updatebutton = findViewById(R.id.updatebutton);
                                TextView refresh = findViewById(R.id.refresh);
                                updatediv.setVisibility(View.VISIBLE);
                                updatetext1.setText("Current Version is : " + version);
                                updatetext2.setText("New Version is : " + response.body().getVersions());
                                updatebutton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A non-empty link starts an in-app download; otherwise
                                        // the website link opens in a browser. From Android 8.0
                                        // on, the app must be allowed to install packages, so the
                                        // user is first sent to that setting and onActivityResult
                                        // resumes the download.
                                        if (!TextUtils.isEmpty(response.body().getLink())) {
                                            apkUrl = response.body().getLink();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                                                    !getPackageManager().canRequestPackageInstalls()) {
                                                Toast.makeText(
                                                        ZENVETECMain_Screen.this,
                                                        "Allow Permission For App Update",
                                                        Toast.LENGTH_SHORT
                                                ).show();

                                                Intent intent = new Intent(
                                                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                                        Uri.parse("package:" + getPackageName())
                                                );
                                                startActivityForResult(intent, REQUEST_PERMISSION);
                                            } else {
                                                startDownload();
                                            }
                                        } else {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getWebsite()));
                                            startActivity(browserIntent);
                                        }

                                    }
                                });
                                refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Recreates this screen from a copy of its own intent,
                                        // which sends a fresh dashboard request.
                                        Intent intent = new Intent(getIntent());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    }
                                });
                            }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }


                    // Shares a plain-text invitation carrying the app name and the website
                    // captured from this response through the system chooser; a failure to launch,
                    // for example with no matching app, is ignored.
                    LinearLayout layout13 = findViewById(R.id.section13);
                    layout13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");
                                String shareMessage = "\nDownload this Best Matka Game " + getString(R.string.app_name) + "\n\n";
                                shareMessage = shareMessage + website + "\n\n";
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    LinearLayout layout14 = findViewById(R.id.section14);

                    layout14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");
                                String shareMessage = "\nShare " + getString(R.string.app_name) + " With your Friends and family to Get Register Bonus" + "\n\n";
                                shareMessage = shareMessage + website + "\n\n";
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch (Exception ignored) {
                            }
                        }
                    });


                    // Set in the same success branch that attaches the addMoney listener, so that
                    // listener never sees finalSss1 as null.
                    finalSss1 = sss;
                    ShareprefManager.setExamData("name", response.body().getName(),ZENVETECMain_Screen.this);
                    points.setText(response.body().getWallet());
                    // Read back from the preference just written, so the drawer header shows the
                    // name from this response.
                    names.setText("" + ShareprefManager.getExamData("name",ZENVETECMain_Screen.this));
                    numbers.setText("" + username);


                    TextView mtext = findViewById(R.id.mtext);
                    // A TextView set to marquee scrolling only scrolls while it is selected.
                    mtext.setSelected(true);
                    // An empty notification hides the ticker; a non-empty one replaces its text.
                    if (TextUtils.isEmpty(response.body().getNotification())) {
                        mtext.setVisibility(View.GONE);
                    } else {
                        mtext.setText(response.body().getNotification());
                    }

                    // A new adapter is built on every load from this response's game list. Its
                    // click callback passes the game name to showCustomPopup. This local variable
                    // is separate from the adapter field.
                    Referal adapter = new Referal(getBaseContext(), response.body().getGame(), sss);

                    adapter.setOnItemClickListener(new Referal.OnItemClickListener() {
                        @Override
                        public void onViewClick(String gameName) {
                            showCustomPopup(gameName);
                        }
                    });


                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.scheduleLayoutAnimation();
                    recyclerView.setHasFixedSize(true);

                    // Kept in fields for the WhatsApp tap, which reads whatsppvalue when it builds
                    // the link.
                    whatsppvalue = response.body().getWhatsapp();
                    callvalue = response.body().getCall();

                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    addMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalSss1.equals("0")) {
                                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECAddPoint.class);
                            startActivity(intent);
                            }
                        }
                    });

                    LinearLayout withdraw = findViewById(R.id.withdraw);
                    withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECWithdrawPoint.class);
                                startActivity(intent);
                        }
                    });


                    ShareprefManager.setExamData("video1",response.body().getVideo1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("video2",response.body().getVideo2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("video3",response.body().getVideo3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("video4",response.body().getVideo4(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("yvideo",response.body().getYvideo(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("usercall",response.body().getUsercall(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("upi",response.body().getPaytm(),ZENVETECMain_Screen.this);
                    // Only the first element of getData() is read for these limits and times, so
                    // the response is expected to carry at least one element.
                    ShareprefManager.setExamData("MB",response.body().getData().get(0).getMbt(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAB",response.body().getData().get(0).getMabt(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("WOPEN",response.body().getData().get(0).getWot(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("WCLOSE",response.body().getData().get(0).getWct(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("MW",response.body().getData().get(0).getMw(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAW",response.body().getData().get(0).getMaw(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("wallet",response.body().getWallet(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("MD",response.body().getData().get(0).getMd(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MDA",response.body().getData().get(0).getMad(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MT",response.body().getData().get(0).getMt(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAT",response.body().getData().get(0).getMat(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("digit1",response.body().getDigit1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit2",response.body().getDigit2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit11",response.body().getDigit11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit22",response.body().getDigit22(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("panna1",response.body().getPanna1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna11",response.body().getPanna11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna2",response.body().getPanna2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna22",response.body().getPanna22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna3",response.body().getPanna3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna33",response.body().getPanna33(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("sangam1",response.body().getSangam1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam2",response.body().getSangam2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam11",response.body().getSangam11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam22",response.body().getSangam22(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("digit3",response.body().getDigit3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit4",response.body().getDigit4(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit5",response.body().getDigit5(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit33",response.body().getDigit33(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit44",response.body().getDigit44(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit55",response.body().getDigit55(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("star1",response.body().getStar1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star11",response.body().getStar11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star2",response.body().getStar2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star22",response.body().getStar22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star3",response.body().getStar3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star33",response.body().getStar33(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star4",response.body().getStar4(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star44",response.body().getStar44(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("htp",response.body().getHtp(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("notification1",response.body().getNotification1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("notification2",response.body().getNotification2(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("extra1",response.body().getExtra1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("extra2",response.body().getExtra2(),ZENVETECMain_Screen.this);

                    ShareprefManager.setExamData("call2",response.body().getCall2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("call",response.body().getCall(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("email",response.body().getEmail(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("whatsapp",response.body().getWhatsapp(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("telegram",response.body().getTelegram(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("name",response.body().getName(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("useremail",response.body().getUseremail(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("Notification",response.body().getNotifications(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("notification123",response.body().getNotification123(),ZENVETECMain_Screen.this);

              // Likewise, only the first payment entry is cached.
              ShareprefManager.setExamData("payname",response.body().getPayment().get(0).getAhn(),ZENVETECMain_Screen.this);
              ShareprefManager.setExamData("payupi",response.body().getPayment().get(0).getUpi(),ZENVETECMain_Screen.this);
              ShareprefManager.setExamData("paymc",response.body().getPayment().get(0).getAn(),ZENVETECMain_Screen.this);

                    // The slider shows this response's images and advances left to right every 3
                    // seconds; the progress overlay is hidden only after this last step.
                    SliderAdapter adapters = new SliderAdapter(ZENVETECMain_Screen.this, response.body().getSlider());
                    sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                    sliderView.setSliderAdapter(adapters);
                    sliderView.setScrollTimeInSec(3);
                    sliderView.setAutoCycle(true);
                    sliderView.startAutoCycle();
                    progressBar.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ZENVETECMain_Screen.this, ""+ (response.body() != null ? response.body().getMessage() : "No Internet connection"), Toast.LENGTH_SHORT).show();
                    // Only these two exact server messages log the user out, using the same steps
                    // as the logout entry; any other failure message just shows the toast.
                    if( response.body() != null && ((response.body().getMessage().equals("User Blocked !")) || response.body().getMessage().equals("Token Did Not Match")))
                    {
                        Intent intent = new Intent(ZENVETECMain_Screen.this, loginsnew.class);
                        ShareprefManager.setExamData("TOKEN","",ZENVETECMain_Screen.this);
                        ShareprefManager.setExamData("USERNAME","",ZENVETECMain_Screen.this);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                }
                // Runs after both branches, so the spinner stops even when the server reports a
                // failure.
                pullToRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                pullToRefresh.setRefreshing(false);
                Toast.makeText(ZENVETECMain_Screen.this, "No Internet connection", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });



        // Opens the fund screen only after a successful load has set finalSss1 to "0".
        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(finalSss1)) {
                    Intent intent = new Intent(ZENVETECMain_Screen.this, activityfund.class);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which becomes
     * false; any other lookup result returns true.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called from the update button when installs are already allowed, and from onActivityResult
     * once the permission has been granted.
     */
    private void startDownload() {
        // Start download process
        downloadApk();
    }

    /**
     * Queues apkUrl with DownloadManager into the public Downloads folder and keeps the returned
     * id for downloadReceiver. A progress dialog that cannot be cancelled stays up until the
     * receiver sees that id complete.
     */
    private void downloadApk() {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("Downloading APK");
        request.setDescription("Please wait...");
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Matka.apk");
        downloadId = downloadManager.enqueue(request);

        // Show progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Laxmi Bazar Update");
        progressDialog.setMessage("Download in progress...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Register receiver to listen for download completion; exported, since the download
        // provider, not this app or the system, sends it
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    /**
     * The result code from the settings screen is not used; canRequestPackageInstalls is checked
     * directly, so backing out without granting does not start the download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the install-unknown-apps setting: the download starts once it is allowed
        if (requestCode == REQUEST_PERMISSION && !TextUtils.isEmpty(apkUrl) && getPackageManager().canRequestPackageInstalls()) {
            startDownload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog is set only where the download receiver is registered
        if (progressDialog != null) {
            unregisterReceiver(downloadReceiver);
        }
    }


    /**
     * getUriForDownloadedFile returns null when the download failed, which leads to the toast.
     * Otherwise the APK content URI is opened with the package-archive MIME type so the system
     * installer handles it; the read grant lets the installer open that URI.
     */
    private void installApk() {
        Log.d("aaaaaaaaaaaaa","aaaaaaaaaaaaaa");

        Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
        Log.d("aaaaaaaaaaaaa","bbbbbbbbbbb"+apkUri);

        if (apkUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The installer is started from a broadcast callback, so it runs in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Grant read permission
            startActivity(intent);
        } else {
            Toast.makeText(this, "Failed to retrieve APK", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the game popup with the clicked game's name; buttonOk hides it again.
     */
    private void showCustomPopup(String gameName) {
        popuuuuu.setVisibility(View.VISIBLE);
        gamesss.setText(gameName);
    }

    /**
     * Rotates the view about its vertical axis from 0 to 180 degrees in 600 ms. The start value is
     * explicit, so a second call jumps back to 0 and turns again rather than turning on to 360.
     */
    private void flipView(final View view) {
        ObjectAnimator flip =
                ObjectAnimator.ofFloat(view,
                        "rotationY",
                        0f, 180f);
        flip.setDuration(600);
        flip.setInterpolator(new AccelerateDecelerateInterpolator());
        flip.start();
    }

}
