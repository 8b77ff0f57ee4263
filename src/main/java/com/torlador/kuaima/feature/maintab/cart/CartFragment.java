/*
 * Drives the shopping-cart screen by fetching the cart, today's order count, the starting-amount
 * thresholds, coupons, ads and recommended products through repository singletons, and stacking
 * them as CartAdapter sections inside one DelegateAdapter. Adapter callbacks for checking,
 * quantity, spec and deletion update the shared selectedItems list and each item's isChecked flag,
 * and then usually reload the cart with the selected SKU ids so the server reprices that
 * selection. Most answers end in refreshAdapters, which rebuilds the section list only while page
 * is 1. The tag on tvRight holds an edit-mode Boolean that decides whether the bottom button
 * deletes or checks out. A checkout tapped during a quantity edit is parked in checkoutPending and
 * resumed after the next cart answer.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.CalculatePrice;
import com.torlador.kuaima.bean.CartBean;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartExtData;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.CheckOutOrder;
import com.torlador.kuaima.bean.Coupon;
import com.torlador.kuaima.bean.DayOrders;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.HomeShopInfoResult;
import com.torlador.kuaima.bean.OrderStartModel;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.StartingAmountModel;
import com.torlador.kuaima.feature.auth.LocationCityActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.order.GetDiscountCouponDialog;
import com.torlador.kuaima.feature.order.SubmitOrderActivity;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CartRepository;
import api.member.CommonRepository;
import api.member.GoodsRepository;
import api.member.HomeRepository;
import api.member.MemberRepository;
import api.member.OrderApiRepository;

import app.core.AppSettings;
import app.core.CrmTracker;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import util.MoneyUtils;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Receives callbacks from its CartAdapter sections and from the coupon dialog. afterViewCreated
 * creates the adapters, the check icons and the tvRight tag that most other methods dereference,
 * and onShow runs it whenever cartAdapter is null.
 */
public class CartFragment extends BaseFragment implements CartAdapter.CartActionListener, GetDiscountCouponDialog.OnGetDiscountCouponListener {

