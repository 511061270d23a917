/*
 * Turns a list of PaymentResponseData into passbook rows. Each row shows the remark, date and
 * time, previous balance, signed amount and current balance, coloured by whether the entry was
 * paid or received. set_list swaps in a new list and rebinds every row. The holder looks up the
 * row's views once, so binding only sets text and colours.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.UserViewHolder> {


    /**
     * Read by getItemCount and onBindViewHolder, and replaced whole by set_list.
     */
    private List<PaymentResponseData> userList;

    private final Context mCtx;


    /**
     * Stores the given list reference and then calls notifyDataSetChanged, which rebinds all
     * visible rows from it.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public PassbookAdapter(@NonNull Context context, @NonNull List<PaymentResponseData> userList) {
        mCtx = context;
        this.userList = userList;
    }


    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's size attributes apply.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_mainpassbook,
                parent, false);

        return new UserViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        PaymentResponseData data = userList.get(position);

        holder.TextRemark.setText(data.getRemark());
        // Date and time are joined with " , ", so a date D and time T show as "D , T".
        holder.TextDate.setText(data.getDate() + " , "+data.getTime());
        // The amount text is shown unformatted: a Bamount of 500 reads "Prev: ₹500".
        holder.Textprevious.setText("Prev: ₹" + data.getBamount());





        holder.tvCurrentBalance.setText("Current Balence : ₹" + data.getAamount());

        // getType must not be null, since equals is called on it. Only "paid" and "received" style
        // the row.
        if (data.getType().equals("paid")) {
            // A paid amount of 200 shows "-₹200" and "Debit : 200", both in red, with a red marker
            // view.
            holder.Textcurrent.setText("-₹" + data.getAmount());
            holder.Textcurrent.setTextColor(Color.parseColor("#ff0000"));
            holder.Texttransaction.setText("Debit : " + data.getAmount());
            holder.Texttransaction.setTextColor(Color.parseColor("#ff0000"));
            holder.tvCurrentBalance.setTextColor(Color.parseColor("#1378ff"));
            holder.colorrr.setBackgroundColor(Color.parseColor("#ff0000"));
        }
        if (data.getType().equals("received")) {

            // A received amount of 200 shows "+₹200" and "Credit : 200" in green, with a green
            // marker view.
            holder.Textcurrent.setText("+₹" + data.getAmount());
            holder.Textcurrent.setTextColor(Color.parseColor("#4CAF50"));
            holder.Texttransaction.setText("Credit : " + data.getAmount());
            holder.Texttransaction.setTextColor(Color.parseColor("#4CAF50"));
            holder.tvCurrentBalance.setTextColor(Color.parseColor("#1378ff"));
            holder.colorrr.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        // Withdraw and deposit modes also give the balance the blue colour, including rows whose
        // type matched neither branch above.
        if ("withdraw".equals(data.getMode())) {
            holder.tvCurrentBalance.setTextColor(Color.parseColor("#1378ff"));
        }
        if ("deposit".equals(data.getMode())) {
            holder.tvCurrentBalance.setTextColor(Color.parseColor("#1378ff"));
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
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }




    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate, Textprevious, Textcurrent, Texttransaction, tvCurrentBalance;
        View colorrr;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);


            // Maps each field to its view id once per holder.
            TextRemark = itemView.findViewById(R.id.tvDescription);
            TextDate = itemView.findViewById(R.id.tvDateTime);
            Textprevious = itemView.findViewById(R.id.tvPreviousBalance);
            Texttransaction = itemView.findViewById(R.id.tvCredit);
            Textcurrent = itemView.findViewById(R.id.tvTransactionAmount);
            tvCurrentBalance = itemView.findViewById(R.id.tvCurrentBalance);
            colorrr = itemView.findViewById(R.id.colorrr);
        }
    }
}
