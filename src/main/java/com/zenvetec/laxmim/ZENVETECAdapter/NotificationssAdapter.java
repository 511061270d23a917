/*
 * Adapter that shows Notificationlist entries, each row with a title, a description and a second
 * remark, all passed through HTML parsing. It has no click handling, and its list is fixed at
 * construction because there is no method to replace it.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.model.Notificationlist;

import java.util.List;

public class NotificationssAdapter extends RecyclerView.Adapter<NotificationssAdapter.UserViewHolder> {

    private final Context mCtx;
    private List<Notificationlist> notificationss;


    public NotificationssAdapter(Context mCtx, List<Notificationlist> notificationss) {
        this.mCtx = mCtx;
        this.notificationss = notificationss;
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.notification_data,parent,false);
        return  new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        Notificationlist data = notificationss.get(position);

        // Each field gets a "" prefix before parsing, so a null field shows as the text "null".
        // The parsed result also gets a "" prefix, which turns it into a plain String, so the row
        // shows only the text of the HTML and not its styling.
        holder.TextRemark.setText(""+ Html.fromHtml(""+data.getNtitle()));

        holder.TextDate.setText(""+ Html.fromHtml(""+data.getNdesc()));
        holder.remark2.setText(""+Html.fromHtml(""+data.getRemark2()));


    }

    @Override
    public int getItemCount() {
        return notificationss.size();
    }

    /**
     * Finds the three text views once, when the holder is created.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate,remark2;
        public UserViewHolder(View itemView) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remarkkkk);
            TextDate = itemView.findViewById(R.id.dateee);
            remark2 = itemView.findViewById(R.id.remark2);

        }
    }


}
