/*
 * Lets the user set a four-character MPIN. The button reads both fields, validateMPIN checks them,
 * and saveMPIN sends the value with the stored TOKEN and USERNAME. Only a successful reply stores
 * the MPIN under "mpin" and moves to the main screen.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.mpinResponse;
import com.zenvetec.laxmim.model.mpinsenddata;
import com.zenvetec.laxmim.storage.ShareprefManager;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class activity_mpin extends AppCompatActivity {
    private EditText etMpin, etMpin2;
    private Button btnLogin;
    private CircleImageView logoImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);

        etMpin = findViewById(R.id.etMpin);
        etMpin2 = findViewById(R.id.etMpin2);
        btnLogin = findViewById(R.id.btnLogin);
        logoImage = findViewById(R.id.logoImage);
        btnLogin.setOnClickListener(view -> {
            // trim drops surrounding spaces, so " 1234 " is checked and sent as "1234".
            String mpin = etMpin.getText().toString().trim();
            String confirmMpin = etMpin2.getText().toString().trim();

            if (!validateMPIN(mpin, confirmMpin)) {
                return;
            }
            saveMPIN(mpin, confirmMpin);
        });
    }
    /**
     * Checks run in order, and the first failure shows a toast and returns false: both fields
     * filled, then equal, then exactly 4 characters. For example, "123" in both fields passes the
     * match and fails on length. Only the length is checked here, not that the characters are
     * digits.
     */
    private boolean validateMPIN(String mpin, String confirmMpin) {
        if (TextUtils.isEmpty(mpin) || TextUtils.isEmpty(confirmMpin)) {
            Toast.makeText(this, "Both fields are required", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!mpin.equals(confirmMpin)) {
            Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mpin.length() != 4) {
            Toast.makeText(this, "MPIN must be 4 digits", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    private void saveMPIN(String mpin, String confirmMpin) {
        String token = ShareprefManager.getExamData("TOKEN", this);
        String username = ShareprefManager.getExamData("USERNAME", this);

        api api = RetrofitClient.getRetrofit().create(api.class);
        // confirmMpin is sent; after validation it equals mpin.
        Call<mpinResponse> call = api.mpins(new mpinsenddata(token, username, confirmMpin));

        call.enqueue(new Callback<mpinResponse>() {
            @Override
            public void onResponse(Call<mpinResponse> call, Response<mpinResponse> response) {
                if (response.body() != null && response.body().getStatus()) {
                    // Save MPIN locally
                    ShareprefManager.setExamData("mpin", confirmMpin, activity_mpin.this);

                    Toast.makeText(activity_mpin.this, "MPIN set successfully!", Toast.LENGTH_SHORT).show();

                    // Navigate to the main screen
                    Intent intent = new Intent(activity_mpin.this, ZENVETECMain_Screen.class);
                    // CLEAR_TASK with NEW_TASK empties the task first, so Back from the main
                    // screen does not reopen this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // A refused status shows the server's message, and a missing body, as on an
                    // HTTP error reply, shows a generic one. Nothing is stored in either case.
                    if (response.body() != null) {
                        Toast.makeText(activity_mpin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity_mpin.this, "Unexpected error occurred.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<mpinResponse> call, Throwable t) {
                // The screen stays open after a network or conversion error, so the user can tap
                // again.
                Toast.makeText(activity_mpin.this, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
