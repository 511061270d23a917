/*
 * Shows stored markets: onCreate decodes the list kept under the "gamelist" key through
 * ShareprefManager.getDashboardList and hands it to the timetable adapter in a vertical
 * RecyclerView.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.ZENVETECAdapter.timetable;
import com.zenvetec.laxmim.model.DashboardGame;
import com.zenvetec.laxmim.storage.ShareprefManager;

import java.util.List;

/**
 * Market times, from the "gamelist" the dashboard stored.
 */
public class ZENVETECTimetable extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DashboardGame> games = ShareprefManager.getDashboardList("gamelist", this);
        // Null when nothing is stored under the key, because Gson returns null for a null string;
        // the screen then shows no rows.
        if (games != null) {
            recyclerView.setAdapter(new timetable(this, games));
        }
    }
}
