/*
 * Feeds a RecyclerView with product rows for a special-offer list. Callers append products with
 * addAll, which also sets the price mode and the choose-one count for every row; clear empties the
 * list. Neither method notifies the adapter, so the caller must trigger a refresh.
 * onBindViewHolder fills each row, hands the price, stock and cart views to ProductDisplayUtils,
 * sends row taps to CallBack, and opens SkuDialogFragment from the cart icon. The count chosen in
 * that dialog is written back to the product and the row is redrawn.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravador.widget.DeleteTextView;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.ToastUtils;
import cache.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class NewSpecialAdapter extends RecyclerView.Adapter<NewSpecialAdapter.ViewHolder> {

    /**
     * Optional listener for row taps. While it is null, tapping a row does nothing.
     */
    private CallBack callBack;
    /**
     * Public backing list. getItemCount and binding read it directly, so outside edits show up
     * after the next refresh.
     */
    public List<Product> data = new ArrayList<>();
    BaseActivity context;
    private String activityId;
    /**
     * Passed to SkuDialogFragment when a row's cart dialog opens. Each addAll call overwrites it,
     * so it applies to all rows, including ones added earlier.
     */
    boolean isNewPrice;
    /**
     * When above zero, every row shows this number followed by the items_choose_one text; for
     * example, 3 gives "3" plus that string. Zero or below hides the label.
     */
    public int recruitNChoseOne;

    public NewSpecialAdapter(BaseActivity context, String activityId) {
        this.context = context;
        this.activityId = activityId;
    }

    /**
     * Appends rather than replaces. The two flags are overwritten, so the last call's values apply
     * to every row already held.
     */
    public void addAll(List<Product> data, boolean isNewPrice, int recruitNChoseOne) {
        this.data.addAll(data);
        this.isNewPrice = isNewPrice;
        this.recruitNChoseOne = recruitNChoseOne;
    }

    public void clear() {
        data.clear();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns data.size(), so positions run from 0 to size minus 1; this guard
        // only skips a position equal to the size.
        if (position != data.size()) {
            Product product = data.get(position);
            GlideUtil.loadPicture(product.getImageUrl(), holder.ivGoods);
            holder.tvName.setText(product.name);
            if (recruitNChoseOne > 0) {
                holder.tvChoose.setVisibility(View.VISIBLE);
                holder.tvChoose.setText(recruitNChoseOne + context.getResources().getString(R.string.items_choose_one));
            } else {
                holder.tvChoose.setVisibility(View.GONE);
            }

            // Sets the cart, sold-out, price, login-prompt, buy-button, market-price and
            // cart-count views from the product. The null view slot and false, -1 and
            // "NEW_SPECIAL" are fixed arguments for this list.
            ProductDisplayUtils.bindProductActions(
                    product, context,
                    holder.iv_add2cart, holder.ivSoldOut, holder.tvSoldOut,
                    null,
                    holder.tv_unitPrice, holder.tv_to_login, holder.btn_tobuy,
                    holder.tvMarketPrice, holder.tvAddCartNum,
                    false, -1,
                    "NEW_SPECIAL");


            // The tag holds the bound product, so code that has the item view can reach it.
            holder.itemView.setTag(product);
            // A row tap calls openWebView without passing the product or its position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.openWebView();
                    }
                }
            });

            holder.iv_add2cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user who is not logged in is sent to PreLoginActivity instead of seeing
                    // the dialog.
                    if (!MyApplication.isLoggedIn()) {
                        context.openActivityWithSlide(null, PreLoginActivity.class);
                    } else {
                        // Repeated taps on the same view that AntiShakeUtil rejects return before
                        // any dialog opens.
                        if (AntiShakeUtil.isInvalidClick(view)) {
                            return;
                        }

                        // A missing HIDE_PRICE_IF_UNREVIEWED flag counts as false. When the flag
                        // is true, a not_review_tips toast is shown and no dialog opens.
                        if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", Boolean.FALSE)) {
                            ToastUtils.showToast(context, context.getResources().getString(R.string.not_review_tips));
                            return;
                        }


                        // 3 and false are fixed arguments used by this entry point.
                        SkuDialogFragment fragment = SkuDialogFragment.newInstance(product, isNewPrice, 3, false);
                        fragment.show(context.getSupportFragmentManager(), "加入购物车");
                        fragment.setAddCartListener(new SkuDialogFragment.AddCartNumListener() {
                            @Override
                            public void updateAddCartNum(int num) {
                                // Stores the dialog's chosen count on the product, then rebinds
                                // the row at the position captured when it was bound, so the
                                // cart-count view shows the new count.
                                product.cartProductNumber = num;
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params from the RecyclerView are not applied to the
        // item's root view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compose_product, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_unitPrice)
        TextView tv_unitPrice;
        @BindView(R.id.tv_pri)
        TextView tvPri;
        @BindView(R.id.tv_to_login)
        TextView tv_to_login;
        @BindView(R.id.tv_marketPrice)
        DeleteTextView tvMarketPrice;
        @BindView(R.id.iv_add2cart)
        ImageView iv_add2cart;
        @BindView(R.id.iv_soldOut)
        ImageView ivSoldOut;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_soldOut)
        TextView tvSoldOut;
        @BindView(R.id.btn_tobuy)
        Button btn_tobuy;
        @BindView(R.id.tv_choose)
        TextView tvChoose;
        @BindView(R.id.tv_add_cart_num)
        TextView tvAddCartNum;

        /**
         * ButterKnife.bind fills the annotated fields from view through the matching ViewBinding
         * class.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Host handler for row taps, registered through setCallBack.
     */
    public interface CallBack {
        void openWebView();
    }
}
