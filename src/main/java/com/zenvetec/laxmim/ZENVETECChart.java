/*
 * Sets up a result chart screen. It builds an API client and reads the stored TOKEN and USERNAME.
 * It lays the recycler view out as a grid, takes the serialized "list" extra from the launching
 * intent, and titles the screen from the "gamename" extra.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.storage.ShareprefManager;

import java.util.List;

public class ZENVETECChart extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chart);
        api api = RetrofitClient.getRetrofit().create(api.class);
        String token = ShareprefManager.getExamData("TOKEN", this);
        String username = ShareprefManager.getExamData("USERNAME", this);
        RecyclerView recyclerView=findViewById(R.id.recycler_view);
        // This grid has four columns, so items fill rows of four from left to right.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ZENVETECChart.this, 4);
        recyclerView.setLayoutManager(mLayoutManager);
        ProgressBar progress = findViewById(R.id.progress);
        Bundle extras = getIntent().getExtras();
        List userList = (List) extras.getSerializable("list");
        TextView txt = findViewById(R.id.name);
        // The title is the game name plus a fixed suffix; for example, "Day" shows as "Day Result
        // Chart".
        txt.setText(getIntent().getStringExtra("gamename")+" Result Chart");


    }
}
