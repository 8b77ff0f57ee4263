/*
 * Lists cart items shown as invalid, each in a swipeable row whose corners are chosen by its place
 * in the list, with an optional horizontal strip of pack items. Tapping a row opens the item's
 * category screen or, when a product id exists, its detail page. Swiping reveals a delete button
 * that removes the item from cartItems and reports its skuId to the OnSkuChangeListener with
 * false. addAll and clear only change the list, so callers must notify the adapter themselves. The
 * listener must be set before any delete is tapped.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.PackGoodsAdapter;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.widget.swipelayout.RecyclerSwipeAdapter;
import com.torlador.kuaima.widget.swipelayout.SwipeLayout;
import com.torlador.kuaima.widget.swipelayout.SwipeMode;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

/**
 * 失效商品adater
 */
public class InvalidCartChildAdapter extends RecyclerSwipeAdapter<InvalidCartChildAdapter.MyViewHolder> {

    /**
     * Public and changed from outside. The adapter notifies only for its own deletes, so any other
     * change needs its own notify call.
     */
    public List<CartItem> cartItems = new ArrayList<>();
    public BaseActivity activity;
    /**
     * Stays null until setOnSkuChangeListener is called; the delete handler calls it with no null
     * check.
     */
    private OnSkuChangeListener listener;

    public InvalidCartChildAdapter(BaseActivity activity) {
        this.activity = activity;
        setMode(SwipeMode.Single);
    }

    /**
     * Picks the row shape from the list size and the row's position. A lone item gets the fully
     * rounded shape, the first row gets the top shape, the last row the bottom shape, and rows in
     * between plain colors. For three items, positions 0, 1 and 2 get top, plain and bottom. The
     * delete button is styled to match each case.
     */
    private void updateItemBackground(MyViewHolder holder, int position) {
        if (cartItems.size() == 1) {
            holder.rlContent.setBackgroundResource(R.drawable.shape_cart_item_alone);
            holder.tvDelete.setBackgroundResource(R.drawable.shape_delete_item_alone);
        } else if (cartItems.size() == 2) {
            if (position == 0) {
                holder.rlContent.setBackgroundResource(R.drawable.shape_cart_item_top);
                holder.tvDelete.setBackgroundResource(R.drawable.shape_delete_item_top);
            } else {
                holder.rlContent.setBackgroundResource(R.drawable.shape_cart_item_bottom);
                holder.tvDelete.setBackgroundResource(R.drawable.shape_delete_item_bottom);
            }
        } else {
            if (position == 0) {
                holder.rlContent.setBackgroundResource(R.drawable.shape_cart_item_top);
                holder.tvDelete.setBackgroundResource(R.drawable.shape_delete_item_top);
            } else if (position == cartItems.size() - 1) {
                holder.rlContent.setBackgroundResource(R.drawable.shape_cart_item_bottom);
                holder.tvDelete.setBackgroundResource(R.drawable.shape_delete_item_bottom);
            } else {
                // Middle rows get flat colors instead of a shape drawable, so they have no rounded
                // corners.
                holder.rlContent.setBackgroundColor(activity.getResources().getColor(R.color.white));
                holder.tvDelete.setBackgroundColor(activity.getResources().getColor(R.color.red_f6397d));
            }
        }
    }

    public void addAll(List<CartItem> items) {
        cartItems.addAll(items);
    }

