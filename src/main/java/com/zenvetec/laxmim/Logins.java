/*
 * Signs a user in by phone number. `onStart` jumps straight to `ZENVETECMain_Screen` when a stored
 * TOKEN exists. Otherwise the send button cleans the typed number to ten digits, and `login()`
 * asks the server whether the number is known. A true status routes to `loginsnew`; anything else
 * routes to `ZENVETECMainActivity`, and both carry the number as the "number" extra. Separately,
 * `onCreate` fetches a support number and, if that reply succeeds, makes the WhatsApp button open
 * a chat with it.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.textfield.TextInputEditText;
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

public class Logins extends AppCompatActivity {
    TextInputEditText num_input;
    AppCompatButton send_otp;
    Pinview otp;
    TextView resend_btn;
    String verificationId;
    String tokens;

    ImageView gujimg,engimg,hindimg,bangimg ,kanaimg ,maraimg ,tamimg , teluimg;
    AppCompatButton continuee;
    TextView gujratitext,banglatext,tamiltext,kanadatext,telugutext;
    TextView englishtext,marathitext,hinditext ;

    RelativeLayout gujrati,bangla,tamil,kanada,english,telugu,marathi,hindi;

    EditText editText,cpassword,npassword,num_input2;

    CardView card_login1;
    CardView card_login2;

    String selectedLanguageCode = null;

    RelativeLayout  cardLanguage ,first;
    RelativeLayout progress;
    /**
     * This runs on every start, not only the first. `TextUtils.isEmpty` treats both null and "" as
     * no token. `super.onStart` must still be called, which the platform enforces.
     */
    @Override
    protected void onStart() {
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("TOKEN", this))) {
            Intent i = new Intent(this, ZENVETECMain_Screen.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        super.onStart();
    }

    int i = 0;
    ProgressBar progressBar;
    Button whatsapp;
    TextView change_num;
    TextView text00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progress = findViewById(R.id.progress);

        num_input = findViewById(R.id.num_input);
        whatsapp = findViewById(R.id.btnWhatsapp);
        send_otp = findViewById(R.id.send_otp_btn);
        first = findViewById(R.id.first);



        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner shows before validation, so each rejecting branch below has to hide
                // it again.
                progress.setVisibility(View.VISIBLE);
                String inputPhoneNumber = num_input.getText().toString().trim();
                String cleanedPhoneNumber = inputPhoneNumber.replaceAll("[^0-9]", ""); // Remove non-digit characters

                // Example: "+91 98765 43210" becomes "919876543210", twelve digits starting with
                // 91, and keeps its last ten, "9876543210". A ten-digit number that starts with 91
                // is left alone because the length test fails.
                if (cleanedPhoneNumber.startsWith("91") && cleanedPhoneNumber.length() > 10) {
                    // Drop the country code (91) by keeping the last 10 digits
                    cleanedPhoneNumber = cleanedPhoneNumber.substring(cleanedPhoneNumber.length() - 10);
                }



                // An empty result means nothing was typed or the input had no digits at all, such
                // as "abc".
                if (cleanedPhoneNumber.isEmpty()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(Logins.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();

                } else if (cleanedPhoneNumber.length() != 10) {
                    // This is reached for any length other than ten, for example "09876543210",
                    // which has eleven digits and no 91 prefix.
                    progress.setVisibility(View.GONE);
                    Toast.makeText(Logins.this, "Invalid Registered Number", Toast.LENGTH_SHORT).show();
                } else {
                    // Update the input field with the cleaned 10-digit phone number
                    num_input.setText(cleanedPhoneNumber);

                    // Proceed with the login process using cleanedPhoneNumber
                    login();
                }

            }
        });

        // The client is built in `onCreate`, so the support-number request below fires once per
        // creation of the screen, independent of the send button.
        com.zenvetec.laxmim.api.api api = RetrofitClient.getRetrofit().create(com.zenvetec.laxmim.api.api.class);

        // Only the subdomain string resource is filled in; the other `TransferSendData` fields go
        // as empty strings.
        Call<RegistrationResponse> call = api.WHATSAPP(
                new TransferSendData("","",getString(R.string.subdomain),"","")
        );
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override

            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // body() is null on a non-2xx reply, which leaves the button without a handler too.
                if (response.body() != null && response.body().isStatus()) {
                    // The listener is attached only inside this success branch. Until the reply
                    // arrives, or if it fails, tapping the button does nothing.
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // The reply's message is placed right after +91 as the chat phone
                                // number. `URLEncoder` turns the greeting's spaces into plus
                                // signs, and its checked `UnsupportedEncodingException` is why the
                                // try block exists.
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+91" + response.body().getMessage() + "&text=" + URLEncoder.encode("Hello I want support", "UTF-8"));
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);

                                PackageManager pm = getPackageManager();
                                // Prefers the consumer app, then the Business one; with neither, the
                                // link opens in a browser.
                                if (isAppInstalled("com.whatsapp", pm)) {
                                    // WhatsApp is installed, handle it here
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                } else {
                                    // WhatsApp is not installed, fall back to WhatsApp Business
                                    if (isAppInstalled("com.whatsapp.w4b", pm)) sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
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
                // Network errors, or failures to read the reply, land here. The button then stays
                // without a handler for this screen's life.
                Toast.makeText(Logins.this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * This is called only after validation has written the cleaned number back to `num_input`. The
     * field text it reads is therefore the ten digits, unless the user edits the field while the
     * request runs.
     */
    private void login() {
        progress.setVisibility(View.VISIBLE);
        com.zenvetec.laxmim.api.api api = RetrofitClient.getRetrofit().create(com.zenvetec.laxmim.api.api.class);

        // Only the phone number is sent; the remaining `Login_SendData` fields are empty strings.
        Call<LoginResponse> call = api.LOGIN_CHECK(
                new Login_SendData(num_input.getText().toString().trim(),"","" , "", "")
        );
        call.enqueue(new Callback<LoginResponse>() {
            @Override

            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // Status true sends the user to the password login screen; status false, an error
                // reply (null body) and network failure all go to ZENVETECMainActivity with the
                // same number.
                if (response.body() != null && response.body().isStatus()) {
                    Intent i = new Intent(Logins.this, loginsnew.class);
                    // `NEW_TASK` with `CLEAR_TASK` empties the task first, so Back from the next
                    // screen does not return here.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("number", num_input.getText().toString());
                    startActivity(i);
                } else {

                    Intent i = new Intent(Logins.this, ZENVETECMainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("number", num_input.getText().toString());
                    startActivity(i);
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Intent i = new Intent(Logins.this, ZENVETECMainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("number", num_input.getText().toString());
                startActivity(i);
            }
        });


    }

    /**
     * `getPackageInfo` throws `NameNotFoundException` for a package that is not on the device, and
     * this method turns that into false. The `GET_ACTIVITIES` flag only widens what would be
     * returned.
     */
    private boolean isAppInstalled(String packageName, PackageManager pm) {
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
