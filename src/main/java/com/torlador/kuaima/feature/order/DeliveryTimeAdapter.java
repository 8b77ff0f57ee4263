/*
 * Shows delivery time periods in a RecyclerView, one text row per DeliveryTime, and marks the
 * chosen entry through each item's isChecked flag. The caller fills timeList with addAll or clear,
 * then calls selectTime to mark the entry whose period and date match a saved choice and to
 * refresh the list. A row tap clears every flag, marks the tapped item, puts it in the tapped
 * view's tag and passes the view to the listener. onBindViewHolder reads isChecked to choose each
 * row's colors.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.DeliveryTime;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimeAdapter extends RecyclerView.Adapter<DeliveryTimeAdapter.ViewHolder> {

    private Context context;

    /**
     * addAll and clear do not notify the RecyclerView; selectTime is the only method here that
     * calls notifyDataSetChanged.
     */
    public List<DeliveryTime> timeList = new ArrayList<>();

    public DeliveryTimeAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<DeliveryTime> list) {
        timeList.addAll(list);
    }

    public void clear() {
        timeList.clear();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (timeList != null) {
            final DeliveryTime deliveryTime = timeList.get(position);
            holder.tvName.setText(deliveryTime.getTimePeriod());
            // The item is captured at bind time. The tag lets the listener read the chosen
            // DeliveryTime from the view it receives. Nothing happens, and no flag changes, while
            // no listener is set.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clearChecked();
                        deliveryTime.isChecked = true;
                        view.setTag(deliveryTime);
                        clickListener.onTimeClick(holder.tvName);
                    }
                }
            });

            // Both branches set both the text color and the background, because a recycled holder
            // otherwise keeps the previous row's look.
            if (deliveryTime.isChecked) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvName.setBackgroundResource(2131165711);
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black_333333));
                holder.tvName.setBackgroundResource(2131165722);
            }
        }
    }

    private void clearChecked() {
        for (DeliveryTime item : timeList) {
            item.isChecked = false;
        }
    }

    @Override
    public DeliveryTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryTimeAdapter.ViewHolder(LayoutInflater.from(context).inflate(2131427536, null));
    }

    /**
     * 选择配送时间
     *
     * @param selectedDeliveryTime 订单配送时间
     */
    public void selectTime(DeliveryTime selectedDeliveryTime) {
        // Because flags are cleared first, a null argument or one with no match leaves nothing
        // checked. Example: with (10:00-12:00, today) and (10:00-12:00, tomorrow) and a selected
        // (10:00-12:00, tomorrow), only the second entry is marked, since the dates must also be
        // equal. The loop stops at the first match.
        clearChecked();
        if (selectedDeliveryTime != null) {
            int size = timeList.size();
            for (int i = 0; i < size; i++) {
                DeliveryTime deliveryTime = timeList.get(i);
                if (deliveryTime.getTimePeriod().equals(selectedDeliveryTime.getTimePeriod())
                        && deliveryTime.date.equals(selectedDeliveryTime.date)) {
                    deliveryTime.isChecked = true;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stays null until setClickListener is called; taps are ignored while it is null.
     */
    private OnTimeClickListener clickListener;

    public interface OnTimeClickListener {
        void onTimeClick(View view);
    }

    public void setClickListener(OnTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
