/*
 * Adapter for one section of the search tab's VirtualLayout list: a history row, a hot-search row,
 * a horizontal row, a title row or a two-column product grid. The type is fixed per instance by
 * the constructor, so a screen combines several instances under a DelegateAdapter. The layout
 * helper, the view type returned for every position, the inflated layout and the binding routine
 * all follow from that single viewType. Keyword taps and the clear action go out through
 * SearchKeyListener, while product taps open the detail screen or the SKU dialog directly through
 * the hosting BaseActivity.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.HotSearchBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.SearchHistoryBean;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.ToastUtils;

import cache.CacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索tab,历史记录,热搜,搜索对应的商品列表的Adapter
 */
public class SearchKeyAdapter<T> extends DelegateAdapter.Adapter {
    /**
     * Receives history, hot-keyword and clear callbacks; every click handler reads it at click
     * time, so a listener set after binding is still used, and a null listener makes those taps do
     * nothing.
     */
    public SearchKeyListener listener;
    /**
     * Element type must match viewType, because the bind methods cast blindly: SearchHistoryBean
     * for history, HotSearchBean for hot search and Product for the vertical grid, otherwise
     * binding throws ClassCastException.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Applies to every position of this adapter; getItemViewType returns it unchanged, so one
     * instance never mixes row kinds.
     */
    private int viewType = TYPE_VERTICAL;
    BaseActivity activity;

    /**
     * 搜索历史
     */
    public static final int TYPE_HISTORY = 0;

    /**
     * 热搜
     */
    public static final int TYPE_HOT_SEARCH = 1;


    /**
     * Horizontal row: laid out linearly and inflated from item_search_horizontal, but
     * onBindViewHolder binds no data to it.
     */
    public static final int TYPE_HORIZONTAL = 2;

    /**
     * 商品列表
     */
    public static final int TYPE_VERTICAL = 3;

    /**
     * 标题栏
     */
    public static final int TYPE_TITLE = 8;

    /**
     * The context must be a BaseActivity because it is cast directly; it is later used for
     * inflation, resources, the fragment manager and navigation.
     */
    public SearchKeyAdapter(Context context, int viewType) {
        this.activity = (BaseActivity) context;
        this.viewType = viewType;
    }

    /**
     * Only this method notifies the list; add and clear leave the refresh to the caller.
     */
    public void addAll(@NonNull List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged(); // 添加数据后通知适配器更新 UI
    }

    /**
     * Appends without notifyDataSetChanged, so the change is not shown until the caller notifies
     * or addAll runs.
     */
    public void add(@NonNull T item) {
        items.add(item);
    }

    /**
     * Empties the list without notifying; a caller that clears and then calls addAll gets one
     * refresh from addAll.
     */
    public void clear() {
        this.items.clear();

    }

    /**
     * Implemented by the owning screen to react to chip taps and to the clear-history button.
     */
    public interface SearchKeyListener {
        void onHistoryKeywordClick(String keyword);

        void onHotKeywordClick(String keyword);

        void onClearHistory();
    }

