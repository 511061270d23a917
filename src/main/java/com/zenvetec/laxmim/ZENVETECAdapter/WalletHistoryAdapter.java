/*
 * Lists wallet transactions from PaymentResponseData, showing the remark, date and time, and a
 * signed amount. A "received" type gets a light green card, a plus sign, a green amount and a
 * received-money image. Any other non-empty type gets a white card, a minus sign and a black
 * amount. set_list replaces the list and rebinds every row.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {


    /**
     * Read by getItemCount and onBindViewHolder, and replaced whole by set_list.
     */
    private List<PaymentResponseData> userList;

    private OnItemClickListener mListener;

    private Context mCtx;

    private api api;

    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    /**
     * Callback shape for row taps, taking a position, a name and an origin code.
     */
    public interface OnItemClickListener {

        void onViewClick(int position, String firstname, int origin);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent supplies the
        // layout parameters.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data,
                parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        PaymentResponseData data = userList.get(position);
        holder.TextRemark.setText(data.getRemark());
        // Shown as "date , time", for example "D , T".
        holder.TextDate.setText(data.getDate() + " , "+data.getTime());
        // A null or empty type leaves the amount text unset. Other rows get the layout's default
        // card, amount colour and image back.
        if(!TextUtils.isEmpty(data.getType())) {
            // Received amount 150 shows "+ 150" in green on the light green card.
            if (data.getType().equals("received")) {
                holder.xcard.setCardBackgroundColor(Color.parseColor("#CEF4D7"));
                holder.TextAmount.setText("+ " + data.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#349738"));
                holder.ximage.setBackgroundResource(R.drawable.receivedmoney);

            } else {
                // Any non-empty type other than "received" counts as an outgoing entry, so 150
                // shows "- 150".
                holder.xcard.setCardBackgroundColor(Color.WHITE);
                holder.TextAmount.setText("- " + data.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#000000"));
                holder.ximage.setBackgroundResource(R.drawable.button_design2);

            }
        }

    }



    /**
     * The row id is its position.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position has its own view type, so a holder is rebound only to its own position, such
     * as after set_list.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        // Row count follows the current list, so after set_list it matches the new list.
        return userList.size();
    }


    /**
     * The listener argument is not kept, and no click handler is set on the row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate, TextAmount;
        ImageView ximage;
        CardView xcard;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            // Looks up the views once per holder, including the card whose background is
            // recoloured per row.
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
            ximage = itemView.findViewById(R.id.ximage);
            xcard = itemView.findViewById(R.id.xcard);


        }
    }


}
