/*
 * Binds a list of cart items into swipeable rows, each holding a check icon, thumbnail, a price
 * built from styled spans, a quantity stepper, spec and store labels, region prices and an
 * optional horizontal list of pack items. Quantity, spec, check and delete actions are passed to a
 * CartChildListener. Only check toggling and swipe deletion change the item list here. The host
 * fills the list with addAll or clear, sets the listener and edit mode, and then calls the notify
 * methods itself, because none of those setters refresh rows. Swipe state is kept per position by
 * the inherited itemManager, in the single mode set in the constructor.
 */
package com.torlador.kuaima.feature.maintab.cart;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.MemberRankPrice;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.PackGoodsAdapter;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;
import com.torlador.kuaima.widget.swipelayout.RecyclerSwipeAdapter;
import com.torlador.kuaima.widget.swipelayout.SwipeLayout;
import com.torlador.kuaima.widget.swipelayout.SwipeMode;

import app.core.AppSettings;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bind rebuilds every listener, dialog and child view for its row, so a recycled holder
 * carries nothing over from the row it showed before.
 */
public class NormalCartChildAdapter extends RecyclerSwipeAdapter<NormalCartChildAdapter.MyViewHolder> {
    /**
     * When true, the select toggle works even for items whose isValid() is false; see the select
     * click handler.
     */
    private boolean editMode;
    /**
     * May be null; the quantity, dialog, spec and check callbacks check for null before use.
     */
    private CartChildListener listener;
    /**
     * Public and changed in place by the delete handler, so positions shift as soon as a row is
     * swiped away.
     */
    public List<CartItem> items = new ArrayList<>();
    public BaseActivity activity;

    public NormalCartChildAdapter(BaseActivity activity) {
        this.activity = activity;
        setMode(SwipeMode.Single);
    }

    /**
     * Appends without calling notify; the caller must refresh the adapter afterwards.
     */
    public void addAll(List<CartItem> items) {
        this.items.addAll(items);
    }

    /**
     * Empties the list without calling notify, so the caller must refresh the adapter.
     */
    public void clear() {
        this.items.clear();
    }

