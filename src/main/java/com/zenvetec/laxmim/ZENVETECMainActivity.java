/*
 * Runs the sign-up screen: a language picker whose chosen code is stored in preferences before the
 * activity restarts itself, and a registration form that posts to the server through Retrofit.
 * onStart sends anyone with a stored TOKEN straight to ZENVETECMain_Screen and clears the task, so
 * the form matters only for users without one. onCreate binds the language views and their
 * listeners, then setUpForm fetches the Firebase instance token into the tokens field, prefills
 * the phone number from the launching intent and wires the two form buttons. Both buttons end in
 * register, which sends the form with tokens and ANDROID_ID; on success it stores TOKEN and
 * USERNAME, which the other screens read.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.RegistrationResponse;
import com.zenvetec.laxmim.model.Registration_SendData;
import com.zenvetec.laxmim.model.TransferSendData;
import com.zenvetec.laxmim.storage.ShareprefManager;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound in onCreate and setUpForm. Form fields such as name, number and progress stay
 * null until setUpForm has run.
 */
public class ZENVETECMainActivity extends AppCompatActivity {
    EditText email;
    EditText name;
    EditText number;
    EditText refer;
    PinView otp;
    EditText password;
    RelativeLayout progress;
    TextView signuptxt;
    CardView card_login;
    RelativeLayout first;
    AppCompatButton send_otp;
    AppCompatButton verfy_btn;
    TextView textregister;

    /**
     * Stays null until a language card is tapped; the continue button checks for null before
     * saving anything.
     */
    String selectedLanguageCode = null;

    RelativeLayout otpviewww;




    AppCompatButton continuee;
    TextView onee, onee2;

    ImageView engimg, hindimg, bangimg, gujimg, teluimg, kanaimg, tamimg, maraimg;
    TextView englishtext, hinditext, banglatext, kanadatext, telugutext, gujratitext, marathitext, tamiltext;
    RelativeLayout english, hindi, bangla, kanada, telugu, gujrati, marathi, tamil, cardLanguage;
    /**
     * Starts as "" and is filled later by the Firebase callback. Any register call made before
     * that callback, or on devices below API 26, sends "".
     */
    String tokens="";

    static int counter = 0;
    CircleImageView whatsapp;

    @Override
    protected void onStart() {

        // TextUtils.isEmpty treats both null and "" as empty, so only a stored non-empty TOKEN
        // skips this screen. NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
        // main screen cannot return here.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("TOKEN", ZENVETECMainActivity.this))) {
            Intent intent = new Intent(ZENVETECMainActivity.this, ZENVETECMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the forced light mode is in place when this activity's
        // theme is applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        otpviewww = findViewById(R.id.otpviewww);


        continuee=findViewById(R.id.continuee);
                signuptxt = findViewById(R.id.signuptxt);


        send_otp = findViewById(R.id.gologinn);

        onee=findViewById(R.id.onee);
        onee2=findViewById(R.id.onee2);
        verfy_btn = findViewById(R.id.verfy_btn);
        otp = findViewById(R.id.otp_num);

        engimg = findViewById(R.id.engimg);
        hindimg = findViewById(R.id.hindimg);
        bangimg = findViewById(R.id.bangimg);
        kanaimg = findViewById(R.id.kanaimg);
        teluimg = findViewById(R.id.teluimg);
        gujimg = findViewById(R.id.gujimg);
        maraimg = findViewById(R.id.maraimg);
        tamimg = findViewById(R.id.tamimg);

        // TextView operations
        englishtext = findViewById(R.id.englishtext);
        hinditext = findViewById(R.id.hinditext);
        banglatext = findViewById(R.id.banglatext);
        kanadatext = findViewById(R.id.kanadatext);
        telugutext = findViewById(R.id.telugutext);
        gujratitext = findViewById(R.id.gujratitext);
        marathitext = findViewById(R.id.marathitext);
        tamiltext = findViewById(R.id.tamiltext);

        // Card & RelativeLayout operations
        cardLanguage = findViewById(R.id.cardlanguage);
        english = findViewById(R.id.English);
        hindi = findViewById(R.id.hindi);
        bangla = findViewById(R.id.bangla);
        kanada = findViewById(R.id.kanada);
        telugu = findViewById(R.id.telugu);
        gujrati = findViewById(R.id.gujrati);
        marathi = findViewById(R.id.marathi);
        tamil = findViewById(R.id.tamil);


        // OnClick Listener for English
        english.setOnClickListener(v -> selectLanguage("0", english, englishtext));

        // OnClick Listener for Hindi
        hindi.setOnClickListener(v -> selectLanguage("5", hindi, hinditext));

        // OnClick Listener for Bangla
        bangla.setOnClickListener(v -> selectLanguage("3", bangla, banglatext));

        // OnClick Listener for Kanada
        kanada.setOnClickListener(v -> selectLanguage("2", kanada, kanadatext));

        // OnClick Listener for Telugu
        telugu.setOnClickListener(v -> selectLanguage("1", telugu, telugutext));

        // OnClick Listener for Gujarati
        gujrati.setOnClickListener(v -> selectLanguage("4", gujrati, gujratitext));

        // OnClick Listener for Marathi
        marathi.setOnClickListener(v -> selectLanguage("7", marathi, marathitext));

        // OnClick Listener for Tamil
        tamil.setOnClickListener(v -> selectLanguage("6", tamil, tamiltext));

        // With no card tapped this only shows a toast. Otherwise saveLanguagePreference stores the
        // code and restarts the activity.
        continuee.setOnClickListener(v -> {

            // Selected language store karo
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(ZENVETECMainActivity.this, "कृपया पहले एक भाषा चुनें", Toast.LENGTH_SHORT).show();

            }

        }); // end continuee setOnClickListener




        // Must run after the views above are bound. It binds the form views that register later
        // reads.
        setUpForm();

    } // end onCreate


