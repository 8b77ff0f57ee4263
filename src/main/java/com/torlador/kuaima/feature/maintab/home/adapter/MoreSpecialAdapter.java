/*
 * Lists products as rows with an image, a name and a caption. Callers append with addAll() and
 * empty with clear(), and neither method notifies the RecyclerView. On bind, each row loads the
 * product image and texts and stores the Product as the row tag. A tap on any row only asks the
 * registered CallBack to open a web view.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.R;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Product;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

public class MoreSpecialAdapter extends RecyclerView.Adapter<MoreSpecialAdapter.ViewHolder> {
    public List<Product> data = new ArrayList<>();
    private BaseActivity context;
    private CallBack callBack;
    private boolean isNewPrice;//是否为新价格方案

    /**
     * Appends to the shared public list. The price-scheme flag is overwritten by each call and is
     * not read elsewhere in this class.
     */
    public void addAll(List<Product> lstStores, boolean b) {
        data.addAll(lstStores);
        this.isNewPrice = b;
    }

    public MoreSpecialAdapter(BaseActivity context) {
        this.context = context;
    }

    public interface CallBack {
        void openWebView();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427552, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position != data.size()) {
            final Product product = data.get(position);
            GlideUtil.loadPicture(product.getImageUrl(), holder.ivGoods);
            holder.tvName.setText(product.name);
            holder.tv_subtitle.setText(product.caption);

            // The Product tag lets other code recover the item from the row view. The click itself
            // passes no product, and nothing happens when no callback is set.
            holder.itemView.setTag(product);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.openWebView();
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
        /**
         * Must match the id used by the binding class, here the Material R id named image, or the
         * lookup throws when the holder is created.
         */
        @BindView(R.id.image)
        ImageView ivGoods;
        @BindView(com.torlador.kuaima.R.id.tvName)
        TextView tvName;
        @BindView(com.torlador.kuaima.R.id.tv_subtitle)
        TextView tv_subtitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void clear() {
        data.clear();
    }
}
