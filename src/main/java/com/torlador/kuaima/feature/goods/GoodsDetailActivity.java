/*
 * Shows one goods item for sale. It reads the goods id and options from the launch bundle, fetches
 * the goods detail, and fills the banner, tags, SKU chips, prices, seckill countdown, coupons,
 * pack and bundled goods, shop card and two web views. The selected SKU is the state nearly every
 * method reads. Picking a chip rebuilds the chip list and calls refreshSkuDisplay, which queries
 * the cart again to choose between the add-to-cart button and the quantity stepper. Cart changes
 * go through the cart repository and post cart events on the default EventBus. Visit tracking
 * records a start on each successful load and an end in onDestroy, and both share the same visit
 * id and start time.
 */
package com.torlador.kuaima.feature.goods;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.flexbox.FlexboxLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.BannerView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.ImageActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.Coupon;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.ExtDataHistorySkuBuys;
import com.torlador.kuaima.bean.GoodsDetail;
import com.torlador.kuaima.bean.MemberRankPrice;
import com.torlador.kuaima.bean.PackSku;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.ProductPrams;
import com.torlador.kuaima.bean.ProductTag;
import com.torlador.kuaima.bean.QuotaInfo;
import com.torlador.kuaima.bean.SellingPeriod;
import com.torlador.kuaima.bean.Sku;
import com.torlador.kuaima.bean.UserItemVisit;
import com.torlador.kuaima.bean.WithGoodsBean;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.cart.CartActivity;
import com.torlador.kuaima.feature.maintab.mine.adapter.GetCartDiscountCouponAdapter;
import com.torlador.kuaima.feature.order.SubmitOrderActivity;
import com.torlador.kuaima.widget.HScrollView;
import com.torlador.kuaima.widget.QuantityView2;
import com.torlador.kuaima.widget.SplitCountDownTimer;

import org.greenrobot.eventbus.EventBus;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CartRepository;
import api.member.CommonRepository;
import api.member.GoodsRepository;
import api.member.MemberRepository;
import api.member.OrderApiRepository;

import app.core.AppSettings;
import app.core.CrmTracker;

import cache.CacheUtil;

import com.dravador.util.AntiShakeUtil;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import app.util2.StringUtils;
import app.util2.TextEllipsizer;
import app.util2.TimeUtils;
import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * ButterKnife binds the views below from activity_goods. Coupon claims from the coupon row come
 * back through onClaim, because this activity is the adapter's claim listener.
 */
