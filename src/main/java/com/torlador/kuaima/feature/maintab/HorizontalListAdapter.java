/*
 * Shows a row of products in a horizontal RecyclerView. Callers fill the adapter through clear and
 * addAll, getItemCount reports the list size, and onBindViewHolder fills each ButterKnife-bound
 * holder with the picture, name, price, sold-out and purchase-limit views. Prices appear only to
 * logged-in users or when the visitor setting allows them; otherwise the price text becomes a link
 * that opens login. Tapping a row reports to the registered CallBack without passing the product.
 */
package com.torlador.kuaima.feature.maintab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravador.activity.BaseActivity;
import com.dravador.util.GlideUtil;
import com.dravador.util.SettingUtil;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ProcurementPlan;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滚动列表
 */

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.ViewHolder> {

    private BaseActivity context;
    private CallBack callBack;
    /**
     * Public and changed in place by clear and addAll. Neither method notifies the RecyclerView,
     * so callers must trigger a refresh after changing the list.
     */
    public List<Product> data = new ArrayList<>();
    /**
     * Set by the latest addAll call and applied to every item in the list, not only to the batch
     * just added.
     */
    private boolean isNewPrice;
    private String activityId;
    private ArrayList<ProcurementPlan> planList;

    public HorizontalListAdapter(BaseActivity context, String activityId) {
        this.context = context;
        this.activityId = activityId;
    }

    @NonNull
    @Override
    public HorizontalListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so it is not attached here; the RecyclerView
        // attaches the returned view itself.
        return new HorizontalListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_item_horizontal_goods, null));
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalListAdapter.ViewHolder holder, int position) {
        if (position != data.size()) {
            final Product item = data.get(position);
            GlideUtil.loadPicture(item.getImageUrl(), holder.ivGoods);
            holder.tvName.setText(item.name);
            // Prices show when the user is logged in or when the setting lets visitors see them;
            // either condition is enough.
            if (MyApplication.isLoggedIn() || SettingUtil.isVisitorShowPrice()) {
                holder.tv_unit_price.setVisibility(View.VISIBLE);
                // The new price is used only when the flag is on, a default SKU exists and its
                // newPrice is positive. For example, a newPrice of 0 falls back to the regular
                // price.
                if (isNewPrice && item.defaultSku != null && item.defaultSku.newPrice > 0) {
                    holder.tvPri.setText(String.valueOf(item.getNewPriceWithUnit()));
                } else {
                    holder.tvPri.setText(String.valueOf(item.getPriceWithUnit()));
                }
                holder.tv_unit_price.setText(item.getUnitPrice());
                holder.tv_unit_price.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tv_unit_price.setVisibility(View.GONE);
                holder.tvPri.setText(R.string.login_see_price);
                holder.tvPri.setTextColor(context.getResources().getColor(R.color.gray_666666));
                // Tapping the login prompt opens the login screen through the hosting activity.
                holder.tvPri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivityPushBottom(null, LoginActivity.class);
                    }
                });
            }
            holder.tvName.setVisibility(View.VISIBLE);
            // The product is stored as the row's tag, while the click handler below calls
            // openWebView with no argument.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.openWebView();
                    }
                }
            });
            if (item.isSoldOut()) {
                holder.tvSoldOut.setVisibility(View.VISIBLE);
            } else {
                holder.tvSoldOut.setVisibility(View.GONE);
            }
            if (item.quota > 0) {                   // 限购 0表示没有限购
                holder.tvQuota.setVisibility(View.VISIBLE);
                // For a quota of 3, the label reads 限购3.
                holder.tvQuota.setText("限购" + item.quota);
            } else {
                holder.tvQuota.setVisibility(View.GONE);
            }
        }
    }

    public void clear() {
        data.clear();
    }

    /**
     * The new batch is appended after any existing items, and the flag replaces the previous value
     * for the whole list.
     */
    public void addAll(List<Product> elem, boolean isNewPriceTag) {
        data.addAll(elem);
        this.isNewPrice = isNewPriceTag;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setPlanList(ArrayList<ProcurementPlan> plist) {
        this.planList = plist;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pri)
        TextView tvPri;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;
        @BindView(R.id.tv_sold_out)
        TextView tvSoldOut;
        @BindView(R.id.tv_quota)
        TextView tvQuota;

        /**
         * Binding in the constructor fills the annotated fields before any onBindViewHolder call
         * uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives row taps; if no callback is set, taps do nothing.
     */
    public interface CallBack {
        void openWebView();
    }
}
