/*
 * Lets a signed-in user set a new password. The two fields must both be filled and must match;
 * then the stored USERNAME and TOKEN and the new password go to the server in one UPDATE request.
 * The password fills a single slot of UpdateSendData, and every other optional slot is "". A
 * progress overlay covers the request and is hidden in each callback. On success both inputs are
 * cleared so the screen is ready for another change, and the back button returns to
 * ZENVETECMain_Screen.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.UpdateSendData;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.UpdateResponse;
import com.zenvetec.laxmim.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZENVETECPassword extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        TextView changePassText=findViewById(R.id.changepasstext);
        Button btn=findViewById(R.id.submit);
        RelativeLayout progress=findViewById(R.id.progress);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ZENVETECPassword.this,ZENVETECMain_Screen.class);
                // CLEAR_TOP reuses a ZENVETECMain_Screen that is already in the task and closes
                // every activity above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // The new password is read from the view with id user, and the confirmation from the view
        // with id email.
        EditText password=findViewById(R.id.user);
        EditText confirmPassword=findViewById(R.id.email);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Both fields must be non-empty and the same.
                if(password.getText().toString().isEmpty()){
                    Toast.makeText(ZENVETECPassword.this, "Fill Password", Toast.LENGTH_SHORT).show();
                }
                else if(confirmPassword.getText().toString().isEmpty()){
                    Toast.makeText(ZENVETECPassword.this, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                }
                else if(!confirmPassword.getText().toString().equals(password.getText().toString())){
                    Toast.makeText(ZENVETECPassword.this, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                }

                else {
                    progress.setVisibility(View.VISIBLE);
                    api api= RetrofitClient.getRetrofit().create(api.class);
                    // Both values are read at tap time from storage written by registration. They
                    // identify the account to the server.
                    String token=  ShareprefManager.getExamData("TOKEN",ZENVETECPassword.this);
                    String username=  ShareprefManager.getExamData("USERNAME",ZENVETECPassword.this);
                    // The new password is the twelfth of eighteen arguments, after username,
                    // token, subdomain and eight empty slots. Six more empty slots follow it.
                    Call<UpdateResponse> call=api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "","", "","", "", "","","", password.getText().toString(),"","","","","",""));
                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            // On success both inputs are cleared; a non-2xx reply has a null body.
                            if (response.body() != null && response.body().isStatus()) {
                                Toast.makeText(ZENVETECPassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                password.setText("");
                                confirmPassword.setText("");

                            }
                            else {
                                // With no body, the HTTP reason phrase from response.message() is
                                // shown instead of a server message.
                                Toast.makeText(ZENVETECPassword.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                            }
                            progress.setVisibility(View.GONE);
                        }



                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            // A transport failure shows the throwable's own message. The overlay
                            // is hidden afterwards as in onResponse.
                            Toast.makeText(ZENVETECPassword.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            progress.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });

    }
}