public class GoodsDetailActivity extends BaseActivity implements GetCartDiscountCouponAdapter.ClaimListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.webview_detail)
    WebView webview_detail;
    @BindView(R.id.list_prams)
    RecyclerView list_prams;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.rlTopBar)
    RelativeLayout rlTopBar;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    @BindView(R.id.tv_caption)
    TextView tv_caption;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.fbl_promotion_tag)
    FlexboxLayout fbl_promotion_tag;
    @BindView(R.id.flPromotion)
    FlexboxLayout flPromotion;
    @BindView(R.id.fbl_skus)
    FlexboxLayout fbl_skus;
    @BindView(R.id.ll_promotions)
    RelativeLayout ll_promotions;
    @BindView(R.id.llTag)
    RelativeLayout llTag;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_log2_view_price)
    TextView tv_log2_view_price;
    @BindView(R.id.llPrice)
    RelativeLayout llPrice;
    @BindView(R.id.btn_soldout)
    Button btn_soldout;
    @BindView(R.id.activity_price)
    TextView tvActivityPrice;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_delivery_time2)
    TextView tv_delivery_time2;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.tvMarketPrice1)
    TextView tvMarketPrice1;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.quantityView)
    QuantityView2 quantityView;
    @BindView(R.id.tv_add2cart)
    TextView tv_add2cart;
    @BindView(R.id.tvSeckillPrice)
    TextView tvSeckillPrice;
    @BindView(R.id.tv_seckill_market_price)
    TextView tv_seckill_market_price;
    @BindView(R.id.tv_sec_stock)
    TextView tv_sec_stock;
    @BindView(R.id.tv_sale_time)
    TextView tv_sale_time;
    @BindView(R.id.tv_sale_time_bottom)
    TextView tv_sale_time_bottom;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ll_expand)
    LinearLayout ll_expand;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.ll_delivery_time)
    LinearLayout ll_delivery_time;
    @BindView(R.id.webViewServiceEnsure)
    WebView webViewServiceEnsure;
    @BindView(R.id.tvSecStatus)
    TextView tvSecStatus;
    @BindView(R.id.llCountDown)
    LinearLayout llCountDown;
    @BindView(R.id.ll_cart)
    LinearLayout ll_cart;
    @BindView(R.id.ll_stop_sale)
    LinearLayout ll_stop_sale;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.ll_sale_time)
    LinearLayout ll_sale_time;
    @BindView(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @BindView(R.id.tvCartCount)
    TextView tvCartCount;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ivShopLogo)
    ImageView ivShopLogo;
    @BindView(R.id.rlShopInfo)
    RelativeLayout rlShopInfo;
    @BindView(R.id.tvShopInfo)
    TextView tvShopInfo;
    @BindView(R.id.tv_limit_buy)
    TextView tv_limit_buy;
    @BindView(R.id.tv_sec_limit_buy)
    TextView tv_sec_limit_buy;
    @BindView(R.id.tv_cannot_use_credit)
    TextView tv_cannot_use_credit;
    @BindView(R.id.llActivityPrice)
    LinearLayout llActivityPrice;
    @BindView(R.id.llSeckill)
    LinearLayout llSeckill;
    @BindView(R.id.ll_range_price)
    RelativeLayout ll_range_price;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.hScrollView)
    HScrollView hScrollView;
    @BindView(R.id.ivMember)
    ImageView ivMember;
    @BindView(R.id.llAboutRec)
    LinearLayout llAboutRec;
    @BindView(R.id.llPackGoods)
    LinearLayout llPackGoods;
    @BindView(R.id.rvPackGoods)
    RecyclerView rvPackGoods;
    @BindView(R.id.llWithGoods)
    LinearLayout llWithGoods;
    @BindView(R.id.rvWithGoods)
    RecyclerView rvWithGoods;
    @BindView(R.id.tvWithGoodsExpand)
    TextView tvWithGoodsExpand;

    /**
     * Replaced by a new adapter each time setupCoupons gets a non-empty list. It stays null until
     * then, so subscribeArrivalNotice checks it before refreshing.
     */
    private GetCartDiscountCouponAdapter couponAdapter;
    private String logTag = "GoodsDetailActivity";
    /**
     * The one countdown timer, shared by the seckill price and seckill status paths; null means no
     * timer is running. Each creation is guarded by a null check, so a second start is skipped
     * while a timer exists. Finish listeners and onPause stop it and set it back to null.
     */
    SplitCountDownTimer countDownHelper;
    private String goodsId;
    private boolean isNewComing;
    private String searchKey;
    /**
     * Comes from the launch bundle and is read only by selectSku. Clicking a chip changes
     * selectedSku but leaves this id as it was.
     */
    private String selectedSkuId; //自定义属性 规格ID
    private SimpleListAdapter<Product> productAdapter;
    private SimpleListAdapter<MemberRankPrice> rankPriceAdapter;//区域价格Adapter
    private String exclMemberId;
    /**
     * Quantity that the add-to-cart button sends. updateMinQuantity sets it to the SKU's minimum
     * order quantity while the cart holds less than that minimum, and to 1 otherwise.
     */
    private int minNum = 1;
    /**
     * Must be non-null before any price, stock or cart method runs. bindGoodsDetail sets it
     * through selectSku before building the rest of the screen.
     */
    private Sku selectedSku;
    /**
     * Written only when refreshCartState is called with needRefreshSkuList true.
     */
    private List<CartItem> cartItems;
    private GoodsDetail goodsDetail;
    private boolean isFavorite;
    /**
     * Set by onPause only when a countdown was running. onResume then reloads the detail so the
     * countdown restarts from fresh server time.
     */
    private boolean needReload;
    /**
     * Stays true until the first SKU chip list marks the selected chip. While true, setupPackGoods
     * creates its adapter and setupSkuList runs refreshSkuDisplay once. bindGoodsDetail calls
     * setupSkuList before setupPackGoods, so the first setupPackGoods call, made inside
     * refreshSkuDisplay, still sees true and builds the adapter.
     */
    private boolean isFirstLoad = true;
    /**
     * Given to the pack goods adapter when it is created, then refilled in place with clear and
     * addAll rather than replaced.
     */
    private List<PackSku> packSkus = new ArrayList<>();
    /**
     * Stays null until loadQuota succeeds with a positive quota and stores the available quota.
     * Once set, it takes priority over the product quota and the stock in updateMaxQuantity.
     */
    private Integer quota = null;
    /**
     * Lets onResume tell a return from the background apart from the first resume. It is needed
     * because initData already tracks the first page visit.
     */
    private boolean isPaused;
    private String shareUrl;
    private String shareDate;
    private PackGoodsAdapter packGoodsAdapter;
    /**
     * Groups of bundled goods, one inner list per group. It is refilled in place from packSkuMap
     * by setupWithGoods.
     */
    private List<List<WithGoodsBean>> withGoodsList = new ArrayList<>();
    private WithGoodsAdapter withGoodsAdapter;
    /**
     * Cart lines for the first pack SKU of each bundled group. loadPackSkuCartItems replaces it
     * and hands it to the bundled goods adapter.
     */
    private List<CartItem> packCartItems = new ArrayList<>();
    /**
     * Flipped by the expand label under the bundled goods and pushed to the adapter with
     * setCompact. It is also passed to each new adapter, so a rebuild keeps the current mode.
     */
    private boolean isCompact = false;
    /**
     * Maps a SKU id to a quantity that refreshCartState takes from the cart reply. The stepper
     * handlers add it to the stepper count before choosing a tiered price, so earlier purchases
     * count toward the tier.
     */
    private Map<String, Integer> historySkuBuys;

    /**
     * Read from the bundle. A value above zero triggers a conversion report in handleBundle.
     */
    private int convertType;
    /**
     * Created on the first load with parameter rows; later loads call addAll on the same adapter.
     */
    ProductPramsAdapter paramsAdapter;

    /**
     * Runs only when the screen was opened with a search key. It is called on every stepper change
     * and every add-to-cart click, so one visit can report several times. Success is ignored and
     * failure is only logged.
     */
    void reportSearchClick() {
        if (TextUtils.isEmpty(searchKey)) return;
        CommonRepository.Companion.getInstance().updateUser(goodsId, true, searchKey, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean bean) {

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                LogUtil.d("TAG", message + "(" + code + ")");
            }
        });
    }

    /**
     * Builds the grid adapter for related products. Each cell shows one of three price forms: a
     * login prompt for guests when visitors may not see prices, a fixed placeholder when prices
     * are hidden, or the styled price.
     */
    private void initProductAdapter() {
        productAdapter = new SimpleListAdapter<Product>(this.activity, R.layout.item_grid) {
            @Override
            protected void convert(AdapterHelper helper, final Product product) {
                ImageView ivGrid = helper.getView(R.id.ivGrid);

                GlideUtil.loadPicture(product.getImageUrl(), ivGrid);

                helper.setText(R.id.tvName, product.name);
                TextView price = helper.getView(R.id.tvPrice);

                // A guest who may not see prices gets a tappable label that opens login for a
                // result, instead of a number.
                if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice()) {
                    price.setText(R.string.look_price);
                    price.setTextColor(GoodsDetailActivity.this.activity.getResources().getColor(R.color.blue_4581e2));
                    price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreLoginActivity.startForResult(GoodsDetailActivity.this.activity, true);
                        }
                    });
                } else {
                    if (AppSettings.isPriceHidden()) {
                        price.setText(R.string.pay_confirm);
                        price.setTextSize(12);
                        price.setTextColor(context.getResources().getColor(R.color.gray_999999));
                    } else {

                        // priceUnit1 is the sign plus the bare price, and its length marks where
                        // the unit suffix starts in priceUnit. For example, with a sign of $, a
                        // price of 12.50 and a price with unit of 12.50/box, priceUnit1 is $12.50
                        // (length 6). Characters 0 to 1 then get style 1, characters 1 to 6 get
                        // style 4 in red, and /box gets style 2 in gray. This relies on
                        // getPriceWithUnit starting with the same text as getPrice.
                        String priceUnit1 = AppSettings.getCurrencySign() + product.getPrice();
                        SpannableString priceUnit = new SpannableString(AppSettings.getCurrencySign() + product.getPriceWithUnit());
                        priceUnit.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this.activity, R.style.stylePriceText1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceUnit.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this.activity, R.style.stylePriceText4), 1, priceUnit1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceUnit.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this.activity, R.style.stylePriceText2), priceUnit1.length(), priceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //设置字体颜色
                        priceUnit.setSpan(new ForegroundColorSpan(GoodsDetailActivity.this.activity.getResources().getColor(R.color.red)), 0, priceUnit1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceUnit.setSpan(new ForegroundColorSpan(GoodsDetailActivity.this.activity.getResources().getColor(R.color.gray_999999)), priceUnit1.length(), priceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        price.setText(priceUnit);
                    }
                }


                // A tap on the cell opens that product's detail and carries over this screen's
                // new-comer flag.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startGoodsDetail(GoodsDetailActivity.this.activity, product.id, GoodsDetailActivity.this.isNewComing);
                    }
                });

            }
        };
    }

    /**
     * Each row shows one member rank's price for selectedSku, read when the row is bound. Rows
     * bound after a SKU change therefore show the new SKU's prices.
     */
    private void initRankPriceAdapter() {
        rankPriceAdapter = new SimpleListAdapter<MemberRankPrice>(this.activity, R.layout.item_price_hor) {
            @Override
            protected void convert(AdapterHelper helper, final MemberRankPrice price) {
                helper.setText(R.id.tvRegionPrice, price == null ? "" : price.getRegionPrice(selectedSku));
            }
        };
    }

    String visitId;
    long visitStartTime;
    String visitStartTimeStr;

    /**
     * With isEnter true, it makes a new visit id and start time and stores them in the fields.
     * With false, it reuses those fields and stamps the end time as now, so the end record pairs
     * with the latest start record. Product fields are filled only when a detail has loaded.
     */
    private UserItemVisit buildVisit(boolean isEnter) {
        UserItemVisit visit = new UserItemVisit();
        visit.columns = new UserItemVisit.ColumnsBean();
        visit.columns.visit_type = visit.columns.getVisit_type();
        if (goodsDetail != null && goodsDetail.product != null) {
            visit.columns.code = goodsDetail.product.getProductNo();
            visit.columns.product_name = goodsDetail.product.getName();
            visit.columns.product_id = goodsDetail.product.id;/*商品id*/
        }
        visit.columns.city_id = AppSettings.getCityId();
        visit.columns.city_name = AppSettings.getCityName();
        visit.columns.user_id = CrmTracker.getUserId();/*用户userId*/

        visit.columns.username = AppSettings.getUserName();
        visit.columns.mobile = AppSettings.getUserName();
        visit.columns.name = AppSettings.getUserNickname();
        // The enter branch runs on each successful load, including reloads after login or resume.
        // Each reload therefore starts a new visit id.
        if (isEnter) {
            visitId = UUID.randomUUID().toString();
            visitStartTimeStr = DateUtils2.formatNow("yyyy-MM-dd");
            visitStartTime = System.currentTimeMillis();
            visit.columns.visit_start_time_str = visitStartTimeStr;
            visit.columns.visit_start_time = visitStartTime;
            visit.columns.visit_end_time += visitStartTime + 1000;
        } else {
            visit.columns.visit_start_time = visitStartTime;
            visit.columns.visit_start_time_str = visitStartTimeStr;
            visit.columns.visit_end_time = System.currentTimeMillis();
        }
        visit.columns.id = visitId;

        return visit;
    }

    /**
     * Opens the screen with a preselected SKU plus the excluded member id and share date that are
     * sent on the detail request. It opens through BaseActivity.openActivity, so the caller must
     * be a BaseActivity.
     */
    public static void startWithSku(@NonNull BaseActivity activity, String goodsId, String selectedSkuId, String exclMemberId, String shareDate, boolean isNewComing) {

        LogUtil.d("GoodsDetailActivity", "打开商品详情");
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("selectedSkuId", selectedSkuId);
        bundle.putString("exclMemberId", exclMemberId);
        bundle.putString("shareDate", shareDate);
        bundle.putBoolean("isNewComing", isNewComing);
        activity.openActivity(bundle, GoodsDetailActivity.class);
    }

    /**
     * Works from any Activity by starting the screen directly and applying the slide transition
     * itself. No SKU, search key or conversion type is passed, so handleBundle reads null or zero
     * for those keys.
     */
    public static void startGoodsDetail(@NonNull android.app.Activity activity, String goodsId, boolean isNewComing) {
        LogUtil.d("GoodsDetailActivity", "打开商品详情");
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("isNewComing", isNewComing);
        activity.startActivity(new android.content.Intent(activity, GoodsDetailActivity.class).putExtras(bundle));
        activity.overridePendingTransition(com.dravador.R.anim.activity_in, com.dravador.R.anim.activity_out);
    }

    /**
     * Same as startGoodsDetail but also passes convertType. A value above zero makes handleBundle
     * send a conversion report.
     */
    public static void startWithConvertType(@NonNull android.app.Activity activity, String goodsId, boolean isNewComing, int convertType) {
        LogUtil.d("GoodsDetailActivity", "打开商品详情");
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("isNewComing", isNewComing);
        bundle.putInt("convertType", convertType);
        activity.startActivity(new android.content.Intent(activity, GoodsDetailActivity.class).putExtras(bundle));
        activity.overridePendingTransition(com.dravador.R.anim.activity_in, com.dravador.R.anim.activity_out);
    }

    /**
     * The search key passed here turns on reportSearchClick and the search tracking in
     * addFavorite.
     */
    public static void startWithSearchKey(@NonNull BaseActivity activity, String goodsId, boolean isNewComing, String searchKey) {
        LogUtil.d("GoodsDetailActivity", "打开商品详情");
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("isNewComing", isNewComing);
        bundle.putString("searchKey", searchKey);
        activity.openActivity(bundle, GoodsDetailActivity.class);
    }

    /**
     * The stepper callbacks pass the new count as num. Adding updates the price tier and sends the
     * new count to the cart. Subtracting to zero removes the SKU from the cart instead of sending
     * zero.
     */
    private void initQuantityView() {
        quantityView.setOnSubAddClickCallBack(new QuantityView2.OnQuantityChangeListener() {
            @Override
            public void onAdd(QuantityView2 view, int num) {
                reportSearchClick();
                // currPrice holds the count before the update and newNum the count after. Both are
                // raised by past purchases of this SKU, so the tier check compares totals. With 5
                // bought before and the stepper going from 2 to 3, the check compares 7 with 8.
                int currPrice = quantityView.getNum();
                quantityView.setNum("" + num);
                int newNum = quantityView.getNum();
                if (historySkuBuys != null && historySkuBuys.get(selectedSku.id) != null) {
                    currPrice += historySkuBuys.get(selectedSku.id);
                    newNum += historySkuBuys.get(selectedSku.id);
                }

                // The tier-change toast shows only in cumulative region price mode.
                if ("CUMULATION".equals(goodsDetail.product.regionPriceMode)) {
                    if (selectedSku.isRegionPriceAlter(currPrice, newNum)) {
                        ToastUtils.showToast(activity, getString(R.string.product_price_rule_alter_cumulation));
                    }
                }
                updatePriceText(newNum);
                // Only the stepper count, without past purchases, goes to the server.
                checkRegionPriceAlter(num);
            }

            @Override
            public void onSub(QuantityView2 view, int num) {
                reportSearchClick();
                // At zero, the stepper value is left as it was and resetToAddCart removes the cart
                // line and brings the add button back.
                if (num > 0) {
                    quantityView.setNum("" + num);
                }
                int totalNum = num;
                if (historySkuBuys != null && historySkuBuys.get(selectedSku.id) != null) {
                    totalNum = historySkuBuys.get(selectedSku.id) + num;
                }
                updatePriceText(totalNum);

                if (num > 0) {
                    checkRegionPriceAlter(num);
                } else {
                    resetToAddCart();
                }
            }
        });
    }

    /**
     * Swaps the normal price block for the seckill block and shows the seckill price, market price
     * and stock for the selected SKU. If there is a current selling period, its status picks the
     * label and the target time of the countdown. If there is none, setupSeckillStatus decides
     * from the other periods.
     */
    private void setupSeckillPrice(final GoodsDetail data) {
        SellingPeriod currSellingPeriod = data.product.currSellingPeriod;
        llPrice.setVisibility(View.GONE);
        llSeckill.setVisibility(View.VISIBLE);
        tvSeckillPrice.setVisibility(View.VISIBLE);
        tv_seckill_market_price.setVisibility(View.VISIBLE);
        tvSeckillPrice.setText(buildPriceSpannable(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(selectedSku.price)));
        tv_seckill_market_price.setText(AppSettings.getCurrencySign() + selectedSku.getMarketPrice());
        tv_sec_stock.setText(getString(R.string.stock) + selectedSku.availableStock);

        if (currSellingPeriod != null) {
            if (TextUtils.equals(currSellingPeriod.status, "NO_BEGUN")) {
                // 未开始
                tvSecStatus.setText(getString(R.string.not_start));
                tvSecStatus.setTextSize(14f);
            } else if (TextUtils.equals(currSellingPeriod.status, "SELLING")) {
                //销售中
                tvSecStatus.setText(getString(R.string.selling));
                tvSecStatus.setTextSize(12f);
            } else if (TextUtils.equals(currSellingPeriod.status, "END")) {
                //已结束
                tvSecStatus.setText(getString(R.string.ended));
                tvSecStatus.setTextSize(14f);
            }

            // A period that has not begun counts down to its begin time, and a selling period
            // counts down to its end time. Both are measured from the server's currTime, not the
            // device clock. An ended period keeps 0.
            long millis = 0;
            if (TextUtils.equals(currSellingPeriod.status, "NO_BEGUN")) {
                millis = TimeUtils.timeOfDayDifferenceWithMillis(currSellingPeriod.beginTime, data.currTime);
            } else if (TextUtils.equals(currSellingPeriod.status, "SELLING")) {
                millis = TimeUtils.timeOfDayDifferenceWithMillis(currSellingPeriod.endTime, data.currTime);
            }

            // When the timer finishes, it is cleared and setupSeckillStatus runs. That may start a
            // new countdown to the next period that has not begun, or show the ended state.
            if (countDownHelper == null) {
                countDownHelper = new SplitCountDownTimer(this, millis, 1000, "HH:mm:ss", tvHour, tvMinute, tvSecond);
                countDownHelper.setSpacing(10, 10, 10, 10).startTimer();
                countDownHelper.setFinishListener(
                        new SplitCountDownTimer.OnFinishListener() {
                            @Override
                            public void onTimerFinish() {
                                if (null != countDownHelper) {
                                    countDownHelper.stop();
                                    countDownHelper = null;
                                }
                                setupSeckillStatus(data);
                            }
                        });
            }
        } else {
            setupSeckillStatus(data);
        }
    }

    /**
     * For a sample product, it only hides the price block and leaves the collect button as it was.
     * Otherwise, the icon, selected state and label follow isFavorite.
     */
    private void refreshCollectState() {
        if (goodsDetail.product.isSample) {
            llPrice.setVisibility(View.GONE);
        } else if (isFavorite) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_collect_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setSelected(true);
            tvCollect.setText(getResources().getString(R.string.unfollow));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_collect_un_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setSelected(false);
            tvCollect.setText(getResources().getString(R.string.follow));
        }
    }

    /**
     * Sizes the banner to a 750 by 556 ratio before loading images. The same ordered list of image
     * sources is given to the full-screen viewer, so a tapped position opens the matching image.
     */
    private void setupBanner(final GoodsDetail data) {
        DensityUtils.resizeByRatio(this.activity, bannerView, 750, 556);
        final List<Product.ProductImages> productImages = data.product.productImages;
        if (productImages != null && !productImages.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            final ArrayList<String> imageSources = new ArrayList<>();
            for (Product.ProductImages images : productImages) {
                sb.append(images.source + ",");
                imageSources.add(images.source);
            }
            // The sources are joined with commas and split back into the array the banner takes.
            String[] bannerArr = sb.toString().split(",");
            bannerView.init(this, bannerArr, null, 3000, llPointLayout,
                    R.drawable.shape_circle_white, R.drawable.shape_circle_gray, ImageView.ScaleType.FIT_CENTER);
            bannerView.setOnItemClickListener(new BannerView.BannerListener() {
                @Override
                public void onItemClick(int position) {
                    ImageActivity.start(activity, position, imageSources);
                }

                @Override
                public void onItemSelected(int position) {

                }
            });
        } else {
            // With no product images, the banner shows a single bundled default drawable and has
            // no click handler.
            LogUtil.d(logTag, "无轮播图数据");
            bannerView.init(this, null, new int[]{R.drawable.icon_default}, 3000, llPointLayout,
                    R.drawable.shape_circle_white, R.drawable.shape_circle_gray, ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * The id requested at launch wins if it matches a SKU in the full SKU list. If it does not
     * match, or no id was given, the product's default SKU is used. It reads goodsDetail, so
     * bindGoodsDetail must assign that first.
     */
    private void selectSku(GoodsDetail data) {
        if (goodsDetail.product.skus != null && !goodsDetail.product.skus.isEmpty() && !TextUtils.isEmpty(selectedSkuId)) {
            for (int i = 0; i < goodsDetail.product.skus.size(); i++) {
                if (selectedSkuId.equals(goodsDetail.product.skus.get(i).id)) {
                    selectedSku = goodsDetail.product.skus.get(i);
                    return;
                }
            }
        }
        selectedSku = data.product.getDefaultSku();
    }

    /**
     * Turns off typing in the stepper so the count changes only through its add and subtract
     * buttons.
     */
    @NonNull
    private void resetQuantityLimit() {
        quantityView.editable = false;
    }

    /**
     * A product with selling periods shows the seckill block, and the activity price row is
     * hidden. Otherwise, the normal block shows either the time-limited pack price or the price
     * tier for the current stepper count, followed by stock.
     */
    private void setupPriceDisplay() {
        if (goodsDetail.product.hasSellings) {
            setupSeckillPrice(goodsDetail);
            llActivityPrice.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvMarketPrice1.setVisibility(View.VISIBLE);
            tv_stock.setVisibility(View.VISIBLE);
            // 限时打包价
            if (isNewComing && selectedSku.newPrice > 0) {
                tvPrice.setText(getString(R.string.time_limited_p_k) + AppSettings.getCurrencySign() + buildPriceSpannable(StringUtils.formatTwoDecimals(selectedSku.newPrice)));
            } else {
                updatePriceText(quantityView.getNum());
            }
            tv_stock.setText(getString(R.string.stock) + selectedSku.availableStock);
        }
    }

    /**
     * A new horizontal list and a new adapter are built on each non-empty result, and every coupon
     * starts as unclaimed. A null or empty result hides the row.
     */
    private void setupCoupons(List<Coupon> result) {
        if (result != null && !result.isEmpty()) {
            rvCoupon.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvCoupon.setLayoutManager(manager);

            couponAdapter = new GetCartDiscountCouponAdapter(GoodsDetailActivity.this, result, "GOODS_DETAILS_COUPON");
            couponAdapter.setClaimListener(this);
            rvCoupon.setAdapter(couponAdapter);
            couponAdapter.markAllUnclaimed();
            couponAdapter.notifyDataSetChanged();
        } else {
            rvCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新起订数
     */
    private void updateMinQuantity(int num) {
        if (selectedSku != null && tv_add2cart != null) {
            // num is the quantity already in the cart. With a minimum of 5 and 2 in the cart, the
            // stepper minimum becomes 3 and the button sends 5. With 6 in the cart, the button
            // sends 1 and the stepper minimum stays as refreshCartState set it.
            if (selectedSku.minQuantity != null && selectedSku.minQuantity > 1) {
                tv_add2cart.setText(getString(R.string.add_cart_start_num) + selectedSku.minQuantity + ")");
                if (num < selectedSku.minQuantity) {
                    quantityView.setMinNum(selectedSku.minQuantity - num);
                    minNum = selectedSku.minQuantity;
                } else {
                    minNum = 1;
                }
            } else {
                // With no minimum, or a minimum of 1 or less, the stepper minimum and the send
                // quantity both drop to 1 and the button shows the plain add label.
                minNum = 1;
                quantityView.setMinNum(minNum);
                tv_add2cart.setText(getString(R.string.add_cart));
            }
        }
    }

    /**
     * The adapter is built only while isFirstLoad is true. Later calls refill the shared list so
     * the same adapter shows the selected SKU's pack items. The section is hidden when the SKU has
     * none.
     */
    private void setupPackGoods() {
        if (isFirstLoad) {
            LinearLayoutManager packLayoutManager = new LinearLayoutManager(this.activity);
            packLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvPackGoods.setLayoutManager(packLayoutManager);
            packGoodsAdapter = new PackGoodsAdapter(this.activity, packSkus, isNewComing);
            rvPackGoods.setAdapter(packGoodsAdapter);
        }

        if (selectedSku != null && selectedSku.packSkus != null && !selectedSku.packSkus.isEmpty()) {
            llPackGoods.setVisibility(View.VISIBLE);
            packSkus.clear();
            packSkus.addAll(selectedSku.packSkus);
            packGoodsAdapter.notifyDataSetChanged();
        } else {
            llPackGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the activity price only if the user may see prices (logged in, or visitors allowed),
     * prices are not hidden, and the SKU is in stock or sold-out prices are shown. The price is
     * looked up by SKU id, and a missing entry hides the row. A null or empty price list returns
     * before any change, so the row keeps its previous state.
     */
    private void updatePromotionPrice(String skuId, ExtDataHistorySkuBuys extData) {
        if (extData == null) return;
        if (extData.promotionPriceList == null || extData.promotionPriceList.isEmpty()) return;

        if ((MyApplication.isLoggedIn() || AppSettings.isVisitorShowPrice()) && !AppSettings.isPriceHidden() && (selectedSku.availableStock > 0 || AppSettings.isShowPriceOfSellOut())) {
            if (extData.promotionPriceList.get(skuId) != null) {
                llActivityPrice.setVisibility(View.VISIBLE);
                tvActivityPrice.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(extData.promotionPriceList.get(skuId)) + getString(R.string.activity_price_tip));
            } else {
                llActivityPrice.setVisibility(View.GONE);
            }
        } else {
            llActivityPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新可购买数量上限
     */
    private void updateMaxQuantity() {
        // Priority order for the stepper maximum: 0 when out of stock, then the available quota
        // from the server, then a positive product quota, then the stock. For example, stock 50,
        // no server quota and a product quota of 10 give a maximum of 10.
        int stock = selectedSku.availableStock;
        if (stock == 0) {
            quantityView.setMaxNum(0);
            return;
        }

        if (quota != null) {
            quantityView.setMaxNum(quota);
            return;
        }

        if (goodsDetail != null && goodsDetail.product != null && goodsDetail.product.quota > 0) {
            quantityView.setMaxNum(goodsDetail.product.quota);
            return;
        }

        quantityView.setMaxNum(stock);
    }

    /**
     * The rank price adapter is refilled and the horizontal strip is bound only when there is at
     * least one row.
     */
    private void setupRankPrices(List<MemberRankPrice> regionPrices) {
        rankPriceAdapter.clear();
        rankPriceAdapter.addAll(regionPrices);
        if (rankPriceAdapter.getCount() == 0) {
            ll_range_price.setVisibility(View.GONE);
        } else {
            ll_range_price.setVisibility(View.VISIBLE);
            hScrollView.setData(rankPriceAdapter);
        }
    }

    private void setupShopInfo() {
        // The shop card appears only when the product has a store whose id is not "1".
        if (goodsDetail.product.store != null && !goodsDetail.product.store.id.equals("1")) {
            rlShopInfo.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(goodsDetail.product.store.logo, ivShopLogo);
            tvShopName.setText(goodsDetail.product.store.name);
            tvShopInfo.setText(goodsDetail.product.store.introduction);
        } else {
            rlShopInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new layout manager and a new adapter over the shared withGoodsList and
     * resets the expand label's click handler. The cart callback always adds one unit of the pack
     * SKU and ignores qtyToAdd.
     */
    private void setupWithGoods() {
        LinearLayoutManager withLayoutManager = new LinearLayoutManager(this.activity);
        withLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWithGoods.setLayoutManager(withLayoutManager);
        withGoodsAdapter = new WithGoodsAdapter(this.activity, withGoodsList, isNewComing, isCompact);
        rvWithGoods.setAdapter(withGoodsAdapter);

        withGoodsAdapter.setAddCartListener(new WithGoodsAdapter.AddCartListener() {
            @Override
            public void onAddToCart(String packSkuId, int qtyToAdd) {
                addPackSkuToCart(packSkuId);
            }
        });

        if (goodsDetail != null && goodsDetail.packSkuMap != null && !goodsDetail.packSkuMap.isEmpty()) {
            // Cart counts for the bundled groups are fetched only for logged-in users, since
            // guests have no cart.
            if (MyApplication.isLoggedIn()) {
                loadPackSkuCartItems(goodsDetail.packSkuMap);
            }
            // The expand label appears only when there is more than one bundled group to fold.
            if (goodsDetail.packSkuMap.size() > 1) {
                tvWithGoodsExpand.setVisibility(View.VISIBLE);
            } else {
                tvWithGoodsExpand.setVisibility(View.GONE);
            }
            llWithGoods.setVisibility(View.VISIBLE);
            withGoodsList.clear();
            withGoodsList.addAll(goodsDetail.packSkuMap);
            withGoodsAdapter.notifyDataSetChanged();
        } else {
            llWithGoods.setVisibility(View.GONE);
        }

        tvWithGoodsExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and arrow are set from the state before the flip. isCompact is then
                // flipped and passed to the adapter, which handles the actual folding.
                if (isCompact) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_black_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvWithGoodsExpand.setCompoundDrawables(null, null, drawable, null);
                    tvWithGoodsExpand.setText(getString(R.string.text_expand));
                    tvWithGoodsExpand.setTextColor(getResources().getColor(R.color.red_ff4141));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_black_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvWithGoodsExpand.setCompoundDrawables(null, null, drawable, null);
                    tvWithGoodsExpand.setText(R.string.text_un_expand);
                    tvWithGoodsExpand.setTextColor(getResources().getColor(R.color.gray_999999));

                }
                isCompact = !isCompact;
                withGoodsAdapter.setCompact(isCompact);
            }
        });
    }

    /**
     * Used when there is no current selling period. It picks an unstarted period that is visible,
     * counts down to its begin time and shows the not-started label. When that countdown ends, a
     * second countdown of the period's length (end minus begin) starts under the selling label. No
     * finish listener is set on the second timer.
     */
    private void setupSeckillCountDown(final GoodsDetail data) {

        if (null != data.sellingPeriods && data.sellingPeriods.size() > 0) {
            final SellingPeriod period = findActiveSellingPeriod(data);
            if (null == period || tvSecStatus == null) return;
            tvSecStatus.setText(getString(R.string.not_start));
            tvSecStatus.setTextSize(14f);
            long millis = TimeUtils.timeOfDayDifferenceWithMillis(period.beginTime, data.currTime);
            if (countDownHelper == null) {
                countDownHelper = new SplitCountDownTimer(this, millis, 1000, "HH:mm:ss", tvHour, tvMinute, tvSecond);
                countDownHelper.setSpacing(10, 10, 10, 10).startTimer();
                countDownHelper.setFinishListener(
                        new SplitCountDownTimer.OnFinishListener() {
                            private void startSellingCountDown(SellingPeriod period) {
                                if (null == period) return;
                                if (tvSecStatus == null) return;
                                tvSecStatus.setText(getString(R.string.selling));
                                tvSecStatus.setTextSize(12f);
                                // The length is measured from begin to end rather than from the
                                // server's current time, because this code runs at the moment the
                                // period begins.
                                long millis = TimeUtils.timeOfDayDifference(period.endTime, period.beginTime);
                                if (countDownHelper == null) {
                                    countDownHelper = new SplitCountDownTimer(activity, millis, 1000, "HH:mm:ss", tvHour, tvMinute, tvSecond);
                                    countDownHelper.setSpacing(10, 10, 10, 10).startTimer();
                                }
                            }

                            @Override
                            public void onTimerFinish() {
                                if (null != countDownHelper) {
                                    countDownHelper.stop();
                                    countDownHelper = null;
                                }
                                startSellingCountDown(period);
                            }
                        });
            }
        }
    }

    /**
     * True if any period has not begun and is marked to be shown. A null or empty period list
     * gives false.
     */
    private boolean hasUnstartedPeriod(GoodsDetail data) {
        if (data.sellingPeriods != null && data.sellingPeriods.size() > 0) {
            for (SellingPeriod period : data.sellingPeriods) {
                if (period.status.equals("NO_BEGUN") && period.isShow) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With an unstarted visible period, it sets up the countdown to it. Otherwise it shows the
     * ended label, hides the countdown and grays the add button.
     */
    private void setupSeckillStatus(final GoodsDetail data) {
        if (hasUnstartedPeriod(data)) {
            setupSeckillCountDown(data);
        } else {
            tvSecStatus.setText(getString(R.string.Ended));
            tvSecStatus.setTextSize(14f);
            llCountDown.setVisibility(View.GONE);
            tv_add2cart.setBackgroundColor(getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * Runs after the selected SKU changes, in this order: button and price state, an async cart
     * query that later sets the stepper and promotion price, the stepper maximum, the stock text,
     * rank prices and pack goods.
     */
    private void refreshSkuDisplay() {
        updateButtonState();
        refreshCartState(selectedSku.id, false);
        updateMaxQuantity();
        if (selectedSku.availableStock > 0) {

            // When stock display is on, the number is always shown. When it is off, an in-stock
            // SKU shows a generic enough-stock label unless the SKU reports itself sold out.
            if (AppSettings.isShowStock()) {
                tv_stock.setText(getString(R.string.stock) + selectedSku.availableStock);
            } else {
                if (selectedSku.isSoldOut()) {//售罄
                    tv_stock.setText(getString(R.string.stock) + selectedSku.availableStock);
                } else {
                    tv_stock.setText(R.string.stock_enough);
                }
            }

        } else {
            tv_stock.setText(getString(R.string.stock) + selectedSku.availableStock);
        }
        if (selectedSku.isShowSkuRegionPrices) {
            setupRankPrices(selectedSku.skuRegionPrices);
        } else {
            ll_range_price.setVisibility(View.GONE);
        }
        setupPackGoods();
    }

    /**
     * qty picks the price tier from the SKU. Any unit after "/" is dropped, and the first
     * character, the currency sign, gets its own style. For example, $8.00/kg becomes $8.00, with
     * $ in style 4 and 8.00 in style 5. When purchase is blocked, both price rows are hidden and
     * nothing is written.
     */
    private void updatePriceText(int qty) {
        if (ProductDisplayUtils.isPurchaseBlocked()) {
            llPrice.setVisibility(View.GONE);
            llActivityPrice.setVisibility(View.GONE);
            return;
        }
        String currencySign = AppSettings.getCurrencySign();
        String priceWithUnit = currencySign + selectedSku.getPrice(qty, isNewComing);
        String[] split = priceWithUnit.split("/");
        SpannableString priceUnit = new SpannableString(split[0]);
        priceUnit.setSpan(new TextAppearanceSpan(this, R.style.stylePriceText4), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceUnit.setSpan(new TextAppearanceSpan(this, R.style.stylePriceText5), 1, priceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(priceUnit);
        String marketPrice = currencySign + selectedSku.getMarketPrice();
        tvMarketPrice1.setText(marketPrice);
    }

    /**
     * On success, the add button is swapped for the stepper showing the added count. CART_ADD is
     * posted with the SKU id and the cart badge is refreshed. When the reply flags a partial
     * failure, only its prompt is shown and the button stays.
     */
    private void addToCart(String skuId, final int count) {
        CartRepository.Companion.getInstance().fetchCart(skuId, String.valueOf(count), this.isNewComing, false, this, new ResultCallback<CartDto>() {
            @Override
            public void success(CartDto bean) {

                if (bean.isSomeFailure) {
                    ToastUtils.showToast(GoodsDetailActivity.this.activity, bean.prompt);
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this.activity, getString(R.string.add_success));
                    ll_cart.setVisibility(View.GONE);
                    quantityView.setVisibility(View.VISIBLE);
                    quantityView.setNum(String.valueOf(count));
                    bean.skuIds = skuId;
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.CART_ADD, bean.skuIds));
                    refreshCartCount();
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                if (GoodsDetailActivity.this.activity != null) {
                    GoodsDetailActivity.this.activity.showToast(message);
                }
            }
        });
    }

    /**
     * Always adds one unit. On success, it reloads the cart counts of every bundled group so the
     * bundled list shows the new quantities.
     */
    private void addPackSkuToCart(final String skuId) {
        CartRepository.Companion.getInstance().fetchCart(skuId, "1", this.isNewComing, false, this, new ResultCallback<CartDto>() {
            @Override
            public void success(CartDto bean) {

                if (bean.isSomeFailure) {
                    ToastUtils.showToast(GoodsDetailActivity.this.activity, bean.prompt);
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this.activity, getString(R.string.add_success));
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.CART_ADD, skuId));
                    refreshCartCount();
                    loadPackSkuCartItems(goodsDetail.packSkuMap);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                if (GoodsDetailActivity.this.activity != null) {
                    GoodsDetailActivity.this.activity.showToast(message);
                }
            }
        });
    }

    /**
     * Works as a cascade, and each early return leaves the later sections as they were. The order
     * is: guests without visible prices get a login prompt; nothing more happens until a detail is
     * loaded; hidden prices replace the buy controls; a disabled sale shows the stop-sale bar; an
     * in-stock, marketable SKU gets the buy controls and prices; anything else is sold out.
     */
    private void updateButtonState() {
        tv_log2_view_price.setVisibility(View.GONE);
        if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice()) {
            llPrice.setVisibility(View.GONE);
            llActivityPrice.setVisibility(View.GONE);
            tv_log2_view_price.setVisibility(View.VISIBLE);
            tv_log2_view_price.setText(R.string.look_price);
            tv_log2_view_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreLoginActivity.startForResult(activity, true);
                }
            });
            return;
        }

        if (goodsDetail == null) return;
        if (AppSettings.isPriceHidden()) {

            // With hidden prices, the seckill or normal price block is hidden depending on whether
            // the product has selling periods. The add-to-cart controls are replaced by a
            // disabled-looking button.
            if (goodsDetail.product.hasSellings) {
                tv_sec_stock.setVisibility(View.GONE);
                llSeckill.setVisibility(View.GONE);
            } else {
                llPrice.setVisibility(View.GONE);
                tv_stock.setVisibility(View.GONE);
            }

            tv_log2_view_price.setVisibility(View.VISIBLE);
            tv_log2_view_price.setText(R.string.pay_confirm);

            ll_add_cart.setVisibility(View.GONE);
            btn_soldout.setVisibility(View.VISIBLE);
            btn_soldout.setText(R.string.hide);
            llActivityPrice.setVisibility(View.GONE);
            return;
        }

        if (goodsDetail.product.isDisableSale) {
            // 已停售
            ll_add_cart.setVisibility(View.GONE);
            ll_stop_sale.setVisibility(View.VISIBLE);
            return;
        }


        // Both checks must pass: stock above zero and the product marked marketable. Otherwise the
        // sold-out branch runs, even when stock is positive.
        if (selectedSku.availableStock > 0 && goodsDetail.product.isMarketable) {

            if (goodsDetail.product.isPresell) {
                ll_delivery_time.setVisibility(View.VISIBLE);
                tv_delivery_time.setText(goodsDetail.product.getDeliveryTime());
                tv_delivery_time2.setText(goodsDetail.product.getDeliveryTime());
            }
            btn_soldout.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.VISIBLE);


            setupPriceDisplay();

            // For samples, a guest always sees the request label. A logged-in user sees it only
            // when a sample is available both overall and for today. Otherwise the button turns
            // gray and says sold out (nothing left overall) or sold out today, with the overall
            // check taking priority.
            if (goodsDetail.product.isSample) {
                //商品样品且当日可购买且未被购买过,标题【申请样品】
                if (goodsDetail.hasDaySample && goodsDetail.hasProductSample) {
                    tv_add2cart.setText(getString(R.string.request_sample));
                } else {
                    if (!MyApplication.isLoggedIn()) {
                        tv_add2cart.setText(getString(R.string.request_sample));
                    } else {

                        tv_add2cart.setBackgroundColor(getResources().getColor(R.color.gray_999999));
                        if (!goodsDetail.hasProductSample) {
                            tv_add2cart.setText(getString(R.string.sold_out));
                        } else if (!goodsDetail.hasDaySample) {
                            tv_add2cart.setText(getString(R.string.today_sold_out));
                        }
                    }
                }
            }
        } else {
            //已售罄
            ll_add_cart.setVisibility(View.GONE);
            btn_soldout.setVisibility(View.VISIBLE);
            btn_soldout.setText(R.string.sold_out2);
            // Sold-out prices are shown only if the setting allows it. Otherwise all price rows
            // are hidden and the label shows the sold-out text.
            if (!AppSettings.isShowPriceOfSellOut()) {
                llPrice.setVisibility(View.GONE);
                llSeckill.setVisibility(View.GONE);
                llActivityPrice.setVisibility(View.GONE);
                tv_log2_view_price.setVisibility(View.VISIBLE);
                tv_log2_view_price.setText(R.string.sold_out2);
            } else {
                setupPriceDisplay();
            }
        }
    }

    /**
     * 设置模板规格
     */
    private void setupSkuList(final GoodsDetail data) {
        // Rebuilds every chip from the product's shown SKUs on each call. A chip click sets
        // selectedSku, calls this method again with the same data to move the highlight, and
        // refreshes the SKU display. An empty list leaves the chip area as it was.
        List<Sku> skus = data.product.getShowSkus();
        if (skus == null || skus.isEmpty()) return;

        fbl_skus.setVisibility(View.VISIBLE);
        fbl_skus.removeAllViews();
        for (final Sku sku : skus) {

            // Inflated with no parent, so each chip uses the FlexboxLayout's default layout params
            // when added.
            View skuView = LayoutInflater.from(this).inflate(R.layout.item_spec, null);
            LinearLayout flItem = skuView.findViewById(R.id.flItem);
            TextView tvSpec = skuView.findViewById(R.id.tvSpec);
            TextView tvPrice = skuView.findViewById(R.id.tvSkuPrice);
            TextView tvUnit = skuView.findViewById(R.id.tv_unit);

            tvUnit.setTag(sku.id);

            if (sku.specificationValues != null && sku.specificationValues.size() > 0) {
                tvSpec.setText(sku.specificationValues.get(0).value);
            } else {
                tvSpec.setText("");
            }

            //隐藏商品价格属性
            String price = ProductDisplayUtils.isPurchaseBlocked() ? "**" : sku.getUnitPrice();
            tvPrice.setText(AppSettings.getCurrencySign() + price + data.product.getUnit());
            fbl_skus.addView(skuView);

            // The highlight compares ids, not objects, so a selectedSku taken from the full SKU
            // list still matches its chip.
            if (sku.id.equals(this.selectedSku.id)) {
                tvSpec.setTextColor(getResources().getColor(R.color.spec_selected));
                tvPrice.setTextColor(getResources().getColor(R.color.spec_selected));
                flItem.setBackground(getResources().getDrawable(R.drawable.bg_btn_blue_fill));
                if (isFirstLoad) {
                    refreshSkuDisplay();
                    isFirstLoad = false;
                }
            } else {
                tvSpec.setTextColor(getResources().getColor(R.color.gray_555555));
                tvPrice.setTextColor(getResources().getColor(R.color.gray_555555));
                flItem.setBackground(getResources().getDrawable(R.drawable.bg_btn_border_gray));
            }
            flItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //改变选中的数据
                    selectedSku = sku;
                    setupSkuList(data);
                    refreshSkuDisplay();
                }
            });
        }
    }

    /**
     * Queries the quota only when the detail's quota flag is null or true. A positive reply shows
     * the limit text in both price blocks and stores the available quota for updateMaxQuantity. A
     * failure falls back to the product's own quota and sets the stepper maximum to it directly.
     */
    private void loadQuota() {
        if (goodsDetail != null && goodsDetail.product != null) {
            if (goodsDetail.isProductQuota == null || goodsDetail.isProductQuota == true) {
                OrderApiRepository.Companion.getInstance().queryQuota(goodsDetail.product.id, this, new ResultCallback<QuotaInfo>() {
                    @Override
                    public void success(QuotaInfo quotaInfo) {

                        if (quotaInfo != null && quotaInfo.quota > 0) {
                            tv_sec_limit_buy.setVisibility(View.VISIBLE);
                            tv_limit_buy.setVisibility(View.VISIBLE);
                            tv_sec_limit_buy.setText(quotaInfo.getQuotaType(activity) + quotaInfo.quota);
                            tv_limit_buy.setText(quotaInfo.getQuotaType(activity) + quotaInfo.quota);

                            quota = quotaInfo.availableQuota;
                            updateMaxQuantity();
                        } else {
                            tv_sec_limit_buy.setVisibility(View.GONE);
                            tv_limit_buy.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String message) {
                        if (goodsDetail != null && goodsDetail.product != null && goodsDetail.product.quota > 0) {
                            tv_sec_limit_buy.setVisibility(View.VISIBLE);
                            tv_limit_buy.setVisibility(View.VISIBLE);
                            tv_sec_limit_buy.setText(getString(R.string.is_limit_buy) + goodsDetail.product.quota);
                            tv_limit_buy.setText(getString(R.string.is_limit_buy) + goodsDetail.product.quota);
                            quantityView.setMaxNum(goodsDetail.product.quota);
                        } else {
                            tv_sec_limit_buy.setVisibility(View.GONE);
                            tv_limit_buy.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }
    }

    /**
     * On success, it flips the local favorite flag and refreshes the button. On failure, the
     * message and code are shown and the flag is left as it was.
     */
    private void cancelFavorite(String goodsId) {

        GoodsRepository.Companion.getInstance().fetchEmptyBean(goodsId, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean bean) {
                showToast(getString(R.string.cancel_collect_success));
                isFavorite = false;
                refreshCollectState();

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                showToast(message + "(" + code + ")");
                LogUtil.d("CenterFragment", message + "(" + code + ")");
            }
        });
    }

    /**
     * When the screen came from a search, the favorite is reported to the tracker with that search
     * key before the request is sent.
     */
    private void addFavorite(String id) {
        if (!TextUtils.isEmpty(searchKey) && goodsDetail != null) {
            CrmTracker.trackSearch(activity, searchKey, 2, goodsDetail.product.id, goodsDetail.product.getProductNo());
        }
        GoodsRepository.Companion.getInstance().fetchEmptyBeanResult(id, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean bean) {
                showToast(getString(R.string.collect_success));
                isFavorite = true;
                refreshCollectState();
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                showToast(message + "(" + code + ")");
                LogUtil.d("CenterFragment", message + "(" + code + ")");
            }
        });
    }

    /**
     * Posts the item count to UPDATE_CART_RED_COUNT, then updates this screen's badge. A count of
     * zero makes the badge INVISIBLE rather than GONE, so its space stays in the layout. Failures
     * are ignored.
     */
    private void refreshCartCount() {
        CartRepository.Companion.getInstance().fetchVarietyCount(this, new ResultCallback<CartVarietyCount>() {
            @Override
            public void success(CartVarietyCount bean) {
                if (bean != null) {
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT, Integer.valueOf(bean.varietyCount)));
                    if (bean.varietyCount > 0) {
                        tvCartCount.setVisibility(View.VISIBLE);
                        tvCartCount.setText(String.valueOf(bean.varietyCount));
                    } else {
                        tvCartCount.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {

            }
        });
    }

    //获取可领优惠劵
    private void loadCoupons(String skuId) {
        // Callers pass the goods id as the skuId argument. Failures are only logged and leave the
        // coupon row as it was.
        CartRepository.Companion.getInstance().fetchCoupons(skuId, false, this, new ResultCallback<List<Coupon>>() {
            @Override
            public void success(List<Coupon> bean) {
                setupCoupons(bean);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                LogUtil.i("GoodsDetailActivity", message);
            }
        });
    }

    /**
     * Prefers an unstarted, visible period that sells today, then any unstarted, visible period,
     * and otherwise returns null. Every period's status, and the selling day in the first pass,
     * must be non-null.
     */
    private SellingPeriod findActiveSellingPeriod(GoodsDetail data) {
        for (SellingPeriod period : data.sellingPeriods) {
            if (period.status.equals("NO_BEGUN") && period.sellingDay.equals("TODAY") && period.isShow) {
                return period;
            }
        }
        for (SellingPeriod period : data.sellingPeriods) {
            if (period.status.equals("NO_BEGUN") && period.isShow) {
                return period;
            }
        }
        return null;
    }

    /**
     * The first character is 12dp. If the text has a "/", the number up to it is 20dp and the
     * slash and unit are 12dp. For example, $9.90/bag gives $ at 12, 9.90 at 20 and /bag at 12.
     * Without a slash, only the first character is sized.
     */
    private Spannable buildPriceSpannable(String unitPrice) {
        Spannable sp = new SpannableStringBuilder(unitPrice);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (unitPrice.indexOf("/") != -1) {
            sp.setSpan(new AbsoluteSizeSpan(20, true), 1, unitPrice.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(12, true), unitPrice.indexOf("/"), unitPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    private List<CartItem> cartItems1 = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack("");

        // The reload button checks the network first, so no request is sent while offline and the
        // error view stays up.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReload() {
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayout.showNetError();
                    showToast(getString(R.string.check_net));
                    return;
                }
                loadGoodsDetail(goodsId, exclMemberId, shareDate);
            }
        });

        // The adapters and the stepper listener must exist before the detail loads, because
        // bindGoodsDetail fills the related grid and the rank price strip.
        initProductAdapter();
        initRankPriceAdapter();
        resetQuantityLimit();
        initQuantityView();
        loadGoodsDetail(goodsId, exclMemberId, shareDate);

        if (MyApplication.isLoggedIn()) {
            refreshCartCount();
        }

        CrmTracker.trackPageVisit(activity, "6");

        // The initial button label depends only on login state. For logged-in users it is
        // overwritten later by updateMinQuantity once the cart state arrives.
        if (!MyApplication.isLoggedIn()) {
            ivAdd.setVisibility(View.GONE);
            tv_add2cart.setText(getString(R.string.in_cart));
        } else {
            ivAdd.setVisibility(View.VISIBLE);
            tv_add2cart.setText(R.string.add_cart);
        }

        // Coupons load at start only when the detail-page coupon prompt setting is on.
        if (AppSettings.isCouponPromptDetail()) {
            loadCoupons(goodsId);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The top bar turns opaque white once the scroll passes the banner's height, and
        // transparent when scrolled back over it.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > (bannerView.getHeight())) {
                    rlTopBar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    rlTopBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 设置商品详情 web显示
     */
    public void setupWebDetail(String data) {

        // Empty or null introduction HTML hides the web view, and no settings are touched.
        if (TextUtils.isEmpty(data)) {
            webview_detail.setVisibility(View.GONE);
            return;
        }
        webview_detail.setVisibility(View.VISIBLE);
        WebSettings settings = webview_detail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setSupportMultipleWindows(true);

        //设置自适应屏幕，两者合用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // 设置缩放自适应屏幕手机屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        webview_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images are blocked while a page loads and unblocked when it finishes,
                // which starts the image downloads after the page has loaded.
                if (webview_detail != null && webview_detail.getSettings() != null) {
                    webview_detail.getSettings().setBlockNetworkImage(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webview_detail != null && webview_detail.getSettings() != null) {
                    webview_detail.getSettings().setBlockNetworkImage(false);
                }
            }
        });
        // The encoding argument makes non-ASCII text decode as UTF-8.
        webview_detail.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    public void checkRegionPriceAlter(int qty) {
        // Sends the SKU id and the stepper quantity through the cart repository's addItem. The
        // reply may carry a region price change message or a partial failure prompt, and each is
        // shown as a toast.
        CartRepository.Companion.getInstance().addItem(this.selectedSku.id, qty, "", this, new DualResultCallback<CartDto, ExtData>() {

            @Override
            public void success(CartDto bean, ExtData extData) {
                if (extData != null && !TextUtils.isEmpty(extData.regionPriceAlter)) {
                    showToast(extData.regionPriceAlter);
                }
                if (bean != null && bean.isSomeFailure) {
                    ToastUtils.showToast(GoodsDetailActivity.this.activity, bean.prompt);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                GoodsDetailActivity.this.activity.showToast(message);
            }
        });
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        // After login, the detail is reloaded so prices and cart state reflect the user. Coupons
        // are fetched again only when the cart coupon prompt setting is on, which is a different
        // setting from the one checked in initData.
        switch (event.getEventCode()) {
            case EventBusConst.LOGIN_SUCCESS:
                loadGoodsDetail(goodsId, exclMemberId, shareDate);
                if (AppSettings.isCouponPromptCart()) {
                    loadCoupons(goodsId);
                }
                break;
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Keys missing from the bundle give null strings, false and 0. A convertType of 0
        // therefore sends no conversion report.
        goodsId = bundle.getString("goodsId");
        selectedSkuId = bundle.getString("selectedSkuId");
        isNewComing = bundle.getBoolean("isNewComing");
        searchKey = bundle.getString("searchKey");

        exclMemberId = bundle.getString("exclMemberId");
        shareDate = bundle.getString("shareDate");

        convertType = bundle.getInt("convertType");
        if (convertType > 0) {
            CrmTracker.trackConversion(activity, convertType, convertTypeToCode(convertType));
        }
    }

    /**
     * Fixed mapping from the launch conversion type to the code sent with it. Any type outside 1
     * to 4 returns -1.
     */
    private int convertTypeToCode(int type) {
        switch (type) {
            case 4:
                return 42;
            case 1:
                return 13;
            case 2:
                return 23;
            case 3:
                return 33;
        }
        return -1;
    }

    @OnClick(value = {R.id.tvCollect, R.id.ivCart, R.id.ll_cart, R.id.ll_expand, R.id.ll_buy, R.id.ivMember, R.id.ivMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCollect:
                // Guests are sent to login instead of toggling the favorite. Nothing happens until
                // a detail is loaded.
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                    break;
                }
                if (goodsDetail == null || goodsDetail.product == null) return;
                Product product = goodsDetail.product;
                if (isFavorite) {
                    cancelFavorite(product.id);
                } else {
                    addFavorite(product.id);
                }
                break;
            case R.id.ivMember:
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                } else if (!TextUtils.isEmpty(AppSettings.getMemberRankIntroduceUrl())) {
                    // The member rank page address is the web base plus the configured path. "/#/"
                    // is inserted between them unless the path already contains it, so base B with
                    // path p gives B/#/p.
                    if (AppSettings.getMemberRankIntroduceUrl().contains("/#/")) {
                        shareUrl = AppSettings.getWebUrl() + AppSettings.getMemberRankIntroduceUrl();
                    } else {
                        shareUrl = AppSettings.getWebUrl() + "/#/" + AppSettings.getMemberRankIntroduceUrl();
                    }
                    JumpWebViewActivity.start(activity, getString(R.string.member_level), shareUrl, false, -1);

                }
                break;
            case R.id.ivMore:
                // Opens the sheet with promotion labels, the selected SKU and highlight labels. It
                // expects a loaded detail.
                MoreTagsDialog.newInstance(goodsDetail.promotionLabels, selectedSku, goodsDetail.getHighLightLabels()).show(getSupportFragmentManager(), "moretags");
                break;

            case R.id.ivCart:
                openActivity(null, CartActivity.class);
                break;
            case R.id.ll_cart:
                // The anti-shake check drops repeated taps before anything is reported or sent.
                if (AntiShakeUtil.isInvalidClick(view)) {
                    return;
                }
                reportSearchClick();
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                    return;
                }

                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                    break;
                }

                // A cached flag, false by default, blocks adding to the cart with a toast.
                if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", false)) {
                    showToast(getString(R.string.hide_tobe_reviewed));
                    return;
                }

                if (goodsDetail == null || goodsDetail.product == null) return;
                Product product2 = goodsDetail.product;
                // A seckill product with no current selling period cannot be added.
                if (product2.hasSellings && product2.currSellingPeriod == null) {
                    showToast(getString(R.string.goods_no_sale));
                    return;
                }

                // Samples are checked for overall stock before today's stock. Only when both pass
                // is minNum sent to the cart.
                if (product2.isSample && !goodsDetail.hasProductSample) {  //商品样品是否有库存
                    showToast(getString(R.string.sold_out));
                } else if (product2.isSample && !goodsDetail.hasDaySample) {//商品样品是否今天有库存
                    showToast(getString(R.string.today_sold_out));
                } else {
                    addToCart(selectedSku.id, minNum);
                }
                break;
            case R.id.ll_expand:
                // Toggles the service guarantee web view, which loadServiceEnsure filled, and
                // switches the label and arrow to match.
                serviceEnsureExpanded = !serviceEnsureExpanded;
                if (serviceEnsureExpanded) {
                    webViewServiceEnsure.setVisibility(View.VISIBLE);
                    tv_expand.setText(getString(R.string.pull_up));
                    iv_arrow.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    webViewServiceEnsure.setVisibility(View.GONE);
                    tv_expand.setText(getString(R.string.expand));
                    iv_arrow.setImageResource(R.drawable.ic_arrow_down);
                }
                break;
            case R.id.ll_buy:
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                    break;
                }
                if (AntiShakeUtil.isInvalidClick(view)) {
                    return;
                }
                // Goes straight to order submission with the stepper count. The deposit passed is
                // the SKU's packing deposit times that count, so a deposit of 2 with 3 units
                // passes 6.
                SubmitOrderActivity.start(activity, selectedSku.id, String.valueOf(quantityView.getNum()), selectedSku.packingDeposit * quantityView.getNum());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each web view loads a blank page, is detached from its parent, stopped, has JavaScript
        // turned off and is destroyed. Setting the field to null makes the null checks in the page
        // callbacks skip late calls.
        if (webview_detail != null) {
            webview_detail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            // 从父容器中移除WebView
            ViewParent parent = webview_detail.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview_detail);
            }

            // 停止WebView的所有操作
            webview_detail.stopLoading();
            webview_detail.getSettings().setJavaScriptEnabled(false);
            webview_detail.clearHistory();
            webview_detail.removeAllViews();

            // 销毁WebView
            webview_detail.destroy();
            webview_detail = null;
        }

        if (webViewServiceEnsure != null) {
            webViewServiceEnsure.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            // 从父容器中移除WebView
            ViewParent parent = webViewServiceEnsure.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webViewServiceEnsure);
            }

            // 停止WebView的所有操作
            webViewServiceEnsure.stopLoading();
            webViewServiceEnsure.getSettings().setJavaScriptEnabled(false);
            webViewServiceEnsure.clearHistory();
            webViewServiceEnsure.removeAllViews();

            // 销毁WebView
            webViewServiceEnsure.destroy();
            webViewServiceEnsure = null;
        }

        super.onDestroy();
        // An end visit is sent only if a successful load recorded a start time, so it pairs with
        // the latest enter record.
        if (visitStartTime > 0) {
            UserItemVisit visit = buildVisit(false);
            CrmTracker.trackItemVisit(activity, visit);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;

        // Only a running countdown marks the page for reload, because the countdown cannot resume
        // from where it stopped and must be rebuilt from fresh server time.
        if (null != countDownHelper) {
            countDownHelper.stop();
            countDownHelper = null;
            needReload = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needReload) {
            loadGoodsDetail(goodsId, exclMemberId, shareDate);
            needReload = false;
        }

        // A page visit is tracked again only after a pause, because initData already tracked the
        // first one.
        if (isPaused) {
            isPaused = false;
            CrmTracker.trackPageVisit(activity, "6");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private boolean serviceEnsureExpanded;

    /**
     * Guests skip this entirely. With needRefreshSkuList true, it stores the cart lines and
     * rebuilds the chips. With false, it sets the tiered price including past purchases, shows
     * either the stepper with the cart quantity or the add button, updates the minimum order and
     * shows the promotion price.
     */
    public void refreshCartState(String skuId, boolean needRefreshSkuList) {
        if (!MyApplication.isLoggedIn()) {
            return;
        }

        CartRepository.Companion.getInstance().fetchCartItems(skuId, this, new DualResultCallback<List<CartItem>, ExtDataHistorySkuBuys>() {
            @Override
            public void success(List<CartItem> datas, ExtDataHistorySkuBuys extData) {
                if (needRefreshSkuList) {
                    cartItems = datas;
                    setupSkuList(goodsDetail);
                } else {
                    if (extData != null && extData.historySkuBuys != null && !extData.historySkuBuys.isEmpty()) {
                        historySkuBuys = extData.historySkuBuys;
                        // Past purchases of this SKU are added to the stepper count for the tier,
                        // so a stepper of 2 with 5 bought before prices at 7.
                        updatePriceText(quantityView.getNum() + historySkuBuys.get(skuId));
                    } else {
                        updatePriceText(quantityView.getNum());
                    }
                    int len = datas.size();
                    int qty = 0;
                    if (len > 0) {
                        // Only the first returned line's quantity is used, because the query asks
                        // for one SKU id.
                        qty = datas.get(0).quantity;
                        ll_cart.setVisibility(View.GONE);
                        quantityView.setVisibility(View.VISIBLE);
                        // The stepper minimum follows the SKU's minimum order quantity, or 1 if it
                        // has none. updateMinQuantity then adjusts it using the cart quantity.
                        if (selectedSku.minQuantity != null) {
                            quantityView.setMinNum(selectedSku.minQuantity);
                        } else {
                            quantityView.setMinNum(1);
                        }
                        quantityView.setNum(String.valueOf(qty));
                    } else {
                        ll_cart.setVisibility(View.VISIBLE);
                        quantityView.setVisibility(View.GONE);
                    }
                    updateMinQuantity(qty);
                    updatePromotionPrice(skuId, extData);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                GoodsDetailActivity.this.activity.showToast(message);
                // On failure, the minimum order is computed as if the cart held nothing, and the
                // price uses the stepper count alone.
                updateMinQuantity(0);
                if (selectedSku != null) {
                    updatePriceText(quantityView.getNum());
                }
            }
        });
    }

    public void resetToAddCart() {
        // Removes the selected SKU's cart line. Only on success does the stepper give way to the
        // add button and the badge refresh. On failure, the stepper stays as it was.
        CartRepository.Companion.getInstance().removeItem(selectedSku.id, this, new ResultCallback<List<CartDto>>() {
            @Override
            public void success(List<CartDto> bean) {
                quantityView.setVisibility(View.GONE);
                ll_cart.setVisibility(View.VISIBLE);
                refreshCartCount();
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                GoodsDetailActivity.this.activity.showToast(message);
            }
        });
    }

    /**
     * The grid section is hidden when there are no related products. Both the cell click from the
     * adapter and the grid's item click open the tapped product.
     */
    public void setupCollocations(List<Product> collocations) {
        productAdapter.clear();
        productAdapter.addAll(collocations);
        if (productAdapter.getCount() == 0) {
            llAboutRec.setVisibility(View.GONE);
        } else {
            llAboutRec.setVisibility(View.VISIBLE);
            gridView.setAdapter(productAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startGoodsDetail(GoodsDetailActivity.this.activity, ((Product) productAdapter.getData().get(position)).id, isNewComing);
                }
            });
        }
    }

    @Override
    public void onClaim(String productId) {
        subscribeArrivalNotice(productId);
    }

    /**
     * Shows a success toast and redraws the coupon list if one exists. Failures show the server
     * message.
     */
    public void subscribeArrivalNotice(String productId) {
        MemberRepository.Companion.getInstance().removeAddress(productId, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean bean) {
                ToastUtils.showToast(GoodsDetailActivity.this.activity, GoodsDetailActivity.this.getResources().getString(R.string.subscribe_arrival_notice_success));
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                ToastUtils.showToast(GoodsDetailActivity.this.activity, message);
            }
        });
    }

    public void loadGoodsDetail(final String goodsId, String exclMemberId, final String shareDate) {
        // The loading view is replaced by content as soon as a reply arrives. A null body then
        // switches to the error view. Each successful bind also sends an enter visit record.
        tipLayout.showLoading();
        GoodsRepository.Companion.getInstance().getGoodsDetail(goodsId, exclMemberId, shareDate, this, new ResultCallback<GoodsDetail>() {
            @Override
            public void success(GoodsDetail data) {
                tipLayout.showContent();
                if (data == null) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.prod_data_err));
                    tipLayout.showNetError();
                    return;
                }
                bindGoodsDetail(data);
                CrmTracker.trackItemVisit(activity, buildVisit(true));
            }

            @Override
            public void fail(Integer code, String message) {
                LogUtil.d(logTag, "商品数据获取错误");
                // A failure code of 333 closes the screen after a toast. Any other failure shows
                // the message and keeps the screen open on the error view.
                if (code == 333) {
                    showToast(getString(R.string.item_not_exist));
                    finish();
                } else {
                    showToast(message);
                }
                if (tipLayout != null) {
                    tipLayout.showNetError();
                }
            }
        });
    }

    public void bindGoodsDetail(GoodsDetail data) {
        LogUtil.i(logTag, "填充普通商品详情数据");
        try {
            // goodsDetail and selectedSku must be set first, because nearly every setup call below
            // reads them.
            this.goodsDetail = data;
            selectSku(data);
            setupBanner(data);
            if (TextUtils.isEmpty(AppSettings.getMemberRankIntroduceUrl())) {
                ivMember.setVisibility(View.GONE);
            } else {
                ivMember.setVisibility(View.VISIBLE);
            }
            tvName.setText(data.product.name);
            List<ProductTag> productTags = data.getHighLightLabels();
            if (productTags != null && !productTags.isEmpty()) {
                fbl_promotion_tag.setVisibility(View.VISIBLE);
                fbl_promotion_tag.removeAllViews();
                for (ProductTag productTag : productTags) {
                    View promotionView = LayoutInflater.from(this).inflate(R.layout.item_coupons, null);
                    TextView tvBtn = promotionView.findViewById(R.id.tvName);
                    tvBtn.setTextSize(12);
                    if ("productMarkLabels".equals(productTag.tag)) {
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.promotion_label_shape));
                        tvBtn.setTextColor(getResources().getColor(R.color.white));
                        tvBtn.getPaint().setFakeBoldText(true);
                    } else {
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_orange));
                        tvBtn.setTextColor(getResources().getColor(R.color.orange_ff8300));
                        tvBtn.getPaint().setFakeBoldText(false);
                    }
                    tvBtn.setText(productTag.name);
                    fbl_promotion_tag.addView(promotionView);
                    // The count is checked after each add, so at most three highlight labels are
                    // shown. Five labels give three chips.
                    if (fbl_promotion_tag.getChildCount() >= 3) {
                        break;
                    }
                }
            } else {
                fbl_promotion_tag.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.product.caption)) {
                final Drawable originDrawable = getResources().getDrawable(R.drawable.ic_arrow_downward);
                final Drawable moreDrawable = getResources().getDrawable(R.drawable.ic_arrow_upward);
                // The caption starts folded to two lines with a down arrow. A tap switches between
                // a 100-line limit with an up arrow and two lines, using the current maximum line
                // count to tell which state it is in.
                TextEllipsizer.ellipsizeWithSuffixIcon(tv_caption, this.activity, originDrawable, data.product.caption, 2);

                tv_caption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int maxLine = tv_caption.getMaxLines();
                        if (maxLine == 2) {
                            tv_caption.setMaxLines(100);
                            TextEllipsizer.ellipsizeWithSuffixIcon(tv_caption, GoodsDetailActivity.this.activity, moreDrawable, data.product.caption, 2);
                        } else {
                            tv_caption.setMaxLines(2);
                            TextEllipsizer.ellipsizeWithSuffixIcon(tv_caption, GoodsDetailActivity.this.activity, originDrawable, data.product.caption, 2);
                        }
                    }
                });
            } else {
                tv_caption.setVisibility(View.GONE);
            }

            updateButtonState();
            String couponAndPlatformBalanceTips = data.product.isAllowCouponOrPlatformBalance(this);
            if (!TextUtils.isEmpty(couponAndPlatformBalanceTips)) {
                tv_cannot_use_credit.setVisibility(View.VISIBLE);
                tv_cannot_use_credit.setText(couponAndPlatformBalanceTips);
            } else {
                tv_cannot_use_credit.setVisibility(View.GONE);
            }
            setupSkuList(data);

            //样品隐藏价格
            if (data.product.isSample) {
                llPrice.setVisibility(View.GONE);
            }

            //促销信息
            List<String> promotionLabels = data.promotionLabels;

            if (promotionLabels != null && !promotionLabels.isEmpty()) {
                ll_promotions.setVisibility(View.VISIBLE);
                flPromotion.removeAllViews();
                for (int i = 0; i < promotionLabels.size(); i++) {
                    View promotionView = LayoutInflater.from(this).inflate(R.layout.item_zprice, null);
                    TextView tvName = promotionView.findViewById(R.id.tvName);
                    tvName.setText(promotionLabels.get(i));
                    flPromotion.addView(promotionView);
                }
            } else {
                ll_promotions.setVisibility(View.GONE);
            }

            //商品区域价格列表
            if (this.selectedSku.isShowSkuRegionPrices) {
                setupRankPrices(selectedSku.skuRegionPrices);
            } else {
                ll_range_price.setVisibility(View.GONE);
            }

            //设置本品相关标签
            List<ProductTag> productTags1 = data.product.getProductTags();
            if (productTags1 != null && !productTags1.isEmpty()) {
                llTag.setVisibility(View.VISIBLE);
                flexboxLayout.removeAllViews();
                for (ProductTag productTag : productTags1) {
                    View tagView = LayoutInflater.from(this).inflate(R.layout.item_producttag, null);
                    TextView tvName = tagView.findViewById(R.id.tvTagName);
                    tvName.setText(productTag.name);
                    flexboxLayout.addView(tagView);
                }

            } else {
                llTag.setVisibility(View.GONE);
            }

            setupCollocations(data.collocations);

            ArrayList<ProductPrams> productPrams = data.product.parameterValues;
            // Only the first parameter group is shown, and only if it has entries.
            if (productPrams != null && productPrams.size() > 0 && productPrams.get(0).entries != null && productPrams.get(0).entries.size() > 0) {
                LinearLayoutManager pramsLayoutManager = new LinearLayoutManager(this);
                pramsLayoutManager.setOrientation(RecyclerView.VERTICAL);
                list_prams.setLayoutManager(pramsLayoutManager);
                if (paramsAdapter == null) {
                    paramsAdapter = new ProductPramsAdapter(productPrams.get(0).entries);
                    list_prams.setAdapter(paramsAdapter);
                } else {
                    paramsAdapter.addAll(productPrams.get(0).entries);
                }
                paramsAdapter.notifyDataSetChanged();
            }
            loadServiceEnsure();
            setupWebDetail(data.product.introduction);

            setupPackGoods();
            setupWithGoods();
            setupShopInfo();

        } catch (Exception e) {
            e.printStackTrace();
            tipLayout.showContent();
            LogUtil.simpleLog("setData4NormalGoodsDetail()商品详情=" + e.getMessage());
        }

        isFavorite = data.isFavorite;
        refreshCollectState();

        // Runs outside the try block, so it needs selectedSku to have been set by selectSku.
        refreshCartState(selectedSku.id, false);

        loadQuota();
        if (!TextUtils.isEmpty(data.product.getSaleTime())) {
            ll_sale_time.setVisibility(View.VISIBLE);
            tv_sale_time.setText(data.product.getSaleTime());
            tv_sale_time_bottom.setVisibility(View.VISIBLE);
            tv_sale_time_bottom.setText(String.format(getString(R.string.sales_time), data.product.getSaleStartTime(), data.product.getSaleEndTime()));
        } else {
            ll_sale_time.setVisibility(View.GONE);
            tv_sale_time_bottom.setVisibility(View.GONE);
        }

        // The more button appears when there is anything for its sheet: promotion labels, region
        // prices shown for the SKU, or highlight labels.
        if ((data.promotionLabels != null && !data.promotionLabels.isEmpty()) || (selectedSku != null && selectedSku.isShowSkuRegionPrices && selectedSku.skuRegionPrices != null && !selectedSku.skuRegionPrices.isEmpty()) || (data.getHighLightLabels() != null && !data.getHighLightLabels().isEmpty())) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }

    }

    private void loadServiceEnsure() {
        // Loads the service guarantee article by key into its web view, which stays hidden until
        // the expand row is tapped. A null or empty article leaves the view as it was.
        CommonRepository.Companion.getInstance().loadArticle("productServiceEnsure", this, new ResultCallback<ArticleBean>() {
            @Override
            public void success(ArticleBean article) {
                if (article == null || TextUtils.isEmpty(article.content)) return;
                webViewServiceEnsure.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                showToast(message);
            }
        });
    }

    private void loadPackSkuCartItems(List<List<WithGoodsBean>> packSkuMap) {
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated list of the first pack SKU id of each non-empty group. For
        // groups [a, b] and [c], the query is a,c.
        for (int i = 0; i < packSkuMap.size(); i++) {
            if (packSkuMap.get(i) != null && !packSkuMap.get(i).isEmpty()) {
                if (i != packSkuMap.size() - 1) {
                    sb.append(packSkuMap.get(i).get(0).getPackSkuId() + ",");
                } else {
                    sb.append(packSkuMap.get(i).get(0).getPackSkuId());
                }
            }
        }

        CartRepository.Companion.getInstance().fetchCartItems(sb.toString(), this, new DualResultCallback<List<CartItem>, ExtDataHistorySkuBuys>() {
            @Override
            public void success(List<CartItem> datas, ExtDataHistorySkuBuys extData) {
                // A non-empty reply replaces the stored cart lines and passes them to the adapter.
                // An empty reply keeps the previous lines.
                if (datas != null && !datas.isEmpty()) {
                    packCartItems.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        packCartItems.add(datas.get(i));
                    }
                    withGoodsAdapter.setCartItems(packCartItems);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                if (GoodsDetailActivity.this.activity != null) {
                    GoodsDetailActivity.this.activity.showToast(message);
                }
            }
        });
    }

}
