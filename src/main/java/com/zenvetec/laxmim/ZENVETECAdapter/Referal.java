/*
 * Lists games from DashboardGame, showing the result, open and close labels and a status worked
 * out at bind time from market_status and the clock: Holiday, Running or Today Close. Tapping the
 * play icon does something only when the sss value given to the constructor is "0". Holiday and
 * closed games send the game name to mListener with a short vibration. Running games start
 * ZENVETECGameStage. mListener is read when the icon is tapped, so setOnItemClickListener must run
 * before a holiday or closed icon is tapped.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.ZENVETECGameStage;
import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.DashboardGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {


    private List<DashboardGame> userList;

    /**
     * Called for holiday and closed games.
     */
    private OnItemClickListener mListener;

    private Context mCtx;

    private api api;
    /**
     * Gates all click handling: only "0" lets a tap do anything.
     */
    String sss;

    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped game's name.
     */
    public interface OnItemClickListener {
        void onViewClick(String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public Referal(Context mCtx, List<DashboardGame> userList, String sss) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.sss = sss;
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal,
                parent, false);
        return new UserViewHolder(view, mListener);
    }

    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(UserViewHolder holder, int position) {

        // The status below uses open_time and close_time, while the labels show time1 and time2.
        DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());

        holder.TextResult.setText(data.getResult());
        // The label prefixes are padded so OPEN and CLOSE line up.
        holder.TextTime1.setText("OPEN  : " + data.getTime1());
        holder.TextTime2.setText("CLOSE : " + data.getTime2());
        // ss records the status chosen below: "" means holiday, "1" means running, and "2" means
        // closed for today or unparsed. The click handler reads it.
        String ss = "";
        // A market_status of "0" marks a holiday, and this skips the clock check. market_status
        // must not be null.
        if (data.getMarket_status().equals("0")) {
            holder.TextStatus.setText("Holiday");
            holder.TextStatus.setTextColor(Color.parseColor("#FF8585"));
            holder.playss.setImageResource(R.drawable.cancelblack);
            holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.black), PorterDuff.Mode.SRC_IN);
        } else {
            // Both times are parsed with "HH:mm" only, so they land on the same epoch day and
            // compare by time of day. For example, now 14:05 against close 15:00 gives Running. A
            // close time earlier than the open time is past midnight, so from the open time on the
            // market runs too.
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            try {

                Date close = parser.parse(data.getClose_time());
                Date open = parser.parse(data.getOpen_time());
                Calendar rightNow = Calendar.getInstance();
                // The hour and minute come unpadded from the device's clock and default time zone.
                // The lenient "HH:mm" parse still reads "9:5" as 09:05.
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                Date userDate = parser.parse(Hr + ":" + Mm);

                // && binds tighter than ||. With open 22:00 and close 02:00, 23:30 and 01:00 are
                // Running and 12:00 is Today Close. When close is not before open, only the close
                // time counts, so with open 10:00 and close 15:00 both 08:00 and 14:05 are
                // Running.
                if (userDate.before(close) || close.before(open) && !userDate.before(open)) {

                    ss = "1";
                    holder.TextStatus.setText("Running");
                    holder.TextStatus.setTextColor(Color.parseColor("#9EFF94"));
                    holder.playss.setImageResource(R.drawable.playbutton);
                    holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.green), PorterDuff.Mode.SRC_IN);
                } else {
                    ss = "2";
                    holder.playss.setImageResource(R.drawable.cancelblack);
                    holder.TextStatus.setText("Today Close");
                    holder.TextStatus.setTextColor(Color.parseColor("#FF8585"));
                    holder.playss.setColorFilter(ContextCompat.getColor(mCtx, R.color.black), PorterDuff.Mode.SRC_IN);
                }


            } catch (ParseException e) {
                // An unparseable time sends taps down the closed path. The status views are not
                // updated here.
                ss = "2";
                e.printStackTrace();

            }

        }
        // The anonymous listener can only capture an effectively final local, and ss is reassigned
        // above.
        String finalSs = ss;
        // Each bind sets a new listener on the reused icon, replacing the one from the previous
        // bind.
        holder.playss.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (sss.equals("0")) {
                    if (data.getMarket_status().equals("0")) {

                        mListener.onViewClick(data.getGame_name());

                        // vibrate takes milliseconds, so this gives a 100 ms buzz before mListener
                        // is told.
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);


                    } else if (finalSs.equals("2")) {
                        // Closed games get the same vibration and callback as holidays, with the
                        // vibration first.
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                        mListener.onViewClick(data.getGame_name());

                    } else {

                        // Running markets open ZENVETECGameStage with the game name, times and
                        // para "0".
                        // FLAG_ACTIVITY_NEW_TASK lets mCtx be a non-Activity context.
                        Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        intent.putExtra("para", "0");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mCtx.startActivity(intent);

                    }
                }

            }
        });

    }



    /**
     * The row id is its position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }


    /**
     * Holds the row's views. The listener argument is not stored, since taps go through the
     * adapter's mListener.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {


        TextView TextName, TextTime1, TextTime2, TextResult, TextStatus;
        ImageView playss, TextChart;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            // TextChart is never assigned here, so it stays null.
            playss = itemView.findViewById(R.id.play);
        }
    }
}