    /**
     * Runs on every bind so the anonymous listener captures the current row's item. Minus, plus
     * and typed input all report the new value through onQuantityChanged, while onBeforeChange
     * goes to onQuantityIncreased.
     */
    private void setQuantityCallback(QuantityView quantityView, final CartItem cartItem) {
        quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
            @Override
            public void onSubClick(QuantityView view, int value) {
                if (listener != null) {
                    listener.onQuantityChanged(cartItem, value);
                }
            }

            @Override
            public void onBeforeChange(QuantityView view, int value) {
                if (listener != null) {
                    listener.onQuantityIncreased(cartItem, value);
                }
            }

            @Override
            public void onAddClick(QuantityView view, int value) {
                if (listener != null) {
                    listener.onQuantityChanged(cartItem, value);
                }
            }

            @Override
            public void onNumInput(QuantityView view, int value) {
                if (listener != null) {
                    listener.onQuantityChanged(cartItem, value);
                }
            }

            // Dropping below the minimum is reported as onSkuChanged with remove set to true.
            // Nothing is sent when the item is null.
            @Override
            public void onBelowMin(QuantityView view, int value) {
                if (listener != null) {
                    if (cartItem != null) {
                        listener.onSkuChanged(cartItem.skuId, true);
                    }
                }
            }
        });
    }

    /**
     * Returns false for an empty or null list, so an empty cart never counts as all checked. For
     * example, [checked, unchecked] returns false on the second item, and [checked, checked]
     * returns true.
     */
    public boolean isAllChecked() {
        if (items != null && items.size() > 0) {
            for (CartItem cartItem : items) {
                if (!cartItem.isChecked) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row uses the same swipe container id from item_cart_child.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_child, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Rounds the corners of the group's ends. With three items, position 0 gets the top drawables,
     * position 2 the bottom ones, and position 1 the flat colours. A lone item gets one drawable
     * set for both ends, and with two items position 1 is always the bottom row.
     */
    private void setItemBackground(@NonNull MyViewHolder viewHolder, int position) {
        if (items.size() == 1) {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.cart_song_bg);
            viewHolder.deleteText.setBackgroundResource(R.drawable.delete_song_bg);
        } else if (items.size() == 2) {
            if (position == 0) {
                viewHolder.contentLayout.setBackgroundResource(R.drawable.cart_top_bg);
                viewHolder.deleteText.setBackgroundResource(R.drawable.delete_top_bg);
            } else {  //position !=0的
                viewHolder.contentLayout.setBackgroundResource(R.drawable.cart_song_bottom_bg);
                viewHolder.deleteText.setBackgroundResource(R.drawable.delete_bottom_bg);
            }
        } else {
            if (position == 0) {
                viewHolder.contentLayout.setBackgroundResource(R.drawable.cart_top_bg);
                viewHolder.deleteText.setBackgroundResource(R.drawable.delete_top_bg);
            } else if (position == items.size() - 1) {
                viewHolder.contentLayout.setBackgroundResource(R.drawable.cart_song_bottom_bg);
                viewHolder.deleteText.setBackgroundResource(R.drawable.delete_bottom_bg);
            } else {
                // Middle rows get plain colours instead of drawables, which also clears any
                // rounded background left on a recycled holder.
                viewHolder.contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                viewHolder.deleteText.setBackgroundColor(activity.getResources().getColor(R.color.colorQddsText));
            }
        }
    }

    /**
     * A new dialog is made on each bind, so the confirm callback sends changes for the item it was
     * created with. The position argument is ignored. A value of 0 only shows a toast and is not
     * passed on, and nothing happens at all while listener is null.
     */
    private QuanlityDialog createQuantityDialog(BaseActivity activity, final CartItem cartItem) {
        QuanlityDialog quanlityDialog = new QuanlityDialog(activity);
        quanlityDialog.setListener(new QuanlityDialog.OnQuantityConfirmListener() {
            @Override
            public void onConfirm(int position, int value) {
                if (listener != null) {
                    if (value == 0) {
                        BaseActivity current = NormalCartChildAdapter.this.activity;
                        ToastUtils.showToast(current, current.getString(R.string.cart_min_qty_tips));
                        return;
                    }
                    listener.onQuantityChanged(cartItem, value);
                }
            }
        });
        return quanlityDialog;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int index) {
        // The row is read by the supplied bind index, and every later position check in this
        // method uses the same value.
        final CartItem cartItem = items.get(index);
        if (cartItem == null) {
            return;
        }
        // The last row hides its divider. The pack block below can also hide it for other rows.
        if (index == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        setItemBackground(holder, index);
        if (cartItem.product != null && cartItem.product.isPresell) {
            holder.presellText.setVisibility(View.VISIBLE);
        } else {
            holder.presellText.setVisibility(View.GONE);
        }
        GlideUtil.loadPicture(cartItem.skuThumbnail, holder.thumbnail);
        if (cartItem.product != null && cartItem.product.isSample) {
            holder.sampleIcon.setVisibility(View.VISIBLE);
            holder.sampleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_taster));
        } else {
            holder.sampleIcon.setVisibility(View.GONE);
        }
        // The SKU is read once and reused for the minimum quantity, region prices and pack items.
        Sku showSku = cartItem.getSku();
        QuanlityDialog quantityDialog = createQuantityDialog(activity, cartItem);
        QuantityView quantityView = holder.bindQuantityView(holder.quantityView, quantityDialog);
        setQuantityCallback(quantityView, cartItem);
        // The limit is the product quota when it is positive, otherwise the available stock. For
        // example, quota 5 with stock 20 gives a limit of 5, and quota 0 with stock 20 gives 20.
        // The second argument names which limit applies.
        if (cartItem.product != null && cartItem.product.quota > 0) {
            quantityView.setLimit(cartItem.product.quota, "goods_quota");
        } else {
            quantityView.setLimit(cartItem.availableStock, "goods_stock");
        }
        // A null or non-positive minimum, or a minimum of 1, all set the minimum to 1. A SKU
        // minimum of 6 sets it to 6.
        if (showSku != null && showSku.minQuantity != null && showSku.minQuantity > 1) {
            quantityView.setMinNum(showSku.minQuantity);
        } else {
            quantityView.setMinNum(1);
        }
        // The number is set after the limit and minimum are in place.
        quantityView.setNum(String.valueOf(cartItem.quantity));
        String priceText = AppSettings.getCurrencySign() + cartItem.getPrice();//显示价格-没有单位
        String priceWithUnit = AppSettings.getCurrencySign() + cartItem.getPriceWithUnit();
        // The span offsets assume priceWithUnit begins with the same text as priceText and has a
        // one-character currency sign. For example, with sign "$", price "12.50" and
        // price-with-unit "12.50/box", priceText has length 6. Index 0 to 1 gets the sign style, 1
        // to 6 the price style, and 6 to the end the unit style. Text up to 6 takes the price
        // colour and the rest turns gray.
        SpannableString ss = new SpannableString(priceWithUnit);
        ss.setSpan(new TextAppearanceSpan(activity, R.style.PigUnitCartStyle), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(activity, R.style.PriceCartStyle), 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(activity, R.style.UnitCartStyle), priceText.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorNewPrice)), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_999999)), priceText.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceText.setText(ss);
        holder.nameText.setText(cartItem.skuName);//商品名称
        String specifications = cartItem.getSpecifications();//规格
        //有规格才显示
        if (cartItem.product != null && cartItem.product.getShowSkus().size() > 0) {
            holder.specText.setVisibility(View.VISIBLE);
            holder.specText.setText(specifications);
        } else {
            holder.specText.setVisibility(View.INVISIBLE);
        }
        holder.unitPriceText.setText(AppSettings.getCurrencySign() + cartItem.getUnitPrice());
        //区域价格
        if (showSku != null && showSku.isShowSkuRegionPrices && showSku.skuRegionPrices != null && !showSku.skuRegionPrices.isEmpty()) {
            holder.regionPriceTitle.setVisibility(View.VISIBLE);
            holder.regionPriceContainer.setVisibility(View.VISIBLE);
            holder.regionPriceContainer.removeAllViews();
            for (MemberRankPrice memberRankPrice : showSku.skuRegionPrices) {
                if (memberRankPrice == null) {
                    continue;
                }
                View regionPriceItem = LayoutInflater.from(activity).inflate(R.layout.item_region_price, null);
                TextView price = regionPriceItem.findViewById(R.id.price);
                price.setText(memberRankPrice.getRegionPrice(showSku));
                holder.regionPriceContainer.addView(regionPriceItem);
            }
        } else
        {
            holder.regionPriceContainer.setVisibility(View.GONE);
            holder.regionPriceTitle.setVisibility(View.GONE);
        }
        // The store name is hidden for products whose store id equals "1", as well as when there
        // is no product or store.
        if (cartItem.product != null && cartItem.product.store != null && !cartItem.product.store.id.equals("1")) {
            holder.storeText.setVisibility(View.VISIBLE);
            holder.storeText.setText(cartItem.product.store.name);
        } else {
            holder.storeText.setVisibility(View.GONE);
        }
        // Opens the spec picker for this item's product and current SKU. The chosen SKU id is
        // passed to onSpecSwitched, and the cart itself is not changed here.
        holder.specText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchSkuDialogFragment dialogFragment = SwitchSkuDialogFragment.newInstance(cartItem.product, cartItem.skuId, false, 0);
                dialogFragment.show(activity.getSupportFragmentManager(), "切换规格");
                dialogFragment.setConfirmListener(new SwitchSkuDialogFragment.OnSkuConfirmListener() {
                    @Override
                    public void onSkuConfirmed(String newSkuId) {
                        //修改购物车sku逻辑
                        if (listener != null) {
                            listener.onSpecSwitched(cartItem, newSkuId);
                        }
                    }
                });
            }
        });
        //组合商品
        if (showSku != null && showSku.packSkus != null && !showSku.packSkus.isEmpty()) {
            if (index == items.size() - 1) {
                holder.packContainer.setBackgroundResource(R.drawable.cart_pack_bottom_bg);
                holder.packDivider.setVisibility(View.GONE);
            } else {
                holder.packContainer.setBackgroundColor(activity.getResources().getColor(R.color.app_background));
                holder.packDivider.setVisibility(View.VISIBLE);
            }
            holder.packContainer.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
            holder.packRecycler.setLayoutManager(linearLayoutManager);
            PackGoodsAdapter packGoodsAdapter = new PackGoodsAdapter(activity, showSku.packSkus, cartItem.isNewPrice);
            holder.packRecycler.setAdapter(packGoodsAdapter);
        } else {
            holder.packContainer.setVisibility(View.GONE);
        }
        // The icon only reflects isChecked; the click handler changes the flag and then rebinds
        // the row to redraw it.
        if (cartItem.isChecked) {
            holder.checkIcon.setImageResource(R.drawable.ic_item_selected_solid_green);
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_item_unselected_solid_green);
        }
        // Invalid items can't be toggled outside edit mode. In edit mode every row is enabled, for
        // example to select invalid items for deletion.
        if (cartItem.isValid() || editMode) {
            holder.selectLayout.setEnabled(true);
        } else {
            holder.selectLayout.setEnabled(false);
        }
        // In edit mode the flag simply flips. Otherwise unchecking always works, but checking
        // happens only for a valid item. The row is then rebound, and the listener is told even
        // when the flag did not change.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    cartItem.isChecked = !cartItem.isChecked;
                } else {
                    if (cartItem.isChecked) {
                        cartItem.isChecked = false;
                    } else {
                        if (cartItem.isValid()) {
                            cartItem.isChecked = true;
                        }
                    }
                }
                notifyItemChanged(holder.getAdapterPosition());//刷新该子元素
                if (listener != null) {
                    listener.onItemChecked(cartItem);
                }
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means the holder is no longer attached to an adapter
                // position, so nothing is removed.
                final int position = holder.getAdapterPosition();
                if (position < 0)
                    return;
                // The swipe is closed before removal, and afterwards the range from the removed
                // position onward is notified. Later rows then rebind and get their corner
                // backgrounds and dividers recomputed for their new positions. All swipes are then
                // closed and the listener receives onSkuChanged with remove set to false.
                holder.swipeLayout.close();//关闭swipe
                items.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                notifyItemRangeChanged(holder.getAdapterPosition(), items.size());
                itemManager.closeAllItems();
                listener.onSkuChanged(cartItem.skuId, false);
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShakeUtil filters out rapid repeated clicks. Items without a product id
                // don't open the detail page.
                if (AntiShakeUtil.isInvalidClick(v)) {
                    return;
                }
                if (cartItem.product == null || TextUtils.isEmpty(cartItem.product.id)) {
                    return;
                }
                GoodsDetailActivity.startWithSku(activity, cartItem.product.id, cartItem.skuId, "", "", cartItem.isNewPrice);
            }
        });
        // PullOut shows the delete button by sliding it in beside the content.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The swipe state is bound by the bind index, so it has to match the
        // position used for the row's data.
        itemManager.bindView(holder.itemView, index);
    }

    /**
     * Replaces any earlier listener. Rows bound before the call still read this field when
     * clicked, because the handlers use the field and do not keep a copy.
     */
    public void setCartChildListener(CartChildListener listener) {
        this.listener = listener;
    }

    /**
     * Doesn't rebind rows, so the enabled state of select areas updates only after the caller
     * notifies the adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * onSkuChanged's remove flag is true when the stepper goes below its minimum and false after a
     * swipe delete that has already removed the row.
     */
    public interface CartChildListener {
        void onSkuChanged(String skuId, boolean remove);

        void onQuantityChanged(CartItem cartItem, int newQuantity);

        void onItemChecked(CartItem cartItem);

        void onQuantityIncreased(CartItem cartItem, int newQuantity);

        void onSpecSwitched(CartItem cartItem, String newSkuId);
    }

    /**
     * Looks up every child view of item_cart_child once, so binding never repeats findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout selectLayout;
        ImageView checkIcon;
        ImageView thumbnail;
        ImageView sampleIcon;
        TextView priceText;
        TextView specText;
        TextView nameText;
        TextView unitPriceText;
        FlexboxLayout regionPriceContainer;
        QuantityView quantityView;
        View divider;
        SwipeLayout swipeLayout;
        TextView deleteText;
        RelativeLayout contentLayout;
        LinearLayout packContainer;
        RecyclerView packRecycler;
        View packDivider;
        TextView regionPriceTitle;
        TextView presellText;
        TextView storeText;

        public MyViewHolder(View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.selectLayout);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            sampleIcon = itemView.findViewById(R.id.sampleIcon);
            priceText = itemView.findViewById(R.id.priceText);
            specText = itemView.findViewById(R.id.specText);
            nameText = itemView.findViewById(R.id.nameText);
            unitPriceText = itemView.findViewById(R.id.unitPriceText);
            regionPriceContainer = itemView.findViewById(R.id.regionPriceContainer);
            quantityView = itemView.findViewById(R.id.quantityView);
            divider = itemView.findViewById(R.id.divider);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            deleteText = itemView.findViewById(R.id.deleteText);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            packContainer = itemView.findViewById(R.id.packContainer);
            packRecycler = itemView.findViewById(R.id.packRecycler);
            packDivider = itemView.findViewById(R.id.packDivider);
            regionPriceTitle = itemView.findViewById(R.id.regionPriceTitle);
            presellText = itemView.findViewById(R.id.presellText);
            storeText = itemView.findViewById(R.id.storeText);
        }

        // Tapping the number opens the quantity input dialog for this row
        @NonNull
        private QuantityView bindQuantityView(QuantityView quantityView, QuanlityDialog quanlityDialog) {
            // Both tags record the adapter position at bind time. The click handler below asks for
            // the position again when the tap happens.
            quantityView.resetOnInvalid = false;
            quantityView.setTag(getAdapterPosition());
            quantityView.numberText.setTag(getAdapterPosition());
            quantityView.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the row position and the stepper's current number at the
                    // moment of the tap. The isShowing check keeps a second tap from showing the
                    // same dialog again.
                    quanlityDialog.setTarget(getAdapterPosition(), quantityView.getNum());
                    if (!quanlityDialog.isShowing()) {
                        quanlityDialog.show();
                    }
                }
            });
            return quantityView;
        }
    }

}
