/*
 * Adapter that lists games by name, one row per DashboardGame, each row with two tappable labels.
 * Both labels open webactivity in a new task and pass the game name. The first puts the name under
 * the extra key "gamename" and the second under "gamenames", so only the key name tells the opened
 * screen which label was tapped. set_list swaps in a new list and redraws every row.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.DashboardGame;
import com.zenvetec.laxmim.webactivity;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {
    private Context mCtx;
    private List<DashboardGame> userList;
    private OnItemClickListener mListener;
    private api api;
    String ins;
    public GameResult(Context mCtx, List<DashboardGame> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Keeps the given list by reference and redraws all rows, since any row may have changed.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onViewClick(int id, String ins, int pos);
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        DashboardGame data = userList.get(position);
        // The empty-string prefix turns the name into text, and it shows a null name as the word
        // "null".
        holder.TextDate.setText("" + data.getGame_name());

        holder.Textone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, webactivity.class);
                intent.putExtra("gamename", data.getGame_name());
                // NEW_TASK is needed because mCtx may be a non-Activity context, from which
                // startActivity fails without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });

        holder.Texttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same intent as the first label except for the extra key name.
                Intent intent = new Intent(mCtx, webactivity.class);
                intent.putExtra("gamenames", data.getGame_name());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Finds the name and the two label views once, when the holder is created.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextDate,Textone,Texttwo,Textthree;
        ImageView ImageViews;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextDate = itemView.findViewById(R.id.gamename);
            Textone = itemView.findViewById(R.id.jodis);
            Texttwo = itemView.findViewById(R.id.panels);

        }
    }
}
