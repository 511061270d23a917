/*
 * Lets the user ask to withdraw wallet points, and lists their past withdrawal requests. onCreate
 * reads stored values from ShareprefManager: token, username, wallet balance, limits, time window
 * and notices. It then wires the navigation tiles and fetches the withdrawal list over Retrofit
 * into a WithdrawAdapter. Submitting checks the amount against the stored minimum and maximum,
 * then needs one of four payout methods with saved details. It then needs the current time inside
 * the stored window before it sends the request. The four radio buttons are kept mutually
 * exclusive by their own click handlers, and the field mode carries the chosen method into the
 * request.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.ZENVETECAdapter.WithdrawAdapter;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.MembershipSendData;
import com.zenvetec.laxmim.model.PaymentResponse;
import com.zenvetec.laxmim.model.PaymentSendData;
import com.zenvetec.laxmim.model.RegistrationResponse;
import com.zenvetec.laxmim.storage.ShareprefManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payout radios are fields because the submit listener and each radio's click handler read and
 * change all four of them.
 */
public class ZENVETECWithdrawPoint extends AppCompatActivity {
    LinearLayout card6;
    /**
     * Reset to empty on every submit, then set to a label by the Google Pay, PhonePe or Paytm
     * branch; the bank branch leaves it empty.
     */
    String remark;
    /**
     * Method label sent in the withdrawal request; reset to empty on every submit before the
     * checked radio's branch sets it.
     */
    String mode;
    RelativeLayout popupnew;
    Spinner userMsgEdt;
    /**
     * Terms panel that becomes visible when the checkbox is ticked; onBackPressed looks it up
     * again instead of relying on onCreate having set it.
     */
    RelativeLayout withdraws;
    RadioButton googlePayRadio;
    RadioButton phonePeRadio;
    RadioButton paytmRadio;
    RadioButton bankRadio;
    @Override
    public void onBackPressed() {
        withdraws = findViewById(R.id.withdraws);
        CheckBox checkBox = findViewById(R.id.checked);
        if (withdraws.getVisibility() == View.VISIBLE)
        {
            checkBox.setChecked(false);
            withdraws.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_point);
        popupnew = findViewById(R.id.popupnew);
        // The notice popup appears only when a non-empty "withdrawpopup" value is stored, and its
        // text is rendered as HTML.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("withdrawpopup", ZENVETECWithdrawPoint.this)))
        {
            popupnew.setVisibility(View.VISIBLE);
            TextView noticee = findViewById(R.id.notice);
            noticee.setText(Html.fromHtml(""+ShareprefManager.getExamData("withdrawpopup", ZENVETECWithdrawPoint.this)));
        }
        Button button1 = findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The support message joins the stored name and call number with a newline.
                    String message = "Hello AT, "+ShareprefManager.getExamData("name", ZENVETECWithdrawPoint.this)+"\n My Number is "+ShareprefManager.getExamData("usercall", ZENVETECWithdrawPoint.this);
                    // The stored number is prefixed with the country code +91; the message is
                    // URL-encoded so spaces and the newline survive inside the text query
                    // parameter.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+91" +ShareprefManager.getExamData("whatsapp", ZENVETECWithdrawPoint.this)  + "&text=" + URLEncoder.encode(message, "UTF-8"));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    // The consumer app is tried first, then the business app. If neither is
                    // installed, the link opens in a browser.
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        if (isAppInstalled("com.whatsapp.w4b", pm)) sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run.
                    e.printStackTrace();
                }
            }
        });
        AppCompatButton submit = findViewById(R.id.submit);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
                // With CLEAR_TOP, if the main screen is already in the back stack, the activities
                // above it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        withdraws = findViewById(R.id.withdraws);
        Button btn_accept = findViewById(R.id.btn_accept);
        // Hides the terms panel but leaves the checkbox ticked, so it must be unticked before a
        // new tick shows the panel again.
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraws.setVisibility(View.GONE);
            }
        });
        TextView pointss = findViewById(R.id.pointss);
        // Shows the stored wallet string as it is; nothing on this screen refreshes it from the
        // server.
        pointss.setText(ShareprefManager.getExamData("wallet", ZENVETECWithdrawPoint.this));
        RelativeLayout b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String whatsappData = ShareprefManager.getExamData("whatsapp", ZENVETECWithdrawPoint.this);
                // Null and empty stored numbers are both refused here, before any intent is built.
                if (whatsappData != null && !whatsappData.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        String whatsappUrl = "https://wa.me/" + whatsappData;
                        intent.setData(Uri.parse(whatsappUrl));
                        // The link is forced to the WhatsApp package; if it is not installed,
                        // startActivity throws and the catch below shows the toast.
                        intent.setPackage("com.whatsapp");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ZENVETECWithdrawPoint.this, "WhatsApp is not installed or data is invalid.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ZENVETECWithdrawPoint.this, "No data found to redirect to WhatsApp.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, wal.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        CardView home = findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
                // NEW_TASK with CLEAR_TASK starts the main screen on a fresh task. Back then
                // cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Shared loading overlay: the submit handler shows it, and every exit of that handler and
        // of both list callbacks hides it again.
        final RelativeLayout progress = findViewById(R.id.progress);
        // Captured by the submit listener and the list request below; read once per onCreate, so a
        // later change to the stored values needs a restart of the screen.
        final String token = ShareprefManager.getExamData("TOKEN", ZENVETECWithdrawPoint.this);
        final String username = ShareprefManager.getExamData("USERNAME", ZENVETECWithdrawPoint.this);
        TextView with = findViewById(R.id.with);
        // Shown only as text; the submit checks use the MW and MAW values, not this one.
        String wbal = ShareprefManager.getExamData("wbalance", ZENVETECWithdrawPoint.this);
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("wterms", ZENVETECWithdrawPoint.this)))
        {
            TextView wterms = findViewById(R.id.tv_content);
            wterms.setText(Html.fromHtml(""+ShareprefManager.getExamData("wterms", ZENVETECWithdrawPoint.this)));
        }
        with.setText("You can withdraw only "+wbal);
        // The second notice is shown only when stored and non-empty; setSelected(true) is what
        // lets a marquee-style TextView scroll its text.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("notification2", ZENVETECWithdrawPoint.this)))
        {
            TextView mtext = findViewById(R.id.mtext);
            mtext.setVisibility(View.VISIBLE);
            mtext.setText(Html.fromHtml(""+ShareprefManager.getExamData("notification2", ZENVETECWithdrawPoint.this)));
            mtext.setSelected(true);
        }


        // The four tiles open setup pages: card5 for Paytm, card6 for PhonePe, card7 for Google
        // Pay and card8 for the bank account; submit reuses the same methods when a chosen method
        // has no saved details.
        LinearLayout card5 = findViewById(R.id.card5);
        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card5();
            }
        });

         card6 = findViewById(R.id.card6);
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card6();
            }
        });

        LinearLayout card7 = findViewById(R.id.card7);
        card7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card7();
            }
        });

        LinearLayout card8 = findViewById(R.id.card8);
        card8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card8();
            }
        });




        // The radios are found here, but their click handlers are set at the end of onCreate,
        // after the list request.
        googlePayRadio = findViewById(R.id.pay1);
        phonePeRadio = findViewById(R.id.pay2);
        paytmRadio = findViewById(R.id.pay3);
        bankRadio = findViewById(R.id.pay4);
        final CheckBox checkBox = findViewById(R.id.checked);
        // Local copy of the same terms panel view, captured by the listener below.
        final RelativeLayout withdraws = findViewById(R.id.withdraws);
        // Only a tick shows the panel; an untick does nothing here. Each tick sets the accept
        // button's listener again, with the same hide action it had before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    withdraws.setVisibility(View.VISIBLE);
                    Button accept = findViewById(R.id.btn_accept);
                    accept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdraws.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });


        // The points amount is read from the view with id name.
        final EditText amount=findViewById(R.id.name);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before validation, so each rejecting branch below must hide
                // it again.
                progress.setVisibility(View.VISIBLE);
                // Blank input is caught before parsing, so it gets "Fill Points" and not the
                // NumberFormatException path.
                if (amount.getText().toString().isEmpty())
                {
                    Toast.makeText(ZENVETECWithdrawPoint.this, "Fill Points", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                }
                else try {
                    // MW and MAW are parsed on every submit. Example: with MW 500 and MAW 10000,
                    // an amount of 300 gets the minimum toast, 20000 gets the maximum toast, and
                    // 500 and 10000 both pass because the checks are strict.
                    int minimum = Integer.parseInt(ShareprefManager.getExamData("MW", ZENVETECWithdrawPoint.this));
                    int maximum = Integer.parseInt(ShareprefManager.getExamData("MAW", ZENVETECWithdrawPoint.this));
                    // Text that is not a whole number, such as 12.5, throws NumberFormatException
                    // here and ends in the "Invalid Points" toast.
                    if (Integer.parseInt(amount.getText().toString())<minimum){
                        Toast.makeText(ZENVETECWithdrawPoint.this, "Minimum Point Withdraw is "+minimum+" Rs", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                    }
                    else if(Integer.parseInt(amount.getText().toString())>maximum){
                        Toast.makeText(ZENVETECWithdrawPoint.this, "Maximum Point Withdraw is "+maximum+" Rs", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                    }
                    else if (!googlePayRadio.isChecked() && !phonePeRadio.isChecked() && !paytmRadio.isChecked() && !bankRadio.isChecked())
                    {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(ZENVETECWithdrawPoint.this, "Select Method", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        remark = "";
                        mode = "";
                        // A method without saved account details opens its setup page instead of withdrawing
                        if (googlePayRadio.isChecked()) {
                            Log.d("aaaaaaaaaaaaaa", "111111111111111111");
                            Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getExamData("GPAY", ZENVETECWithdrawPoint.this));
                            remark = "Google";
                            mode = "Google Pay";
                            // With no saved GPAY value, the Google Pay setup page opens and the
                            // submit stops without sending anything.
                            if (TextUtils.isEmpty(ShareprefManager.getExamData("GPAY", ZENVETECWithdrawPoint.this))) {
                                card7();
                                progress.setVisibility(View.GONE);
                                return;
                            }
                        }
                        if (phonePeRadio.isChecked()) {
                            Log.d("aaaaaaaaaaaaaa", "222222222222");
                            Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getExamData("PHONEPE", ZENVETECWithdrawPoint.this));
                            remark = "PhonePe";
                            mode = "PhonePe";
                            // Same rule for PhonePe: an empty PHONEPE value sends the user to the
                            // card6 setup page.
                            if (TextUtils.isEmpty(ShareprefManager.getExamData("PHONEPE", ZENVETECWithdrawPoint.this))) {
                                card6();
                                progress.setVisibility(View.GONE);
                                return;
                            }
                        }
                        if (paytmRadio.isChecked()) {
                            Log.d("aaaaaaaaaaaaaa", "333333333333333333333");
                            Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getExamData("PAYTM", ZENVETECWithdrawPoint.this));

                            remark = "Paytm";
                            mode = "Paytm";
                            // Same rule for Paytm: an empty PAYTM value sends the user to the
                            // card5 setup page.
                            if (TextUtils.isEmpty(ShareprefManager.getExamData("PAYTM", ZENVETECWithdrawPoint.this))) {
                                card5();
                                progress.setVisibility(View.GONE);
                                return;
                            }
                        }
                        if (bankRadio.isChecked()) {
                            Log.d("aaaaaaaaaaaaaa", "4444444444444444");

                            mode = "Bank Account";
                            // Bank details count as saved when BANKNAME alone is non-empty.
                            if (TextUtils.isEmpty(ShareprefManager.getExamData("BANKNAME", ZENVETECWithdrawPoint.this))) {
                                card8();
                                progress.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // WOPEN and WCLOSE are read at submit time and are expected as HH:mm
                        // strings.
                        final String wopen = ShareprefManager.getExamData("WOPEN", ZENVETECWithdrawPoint.this);
                        final String wclose = ShareprefManager.getExamData("WCLOSE", ZENVETECWithdrawPoint.this);
                        try {
                            // The stored times and the current time are all parsed with one
                            // pattern, so they fall on the same calendar day and compare by time
                            // of day alone.
                            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                            final Date open = _24HourSDF.parse(wopen);
                            final Date close = _24HourSDF.parse(wclose);
                            Calendar rightNow = Calendar.getInstance();
                            String Hr24 = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                            String min24 = String.valueOf(rightNow.get(Calendar.MINUTE));
                            // Hour and minute are not zero-padded, for example "9:5";
                            // SimpleDateFormat still reads that as 09:05.
                            Date userDate = _24HourSDF.parse(Hr24 + ":" + min24);
                            // Both bounds are exclusive. With open 09:00 and close 21:00, both
                            // 09:00 and 21:00 are refused and 09:01 passes. Open must be earlier
                            // than close for any time to pass.
                            if (userDate.after(open) && userDate.before(close)) {
                                api api = RetrofitClient.getRetrofit().create(api.class);
                                // The amount is sent as the typed text, not the parsed int. The
                                // other values are the mode chosen above, an empty value, the
                                // subdomain string resource and "withdraw".
                                Call<RegistrationResponse> call = api.SubscribeMembership(new MembershipSendData(token, username, amount.getText().toString(), mode, "", getString(R.string.subdomain), "withdraw"));
                                call.enqueue(new Callback<RegistrationResponse>() {
                                    @Override
                                    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                                        // On success the server message is shown. The screen then
                                        // relaunches its own intent with CLEAR_TOP, so it is
                                        // rebuilt and the list is fetched again.
                                        if (response.body() != null && response.body().isStatus()) {
                                            Toast.makeText(ZENVETECWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(getIntent());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        } else {
                                            // A null body, such as on an HTTP error, gets the same
                                            // "No Internet !" text as a network failure.
                                            Toast.makeText(ZENVETECWithdrawPoint.this, response.body() != null ? response.body().getMessage() : "No Internet !", Toast.LENGTH_SHORT).show();
                                        }
                                        progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                                        progress.setVisibility(View.GONE);
                                        Toast.makeText(ZENVETECWithdrawPoint.this, "No Internet !", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                progress.setVisibility(View.GONE);
                                // The toast shows the raw stored open and close strings.
                                Toast.makeText(ZENVETECWithdrawPoint.this, "Withdraw Will be possible from " + wopen + " to this " + wclose + " time", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (ParseException e) {
                            // A stored time that does not fit HH:mm ends here: the overlay is
                            // hidden, but no message is shown.
                            progress.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                } catch (NumberFormatException e) {
                    // An amount past the int range, or a minimum or maximum not stored
                    Toast.makeText(ZENVETECWithdrawPoint.this, "Invalid Points", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                }
            }
        });



        // The withdrawal list is requested on every onCreate, whatever happens with submit. Most
        // PaymentSendData fields are empty apart from the token, username, subdomain and
        // "withdraw".
        api api = RetrofitClient.getRetrofit().create(api.class);
        final RecyclerView recyclerView=findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Call<PaymentResponse> call = api.PAYMENTT_RESPONSE_CALL(new PaymentSendData(token, username, "","","",getString(R.string.subdomain),"", "withdraw","","",""));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Only a non-null body with a true status fills the list; otherwise the list stays
                // empty and only the overlay is hidden.
                if (response.body() != null && response.body().isStatus())
                {
                    // The response data goes straight to the adapter, built with the base context
                    // rather than the activity.
                    WithdrawAdapter adapter=new WithdrawAdapter(ZENVETECWithdrawPoint.this.getBaseContext(), response.body().getData());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    progress.setVisibility(View.GONE);
                }
                else
                {
                    progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
        // Each handler unchecks all four radios and then checks the clicked one, so exactly one is
        // checked even without a RadioGroup. Clicking an already checked radio leaves it checked.
        googlePayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankRadio.setChecked(false);
                if (!googlePayRadio.isChecked()) {
                    googlePayRadio.setChecked(true);
                }
            }
        });
        phonePeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankRadio.setChecked(false);
                if (!phonePeRadio.isChecked()) {
                    phonePeRadio.setChecked(true);
                }
            }
        });
        paytmRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankRadio.setChecked(false);
                if (!paytmRadio.isChecked()) {
                    paytmRadio.setChecked(true);
                }
            }
        });
        bankRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankRadio.setChecked(false);
                if (!bankRadio.isChecked()) {
                    bankRadio.setChecked(true);
                }
            }
        });
    }

    /**
     * Opens the bank account page; submit also uses it when BANKNAME is empty.
     */
    private void card8() {
        Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECBank.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * card5, card6 and card7 all open ZENVETECPaymentPage and differ only in the nameapp title and
     * appid extras they pass.
     */
    private void card7() {
        Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
        intent.putExtra("nameapp", "Add Google Pay");
        intent.putExtra("appid", "3");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void card5() {
        Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
        intent.putExtra("nameapp", "Add Paytm");
        intent.putExtra("appid", "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void card6() {
        Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
        intent.putExtra("nameapp", "Add Phonepe");
        intent.putExtra("appid", "2");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reports whether a package is installed: getPackageInfo throws NameNotFoundException for an
     * unknown name, which maps to false. On Android 11 and later, a package the app may not query
     * also reads as absent.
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
