/*
 * Shows a timetable with one row per DashboardGame, giving the game name and its two times. Rows
 * are display only, with no click handling. set_list swaps in a new list and redraws.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.DashboardGame;

import java.util.List;

public class timetable extends RecyclerView.Adapter<timetable.UserViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder, and replaced whole by set_list.
     */
    private List<DashboardGame> userList;

    private OnItemClickListener mListener;

    private Context mCtx;
    String ins;


    private api api;

    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onViewClick(int position, String firstname, int origin);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * The list is kept by reference, and later changes to it show only after a notify call such as
     * set_list.
     */
    public timetable(Context mCtx, List<DashboardGame> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.timetableshow,
                parent, false);
        return new UserViewHolder(view, mListener);
    }

    public void onBindViewHolder(UserViewHolder holder, int position) {

        DashboardGame data = userList.get(position);
        // Concatenating with "" turns a null field into the text "null" instead of failing.
        holder.TextDate.setText("" + data.getGame_name() );
        // time1 goes into the jodis view and time2 into the panels view.
        holder.Textone.setText("" + data.getTime1() );
        holder.Texttwo.setText("" + data.getTime2());

    }

    @Override
    public int getItemCount() {
        // Without getItemViewType, all rows share the default view type, so any holder may be
        // rebound to any position.
        return userList.size();
    }


    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextDate, Textthree, Textone, Texttwo;
        ImageView ImageViews;

        /**
         * Only three views are looked up, and the listener argument is not kept.
         */
        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);


            TextDate = itemView.findViewById(R.id.gamename);
            Textone = itemView.findViewById(R.id.jodis);
            Texttwo = itemView.findViewById(R.id.panels);
        }
    }
}
