/*
 * Runs a two-step password reset. The number card asks the server to send an OTP; on success the
 * screen swaps to a second card where the OTP and a new password are entered, and a second request
 * through the same API call resets the password and opens the login screen. The verify button gets
 * its listener only inside HandleForget, so it does nothing until the first send has been tapped.
 * Separately, onCreate asks the server for a WhatsApp contact number, and if one comes back the
 * whatsapp button opens a chat with it.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.Forget_Response;
import com.zenvetec.laxmim.model.Forget_SendData;
import com.zenvetec.laxmim.model.RegistrationResponse;
import com.zenvetec.laxmim.model.TransferSendData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mainforget extends AppCompatActivity {
    AppCompatButton button;
    /**
     * card_login1 holds the phone-number form and card_login2 (view id card_login) holds the OTP
     * and new-password form. The success paths show at most one of them: step "0" shows only the
     * second, and the reset step hides both.
     */
    RelativeLayout card_login1,card_login2;
    TextInputEditText otp, npassword,cpassword, number;
    /**
     * progress is shown just before each reset request and hidden in both callbacks, so it stays
     * up only while a request is in flight.
     */
    RelativeLayout backlog, progress;
    TextView resendotpp,  textforgot1, entertextotp, textt, textforgot2, textt123;
    Button whatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainforget);
        AppCompatButton sendNumber = findViewById(R.id.sendnumber);
        AppCompatButton verifyNumber= findViewById(R.id.verifynumber);
        card_login1  = findViewById(R.id.card_login1);
        card_login2  = findViewById(R.id.card_login);
        otp  = findViewById(R.id.otp_num);
        whatsapp  = findViewById(R.id.whatsapp);
        progress  = findViewById(R.id.progress);
        npassword  = findViewById(R.id.npassword);
        backlog  = findViewById(R.id.backlog);
        cpassword  = findViewById(R.id.cpassword);
        number  = findViewById(R.id.registernumber);
        textforgot2  = findViewById(R.id.textforgot2);
        resendotpp  = findViewById(R.id.resendotpp);
        textt123 = findViewById(R.id.textt123);
        textt  = findViewById(R.id.textt);
        entertextotp  = findViewById(R.id.entertextotp);



        sendNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Empty is checked before length so a blank field gets its own message. Otherwise the
             // number must be exactly 10 characters: "98765" (5) is refused and no request is
             // sent.
             if(number.getText().toString().isEmpty()){
                 Toast.makeText(Mainforget.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();
             }
             else if(number.getText().toString().length()!=10){
                 Toast.makeText(Mainforget.this, "Invalid Registered Number ", Toast.LENGTH_SHORT).show();

             }
             else {
                 progress.setVisibility(View.VISIBLE);
                 HandleForget("0");
             }
            }

            // Declared inside the send listener so the verify listener it sets up can call it
            // again. It reads the form fields each time it runs, not when the listener was made.
            private void HandleForget(String step) {

                api api = RetrofitClient.getRetrofit().create(api.class);
                Call<Forget_Response> call;
                // The same HandleForget serves both steps: "0" requests an OTP for the number
                // only, anything else submits OTP and new password.
                if(step.equals("0")) {
                    call = api.FORGET_RESPONSE_CALL(new Forget_SendData("", number.getText().toString(), "", getString(R.string.subdomain)));
                }
                else{
                    // The reset step puts the new password, number and OTP in the positions that
                    // step "0" leaves empty. Where step "0" passes the subdomain resource, it
                    // passes a fixed string.
                    call = api.FORGET_RESPONSE_CALL(new Forget_SendData(npassword.getText().toString(), number.getText().toString(), otp.getText().toString(), "Smartech"));
                }
                // enqueue runs the request off the main thread, and on Android Retrofit delivers
                // these callbacks on the main thread, so the views can be changed directly inside
                // them.
                call.enqueue(new Callback<Forget_Response>() {
                    @Override
                    public void onResponse(Call<Forget_Response> call, Response<Forget_Response> response) {
                        // response.body() is null for non-2xx replies, reported like a failure.
                        if (response.body() != null && response.body().isStatus()) {
                            // Success on step "0" swaps to the OTP card and clears reset fields;
                            // success on the reset step hides both cards, clears the phone number
                            // too and opens the login screen.
                            if (step.equals("0")) {
                                card_login1.setVisibility(View.GONE);
                                card_login2.setVisibility(View.VISIBLE);
                                otp.setText("");
                                npassword.setText("");
                                cpassword.setText("");
                            }
                            else {
                                card_login1.setVisibility(View.GONE);
                                card_login2.setVisibility(View.GONE);
                                otp.setText("");
                                number.setText("");
                                npassword.setText("");
                                cpassword.setText("");
                                Intent in = new Intent(Mainforget.this, loginsnew.class);
                                startActivity(in);
                            }
                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        // Runs after either branch, so the spinner also goes away after a refused
                        // reply or an empty body.
                        progress.setVisibility(View.GONE);
                    }
                    @Override
                    public void onFailure(Call<Forget_Response> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Mainforget.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });

                // Attached here, so it exists only after the first OTP request has been made. Each
                // later call to HandleForget replaces it with an equal listener.
                verifyNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and stop at the first failure: the OTP must be
                        // exactly 4 characters, both passwords non-empty, then equal. For example,
                        // OTP "123" stops at the first check even when both passwords are filled.
                        if(otp.length()!=4){
                            Toast.makeText(Mainforget.this, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                        }
                        else if(npassword.getText().toString().isEmpty()){
                            Toast.makeText(Mainforget.this, "Fill New Password", Toast.LENGTH_SHORT).show();
                        }
                        else if(cpassword.getText().toString().isEmpty()){
                            Toast.makeText(Mainforget.this, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                        }
                        else if(!cpassword.getText().toString().equals(npassword.getText().toString())){
                            Toast.makeText(Mainforget.this, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            progress.setVisibility(View.VISIBLE);
                            // The login screen is started once the reset succeeds, so a refused
                            // reset can be corrected here.
                            HandleForget("1");
                        }

                    }
                });
            }
        });
        // Unlike the reset success path, which starts the login screen with no flags, this one
        // sets CLEAR_TOP and CLEAR_TASK on the intent.
        backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Mainforget.this, loginsnew.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
            }
        });

        api api = RetrofitClient.getRetrofit().create(api.class);
        // Only the subdomain is filled in this request; every other field is empty, and the
        // reply's message is used as the phone number below.
        Call<RegistrationResponse> call = api.WHATSAPP(new TransferSendData("", "", getString(R.string.subdomain), "", ""));
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, final Response<RegistrationResponse> response) {

                // The whatsapp button gets a listener only when the reply succeeds. On a refused
                // reply it silently keeps none, and a failed call only shows a toast.
                if (response.body() != null && response.body().isStatus()) {
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                String message = "Hii";
                                // response is final, so the click handler reads it when tapped.
                                // The message is prefixed with +91 and the fixed text is
                                // URL-encoded: a message of 9000000000 gives
                                // phone=+919000000000&text=Hii.
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+91" + response.body().getMessage() + "&text=" + URLEncoder.encode(message, "UTF-8"));
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                PackageManager packageManager = getPackageManager();
                                // Prefers the consumer WhatsApp package, then the business one;
                                // with neither, the link opens in a browser.
                                if (isAppInstalled("com.whatsapp", packageManager)) {
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                } else {
                                    if (isAppInstalled("com.whatsapp.w4b", packageManager)) sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
                                }
                            } catch (UnsupportedEncodingException e) {
                                // URLEncoder.encode with a charset name declares this checked
                                // exception. The handler only logs it, and no chat is opened.
                                e.printStackTrace();
                            }
                        }


                    });
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(Mainforget.this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only whether getPackageInfo throws matters: a found package returns true, and
     * NameNotFoundException returns false.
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
