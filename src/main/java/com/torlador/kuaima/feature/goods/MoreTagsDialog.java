/*
 * Bottom dialog listing a product's promotion labels, its member region prices and its highlighted
 * tags, each in its own flexbox section. newInstance packs the three inputs into the fragment
 * arguments. onViewCreated binds the views, reads those arguments back and fills each section,
 * hiding any section with nothing to show. onStart fixes the window to full width and a 375dp
 * height, and onDestroy releases the view bindings.
 */
package com.torlador.kuaima.feature.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.bean.MemberRankPrice;
import com.torlador.kuaima.bean.ProductTag;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import java.util.ArrayList;

import app.util2.DensityUtils;

/**
 * 显示商品标签信息
 */
public class MoreTagsDialog extends BottomDialog {
    @BindView(2131231064)
    ImageView iv_close;
    @BindView(2131231230)
    LinearLayout ll_promotions;
    @BindView(2131230972)
    FlexboxLayout flPromotion;

    private ArrayList<String> promotionLabels;
    private ArrayList<ProductTag> highLightLabels;
    private Sku currentSku;
    private Unbinder unbinder;
    @BindView(2131231235)
    LinearLayout ll_region_price;
    @BindView(2131230965)
    FlexboxLayout fbl_region_price;
    @BindView(2131230963)
    FlexboxLayout fbl_product_tag;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427463, parent,
                false);
        return root;
    }

    private void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Passing data through arguments instead of fields lets it be restored when the fragment is
     * recreated; the Sku and the ProductTag list go in with putSerializable, so they must be
     * serializable.
     */
    public static MoreTagsDialog newInstance(ArrayList<String> promotionLabels, Sku currentSku, ArrayList<ProductTag> highLightLabels) {
        MoreTagsDialog fragment = new MoreTagsDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("promotionLabels", promotionLabels);
        args.putSerializable("currentSku", currentSku);
        args.putSerializable("highLightLabels", highLightLabels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onViewCreated, so it stays null when no view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; dp2px turns 375dp into
        // pixels for the screen density.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(375.0F));
        // Removes the window's own background so only the content view draws one.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field below is touched; the returned Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // With no arguments, all three inputs stay null and every section below is hidden.
        if (arguments != null) {
            promotionLabels = arguments.getStringArrayList("promotionLabels");
            currentSku = (Sku) arguments.getSerializable("currentSku");
            highLightLabels = (ArrayList<ProductTag>) arguments.getSerializable("highLightLabels");
        }
        if (promotionLabels == null || promotionLabels.isEmpty()) {
            this.ll_promotions.setVisibility(View.GONE);
        } else {
            this.ll_promotions.setVisibility(View.VISIBLE);
            // Clearing first keeps chips from piling up if the view is filled again.
            flPromotion.removeAllViews();
            for (int i = 0; i < promotionLabels.size(); i++) {
                // Inflating with a null parent drops the chip root's XML layout attributes;
                // addView then gives it the container's default layout params.
                View flPromotionView = LayoutInflater.from(getActivity()).inflate(2131427547, null);
                TextView tvPromotion = flPromotionView.findViewById(2131231834);
                tvPromotion.setText(promotionLabels.get(i));
                flPromotion.addView(flPromotionView);
            }

        }
        //会员区域专享价
        if (currentSku != null && currentSku.isShowSkuRegionPrices && currentSku.skuRegionPrices != null && !currentSku.skuRegionPrices.isEmpty()) {
            // Reached only when the SKU exists, its isShowSkuRegionPrices flag is on and its price
            // list has entries. Null entries get no chip, and each chip's text comes from
            // getRegionPrice given the same SKU.
            ll_region_price.setVisibility(View.VISIBLE);
            fbl_region_price.removeAllViews();
            for (MemberRankPrice memberRankPrice : currentSku.skuRegionPrices) {
                if (memberRankPrice == null) {
                    continue;
                }
                View flTagView = LayoutInflater.from(getActivity()).inflate(2131427578, null);
                TextView tvTag = flTagView.findViewById(2131231884);
                tvTag.setText(memberRankPrice.getRegionPrice(currentSku));
                fbl_region_price.addView(flTagView);
            }
        } else {
            ll_region_price.setVisibility(View.GONE);
        }
        if (highLightLabels == null || highLightLabels.isEmpty()) {
            // Here the flexbox itself is hidden, since no wrapping layout for this section is
            // among the bound views.
            fbl_product_tag.setVisibility(View.GONE);
        } else {
            fbl_product_tag.setVisibility(View.VISIBLE);
            fbl_product_tag.removeAllViews();
            for (ProductTag tag : highLightLabels) {
                View flTagView = LayoutInflater.from(getActivity()).inflate(2131427576, null);
                TextView tvTag = flTagView.findViewById(2131231834);
                // The one-argument setTextSize uses sp, so the text follows the user's font scale.
                tvTag.setTextSize(12);
                // Tags whose tag field is "productMarkLabels" get the filled style with white bold
                // text; every other tag gets the plain style. Each branch sets background, colour
                // and boldness, so a chip's look never rests on the inflated layout's defaults for
                // those.
                if ("productMarkLabels".equals(tag.tag)) {
                    tvTag.setBackground(getResources().getDrawable(2131165719));
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    tvTag.getPaint().setFakeBoldText(true);
                } else {
                    tvTag.setBackground(getResources().getDrawable(2131165740));
                    tvTag.setTextColor(getResources().getColor(2131034350));
                    tvTag.getPaint().setFakeBoldText(false);
                }
                tvTag.setText(tag.name);
                fbl_product_tag.addView(flTagView);
            }
        }
        // Wired last, once binding has filled iv_close; the close icon only dismisses the dialog.
        initListener();
    }
}