    public void clear() {
        cartItems.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // position is the index at bind time. The click handlers below use getAdapterPosition
        // instead, because rows shift after a delete.
        final CartItem cartItem = this.cartItems.get(position);
        if (null == cartItem) {
            return;
        }
        updateItemBackground(holder, position);
        GlideUtil.loadPicture(cartItem.skuThumbnail, holder.ivThumbnail);
        holder.tvSkuName.setText(cartItem.skuName);
        //预售
        if (cartItem.product != null && cartItem.product.isPresell) {
            holder.tvPresell.setVisibility(View.VISIBLE);
        } else {
            holder.tvPresell.setVisibility(View.GONE);
        }

        Sku sku = cartItem.getSku();
        // The pack strip shows only when the sku has at least one pack sku. The last row gets a
        // shaped background so the list's bottom edge stays rounded, and other rows get flat
        // black_80.
        if (sku != null && sku.packSkus != null && !sku.packSkus.isEmpty()) {
            if (position == cartItems.size() - 1) {
                holder.llPackGoods.setBackgroundResource(R.drawable.shape_ll_cart_packgoods);
            } else {
                holder.llPackGoods.setBackgroundColor(activity.getResources().getColor(R.color.black_80));
            }
            holder.llPackGoods.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, because a recycled row may
            // still hold another item's pack list.
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvPackGoods.setLayoutManager(manager);
            PackGoodsAdapter packGoodsAdapter = new PackGoodsAdapter(activity, sku.packSkus, cartItem.isNewPrice);
            holder.rvPackGoods.setAdapter(packGoodsAdapter);
        } else {
            holder.llPackGoods.setVisibility(View.GONE);
        }
        // 去购物点击
        holder.tvToGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the category screen with the item's two category ids; the first argument
                // is passed as -1.
                CategoryActivity.start(activity, -1, cartItem.productCategoryIdOne, cartItem.productCategoryIdTwo);
            }
        });
        // 滑动删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After earlier deletes, the bind-time index can point at the wrong item.
                // NO_POSITION means the row is being removed or the data changed, so the tap is
                // ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Drops this row from the swipe manager's shown layouts before the data shifts, so
                // the removed row doesn't stay tracked as open.
                itemManager.removeShownLayout(holder.swipeLayout);
                cartItems.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                // Rebinds every row from the removed index on, because corner shapes and the pack
                // strip background depend on position and size. For example, deleting the last of
                // three items gives the new last row the bottom shape.
                notifyItemRangeChanged(currentPosition, cartItems.size());
                itemManager.closeAllItems();
                // Reports the removed item's skuId with false. A null listener here would throw
                // after the row is already gone.
                listener.onItemChanged(cartItem.skuId, false);
            }
        });
        // 查看商品详情
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a product or a non-empty product id the tap does nothing.
                if (cartItem.product != null && !TextUtils.isEmpty(cartItem.product.id)) {
                    GoodsDetailActivity.startGoodsDetail(activity, cartItem.product.id, cartItem.isNewPrice);
                }
            }
        });


        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Runs last, after the show mode is set, with the bind position.
        itemManager.bindView(holder.itemView, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_loseeff, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns the same id for every position, the same one MyViewHolder looks up as
        // swipeLayout.
        return R.id.swipe;
    }

    public void setOnSkuChangeListener(OnSkuChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the row's views once when the holder is created, so each bind reuses them. The
     * thumbnail is the view with id iv_add.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail;
        TextView tvSkuName;
        TextView tvToGo;
        SwipeLayout swipeLayout;
        TextView tvDelete;
        RelativeLayout rlContent;
        LinearLayout llPackGoods;
        RecyclerView rvPackGoods;
        TextView tvPresell;


        public MyViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = (ImageView) itemView.findViewById(R.id.iv_add);
            tvSkuName = (TextView) itemView.findViewById(R.id.tv_sku_name);
            tvToGo = (TextView) itemView.findViewById(R.id.tvtogo);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvDelete = (TextView) itemView.findViewById(R.id.tvdelete);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            llPackGoods = (LinearLayout) itemView.findViewById(R.id.ll_pack_goods);
            rvPackGoods = (RecyclerView) itemView.findViewById(R.id.rv_pack_goods);
            tvPresell = (TextView) itemView.findViewById(R.id.tv_presell);
        }
    }


    /**
     * Only this adapter's delete handler calls it, and always with false as the second argument.
     */
    public interface OnSkuChangeListener {
        void onItemChanged(String skuId, boolean isValid);
    }
}
