/*
 * Binds a product onto the views of a list row: from the login state and the AppSettings price
 * flags it decides which of the price, sold-out, login-prompt, add-to-cart and cart-count views
 * show, builds styled price text, and fills a flex row of highlight labels. bindProductActions is
 * the entry point and walks one of four states in order (visitor who may not see prices, prices
 * hidden, sold out, in stock), handing the last two to the private price and cart helpers.
 * isPurchaseBlocked tests the same conditions as the first two states. The class keeps no state,
 * so each call acts only on the views passed in.
 */
package com.torlador.kuaima.feature.goods;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.ProductTag;
import com.torlador.kuaima.feature.auth.PreLoginActivity;

import app.core.AppSettings;

import java.util.List;

public class ProductDisplayUtils {

    /**
     * True when a visitor is not logged in and visitors may not see prices, or when prices are
     * hidden for everyone; these are the two states in which bindProductActions shows no price.
     */
    public static boolean isPurchaseBlocked() {
        return (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice())
                || AppSettings.isPriceHidden();
    }

    /**
     * Counts from 1 to 99 are shown as digits and anything above as "99+", so 150 shows 99+; zero
     * or a negative count hides the badge. A null view is skipped, but product must not be null.
     */
    private static void bindCartNumber(Product product, TextView textView) {
        if (textView == null) {
            return;
        }
        if (product.cartProductNumber > 0 && product.cartProductNumber <= 99) {
            textView.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into text; setText(int) would instead look the
            // number up as a string resource id.
            textView.setText(product.cartProductNumber + "");
        } else if (product.cartProductNumber > 99) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("99+");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three price views, each skipped when null: tv_price with the sign and the price
     * with unit, tv_price2 with a multi-span styled version, and the market price view. activity
     * supplies the styles and colors, so it must be non-null whenever tv_price2 is given.
     */
    private static void bindPriceViews(Product product, TextView tv_price, TextView tv_price2,
            TextView tv_market_price, BaseActivity activity, String styleType) {
        if (tv_price != null) {
            tv_price.setText(AppSettings.getCurrencySign() + product.getPriceWithUnit());
        }

        if (tv_price2 != null) {
            String priceUnit = !TextUtils.isEmpty(styleType) ? styleType : "";
            String sign = AppSettings.getCurrencySign();
            // The plain price string's length marks where the unit suffix begins inside the longer
            // string, so the spans line up only when the with-unit text starts with the plain
            // price text; with a one-character sign S, price 12.50 and with-unit text 12.50/kg,
            // the string is S12.50/kg and the suffix /kg spans 6 to 9.
            String strSellPrice = sign + product.getUnitPrice();
            String strSellPriceWithUnit = sign + product.getUnitPriceWithUnit();
            SpannableString spSellPriceWithUnit = new SpannableString(strSellPriceWithUnit);
            // This unit style on the suffix applies in both branches below; the branches differ
            // only in how the sign and number are styled and in the colors.
            spSellPriceWithUnit.setSpan(new TextAppearanceSpan(activity,
                    R.style.sellPriceUnitSpannableStyle), strSellPrice.length(),
                    spSellPriceWithUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Empty styleType: positions 0 to 1, which assume a one-character sign, get the sign
            // style, the number gets the number style, the price part is colored sell_price and
            // the suffix sell_market_price.
            if (TextUtils.isEmpty(priceUnit)) {
                spSellPriceWithUnit
                        .setSpan(new TextAppearanceSpan(activity,
                                        R.style.sellPriceSignSpannableStyle), 0, 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSellPriceWithUnit
                        .setSpan(new TextAppearanceSpan(activity,
                                        R.style.sellPriceNumberSpannableStyle), 1,
                                strSellPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                spSellPriceWithUnit
                        .setSpan(new ForegroundColorSpan(activity.getResources().getColor(
                                        R.color.sell_price)), 0, strSellPrice.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSellPriceWithUnit
                        .setSpan(new ForegroundColorSpan(activity.getResources().getColor(
                                        R.color.sell_market_price)), strSellPrice.length(),
                                spSellPriceWithUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Non-empty styleType: sign and number get the unit styles, and a single color
                // covers the whole string, sell_market_price when the product is sold out and
                // sell_price otherwise.
                spSellPriceWithUnit
                        .setSpan(new TextAppearanceSpan(activity,
                                        R.style.sellPriceUnitSpannableStyle), 0, 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSellPriceWithUnit
                        .setSpan(new TextAppearanceSpan(activity,
                                        R.style.sellPriceUnitSpannableStyle2), 1,
                                strSellPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (product.isSoldOut()) {
                    spSellPriceWithUnit
                            .setSpan(new ForegroundColorSpan(activity.getResources()
                                            .getColor(R.color.sell_market_price)),
                                    0, spSellPriceWithUnit.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    spSellPriceWithUnit
                            .setSpan(new ForegroundColorSpan(activity.getResources()
                                            .getColor(R.color.sell_price)),
                                    0, spSellPriceWithUnit.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_price2.setText(spSellPriceWithUnit);
        }

        // With no market price the view's text is cleared.
        if (tv_market_price != null && !TextUtils
                .isEmpty(product.getMarketUnitPrice())) {
            tv_market_price.setText(
                    AppSettings.getCurrencySign() + product.getMarketUnitPrice());
        } else if (tv_market_price != null) {
            tv_market_price.setText("");
        }
    }

    /**
     * Gives the image fresh wrap-content RelativeLayout params pinned to the parent's right edge
     * and to targetView's bottom, so the image must sit in a RelativeLayout beside targetView; any
     * earlier params of the image, margins included, are replaced. targetView must be non-null
     * because its id is read.
     */
    private static void alignImageToView(TextView targetView, ImageView alignLeftView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, targetView.getId());
        alignLeftView.setLayoutParams(layoutParams);
    }

    /**
     * A null or empty label list hides the row; otherwise the row is shown and rebuilt from
     * scratch.
     */
    public static void bindHighLightLabels(Product product, FlexboxLayout flexboxLayout,
            Context context) {
        List<ProductTag> highLightLabels = product.getHighLightLabels();

        if (highLightLabels != null && !highLightLabels.isEmpty()) {
            flexboxLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps labels from an earlier bind of a reused row from piling up.
            flexboxLayout.removeAllViews();

            for (ProductTag productTag : highLightLabels) {
                // Inflating with a null parent means the layout root's own layout_ attributes are
                // not applied; the view takes the flex row's default params when added.
                View inflate = LayoutInflater.from(context)
                        .inflate(R.layout.layout_high_lights_label, null);
                TextView tvHighLightLabel = (TextView) inflate.findViewById(R.id.tv_high_light_label);
                tvHighLightLabel.setText(productTag.name);
                // Only the tag value productMarkLabels gets the mark background with bold white
                // text; every other tag, a null one included, gets the plain gray style.
                if ("productMarkLabels".equals(productTag.tag)) {
                    tvHighLightLabel.setBackground(
                            context.getResources().getDrawable(R.drawable.sp_mark_label));
                    tvHighLightLabel
                            .setTextColor(context.getResources().getColor(R.color.white));
                    tvHighLightLabel.getPaint().setFakeBoldText(true);
                } else {
                    tvHighLightLabel.setBackground(
                            context.getResources().getDrawable(R.drawable.sp_high_lights));
                    tvHighLightLabel.setTextColor(
                            context.getResources().getColor(R.color.search_deep_gray));
                    tvHighLightLabel.getPaint().setFakeBoldText(false);
                }
                flexboxLayout.addView(inflate);
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the price, sold-out, login and cart views of a product according to the
     * login state and the price settings.
     */
    public static void bindProductActions(Product product, final BaseActivity activity,
            ImageView imgbtnAdd, ImageView imageStock, TextView tv_sold_out,
            TextView tvUnitPrice, TextView tvUnitPrice2, TextView tvLogin,
            Button btnBuyNow, TextView tvMarketPrice, TextView tvCartNum, boolean tag, int position,
            String styleType) {

        // Nothing is changed when product or activity is null, so the row keeps whatever it showed
        // before.
        if (product == null || activity == null) {
            return;
        }

        // Visitor who may not see prices: all prices are hidden and tvLogin becomes a prompt that
        // opens the pre-login screen; the add button is only repositioned, and the sold-out, stock
        // and buy-now views keep their earlier visibility.
        if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice()) {
            if (tvUnitPrice2 != null) {
                tvUnitPrice2.setVisibility(View.GONE);
            }

            if (tvUnitPrice != null) {
                tvUnitPrice.setVisibility(View.GONE);
            }
            alignImageToView(tvLogin, imgbtnAdd);
            if (tvMarketPrice != null) {
                tvMarketPrice.setVisibility(View.GONE);
            }

            if (tvLogin != null) {
                tvLogin.setVisibility(View.VISIBLE);
                tvLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreLoginActivity.startForResult(activity, true);
                    }
                });
            }
        } else {
            // Prices hidden for all users: buy-now, sold-out, stock and price views are hidden and
            // tvLogin shows the price-hidden text; the early return skips the stock and cart
            // logic. This branch and both below dereference btnBuyNow, tv_sold_out, imageStock and
            // tvLogin without null checks, so callers must pass them.
            if (AppSettings.isPriceHidden()) {
                btnBuyNow.setVisibility(View.GONE);
                alignImageToView(tvLogin, imgbtnAdd);
                tv_sold_out.setVisibility(View.GONE);
                imageStock.setVisibility(View.GONE);
                if (tvUnitPrice != null) {
                    tvUnitPrice.setVisibility(View.GONE);
                }
                if (tvUnitPrice2 != null) {
                    tvUnitPrice2.setVisibility(View.GONE);
                }

                tvLogin.setVisibility(View.VISIBLE);
                tvLogin.setText(R.string.price_hidden);

                if (tvMarketPrice != null) {
                    tvMarketPrice.setVisibility(View.GONE);
                }
                return;
            }

            // Sold out: the add, cart-count, buy-now and login views are hidden and the sold-out
            // label and stock image shown.
            boolean isSoldOut = product.isSoldOut();
            if (isSoldOut) {
                imgbtnAdd.setVisibility(View.GONE);
                if (tvCartNum != null) {
                    tvCartNum.setVisibility(View.GONE);
                }
                btnBuyNow.setVisibility(View.GONE);

                tvLogin.setVisibility(View.GONE);
                tv_sold_out.setVisibility(View.VISIBLE);
                imageStock.setVisibility(View.VISIBLE);

                // With sold-out prices allowed, the sold-out label stays only when styleType is
                // empty; a non-empty styleType hides it, and bindPriceViews then marks the
                // sold-out state through the single price color it picks for that style.
                boolean isShowPrice = AppSettings.isShowPriceOfSellOut();
                if (isShowPrice) {
                    if (TextUtils.isEmpty(styleType)) {
                        tv_sold_out.setVisibility(View.VISIBLE);
                    } else {
                        tv_sold_out.setVisibility(View.GONE);
                    }
                    if (tvUnitPrice != null) {
                        tvUnitPrice.setVisibility(View.VISIBLE);
                    }
                    if (tvUnitPrice2 != null) {
                        tvUnitPrice2.setVisibility(View.VISIBLE);
                    }
                    if (tvMarketPrice != null) {
                        tvMarketPrice.setVisibility(View.VISIBLE);
                    }
                    bindPriceViews(product, tvUnitPrice, tvUnitPrice2, tvMarketPrice, activity,
                            TextUtils.isEmpty(styleType) ? "" : styleType);
                } else {
                    // Without sold-out prices, the first price view becomes INVISIBLE so it still
                    // holds its space in the layout, while the second price and market price are
                    // GONE.
                    if (tvUnitPrice != null) {
                        tvUnitPrice.setVisibility(View.INVISIBLE);
                    }
                    if (tvUnitPrice2 != null) {
                        tvUnitPrice2.setVisibility(View.GONE);
                    }
                    if (tvMarketPrice != null) {
                        tvMarketPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                // In stock: sold-out, stock and login views are hidden, prices and the add button
                // shown, and buy-now is hidden in this state too; the cart badge and prices are
                // then filled.
                tv_sold_out.setVisibility(View.GONE);
                imageStock.setVisibility(View.GONE);
                tvLogin.setVisibility(View.GONE);
                if (tvUnitPrice != null) {
                    tvUnitPrice.setVisibility(View.VISIBLE);
                }
                if (tvUnitPrice2 != null) {
                    tvUnitPrice2.setVisibility(View.VISIBLE);
                }
                if (tvMarketPrice != null) {
                    tvMarketPrice.setVisibility(View.VISIBLE);
                }
                imgbtnAdd.setVisibility(View.VISIBLE);
                btnBuyNow.setVisibility(View.GONE);
                bindCartNumber(product, tvCartNum);
                // A null styleType is passed on as "", so bindPriceViews only sees empty or
                // non-empty text.
                bindPriceViews(product, tvUnitPrice, tvUnitPrice2, tvMarketPrice, activity,
                        TextUtils.isEmpty(styleType) ? "" : styleType);
            }
        }
    }
}
