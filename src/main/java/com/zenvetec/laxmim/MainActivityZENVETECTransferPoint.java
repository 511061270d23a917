/*
 * Lists notifications handed over by the launching Intent: onCreate reads the extra, fills a
 * vertical RecyclerView through NotificationssAdapter and then hides the loading overlay, while
 * the back image just finishes the activity.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.ZENVETECAdapter.NotificationssAdapter;
import com.zenvetec.laxmim.model.Notificationlist;

import java.util.List;

/**
 * Shows the messages the dashboard passes as the serializable "list" of Notificationlist.
 */
public class MainActivityZENVETECTransferPoint extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfernotification);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The cast is unchecked; a missing extra gives null, and the list is then left without an
        // adapter and shows nothing.
        List<Notificationlist> dataList = (List<Notificationlist>) getIntent().getSerializableExtra("list");
        if (dataList != null) {
            recyclerView.setAdapter(new NotificationssAdapter(this, dataList));
        }
        // Hidden whether or not a list arrived, since nothing here loads in the background.
        RelativeLayout progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
    }
}
