/*
 * Lets the user view and change the bank details kept on the device. `onCreate` prefills the name,
 * account, branch and IFSC fields from stored values. The submit button then checks the fields in
 * a fixed order and stops at the first problem with a toast. When every check passes, it sends the
 * details with the stored USERNAME and TOKEN through `api.UPDATE`. Only on a true status does it
 * save them back under the same keys, so the next visit shows them. The back arrow returns to
 * `ZENVETECMain_Screen`.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.UpdateSendData;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.UpdateResponse;
import com.zenvetec.laxmim.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZENVETECBank extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);

        AppCompatButton btn = findViewById(R.id.submit);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With `CLEAR_TOP`, when `ZENVETECMain_Screen` is already in the task, the
                // activities above it, this one included, are finished instead of a second copy
                // being stacked on top.
                Intent i = new Intent(ZENVETECBank.this, ZENVETECMain_Screen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        EditText accountname = findViewById(R.id.accountname);
        EditText account1 = findViewById(R.id.account1);
        EditText account2 = findViewById(R.id.account2);
        EditText branchaddress = findViewById(R.id.branchaddress);
        EditText ifsc = findViewById(R.id.ifsc);

        // Each field is filled only when its key holds a non-empty value; otherwise the field
        // stays as the layout defines it.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("BANKNAME", this))) {
            accountname.setText("" + ShareprefManager.getExamData("BANKNAME", this));
        }
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("ACCOUNT", this))) {
            account1.setText("" + ShareprefManager.getExamData("ACCOUNT", this));
        }
        // Both account fields read the single ACCOUNT key. Stored details therefore prefill the
        // confirm field to match, and they pass the equality check unchanged.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("ACCOUNT", this))) {
            account2.setText("" + ShareprefManager.getExamData("ACCOUNT", this));
        }
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("BRANCH", this))) {
            branchaddress.setText("" + ShareprefManager.getExamData("BRANCH", this));
        }
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("IFSC", this))) {
            ifsc.setText("" + ShareprefManager.getExamData("IFSC", this));
        }


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Checks run top to bottom, and the first empty or mismatched field decides the
                // message. Nothing is sent until every check passes.
                if (branchaddress.getText().toString().isEmpty()) {

                    Toast.makeText(ZENVETECBank.this, "Fill Bank Name", Toast.LENGTH_SHORT).show();

                } else if (accountname.getText().toString().isEmpty()) {

                    Toast.makeText(ZENVETECBank.this, "Fill Account Holder Name", Toast.LENGTH_SHORT).show();

                } else if (account1.getText().toString().isEmpty()) {

                    Toast.makeText(ZENVETECBank.this, "Fill Account Number", Toast.LENGTH_SHORT).show();

                } else if (account2.getText().toString().isEmpty()) {

                    Toast.makeText(ZENVETECBank.this, "Fill Confirm Account Number", Toast.LENGTH_SHORT).show();

                } else if (!account2.getText().toString().equals(account1.getText().toString())) {

                    // The numbers are compared as exact strings with no trimming, so "12345"
                    // against "12345 " lands here.
                    Toast.makeText(ZENVETECBank.this, "Account Number & Confirm Account Number Not Match", Toast.LENGTH_SHORT).show();

                } else if (ifsc.getText().toString().isEmpty()) {

                    Toast.makeText(ZENVETECBank.this, "Fill IFSC Code", Toast.LENGTH_SHORT).show();

                } else {


                    api api = RetrofitClient.getRetrofit().create(api.class);

                    String token = ShareprefManager.getExamData("TOKEN", ZENVETECBank.this);
                    String username = ShareprefManager.getExamData("USERNAME", ZENVETECBank.this);
                    // The stored username and token are read at submit time. They are passed with
                    // the subdomain as the first three `UpdateSendData` arguments, and the
                    // positions this screen does not edit are sent as empty strings.
                    Call<UpdateResponse> call = api.UPDATE(
                            new UpdateSendData(username, token,getString(R.string.subdomain), "","","", accountname.getText().toString(),
                                    account1.getText().toString(), ifsc.getText().toString(), "", "", "",
                                    branchaddress.getText().toString(), "", "", "", "", "")
                    );
                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override

                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {

                            // Storage is updated only after the server confirms, so a rejected or
                            // failed update keeps the earlier stored values. The fields are read
                            // again here, so any edits made while the request ran are what get
                            // saved.
                            if (response.body() != null && response.body().isStatus()) {
                                ShareprefManager.setExamData("BANKNAME", accountname.getText().toString(), ZENVETECBank.this);
                                ShareprefManager.setExamData("ACCOUNT",account1.getText().toString(), ZENVETECBank.this);
                                ShareprefManager.setExamData("IFSC", ifsc.getText().toString(), ZENVETECBank.this);
                                ShareprefManager.setExamData("BRANCH", branchaddress.getText().toString(), ZENVETECBank.this);

                                Toast.makeText(ZENVETECBank.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            } else {
                                // A non-2xx reply has no parsed body, so the HTTP reason phrase
                                // from `response.message()` is shown instead.
                                Toast.makeText(ZENVETECBank.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {

                            // Network errors, or failures to read the reply, show the throwable's
                            // own message.
                            Toast.makeText(ZENVETECBank.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }


        });


    }
}
