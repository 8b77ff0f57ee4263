/*
 * Renders each Product in the search grid and wires its actions. The binder creates a holder per
 * row from item_recycler_product_short and passes the holder two things: the hosting activity,
 * taken from the inflated view's context, and the keyword the binder was built with. The holder
 * fills in text, image and store name, lets shared helpers fill the labels and price widgets, then
 * attaches click handlers. Taps on the add-cart icon and on the card report the product and
 * keyword through CommonRepository. They then open the SKU dialog or the product detail page.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import callback.ResultCallback;

import api.member.CommonRepository;

import app.core.CrmTracker;
import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

import cache.CacheUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds search result products to grid item views.
 */
public class SearchResultItemBinder extends ItemViewBinder<Product, SearchResultItemBinder.ProductViewHolder> {
  /**
   * Keyword passed to every bound row, where it is used for tracking, for reporting and as the SKU
   * dialog's source id.
   */
  String searchKey;

  public SearchResultItemBinder(String searchKey) {
    this.searchKey = searchKey;
  }

  @Override
  protected void onBindViewHolder(@NonNull SearchResultItemBinder.ProductViewHolder holder,
      @NonNull Product product) {
    holder.bindData(activity, product,searchKey);

  }

  /**
   * Set in onCreateViewHolder, which runs before any bind, so onBindViewHolder has an activity to
   * pass on. The inflated view's context must be a BaseActivity, or the cast throws.
   */
  BaseActivity activity;

  @NonNull
  @Override
  protected SearchResultItemBinder.ProductViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_recycler_product_short, parent, false);
    activity = (BaseActivity) root.getContext();
    return new SearchResultItemBinder.ProductViewHolder(root);
  }

  static class ProductViewHolder extends RecyclerView.ViewHolder {


    TextView nameText;
    ImageView productImage;
    ImageView addCartIcon;
    ImageView badgeIcon;
    TextView priceText;
    TextView captionText;
    TextView soldText;
    TextView promoText;
    TextView marketPriceText;
    Button detailButton;
    FlexboxLayout tagLayout;
    TextView discountText;
    TextView storeNameText;
    TextView cartCountText;

    ProductViewHolder(View itemView) {
      super(itemView);

      productImage = itemView.findViewById(R.id.iv_product);
      nameText = itemView.findViewById(R.id.tv_name);
      captionText = itemView.findViewById(R.id.tv_caption);
      priceText = itemView.findViewById(R.id.tv_price);
      marketPriceText = itemView.findViewById(R.id.tv_market_price);
      discountText = itemView.findViewById(R.id.tv_discount_off);
      soldText = itemView.findViewById(R.id.tv_sold);
      addCartIcon = itemView.findViewById(R.id.iv_addcart);
      badgeIcon = itemView.findViewById(R.id.iv_badge);
      detailButton = itemView.findViewById(R.id.btn_detail);
      tagLayout = itemView.findViewById(R.id.ll_imagetag);
      promoText = itemView.findViewById(R.id.tv_promo_price);
      cartCountText = itemView.findViewById(R.id.tv_cart_qty);
      storeNameText = itemView.findViewById(R.id.tv_store_name);
    }
    /**
     * Reports a product interaction together with the keyword. Success is ignored and a failure is
     * only logged.
     */
    void sendRequest( BaseActivity activity, String productId, boolean isUser,String searchKey) {
      CommonRepository.Companion.getInstance().updateUser(productId,isUser,searchKey, activity, new ResultCallback<EmptyBean>() {
        @Override
        public void success(EmptyBean response) {
        }

        @Override
        public void fail(@Nullable Integer responseCode, @Nullable String message) {
          LogUtil.d("TAG", message+"("+responseCode+")");
        }
      });
    }


    public void bindData(BaseActivity activity,  Product product,String searchKey) {
      GlideUtil.loadPicture(product.getImageUrl(), productImage);
      nameText.setText(product.name);
      captionText.setText(product.caption);

      // The store name is shown only when storeId is not "1" and storeName is non-empty. For
      // example, storeId "1" hides it even when a name is present.
      if (!"1".equals(product.storeId) && !TextUtils.isEmpty(product.storeName)) {
        storeNameText.setVisibility(View.VISIBLE);
        storeNameText.setText(product.storeName);
      } else {
        storeNameText.setVisibility(View.GONE);
      }

      ProductDisplayUtils.bindHighLightLabels(product, tagLayout, activity);
      // Fills prices, badges, sold count, discount and cart quantity. Any click listener this
      // helper sets on addCartIcon or detailButton is replaced by the ones set below, because a
      // view holds only one click listener.
      ProductDisplayUtils.bindProductActions(
          product,
          activity,
          addCartIcon,
          badgeIcon,
          promoText,
          marketPriceText,
          priceText,
          soldText,
          detailButton,
          discountText,
          cartCountText,
          false, -1, "");


      addCartIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // 防连点
          if (AntiShakeUtil.isInvalidClick(v)) {
            return;
          }
          // The report is sent before the login check, so taps by logged-out users are reported
          // too.
          sendRequest(activity, product.id, false,searchKey);
          if (!MyApplication.isLoggedIn()) {
            activity.openActivityWithSlide(null, PreLoginActivity.class);
            return;
          }
          // If the cached HIDE_PRICE_IF_UNREVIEWED flag is on, a toast is shown instead of the SKU
          // dialog. The flag defaults to false when it is absent.
          boolean hidePriceIfUnreviewed = CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", Boolean.FALSE).booleanValue();
          if(hidePriceIfUnreviewed){
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.shoplist_blocked));
            return;
          }
          SkuDialogFragment fragment = SkuDialogFragment.newInstance(product, false, -1, true);
          fragment.setSourceId(searchKey);
          fragment.show(activity.getSupportFragmentManager(), activity.getString(R.string.purchase));
          fragment.setAddCartListener(new SkuDialogFragment.AddCartNumListener() {
            @Override public void updateAddCartNum(int num) {
              // Stores the chosen quantity on the product. The badge caps at 99+: for example, 5
              // shows "5", 120 shows "99+", and 0 or less hides the badge.
              product.cartProductNumber = num;

              if (num > 0 && num <= 99){
                cartCountText.setVisibility(View.VISIBLE);
                cartCountText.setText("" + product.cartProductNumber);
              } else if (num > 99) {
                cartCountText.setVisibility(View.VISIBLE);
                cartCountText.setText("99+");
              } else {
                cartCountText.setVisibility(View.GONE);
              }

            }
          });
        }
      });

      // A card tap tracks the search click, passing a fixed 1 for every row, reports it, then
      // opens the detail page with the keyword.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          CrmTracker.trackSearch(activity, searchKey, 1, product.id, product.getProductNo());

          sendRequest(activity, product.id, false, searchKey);
          GoodsDetailActivity.startWithSearchKey(activity, product.id, false, searchKey);
        }
      });

      // Opens the same detail page as a card tap, but without tracking or reporting.
      detailButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          GoodsDetailActivity.startWithSearchKey(activity, product.id, false,searchKey);
        }
      });
    }
  }
}
