/*
 * Shows a bottom dialog where the user picks one of a product's SKUs, then passes the chosen SKU
 * id to a listener on confirm. onViewCreated binds the views, builds the two-column SKU grid and
 * reads the product, SKU id and new-comer flag that newInstance stored, then calls bindProduct to
 * fill in name, image, price, stock, minimum quantity and promotion tags. A SKU tap or a bind
 * calls loadCartItems, whose asynchronous callback does one of two things: it hands cart items to
 * the adapter, or it recomputes the price. That price uses the selected SKU's quantity, plus
 * earlier purchases when the response reports them. selectedSku is the shared state that the
 * sold-out, price, quantity and tag updates all read, so it must be set before they run.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.ExtDataHistorySkuBuys;
import com.torlador.kuaima.bean.MemberRankPrice;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.feature.goods.SkuAdapter;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import callback.DualResultCallback;

import api.member.CartRepository;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;

public class SwitchSkuDialogFragment extends BottomDialog {

    @BindView(2131231064)
    ImageView ivClose;

    @BindView(2131231076)
    ImageView ivGoods;

    @BindView(2131231867)
    TextView tvPrice;

    
    @BindView(2131231929)
    TextView tv_stock;

    @BindView(2131231369)
    RecyclerView rv_skus;

    @BindView(2131231924)
    TextView tv_sold_out;

    @BindView(2131231796)
    TextView tvGoodsName;

    @BindView(2131231934)
    TextView tv_sub_title;

    @BindView(2131231738)
    TextView tv_confirm;
    
    @BindView(2131231162)
    LinearLayout llPurchase;
    
    @BindView(2131231828)
    TextView tvMinQuantity;

    @BindView(2131231899)
    TextView tv_sale_price;

    @BindView(2131230964)
    FlexboxLayout fbl_promotion_tag;
    private Unbinder unbinder;

    private BaseActivity activity;
    private OnSkuConfirmListener confirmListener;
    private SkuAdapter skuAdapter;
    private String skuId;
    private Product product;
    private Sku selectedSku;
    /**
     * Passed to every Sku.getPrice call in this class along with the quantity.
     */
    private boolean isNewComing;

    /**
     * Holds the last price string built as currency sign plus getPrice result, before setPriceText
     * styles it.
     */
    private String priceText;
    /**
     * Earlier purchase quantities keyed by SKU id, taken from the cart response's extra data; it
     * is replaced only when the response carries a non-empty map.
     */
    private Map<String, Integer> historySkuBuys;

    /**
     * The grid's click positions index into this list, so it must hold the same SKUs in the same
     * order as the list given to the adapter in bindProduct.
     */
    private List<Sku> skus = new ArrayList<>();

    /**
     * 检查SKU是否售空，并更新UI
     */
    private void updateSoldOutState() {
        // Needs selectedSku to be non-null; exactly one of the confirm and sold-out views is left
        // visible.
        if (selectedSku.isSoldOut()) {
            tv_confirm.setVisibility(View.GONE);
            tv_sold_out.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_sold_out.setVisibility(View.GONE);
        }
    }

    /**
     * Searches product.skus, the full list rather than the displayed one, and returns null when
     * the product, its SKU list or a matching id is absent; skuId itself must be non-null because
     * equals is called on it.
     */
    private Sku findSkuById(String skuId) {
        if (product != null && product.skus != null) {
            for (Sku sku : product.skus) {
                if (skuId.equals(sku.id)) {
                    return sku;
                }
            }
        }
        return null;
    }

    /**
     * The product travels in the arguments bundle as a Serializable, so it is a copy by the time
     * onViewCreated reads it back.
     */
    public static SwitchSkuDialogFragment newInstance(Product product, String skuId, boolean isNewComing, int convertType) {
        SwitchSkuDialogFragment fragment = new SwitchSkuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putString("skuId", skuId);
        args.putBoolean("isNewComing", isNewComing);
        args.putInt("convertType", convertType);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnSkuConfirmListener {
        void onSkuConfirmed(String skuId);
    }

    /**
     * Called before the arguments are read, so the adapter already exists when bindProduct fills
     * it.
     */
    private void setupSkuList() {
        skuAdapter = new SkuAdapter(getActivity());

        skuAdapter.setOnItemClickListener(new SkuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position comes from the adapter, and skus mirrors the adapter's list.
                Sku sku = skus.get(position);
                if (sku == null) {
                    return;
                }
                selectedSku = sku;

                // Reloads cart data in price mode, so the price text changes only when that
                // request returns.
                loadCartItems(selectedSku.id, false);

                updateSoldOutState();

                // Zero stock always shows the number. Otherwise the number shows if stock display
                // is enabled or the SKU is sold out, and the generic in-stock text shows if not.
                // Example: stock 5, display off, not sold out gives the in-stock text.
                if (sku.availableStock != 0){

                    if (AppSettings.isShowStock()) {
                        tv_stock.setText(getString(R.string.av_stock) + sku.availableStock);
                    } else {
                        if (sku.isSoldOut()) {
                            tv_stock.setText(getString(R.string.av_stock) + sku.availableStock);
                        } else {
                            tv_stock.setText(getString(R.string.in_stock));
                        }
                    }
                } else {
                    tv_stock.setText(getString(R.string.av_stock) + sku.availableStock);
                }

                // When the flag is false, the tag views keep whatever the previous SKU showed.
                if (sku.isShowSkuRegionPrices){
                    updatePromotionTags(sku.skuRegionPrices);
                }
            }
        });

        // Two decorations give the grid gaps in both directions: the HORIZONTAL one separates
        // columns and the VERTICAL one separates rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, RecyclerView.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10dp));

        DividerItemDecoration vItemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        vItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_10dp));

        rv_skus.addItemDecoration(itemDecoration);
        rv_skus.addItemDecoration(vItemDecoration);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_skus.setLayoutManager(gridLayoutManager);
        rv_skus.setAdapter(skuAdapter);

    }

    /**
     * Expects a non-empty string whose first character is the currency sign, which alone gets the
     * unit style. If splitting on "/" gives exactly two parts, the amount is bold 18sp in the
     * price colour and the "/unit" tail is gray. Example: "$12.50/kg" has first part "$12.50" of
     * length 6, so indices 1–6 ("12.50") are bold and 6–9 ("/kg") are gray. Any other split, such
     * as no slash or two slashes, styles everything after the sign with one style.
     */
    private void setPriceText(String priceText) {
        String[] textArray = priceText.split("/");
        SpannableString priceSpan = new SpannableString(priceText);
        priceSpan.setSpan(new TextAppearanceSpan(activity, R.style.price_text_unit), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (textArray.length == 2) {

            priceSpan.setSpan(new TextAppearanceSpan(null, Typeface.BOLD,
                            DensityUtils.sp2px(activity, 18f)
                    , null, null),
                    1, textArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceSpan.setSpan(new TextAppearanceSpan(activity, R.style.price_text_unit_unit),
                    textArray[0].length(), priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.price)), 0,
                    textArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_999999)),
                    textArray[0].length(), priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else
            priceSpan.setSpan(new TextAppearanceSpan(activity, R.style.price_text_unit_if_unit), 1,
                    priceSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(priceSpan);
    }

    /**
     * 更新采购规格显示
     */
    private void updateMinQuantity() {
        // A null or below-1 minimum uses INVISIBLE, so the row keeps its space in the layout. A
        // minimum of 3 shows the purchase-specs label followed by 3.
        Integer minQuantity = selectedSku.minQuantity;
        if (minQuantity == null || minQuantity < 1) {
            llPurchase.setVisibility(View.INVISIBLE);
            return;
        }

        llPurchase.setVisibility(View.VISIBLE);
        tvMinQuantity.setText(getString(R.string.purchase_specs)+ selectedSku.minQuantity);
    }

    private void updatePromotionTags(List<MemberRankPrice> promotionTags) {
        if (promotionTags == null || promotionTags.isEmpty()) {
            tv_sale_price.setVisibility(View.GONE);
            fbl_promotion_tag.setVisibility(View.GONE);
        } else {
            tv_sale_price.setVisibility(View.VISIBLE);
            fbl_promotion_tag.setVisibility(View.VISIBLE);
            // Old tag views are removed first, so repeated calls rebuild the row rather than
            // stacking tags.
            fbl_promotion_tag.removeAllViews();
            for (MemberRankPrice tag : promotionTags) {
                if (tag == null) {
                    continue;
                }
                View tagView = LayoutInflater.from(activity).inflate(R.layout.product_promotion_tag, null);
                TextView promotionTv = tagView.findViewById(R.id.tv_promotion_info);
                // Each tag's text is computed against selectedSku, so the selection must be
                // current before this call.
                promotionTv.setText(tag.getRegionPrice(selectedSku));
                fbl_promotion_tag.addView(tagView);
            }
        }
    }


    /**
     * 加载购物车商品
     */
    public void loadCartItems(String skuId, boolean isInit) {

        // In init mode the callback only gives the cart items to the adapter. Otherwise it
        // recomputes the price and minimum quantity and reads selectedSku when the response
        // arrives, not when the request was sent.
        CartRepository.Companion.getInstance().fetchCartItems(skuId,this, new DualResultCallback<List<CartItem>, ExtDataHistorySkuBuys>() {
            @Override
            public void success(List<CartItem> response, ExtDataHistorySkuBuys root) {

                if (isInit) {
                    skuAdapter.setCartItems(response);
                } else {
                                // With history, the price tier is looked up on the selected
                                // quantity plus earlier purchases of skuId; for example quantity 2
                                // and history 3 call getPrice(5, isNewComing).
                                if (root != null && root.historySkuBuys != null && !root.historySkuBuys.isEmpty()) {
                                    historySkuBuys = root.historySkuBuys;
                                    priceText = AppSettings.getCurrencySign() + selectedSku.getPrice(selectedSku.quantity + historySkuBuys.get(skuId), isNewComing);
                                } else {
                                    priceText = AppSettings.getCurrencySign() + selectedSku.getPrice(selectedSku.quantity, isNewComing);
                                }

                                setPriceText(priceText);
                                if (response.size() > 0) {
                                    int itemCount = response.get(0).quantity;
                                }

                                updateMinQuantity();

                    
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                // On failure the price falls back to the plain quantity; the null checks cover a
                // response that arrives after the views were unbound or before a selection exists.
                activity.showToast(msg);
                if (selectedSku != null && tvPrice != null)
                    tvPrice.setText(AppSettings.getCurrencySign() + selectedSku.getPrice(selectedSku.quantity, isNewComing));
            }
        });
    }

    public void setConfirmListener(OnSkuConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Does nothing for a null product or SKU list. skuId must match an entry in product.skus,
     * since selectedSku is dereferenced right away. The method appends to skus and the adapter
     * rather than replacing them, so it is meant to run once per view.
     */
    public void bindProduct(Product product, String skuId) {
        if (product == null || product.skus == null) {
            return;
        }
        tvGoodsName.setText(product.name);
        tv_sub_title.setText(product.caption);

        this.selectedSku = findSkuById(skuId);

        String priceText = AppSettings.getCurrencySign() + this.selectedSku.getPrice(selectedSku.quantity, isNewComing);
        setPriceText(priceText);

        // This first request runs in price mode for the selected SKU; the second one below runs in
        // init mode for the displayed SKU ids.
        loadCartItems(this.selectedSku.id, false);

        updateSoldOutState();

        List<Sku> displaySkuList = product.getShowSkus();
        if (displaySkuList != null && !displaySkuList.isEmpty()) {
            rv_skus.setVisibility(View.VISIBLE);
            skus.addAll(displaySkuList);
            //数据由页面传入
            skuAdapter.addSkus(displaySkuList, product.getUnit());
            skuAdapter.selectSku(selectedSku);
            skuAdapter.notifyDataSetChanged();

        } else {
            rv_skus.setVisibility(View.GONE);
        }

        String showSkusId = product.getShowSkusId();
        //获取购物车数量
        loadCartItems(showSkusId, true);

        // Image and stock read the product field set in onViewCreated, and stock uses the
        // product's default SKU, not selectedSku.
        GlideUtil.loadPicture(this.product.getImageUrl(), ivGoods);

        if (AppSettings.isShowStock()) {
            tv_stock.setText(getString(R.string.av_stock) + this.product.getDefaultSku().availableStock);
        } else {
            if (this.product.getDefaultSku().isSoldOut()) {
                tv_stock.setText(getString(R.string.av_stock) + this.product.getDefaultSku().availableStock);
            } else {
                tv_stock.setText(getString(R.string.in_stock));
            }
        }

        if (this.selectedSku.isShowSkuRegionPrices){
            updatePromotionTags(this.selectedSku.skuRegionPrices);
        }

    }

    @OnClick({2131231064, 2131231738})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener, tapping confirm neither reports nor dismisses.
                if (confirmListener != null) {
                    confirmListener.onSkuConfirmed(selectedSku.id);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bottom_dialog_sku, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, which is what the tvPrice check in the failure
        // callback guards against.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before setupSkuList touches rv_skus, and the
        // adapter must exist before bindProduct. The host activity must be a BaseActivity. Without
        // arguments the dialog stays empty.
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        setupSkuList();
        Bundle args = getArguments();
        if (args != null) {
            product = (Product) args.getSerializable("product");
            skuId = args.getString("skuId");
            isNewComing = args.getBoolean("isNewComing");
            this.bindProduct(product, skuId);
        }

    }

}
