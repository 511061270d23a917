/*
 * Runs the login screen: a language picker on first launch, then a phone-number and OTP sign-in.
 * On first run the picker card covers the form until a code is chosen and saved; the activity then
 * relaunches itself so onCreate hides the picker. The login form itself is always wired up in
 * setUpForm. That method also starts an asynchronous Firebase token fetch whose result lands in
 * the shared token field, and a support-number lookup that arms the two WhatsApp cards. The send
 * and submit buttons both go through login. With an empty otp, login asks the server to send a
 * code and keeps the OTP view open; with a non-empty otp, it stores the returned session values
 * through ShareprefManager and opens ZENVETECMain_Screen. The countDownTimer field is shared by
 * every path that shows or leaves the OTP view, and each path cancels it before replacing it.
 */
package com.zenvetec.laxmim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.LoginResponse;
import com.zenvetec.laxmim.model.Login_SendData;
import com.zenvetec.laxmim.model.RegistrationResponse;
import com.zenvetec.laxmim.model.TransferSendData;
import com.zenvetec.laxmim.storage.ShareprefManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity holding both the language chooser and the two-step number/OTP login; most views are
 * fields because listeners created in setUpForm and login reach them later.
 */
public class loginsnew extends AppCompatActivity {
    EditText npassword, cpassword;
    /**
     * At most one countdown should be running; each place that starts a new one or leaves the OTP
     * view cancels and nulls the old one first, so two timers never write to textresend at once.
     */
    private CountDownTimer countDownTimer;
    TextView resend_btn,change_num;
    ImageView engimg, hindimg, bangimg, kanaimg, teluimg, gujimg, maraimg, tamimg;
    String verificationId;
    PinView otp;
    int i = 0;
    PinView num_input2;
    /**
     * Firebase instance ID token, set asynchronously in setUpForm and only on SDK 26 and above;
     * login sends whatever it holds at call time, which is null until the callback has succeeded.
     */
    String token;
    TextView texttg,contactus;
    RelativeLayout progressBar;
    CardView card_login1, card_login2,whatsapp,whatsapppp;
    EditText editText, num_input;
    AppCompatButton send_otp,continuee;
    AppCompatButton sendotpbutton ;
    RelativeLayout otpLayout ;
    TextView textview, textresend,otptextt,otptextt2,verify_title,verify_subtitle,text,texttt;

    RelativeLayout english,hindi,bangla,kanada,telugu,gujrati,marathi,tamil,cardLanguage;

    TextView englishtext,gujratitext,marathitext,tamiltext,banglatext,hinditext,telugutext,kanadatext;

