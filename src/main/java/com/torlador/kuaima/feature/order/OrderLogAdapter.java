/*
 * Shows an order's log entries in a RecyclerView, one row per OrderLog. Each row's title comes
 * from a separately supplied list of OrderLogType name and description pairs. Rows with an
 * attached image show a picture icon, and tapping it opens ImageActivity with those images.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.ImageActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.OrderLog;
import com.torlador.kuaima.bean.OrderLogType;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

public class OrderLogAdapter extends RecyclerView.Adapter<OrderLogAdapter.ViewHolder> {
    private Context context;
    private List<OrderLog> logs = new ArrayList<>();
    /**
     * Null until setLogTypes is called; until then findTypeDesc returns null for every row.
     */
    private List<OrderLogType> logTypes;

    public OrderLogAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends after the existing entries, so replacing the list takes clear first. The full
     * refresh redraws every row.
     */
    public void addAll(List<OrderLog> orderLogs){
        logs.addAll(orderLogs);
        notifyDataSetChanged();
    }

    /**
     * Scans the list in order and returns the desc of the first type whose name equals the given
     * one. TextUtils.equals treats two nulls as equal, so a null log type matches a type with a
     * null name.
     */
    public String findTypeDesc(String orderLogType){
        if(logTypes == null || logTypes.isEmpty()){
            return null;
        }
        for (OrderLogType type : logTypes) {
            if(TextUtils.equals(orderLogType, type.name)){
                return type.desc;
            }
        }
        return null;
    }

    /**
     * Does not notify the adapter itself; a following addAll triggers the refresh.
     */
    public void clear(){
        logs.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if(logs == null){
            return;
        }

        final   OrderLog log = logs.get(position);

        String desc = findTypeDesc(log.type);
        // An empty or missing description leaves whatever text the recycled view already holds.
        if(!TextUtils.isEmpty(desc)){
            viewHolder.tv_log_name.setText(desc);
        }

        if(!TextUtils.isEmpty(log.detail)){
            viewHolder.tv_log_info.setVisibility(View.VISIBLE);
            viewHolder.tv_log_info.setText(log.detail);
        }else{
            viewHolder.tv_log_info.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(log.createdDate)){
            viewHolder.tv_log_time.setText(log.createdDate);
        }

        // The icon is shown only when an attachment exists and its image string is non-empty.
        if(log.attach == null || TextUtils.isEmpty(log.attach.image)){
            viewHolder.iv_checkpic.setVisibility(View.GONE);
        }else{
            viewHolder.iv_checkpic.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so that it captures this position's log. It repeats
        // the attachment check before opening anything.
        viewHolder.iv_checkpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(log.attach != null && !TextUtils.isEmpty(log.attach.image)){
                    // The image string is split into a list by StringUtils.splitToList and passed
                    // to ImageActivity together with 0.
                    ArrayList<String> image = StringUtils.splitToList(log.attach.image);
                    ImageActivity.start(context, 0, image);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.order_log_item, null));
    }

    public void setLogTypes(List<OrderLogType> orderLogTypes) {
        logTypes = orderLogTypes;
    }

    @Override
    public int getItemCount() {
        return this.logs.size();
    }

    /**
     * Its four fields are filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_log_name)
        TextView tv_log_name;
        @BindView(R.id.tv_log_info)
        TextView tv_log_info;
        @BindView(R.id.tv_log_time)
        TextView tv_log_time;
        @BindView(R.id.iv_checkpic)
        ImageView iv_checkpic;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