    /**
     * Counts items, not keywords: a history section normally holds one SearchHistoryBean whose
     * whole list renders as chips in one row.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * History, hot search, horizontal and title sections use full-width linear rows; the product
     * grid and any unknown type use a staggered grid.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        switch (viewType) {
            case TYPE_HOT_SEARCH:
            case TYPE_HISTORY:
                return new LinearLayoutHelper(); // 历史记录和热搜整行显示
            case TYPE_HORIZONTAL:
                return new LinearLayoutHelper();
            case TYPE_VERTICAL:
                // Two columns with a gap of 1, so products of different heights pack column by
                // column rather than in aligned rows.
                return new StaggeredGridLayoutHelper(2, 1);
            case TYPE_TITLE:
                return new LinearLayoutHelper();
            default:
                return new StaggeredGridLayoutHelper(2, 1);
        }
    }


    /**
     * Ignores position, because every item in this adapter shares the instance's viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Picks the layout from the type; horizontal and title rows use ButterKnifeViewHolder, which
     * has no fields of its own.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_search_history, parent, false);
                return new HistoryViewHolder(view);
            }
            case TYPE_HOT_SEARCH: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_search_hot, parent, false);
                return new HotSearchViewHolder(view);
            }
            case TYPE_HORIZONTAL: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_search_horizontal, parent, false);
                return new ButterKnifeViewHolder(view);
            }
            case TYPE_TITLE: {
                View view = LayoutInflater.from(activity).inflate(R.layout.live_middle_title, parent, false);
                return new ButterKnifeViewHolder(view);
            }
            // Any unrecognised type falls back to the product card, matching the staggered-grid
            // default in onCreateLayoutHelper.
            case TYPE_VERTICAL:
            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false);
                return new ProductViewHolder(view);
            }
        }
    }

    /**
     * Horizontal and title rows are left as inflated; only history, hot search and product rows
     * receive data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HISTORY: {
                bindHistory((HistoryViewHolder) holder, position);
                break;
            }
            case TYPE_HOT_SEARCH: {
                bindHotSearch((HotSearchViewHolder) holder, position);
                break;
            }
            case TYPE_VERTICAL: {
                bindProduct((ProductViewHolder) holder, position);
                break;
            }
            case TYPE_TITLE:
                break;
        }
    }

    public void setListener(SearchKeyListener listener) {
        this.listener = listener;
    }


    /**
     * Rebuilds the history chips from the bean at this position; on a null bean or empty list it
     * returns before touching the container, and in that case the clear button gets no handler
     * either.
     */
    private void bindHistory(HistoryViewHolder holder, int position) {
        SearchHistoryBean historyWrapper = (SearchHistoryBean) items.get(position);
        if (historyWrapper == null) return;
        List<String> historyList = historyWrapper.searchHistoryList;

        if (historyList == null || historyList.isEmpty()) {
            return;
        }

        FlexboxLayout container = holder.historyContainer;
        // Holders are recycled, so old chips are removed first; without this a rebind would append
        // a second copy of every keyword.
        container.removeAllViews();
        for (final String keyword : historyList) {
            // Inflated with a null parent, so each chip's root layout params are not taken from
            // the FlexboxLayout and it wraps by flex defaults.
            View itemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.search_item, null);
            TextView keywordText = itemView.findViewById(R.id.tv_keyword);
            keywordText.setText(keyword);
            container.addView(itemView);
            // 设置点击事件
            keywordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final keyword captured here is the chip's own text, so each chip reports
                    // its own keyword.
                    if (listener != null) {
                        listener.onHistoryKeywordClick(keyword);
                    }
                }
            });
        }
        // 清除事件
        holder.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClearHistory();
                }
            }
        });


    }

    /**
     * Same chip-building flow as bindHistory, fed by HotSearchBean.list and reporting through
     * onHotKeywordClick; there is no clear action.
     */
    private void bindHotSearch(HotSearchViewHolder holder, int position) {
        HotSearchBean hotSearchBean = (HotSearchBean) items.get(position);
        if (hotSearchBean == null) return;
        List<String> hotSearchList = hotSearchBean.list;
        if (hotSearchList == null || hotSearchList.isEmpty()) {
            return;
        }
        // Made visible explicitly before filling, so a container hidden in the layout or by
        // earlier code shows once there are keywords.
        holder.hotContainer.setVisibility(View.VISIBLE);
        holder.hotContainer.removeAllViews();
        for (final String keyword : hotSearchBean.list) {
            View itemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.search_item, null);
            TextView keywordText = itemView.findViewById(R.id.tv_keyword);
            keywordText.setText(keyword);
            holder.hotContainer.addView(itemView);
            // 设置点击事件
            keywordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        listener.onHotKeywordClick(keyword);
                    }
                }
            });
        }
    }

    /**
     * Fills a product card, delegates labels, price and action widgets to ProductDisplayUtils,
     * then attaches the cart, card and detail click handlers.
     */
    private void bindProduct(ProductViewHolder holder, int position) {
        Product product = (Product) items.get(position);

        GlideUtil.loadPicture(product.getImageUrl(), holder.productImage);
        holder.nameText.setText(product.name);
        holder.captionText.setText(product.caption);
        // 显示店铺名称:仅当storeId不为1且有店铺名称时显示
        if ("1".equals(product.storeId) || TextUtils.isEmpty(product.storeName)) {
            // Hidden when storeId is "1" or the store name is empty; for example storeId "7" with
            // a name shows it, storeId "1" never does.
            holder.storeNameText.setVisibility(View.GONE);
        } else {
            holder.storeNameText.setVisibility(View.VISIBLE);
            holder.storeNameText.setText(product.storeName);
        }
        // 绑定标签
        ProductDisplayUtils.bindHighLightLabels(product, holder.tagLayout, activity);

        // 绑定商品视图
        ProductDisplayUtils.bindProductActions(product, activity, holder.addCartView, holder.shareIcon, holder.soldText, holder.tagText,
                holder.priceText, holder.subTagText, holder.detailButton, holder.discountText,
                holder.cartBadge, false, -1, "");

        //添加到购物车
        holder.addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who are not logged in are sent to PreLoginActivity; the double-tap guard
                // runs only after this check.
                if (!MyApplication.isLoggedIn()) {
                    activity.openActivityWithSlide(null, PreLoginActivity.class);
                } else {
                    if (AntiShakeUtil.isInvalidClick(view)) return;
                    // Read from the cache on each tap, so a change in the flag takes effect on the
                    // next click; defaults to false when unset.
                    boolean isHidePriceWhileNoSalesPolicy = CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", false);
                    // 已登陆但尚未认证时
                    if (isHidePriceWhileNoSalesPolicy) {
                        // When the flag is true a logged-in user only sees the activation toast
                        // and no SKU dialog opens.
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.auth_to_activate_account));
                    } else {
                        // The dialog adds to the cart and reports the resulting count back through
                        // the listener below.
                        SkuDialogFragment dialogFragment = SkuDialogFragment.newInstance(product, false, -1,false);
                        dialogFragment.show(activity.getSupportFragmentManager(), activity.getString(R.string.sku_dialog_tag));
                        dialogFragment.setAddCartListener(cartProductNumber -> {
                            // Stored on the product so the item keeps the count after this card is
                            // rebound.
                            product.cartProductNumber = cartProductNumber; // 同步更新
                            // Badge rule: 1 to 99 shows the number, above 99 shows "99+", zero or
                            // negative hides it; for example 5 shows "5", 120 shows "99+", 0 hides
                            // the badge.
                            if (cartProductNumber > 0 && cartProductNumber <= 99) {
                                holder.cartBadge.setVisibility(View.VISIBLE);
                                holder.cartBadge.setText(cartProductNumber + "");
                            } else if (cartProductNumber > 99) {
                                holder.cartBadge.setVisibility(View.VISIBLE);
                                holder.cartBadge.setText("99+");
                            } else {
                                holder.cartBadge.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });

        // 商品点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入商品详情
                GoodsDetailActivity.startGoodsDetail(activity, product.id, false);
            }
        });

        // 按钮点击同样进入商品详情
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startGoodsDetail(activity, product.id, false);
            }
        });
    }

    /**
     * Views for the history row: the chip container and the clear button.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        FlexboxLayout historyContainer;
        TextView clearText;

        HistoryViewHolder(View itemView) {
            super(itemView);
            RelativeLayout layoutHeader = itemView.findViewById(R.id.layout_header);
            clearText = itemView.findViewById(R.id.tv_clear);
            historyContainer = itemView.findViewById(R.id.flexbox_history);
        }
    }

    static class HotSearchViewHolder extends RecyclerView.ViewHolder {
        FlexboxLayout hotContainer;

        HotSearchViewHolder(View itemView) {
            super(itemView);
            LinearLayout layoutHeader = itemView.findViewById(R.id.layout_hot_header);
            hotContainer = itemView.findViewById(R.id.flexbox_hot_search);
        }
    }

    /**
     * Looks up every product-card view once per holder so bindProduct only sets values; all ids
     * must exist in item_search.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView nameText;
        TextView captionText;
        TextView priceText;
        TextView soldText;
        TextView tagText;
        TextView subTagText;
        Button detailButton;
        TextView discountText;
        /**
         * Cart count badge; its visibility is set by the add-to-cart callback in bindProduct.
         */
        TextView cartBadge;         // 添加购物车小圆角
        FlexboxLayout tagLayout;    //标签布局
        ImageView shareIcon;        //分享icon
        ImageView addCartView;      // 添加购物车
        TextView storeNameText;   // 店铺名称

        ProductViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.item_name);
            captionText = itemView.findViewById(R.id.item_title);
            priceText = itemView.findViewById(R.id.item_price);
            tagText = itemView.findViewById(R.id.tv_bottom_quantity);
            discountText = itemView.findViewById(R.id.tv_login_prompt);
            subTagText = itemView.findViewById(R.id.tv_tag);
            addCartView = itemView.findViewById(R.id.item_add_cart);
            shareIcon = itemView.findViewById(R.id.iv_share);
            soldText = itemView.findViewById(R.id.rv_reserve);
            detailButton = itemView.findViewById(R.id.btn_detail);
            tagLayout = itemView.findViewById(R.id.layout_tag);
            subTagText = itemView.findViewById(R.id.tv_tag);
            // Badge passed to ProductDisplayUtils and updated again after an add to cart.
            cartBadge = itemView.findViewById(R.id.tvCartBadge);
             /*店铺名称*/
            storeNameText = itemView.findViewById(R.id.text_view_store_name);
        }
    }

    /**
     * Used for horizontal and title rows; ButterKnife binds this holder to its view, and no data
     * is bound to it afterwards.
     */
    static class ButterKnifeViewHolder extends RecyclerView.ViewHolder {
        ButterKnifeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