    /**
     * Stays null until a language card is tapped; the continue button refuses to save while it is
     * null.
     */
    String selectedLanguageCode = null;
    RelativeLayout first;
    @Override
    protected void onStart() {
        // Firebase is set up before anything that might use it; setUpForm calls it again
        // on SDK 26 and above.
        FirebaseApp.initializeApp(getApplicationContext());
        // A stored TOKEN means an earlier OTP login succeeded, so the user goes straight to the
        // main screen. NEW_TASK with CLEAR_TASK drops this screen from the back stack. The check
        // runs on every start, including returning from the background.
        if(!TextUtils.isEmpty(ShareprefManager.getExamData("TOKEN",this))){
            Intent intent = new Intent(loginsnew.this,ZENVETECMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // Back first steps out of the OTP view to number entry and re-enables the number field
        // that login locks after an OTP request; only from number entry does it ask to exit.
        // otpLayout and first must already be bound by setUpForm.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            otpLayout.setVisibility(View.GONE);
            first.setVisibility(View.VISIBLE);
            num_input.setEnabled(true);
            num_input.setClickable(true);
        } else {

            // Not cancelable, so the dialog closes only through Yes or No; No has a null listener
            // and just dismisses it.
            new AlertDialog.Builder(this)
                    .setMessage("Are You Sure You Want To Exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Stop the activity

                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginsnew);

        //new_login section
        continuee = findViewById(R.id.continuee);


        textview = findViewById(R.id.resendcode);
        textresend = findViewById(R.id.codee);
        contactus=findViewById(R.id.contactus);

        otptextt = findViewById(R.id.otptextt);
        otptextt2 = findViewById(R.id.otptextt2);
        verify_title = findViewById(R.id.verify_subtitle);
        verify_subtitle = findViewById(R.id.verify_subtitle);
        text = findViewById(R.id.text);
        texttt = findViewById(R.id.texttt);

        engimg = findViewById(R.id.engimg);
        hindimg = findViewById(R.id.hindimg);
        bangimg = findViewById(R.id.bangimg);
        kanaimg = findViewById(R.id.kanaimg);
        teluimg = findViewById(R.id.teluimg);
        gujimg = findViewById(R.id.gujimg);
        maraimg = findViewById(R.id.maraimg);
        tamimg = findViewById(R.id.tamimg);

        englishtext = findViewById(R.id.englishtext);
        hinditext = findViewById(R.id.hinditext);
        banglatext = findViewById(R.id.banglatext);
        kanadatext = findViewById(R.id.kanadatext);
        telugutext = findViewById(R.id.telugutext);
        gujratitext = findViewById(R.id.gujratitext);
        marathitext = findViewById(R.id.marathitext);
        tamiltext = findViewById(R.id.tamiltext);


        texttg = findViewById(R.id.texttg);
        contactus = findViewById(R.id.contactus);


        cardLanguage = findViewById(R.id.cardlanguage);


        english = findViewById(R.id.English);
        hindi = findViewById(R.id.hindi);
        bangla = findViewById(R.id.bangla);
        kanada = findViewById(R.id.kanada);
        telugu = findViewById(R.id.telugu);
        gujrati = findViewById(R.id.gujrati);
        marathi = findViewById(R.id.marathi);
        send_otp = findViewById(R.id.send_otp_btn);
        sendotpbutton = findViewById(R.id.send_otp_btnn);


        tamil = findViewById(R.id.tamil);

        // The picker is shown only when no language has been saved (null); any stored code hides
        // it and leaves the login form visible.
        String savedLanguage = ShareprefManager.getExamData("language", loginsnew.this);

        // jo language set kro hum use hi show krenge

        if (savedLanguage == null) {
            cardLanguage.setVisibility(View.VISIBLE);
        } else {
            cardLanguage.setVisibility(View.GONE);
        }

        // Each card passes its own code string plus its card and label; tapping only marks the
        // choice, and nothing is stored until continuee is pressed.
        english.setOnClickListener(v -> {
            selectLanguage("0", english, englishtext);
        });

        hindi.setOnClickListener(v -> {
            selectLanguage("5", hindi, hinditext);
        });

        bangla.setOnClickListener(v -> {

            selectLanguage("3", bangla, banglatext);
        });

        kanada.setOnClickListener(v -> {
            selectLanguage("2", kanada, kanadatext);
        });

        telugu.setOnClickListener(v -> {
            selectLanguage("1", telugu, telugutext);
        });

        gujrati.setOnClickListener(v -> {

            selectLanguage("4", gujrati, gujratitext);
        });

        marathi.setOnClickListener(v -> {
            selectLanguage("7", marathi, marathitext);
        });

        tamil.setOnClickListener(v -> {
            selectLanguage("6", tamil, tamiltext);
        });

        // Ye Save button click event iyaha pr call ho k aa rha hai
        continuee.setOnClickListener(v -> {
            // Pta Karo ki user ne koi language chuni ya nahi
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(loginsnew.this, "कृपया पहले एक भाषा चुनें", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs even while the picker is visible, so the login form underneath is always bound and
        // its network lookups start at once.
        setUpForm();

        //new_login section


    }

    /**
     * Resets every card first and then highlights one, so at most one card looks selected; tapping
     * another card simply replaces both the highlight and selectedLanguageCode.
     */
    private void selectLanguage(String languageCode, RelativeLayout selectedCard, TextView selectedText) {

        // Pehle sare card ko wapas deselect karo
        resetAllLanguageUI();

        // Current language ka code save karo jo abhi user ne select kiya hai
        selectedLanguageCode = languageCode;

        // Selecte hue card aur text ka color badlo
        selectedCard.setBackgroundColor(Color.parseColor("#ED1C24")); // Highlight color
        selectedText.setTextColor(Color.WHITE); // Text color White kar do
    }

    /**
     * Restores the default background and red text on all eight cards; a card added to the picker
     * must be added here too, or it keeps its highlight after another is chosen.
     */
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
     * Stores the code and restarts this activity from its own intent, with CLEAR_TOP, then
     * finishes the current instance. The new instance reads the stored value in onCreate and hides
     * the picker. For example, tapping hindi stores "5", so savedLanguage is non-null on relaunch
     * and cardLanguage goes GONE.
     */
    private void saveLanguagePreference(String languageCode) {

        ShareprefManager.setExamData("language", languageCode, loginsnew.this);

        Intent intent = new Intent(getIntent());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * Binds the login views, starts the token fetch and the support-number lookup, and wires the
     * send, resend and submit buttons; onBackPressed and the login callbacks rely on the fields
     * assigned here.
     */
    private void setUpForm() {
        progressBar=findViewById(R.id.progress);
        otpLayout=findViewById(R.id.otpviewww);
        RelativeLayout relativeLayout=findViewById(R.id.back);
        // The back header abandons the OTP step: it stops the countdown, clears the number and
        // returns to number entry.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                num_input.setText("");
                num_input.setEnabled(true);
                num_input.setClickable(true);
                otpLayout.setVisibility(View.GONE);
                first.setVisibility(View.VISIBLE);
            }
        });
        card_login2=findViewById(R.id.card_login);
        card_login1=findViewById(R.id.card_login1);
        num_input=findViewById(R.id.num_input);
        num_input2=findViewById(R.id.num_input2);
        whatsapp=findViewById(R.id.whatsappcard);
        whatsapppp=findViewById(R.id.whatsappcardd);
        otp = findViewById(R.id.otp_num);
        first=findViewById(R.id.first);
        npassword = findViewById(R.id.npassword);
        cpassword = findViewById(R.id.cpassword);
        editText = findViewById(R.id.registernumber);

        num_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Hides the keyboard once exactly 10 characters are in the number field, when a
                // view holds focus (getCurrentFocus can be null).
                if (num_input.getText().toString().length()==10 && getCurrentFocus() != null) {

                    View view = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(loginsnew.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }



        });
        // The OTP field hides the keyboard at 4 characters, the same length the submit button
        // accepts.
        num_input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (num_input2.getText().toString().length()==4 && getCurrentFocus() != null) {

                    View view = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(loginsnew.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }



        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FirebaseApp.initializeApp(getApplicationContext());
            // Only a successful task fills token; on failure the exception is logged and token
            // keeps its previous value.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Log.d("device id is", task.getException().toString());
                                return;
                            }

                            // Get new Instance ID token
                            token = task.getResult().getToken();
                        }
                    });
        }
        // Asks the server for the support contact using only the subdomain; the reply decides
        // whether the WhatsApp cards do anything.
        api api = RetrofitClient.getRetrofit().create(api.class);
        Call<RegistrationResponse> call = api.WHATSAPP(
                new TransferSendData("", "", getString(R.string.subdomain), "", ""));

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // Both WhatsApp cards get click handlers only when the lookup succeeds, so they do
                // nothing otherwise (an error reply has a null body); the message field carries the
                // phone number.
                if (response.body() != null && response.body().isStatus()) {
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Builds a send link from the returned number and a URL-encoded
                                // greeting; encoding with "UTF-8" declares a checked
                                // UnsupportedEncodingException, which is caught below.
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + response.body().getMessage() + "&text=" + URLEncoder.encode("Hello Sunrise Games, I want support", "UTF-8"));
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                PackageManager pm = loginsnew.this.getPackageManager();
                                // Regular WhatsApp is used when installed, then the business app;
                                // with neither, the link opens in a browser.
                                if (isAppInstalled("com.whatsapp",pm)) {
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                    // whatsApp is installed.
                                } else {
                                    // When neither app is installed no package is set, so the view
                                    // intent goes to any app that handles the https link.
                                    if (isAppInstalled("com.whatsapp.w4b",pm)) sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
                                    // whatsApp is not installed.
                                }



                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Second WhatsApp card; it builds the same link and uses the same app choice
                    // as the first.
                    whatsapppp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + response.body().getMessage() + "&text=" + URLEncoder.encode("Hello Sunrise Games, I want support", "UTF-8"));
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                PackageManager pm = loginsnew.this.getPackageManager();
                                if (isAppInstalled("com.whatsapp",pm)) {
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                    // whatsApp is installed.
                                } else {
                                    if (isAppInstalled("com.whatsapp.w4b",pm)) sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
                                    // whatsApp is not installed.
                                }



                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(loginsnew.this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });

        // The number must be exactly 10 characters; a valid entry switches to the OTP view and
        // restarts the countdown before the request is sent.
        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(num_input.getText().toString().length()!=10){
                    Toast.makeText(loginsnew.this, "Number should be 10 digit", Toast.LENGTH_SHORT).show();
                }
                else{
                    first.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.VISIBLE);

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // 1 * 60 * 1000 gives a 60000 ms countdown with a tick every 1000 ms. For
                    // example, 59000 ms left gives 59 whole seconds, so minutes = 59 / 60 = 0 and
                    // seconds = 59 % 60 = 59, shown as "00:59".
                    countDownTimer = new CountDownTimer( 1 * 60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int minutes = (int) (millisUntilFinished / 1000)/60;
                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                            String timeFormatted = String.format("%02d:%02d", minutes, seconds);

                            textresend.setText(timeFormatted);

                        }

                        @Override
                        public void onFinish() {
                            textresend.setText("00:00");
                            textresend.setTextColor(getResources().getColor(R.color.black));
                            textresend.setTypeface(Typeface.DEFAULT_BOLD);
                            textview.setTextColor(getResources().getColor(R.color.black));
                            textview.setTypeface(Typeface.DEFAULT_BOLD);
                        }};
                    countDownTimer.start();

                    // The resend handler is reassigned on each send. It greys both labels again,
                    // and its own timer's onFinish only sets "00:00", leaving that grey colour in
                    // place.
                    textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            textview.setTextColor(getResources().getColor(R.color.greeyy));
                            textresend.setTextColor(getResources().getColor(R.color.greeyy));
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            countDownTimer = new CountDownTimer( 1 * 60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int minutes = (int) (millisUntilFinished / 1000)/60;
                                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                                    String timeFormatted = String.format("%02d:%02d", minutes, seconds);

                                    textresend.setText(timeFormatted);

                                }
                                @Override
                                public void onFinish() {
                                    textresend.setText("00:00");
                                }};
                            countDownTimer.start();
                            // Resend restarts the 60-second countdown and requests a fresh OTP with
                            // an empty otp, whatever digits are typed.
                            login(num_input.getText().toString(),"");

                        }

                    });

                    // On the first send the OTP field is normally empty, so the server is asked to
                    // send a code; if 4 digits are still in it from before, the same call becomes
                    // a verify attempt.
                    login(num_input.getText().toString(),num_input2.getText().toString());


                }

            }
        });
        // The submit button goes through the same login call; only the otp value decides whether
        // it requests or verifies.
        sendotpbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An OTP of the wrong length is not sent; an empty one is, which the server treats
                // as a fresh OTP request.
                if(!num_input2.getText().toString().isEmpty()&&num_input2.getText().toString().length()!=4){
                    Toast.makeText(loginsnew.this, "Fill OTP Properly", Toast.LENGTH_SHORT).show();
                    return;
                }

                login(num_input.getText().toString(),num_input2.getText().toString());
            }
        });

    }

    /**
     * A single endpoint handles both steps: the number, otp, subdomain and current token are sent
     * together. The progress overlay stays visible until one of the two callbacks hides it.
     */
    private void login(String username, String otp) {

        api api = RetrofitClient.getRetrofit().create(api.class);
        progressBar.setVisibility(View.VISIBLE);
        String subdomain = getString(R.string.subdomain);

        // Only the number and subdomain are logged; the otp and token are not.
        Log.d("Login_SendData", "Username: " + username);
        Log.d("Login_SendData", "Subdomain: " + subdomain);

        Call<LoginResponse> call = api.LOGIN_RESPONSE_CALL(new Login_SendData(username, otp, subdomain, token, ""));

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // An empty otp means this was the OTP request step, so the OTP entry stays open; a
                // non-empty otp means the server accepted the code and the session fields are
                // stored. An error reply has a null body.
                if (response.body() != null && response.body().isStatus()) {
                    if (TextUtils.isEmpty(otp)) {
                        // The number is locked while a code is pending, so the submitted OTP goes
                        // with the number it was sent to; reset, the back header and back press
                        // unlock it.
                        num_input.setEnabled(false);
                        num_input.setClickable(false);
                        num_input2.setText("");
                        // The reset link is revealed, and its listener reassigned, after each
                        // successful OTP request.
                        TextView resetnumber = findViewById(R.id.goback);
                        resetnumber.setVisibility(View.VISIBLE);

                        resetnumber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Returns fully to number entry: the number and OTP fields are
                                // cleared, the countdown is stopped and the link hides itself
                                // again.
                                num_input.setEnabled(true);
                                num_input.setClickable(true);
                                num_input2.setText("");
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                otpLayout.setVisibility(View.GONE);
                                first.setVisibility(View.VISIBLE);
                                resetnumber.setVisibility(View.GONE);
                                num_input.setText("");
                                send_otp.setText("Send OTP");
                            }
                        });

                        otpLayout.setVisibility(View.VISIBLE);
                        sendotpbutton.setText("Submit OTP");

                    } else {
                        // The session values are written before the main screen starts; on later
                        // launches onStart reads TOKEN to skip this screen. USERNAME is taken from
                        // the number field, not from the response.
                        ShareprefManager.setExamData("TOKEN", response.body().getToken(), loginsnew.this);
                        ShareprefManager.setExamData("USERNAME", num_input.getText().toString(), loginsnew.this);
                        ShareprefManager.setExamData("ACCOUNTSTATUS", response.body().getAccount(), loginsnew.this);
                        ShareprefManager.setExamData("GPAY", response.body().getGpay(), loginsnew.this);
                        ShareprefManager.setExamData("PHONEPE", response.body().getPhonepay(), loginsnew.this);
                        ShareprefManager.setExamData("PAYTM", response.body().getPaytm(), loginsnew.this);
                        ShareprefManager.setExamData("BANKNAME", response.body().getBankname(), loginsnew.this);
                        ShareprefManager.setExamData("IFSC", response.body().getIfsc(), loginsnew.this);
                        ShareprefManager.setExamData("ACCOUNT", response.body().getAccountno(), loginsnew.this);
                        ShareprefManager.setExamData("BRANCH", response.body().getBranch(), loginsnew.this);

                        Intent intent = new Intent(loginsnew.this, ZENVETECMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                    // The server message is toasted for both the request step and the verify step.
                    Toast.makeText(loginsnew.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    // A null body (an HTTP error reply) gets the generic text, and a body with a
                    // false status shows the server's own message.
                    Toast.makeText(loginsnew.this, response.body() != null ? response.body().getMessage() : "Check Internet Connection ! Ask Your Administer", Toast.LENGTH_SHORT).show();
                }
                // The overlay is hidden on every onResponse path as well as in onFailure, so a
                // failed request never leaves it up.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(loginsnew.this, "Check Internet Connection ! Ask Your Administer", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });


    }
    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which is mapped to
     * false; any successful lookup means installed.
     */
    private boolean isAppInstalled(String packageName,PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
