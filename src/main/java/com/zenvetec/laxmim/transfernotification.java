/*
 * Screen that shows a list of PaymentResponseData passed in the starting intent under the extra
 * "list", using NotificationsAdapter in a vertical RecyclerView. The back icon closes the screen.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

public class transfernotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfernotification);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        RelativeLayout progressBar = findViewById(R.id.progress);
        // The list arrives as a Serializable extra and is cast without a type check; if the key is
        // absent, getSerializable gives null.
        List<PaymentResponseData> dataList = (List<PaymentResponseData>) getIntent().getExtras().getSerializable("list");

        // With a null or empty list no adapter is set and the list stays blank; the loader is
        // hidden in both cases by the call below.
        if (dataList != null && dataList.size() > 0) {
            NotificationsAdapter adapter = new NotificationsAdapter(getBaseContext(), dataList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            progressBar.setVisibility(View.GONE);
        }

        progressBar.setVisibility(View.GONE);

    }
}
