/*
 * Settings screen with three switches that turn push notifications on or off for three FCM topics.
 * Each switch is restored from a stored "1" or "0" flag before its listener is attached. A toggle
 * then subscribes or unsubscribes its topic, saves the new flag, and sends it to the server in
 * that switch's own position of an UpdateSendData request, along with the stored username and
 * token. Four bottom buttons and a home card open other screens.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.UpdateSendData;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.UpdateResponse;
import com.zenvetec.laxmim.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends AppCompatActivity {
    /**
     * switchButton, switchButton2 and switchButton3 map to topics Laxmi, Laxmi1 and Laxmi2. Their
     * stored keys are mainnotification, galinotification and starlinenotification, and their flags
     * go in positions 14, 15 and 16 of UpdateSendData's 18 arguments.
     */
    SwitchCompat switchButton,switchButton2,switchButton3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        TextView txt = findViewById(R.id.galitxt);
        TextView txt2 = findViewById(R.id.starlinetxt);
        TextView txt3 = findViewById(R.id.maintext);
        TextView txt4 = findViewById(R.id.notificationtxt);
        TextView txt5 = findViewById(R.id.settingtxt);
        RelativeLayout b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notification.this, bidd.class);
                // If the target is already in the task, CLEAR_TOP finishes the screens above it
                // rather than stacking another copy on top; b2, b3 and b4 do the same.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notification.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notification.this, starlinegamerates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notification.this, wal.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        CardView home = findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notification.this, ZENVETECMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clears the activity stack
                startActivity(intent);
            }
        });
        switchButton = findViewById(R.id.switchButton);
        switchButton2 = findViewById(R.id.switchButton2);
        switchButton3 = findViewById(R.id.switchButton3);
        // TextUtils.isEmpty also accepts null, so a flag that was never saved takes the empty
        // branch before equals can be called on it. Only "1" checks the switch; any other value
        // leaves it as the layout sets it.
        if(TextUtils.isEmpty(ShareprefManager.getExamData("mainnotification", Notification.this)))
        {

        }
        else if(ShareprefManager.getExamData("mainnotification", Notification.this).equals("1"))
        {
            // Set before the listener below is attached, so restoring the saved state neither
            // re-subscribes nor sends a server update.
            switchButton.setChecked(true);
        }
        // The topic and stored flag change before the server is told. A failed update therefore
        // leaves the switch, the flag and the subscription as toggled, and the failure only shows
        // a toast.
        switchButton.setOnCheckedChangeListener((buttonView, b) -> {
            String results;
            if (buttonView.isChecked()) {
                results = "1";
                // subscribeToTopic returns a Task that is not awaited here, so the ON toast
                // appears whether or not the subscription later succeeds.
                FirebaseMessaging.getInstance().subscribeToTopic("Laxmi");
                Toast.makeText(Notification.this, "Notification ON",Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(Notification.this, "Notification OFF",Toast.LENGTH_SHORT).show();
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Laxmi");
                results = "0";
            }
            ShareprefManager.setExamData("mainnotification",results, Notification.this);
            api api = RetrofitClient.getRetrofit().create(com.zenvetec.laxmim.api.api.class);
            // Token and username are read again at each toggle rather than once in onCreate, so
            // the latest stored values are sent.
            String token = ShareprefManager.getExamData("TOKEN", Notification.this);
            String username = ShareprefManager.getExamData("USERNAME", Notification.this);
            // The new flag is the 14th argument, and every other optional field is an empty
            // string. For example, turning the switch off sends "0" there.
            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "", "", "", "", "", "", "", "", "", "", results, "", "", "", ""));
            call.enqueue((new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                    // body() is null on an HTTP error reply, which shows the reply's status
                    // message; the success branch does nothing.
                    if (responses.body() != null && responses.body().isStatus()) {

                    } else {
                        Toast.makeText(Notification.this, responses.body() != null ? responses.body().getMessage() : responses.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // Covers network and conversion errors; the exception's own message is shown.
                    Toast.makeText(Notification.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }));
        });
        // Same restore-then-listen order as the first switch, using the galinotification flag.
        if(TextUtils.isEmpty(ShareprefManager.getExamData("galinotification", Notification.this)))
        {
        }
        else if(ShareprefManager.getExamData("galinotification", Notification.this).equals("1"))
        {
            switchButton2.setChecked(true);
        }
        switchButton2.setOnCheckedChangeListener((buttonView, b) -> {
            String results;
            if (buttonView.isChecked()) {
                results = "1";
                Toast.makeText(Notification.this, "Notification ON",Toast.LENGTH_SHORT).show();

                FirebaseMessaging.getInstance().subscribeToTopic("Laxmi1");
            }
            else
            {
                Toast.makeText(Notification.this, "Notification OFF",Toast.LENGTH_SHORT).show();
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Laxmi1");
                results = "0";
            }
            ShareprefManager.setExamData("galinotification",results, Notification.this);
            api api = RetrofitClient.getRetrofit().create(com.zenvetec.laxmim.api.api.class);
            String token = ShareprefManager.getExamData("TOKEN", Notification.this);
            String username = ShareprefManager.getExamData("USERNAME", Notification.this);
            // Here the flag is the 15th argument; the rest of the request matches the first
            // switch's.
            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "", "", "", "", "", "", "", "", "", "", "", results, "", "", ""));
            call.enqueue((new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                    if (responses.body() != null && responses.body().isStatus()) {

                    } else {
                        Toast.makeText(Notification.this, responses.body() != null ? responses.body().getMessage() : responses.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    Toast.makeText(Notification.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }));
        });
        // Same restore-then-listen order, using the starlinenotification flag.
        if(TextUtils.isEmpty(ShareprefManager.getExamData("starlinenotification", Notification.this)))
        {
        }
        else if(ShareprefManager.getExamData("starlinenotification", Notification.this).equals("1"))
        {
            switchButton3.setChecked(true);
        }
        switchButton3.setOnCheckedChangeListener((buttonView, b) -> {
            String results;
            if (buttonView.isChecked()) {
                results = "1";
                Toast.makeText(Notification.this, "Notification ON",Toast.LENGTH_SHORT).show();
                FirebaseMessaging.getInstance().subscribeToTopic("Laxmi2");

            }
            else
            {

                Toast.makeText(Notification.this, "Notification OFF",Toast.LENGTH_SHORT).show();
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Laxmi2");
                results = "0";
            }
            ShareprefManager.setExamData("starlinenotification",results, Notification.this);
            api api = RetrofitClient.getRetrofit().create(com.zenvetec.laxmim.api.api.class);
            String token = ShareprefManager.getExamData("TOKEN", Notification.this);
            String username = ShareprefManager.getExamData("USERNAME", Notification.this);
            // The starline flag is the 16th argument, one place after the previous switch's.
            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(username, token, getString(R.string.subdomain), "", "", "", "", "", "", "", "", "", "", "", "", results, "", ""));
            call.enqueue((new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                    if (responses.body() != null && responses.body().isStatus()) {

                    } else {
                        Toast.makeText(Notification.this, responses.body() != null ? responses.body().getMessage() : responses.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    Toast.makeText(Notification.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }));
        });
    }
}
