/*
 * Keeps a product's SKU list, a fallback unit, cart quantities keyed by SKU id and the selected
 * SKU, and builds each row as a plain TextView chip from all four. selectSku, setCartItems and
 * updateCartQuantity each redraw the whole list with notifyDataSetChanged. A tap first selects the
 * tapped SKU and then reports its position to the listener, so the listener runs after the new
 * outline has been requested.
 */
package com.torlador.kuaima.feature.goods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.Sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SKUs of a product as chips: spec, price and unit, the quantity already in the cart, and
 * the selected SKU outlined.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<Sku> skus = new ArrayList<>();
    /**
     * Cart quantity per SKU id; a SKU with no entry, or with 0 or less, shows no count.
     */
    private final Map<String, Integer> cartQuantities = new HashMap<>();
    /**
     * Unit for the whole product, shown only on SKUs whose own unit is empty.
     */
    private String unit;
    /**
     * Matched to rows by id, not by reference, so a SKU from a newly loaded list still shows as
     * selected.
     */
    private Sku selected;
    private OnItemClickListener listener;

    public SkuAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list, with a null list leaving it empty, but does not notify; the new rows
     * appear on the next call that does, such as selectSku.
     */
    public void addSkus(List<Sku> list, String unit) {
        skus.clear();
        if (list != null) skus.addAll(list);
        this.unit = unit;
    }

    public void selectSku(Sku sku) {
        selected = sku;
        notifyDataSetChanged();
    }

    /**
     * Replaces every quantity; if two items share a skuId, the later one wins.
     */
    public void setCartItems(List<CartItem> cartItems) {
        cartQuantities.clear();
        if (cartItems != null) {
            for (CartItem item : cartItems) cartQuantities.put(item.skuId, item.quantity);
        }
        notifyDataSetChanged();
    }

    public void updateCartQuantity(int quantity, String skuId) {
        cartQuantities.put(skuId, quantity);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // 8dp in pixels, truncated: at density 2.75 this gives 22 px of padding and 11 px of
        // margin.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(13);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        text.setLayoutParams(lp);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Sku sku = skus.get(position);
        TextView text = (TextView) holder.itemView;
        String spec = sku.getAllSkuValues();
        String price = "¥" + sku.getPrice();
        if (TextUtils.isEmpty(sku.getUnit()) && !TextUtils.isEmpty(unit)) price += "/" + unit;
        Integer inCart = cartQuantities.get(sku.id);
        // Example: spec "500g", price 12.5, no unit on the SKU, unit "kg" and 3 in the cart give
        // "500g" over "¥12.5/kg  ×3"; an empty spec falls back to the SKU name.
        text.setText((TextUtils.isEmpty(spec) ? sku.name : spec) + "\n" + price
                + (inCart != null && inCart > 0 ? "  ×" + inCart : ""));
        // The null-safe TextUtils.equals is used, so a selected SKU and a row whose ids are both
        // null also match.
        boolean isSelected = selected != null && TextUtils.equals(selected.id, sku.id);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8);
        bg.setColor(isSelected ? Color.parseColor("#FFF3EC") : Color.parseColor("#F5F5F5"));
        // The unselected stroke has the fill colour, so the border is invisible but just as wide,
        // and a chip keeps its size when selected.
        bg.setStroke(2, isSelected ? Color.parseColor("#FF5A00") : Color.parseColor("#F5F5F5"));
        text.setBackground(bg);
        text.setTextColor(isSelected ? Color.parseColor("#FF5A00") : Color.parseColor("#333333"));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the one bound earlier can be stale
                // after items move; NO_POSITION means the row has no current position.
                int pos = holder.getLayoutPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                selectSku(skus.get(pos));
                if (listener != null) listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
