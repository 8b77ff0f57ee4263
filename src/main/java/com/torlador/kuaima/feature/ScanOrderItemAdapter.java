/*
 * Lists order items in a RecyclerView. Each row shows the name, the quantity and the line total
 * with the currency sign, plus one of two check-status labels. Tapping the unchecked label passes
 * the item's sn to the registered listener. addAll and clear only change the list, so callers must
 * notify the adapter themselves.
 */
package com.torlador.kuaima.feature;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.OrderItem;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

public class ScanOrderItemAdapter extends RecyclerView.Adapter<ScanOrderItemAdapter.ViewHolder> {

    /**
     * Public so callers can read the backing list. getItemCount and binding read it directly.
     */
    public List<OrderItem> items = new ArrayList<>();

    private Activity activity;
    private OnSnClickListener listener;

    public ScanOrderItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(2131427602, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == items.size()) {
            return;
        }
        OrderItem item = items.get(position);

        holder.tv_goods_name.setText(item.name);
        holder.tv_quantity.setText(String.valueOf(item.quantity));
        // The total is price times quantity; for example 2.5 × 3 = 7.5, formatted by
        // formatTwoDecimals.
        holder.tv_total_price.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(item.price * item.quantity));

        // Exactly one status label is visible. The checked text is always set, but shows only on
        // success.
        if (item.isReceiveCheckStatusSuccess(item.receiveCheckStatus)) {
            holder.tv_status_uncheck.setVisibility(View.GONE);
            holder.tv_status_checked.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status_uncheck.setVisibility(View.VISIBLE);
            holder.tv_status_checked.setVisibility(View.GONE);
        }

        holder.tv_status_checked.setText(item.getReceiveCheckStatus(item.receiveCheckStatus));

        // The listener is read at click time, so a listener set after binding still receives taps.
        // With no listener, taps are ignored.
        holder.tv_status_uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSnClick(item.sn);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<OrderItem> orderItems) {
        items.addAll(orderItems);
    }

    public void clear() {
        items.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.tv_total_price)
        TextView tv_total_price;
        @BindView(R.id.tv_status_uncheck)
        TextView tv_status_uncheck;
        @BindView(R.id.tv_status_checked)
        TextView tv_status_checked;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnSnClickListener listener) {
        this.listener = listener;
    }

    public interface OnSnClickListener {
        void onSnClick(String sn);
    }

}
