/*
 * Renders one section of a vlayout cart screen from a list of mixed items, and picks each row's
 * layout from the item itself. CartBean rows become normal, promotion, limited-time promotion or
 * invalid groups; every other item uses the view type fixed at construction. Each group row hosts
 * a nested RecyclerView whose child adapter is created once per holder and refilled on every bind,
 * and the child callbacks are relayed to one CartActionListener. Limited-time rows drive one
 * shared countdown timer, which needs setServerTime called before binding. Product rows open goods
 * detail, or open a spec dialog through SkuDialogClickListener.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.CartBean;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.bean.SellingPeriod;
import com.torlador.kuaima.bean.StartingAmountModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.widget.SplitCountDownTimer;

import app.core.AppSettings;
import app.core.DeepLinkRouter;

import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.IdUtils;
import com.dravador.util.GlideUtil;
import app.util2.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is not narrowed: the items list may hold CartBean, AdsPicture, StartingAmountModel, Product or
 * a String price, and each bind method casts the item to the type its view type expects. A
 * mismatch throws ClassCastException at bind time.
 */
public class CartAdapter<T> extends DelegateAdapter.Adapter {
    /**
     * The four child adapter fields are reassigned on every bind of their row kind, so each holds
     * only the child adapter of the most recently bound row of that kind.
     */
    public NormalCartChildAdapter groupAdapter;
    public NormalCartChildAdapter promotionAdapter;
    public NormalCartChildAdapter limitAdapter;
    public InvalidCartChildAdapter invalidAdapter;
    /**
     * Cast from the constructor's Context, so constructing with a Context that is not a
     * BaseActivity throws ClassCastException. It also serves as the inflater, resource source and
     * navigation origin for every row.
     */
    BaseActivity activity;
    private List<T> items = new ArrayList<>();
    /**
     * Used for any item that is not a CartBean with type "promotion" or "invalid", and it alone
     * decides the LayoutHelper in onCreateLayoutHelper.
     */
    private int defaultViewType = 2;
    /**
     * Copied into each child adapter when its group row binds. Changing it through setEditMode has
     * no visible effect until the rows are bound again.
     */
    private boolean editMode;

    public CartActionListener listener;

    /**
     * One timer shared by every limited-time row. Binding such a row cancels the previous timer
     * before a new one may be started.
     */
    SplitCountDownTimer countDownTimer;

    /**
     * Time string passed to TimeUtils as the reference point for countdowns. It stays null until
     * setServerTime is called.
     */
    private String serverTime;

    /**
     * Static, so it holds the checkbox from the most recently created SelectAllHolder across all
     * adapter instances. It stays null until one is created.
     */
    private static CheckBox selectAllCheckBox;

    /**
     * Single outlet for cart actions from every group row. The adapter calls it only when a
     * listener has been set and does no cart mutation itself.
     */
    public interface CartActionListener {
        void onSkuChecked(String skuId, boolean isChecked);

        void onQuantityChanged(CartItem item, int changeMode);

        void onItemRemoved(CartItem item);

        /**
         * Receives the quantity reported by a child adapter's onQuantityIncreased.
         */
        void onItemSelected(CartItem item, int added);

        void onSpecChanged(CartItem item, String newSkuId);

        void onSelectAllChanged(boolean isChecked);

        void onInvalidCleared();

        /**
         * Called after the row has already flipped cartBean.isChecked, so the bean carries the new
         * state.
         */
        void onPromotionToggled(CartBean cartBean);
    }


    /**
     * The defaultViewType must be one of the values handled in onCreateViewHolder and
     * onCreateLayoutHelper. Any other value falls through to the product layout and the two-column
     * staggered grid.
     */
    public CartAdapter(Context context, int defaultViewType) {
        this.activity = (BaseActivity) context;
        this.defaultViewType = defaultViewType;
    }

    /**
     * Appends the items and then redraws everything; only this mutator notifies the adapter.
     */
    public void addAll(@NonNull List<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so callers must follow it with addAll or their own notify call.
     */
    public void clear() {
        this.items.clear();
    }

    /**
     * Does not notify the adapter; the new row shows only after a later notify.
     */
    public void addItem(@NonNull T item) {
        this.items.add(item);
    }

    /**
     * Returns 0 for a null or empty list, otherwise the list size.
     */
    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * A CartBean of type "promotion" returns 4 when its promotion is a selling-period
     * (limited-time) one and 3 otherwise, and type "invalid" returns 5. A CartBean of any other
     * type still falls back to defaultViewType.
     */
    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        if (item instanceof CartBean) {
            CartBean cartBean = (CartBean) item;
            if ("promotion".equals(cartBean.type)) {
                // A promotion CartBean with a null promotion gets view type 3, the plain promotion
                // row.
                if (cartBean.promotion != null && cartBean.promotion.isSellingPeriod) {
                    return 4;
                }
                return 3;
            } else if ("invalid".equals(cartBean.type)) {
                return 5;
            }
        }

        return defaultViewType;
    }

