/*
 * Adapter that lists games in a RecyclerView, one row per DashboardGame, showing its name, result
 * and two time labels. For each row it uses the market status and the open and close times to
 * decide whether the market is open right now, and styles a play icon and status text to match.
 * Tapping the icon either starts NewGameFinal with the game's name and times, or vibrates and
 * passes the game name to the registered listener when the game is on holiday or closed. set_list
 * swaps in a new list and redraws every row.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.NewGameFinal;
import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.DashboardGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {
    private Context mCtx;
    private List<DashboardGame> userList;
    /**
     * Read when a play icon is clicked, not when the row is bound, so a listener set after binding
     * is still used for later clicks.
     */
    private OnItemClickListener mListener;
    private api api;
    String para = null;

    public GReferal(Context mCtx, List<DashboardGame> userList, String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para = para;
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws all rows.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the game name when play is refused, which happens for a holiday game or for a game
     * outside its hours.
     */
    public interface OnItemClickListener {
        void onViewClick(String name);
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.greferal, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        DashboardGame data = userList.get(position);

        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        holder.TextTime1.setText("" + data.getTime1());
        holder.TextTime2.setText("" + data.getTime2());


        // "1" = market running now, "2" = closed for today
        String ss = "";
        // Only hours and minutes are parsed, all on the same epoch day; a close time earlier than
        // the open time (e.g. open 22:00, close 01:00) is past midnight.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        // A market_status of "0" means a holiday: no time check is done and ss stays empty.
        if (!data.getMarket_status().equals("0")) {
            try {
                Date open, close;
                open = parser.parse(data.getOpen_time());
                close = parser.parse(data.getClose_time());
                Calendar rightNow = Calendar.getInstance();
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                // The current time is rebuilt as hours and minutes without zero padding, so 9:05
                // becomes "9:5", which the HH:mm parser reads back as 09:05; seconds and the date
                // drop out, so it compares on the same day as open and close.
                Date userDate = parser.parse(Hr + ":" + Mm);
                // The open minute counts as open and the close minute as closed. If parsing
                // fails, play is blocked as for a closed market.
                if (close.before(open) ? !userDate.before(open) || userDate.before(close)
                        : !userDate.before(open) && userDate.before(close)) {
                    // Example: with open 22:00, close 01:00 and now 00:30, close is before open,
                    // so the overnight test applies and 00:30 being before 01:00 marks the market
                    // running. With open 10:00, close 12:00 and now 12:00, the same-day test fails
                    // because now is not before close.
                    ss = "1";
                    holder.TextStatus.setText("Market is Running");
                    holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                    holder.playss.setImageResource(R.drawable.playbutton);
                    holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.green), PorterDuff.Mode.SRC_IN);

                } else {
                    ss = "2";
                    holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.black), PorterDuff.Mode.SRC_IN);
                    holder.playss.setImageResource(R.drawable.pauselightt);
                    holder.TextStatus.setText("Close For Today");
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                }
            } catch (ParseException e) {
                ss = "2";
                e.printStackTrace();
            }
        } else {
            holder.TextStatus.setText("Holiday");
            holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.black), PorterDuff.Mode.SRC_IN);
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
        }


        // Copied into a local that is never reassigned because the anonymous click listener can
        // only capture final or effectively final locals, and ss is reassigned above.
        String finalSs = ss;
        holder.playss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holiday check is repeated at click time on the same data object, so a
                // holiday row never starts the game even though ss is empty for it.
                if (!data.getMarket_status().equals("0")) {
                    // Only "2" blocks play.
                    if (finalSs.equals("2")) {
                        mListener.onViewClick(data.getGame_name());
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrates for 100 milliseconds as feedback that play was refused.
                        vibe.vibrate(100);
                    } else {

                        Intent intent = new Intent(mCtx, NewGameFinal.class);
                        intent.putExtra("game", "1");
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        // NEW_TASK is needed because mCtx may be a non-Activity context, from
                        // which startActivity fails without it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("disabled", "enable");
                        intent.putExtra("maxtime", "");
                        intent.putExtra("gamenamehindi", "");
                        mCtx.startActivity(intent);
                    }
                } else {
                    Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    mListener.onViewClick(data.getGame_name());
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up the row's views once, at creation, so each bind does not search the layout again.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName,TextResult,TextTime1 , TextTime2,TextStatus;
        ImageView TextChart;
        LinearLayout ImageViews;
        ImageView plays,playss;


        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            playss = itemView.findViewById(R.id.play);




        }
    }
}
