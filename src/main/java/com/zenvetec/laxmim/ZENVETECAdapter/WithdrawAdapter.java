/*
 * Lists withdrawal requests from PaymentResponseData. Every row shows the remark, date and time
 * and the amount with a minus sign. A non-empty status also colours the amount and the divider and
 * fills a badge with the payout mode: green for "success", amber for "pending" and red for any
 * other status. set_list replaces the list and rebinds all rows.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.UserViewHolder> {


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


    public WithdrawAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.withdraw_data,
                parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        PaymentResponseData data = userList.get(position);
        holder.TextRemark.setText(data.getRemark());
        holder.TextDate.setText(data.getDate() + " , "+data.getTime());
        // The sign is always a minus: an amount of 300 reads "- 300".
        holder.TextAmount.setText("- " + data.getAmount());
        // A null or empty status leaves the badge text, badge background and colours as the layout
        // set them.
        if(!TextUtils.isEmpty(data.getStatus())){
            // Success: green badge background, divider and amount, with the mode as the badge
            // text.
            if (data.getStatus().equals("success")) {
                holder. Texttype.setBackgroundResource(R.drawable.button_design3);
                holder. Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#4bab43"));
                holder.TextAmount.setTextColor(Color.parseColor("#4bab43"));
            } else if (data.getStatus().equals("pending")) {
                holder. Texttype.setBackgroundResource(R.drawable.button_design6);
                holder.  Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#FFC107"));
                holder.TextAmount.setTextColor(Color.parseColor("#FFC107"));
            } else {
                holder. Texttype.setBackgroundResource(R.drawable.button_design2);
                holder. Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#ea3333"));
                holder.TextAmount.setTextColor(Color.parseColor("#ea3333"));
            }
        }

    }



    /**
     * The row id is its position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for its own row.
        return position;
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }


    class UserViewHolder extends RecyclerView.ViewHolder {

        /**
         * div is a TextView used only for its background colour as a divider.
         */
        TextView TextRemark, TextDate,Texttype ,TextAmount,div;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            // Finds each view once, so binding only sets text and colours.
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            Texttype = itemView.findViewById(R.id.type);
            TextAmount = itemView.findViewById(R.id.amount);
            div = itemView.findViewById(R.id.div);


        }
    }


}
