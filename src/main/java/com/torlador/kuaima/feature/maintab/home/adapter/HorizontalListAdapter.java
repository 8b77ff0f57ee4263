/*
 * Shows a horizontal RecyclerView of products, one row per item in data, and wires the actions on
 * each row. Callers fill the list with addAll() and empty it with clear(), and are told of row
 * taps through CallBack. On bind, each row gets its image, its name and the shared product display
 * logic. Tapping the cart icon runs a login check, then a repeat-tap check, then a cached
 * price-hiding flag, and only then opens a SKU dialog. The dialog reports the new purchase count
 * back into the product and refreshes that row.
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

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.ToastUtils;
import cache.CacheUtil;

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.ViewHolder> {
    /**
     * Public and mutable, so outside code can change it directly. The adapter reads positions from
     * it without copying it.
     */
    public List<Product> data = new ArrayList<>();
    BaseActivity context;
    private CallBack callBack;
    boolean isNewPrice;//是否为新价格方案

    /**
     * Appends without notifying the RecyclerView, so the caller must notify it for new rows to
     * show. The price-scheme flag is overwritten by each call, so the last call decides it for
     * every row.
     */
    public void addAll(List<Product> lstStores, boolean b) {
        data.addAll(lstStores);
        this.isNewPrice = b;
    }

    private String activityId;

    public HorizontalListAdapter(BaseActivity context, String activityId) {
        this.context = context;
        this.activityId = activityId;
    }

    public interface CallBack {
        void openWebView();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427673, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (position != data.size()) {
            final Product product = data.get(position);
            GlideUtil.loadPicture(product.getImageUrl(), holder.ivGoods);
            holder.tvName.setText(product.name);
            // Passes the holder's price, sold-out, cart-count, login and buy views to
            // ProductDisplayUtils, along with the fixed arguments false, -1 and "SECKILL_SPECIAL".
            // Which views are shown for the product is decided there.
            ProductDisplayUtils.bindProductActions(product
                    , context, holder.iv_add2cart, holder.ivSoldOut, holder.tvSoldOut
                    , holder.tvPri, holder.tv_unitPrice, holder.tv_to_login, holder.btn_tobuy
                    , holder.tvMarketPrice, holder.tvAddCartNum, false, -1, "SECKILL_SPECIAL");
            // The row view carries its Product as a tag. The click handler below ignores the
            // product and only asks the callback to open a web view. With no callback set, a tap
            // does nothing.
            holder.itemView.setTag(product);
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
                    // Logged-out users are sent to the pre-login screen before any other check
                    // runs. AntiShakeUtil then drops repeated taps on the same view, so quick
                    // double taps open a single dialog.
                    if (!MyApplication.isLoggedIn()) {
                        context.openActivityWithSlide(null, PreLoginActivity.class);
                    } else if (!AntiShakeUtil.isInvalidClick(view)) {
                        // The cached flag defaults to false when it is absent. When it is true,
                        // only a toast is shown and no dialog opens.
                        if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", false)) {
                            ToastUtils.showToast(context, context.getResources().getString(2131625338));
                        } else {
                            // Add-cart type 3 is passed into the SKU dialog together with the
                            // adapter's current price-scheme flag.
                            int addCartType = 3;
                            SkuDialogFragment fragment = SkuDialogFragment.newInstance(product, isNewPrice, addCartType, false);
                            fragment.show(context.getSupportFragmentManager(), "加入购物车");
                            fragment.setAddCartListener(new SkuDialogFragment.AddCartNumListener() {
                                @Override
                                public void updateAddCartNum(int totalPurchaseNum) {
                                    // The new total is written straight into the shared Product.
                                    // notifyItemChanged then rebinds the row so the count display
                                    // is refreshed. The position is the one captured at bind time.
                                    product.cartProductNumber = totalPurchaseNum;
                                    notifyItemChanged(position);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_unitPrice)
        TextView tv_unitPrice;
        @BindView(R.id.tvPri)
        TextView tvPri;
        @BindView(R.id.tv_to_login)
        TextView tv_to_login;
        @BindView(R.id.tvMarketPrice)
        DeleteTextView tvMarketPrice;
        @BindView(R.id.iv_add2cart)
        ImageView iv_add2cart;
        @BindView(R.id.ivSoldOut)
        ImageView ivSoldOut;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.tvSoldOut)
        TextView tvSoldOut;
        @BindView(R.id.btn_tobuy)
        Button btn_tobuy;
        @BindView(R.id.tvAddCartNum)
        TextView tvAddCartNum;
        @BindView(R.id.tvShopName)
        TextView tvShopName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void clear() {
        data.clear();
    }

}