    /**
     * Dispatches on the same view type used at creation, so every holder cast matches the holder
     * built in onCreateViewHolder. View types 6 and 8 inflate static layouts and bind nothing
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindAdsPicture((AdsPictureHolder) holder, position);
                break;
            case 1:
                bindCategoryLink((StartingAmountHolder) holder);
                break;
            case 2:
                bindNormalCart((NormalCartHolder) holder, position);
                break;
            case 5:
                bindInvalidCart((InvalidCartHolder) holder, position);
                break;
            case 3:
                bindPromotionCart((PromotionHolder) holder, position);
                break;
            case 4:
                bindLimitPromotion((PromotionLimitHolder) holder, position);
                break;
            case 10:
                bindSelectAll((SelectAllHolder) holder, position);
                break;
            case 9:
                bindBlankItem((ImageTextHolder) holder, position);
                break;
            case 7://适配的商品布局
                bindProduct((CartAdapter.ProductHolder) holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * With a null picture or an empty path this returns before loading an image or setting a click
     * listener.
     */
    private void bindAdsPicture(AdsPictureHolder holder, int position) {
        AdsPicture picture = (AdsPicture) items.get(position);
        if (picture == null || TextUtils.isEmpty(picture.path)) {
            return;
        }
        GlideUtil.loadPicture(picture.path, holder.pictureView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the picture's url through DeepLinkRouter, with the title as the
                // page label.
                DeepLinkRouter.openLink(activity, picture.url, picture.title, 0);
            }
        });
    }

    /**
     * Fills the delivery threshold text, then makes both the button and the text open the category
     * page on its first tab with empty filters.
     */
    private void bindCategoryLink(StartingAmountHolder holder) {
        //免配送费活动信息--购物车配送费简短说明信息
        bindStartingAmount(holder);
        //免配送费活动跳转
        holder.categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到分类菜单页
                CategoryActivity.start(activity, 0, "", "");
            }
        });
        holder.amountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到分类菜单页
                CategoryActivity.start(activity, 0, "", "");
            }
        });
    }

    /**
     * Lists the invalid cart items in a nested list and wires the clear-invalid action. The child
     * adapter is created only on a holder's first bind, and later binds clear and refill it.
     */
    private void bindInvalidCart(InvalidCartHolder holder, int position) {
        final CartBean cartBean = (CartBean) items.get(position);
        if (cartBean == null) return;
        final List<CartItem> cartItems = cartBean.cartItems;
        // A recycled holder still carries its adapter. Reusing it keeps the nested list's layout
        // manager and avoids creating an adapter per bind.
        if (holder.childList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            holder.childList.setLayoutManager(layoutManager);
            invalidAdapter = new InvalidCartChildAdapter(activity);
            holder.childList.setAdapter(invalidAdapter);
        } else {
            invalidAdapter = (InvalidCartChildAdapter) holder.childList.getAdapter();
            invalidAdapter.clear();
        }
        // cartItems is passed straight through. A null list here is handled only as far as the
        // child adapter's addAll handles it.
        invalidAdapter.addAll(cartItems);
        invalidAdapter.notifyDataSetChanged();
        // The listener is replaced on every bind, so it always relays through the current listener
        // field.
        invalidAdapter.setOnSkuChangeListener(new InvalidCartChildAdapter.OnSkuChangeListener() {
            @Override
            public void onItemChanged(String s, boolean b) {
                if (listener != null)
                    listener.onSkuChecked(s, b);
            }
        });
        //清空失效商品
        holder.clearLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onInvalidCleared();
            }
        });
    }

    /**
     * Shows a fixed empty-state icon and text. The item at this position is not read.
     */
    private void bindBlankItem(ImageTextHolder holder, int position) {
        holder.icon.setBackgroundResource(R.drawable.ic_empty);
        holder.title.setText(R.string.no_more_goods);
    }

    /**
     * Binds a plain group the same way as the invalid one: the child adapter is reused per holder,
     * refilled, given the edit mode, and its callbacks are relayed.
     */
    private void bindNormalCart(NormalCartHolder holder, int position) {
        final CartBean cartBean = (CartBean) items.get(position);
        if (cartBean == null) return;

        final List<CartItem> cartItems = cartBean.cartItems;
        if (holder.childList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            holder.childList.setLayoutManager(layoutManager);
            groupAdapter = new NormalCartChildAdapter(activity);
            holder.childList.setAdapter(groupAdapter);
        } else {
            groupAdapter = (NormalCartChildAdapter) holder.childList.getAdapter();
            groupAdapter.clear();
        }
        groupAdapter.addAll(cartItems);
        groupAdapter.notifyDataSetChanged();
        // Edit mode is applied after the refill, so it takes effect through the child adapter's
        // own handling of the change.
        groupAdapter.setEditMode(editMode);
        groupAdapter.setCartChildListener(new NormalCartChildAdapter.CartChildListener() {
            @Override
            public void onSkuChanged(String invalidSkuId, boolean haveInvalid) {
                if (listener != null)
                    listener.onSkuChecked(invalidSkuId, haveInvalid);
            }

            // 商品数量修改了
            @Override
            public void onQuantityChanged(CartItem item, int quantity) {
                if (listener != null)
                    listener.onQuantityChanged(item, quantity);
            }

            // 商品从购物车移除了
            @Override
            public void onItemChecked(CartItem item) {
                // The child's onItemChecked is forwarded as onItemRemoved. Unlike the promotion
                // rows, this row is not redrawn afterwards.
                if (listener != null) {
                    listener.onItemRemoved(item);
                }
            }

            // 购物车新增了商品
            @Override
            public void onQuantityIncreased(CartItem item, int quantity) {
                // The child's onQuantityIncreased is forwarded as onItemSelected with the same
                // quantity.
                if (listener != null) {
                    listener.onItemSelected(item, quantity);
                }
            }

            // 切换商品规格啦
            @Override
            public void onSpecSwitched(CartItem item, String skuId) {
                if (listener != null) {
                    listener.onSpecChanged(item, skuId);
                }
            }
        });
    }

    /**
     * The item at this position is a String holding the selected total, appended to the select-all
     * label. A null or empty string clears the label.
     */
    private void bindSelectAll(SelectAllHolder holder, int position) {
        if (!items.isEmpty()) {
            String selectedPrice = (String) items.get(position);
            if (!TextUtils.isEmpty(selectedPrice)) {
                holder.selectAllLabel.setText(activity.getResources().getString(R.string.selected_all) + selectedPrice);
            } else {
                holder.selectAllLabel.setText("");
            }
            holder.selectAllArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the negation of the current state, which is the
                        // state the checkbox is set to on the next line. For example, if it is
                        // unchecked, the listener gets true and then the box becomes checked.
                        listener.onSelectAllChanged(!selectAllCheckBox.isChecked());
                    }
                    selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
                }
            });
        }
    }

    /**
     * Shows a promotion header above its item list. It returns early, leaving the holder as it
     * was, when the bean or its item list is null or empty.
     */
    private void bindPromotionCart(PromotionHolder holder, final int position) {
        final CartBean cartBean = (CartBean) items.get(position);
        if (cartBean == null || cartBean.cartItems == null || cartBean.cartItems.isEmpty())
            return;
        final List<CartItem> cartItems = cartBean.cartItems;

        // The ladder text is rendered as HTML and takes priority over the plain promotion name.
        // When neither is present the header is blanked so a recycled holder shows no stale name.
        if (!TextUtils.isEmpty(cartBean.ladder)) {
            holder.promotionName.setText(Html.fromHtml(cartBean.ladder));
        } else if (cartBean.promotion != null && !TextUtils.isEmpty(cartBean.promotion.name)) {
            holder.promotionName.setText(cartBean.promotion.name);
        } else {
            holder.promotionName.setText("");
        }

        //活动结束时间
        if (cartBean.promotion != null && !TextUtils.isEmpty(cartBean.promotion.endDate)) {
            // Keeps characters 5 to 15 of endDate, which DateUtils2 parses as MM-dd HH:mm and
            // reformats. An endDate shorter than 16 characters makes substring throw.
            String dateTime = cartBean.promotion.endDate.substring(5, 16);
            holder.endTimeText.setText(activity.getString(R.string.end_time) + DateUtils2.formatDate(dateTime, "MM-dd HH:mm", "MM月dd日 HH:mm"));
        } else {
            holder.endTimeText.setText(activity.getString(R.string.end_time));
        }

        if (holder.childList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            holder.childList.setLayoutManager(layoutManager);
            promotionAdapter = new NormalCartChildAdapter(activity);
            holder.childList.setAdapter(promotionAdapter);
        } else {
            promotionAdapter = (NormalCartChildAdapter) holder.childList.getAdapter();
            promotionAdapter.clear();
        }
        promotionAdapter.addAll(cartItems);
        promotionAdapter.notifyDataSetChanged();
        promotionAdapter.setEditMode(editMode);
        promotionAdapter.setCartChildListener(new NormalCartChildAdapter.CartChildListener() {
            @Override
            public void onSkuChanged(String invalidSkuId, boolean haveInvalid) {
                if (listener != null)
                    listener.onSkuChecked(invalidSkuId, haveInvalid);
            }

            // 商品数量修改了
            @Override
            public void onQuantityChanged(CartItem item, int quantity) {
                if (listener != null)
                    listener.onQuantityChanged(item, quantity);
            }

            // 商品从购物车移除了
            @Override
            public void onItemChecked(CartItem item) {
                if (listener != null) {
                    listener.onItemRemoved(item);
                    // Redraws this promotion row after a removal, so the header's all-checked icon
                    // is recomputed from the child items.
                    notifyItemChanged(position);
                }
            }

            // 购物车新增了商品
            @Override
            public void onQuantityIncreased(CartItem item, int quantity) {
                if (listener != null)
                    listener.onItemSelected(item, quantity);
            }

            @Override
            public void onSpecSwitched(CartItem item, String skuId) {
                if (listener != null) {
                    listener.onSpecChanged(item, skuId);
                }
            }
        });

        // The group's checked state is derived from the child items on every bind, overwriting
        // whatever isChecked held before. The icon and the bean flag therefore always agree after
        // a bind.
        boolean isAllChecked = promotionAdapter.isAllChecked();
        if (isAllChecked) {
            holder.checkIcon.setImageResource(R.drawable.ic_ball_select_unable);
            cartBean.isChecked = true;
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_ball_noselect);
            cartBean.isChecked = false;
        }
        //促销行点击
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, tells the listener, then rebinds the row. Because rebinding
                // recomputes isChecked from the child items, the shown state after the rebind
                // follows whatever the listener changed in those items.
                cartBean.isChecked = !cartBean.isChecked;
                if (listener != null)
                    listener.onPromotionToggled(cartBean);

                notifyItemChanged(position);
            }
        });

        //查看详情-- 促销活动跳转
        holder.detailLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web URL is the configured base plus the activity route with the promotion
                // id. It reads cartBean.promotion without a null check, unlike the header code
                // above.
                String webUrl = AppSettings.getWebUrl() + "/#/activity?activeId=" + cartBean.promotion.id;
                JumpWebViewActivity.start(activity, cartBean.promotion.name, webUrl, false, 3);
            }
        });
    }

    /**
     * Binds a recommended-product cell. The image, name, caption, tags and price widgets are
     * filled by the shared ProductDisplayUtils helpers, passing false, -1 and an empty string as
     * their fixed options.
     */
    private void bindProduct(final ProductHolder holder, int position) {
        final Product product = (Product) items.get(position);
        GlideUtil.loadPicture(product.getImageUrl(), holder.productImage);
        holder.productName.setText(product.name);
        holder.caption.setText(product.caption);

        // The store name is hidden when storeId is "1" or storeName is empty. The equals call is
        // made on storeId, so a null storeId throws.
        if (product.storeId.equals("1") || TextUtils.isEmpty(product.storeName)) {
            holder.storeName.setVisibility(View.GONE);
        } else {
            holder.storeName.setVisibility(View.VISIBLE);
            holder.storeName.setText(product.storeName);
        }

        //高亮标签展示
        ProductDisplayUtils.bindHighLightLabels(product, holder.tagLayout, activity);

        //商品操作按钮
        ProductDisplayUtils.bindProductActions(product, activity, holder.promoIcon, holder.cornerIcon, holder.badgeText, holder.originalPrice, holder.priceText, holder.labelText, holder.addButton, holder.subtitle, holder.cartBadge, false, -1, "");

        //点击加号，查看商品规格
        holder.promoIcon.setOnClickListener(new SkuDialogClickListener(this, product, holder));

        // 点击查看商品详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startGoodsDetail(activity, product.id, false);
            }
        });

        // The add button opens the same goods detail page as a tap on the whole cell. The spec
        // dialog is reached only through the promo icon.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startGoodsDetail(activity, product.id, false);
            }
        });
    }

    /**
     * Binds a limited-time promotion group. It returns before touching the holder when the bean,
     * its items or its promotion is missing, so the shared timer keeps running in that case.
     */
    private void bindLimitPromotion(PromotionLimitHolder holder, final int position) {
        final CartBean cartBean = (CartBean) items.get(position);
        if (cartBean == null || cartBean.cartItems == null || cartBean.cartItems.isEmpty())
            return;
        PromotionModel promotion = cartBean.promotion;
        if (promotion == null)
            return;

        final List<CartItem> cartItems = cartBean.cartItems;

        holder.promotionName.setText(promotion.name);

        //取消定时器
        if (countDownTimer != null) {
            // Cancels the timer left by any earlier limited-time bind, so at most one countdown
            // drives the hour, minute and second boxes.
            countDownTimer.cancel();
        }

        holder.endTimeText.setText(activity.getString(R.string.limit_time_selling));
        // 限时促销:当前时段为今天，执行倒计时；当前时段为明天，不执行倒计时，停止之前的定时器
        SellingPeriod currSellingPeriod = cartBean.promotion.currSellingPeriod;
        // Only a period for "TODAY" starts a countdown. A period already in status "END" is
        // started and then immediately stopped, so the boxes keep the initial value the timer
        // wrote.
        if (currSellingPeriod != null && "TODAY".equals(currSellingPeriod.sellingDay)) {
            startCountDown(holder, cartBean.promotion.id, cartBean.promotion.currSellingPeriod);

            // 结束情况
            if (TextUtils.equals(cartBean.promotion.currSellingPeriod.status, "END")) {
                stopCountDown();
            }
        } else {
            // 明天时段
            SellingPeriod tomorrowPeriod = cartBean.promotion.currSellingPeriod;
            // A "TOMORROW" period stops the shared timer and starts none. A null period, or any
            // other sellingDay, leaves the timer as cancelled above.
            if (tomorrowPeriod != null && tomorrowPeriod.sellingDay.equals("TOMORROW")) {
                stopCountDown();
            }
        }

        //限时促销详情跳转
        holder.detailLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppSettings.getWebUrl() + "/#/limitActivity?activeId=" + cartBean.promotion.id;
                JumpWebViewActivity.start(activity, cartBean.promotion.name, url, false, 3);
            }
        });

        // The nested list is handled as in the other group rows: the child adapter is created on
        // the holder's first bind and cleared and refilled afterwards.
        if (holder.childList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            holder.childList.setLayoutManager(layoutManager);
            limitAdapter = new NormalCartChildAdapter(activity);
            holder.childList.setAdapter(limitAdapter);
        } else {
            limitAdapter = (NormalCartChildAdapter) holder.childList.getAdapter();
            limitAdapter.clear();
        }
        limitAdapter.addAll(cartItems);
        limitAdapter.notifyDataSetChanged();
        limitAdapter.setEditMode(editMode);
        limitAdapter.setCartChildListener(new NormalCartChildAdapter.CartChildListener() {
            @Override
            public void onSkuChanged(String invalidSkuId, boolean haveInvalid) {
                if (listener != null)
                    listener.onSkuChecked(invalidSkuId, haveInvalid);
            }

            // 商品数量修改了
            @Override
            public void onQuantityChanged(CartItem item, int quantity) {
                if (listener != null)
                    listener.onQuantityChanged(item, quantity);
            }

            // 商品从购物车移除了
            @Override
            public void onItemChecked(CartItem item) {
                if (listener != null) {
                    listener.onItemRemoved(item);
                    notifyItemChanged(position);
                }
            }

            // 购物车新增了商品
            @Override
            public void onQuantityIncreased(CartItem item, int quantity) {
                if (listener != null)
                    listener.onItemSelected(item, quantity);
            }

            @Override
            public void onSpecSwitched(CartItem item, String skuId) {
                if (listener != null)
                    listener.onSpecChanged(item, skuId);
            }
        });

        //促销行点击
        boolean isAllChecked = limitAdapter.isAllChecked();
        // As in the plain promotion row, the header state is recomputed from the child items. The
        // container click flips it, informs the listener and rebinds this position.
        if (isAllChecked) {
            holder.checkIcon.setImageResource(R.drawable.ic_ball_select_unable);
            cartBean.isChecked = true;
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_ball_noselect);
            cartBean.isChecked = false;
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartBean.isChecked = !cartBean.isChecked;
                if (listener != null)
                    listener.onPromotionToggled(cartBean);

                notifyItemChanged(position);
            }
        });
    }

    /**
     * Builds the delivery threshold message from the first list item, whatever position the holder
     * is at, so this section's list must start with a StartingAmountModel.
     */
    private void bindStartingAmount(StartingAmountHolder holder) {
        if (items.isEmpty()) return;
        StartingAmountModel startingAmountModel = (StartingAmountModel) items.get(0);
        //免配送费提示信息
        if (startingAmountModel == null || ((startingAmountModel.freshStartingAmount > 0) && (IdUtils.toDouble(startingAmountModel.buyAgainFreshStartingAmount) <= 0))) {
            // A null model counts as free delivery. So does a positive freshStartingAmount paired
            // with a buy-again fresh amount of zero or less; either case shows the red "currently
            // free" text and blanks the button.
            holder.amountText.setText(activity.getString(R.string.currently_is_free));
            holder.amountText.setTextColor(activity.getResources().getColor(R.color.color_red));
            holder.categoryButton.setText("");
        } else if (IdUtils.toDouble(startingAmountModel.buyAgainOrderStartingAmount) <= 0) {
            holder.amountText.setText(activity.getString(R.string.currently_is_free));
            holder.amountText.setTextColor(activity.getResources().getColor(R.color.color_red));
            holder.categoryButton.setText("");
        } else if ((IdUtils.toDouble(startingAmountModel.buyAgainFreshStartingAmount) > 0) && (IdUtils.toDouble(startingAmountModel.buyAgainOrderStartingAmount) > 0) && (IdUtils.toDouble(startingAmountModel.buyAgainOrderStartingAmount) > IdUtils.toDouble(startingAmountModel.buyAgainFreshStartingAmount))) {
            // Used when both buy-again amounts are positive and the order amount is the larger
            // one. The text names both amounts with the currency sign, and the button offers the
            // category page.
            SpannableString spannableString = new SpannableString(activity.getString(R.string.worthy) + AppSettings.getCurrencySign() + startingAmountModel.buyAgainOrderStartingAmount + activity.getString(R.string.can_ship_data) + AppSettings.getCurrencySign() + startingAmountModel.buyAgainFreshStartingAmount + activity.getString(R.string.ship_near_fruit_vegetables));
            // The span offsets are fixed counts and assume a two-character prefix and a
            // one-character currency sign. For an order amount "50" the red span covers characters
            // 2 to 5, the sign and "50", and the next black span covers 5 to 8.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_black333)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_red)), 2, (startingAmountModel.buyAgainOrderStartingAmount.length() + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_black333)), (startingAmountModel.buyAgainOrderStartingAmount.length() + 3), (startingAmountModel.buyAgainOrderStartingAmount.length() + 6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second red span starts three characters after the first ends. For amounts "50"
            // and "20" it covers characters 8 to 11, the second sign and "20", and the tail from
            // 11 is black.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_red)), (startingAmountModel.buyAgainOrderStartingAmount.length() + 6), (startingAmountModel.buyAgainOrderStartingAmount.length() + startingAmountModel.buyAgainFreshStartingAmount.length() + 7), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_black333)), (startingAmountModel.buyAgainOrderStartingAmount.length() + startingAmountModel.buyAgainFreshStartingAmount.length() + 7), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.amountText.setText(spannableString);
            holder.categoryButton.setText(activity.getString(R.string.view_category));
        } else if (IdUtils.toDouble(startingAmountModel.buyAgainOrderStartingAmount) > 0) {
            // Used when only the order amount is positive, or when it does not exceed the fresh
            // amount. With an order amount "50" the red span is again characters 2 to 5 and the
            // rest is black.
            SpannableString spannableString = new SpannableString(activity.getString(R.string.worthy) + AppSettings.getCurrencySign() + startingAmountModel.buyAgainOrderStartingAmount + activity.getString(R.string.free_shipping_purchases));
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_black333)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_red)), 2, (startingAmountModel.buyAgainOrderStartingAmount.length() + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_black333)), (startingAmountModel.buyAgainOrderStartingAmount.length() + 3), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.amountText.setText(spannableString);
            holder.categoryButton.setText(activity.getString(R.string.view_category));
        }
    }

    /**
     * Builds a countdown from serverTime to the period's begin time when it has not begun, or to
     * its end time while selling. Any other status leaves the difference at 0.
     */
    private void startCountDown(PromotionLimitHolder holder, String activityId, SellingPeriod bean) {
        if (bean == null) return;

        long timeDifference = 0;
        if (TextUtils.equals(bean.status, "NO_BEGUN")) {
            timeDifference = TimeUtils.timeOfDayDifferenceWithMillis(bean.beginTime, serverTime);

        } else if (TextUtils.equals(bean.status, "SELLING")) {
            //差值时间:结束时间减去当前时间
            timeDifference = TimeUtils.timeOfDayDifferenceWithMillis(bean.endTime, serverTime);
        }

        // The new timer ticks every 1000 ms, formats HH:mm:ss into the three boxes with 10-unit
        // spacing, and replaces the shared field, so stopCountDown acts on this latest timer.
        countDownTimer = new SplitCountDownTimer(activity, timeDifference, 1000, "HH:mm:ss", holder.hourBox, holder.minuteBox, holder.secondBox).setSpacing(10, 10, 10, 10);
        countDownTimer.startTimer();
        // The finish listener is attached after the timer starts, and on finish it calls
        // stopCountDown on the shared field.
        countDownTimer.setFinishListener(new SplitCountDownTimer.OnFinishListener() {
            @Override
            public void onTimerFinish() {
                stopCountDown();
            }
        });
    }

    /**
     * Besides binding its views, creating this holder updates the static selectAllCheckBox that
     * setSelectAllChecked and the select-all click use.
     */
    static class SelectAllHolder extends RecyclerView.ViewHolder {
        TextView selectAllLabel;//已选商品总价文字
        LinearLayout selectAllArea;//点击整个区域全选

        public SelectAllHolder(View itemView) {
            super(itemView);
            selectAllLabel = itemView.findViewById(R.id.already_select_all);
            selectAllArea = itemView.findViewById(R.id.select_all_area);
            ImageView iconImg = itemView.findViewById(R.id.iv_icon);
            selectAllCheckBox = itemView.findViewById(R.id.select_all_cb);
        }
    }

    /**
     * Views for a promotion group: the clickable header container, its check icon, the name,
     * end-time and detail texts, and the nested item list.
     */
    static class PromotionHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView checkIcon;
        TextView promotionName, endTimeText, detailLink;
        RecyclerView childList;

        public PromotionHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            TextView titleView = (TextView) itemView.findViewById(R.id.cart_title);
            promotionName = (TextView) itemView.findViewById(R.id.promotion_name);
            endTimeText = (TextView) itemView.findViewById(R.id.end_time_text);
            detailLink = (TextView) itemView.findViewById(R.id.detail_link);
            childList = (RecyclerView) itemView.findViewById(R.id.promotion_child_list);
        }
    }

    /**
     * Adds the hour, minute and second boxes that the countdown timer writes into. Its endTimeText
     * points at the selling-time view.
     */
    static class PromotionLimitHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView checkIcon;
        TextView promotionName, endTimeText, detailLink;
        TextView hourBox, minuteBox, secondBox;
        RecyclerView childList;

        public PromotionLimitHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            promotionName = (TextView) itemView.findViewById(R.id.promotion_name);
            endTimeText = (TextView) itemView.findViewById(R.id.selling_time_text);
            detailLink = (TextView) itemView.findViewById(R.id.detail_link);
            LinearLayout extraInfoLayout = (LinearLayout) itemView.findViewById(R.id.extra_info_layout);
            hourBox = (TextView) itemView.findViewById(R.id.promote_hour);//时
            minuteBox = (TextView) itemView.findViewById(R.id.promote_minute);//分
            secondBox = (TextView) itemView.findViewById(R.id.promote_second);//秒
            childList = (RecyclerView) itemView.findViewById(R.id.limit_child_list);
        }
    }

    /**
     * The "button" is the TextView with id detail_link, and amountText shows the threshold
     * message. Both open the category page.
     */
    static class StartingAmountHolder extends RecyclerView.ViewHolder {
        TextView categoryButton, amountText;

        public StartingAmountHolder(View itemView) {
            super(itemView);
            categoryButton = (TextView) itemView.findViewById(R.id.detail_link);
            amountText = (TextView) itemView.findViewById(R.id.ship_tv);
        }
    }

    static class AdsPictureHolder extends RecyclerView.ViewHolder {
        ImageView pictureView;

        public AdsPictureHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.picture_view);
        }
    }

    static class NormalCartHolder extends RecyclerView.ViewHolder {
        RecyclerView childList;

        public NormalCartHolder(View itemView) {
            super(itemView);
            childList = (RecyclerView) itemView.findViewById(R.id.child_list);
        }
    }

    static class InvalidCartHolder extends RecyclerView.ViewHolder {
        TextView clearLabel;
        RecyclerView childList;

        public InvalidCartHolder(View itemView) {
            super(itemView);
            childList = (RecyclerView) itemView.findViewById(R.id.invalid_child_list);
            clearLabel = (TextView) itemView.findViewById(R.id.clear_label);
        }
    }

    /**
     * Used for the static layouts of view types 6 and 8. It only runs ButterKnife binding on
     * itself and is not bound in onBindViewHolder.
     */
    static class BoundHolder extends RecyclerView.ViewHolder {
        public BoundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops the shared timer if one exists. Callers such as the hosting screen can use it to halt
     * the countdown.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    static class ImageTextHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        public ImageTextHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Chosen from defaultViewType, not per item, so one adapter instance has a single layout for
     * all its rows.
     */
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        switch (defaultViewType) {
            case 0:
                return new LinearLayoutHelper();
            case 1:
                return new LinearLayoutHelper();
            case 2:
                // Group rows use a one-column grid, so each group takes the full width.
                return new GridLayoutHelper(1);
            case 3:
                return new GridLayoutHelper(1);
            case 4:
                return new GridLayoutHelper(1);
            case 5:
                return new GridLayoutHelper(1);
            case 10:
                return new LinearLayoutHelper();
            case 9:
                return new LinearLayoutHelper();
            case 6:
                return new LinearLayoutHelper();
            case 8:
                return new LinearLayoutHelper();
            default://瀑布流布局
                // Any other view type, including product cells, gets a two-column staggered grid
                // with a 1-unit gap and 5 dp side margins.
                StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2, 1);
                helper.setMarginLeft(DensityUtils.dp2px(activity, 5));
                helper.setMarginRight(DensityUtils.dp2px(activity, 5));
                return helper;
        }
    }

    /**
     * Closes open swipe rows only in the last-bound child adapter of each kind. Rows in other
     * bound groups are not reached.
     */
    public void closeSwipeItems() {
        if (groupAdapter != null) {
            groupAdapter.closeAllItems();
        }

        if (promotionAdapter != null) {
            promotionAdapter.closeAllItems();
        }

        if (limitAdapter != null) {
            limitAdapter.closeAllItems();
        }

        if (invalidAdapter != null) {
            invalidAdapter.closeAllItems();
        }
    }

    /**
     * Returns the live backing list, so changes made through it bypass notification.
     */
    public List<T> getItems() {
        return items;
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    /**
     * No-op until a SelectAllHolder has been created. It also sets the checkbox of whichever
     * holder was created last.
     */
    public void setSelectAllChecked(boolean checked) {
        if (selectAllCheckBox != null) {
            selectAllCheckBox.setChecked(checked);
        }
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Does not notify the adapter, so callers need to rebind the rows for child adapters to pick
     * it up.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Inflates one layout per known view type. View type 7 and any unknown value fall through to
     * the product cell.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new AdsPictureHolder(LayoutInflater.from(activity).inflate(R.layout.layout_banner, parent, false));
            case 1:
                return new StartingAmountHolder(LayoutInflater.from(activity).inflate(R.layout.layout_category_link, parent, false));
            case 6:
                return new BoundHolder(LayoutInflater.from(activity).inflate(R.layout.product_bound_layout, parent, false));
            case 8:
                return new BoundHolder(LayoutInflater.from(activity).inflate(R.layout.layout_footer, parent, false));
            case 2:
                return new NormalCartHolder(LayoutInflater.from(activity).inflate(R.layout.item_cart_group, parent, false));
            case 3:
                return new PromotionHolder(LayoutInflater.from(activity).inflate(R.layout.item_cart_promotion, parent, false));
            case 4:
                return new PromotionLimitHolder(LayoutInflater.from(activity).inflate(R.layout.item_cart_promotion_limit, parent, false));
            case 10:
                return new SelectAllHolder(LayoutInflater.from(activity).inflate(R.layout.layout_select_all, parent, false));
            case 5:
                return new InvalidCartHolder(LayoutInflater.from(activity).inflate(R.layout.item_invalid_cart, parent, false));
            case 9:
                return new ImageTextHolder(LayoutInflater.from(activity).inflate(R.layout.constraint_top_image_text_l2, parent, false));
        }
        return new ProductHolder(LayoutInflater.from(activity).inflate(R.layout.product_adapter, parent, false));
    }

    /**
     * View references for a product cell, filled in by ProductDisplayUtils and updated by
     * CartNumUpdateListener through cartBadge.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        ImageView productImage, promoIcon, cornerIcon;
        TextView productName, caption, subtitle, priceText, originalPrice, badgeText, labelText, cartBadge, storeName;
        Button addButton;
        FlexboxLayout tagLayout;

        ProductHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.product_name);
            caption = itemView.findViewById(R.id.caption);
            priceText = itemView.findViewById(R.id.price_text);
            originalPrice = itemView.findViewById(R.id.original_price);
            subtitle = itemView.findViewById(R.id.subtitle);
            labelText = itemView.findViewById(R.id.badge_text);//角标
            promoIcon = itemView.findViewById(R.id.promo_icon);
            cornerIcon = itemView.findViewById(R.id.corner_icon);
            addButton = itemView.findViewById(R.id.add_button);
            //标签展示
            tagLayout = itemView.findViewById(R.id.tag_container);
            // labelText and badgeText are looked up with the same id and so refer to the same
            // TextView.
            labelText = itemView.findViewById(R.id.badge_text);//角标
            badgeText = itemView.findViewById(R.id.badge_text);
            cartBadge = itemView.findViewById(R.id.cart_badge);
            storeName = itemView.findViewById(R.id.store_name);
        }
    }

}