    /**
     * Its label comes from updateCheckoutButton and its alpha from updateCheckoutAlpha. In edit
     * mode a click deletes the checked items instead of checking out.
     */
    @BindView(R.id.btn_to_order)
    TextView btn_to_order;//去结算按钮
    /**
     * Select-all box. Its checked state and its left drawable are set together, using checkedIcon
     * and uncheckedIcon, by syncCheckAll and by the click handler.
     */
    @BindView(R.id.cb_check_caculate)
    CheckBox cbCheckCaculate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    /**
     * Price bar. It is made INVISIBLE, so it keeps its space, while edit mode is on.
     */
    @BindView(R.id.ll_caculate)
    LinearLayout ll_caculate;
    /**
     * afterViewCreated shows this bar when the host is MainActivity and the centre bar otherwise.
     * setAddress writes to the text view that matches the bar shown.
     */
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.ll_shop_address_center)
    LinearLayout ll_shop_address_center;
    @BindView(R.id.ll_to_order)
    LinearLayout ll_to_order;
    /**
     * Pull-to-refresh reloads the ads, the day orders together with the cart, and the coupons.
     * initRefresh turns load-more off.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Made visible by showCoupons only when a non-empty coupon list arrives.
     */
    @BindView(R.id.rl_get_coupon)
    RelativeLayout rlGetCoupon;
    @BindView(R.id.rv_cart)
    RecyclerView rv_cart;
    /**
     * Switches between the loading, content, net-error and empty states around each cart or
     * quantity request.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_coupon_max_reduce)
    TextView tvCouponMaxReduce;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_pri)
    TextView tvPri;//总计
    /**
     * Its tag stores the Boolean edit flag, which afterViewCreated sets to false. Several handlers
     * cast and unbox the tag, so it must be set before any click or select-all callback, or the
     * unboxing throws.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;//右上角编辑按钮
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_center)
    TextView tv_address_center;

    /**
     * Visible only while freshAmountSum is positive.
     */
    @BindView(R.id.tv_freshAmount)
    TextView tv_freshAmount;

    /**
     * Both icons are loaded in afterViewCreated and given bounds there, because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * initAdapter creates each section adapter with its own view-type number. refreshAdapters
     * decides which sections appear and in what order.
     */
    private CartAdapter<AdsPicture> adsAdapter;
    private CartAdapter<String> emptyAdapter;
    private CartAdapter<CartBean> cartAdapter;
    private CartAdapter<StartingAmountModel> startingAmountAdapter;
    private CartAdapter<String> deliverDateAdapter;
    private CartAdapter<String> titleAdapter;
    private CartAdapter<Product> productAdapter;
    private CartAdapter<String> footerAdapter;
    /**
     * A single list that is reused for every rebuild. On each page-1 rebuild it is cleared,
     * refilled and handed to delegateAdapter.setAdapters.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Items the user has checked, kept across cart reloads. Their skuIds are sent with every cart
     * fetch, and restoreChecked re-applies them to the reloaded items. An entry can also be a bare
     * CartItem built from a skuId by the CART_ADD event.
     */
    private List<CartItem> selectedItems = new ArrayList<>();
    /**
     * The last product page that returned results. A page that comes back empty leaves it
     * unchanged.
     */
    private int page = 1;
    /**
     * updatePriceSummary fills these totals from calculatePrice and resets them to 0 when the
     * answer has no pricing.
     */
    private double amount;//总的合计
    private double packingDeposit;//总的容器费
    private double promotionDiscount;//总的优惠金额
    /**
     * HTML built by updatePriceSummary. An empty string hides tvDeposit.
     */
    private String depositText = "";
    /**
     * Null until getShopInfo succeeds, and set back to null while logged out. checkout treats null
     * the same as status 0.
     */
    private HomeShopInfoResult shopInfo;
    /**
     * 当日订单数，不为0时不再提示起送价
     */
    private int orderCount;
    /**
     * 订单起送价
     */
    private double orderStartAmount;
    /**
     * 生鲜起送价
     */
    private double freshStartAmount;

    /**
     * The same list instance is given to the dialog when it is created, and showCoupons refills it
     * in place.
     */
    private ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * Created on the first coupon click and reused after that.
     */
    private GetDiscountCouponDialog couponDialog;
    private double freshAmountSum;//生鲜商品合计
    /**
     * Set by the ONE_KEY_LOGIN_PAGE_CLOSED event. The next onShow or afterViewCreated consumes it
     * and opens the home tab instead of loading.
     */
    private boolean returnToHome;
    /**
     * Set in onPause. The next onShow then fetches the day orders before the cart, and clears the
     * flag.
     */
    private boolean paused;//页面是否去过后台
    /** Counts the cart requests, so that only the newest one's answer is shown. */
    private int cartLoads;
    /**
     * Set when an item is selected for editing. resumeCheckout clears it after a cart answer or a
     * failed quantity update, and while it is true toCheckout defers.
     */
    private boolean quantityEditing;
    /**
     * Set by toCheckout while an edit is in flight. resumeCheckout reruns checkout once and then
     * resets it.
     */
    private boolean checkoutPending;

    @Override
    public int getLayoutResId() {
        return 2131427493;
    }

    /**
     * Fetches today's order count. When the count is positive, the starting-amount section is
     * reduced to a single null item so no shortfall is shown. On success it next requests the
     * thresholds. On either outcome, when getCart is set, it loads the cart and passes
     * needShowLoading as the cart's loadProducts flag.
     */
    private void loadDayOrders(final boolean getCart, final boolean needShowLoading) {
        OrderApiRepository.Companion.getInstance().queryDayOrders("", this, new ResultCallback<DayOrders>() {
            @Override
            public void success(DayOrders result) {
                if (result != null) {
                    orderCount = result.orders;
                    if (orderCount > 0) {
                        startingAmountAdapter.clear();
                        startingAmountAdapter.addItem(null);
                        startingAmountAdapter.notifyDataSetChanged();
                    }
                }

                // This request is not awaited and the cart request below runs alongside it. The
                // cart's price summary therefore uses whichever thresholds are stored when the
                // cart answer arrives.
                loadOrderStartModel();

                if (getCart) {
                    loadCart(needShowLoading);
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                // On failure the threshold request is skipped, so the previous orderCount and
                // thresholds stay in place.
                LogUtil.e("getDayOrders", "fail: " + msg);

                if (getCart) {
                    loadCart(needShowLoading);
                }
            }
        });
    }

    /**
     * Passes the fetched coupons to showCoupons. A failure shows the server message as a toast.
     */
    private void loadCoupons() {
        CartRepository.Companion.getInstance().fetchCoupons("", true, this, new ResultCallback<List<Coupon>>() {
            @Override
            public void success(List<Coupon> result) {
                showCoupons(result);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                ToastUtils.showToast(activity, msg);
            }
        });
    }

    /**
     * Returns the first group whose type is "invalid", the same group that getAllItems leaves out.
     * Returns null when no such group exists or the adapter has no items.
     */
    private CartBean getInvalidCartBean() {
        CartBean invalidCart = null;
        List<CartBean> cartBeans = cartAdapter.getItems();
        if (cartBeans != null && cartBeans.size() > 0) {
            for (CartBean cartBean : cartBeans) {
                if ("invalid".equals(cartBean.type)) {
                    invalidCart = cartBean;
                    break;
                }
            }
        }
        return invalidCart;
    }

    /**
     * Stores the order and fresh starting thresholds from the server. A null answer or a failure
     * falls back to the AppSettings values. A threshold of 0 turns that threshold off in
     * isBelowStartingAmount.
     */
    private void loadOrderStartModel() {
        OrderApiRepository.Companion.getInstance().startOrder(this, new ResultCallback<OrderStartModel>() {
            @Override
            public void success(OrderStartModel result) {
                if (result == null) {
                    orderStartAmount = AppSettings.getOrderStartingAmount();
                    freshStartAmount = AppSettings.getFreshStartingAmount();
                } else {
                    orderStartAmount = result.orderStartAmount;
                    freshStartAmount = result.freshStartAmount;
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.e("getDayOrders", "fail: " + msg);
                orderStartAmount = AppSettings.getOrderStartingAmount();
                freshStartAmount = AppSettings.getFreshStartingAmount();
            }
        });
    }

    /**
     * Loads one page of recommended products. A non-empty page becomes the current page: page 1
     * replaces the list and later pages append to it. An empty page shows a toast and marks no
     * more data, and on page 1 it also sets up the empty tip. Every outcome ends in
     * refreshAdapters.
     */
    private void loadProducts(final int newPage) {
        GoodsRepository.Companion.getInstance().getFilteredProducts("PRIVATE_PERSON", newPage, false,
                this, new ResultCallback<List<Product>>() {
                    @Override
                    public void success(List<Product> result) {
                        if (result.size() > 0) {
                            page = newPage;//只有结果不为空才存储页码
                            refreshLayout.finishLoadMore(1000);
                            if (page == 1) {
                                productAdapter.clear();
                            }
                            productAdapter.addAll(result);
                            refreshAdapters();
                        } else {
                            Toast.makeText(activity, 2131624563, Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                showEmptyTip();
                            }
                            refreshAdapters();
                        }
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        refreshAdapters();
                        LogUtil.e("TAG", "memberProductVisitRecord fail:" + msg + code);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Fetches the cart groups with the selected skuIds so the server prices that selection, then
     * rebuilds the cart section and the price summary. When loadProducts is set it chains a page-1
     * product load, which rebuilds the sections itself; otherwise refreshAdapters runs directly.
     * Both outcomes call resumeCheckout, so a checkout deferred during a quantity edit continues
     * once this answer lands.
     */
    private void loadCart(final boolean loadProducts) {
        tipLayout.showLoading();
        // Captured for this request so its callback can tell whether another loadCart started
        // after it.
        final int load = ++cartLoads;
        CartRepository.Companion.getInstance().fetchCartBeans(
                getSelectedSkuIds(), this, new DualResultCallback<List<CartBean>, CartExtData>() {
                    // Marks each reloaded item checked when its skuId matches a selected entry,
                    // skipping items that fail isValid. Matching is by skuId because the reloaded
                    // items are compared against selection entries, which can be bare CartItems.
                    // Items not in the selection keep the isChecked value that came with the
                    // answer.
                    private void restoreChecked() {
                        if (cartAdapter.getItemCount() > 0) {
                            List<CartItem> allItems = getAllItems();
                            if (allItems.size() > 0) {
                                for (CartItem selectedItem : selectedItems) {
                                    for (CartItem item : allItems) {
                                        if (selectedItem.skuId.equals(item.skuId)) {
                                            //下架等无需count
                                            if (item.isValid()) {
                                                item.isChecked = true;
                                            }
                                        }
                                    }
                                }
                                cartAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void success(List<CartBean> result, CartExtData extData) {
                        // An answer overtaken by a newer request (which carries the current
                        // selection) is not shown; the products it was asked for still load.
                        if (load != cartLoads || cartAdapter == null) {
                            if (loadProducts) {
                                loadProducts(1);
                            }
                            return;
                        }
                        // Posts the variety count under UPDATE_CART_RED_COUNT for other screens,
                        // using 0 when extData is missing.
                        EventBus.getDefault().post(
                                new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT,
                                        Integer.valueOf(extData != null ? extData.varietyCount : 0)));

                        //清除商品为空的分组
                        if (result != null) {
                            if (!result.isEmpty()) {
                                // Groups with null or empty cartItems are removed in place. This
                                // stops an empty group from showing and keeps null lists out of
                                // getAllItems, which adds each group's list.
                                Iterator<CartBean> iterator = result.iterator();
                                while (iterator.hasNext()) {
                                    CartBean next = iterator.next();
                                    if (next.cartItems == null || next.cartItems.isEmpty()) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        if (cartAdapter != null) {
                            cartAdapter.clear();
                        }

                        if (result != null && !result.isEmpty()) {
                            cartAdapter.addAll(result);

                            // The edit button is revealed only when the cart has groups.
                            tvRight.setVisibility(View.VISIBLE);

                            //设置服务器当前时间
                            if (extData != null && !TextUtils.isEmpty(extData.currTime)) {
                                cartAdapter.setServerTime(extData.currTime);
                            }

                            // Fills or clears the deliver-date section from the preorder before
                            // the sections are rebuilt below.
                            updateDeliverDate(extData);

                            ll_to_order.setVisibility(View.VISIBLE);
                        } else {
                            ll_to_order.setVisibility(View.GONE);
                        }

                        // Must run after the new groups are in the adapter, since it walks
                        // getAllItems.
                        restoreChecked();

                        // Runs after the checks are restored, so the button dimming and the
                        // checked-quantity label see the restored isChecked flags.
                        updatePriceSummary(extData);

                        // Also depends on the restored flags. A cart with no groups leaves the box
                        // unchecked.
                        syncCheckAll();

                        if (loadProducts) {
                            loadProducts(1);
                        } else {
                            refreshAdapters();
                        }

                        tipLayout.showContent();

                        // Runs a checkout that was deferred while a quantity edit was in flight.
                        resumeCheckout();
                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String msg) {
                        // On failure the product list still loads, or the sections are rebuilt,
                        // before the net-error tip shows, and any pending checkout is resumed.
                        if (loadProducts) {
                            loadProducts(1);
                        } else {
                            refreshAdapters();
                        }
                        resumeCheckout();
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * An empty source skuId tells updateQuantity that this is a plain quantity change, not a spec
     * switch.
     */
    @Override
    public void onQuantityChanged(CartItem item, int newQty) {
        if (item != null) {
            updateQuantity(item, newQty, "");
        }
    }

    /**
     * Marks a quantity edit as in progress, so a checkout tap waits until resumeCheckout clears
     * the flag.
     */
    @Override
    public void onItemSelected(CartItem item, int position) {
        quantityEditing = true;
    }

    /**
     * Switches the item to the new SKU in place before the request and passes the old id as the
     * source. updateQuantity then renames the matching selection entry so the selection follows
     * the new SKU. Example: item A at quantity 3 switched to B sends addItem(B, 3, A).
     */
    @Override
    public void onSpecChanged(CartItem item, String newSkuId) {
        String oldSkuId = item.skuId;
        item.skuId = newSkuId;
        updateQuantity(item, item.quantity, oldSkuId);
    }

    /**
     * Joins every skuId of the invalid group with commas, for example "s1,s2", and asks for
     * confirmation before deleting them all in one request. Nothing happens when there is no
     * invalid group or it has no items.
     */
    @Override
    public void onInvalidCleared() {
        CartBean invalidCart = getInvalidCartBean();
        if (invalidCart != null) {
            List<CartItem> invalidItems = invalidCart.cartItems;
            if (invalidItems != null && invalidItems.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (CartItem item : invalidCart.cartItems) {
                    if (buffer.length() > 0) {
                        buffer.append(",");
                    }
                    buffer.append(item.skuId);
                }

                confirmDeleteInvalid(buffer.toString());
            }
        }
    }

    /**
     * Toggles the item in selectedItems using CartItem equality. An entry already present is
     * removed, and an absent item is added only if it is valid and checked. It then syncs the
     * select-all box, reloads the cart with the new selection and updates the button alpha from
     * the local flags.
     */
    @Override
    public void onItemRemoved(CartItem item) {
        if (item != null) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else if (item.isValid() && item.isChecked) {
                selectedItems.add(item);
            }
        }

        // 处理全选和结算按钮状态
        syncCheckAllAfterChange(); // 同步全选
        loadCart(false); // 重新加载购物车
        updateCheckoutAlpha(); // 同步结算按钮状态
    }

    /**
     * The activityId string is used as the skuId list for deletion. With isChecked true the user
     * confirms first; otherwise deleteCartItems runs at once.
     */
    @Override
    public void onSkuChecked(String activityId, boolean isChecked) {
        if (isChecked) {
            confirmDeleteSelected(activityId);
        } else {
            deleteCartItems(activityId);
        }
    }

    /**
     * Select-all checks every valid item and adds each to selectedItems no more than once.
     * Deselect clears the selection and unchecks every item. The cart is reloaded for repricing
     * only outside edit mode, because in edit mode the checks only mark items for deletion.
     */
    @Override
    public void onSelectAllChanged(boolean isAll) {
        List<CartItem> allItems = getAllItems();
        if (isAll) {
            if (allItems.size() > 0) {
                for (CartItem item : allItems) {
                    if (item.isValid()) {
                        item.isChecked = true;
                        if (!selectedItems.contains(item)) {
                            selectedItems.add(item);
                        }
                    }
                }
            }
            cbCheckCaculate.setCompoundDrawables(checkedIcon, null, null, null);
        } else {
            selectedItems.clear();
            cbCheckCaculate.setCompoundDrawables(uncheckedIcon, null, null, null);
            if (allItems.size() > 0) {
                for (CartItem item : allItems) {
                    item.isChecked = false;
                }
            }
        }

        cartAdapter.notifyDataSetChanged();

        // Unboxes tvRight's tag, which must already hold a Boolean or this line throws.
        if (!((Boolean) tvRight.getTag())) {
            loadCart(false);
        }

        updateCheckoutAlpha();
    }

    /**
     * Copies the group's isChecked onto every item in the group. Checking adds the valid items to
     * selectedItems without duplicates, and unchecking removes them. Invalid items still receive
     * the flag but are never selected here.
     */
    @Override
    public void onPromotionToggled(CartBean bean) {
        if (bean != null) {
            List<CartItem> cartItems = bean.cartItems;
            boolean isChecked = bean.isChecked;
            if (cartItems != null) {
                for (CartItem cartItem : cartItems) {
                    cartItem.isChecked = isChecked;
                    if (isChecked) {
                        if (cartItem.isValid()) {
                            if (!selectedItems.contains(cartItem)) {
                                selectedItems.add(cartItem);
                            }
                        }
                    } else if (selectedItems.contains(cartItem)) {
                        selectedItems.remove(cartItem);
                    }
                }
            }
        }

        // 处理全选和结算按钮状态
        syncCheckAllAfterChange(); // 同步全选

        if (!((Boolean) tvRight.getTag())) {
            loadCart(false);
        }

        updateCheckoutAlpha(); // 同步结算按钮状态
    }

    /**
     * Forwards the chosen coupon id to addToFavorites.
     */
    @Override
    public void onCouponChosen(String couponId) {
        addToFavorites(couponId);
    }

    /**
     * Copies the four totals from extData.calculatePrice, then renders the total, the deposit and
     * discount line, the fresh subtotal, the starting-amount section and the button label.
     * Example: amount 30, deposit 2 and discount 5 show the sign followed by 30.00, plus a line
     * with both 2.00 and 5.00.
     */
    public void updatePriceSummary(CartExtData extData) {
        //接口未返回计价数据时均为0
        amount = 0d;
        packingDeposit = 0d;
        promotionDiscount = 0d;
        freshAmountSum = 0d;
        if (extData != null) {
            CalculatePrice calculatePrice = extData.calculatePrice;
            if (calculatePrice != null) {
                amount = calculatePrice.amount;
                packingDeposit = calculatePrice.packingDeposit;
                promotionDiscount = calculatePrice.promotionDiscount;
                freshAmountSum = calculatePrice.freshAmountSum;
            }
        }

        updateCheckoutAlpha();

        String currencySign = AppSettings.getCurrencySign();
        // The span covers [0,1), so only the first character gets the text appearance; this
        // matches a one-character currency sign.
        SpannableString spannableString = new SpannableString(currencySign + StringUtils.formatTwoDecimals(amount));
        spannableString.setSpan(new TextAppearanceSpan(activity, 2131690038), 0, 1,//这里作用域是[start,end)
                0);

        tvPri.setText(spannableString);

        // Four cases. Deposit and discount are both shown as grey-label and orange-value pairs;
        // discount alone is shown in orange; deposit alone is shown as a pair; with neither, the
        // string is empty and tvDeposit is hidden.
        if (promotionDiscount > 0D) {
            if (packingDeposit > 0D) {
                depositText = "<font color='#999999'>" + getString(2131624294) + "</font> <font color='#FF751E'>" + currencySign + StringUtils.formatTwoDecimals(packingDeposit) +
                        "</font>&#12288;<font color='#999999'>" + getString(2131625158) + "</font> <font color='#FF751E'>" + currencySign + StringUtils.formatTwoDecimals(promotionDiscount) + "</font>";
            } else {
                depositText = "<font color='#FF751E'>" + getString(2131625158) + currencySign + StringUtils.formatTwoDecimals(promotionDiscount) + "</font>";
            }
        } else {
            if (packingDeposit > 0D) {
                depositText = "<font color='#999999'>" + getString(2131624294) + "</font> <font color='#FF751E'>" + currencySign + StringUtils.formatTwoDecimals(packingDeposit) +
                        "</font>";
            } else {
                depositText = "";
            }
        }

        if (!TextUtils.isEmpty(depositText)) {
            tvDeposit.setText(Html.fromHtml(depositText));
            tvDeposit.setVisibility(View.VISIBLE);
        } else {
            tvDeposit.setVisibility(View.GONE);
        }

        if (freshAmountSum > 0D) {
            tv_freshAmount.setVisibility(View.VISIBLE);
            tv_freshAmount.setText(getString(2131624266) + currencySign + StringUtils.formatTwoDecimals(freshAmountSum));
        } else {
            tv_freshAmount.setVisibility(View.GONE);
        }

        // Reads the totals stored just above, so it must come after them.
        updateStartingAmount();

        updateCheckoutButton();
    }

    /**
     * Sends the item's current skuId and quantity, where a non-empty sourceSkuId marks a spec
     * switch. On success it shows any region price change and any partial-failure prompt, remaps
     * the selection and reloads the cart; the reload's answer clears the loading tip. On failure
     * it shows the content again and resumes checkout directly, and item.skuId keeps whatever
     * value onSpecChanged gave it.
     */
    public void updateQuantity(final CartItem item, int quantity, String sourceSkuId) {
        tipLayout.showLoading();
        CartRepository.Companion.getInstance().addItem(item.skuId, quantity, sourceSkuId, this,
                new DualResultCallback<CartDto, ExtData>() {
                    @Override
                    public void success(CartDto result, ExtData extData) {
                        if (extData != null && !TextUtils.isEmpty(extData.regionPriceAlter)) {
                            showMessage(extData.regionPriceAlter);
                        }
                        if (result != null && result.isSomeFailure) {
                            ToastUtils.showToast(activity, result.prompt);
                        }

                        // Renames only the first selection entry that carries the old skuId.
                        if (!TextUtils.isEmpty(sourceSkuId)) {
                            for (CartItem selectedItem : selectedItems) {
                                if (Objects.equals(selectedItem.skuId, sourceSkuId)) {
                                    selectedItem.skuId = item.skuId;
                                    break;
                                }
                            }
                        }

                        loadCart(false);
                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String msg) {
                        activity.showToast(msg);
                        tipLayout.showContent();
                        resumeCheckout();
                    }
                });
    }

    /**
     * skuId may be a comma-joined list. Success reloads the cart without products; failure only
     * shows a toast.
     */
    public void deleteCartItems(String skuId) {
        CartRepository.Companion.getInstance().removeItem(skuId, this, new ResultCallback<List<CartDto>>() {
            @Override
            public void success(List<CartDto> result) {
                loadCart(false);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                activity.showToast(msg);
            }
        });
    }

    /**
     * Sets the box, its drawable and the deliver-date section's select-all flag from isAllChecked.
     * An empty or uninitialised cart counts as not all checked.
     */
    public void syncCheckAll() {
        if (isAllChecked()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkedIcon, null, null, null);
            updateDeliverDateSelection(true);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(uncheckedIcon, null, null, null);
            updateDeliverDateSelection(false);
        }
    }

    /**
     * Same body as syncCheckAll. The callbacks call it after local check changes.
     */
    public void syncCheckAllAfterChange() {
        if (isAllChecked()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkedIcon, null, null, null);
            updateDeliverDateSelection(true);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(uncheckedIcon, null, null, null);
            updateDeliverDateSelection(false);
        }
    }

    /**
     * LOGIN_SUCCESS reruns the full setup. CART_ADD preselects the added skuId as a bare CartItem,
     * which restoreChecked matches by skuId, and reloads the cart. CLEAR_CART_CHECKED_STATUS drops
     * the adapter reference and the selection. ONE_KEY_LOGIN_PAGE_CLOSED sets returnToHome.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.LOGIN_SUCCESS) {
            afterViewCreated(null);
        } else if (eventCenter.getEventCode() == EventBusConst.CART_ADD) {
            String skuId = (String) eventCenter.getData();
            if (!TextUtils.isEmpty(skuId)) {
                CartItem selectedItem = new CartItem(skuId);
                if (!selectedItems.contains(selectedItem)) {
                    selectedItems.add(selectedItem);
                }
            }

            loadCart(false);
        } else if (eventCenter.getEventCode() == EventBusConst.CLEAR_CART_CHECKED_STATUS) {
            // With cartAdapter null, the next onShow calls afterViewCreated, and a cart answer
            // still in flight returns early.
            cartAdapter = null;
            if (selectedItems != null) {
                selectedItems.clear();
            }
        } else if (eventCenter.getEventCode() == EventBusConst.ONE_KEY_LOGIN_PAGE_CLOSED) {
            returnToHome = true;
        }
    }

    /**
     * Checks run in a fixed order: a pending return-to-home wins, then login, then first-time
     * setup through afterViewCreated. After that it refreshes the shop info. After a pause it
     * loads the day orders followed by the cart; otherwise it loads just the cart.
     */
    @Override
    public void onShow() {
        super.onShow();

        if (handleReturnToHome()) return;

        if (redirectIfNotLogin()) return;

        CrmTracker.trackPageVisit(activity, "4");

        if (cartAdapter == null) {//判断是否初始化过页面
            afterViewCreated(null);
            return;
        }

        getShopInfo();

        if (MyApplication.isLoggedIn()) {
            if (paused) {
                loadDayOrders(true, false);
            } else {
                loadCart(false);
            }
        }

        paused = false;

        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).loadAccountReminds();
        }
    }

    @Override
    public void onPause() {
        // Makes the next onShow fetch the day orders before the cart.
        super.onPause();
        paused = true;
    }

    /**
     * Full setup. It resets edit mode to off, starts the day-order and cart chain with products,
     * picks the address bar for the host activity, builds the adapters, refresh, ads, icons and
     * coupons, and attaches the reload and scroll listeners. The day-order callbacks touch
     * startingAmountAdapter and cartAdapter, which initAdapter below creates.
     */
    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        if (handleReturnToHome()) return;

        if (redirectIfNotLogin()) return;

        CrmTracker.trackPageVisit(activity, "4");

        tvRight.setText(2131624326);
        // The edit flag starts as false, and every later cast of tvRight's tag depends on it.
        tvRight.setTag(false);
        tvRight.setVisibility(View.GONE);

        loadDayOrders(true, true);

        if (activity.getClass() == MainActivity.class) {
            ivBack.setVisibility(View.GONE);
            ll_shop_address_center.setVisibility(View.GONE);
            ll_shop_address.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ll_shop_address.setVisibility(View.GONE);
            ll_shop_address_center.setVisibility(View.VISIBLE);
        }

        initAdapter();

        initRefresh();

        loadAds();

        checkedIcon = getResources().getDrawable(2131165477);
        uncheckedIcon = getResources().getDrawable(2131165555);
        // Without these bounds, setCompoundDrawables would draw the icons at zero size.
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
        uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());

        // Coupons are requested only when this AppSettings flag is on, both here and on
        // pull-to-refresh.
        if (AppSettings.isAfterVerifyShowPrice()) {
            loadCoupons();
        }

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                //判断网络是否可用
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayout.showNetError();
                    showMessage(getString(2131624668));
                } else {
                    loadCart(true);
                }
            }
        });

        // y adds up dy from the moment the listener is attached. The to-top arrow shows once the
        // total scroll reaches one list height; for example, with a list 1000px tall it appears
        // after 1000px of downward scrolling. Each scroll also closes any open swipe rows.
        rv_cart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int y;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
                if (cartAdapter != null) {
                    cartAdapter.closeSwipeItems();
                }
                if (y >= rv_cart.getHeight()) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });
    }

    private static void onTipSwitchClick(View v) {
    }

    /**
     * Shows msg in a one-button tips dialog with a fixed content height of 70dp.
     */
    private void showTipSwitchDialog(String msg) {
        new TipsDialogBuilder(getActivity()).build().setMessage(msg).setContentHeight(DensityUtils.dp2px(getContext(), 70)).setPositiveButton(getString(2131624612), v -> onTipSwitchClick(v)).show();
    }

    /**
     * Edit-mode delete. Joins the checked skuIds with commas and asks for confirmation. Items in
     * the invalid group are left out because getCheckedItems reads getAllItems. With nothing
     * checked, a message shows instead.
     */
    private void onDeleteSelectedClick() {
        List<CartItem> checkedItems = getCheckedItems();
        if (checkedItems != null && checkedItems.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (CartItem item : checkedItems) {
                if (buffer.length() > 0) {
                    buffer.append(",");
                }
                buffer.append(item.skuId);
            }
            confirmDeleteSelected(buffer.toString());
        } else {
            showMessage(getString(2131624872));
        }
    }

    /**
     * Deletion happens only on the positive button; the negative button gets a null listener.
     */
    private void confirmDeleteSelected(final String skuId) {
        new TipsDialogBuilder(activity).build().setMessage(getString(2131624146)).setMessageTextSize(14).setNegativeButtonTextSize(16).setPositiveButtonTextSize(16).setContentHeight(DensityUtils.dp2px(activity, 77))
                .setNegativeButtonRed(getString(R.string.cancel), null, false).setNegativeButtonColor(getResources().getColor(2131034256))
                .setPositiveButtonColor(getResources().getColor(2131034442)).setPositiveButton(getString(2131624284), new TipsDialogBuilder.PositiveListener() {

            @Override
            public void onPositive(View v) {
                deleteCartItems(skuId);
            }
        }).show();
    }

    /**
     * Same flow as confirmDeleteSelected, with a different message and a taller 100dp content
     * area.
     */
    private void confirmDeleteInvalid(final String skuId) {
        new TipsDialogBuilder(activity).build().setMessage(getString(2131624145)).setMessageTextSize(14).setNegativeButtonTextSize(16).setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 100)).setNegativeButtonRed(getString(R.string.cancel), null, false).setNegativeButtonColor(getResources().getColor(2131034256))
                .setPositiveButtonColor(getResources().getColor(2131034442)).setPositiveButton(getString(R.string.confirm), new TipsDialogBuilder.PositiveListener() {

            @Override
            public void onPositive(View v) {
                deleteCartItems(skuId);
            }
        }).show();
    }

    /**
     * Clears the edit flag first, so the checkout it reruns does not defer again. The pending flag
     * is reset after checkout returns.
     */
    private void resumeCheckout() {
        quantityEditing = false;
        if (checkoutPending) {
            checkout();
            checkoutPending = false;
        }
    }

    //返回true表示已满足起送价
    private boolean isBelowStartingAmount() {
        return (MoneyUtils.add(amount, packingDeposit) >= orderStartAmount && orderStartAmount > 0) || (freshAmountSum >= freshStartAmount && freshStartAmount > 0);
    }

    /**
     * Gates are checked in order: a missing shop or status 0, then status 1, then nothing checked,
     * then a non-empty verifyStatus other than 2. Each one stops with its message. Only after all
     * of them pass are the valid checked skuIds joined and sent.
     */
    private void checkout() {
        if (shopInfo == null || shopInfo.status == 0) {
            showTipSwitchDialog(getString(2131624868));
            return;
        } else if (shopInfo.status == 1) {
            showTipSwitchDialog(getString(2131624827));
            return;
        }

        List<CartItem> checkedItems = getCheckedItems();
        if (checkedItems == null || checkedItems.size() == 0) {
            showMessage(getString(2131624871));
            return;
        }

        if (!TextUtils.isEmpty(shopInfo.verifyStatus) && Integer.valueOf(shopInfo.verifyStatus) != 2) {
            showTipSwitchDialog(getString(2131624865));
            return;
        }


        StringBuffer buffer = new StringBuffer();

        // Invalid checked items are skipped and only valid skuIds are appended.
        for (CartItem item : checkedItems) {
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            //只提交有效商品
            if (item.isValid()) {
                buffer.append(item.skuId);
            }
        }

        if (TextUtils.isEmpty(buffer.toString())) {
            showMessage(getString(2131624871));
            return;
        }

        toCheckout(buffer.toString());
    }

    /**
     * Shows loading, then either defers the checkout or calls checkOutOrder. On success
     * SubmitOrderActivity opens with the same skuIds and the packing deposit. Error code 902 shows
     * its message in a dialog instead of a toast.
     */
    public void toCheckout(String skuIds) {
        tipLayout.showLoading();
        // While deferred, the loading tip stays up. The next cart answer or failed quantity update
        // calls resumeCheckout, which reruns checkout from its first gate.
        if (quantityEditing) {
            checkoutPending = true;
            return;
        }

        OrderApiRepository.Companion.getInstance().checkOutOrder(skuIds, null, false, true,
                CartFragment.this, new ResultCallback<CheckOutOrder>() {
                    @Override
                    public void success(CheckOutOrder checkOutOrder) {
                        tipLayout.showContent();
                        SubmitOrderActivity.start(activity, skuIds, null, packingDeposit);
                    }

                    @Override
                    public void fail(Integer code, String message) {
                        tipLayout.showContent();
                        if (code != null && code == 902) {
                            showTipSwitchDialog(message);
                        } else {
                            activity.showToast(message);
                        }
                    }
                });
    }

    @OnClick({R.id.cb_check_caculate, R.id.btn_to_order, R.id.iv_back, R.id.tv_right, R.id.iv_to_top, R.id.rl_get_coupon, R.id.ll_shop_address, R.id.ll_shop_address_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_order:
                // The edit flag decides the action: delete in edit mode, checkout otherwise.
                if ((Boolean) tvRight.getTag()) {
                    //点击删除按钮
                    onDeleteSelectedClick();
                } else {
                    //点击结算按钮
                    checkout();
                }
                break;

            // The CheckBox toggles itself before its click listener runs, so isChecked here is
            // already the new state. The logic mirrors onSelectAllChanged, and it also updates the
            // deliver-date selection at once.
            case R.id.cb_check_caculate:
                List<CartItem> allItems = getAllItems();
                if (cbCheckCaculate.isChecked()) {
                    if (allItems.size() > 0) {
                        for (CartItem item : allItems) {
                            if (item.isValid()) {
                                item.isChecked = true;
                                if (!selectedItems.contains(item)) {
                                    selectedItems.add(item);
                                }
                            }
                        }
                    }
                    cbCheckCaculate.setCompoundDrawables(checkedIcon, null, null, null);
                    updateDeliverDateSelection(true);
                } else {
                    selectedItems.clear();
                    cbCheckCaculate.setCompoundDrawables(uncheckedIcon, null, null, null);
                    updateDeliverDateSelection(false);
                    if (allItems.size() > 0) {
                        for (CartItem item : allItems) {
                            item.isChecked = false;
                        }
                    }
                }

                if (cartAdapter != null) {
                    cartAdapter.notifyDataSetChanged();
                }

                // Repricing reload only outside edit mode.
                if (!((Boolean) tvRight.getTag())) {
                    loadCart(false);
                }

                updateCheckoutAlpha();

                break;

            case R.id.iv_back:
                if (activity.getClass() == MainActivity.class) {
                    MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                } else {
                    finish();
                }
                break;

            // Toggles edit mode. Entering it hides the price bar and relabels the buttons; leaving
            // it restores them. The tag then flips, updateCheckoutButton relabels the bottom
            // button from the new flag, and the adapter receives the new mode.
            case R.id.tv_right:
                boolean isEdit = (Boolean) tvRight.getTag();
                if (!isEdit) {//点击编辑
                    tvRight.setText(getString(2131624386));
                    tvRight.setTextColor(activity.getResources().getColor(2131034442));
                    btn_to_order.setText(getString(2131624284));

                    ll_caculate.setVisibility(View.INVISIBLE);

                } else {//点击完成，展示价格栏
                    tvRight.setText(getString(2131624326));
                    tvRight.setTextColor(activity.getResources().getColor(R.color.black_333333));

                    ll_caculate.setVisibility(View.VISIBLE);
                }
                tvRight.setTag(!isEdit);
                updateCheckoutButton();

                if (cartAdapter != null) {
                    cartAdapter.setEditMode(!isEdit);
                    cartAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.iv_to_top:
                rv_cart.smoothScrollToPosition(0);
                break;

            // The dialog is created once with the shared coupons list. A click while it is added
            // dismisses it.
            case R.id.rl_get_coupon://(点击优惠券)
                if (couponDialog == null) {
                    couponDialog = GetDiscountCouponDialog.Companion.newInstance(coupons);
                    couponDialog.bindListener(this);
                }
                if (couponDialog.isAdded()) {
                    couponDialog.dismiss();
                } else {
                    couponDialog.show(getFragmentManager(), "");
                }
                break;

            // When not logged in, this opens store management. Otherwise status 0 goes to
            // pre-login, status 1 to store creation, and any other status to store management for
            // the current receiver id. Without shopInfo, a message shows.
            case R.id.ll_shop_address:
            case R.id.ll_shop_address_center:
                //未登录
                if (!MyApplication.isLoggedIn()) {
                    startActivity(null, StoreManagementActivity.class);
                } else {
                    if (shopInfo != null) {
                        if (shopInfo.status == 0) {
                            PreLoginActivity.startWithFragment(activity, CartFragment.class.getName());
                        } else if (shopInfo.status == 1) {
                            LocationCityActivity.start(activity, null, AppSettings.getUserName(), "create_store");
                        } else {
                            ReceiverDTO info = new ReceiverDTO();
                            info.id = shopInfo.receiver.id + "";
                            StoreManagementActivity.start(activity, true, info, 10, false, null);
                        }
                    } else {
                        showMessage(getString(2131624727));
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * 获取店铺信息、地址
     */
    private void getShopInfo() {
        // When logged out, the placeholder address is shown and shopInfo is cleared, so checkout
        // treats the shop as missing.
        if (!MyApplication.isLoggedIn()) {
            setAddress(getString(2131624726));
            shopInfo = null;
            return;
        }

        HomeRepository.Companion.getInstance().getShopInfo(this, new ResultCallback<HomeShopInfoResult>() {
            @Override
            public void success(HomeShopInfoResult result) {
                shopInfo = result;
                // Status 0 or 1 shows the placeholder. Other statuses join area, street and
                // address from the receiver.
                if (result.status == 0 || result.status == 1) {
                    setAddress(getString(2131624726));
                } else {
                    setAddress(result.receiver.areaName + result.receiver.streetName + result.receiver.address);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                // On failure an address already shown is kept, and the placeholder is written only
                // when the field is empty.
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    setAddress(getString(2131624726));
                }
                showMessage(msg);
            }
        });
    }

    /**
     * Writes to whichever address view matches the host activity, mirroring the bar choice in
     * afterViewCreated.
     */
    private void setAddress(String address) {
        if (activity.getClass() == MainActivity.class) {
            tv_address.setText(address);
        } else {
            tv_address_center.setText(address);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Dims the bottom button to 0.6 when no item is checked, which includes an empty or
     * uninitialised cart. The button stays clickable.
     */
    private void updateCheckoutAlpha() {
        if (isNoneChecked()) {
            btn_to_order.setAlpha(0.6f);
        } else {
            btn_to_order.setAlpha(1f);
        }
    }

    /**
     * Sets up the list: a VirtualLayoutManager, a private view pool that keeps up to 20 recycled
     * views of view type 2, and one CartAdapter per section with its own view-type number. Turning
     * off change animations stops notifyDataSetChanged from cross-fading rows.
     */
    private void initAdapter() {
        layoutManager = new VirtualLayoutManager(activity);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_cart.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_cart.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(2, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rv_cart.setAdapter(delegateAdapter);
        adsAdapter = new CartAdapter<AdsPicture>(activity, 0);
        startingAmountAdapter = new CartAdapter<StartingAmountModel>(activity, 1);
        deliverDateAdapter = new CartAdapter<>(activity, 10);
        deliverDateAdapter.setListener(this);
        cartAdapter = new CartAdapter<CartBean>(activity, 2);
        cartAdapter.setListener(this);
        titleAdapter = new CartAdapter<String>(activity, 6);
        productAdapter = new CartAdapter<Product>(activity, 7);
        footerAdapter = new CartAdapter<String>(activity, 8);
        emptyAdapter = new CartAdapter<String>(activity, 9);
    }

    /**
     * In edit mode it shows the delete label. Otherwise it shows the checkout label with the
     * summed quantity of checked items; for example, checked quantities of 2 and 3 give "(5)".
     */
    private void updateCheckoutButton() {
        boolean editing = (boolean) tvRight.getTag();
        btn_to_order.setText(editing ? getString(2131624284)
                : (getString(2131624212) + "(" + getCheckedQuantity() + ")"));
    }

    /**
     * 更新起送价模块
     */
    private void updateStartingAmount() {

        // The shortfall is hidden, as a single null item, when a threshold is met or the user has
        // already ordered today.
        if (isBelowStartingAmount() || orderCount != 0) {
            startingAmountAdapter.clear();
            startingAmountAdapter.addItem(null);
            startingAmountAdapter.notifyDataSetChanged();
        } else {
            // Otherwise the section holds a model with the remaining amounts to reach each
            // threshold.
            startingAmountAdapter.clear();
            StartingAmountModel startingAmountModel = new StartingAmountModel();
            // Example: orderStartAmount 100, amount 30, deposit 2 gives "68.00"; the fresh line
            // is freshStartAmount minus freshAmountSum in the same way.
            startingAmountModel.buyAgainOrderStartingAmount = StringUtils.formatTwoDecimals(MoneyUtils.add(orderStartAmount, -MoneyUtils.add(amount, packingDeposit)));
            startingAmountModel.buyAgainFreshStartingAmount = StringUtils.formatTwoDecimals(MoneyUtils.add(freshStartAmount, -freshAmountSum));
            startingAmountModel.freshStartingAmount = freshStartAmount;
            startingAmountAdapter.addItem(startingAmountModel);
            startingAmountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh starts the same loads as the first setup except the products, which come
     * through the cart chain. finishRefresh(1000) ends the spinner after a delay without waiting
     * for the requests.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAds();

                loadDayOrders(true, true);

                if (AppSettings.isAfterVerifyShowPrice()) {
                    loadCoupons();
                }

                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * False for an empty or uninitialised cart. The invalid group is left out by getAllItems, so
     * it never blocks all-checked; when every group is invalid, the empty item list yields true.
     */
    private boolean isAllChecked() {
        if (cartAdapter != null && cartAdapter.getItemCount() > 0) {
            List<CartItem> allItems = getAllItems();
            for (CartItem item : allItems) {
                if (!item.isChecked) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * True when the cart is empty or uninitialised, or when no non-invalid item is checked.
     */
    private boolean isNoneChecked() {
        if (cartAdapter != null && cartAdapter.getItemCount() > 0) {
            List<CartItem> allItems = getAllItems();
            for (CartItem item : allItems) {
                if (item.isChecked) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * One-shot: the flag is cleared before navigating, so the next show proceeds normally.
     */
    private boolean handleReturnToHome() {
        if (returnToHome) {
            returnToHome = false;
            MainActivity.startWithFragment(activity, HomeFragment.class.getName());
            return true;
        }

        return false;
    }

    /**
     * When logged out, it opens pre-login with this fragment as the target and tells the caller to
     * stop.
     */
    private boolean redirectIfNotLogin() {
        if (!MyApplication.isLoggedIn()) {
            PreLoginActivity.startWithFragment(activity, CartFragment.class.getName());
            return true;
        }

        return false;
    }

    /**
     * Keeps only the first picture. An empty answer or a failure leaves the previous ad. The
     * section list is not rebuilt here, so a new ad appears at the next refreshAdapters.
     */
    private void loadAds() {
        CommonRepository.Companion.getInstance().loadAdsPictures(2007131507L, this, new ResultCallback<List<AdsPicture>>() {
            @Override
            public void success(List<AdsPicture> result) {
                if (result != null && result.size() > 0) {
                    adsAdapter.clear();
                    adsAdapter.addItem(result.get(0));
                }
            }

            @Override
            public void fail(Integer code, String msg) {
            }
        });
    }

    /**
     * Flattens the items of every group except the invalid one, in display order. Returns an empty
     * list when the adapter is null.
     */
    @NonNull
    private List<CartItem> getAllItems() {
        List<CartItem> retVal = new ArrayList<>();
        if (cartAdapter != null) {
            List<CartBean> cartBeans = cartAdapter.getItems();
            for (CartBean cartBean : cartBeans) {
                if (!"invalid".equals(cartBean.type)) {
                    retVal.addAll(cartBean.cartItems);
                }
            }
        }
        return retVal;
    }

    /**
     * Returns null, not an empty list, when the cart is empty or uninitialised, which is why
     * callers check for null.
     */
    private List<CartItem> getCheckedItems() {
        List<CartItem> retVal = null;
        if (cartAdapter != null && cartAdapter.getItemCount() > 0) {
            List<CartItem> allItems = getAllItems();
            retVal = new ArrayList<>();
            for (CartItem item : allItems) {
                if (item.isChecked) {
                    retVal.add(item);
                }
            }
        }
        return retVal;
    }

    /**
     * Sums quantities, not item counts, over the checked non-invalid items.
     */
    private int getCheckedQuantity() {
        int retVal = 0;
        if (cartAdapter != null && cartAdapter.getItemCount() > 0) {
            List<CartItem> allItems = getAllItems();
            for (CartItem item : allItems) {
                if (item.isChecked) {
                    retVal += item.quantity;
                }
            }
        }
        return retVal;
    }

    /**
     * Comma-joins the skuIds in selectedItems, for example "a,b". Returns an empty string when
     * nothing is selected.
     */
    private String getSelectedSkuIds() {
        String retVal = "";
        if (selectedItems != null && selectedItems.size() > 0) {
            StringBuffer skuIds = new StringBuffer();
            for (CartItem item : selectedItems) {
                if (skuIds.length() > 0) {
                    skuIds.append(",");
                }
                skuIds.append(item.skuId);
            }
            retVal = skuIds.toString();
        }
        return retVal;
    }

    /**
     * Does nothing unless page is 1. The order is: ad, then starting amount, deliver date and
     * cart, or the empty placeholder when the cart has no groups, then title, products and footer
     * when products exist.
     */
    private void refreshAdapters() {
        if (page == 1) {
            adapters.clear();
            if (adsAdapter != null && adsAdapter.getItemCount() > 0) {
                adapters.add(adsAdapter);
            }

            if (cartAdapter != null && cartAdapter.getItemCount() > 0) {
                if (startingAmountAdapter != null && startingAmountAdapter.getItemCount() > 0) {
                    adapters.add(startingAmountAdapter);
                }
                if (deliverDateAdapter != null && deliverDateAdapter.getItemCount() > 0) {
                    adapters.add(deliverDateAdapter);
                }
                adapters.add(cartAdapter);
            } else {
                emptyAdapter.clear();
                emptyAdapter.addItem(getString(2131624709));
                adapters.add(emptyAdapter);
            }

            if (productAdapter != null && productAdapter.getItemCount() > 0) {
                titleAdapter.clear();
                titleAdapter.addItem(getString(2131624684));
                adapters.add(titleAdapter);
                adapters.add(productAdapter);

                footerAdapter.clear();
                footerAdapter.addItem(getString(2131624162));
                adapters.add(footerAdapter);
            }

            delegateAdapter.setAdapters(adapters);
        }
    }

    /**
     * Shows the first coupon's quotaName after the currency sign. When the name is longer than one
     * character and contains the currency unit, its last character is dropped; for example, "10X"
     * with unit X shows the sign followed by "10". The shared coupons list is then refilled in
     * place and handed to an existing dialog.
     */
    private void showCoupons(List<Coupon> coupons) {
        if (coupons != null && !coupons.isEmpty()) {
            rlGetCoupon.setVisibility(View.VISIBLE);
            if (coupons.get(0).quotaName != null && coupons.get(0).quotaName.length() > 1 &&
                    coupons.get(0).quotaName.contains(AppSettings.getCurrencyUnit())) {
                tvCouponMaxReduce.setText(AppSettings.getCurrencySign() + coupons.get(0).quotaName.substring(0, coupons.get(0).quotaName.length() - 1));
            } else {
                tvCouponMaxReduce.setText(AppSettings.getCurrencySign() + coupons.get(0).quotaName);
            }

            if (this.coupons != null && !this.coupons.isEmpty()) {
                this.coupons.clear();
            }

            this.coupons.addAll(coupons);
            if (couponDialog != null) {
                couponDialog.setCoupons(this.coupons);
            }
        } else {
            rlGetCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * With no extData or no preorder, the section is emptied, so refreshAdapters leaves it out.
     */
    private void updateDeliverDate(CartExtData extData) {
        if (extData == null || extData.preorder == null) {
            // 无预订单
            deliverDateAdapter.clear();
            deliverDateAdapter.notifyDataSetChanged();
        } else {
            deliverDateAdapter.clear();
            deliverDateAdapter.addItem(extData.preorder.getDeliverDate());
            deliverDateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped when the deliver-date section is absent or empty.
     */
    private void updateDeliverDateSelection(boolean selectAll) {
        if (deliverDateAdapter != null) {
            if (deliverDateAdapter.getItemCount() > 0) {
                deliverDateAdapter.setSelectAllChecked(selectAll);
            }
        }
    }

    /**
     * Configures the empty state's image, texts and button, which opens the home tab. It does not
     * switch tipLayout to the empty state itself.
     */
    private void showEmptyTip() {
        tipLayout.setEmptyImageResource(2131165420);
        tipLayout.setEmptyText(getString(2131624191));
        tipLayout.setEmptyOpText(getString(2131624474));
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
            }
        });
    }

    /**
     * Sends the given id to MemberRepository.removeAddress. On success it shows a toast and
     * refreshes the coupon dialog if one exists; on failure it shows the message as a toast.
     */
    public void addToFavorites(String address){
        MemberRepository.Companion.getInstance().removeAddress(address, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean result) {
                ToastUtils.showToast(activity, getResources().getString(2131624315));
                if (couponDialog != null) {
                    couponDialog.refresh();
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                ToastUtils.showToast(activity, msg);
            }
        });


    }
}
