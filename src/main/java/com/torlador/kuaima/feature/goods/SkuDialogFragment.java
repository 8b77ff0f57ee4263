/*
 * A bottom-sheet dialog that shows one product's variants (Sku), with price, stock, purchase
 * limit, region prices and pack SKUs, and lets the user add the selected variant to the cart and
 * change its quantity. newInstance packs the arguments into a Bundle. onViewCreated reads them
 * back after binding views, building the variant grid and the quantity listener, then calls
 * bindProduct to fill the screen and start the network loads. The sku field holds the current
 * selection and is read by most methods; tapping a grid item replaces it and refreshes the
 * dependent views. Cart changes go through CartRepository callbacks, which update the quantity
 * control, post EventBus events and reload per-variant cart counts; on dismiss the summed count
 * goes to the registered listener.
 */
package com.torlador.kuaima.feature.goods;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.R;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.ExtDataHistorySkuBuys;
import com.torlador.kuaima.bean.MemberRankPrice;
import com.torlador.kuaima.bean.PackSku;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.QuotaInfo;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.widget.QuantityView2;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CartRepository;
import api.member.CommonRepository;
import api.member.OrderApiRepository;

import app.core.AppSettings;
import app.core.CrmTracker;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BottomDialog, which obtains its layout from createContentView; all view setup here
 * happens in onViewCreated.
 */
public class SkuDialogFragment extends BottomDialog {

