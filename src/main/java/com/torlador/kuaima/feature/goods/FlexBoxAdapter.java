/*
 * Lays out SKU prices as stretching chips in a flexbox-managed RecyclerView and reports taps by
 * position. Each holder shows the currency sign from AppSettings followed by the SKU's price. A
 * tap calls the OnItemClickListener with the row view and its current layout position.
 */
package com.torlador.kuaima.feature.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Sku;

import app.core.AppSettings;

import java.util.List;

public class FlexBoxAdapter extends RecyclerView.Adapter<FlexBoxAdapter.PriceHolder> {
    private LayoutInflater inflater;
    private List<Sku> skus;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_fast_price, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Only a FlexboxLayoutManager supplies these params; with flex grow 1 each chip expands to
        // share leftover space in its line, while under another layout manager the view is used as
        // inflated.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) inflate.getLayoutParams();
            flexboxLp.setFlexGrow(1.0F);
        }
        return new PriceHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHolder priceHolder, int i) {
        // Concatenates the sign with whatever getPrice() returns, turned into text.
        priceHolder.priceView.setText(AppSettings.getCurrencySign() + skus.get(i).getPrice());
        // Checked at bind time: a listener set later reaches only holders bound after that.
        if (listener != null) {
            priceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than capturing i, so the reported position
                    // reflects the latest layout even after items move without a rebind.
                    int position = priceHolder.getLayoutPosition();
                    listener.onItemClick(priceHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    class PriceHolder extends RecyclerView.ViewHolder {
        TextView priceView;

        public PriceHolder(@NonNull View itemView) {
            super(itemView);
            TextView tvJoinTeam = itemView.findViewById(R.id.tvJoinTeam);
            priceView = itemView.findViewById(R.id.tvprice);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