    /**
     * Resets every card first so that only one card is highlighted at a time, then records this
     * card's code. The last tap wins: tapping Hindi and then Tamil leaves selectedLanguageCode at
     * "6".
     */
    private void selectLanguage(String languageCode, RelativeLayout selectedCard, TextView selectedText) {

        // पहले सारी card selections reset करो
        resetAllLanguageUI();

        // Selected language save करो
        selectedLanguageCode = languageCode;

        // Selected card color change
        selectedCard.setBackgroundResource(R.drawable.rounded_selected_bg);

        // Selected text color change
        selectedText.setTextColor(Color.WHITE);
    }


    /**
     * Restores the default background and red text on all eight cards. A new language card must be
     * added here too, or its highlight would stay after another card is picked.
     */
    private void resetAllLanguageUI() {

        // Cards reset
        english.setBackgroundResource(R.drawable.bg_corneryellow);
        hindi.setBackgroundResource(R.drawable.bg_corneryellow);
        bangla.setBackgroundResource(R.drawable.bg_corneryellow);
        kanada.setBackgroundResource(R.drawable.bg_corneryellow);
        telugu.setBackgroundResource(R.drawable.bg_corneryellow);
        gujrati.setBackgroundResource(R.drawable.bg_corneryellow);
        marathi.setBackgroundResource(R.drawable.bg_corneryellow);
        tamil.setBackgroundResource(R.drawable.bg_corneryellow);

        // Text colors reset (Default red)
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
     * Stores the code under the "language" key, then relaunches this same screen so a fresh
     * onCreate runs. finish() removes the current instance, so only the relaunched one stays in
     * the stack.
     */
    private void saveLanguagePreference(String languageCode) {

        //   Language save
        ShareprefManager.setExamData("language", languageCode, ZENVETECMainActivity.this);


        // Copying the launching intent keeps its data and extras, so the relaunched screen still
        // gets the "number" extra and any referral link.
        Intent intent = new Intent(getIntent());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void setUpForm() {

        // Opens loginsnew. This activity is not finished here.
        RelativeLayout backlog = findViewById(R.id.backlog);

        backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMainActivity.this, loginsnew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        // The device token is only requested on API 26 and above. On older devices tokens stays ""
        // for every registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            FirebaseApp.initializeApp(getApplicationContext());

            // The lookup is asynchronous and its result arrives in a later callback. A tap on send
            // before then registers with an empty token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (task.isSuccessful()) {
                        tokens = task.getResult().getToken();
                    } else {
                        // A failed lookup is only logged, and tokens keeps its previous value.
                        Log.d("device id is", task.getException().toString());
                    }
                }
            });

        }

        Intent intent = getIntent();
        Uri data = intent.getData();
        // A link carrying referralCode shows it in a toast; the form is set up below either way.
        if (data != null && data.isHierarchical()) {
            String referralCode = data.getQueryParameter("referralCode");
            if (referralCode != null) {

                Toast.makeText(this, ("demo" + referralCode), Toast.LENGTH_SHORT).show();

            }
        }

        progress = findViewById(R.id.progress);
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);

        // A non-empty "number" extra prefills the phone field. A missing or empty extra leaves it
        // blank for the user to type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("number"))) {
            number.setText(getIntent().getStringExtra("number") + "");
        }

        refer = findViewById(R.id.refer);
        email = findViewById(R.id.email);
        first = findViewById(R.id.first);
        password = findViewById(R.id.password);


        // A separate Retrofit service instance is created for each request; register builds its
        // own the same way.
        api api = RetrofitClient.getRetrofit().create(api.class);
        // This request's result is not used.
        Call<RegistrationResponse> call = api.WHATSAPP(new TransferSendData("", "", getString(R.string.subdomain), "", ""));
        call.enqueue(new retrofit2.Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
            }

            // A network failure on this request shows the only visible sign of it: the "No
            // Internet Connection !" toast.
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(ZENVETECMainActivity.this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });


        // The PinView must hold exactly 4 characters. Its text then goes to register as the otp,
        // and the form fields are not checked again here.
        verfy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otp.length() != 4) {
                    Toast.makeText(ZENVETECMainActivity.this, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                } else {
                    register(otp.getText().toString());
                }
            }
        });
        // The checks run in order and the first failure shows a toast: name, then phone, then
        // password. The phone must be exactly 10 characters, so "98765" gets "Invalid Phone
        // Number". Email and refer are optional. Passing "" as the code makes this the first step,
        // sent with no otp.
        send_otp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (name.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill Name", Toast.LENGTH_LONG).show();
                } else if (number.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill Phone Number", Toast.LENGTH_LONG).show();
                } else if (number.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Invalid Phone Number", Toast.LENGTH_LONG).show();
                } else if (password.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill Password", Toast.LENGTH_LONG).show();
                } else {
                    register("");
                }
            }
        });
    }

    /**
     * code is the typed OTP, or "" for the first step; it is sent as the otp.
     */
    private void register(String code) {
        // The overlay is hidden again in both onResponse and onFailure.
        progress.setVisibility(View.VISIBLE);
        api api = RetrofitClient.getRetrofit().create(api.class);

        // ANDROID_ID is sent along with the form as a device identifier.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Call<RegistrationResponse> call;
        // The argument order is name, phone, email, refer, password, subdomain, otp, tokens,
        // androidId. Every field is trimmed except refer, which is sent as typed.
        call = api.REGISTRATION_RESPONSE_CALL(new Registration_SendData(name.getText().toString().trim(), number.getText().toString().trim(), email.getText().toString().trim(), refer.getText().toString(), password.getText().toString().trim(), getString(R.string.subdomain), code,tokens,androidId));
        call.enqueue(new retrofit2.Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // A non-2xx response gives a null body, reported like a failure.
                if (response.body() != null && response.body().isStatus()) {

                    Log.d("API_STATUS", "Status: " + response.body().isStatus());

                    // This TOKEN is what onStart checks, so later launches skip this screen.
                    // USERNAME is the trimmed phone number; the password and payment screens send
                    // it with TOKEN on their updates.
                    ShareprefManager.setExamData("TOKEN", response.body().getToken(), ZENVETECMainActivity.this);
                    ShareprefManager.setExamData("USERNAME", number.getText().toString().trim(), ZENVETECMainActivity.this);

                    // The three topic subscriptions return tasks whose results are not awaited or
                    // checked.
                    FirebaseMessaging.getInstance().subscribeToTopic("Laxmi");
                    FirebaseMessaging.getInstance().subscribeToTopic("Laxmi1");
                    FirebaseMessaging.getInstance().subscribeToTopic("Laxmi2");


                    Toast.makeText(ZENVETECMainActivity.this, "Successfully Register !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ZENVETECMainActivity.this, ZENVETECMain_Screen.class);
                    // Clears the back stack so Back from the main screen does not reopen the form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // If a body came back with a false status, the server's message is shown. If
                    // there was no body at all, a generic text is shown.
                    Toast.makeText(ZENVETECMainActivity.this, response.body() != null ? response.body().getMessage() : "Something Went Wrong !", Toast.LENGTH_SHORT).show();
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(ZENVETECMainActivity.this, "Something Went Wrong !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package cannot be found, and that
     * becomes false. Any successful lookup returns true.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
