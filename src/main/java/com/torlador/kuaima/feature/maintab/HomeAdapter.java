/*
 * Renders one section of the home screen inside a vlayout DelegateAdapter, and each instance is
 * fixed to one section kind at construction. That kind picks the layout helper, the row layout
 * that is inflated and the bind method for every position. Rows come from mDatas, whose element
 * class must match the kind: AdsPicture for the banner and ad images, Navigation for icons,
 * PromotionModel for horizontal goods and CollectBean for the bottom goods list. The host context
 * must be a BaseActivity, which is used for inflating, lifecycle-bound requests and navigation.
 * Taps open H5 pages built on SettingUtil.getH5Url(), native order, coupon, goods or login
 * screens, or a sign-in request whose result updates the icon label and a dialog.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravador.activity.BaseActivity;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.AntiShakeUtil;
import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.SettingUtil;
import com.dravador.widget.BannerView;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.MemberApi;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.CollectBean;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.ProcurementPlan;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.bean.SignInPoint;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;
import com.torlador.kuaima.feature.maintab.mine.MyCouponActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页RecyclerView适配器
 */

public class HomeAdapter<T> extends DelegateAdapter.Adapter {
    /**
     * 布局类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    /**
     * 轮播图
     */
    public static final int BANNER = 0;

    /**
     * 图标
     */
    public static final int ICON = 1;
    /**
     * 横向商品列表
     */
    public static final int HORIZONTAL_GOODS_LIST = 2;

    /**
     * 商品列表
     */
    public static final int BOTTOM_GOODS_LIST = 3;

    /**
     * 标签
     */
    public static final int TAG = 4;

    /**
     * 顶部广告
     */
    public static final int TOP_AD_TOP = 5;

    /**
     * 顶部广告
     */
    public static final int TOP_AD_BOTTOM = 6;

    /**
     * Section rows. Each bind method casts mDatas.get(position) to the bean class for its kind
     * without checking, so every element must match the section kind. add and clear do not notify,
     * so a caller using them must call notifyDataSetChanged itself; only addAll notifies.
     */
    public List<T> mDatas = new ArrayList<>();
    private BaseActivity activity;
    /**
     * The default is replaced by the constructor argument. getItemViewType returns this value for
     * every position, so one instance never mixes row kinds.
     */
    private int type = HORIZONTAL_GOODS_LIST; //默认为横向商品列表
    private int startPosition = -1;
    /**
     * Read when the sign-in icon is bound, to show the done label. It is set to true after a
     * successful signIn response.
     */
    private boolean isSignIn;
    /**
     * Procurement plans passed to each nested HorizontalListAdapter on bind. It stays null until
     * setPlanList is called.
     */
    private ArrayList<ProcurementPlan> planList;

    /**
     * The context is cast to BaseActivity, so any other Context throws ClassCastException here.
     * The activity is later used for inflation, lifecycle binding, navigation and toasts.
     */
    public HomeAdapter(Context context, @LayoutType int type) {
        this.activity = (BaseActivity) context;
        this.type = type;
    }

    /**
     * Only stores the flag. It takes effect the next time the sign-in icon is bound, so the rows
     * must be refreshed to show it.
     */
    public void isSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    /**
     * Notifies so that horizontal goods rows rebind and hand the new plans to their nested
     * adapters.
     */
    public void setPlanList(ArrayList<ProcurementPlan> planList) {
        this.planList = planList;
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
    }

    public void add(@NonNull T dto) {
        mDatas.add(dto);
    }

