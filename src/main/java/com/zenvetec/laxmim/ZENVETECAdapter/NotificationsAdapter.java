/*
 * Adapter that shows a list of PaymentResponseData entries, one row per entry, with a remark
 * rendered from HTML and a plain date. Rows have no click handling, and set_list replaces the list
 * and redraws all rows.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {
    private Context mCtx;
    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * The list is kept by reference, so changes made to it elsewhere only appear after a notify
     * call such as the one here.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onViewClick(int status, String position, int transactionId);
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The position comes from RecyclerView and is below getItemCount, which reads the same
        // list.
        PaymentResponseData data = userList.get(position);

        // The remark is parsed as HTML so that tags in it become styled text, while the date is
        // shown exactly as given.
        holder.TextRemark.setText(Html.fromHtml(data.getRemark()));
        holder.TextDate.setText(data.getDate());

    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
        }
    }
}
