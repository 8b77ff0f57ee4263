/*
 * Shows a list of ReceiverClass rows with single selection, plus an optional trailing footer that
 * returns to the home screen. Row count and view type work together: when
 * AppSettings.isDisplayReturnHomeButton() is true, one extra position is counted and
 * getItemViewType marks it as type 1, which onCreateViewHolder inflates as the footer. Row
 * containers share this adapter as their click listener and carry their position as a tag. That
 * lets onClick mark the tapped item and report it along with the current mode.
 */
package com.torlador.kuaima.feature.auth.storeclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ReceiverClass;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import app.core.AppSettings;

import java.util.Iterator;
import java.util.List;

/**
 * 经营类别适配器
 */
public class StoreClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Receives the tapped item; while it is null, onClick leaves every isSelect flag untouched.
     */
    public OnStoreClassSelectedListener itemSelectListener;
    private List<ReceiverClass> items;
    /**
     * Handed back to the listener with each selection; the footer is shown only when this equals 1
     * and showFooter is true.
     */
    private int mode;
    private Context context;
    private boolean showFooter = false;

    public StoreClassAdapter(Context context, List<ReceiverClass> items, int mode, boolean showFooter) {
        this.items = items;
        this.mode = mode;
        this.context = context;
        this.showFooter = showFooter;
    }

    /**
     * Returns this so calls can be chained. Nothing is rebound here, so a footer already on screen
     * keeps its visibility until its next bind.
     */
    public StoreClassAdapter setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void setItemSelectListener(OnStoreClassSelectedListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getItemCount() {
        // The extra position holds the footer; without the setting the count equals items.size()
        // and no type-1 position exists.
        if (AppSettings.isDisplayReturnHomeButton()) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same as position == items.size(), the slot just past the last item. With 3 items,
        // positions 0 to 2 are rows and position 3, counted only when the setting is on, is the
        // footer.
        if (position + 1 == items.size() + 1)
            return 1;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof StoreClassHolder) {
            StoreClassHolder itemHolder = (StoreClassHolder) viewHolder;
            // onClick reads this tag back, so it must hold the row's adapter position.
            itemHolder.container.setTag(position);
            ReceiverClass receiverClass = items.get(position);
            itemHolder.nameView.setSelected(receiverClass.isSelect);
            itemHolder.checkView.setVisibility(receiverClass.isSelect ? View.VISIBLE : View.GONE);
            itemHolder.nameView.setText(items.get(position).name);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The footer slot exists whenever the setting adds it; only its view's visibility
            // follows mode and showFooter.
            if (mode == 1 && showFooter) {
                footerViewHolder.footerView.setVisibility(View.VISIBLE);
                // The context given to the constructor must be a BaseActivity, or the cast below
                // throws ClassCastException on tap.
                footerViewHolder.footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //返回首页
                        MainActivity.startWithFragment((BaseActivity) context, HomeFragment.class.getName());
                    }
                });
            } else
                footerViewHolder.footerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder, so this is the position from the row's
        // last bind.
        int position = (int) v.getTag();
        if (itemSelectListener != null) {
            // Clearing every flag first keeps at most one item selected; rows show the new flags
            // when they are next bound.
            for (ReceiverClass item : items) {
                item.isSelect = false;
            }
            items.get(position).isSelect = true;

            itemSelectListener.onSelected(items.get(position), mode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType's footer slot; every other position gets a row
        // holder.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_anbool_footer, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_store_class, parent, false);
            StoreClassHolder holder = new StoreClassHolder(v);
            // One listener serves all rows; the row is told apart by the container's tag, not by
            // the holder.
            holder.container.setOnClickListener(this);
            return holder;
        }
    }


    /**
     * Empties and refills the list passed to the constructor in place, so whoever holds that list
     * sees the change, then asks for a full rebind.
     */
    public void updateData(List<ReceiverClass> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    static class StoreClassHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView checkView;
        LinearLayout container;

        public StoreClassHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.store_class_name);
            checkView = (ImageView) itemView.findViewById(R.id.store_class_check);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(R.id.footerView);
        }
    }

    public interface OnStoreClassSelectedListener {
        void onSelected(ReceiverClass receiverClass, int mode);
    }
}
