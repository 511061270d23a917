/*
 * Shows and updates the phone number linked to one payment app. The app is picked by the "appid"
 * extra, where "1", "2" or "3" each select a logo and a stored-preference key. The number stored
 * under that key fills the field. On submit, a 10-character number is sent in that app's slot of
 * an UPDATE call. When the server reports success, the number is saved back under the same key, so
 * the page shows it the next time it opens. Back returns to ZENVETECWithdrawPoint.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ZENVETECPaymentPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        ImageView logo=findViewById(R.id.logo);
        // The launching intent must carry an appid extra, because equals is called on it directly.
        // Any value other than "1", "2" or "3" leaves app null and the logo unchanged.
        String appId=getIntent().getStringExtra("appid");
        String app=null;
        if(appId.equals("1")){
            logo.setImageResource(R.drawable.paytm);
            app=ShareprefManager.getExamData("PAYTM",ZENVETECPaymentPage.this);
        }
        if(appId.equals("2")){
            logo.setImageResource(R.drawable.phonpe);
            app=ShareprefManager.getExamData("PHONEPE",ZENVETECPaymentPage.this);
        }
        if(appId.equals("3")){
            logo.setImageResource(R.drawable.gpaywhite);
            app=ShareprefManager.getExamData("GPAY",ZENVETECPaymentPage.this);
        }
        RelativeLayout back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ZENVETECPaymentPage.this,ZENVETECWithdrawPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // The nameapp extra is shown as the page title.
        TextView txt=findViewById(R.id.nameapp);
        txt.setText(getIntent().getStringExtra("nameapp")+"");
        if(appId.equals("1")){
            app=ShareprefManager.getExamData("PAYTM",ZENVETECPaymentPage.this);
        }
        if(appId.equals("2")){
            app=ShareprefManager.getExamData("PHONEPE",ZENVETECPaymentPage.this);
        }
        if(appId.equals("3")){
            app=ShareprefManager.getExamData("GPAY",ZENVETECPaymentPage.this);
        }
        TextView name=findViewById(R.id.name);
        // A null app, meaning no number is stored for this key, leaves the field empty, since
        // TextView shows null as "".
        name.setText(app);

        Button btn=findViewById(R.id.submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view named name holds the phone number. It must be non-empty and exactly 10
                // characters, so "12345" gets "Invalid Phone Number".
                if(name.getText().toString().isEmpty()){
                    Toast.makeText(ZENVETECPaymentPage.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                }
                else if(name.getText().length()!=10){
                    Toast.makeText(ZENVETECPaymentPage.this, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The appid picks both the preference key and where the number sits in
                    // UpdateSendData. For "1" it is the sixth argument, for "2" the fifth and for
                    // "3" the fourth. Username, token and subdomain always come first.
                    Call<UpdateResponse> call=null;
                    api api = RetrofitClient.getRetrofit().create(api.class);
                    String token=  ShareprefManager.getExamData("TOKEN",ZENVETECPaymentPage.this);
                    String username=  ShareprefManager.getExamData("USERNAME",ZENVETECPaymentPage.this);
                    String key=null;
                    if(appId.equals("1")){
                        key= "PAYTM";
                        call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "","", name.getText().toString(), "","","","","","","","","","","",""));
                    }
                    if(appId.equals("2")){
                        key= "PHONEPE";
                        call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "", name.getText().toString(), "","","","","","","","","","","","",""));
                    }
                    if(appId.equals("3")){
                        key= "GPAY";
                        call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), name.getText().toString(), "","","","","","","","","","","","","",""));
                    }
                    // key is reassigned above, so the anonymous callback cannot capture it. This
                    // effectively final copy is what the callback uses.
                    String finalKey = key;
                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            if (response.body() != null && response.body().isStatus()) {
                                // The number is stored only after the server reports success, so
                                // the saved value matches the one the server accepted.
                                ShareprefManager.setExamData(finalKey, name.getText().toString(),ZENVETECPaymentPage.this);
                                Toast.makeText(ZENVETECPaymentPage.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // With no body, the HTTP reason phrase is shown. The stored number
                                // is left unchanged.
                                Toast.makeText(ZENVETECPaymentPage.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            // A transport failure shows the throwable's message, and nothing is
                            // stored.
                            Toast.makeText(ZENVETECPaymentPage.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });

    }
}
