/*
 * Binds each product row of the category screen's list: image, title, feature line, store name,
 * price and cart controls, and a promotion-price line. It reads convertType, strings and the
 * hosting activity through the owning CategoryFragment. On an add-to-cart tap, a user who is not
 * logged in is sent to pre-login. Otherwise a SKU dialog opens, and its result updates the
 * product's cart count and redraws the fragment's productAdapter. Settings from AppSettings and
 * MyApplication decide which price elements are visible.
 */
package com.torlador.kuaima.feature.maintab;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import cache.CacheUtil;

import app.core.AppSettings;

import com.dravador.util.AntiShakeUtil;
import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

class ProductListAdapter extends SimpleListAdapter<Product> {
    /**
     * Owning fragment. Rows need it attached, since getActivity() is cast to BaseActivity and used
     * for sizes, labels and dialogs.
     */
    final CategoryFragment fragment;

    ProductListAdapter(CategoryFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(AdapterHelper helper, final Product product) {
        FlexboxLayout flexbox_highLightLabel = (FlexboxLayout) helper.getView(R.id.flexbox_highLightLabel);
        ProductDisplayUtils.bindHighLightLabels(product, flexbox_highLightLabel,
                fragment.getActivity());
        ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
        // The corner radius is 8 dp converted to pixels for the current screen.
        GlideUtil.loadRoundedCorner(product.getImageUrl(), iv_product, DensityUtils.dp2px(fragment.getActivity(), 8));
        helper.setText(R.id.tv_title, product.name);
        TextView tvFeature = (TextView) helper.getView(R.id.tv_feature);
        tvFeature.setVisibility(View.VISIBLE);
        // The feature line shows either the default SKU's values or the caption. Empty text makes
        // it INVISIBLE rather than GONE, so the row keeps its height.
        if (AppSettings.isShowSpecifications()) {
            tvFeature.setText(product.getDefaultSku().getAllSkuValues());
        } else {
            tvFeature.setText(product.caption);
        }
        if (TextUtils.isEmpty(tvFeature.getText().toString())) {
            tvFeature.setVisibility(View.INVISIBLE);
        }
        ImageView btnAddCart = (ImageView) helper.getView(R.id.btn_add_cart);
        ImageView ivShoppingCart = (ImageView) helper.getView(R.id.iv_shopping_cart);
        TextView tvProductSign = (TextView) helper.getView(R.id.tv_product_sign);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView productOriginalPrice = (TextView) helper.getView(R.id.tv_originalPrice);
        TextView tv_label = (TextView) helper.getView(R.id.tv_label);
        Button btnAddShoppingCard = (Button) helper.getView(R.id.btn_add_shopping_card);
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        LinearLayout ll_promotion_goods = (LinearLayout) helper.getView(R.id.ll_promotion_goods);
        TextView tv_promotion_price = (TextView) helper.getView(R.id.tv_promotion_price);
        Space fill_gap = (Space) helper.getView(R.id.fill_gap);
        TextView tvStoreName = (TextView) helper.getView(R.id.tv_store_name);
        // The store name is shown only when storeId is not "1" and a name exists; storeId must be
        // non-null here.
        if (!product.storeId.equals("1") && !TextUtils.isEmpty(product.storeName)) {
            tvStoreName.setVisibility(View.VISIBLE);
            tvStoreName.setText(product.storeName);
        } else {
            tvStoreName.setVisibility(View.GONE);
        }
        // Price, label and cart controls are bound by ProductDisplayUtils with this fragment's
        // convertType.
        ProductDisplayUtils.bindProductActions(product, ((BaseActivity) fragment.getActivity()), btnAddCart, ivShoppingCart,
                tvProductSign, tvPrice, productOriginalPrice, tv_label, btnAddShoppingCard, null, tv_num,
                false, fragment.convertType, "");
        // The promotion line hides when prices are not shown to this user (not logged in and no
        // visitor prices, or prices hidden) and for sold-out items unless their prices are shown.
        // Otherwise it appears only for a positive promotionPrice, and fill_gap takes its place
        // when there is none.
        if (!(MyApplication.isLoggedIn() || AppSettings.isVisitorShowPrice()) || AppSettings.isPriceHidden()) {
            ll_promotion_goods.setVisibility(View.GONE);
        } else if (product.isSoldOut() && !AppSettings.isShowPriceOfSellOut()) {
            ll_promotion_goods.setVisibility(View.GONE);
        } else {
            if (product.promotionPrice > 0) {
                ll_promotion_goods.setVisibility(View.VISIBLE);
                fill_gap.setVisibility(View.GONE);
                tv_promotion_price.setText(AppSettings.getCurrencySign()
                        + StringUtils.formatTwoDecimals(product.promotionPrice) + fragment.getString(2131625185));
            } else {
                ll_promotion_goods.setVisibility(View.GONE);
                fill_gap.setVisibility(View.VISIBLE);
            }
        }
        helper.setOnClickListener2(R.id.btn_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startWithFragment(
                            ((BaseActivity) fragment.getActivity()), CategoryFragment.class.getName());
                } else if (!AntiShakeUtil.isInvalidClick(v)) {
                    // A cached HIDE_PRICE_IF_UNREVIEWED flag, false when absent, blocks the dialog
                    // and shows a toast instead.
                    if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", Boolean.FALSE).booleanValue()) {
                        ToastUtils.showToast(fragment.getActivity(), fragment.getResources()
                                .getString(2131625338));
                        return;
                    }
                    // This local name shadows the field, so the owning fragment is reached as
                    // ProductListAdapter.this.fragment.
                    SkuDialogFragment fragment = SkuDialogFragment.newInstance(
                            product, false, ProductListAdapter.this.fragment.convertType, false);
                    fragment.show(
                            ProductListAdapter.this.fragment.getFragmentManager(),
                            ProductListAdapter.this.fragment.getString(2131624111));
                    fragment.setAddCartListener(new SkuDialogFragment.AddCartNumListener() {
                        @Override
                        public void updateAddCartNum(int num) {
                            // The new count is written into the shared Product. The list is then
                            // redrawn through the fragment's productAdapter, which
                            // setupProductList sets to this adapter.
                            product.cartProductNumber = num;
                            ProductListAdapter.this.fragment.productAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }
}