    public void addAll(@NonNull List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Item and column counts are read from mDatas when the helper is built. Data should therefore
     * be filled before the helper is created, or those counts no longer match the list.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LayoutHelper layoutHelper;

        switch (type) {
            case BANNER:
                layoutHelper = new LinearLayoutHelper();
                break;
            case ICON:
                // The span count equals the number of icons, so all icons share one row; with 5
                // icons the grid has 5 columns.
                GridLayoutHelper iconHelper = new GridLayoutHelper(mDatas.size(), mDatas.size());
                iconHelper.setAutoExpand(false);
                layoutHelper = iconHelper;
                break;
            case HORIZONTAL_GOODS_LIST:
                LogUtil.simpleLog("创建Helper 横向商品列表");
                // One column, so each promotion block takes a full-width row on a light gray
                // background.
                GridLayoutHelper tagImageGoods = new GridLayoutHelper(1);
                tagImageGoods.setItemCount(mDatas.size());
                tagImageGoods.setBgColor(Color.parseColor("#f4f4f4"));
                layoutHelper = tagImageGoods;
                break;
            case TAG:
                LinearLayoutHelper tagHelper = new LinearLayoutHelper();
                tagHelper.setBgColor(Color.WHITE);
                layoutHelper = tagHelper;
                break;
            case TOP_AD_TOP:
                // Two columns with 5dp gaps and 15dp side margins, so ad images are laid out in
                // pairs.
                GridLayoutHelper categoryHelper = new GridLayoutHelper(2);
                categoryHelper.setBgColor(Color.WHITE);
                categoryHelper.setHGap(SmartUtil.dp2px(5));
                categoryHelper.setVGap(SmartUtil.dp2px(5));
                categoryHelper.setMarginTop(SmartUtil.dp2px(10));
                categoryHelper.setMarginLeft(SmartUtil.dp2px(15));
                categoryHelper.setMarginRight(SmartUtil.dp2px(15));
                categoryHelper.setAutoExpand(false);
                categoryHelper.setItemCount(mDatas.size());
                layoutHelper = categoryHelper;
                break;
            case TOP_AD_BOTTOM:
                // Single-column version of the ad grid with a 5dp top margin, one image per row.
                GridLayoutHelper bottomAdHelper = new GridLayoutHelper(1);
                bottomAdHelper.setBgColor(Color.WHITE);
                bottomAdHelper.setHGap(SmartUtil.dp2px(5));
                bottomAdHelper.setVGap(SmartUtil.dp2px(5));
                bottomAdHelper.setMarginTop(SmartUtil.dp2px(5));
                bottomAdHelper.setMarginLeft(SmartUtil.dp2px(15));
                bottomAdHelper.setMarginRight(SmartUtil.dp2px(15));
                bottomAdHelper.setAutoExpand(false);
                bottomAdHelper.setItemCount(mDatas.size());
                layoutHelper = bottomAdHelper;
                break;
            default:
                // BOTTOM_GOODS_LIST and any other kind fall through to here: one white column with
                // one product per row.
                GridLayoutHelper goodHelper = new GridLayoutHelper(1);
                goodHelper.setBgColor(Color.WHITE);
                goodHelper.setAutoExpand(false);
                goodHelper.setItemCount(mDatas.size());
                layoutHelper = goodHelper;
                break;
        }
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the section kind from getItemViewType. The default branch inflates the
        // product card used by BOTTOM_GOODS_LIST.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case BANNER:
                holder = new BannerHolder(LayoutInflater.from(activity).inflate(R.layout.vlayout_home_banner, parent, false));
                break;
            case ICON:
                holder = new IconHolder(LayoutInflater.from(activity).inflate(R.layout.vlayout_home_icons, parent, false));
                break;
            case HORIZONTAL_GOODS_LIST:
                holder = new HorizontalHolder(LayoutInflater.from(activity).inflate(R.layout.vlayout_home_horizontal_goods, parent, false));
                break;
            case TAG:
                // TAG rows are inflated here, but onBindViewHolder has no TAG branch, so the
                // layout is shown as inflated.
                holder = new TagHolder(LayoutInflater.from(activity).inflate(R.layout.layout_home_tag, parent, false));
                break;
            case TOP_AD_TOP:
                holder = new ImageHolder1(LayoutInflater.from(activity).inflate(R.layout.vlayout_image_80dp, parent, false));
                break;
            case TOP_AD_BOTTOM:
                holder = new ImageHolder2(LayoutInflater.from(activity).inflate(R.layout.vlayout_image_70dp, parent, false));
                break;
            default:
                holder = new GoodsHolder(LayoutInflater.from(activity).inflate(R.layout.item_guess_u_like, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the section kind and casts the holder to the class that onCreateViewHolder
        // made for that kind. Kinds without a branch get no binding.
        switch (getItemViewType(position)) {
            case BANNER:
                bindData4Banner((HomeAdapter.BannerHolder) holder);
                break;
            case BOTTOM_GOODS_LIST:
                bindData4Goods(holder, position);
                break;
            case HORIZONTAL_GOODS_LIST:
                bindData4HorizontalGoodsList((HorizontalHolder) holder, position);
                break;
            case ICON:
                bindData4Icon((HomeAdapter.IconHolder) holder, position);
                break;
            case TOP_AD_TOP:
                bindData4TopAd1((HomeAdapter.ImageHolder1) holder, position);
                break;
            case TOP_AD_BOTTOM:
                bindData4TopAd2((HomeAdapter.ImageHolder2) holder, position);
                break;
        }

    }

    /**
     * The bean is stored as the item view's tag and read back inside the listener. The tap
     * therefore acts on whichever bean was bound last to this recycled holder. Pictures with an
     * empty path are not bound.
     */
    private void bindData4TopAd1(final ImageHolder1 imageHolder1, int position) {
        AdsPicture adsPicture = (AdsPicture) mDatas.get(position);
        if (adsPicture != null && !TextUtils.isEmpty(adsPicture.path)) {
            //显示图片
            GlideUtil.loadPicture(adsPicture.path, imageHolder1.iv_ad);
            imageHolder1.itemView.setTag(adsPicture);
            imageHolder1.iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsPicture bannerAdvBean = (AdsPicture) imageHolder1.itemView.getTag();
                    if (bannerAdvBean != null && !TextUtils.isEmpty(bannerAdvBean.url)) {
                        //跳转
                        JumpWebViewActivity.open(activity, bannerAdvBean.title, bannerAdvBean.url, false);
                    }
                }
            });
        }
    }

    /**
     * Same steps as bindData4TopAd1, applied to the single-column ad image holder.
     */
    private void bindData4TopAd2(final ImageHolder2 imageHolder2, int position) {
        AdsPicture adsPicture = (AdsPicture) mDatas.get(position);
        if (adsPicture != null && !TextUtils.isEmpty(adsPicture.path)) {
            //显示图片
            GlideUtil.loadPicture(adsPicture.path, imageHolder2.iv_ad);
            imageHolder2.itemView.setTag(adsPicture);
            imageHolder2.iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsPicture bannerAdvBean = (AdsPicture) imageHolder2.itemView.getTag();
                    if (bannerAdvBean != null && !TextUtils.isEmpty(bannerAdvBean.url)) {
                        //跳转
                        JumpWebViewActivity.open(activity, bannerAdvBean.title, bannerAdvBean.url, false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mDatas is empty. The banner kind returns 1 because all its pictures go
        // into one carousel row, and other kinds return one row per element. For example, 4 banner
        // pictures give a count of 1, while 4 products give 4.
        int itemCount = 0;
        if (mDatas != null && mDatas.size() == 0) {
            itemCount = 0;
        } else {
            switch (type) {
                case BANNER:
                    itemCount = 1;
                    break;
                default:
                    if (mDatas != null) {
                        itemCount = mDatas.size();
                    }
                    break;
            }
        }
        return itemCount;
    }

    /**
     * Set on the first banner bind so the carousel is built and started only once; later binds do
     * nothing. Because the flag is public, setting it back to false lets the next bind rebuild the
     * carousel from the current mDatas.
     */
    public boolean hasBanner = false;

    private void bindData4Banner(BannerHolder holder) {
        //首页头部显示的轮播图信息。
        if (!hasBanner) {
            hasBanner = true;
            HomeAdapter.BannerHolder bannerHolder = holder;
            // Collects every picture path, not only the one at the bound position, because the
            // single banner row shows all of them.
            String[] bannerUrls = new String[mDatas.size()];
            for (int i = 0; i < mDatas.size(); i++) {
                bannerUrls[i] = ((AdsPicture) (mDatas.get(i))).path;
            }
            ViewGroup.LayoutParams params = bannerHolder.bannerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DensityUtils.scaledHeight(activity, 750, 460);
            bannerHolder.bannerView.setLayoutParams(params);
            bannerHolder.bannerView.start(activity, bannerUrls, null, 3 * 1000,
                    bannerHolder.llPointLayout, R.drawable.icon_indicator_check, R.drawable.icon_indicator_uncheck);

            bannerHolder.bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // index is the carousel page. It lines up with the mDatas index because
                    // bannerUrls was filled in list order.
                    AdsPicture bannerAdvBean = (AdsPicture) mDatas.get(index);
                    if (bannerAdvBean != null && !TextUtils.isEmpty(bannerAdvBean.url)) {
                        if (bannerAdvBean.url.startsWith("https://")) {
                            bannerAdvBean.url = bannerAdvBean.url.replaceFirst("https://", "#/");
                        } else if (bannerAdvBean.url.startsWith("http://")) {
                            bannerAdvBean.url = bannerAdvBean.url.replaceFirst("http://", "#/");
                        }
                        JumpWebViewActivity.open(activity, bannerAdvBean.title, SettingUtil.getH5Url() + bannerAdvBean.url, false);
                    }
                }
            });
        }
    }

    private void bindData4Icon(HomeAdapter.IconHolder holder, int position) {
        // The icon image and name are only set when present. The navigation tag decides both the
        // sign-in label and what a tap does.
        Navigation navigationTop = (Navigation) mDatas.get(position);
        if (navigationTop != null) {
            if (!TextUtils.isEmpty(navigationTop.icon)) {
                GlideUtil.loadPicture(navigationTop.icon, holder.ivIcon);
            }

            if (!TextUtils.isEmpty(navigationTop.name)) {
                holder.tvName.setText(navigationTop.name);
            }
            if ("signIn".equals(navigationTop.tag)) {
                // A new sign-in dialog is built every time the sign-in icon is bound. A tap only
                // sends signIn once this has run, because the click branch checks signDialog for
                // null.
                initSignDialog();
                if (isSignIn) {
                    holder.tvName.setText("已签到");
                }
            }
            holder.ll_icons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty tag, or a tag not listed below, makes the tap do nothing. myOrder,
                    // coupon, signIn and couponMarket send a logged-out user to LoginActivity
                    // instead; newPeople and pointMall open without login.
                    if (!TextUtils.isEmpty(navigationTop.tag)) {
                        switch (navigationTop.tag) {
                            case "newPeople":
                                // A configured url is appended to the H5 base. Otherwise the page
                                // is built from activityId, so activityId 12 gives getH5Url() +
                                // "/#/activity?activeId=12".
                                if (!TextUtils.isEmpty(navigationTop.url)) {
                                    JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + navigationTop.url, false);
                                } else {
                                    JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + "/#/activity?activeId=" + navigationTop.activityId, false);
                                }
                                break;
                            case "myOrder":
                                if (!MyApplication.isLoggedIn()) {
                                    activity.startActivityPushBottom(null, LoginActivity.class);
                                } else {
                                    Bundle order = new Bundle();
                                    order.putInt("position", 0);
                                    activity.startActivitySlideIn(order, MyOrderActivity.class);
                                }
                                break;
                            case "coupon":
                                if (!MyApplication.isLoggedIn()) {
                                    activity.startActivityPushBottom(null, LoginActivity.class);
                                } else {
                                    Bundle coupon = new Bundle();
                                    coupon.putInt("type", 1);
                                    activity.startActivitySlideIn(coupon, MyCouponActivity.class);
                                }
                                break;
                            case "signIn":
                                if (!MyApplication.isLoggedIn()) {
                                    activity.startActivityPushBottom(null, LoginActivity.class);
                                } else {
                                    if (signDialog != null) {
                                        signIn(holder.tvName);
                                    }
                                }
                                break;
                            case "pointMall":
                                if (!TextUtils.isEmpty(navigationTop.url)) {
                                    JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + navigationTop.url, false);
                                } else {
                                    JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + "/#/WelfareAgency", false);
                                }
                                // Records that the point mall web page was opened, so the host can
                                // check it through isClickPointMallWeb. It stays true until
                                // setClickPointMallWeb(false) is called.
                                isClickPointMallWeb = true;
                                break;
                            case "couponMarket":
                                if (!MyApplication.isLoggedIn()) {
                                    activity.startActivityPushBottom(null, LoginActivity.class);
                                } else {
                                    if (!TextUtils.isEmpty(navigationTop.url)) {
                                        JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + navigationTop.url, false);
                                    } else {
                                        JumpWebViewActivity.open(activity, navigationTop.name, SettingUtil.getH5Url() + "/#/CouponMarket", false);
                                    }
                                }
                                break;

                        }
                    }
                }
            });
        }
    }

    private boolean isClickPointMallWeb;

    public void setClickPointMallWeb(boolean clickPointMallWeb) {
        isClickPointMallWeb = clickPointMallWeb;
    }

    // 是否从积分商城web回来
    public boolean isClickPointMallWeb() {
        return isClickPointMallWeb;
    }

    /**
     * Sends the sign-in request and ties it to the activity lifecycle through bindLifecycle. On
     * success it shows the dialog with the points earned, relabels the tapped icon and sets
     * isSignIn. On failure it shows the returned message as a toast and logs the code with it.
     */
    private void signIn(TextView tvName) {
        MyRequestManager.sClient
                .createApi(MemberApi.class)
                .signIn()
                .compose(activity.bindLifecycle())
                .subscribe(new RequestCallBack<SignInPoint>() {

                    @Override
                    public void success(SignInPoint response) {
                        if (response != null) {
                            // Rebuilds the dialog if it is missing, so show is never called on
                            // null.
                            if (signDialog == null) {
                                initSignDialog();
                            }
                            signDialog.show();
                            TextView tvContent = (TextView) signDialog.findView(R.id.tv_content);
                            SpannableString styledText =
                                    new SpannableString("恭喜您获得" + response.point + "积分，\n连续签到可获得更多积分喔");
                            // The prefix "恭喜您获得" is 5 characters long, so the larger text style
                            // starts at index 5 and covers the digits of the point value. For 20
                            // points the span runs from 5 to 7 and covers "20".
                            styledText.setSpan(new TextAppearanceSpan(activity, R.style.text_size_18sp), 5, String.valueOf(response.point).length() + 5,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent.setText(styledText);
                            // The label is updated directly because the row is not rebound here.
                            // isSignIn keeps the label correct the next time the row is bound.
                            tvName.setText("已签到");
                            isSignIn = true;
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        activity.showToast(errStr);
                        LogUtil.e("signIn", "signIn():" + errCode + errStr);
                    }
                });
    }

    BaseCenterDialog signDialog;

    /**
     * Builds the sign-in result dialog from dialog_signin. Its yes button only dismisses it, and
     * the window sits at the top of the screen. Each call replaces the previous dialog instance in
     * signDialog.
     */
    private void initSignDialog() {
        signDialog = new BaseCenterDialog(activity, R.layout.dialog_signin);
        signDialog.setOnClickListener(R.id.btn_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
            }
        });
        signDialog.getWindow().setGravity(Gravity.TOP);
    }

    /**
     * Binds one promotion block: header icon and name, a "more" link to its H5 activity page, and
     * a nested three-column grid of up to three products.
     */
    private void bindData4HorizontalGoodsList(HorizontalHolder holder, int position) {
        HorizontalHolder tagImageGoodsHolder = holder;
        boolean isNewPrice;
        PromotionModel promotion = (PromotionModel) mDatas.get(position);
        if (promotion != null) {
            // This flag is passed to the nested adapter together with the products.
            if (TextUtils.equals("newPeople", promotion.tag)) { //tag为newPeople表示为新人专享活动。
                isNewPrice = true;
            } else {
                isNewPrice = false;
            }
            if (!TextUtils.isEmpty(promotion.icon)) {
                GlideUtil.loadPicture(promotion.icon, holder.iv_promotion_title);
            }
            if (promotion != null && !TextUtils.isEmpty(promotion.name)) {
                tagImageGoodsHolder.tvListName.setText(promotion.name);
            }

            tagImageGoodsHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理跳转H5事件
                    String url = SettingUtil.getH5Url() + "/#/activity?activeId=" + promotion.id;
                    JumpWebViewActivity.open(activity, promotion.name, url, false);
                }
            });
            HorizontalListAdapter mHorizontalListAdapter;
            // The nested adapter is created only on the first bind of this holder. Later binds
            // reuse it, clearing and refilling it, so a recycled holder does not get a second
            // adapter.
            if (tagImageGoodsHolder.recyclerView.getAdapter() == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                tagImageGoodsHolder.recyclerView.setLayoutManager(gridLayoutManager);
                mHorizontalListAdapter = new HorizontalListAdapter(activity, promotion.id);
                tagImageGoodsHolder.recyclerView.setAdapter(mHorizontalListAdapter);
                // Keeps the first three products and writes the shortened list back into the bean.
                // With 5 products, indices 0 to 2 stay, and later binds find 3 items, so nothing
                // more is cut.
                if (promotion.productList != null && promotion.productList.size() > 3) {
                    promotion.productList = promotion.productList.subList(0, 3);
                }
                mHorizontalListAdapter.addAll(promotion.productList, isNewPrice);
            } else {
                mHorizontalListAdapter = (HorizontalListAdapter) tagImageGoodsHolder.recyclerView.getAdapter();
                mHorizontalListAdapter.clear();
                if (promotion.productList != null && promotion.productList.size() > 3) {
                    promotion.productList = promotion.productList.subList(0, 3);
                }
                mHorizontalListAdapter.addAll(promotion.productList, isNewPrice);
            }
            // Plans, the notify and the callback are applied in both branches. The callback opens
            // the same activity page as the "more" link.
            mHorizontalListAdapter.setPlanList(planList);
            mHorizontalListAdapter.notifyDataSetChanged();
            mHorizontalListAdapter.setCallBack(new HorizontalListAdapter.CallBack() {
                @Override
                public void openWebView() {
                    String url = SettingUtil.getH5Url() + "/#/activity?activeId=" + promotion.id;
                    JumpWebViewActivity.open(activity, promotion.name, url, false);
                }

            });
        }
    }

    private void bindData4Goods(RecyclerView.ViewHolder holder, int position) {
        // Binds one product card from its CollectBean wrapper: image, name, price or login prompt,
        // the add button, sold-out state and promotion tags.
        final Product product = ((CollectBean) mDatas.get(position)).product;
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtil.loadPicture(product.getImageUrl(), goodsHolder.ivGoods);
        goodsHolder.tvGoodsName.setText(product.name);
        // Visitors see a login prompt in place of the price unless the visitor-price setting is
        // on. Tapping the prompt opens LoginActivity.
        if (!MyApplication.isLoggedIn() && !SettingUtil.isVisitorShowPrice()) {
            goodsHolder.tv_skuPrice.setText(R.string.login_see_price);
            goodsHolder.tv_skuPrice.setTextColor(activity.getResources().getColor(R.color.gray_666666));
            goodsHolder.tv_unitPrice.setVisibility(View.GONE);
            goodsHolder.tv_skuPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivityPushBottom(null, LoginActivity.class);
                }
            });
        } else {
            goodsHolder.tv_unitPrice.setVisibility(View.VISIBLE);
            goodsHolder.tv_unitPrice.setText(product.getUnitPrice());
            goodsHolder.tv_skuPrice.setTextColor(activity.getResources().getColor(R.color.main_text_color));
            goodsHolder.tv_skuPrice.setText(product.getPriceWithUnit());
        }


        goodsHolder.iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clicks that AntiShakeUtil.isInvalidClick does not reject open the SKU
                // dialog for this product.
                if (!AntiShakeUtil.isInvalidClick(view)) {
                    SkuDialogFragment fragment = SkuDialogFragment.newInstance(product, false, -1, false);
                    fragment.show(activity.getSupportFragmentManager(), "加入方案或购物车");
                }
            }
        });
        if (product != null) {
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.startGoodsDetail(activity, product.id, false);
                }
            });
        }

        // Each branch sets both the add button and the sold-out label, so a recycled card never
        // keeps the previous product's state.
        if (product.isSoldOut()) {
            goodsHolder.iv_open.setVisibility(View.GONE);
            goodsHolder.tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.iv_open.setVisibility(View.VISIBLE);
            goodsHolder.tvSoldOut.setVisibility(View.GONE);
        }
        FlexboxLayout fbl_promotion_tag = ((GoodsHolder) holder).fbl_promotion_tag;
        List<String> promotionTags = product.getPromotionTags();
        if (promotionTags != null && !promotionTags.isEmpty()) {
            fbl_promotion_tag.setVisibility(View.VISIBLE);
            // Old tag views are removed first because the holder may have shown another product.
            // One item_promotion_tag view is then added per tag string.
            fbl_promotion_tag.removeAllViews();
            for (String tag : promotionTags) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_promotion_tag, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_name);
                textView.setText(tag);

                fbl_promotion_tag.addView(view);
            }
        } else {
            fbl_promotion_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the TAG row; it binds no views.
     */
    static class TagHolder extends RecyclerView.ViewHolder {

        TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife fills iv_ad from the two-column ad image layout.
     */
    static class ImageHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView iv_ad;

        public ImageHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife fills iv_ad from the single-column ad image layout.
     */
    static class ImageHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView iv_ad;

        public ImageHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a promotion block. Its recyclerView keeps the nested HorizontalListAdapter across
     * rebinds.
     */
    static class HorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_name)
        TextView tvListName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_promotion_title)
        ImageView iv_promotion_title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        HorizontalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Product card holder. ButterKnife.bind fills each field from its view id in
     * item_guess_u_like.
     */
    public static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_unitPrice)
        TextView tv_unitPrice;
        @BindView(R.id.tv_skuPrice)
        TextView tv_skuPrice;
        @BindView(R.id.tv_sold_out)
        TextView tvSoldOut;
        @BindView(R.id.iv_open)
        ImageView iv_open;
        @BindView(R.id.fbl_promotion_tag)
        FlexboxLayout fbl_promotion_tag;

        GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Banner row holder. llPointLayout is passed to BannerView.start together with the checked and
     * unchecked indicator drawables.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerView)
        BannerView bannerView;
        @BindView(R.id.ll_point_layout)
        LinearLayout llPointLayout;

        BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Icon cell holder. ll_icons is the tap target set in bindData4Icon, and tvName is relabeled
     * after sign-in.
     */
    public static class IconHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_icons)
        LinearLayout ll_icons;

        IconHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