    /**
     * Public, but can also be set through setAddCartListener; it is read only in onDismiss.
     */
    public AddCartNumListener addCartNumListener;
    @BindView(2131231796)
    TextView tvGoodsName;
    @BindView(2131231369)
    RecyclerView rv_skus;
    @BindView(2131231828)
    TextView tvMinQuantity;
    @BindView(2131231867)
    TextView tvPrice;
    @BindView(2131231358)
    QuantityView2 quantityView;
    @BindView(2131231064)
    ImageView ivClose;
    @BindView(2131231076)
    ImageView ivGoods;
    @BindView(2131231145)
    LinearLayout llAddCart;
    @BindView(2131231235)
    LinearLayout ll_region_price;
    @BindView(2131231689)
    TextView tv_add2cart;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line3)
    View line3;
    @BindView(2131231125)
    View line2;
    @BindView(2131231934)
    TextView tv_sub_title;
    @BindView(2131231921)
    TextView tv_sku_title;
    @BindView(2131231929)
    TextView tv_stock;
    @BindView(2131230964)
    FlexboxLayout fbl_promotion_tag;
    @BindView(2131231881)
    TextView tv_quota;
    @BindView(2131231899)
    TextView tv_sale_price;
    @BindView(2131231247)
    LinearLayout ll_stop_sale;
    @BindView(2131231900)
    TextView tv_sale_time;
    @BindView(2131231924)
    TextView tv_sold_out;
    @BindView(2131231721)
    TextView tv_cannot_use_credit;
    @BindView(2131231159)
    LinearLayout llPackGoods;
    @BindView(2131231431)
    RecyclerView rvPackGoods;
    @BindView(2131231163)
    LinearLayout llQuota;
    /**
     * Read from the arguments and passed on to fetchCart, Sku.getPrice and PackGoodsAdapter.
     */
    private boolean isNewComing;
    private boolean fromSearchPage;
    /**
     * Deserialized from the arguments in onViewCreated; bindProduct reads the field as well as its
     * parameter, so the field must already be set when it runs.
     */
    private Product product;
    /**
     * The currently selected variant. bindProduct starts it at the product's default SKU, and a
     * grid tap replaces it; price, limits, cart calls and region prices all use it.
     */
    private Sku sku;
    private Unbinder unbinder;
    private SkuAdapter skuAdapter;
    private BaseActivity activity;
    /**
     * Maps a SKU id to a quantity from the fetchCartItems extra data. It is replaced only when
     * that map arrives non-empty, and its value is added to the control's count when choosing a
     * price tier.
     */
    private Map<String, Integer> historySkuBuys;
    /**
     * Holds the grid's items in adapter order so a click position can be turned back into a Sku.
     * bindProduct appends to it, so it matches the adapter only while both start empty.
     */
    private List<Sku> skus = new ArrayList<>();
    private PackGoodsAdapter packGoodsAdapter;
    /**
     * No shown code sets this to false, so each updatePackGoods call builds a new layout manager
     * and adapter over the same packSkus list.
     */
    private boolean needsPackAdapter = true;
    /**
     * Shared with PackGoodsAdapter by reference and refilled in place, so notifyDataSetChanged
     * shows the new contents.
     */
    private List<PackSku> packSkus = new ArrayList<>();
    private int convertType;
    /**
     * Set only through setSourceId, never from the arguments. When non-empty, it turns on search
     * tracking in onClick and is sent by reportAddToCart.
     */
    private String sourceId;
    /**
     * Replaced on each all-variant load in loadCartItems; sumCartQuantity totals it on dismiss.
     */
    private List<CartItem> cartItems = new ArrayList<>();

    /**
     * 添加到购物车
     */
    private void addToCart(String skuId, int quantity) {
        // Sends the quantity as a string. When the response reports no partial failure, the add
        // button is swapped for the quantity control showing the added count. The SKU id is then
        // posted with CART_ADD, and both the cart badge and the per-variant counts are reloaded.
        CartRepository.Companion.getInstance().fetchCart(skuId, String.valueOf(quantity), isNewComing, false, this,
                new ResultCallback<CartDto>() {

                    @Override
                    public void success(CartDto cart) {
                        // A partial failure shows only the server's prompt and leaves the buttons
                        // and counts as they were.
                        if (cart.isSomeFailure) {
                            ToastUtils.showToast(activity, cart.prompt);
                            return;
                        }

                        ToastUtils.showToast(activity, SkuDialogFragment.this.getString(2131624108));
                        tv_add2cart.setVisibility(View.GONE);
                        quantityView.setVisibility(View.VISIBLE);
                        quantityView.setNum(String.valueOf(quantity));
                        // Puts the single added id on the DTO so that EventBus subscribers receive
                        // it.
                        cart.skuIds=skuId;
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.CART_ADD,cart.skuIds));
                        getCartNum();
                        if(product!=null){
                            loadCartItems(product.getShowSkusId(),true);
                        }
                    }

                    @Override
                    public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                        // activity is assigned in onViewCreated; if it is null, the error is
                        // dropped without a toast.
                        if (activity != null) {
                            activity.showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * Picks one of three states, and needs both product and sku to be non-null. Disabled sale
     * shows the stop-sale panel, sold out shows the sold-out label, and otherwise the add row
     * shows with both hidden. The first branch does not touch tv_sold_out and the second does not
     * touch ll_stop_sale.
     */
    private void updateSaleStatus() {
        if (product.isDisableSale) {
            llAddCart.setVisibility(View.GONE);
            ll_stop_sale.setVisibility(View.VISIBLE);
            // The check uses getSaleTime, but the shown text is built from the separate start and
            // end times.
            if (!TextUtils.isEmpty(product.getSaleTime())) {
                tv_sale_time.setVisibility(View.VISIBLE);
                tv_sale_time.setText(String.format(this.getString(2131625189), product.getSaleStartTime(), product.getSaleEndTime()));
            } else {
                tv_sale_time.setVisibility(View.GONE);
            }
        } else {
            if (sku.isSoldOut()) {
                llAddCart.setVisibility(View.GONE);
                tv_sold_out.setVisibility(View.VISIBLE);
            } else {
                llAddCart.setVisibility(View.VISIBLE);
                ll_stop_sale.setVisibility(View.GONE);
                tv_sold_out.setVisibility(View.GONE);
            }

        }
    }

    private void loadQuota() {
        if (product == null) {
            return;
        }
        // A null isProductQuota still queries the limit; only an explicit false skips it.
        if (product.isProductQuota != null && !product.isProductQuota) {
            return;

        }
        OrderApiRepository.Companion.getInstance().queryQuota(product.id, this, new ResultCallback<QuotaInfo>() {
            @Override
            public void success(QuotaInfo quotaInfo) {
                // A limit above zero shows the row and caps the control at that limit. For
                // example, quota 5 with availableQuota 3 shows the quota-type label followed by 5
                // and a remaining count of 3, with max 5. The minimum is reset to the SKU's
                // minQuantity, or 1 if that is null or below 1.
                if (quotaInfo != null && quotaInfo.quota > 0) {
                    llQuota.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    tv_quota.setText(quotaInfo.getQuotaType(activity) + quotaInfo.quota + "  剩余可购" + quotaInfo.availableQuota);
                    quantityView.setMaxNum(quotaInfo.quota);
                    if (sku.minQuantity != null && sku.minQuantity > 0) {
                        quantityView.setMinNum(sku.minQuantity);
                    } else {
                        quantityView.setMinNum(1);
                    }
                }else {
                    // A null result or a limit of zero hides the limit row and its divider.
                    line2.setVisibility(View.GONE);
                    llQuota.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(Integer errorCode, String error) {
                // When the query fails, it falls back to the limit carried on the product itself
                // and shows only tv_quota instead of the whole row.
                if (product != null && product.quota > 0) {
                    tv_quota.setVisibility(View.VISIBLE);
                    tv_quota.setText(getString(2131624536) + product.quota);
                    quantityView.setMaxNum(product.quota);
                    if (sku.minQuantity != null && sku.minQuantity > 0) {
                        quantityView.setMinNum(sku.minQuantity);
                    } else {
                        quantityView.setMinNum(1);
                    }
                } else {
                    tv_quota.setVisibility(View.GONE);
                }
            }
        });
    }

    private int addCartNum;

    /**
     * Resets the total and then adds every cart item's quantity; for example, items of 2 and 3
     * give 5. A null or empty list gives 0.
     */
    private int sumCartQuantity() {
        addCartNum = 0;
        if (cartItems == null || cartItems.isEmpty()) {
            return addCartNum;
        }
        for (int i = 0; i < cartItems.size(); i++) {
            addCartNum += cartItems.get(i).quantity;
        }
        return addCartNum;
    }

    /**
     * The Bundle keys must match those read in onViewCreated. Product goes through
     * putSerializable, so it must be serializable.
     */
    public static SkuDialogFragment newInstance(Product product, boolean isNewComing, int convertType, boolean fromSearchPage) {
        SkuDialogFragment fragment = new SkuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putBoolean("isNewComing", isNewComing);
        args.putBoolean("fromSearchPage", fromSearchPage);
        args.putInt("convertType", convertType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the two-column variant grid. The click handler's local sku shadows the field, and
     * both refer to the same object once the field is assigned.
     */
    private void initSkuList() {
        skuAdapter = new SkuAdapter(getActivity());
        skuAdapter.setOnItemClickListener(new SkuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Sku sku = skus.get(position);
                if (sku == null) {
                    return;
                }
                SkuDialogFragment.this.sku = sku;
                // The single-SKU load refreshes the price, the history map and whether the add
                // button or the quantity control is shown.
                loadCartItems(SkuDialogFragment.this.sku.id, false);
                updateSaleStatus();
                // The maximum is the product's limit when that is above zero, and otherwise the
                // stock. For example, quota 10 with stock 50 gives max 10, and quota 0 with stock
                // 50 gives max 50. Zero stock sets the maximum to 0.
                if (sku.availableStock != 0) {
                    if (SkuDialogFragment.this.product != null && SkuDialogFragment.this.product.quota > 0) {
                        quantityView.setMaxNum(SkuDialogFragment.this.product.quota);
                    } else {
                        quantityView.setMaxNum(sku.availableStock);
                    }
                    if (SkuDialogFragment.this.sku.minQuantity != null && SkuDialogFragment.this.sku.minQuantity > 0) {
                        quantityView.setMinNum(SkuDialogFragment.this.sku.minQuantity);
                    } else {
                        quantityView.setMinNum(1);
                    }
                    // The exact stock number is shown when the setting allows it or the SKU is
                    // sold out; otherwise a fixed string is shown.
                    if (AppSettings.isShowStock()) {
                        tv_stock.setText(getString(2131625289) + sku.availableStock);
                    } else {
                        if (sku.isSoldOut()) {
                            tv_stock.setText(getString(2131625289) + sku.availableStock);
                        } else {
                            tv_stock.setText(getString(2131624549));
                        }
                    }
                } else {
                    quantityView.setMaxNum(0);
                    tv_stock.setText(getString(2131625289) + sku.availableStock);
                }
                // When the flag is false, the region price rows from the previous selection are
                // left unchanged.
                if (sku.isShowSkuRegionPrices) {
                    showRegionPrices(sku.skuRegionPrices);
                }
                // Rebuilds the pack SKU list for the newly selected variant.
                updatePackGoods();
            }
        });
        // A horizontal and a vertical divider each draw separators between grid cells.
        DividerItemDecoration recycleViewDivider = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
        recycleViewDivider.setDrawable(getResources().getDrawable(2131165415));

        DividerItemDecoration recycleViewDivider2 = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recycleViewDivider2.setDrawable(getResources().getDrawable(2131165413));
        rv_skus.addItemDecoration(recycleViewDivider);
        rv_skus.addItemDecoration(recycleViewDivider2);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv_skus.setLayoutManager(manager);
        rv_skus.setAdapter(skuAdapter);

    }

    private void initQuantityView() {
        // Both callbacks report to search tracking first and then price the order with the history
        // quantity added.
        quantityView.setOnSubAddClickCallBack(new QuantityView2.OnQuantityChangeListener() {
            @Override
            public void onAddClick(QuantityView2 view, int quan) {
                reportAddToCart();
                // total is the control's current count plus history; buy is the new count plus
                // history. For example, with history 4 and a new count of 3, the price is computed
                // for 7 while the cart is set to 3.
                int total = quantityView.getNum();
                int buy = quan;
                if (historySkuBuys != null && historySkuBuys.get(sku.id) != null) {
                    total += historySkuBuys.get(sku.id);
                    buy += historySkuBuys.get(sku.id);
                }
                // Only in the CUMULATION region price mode does the SKU check whether the tier
                // changes, and if so it shows a toast.
                if ("CUMULATION".equals(product.regionPriceMode)) {
                    if (sku.isRegionPriceAlter(total, buy)) {
                        ToastUtils.showToast(activity, getString(2131625124));
                    }
                }
                updatePrice(buy);
                updateCartQuantity(quan);
            }

            @Override
            public void onSubClick(QuantityView2 view, int quan) {

                reportAddToCart();
                int buy = quan;
                if (historySkuBuys != null && historySkuBuys.get(sku.id) != null) {
                    buy += historySkuBuys.get(sku.id);
                }
                updatePrice(buy);
                // A count of zero or less removes the item instead of setting its quantity.
                if (quan > 0) {
                    updateCartQuantity(quan);
                } else {
                    removeFromCart(quan);
                }
            }
        });
    }

    private void reportProductView(String productId) {
        // Sends the product id through CommonRepository.deleteItem once when the dialog opens.
        // Success is ignored, and failures are only logged.
        CommonRepository.Companion.getInstance().deleteItem(productId,this,
                new ResultCallback<EmptyBean>() {
                    @Override
                    public void success(EmptyBean emptyBean) {

                    }

                    @Override
                    public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                        LogUtil.d("TAG", errorMessage + "(" + errorCode + ")");
                    }
                });
    }

    private void updateMinQuantity(int count) {
        // tvMinQuantity is null before binding and after unbind, so a late callback returns here.
        if (sku == null || tvMinQuantity == null) {
            return;
        }
        // Only sku.minQuantity decides the result. A value that is null or below 1 hides the label
        // and sets the minimum to 1; otherwise the label shows that value and the control's
        // minimum is set to it.
        if (sku.minQuantity == null || sku.minQuantity < 1) {
            tvMinQuantity.setVisibility(View.GONE);
            quantityView.setMinNum(1);
            return;
        }
        tvMinQuantity.setVisibility(View.VISIBLE);
        tvMinQuantity.setText(getString(2131624308) + sku.minQuantity);
        quantityView.setMinNum(sku.minQuantity);
    }

    private void updatePackGoods() {
        if (needsPackAdapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPackGoods.setLayoutManager(layoutManager);
            packGoodsAdapter = new PackGoodsAdapter(activity, packSkus, isNewComing);
            rvPackGoods.setAdapter(packGoodsAdapter);
        }
        // An empty or missing pack list hides the section but does not clear packSkus.
        if (sku == null || sku.packSkus == null || sku.packSkus.isEmpty()) {
            llPackGoods.setVisibility(View.GONE);
            return;
        }
        llPackGoods.setVisibility(View.VISIBLE);
        packSkus.clear();
        packSkus.addAll(sku.packSkus);
        packGoodsAdapter.notifyDataSetChanged();

    }

    /**
     * The price shown is currency sign plus sku.getPrice(quantity, isNewComing); a hidden-price
     * setting shows a fixed string instead.
     */
    private void updatePrice(int quantity) {
        if (AppSettings.isPriceHidden()) {
            tvPrice.setText(2131624210);
        } else {
            String text = AppSettings.getCurrencySign() + sku.getPrice(quantity, isNewComing);
            // Exactly one "/" splits the text into amount and unit. For "¥12.50/pc", texts[0] is
            // "¥12.50" with length 6. Char 0 gets the sign style, chars 1–5 get bold 18dp, and
            // "/pc" gets the second style in gray. Zero or more than one "/" uses the single-style
            // branch.
            String[] texts = text.split("/");
            SpannableString spanStr = new SpannableString(text);
            // Assumes the currency sign is one character, since only index 0 to 1 is styled
            // separately.
            spanStr.setSpan(new TextAppearanceSpan(activity, 2131690039), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (texts.length == 2) {
                spanStr.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtils.dp2px(activity, 18), null, null), 1, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new TextAppearanceSpan(activity, 2131690038), texts[0].length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spanStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131034397)), 0, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(com.torlador.kuaima.R.color.gray_999999)), texts[0].length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanStr.setSpan(new TextAppearanceSpan(activity, 2131690043), 1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPrice.setText(spanStr);
        }
    }

    private void showRegionPrices(List<MemberRankPrice> regionPrices) {
        // Rebuilds the tags from scratch each call. Null entries are skipped, and each label is
        // computed against the current sku.
        if (regionPrices != null && !regionPrices.isEmpty()) {
            ll_region_price.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            fbl_promotion_tag.removeAllViews();
            for (MemberRankPrice regionPrice : regionPrices) {
                if (regionPrice == null) {
                    continue;
                }
                View view = LayoutInflater.from(activity).inflate(2131427543, null);
                TextView tvRegionPrice = (TextView) view.findViewById(2131231834);
                tvRegionPrice.setText(regionPrice.getRegionPrice(sku));
                fbl_promotion_tag.addView(view);
            }
        } else {
            ll_region_price.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
    }

    private void getCartNum() {
        // Posts the number of different items in the cart for the badge; a null result or a
        // failure posts nothing.
        CartRepository.Companion.getInstance().fetchVarietyCount(this,
                new ResultCallback<CartVarietyCount>() {

                    @Override
                    public void success(CartVarietyCount cartNum) {
                        if (cartNum != null) {
                            EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT,cartNum.varietyCount));
                        }
                    }

                    @Override
                    public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {

                    }
                });
    }

    @NonNull
    private void configQuantityView() {
        // Called once in onViewCreated, before the change listener is attached.
        quantityView.autoUpdate = false;
    }

    /**
     * 加载购物车数量
     */
    public void loadCartItems(String skuId, boolean isShowSkus) {
        // Runs in two modes. With isShowSkus true, skuId is the product's list of shown variant
        // ids: the items are stored for sumCartQuantity and given to the grid adapter, and nothing
        // else changes. With false, it loads one SKU and drives the price, the history map, the
        // buttons and the minimum.
        CartRepository.Companion.getInstance().fetchCartItems(skuId, this,
                new DualResultCallback<List<CartItem>, ExtDataHistorySkuBuys>() {

                    @Override
                    public void success(List<CartItem> cartItems, ExtDataHistorySkuBuys ext) {
                        if (isShowSkus) {
                            SkuDialogFragment.this.cartItems = cartItems;
                            skuAdapter.setCartItems(cartItems);
                            return;
                        }
                        if (ext != null && ext.historySkuBuys != null && !ext.historySkuBuys.isEmpty()) {
                            historySkuBuys = ext.historySkuBuys;
                            // The price tier counts past purchases; for example, a control count
                            // of 2 and history 4 gives updatePrice(6).
                            updatePrice(quantityView.getNum() + historySkuBuys.get(skuId));
                        } else {
                            updatePrice(quantityView.getNum());
                        }

                        if (cartItems == null || cartItems.isEmpty()) {
                            tv_add2cart.setVisibility(View.VISIBLE);
                            quantityView.setVisibility(View.GONE);
                            updateMinQuantity(0);
                        } else {
                            // Only the first returned item's quantity is shown, as the count for
                            // the single requested SKU.
                            int quantity = cartItems.get(0).quantity;
                            tv_add2cart.setVisibility(View.GONE);
                            quantityView.setVisibility(View.VISIBLE);
                            quantityView.setNum(String.valueOf(quantity));
                            updateMinQuantity(quantity);
                        }
                    }

                    @Override
                    public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                        // Even on failure, the minimum is reset and the price is redrawn from the
                        // current count when the views and data exist.
                        activity.showToast(errorMessage);
                        updateMinQuantity(0);
                        if (sku != null && product != null && quantityView != null) {
                            updatePrice(quantityView.getNum());
                        }
                    }
                });
    }

    public void updateCartQuantity(int quantity) {
        // Sends the control's new count for the selected SKU. The control and adapter are
        // committed only when ext and the DTO are present with no region-price notice and no
        // partial failure; otherwise the toasts are shown and nothing else changes.
        CartRepository.Companion.getInstance().addItem(sku.id, quantity, "", this,
                new DualResultCallback<CartDto, ExtData>() {
                    @Override
                    public void success(CartDto cartDto, ExtData ext) {
                        if (ext != null && !TextUtils.isEmpty(ext.regionPriceAlter)) {
                            ToastUtils.showToast(activity, ext.regionPriceAlter);
                        }
                        if (cartDto != null && cartDto.isSomeFailure) {
                            ToastUtils.showToast(activity, cartDto.prompt);
                        }

                        if (ext == null || !TextUtils.isEmpty(ext.regionPriceAlter) || cartDto == null || cartDto.isSomeFailure) {
                            return;
                        }
                        quantityView.setNum(quantity + "");
                        // The grid badge and the all-variant reload keep the per-variant counts in
                        // step with the server.
                        skuAdapter.updateCartQuantity(quantity, sku.id);
                        if(product!=null){
                            loadCartItems(product.getShowSkusId(),true);
                        }
                    }

                    @Override
                    public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                        ToastUtils.showToast(activity, errorMessage);
                    }
                });
    }

    public void removeFromCart(final int quantity) {
        // Called from onSubClick with a count of zero or less. On success, the control gives way
        // to the add button, the badge and grid counts refresh, and the adapter gets that
        // non-positive count.
        CartRepository.Companion.getInstance().removeItem(sku.id, this, new ResultCallback<List<CartDto>>() {
            @Override
            public void success(List<CartDto> ret) {
                quantityView.setVisibility(View.GONE);
                tv_add2cart.setVisibility(View.VISIBLE);
                getCartNum();
                skuAdapter.updateCartQuantity(quantity, sku.id);
                if(product!=null){
                    loadCartItems(product.getShowSkusId(),true);
                }
            }


            @Override
            public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                ToastUtils.showToast(activity, errorMessage);
            }
        });
    }

    void reportAddToCart() {
        // Reports only when the dialog was opened from search and the product has a non-empty id;
        // sourceId and the true flag go with it.
        if (fromSearchPage && product != null && !TextUtils.isEmpty(product.id)) {
            CommonRepository.Companion.getInstance().updateUser(product.id,true,sourceId,this,new ResultCallback<EmptyBean>() {
                @Override
                public void success(EmptyBean bean) {

                }

                @Override
                public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                    LogUtil.d("TAG", errorMessage + "(" + errorCode + ")");
                }
            });
        }
    }

    public void bindProduct(Product product) {
        // This must run after initSkuList and view binding, because it uses skuAdapter and
        // quantityView. The single-SKU load starts before the grid is filled, and the all-variant
        // load at the end supplies the grid's badges.
        if (product == null) {
            return;
        }
        tvGoodsName.setText(product.name);
        tv_sub_title.setText(product.caption);
        // Takes the default SKU from the product field rather than the parameter.
        sku = this.product.getDefaultSku();
        updatePrice(quantityView.getNum());
        loadCartItems(sku.id, false);
        updateSaleStatus();
        List<Sku> skus = product.getShowSkus();
        if (skus != null && !skus.isEmpty()) {
            line1.setVisibility(View.VISIBLE);
            tv_sku_title.setVisibility(View.VISIBLE);
            rv_skus.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so a second call would duplicate the entries.
            this.skus.addAll(skus);
            skuAdapter.addSkus(skus, product.getUnit());
            skuAdapter.selectSku(sku);
            skuAdapter.notifyDataSetChanged();
        } else {
            rv_skus.setVisibility(View.GONE);
            tv_sku_title.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        loadCartItems(product.getShowSkusId(), true);
        GlideUtil.loadPicture(this.product.getImageUrl(), this.ivGoods);
        loadQuota();
        // Uses the same stock text rule as a grid tap, applied to the default SKU.
        if (AppSettings.isShowStock()) {
            tv_stock.setText(getString(2131625289) + this.product.getDefaultSku().availableStock);
        } else {
            if (this.product.getDefaultSku().isSoldOut()) {
                tv_stock.setText(getString(2131625289) + this.product.getDefaultSku().availableStock);
            } else {
                tv_stock.setText(getString(2131624549));
            }
        }

        if (this.product.getDefaultSku().isShowSkuRegionPrices) {
            showRegionPrices(this.product.getDefaultSku().skuRegionPrices);
        }
        // A non-empty prompt means the product cannot be paid with coupons or platform balance,
        // and it is shown under the price.
        String prompt = this.product.isAllowCouponOrPlatformBalance(activity);
        if (!TextUtils.isEmpty(prompt)) {
            tv_cannot_use_credit.setText(prompt);
            tv_cannot_use_credit.setVisibility(View.VISIBLE);
        } else {
            tv_cannot_use_credit.setVisibility(View.GONE);
        }
        updatePackGoods();
    }

    public void setAddCartListener(AddCartNumListener addCartNumListener) {
        this.addCartNumListener = addCartNumListener;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @OnClick({2131231064, 2131231689})
    public void onClick(View view) {//view 点击对象
        // The close icon dismisses the dialog. The add button tracks the conversion and the
        // search, then adds the control's minimum count as the first quantity.
        switch (view.getId()) {
            case 2131231064:
                dismiss();
                break;
            case 2131231689:
                CrmTracker.trackConversion(activity, convertType, convertTypeToCode(convertType));
                reportAddToCart();
                // With prices hidden, nothing is added and only a notice is shown.
                if (AppSettings.isPriceHidden()) {
                    ToastUtils.showToast(activity, getResources().getString(2131625338));
                    return;
                }
                // getMinNum reflects sku.minQuantity or 1, as set by updateMinQuantity or the
                // limit callbacks.
                addToCart(sku.id, quantityView.getMinNum());
                // 搜索上报
                if (!TextUtils.isEmpty(sourceId)) {
                    CrmTracker.trackSearch(activity, sourceId, 3, product.id, product.getProductNo());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound views, which is why updateMinQuantity checks for null.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passes on the total from the last all-variant cart load before the dialog closes.
        if (addCartNumListener != null)
            addCartNumListener.updateAddCartNum(sumCartQuantity());
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views must be bound and the grid and quantity listener built before
        // bindProduct, which uses all three. The host must be a BaseActivity, or the cast fails.
        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        initSkuList();
        configQuantityView();
        initQuantityView();

        Bundle args = getArguments();
        // Without arguments, nothing is bound or loaded and the dialog shows its empty layout.
        if (args != null) {
            product = (Product) args.getSerializable("product");
            isNewComing = args.getBoolean("isNewComing");
            fromSearchPage = args.getBoolean("fromSearchPage");
            convertType = args.getInt("convertType");
            bindProduct(product);
            reportProductView(product.id);
            // The add button's label depends on the product's isPresell flag.
            if (product.isPresell) {
                tv_add2cart.setText(getString(2131624167));
            } else {
                tv_add2cart.setText(getString(2131624306));
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(2131427462, parent, false);
    }

    // Maps the conversion source type to its tracking code
    private int convertTypeToCode(int convertType) {
        // Maps 1 to 14, 2 to 24, 3 to 34 and 4 to 43; any other value, including 0, gives -1.
        switch (convertType) {
            case 1:
                return 14;
            case 2:
                return 24;
            case 3:
                return 34;
            case 4:
                return 43;
        }
        return -1;
    }

    /**
     * Implemented by the host to receive the summed cart quantity when the dialog is dismissed.
     */
    public interface AddCartNumListener {
        void updateAddCartNum(int addCartNum);
    }
}
