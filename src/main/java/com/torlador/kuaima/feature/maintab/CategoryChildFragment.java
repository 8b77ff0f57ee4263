/*
 * Runs a two-pane category browser. The left list shows second-level categories passed in as
 * arguments, and the right list shows a paged product list from GoodsApi.categoryGoodsList,
 * filtered by category, price order and brand. lazyLoad wires up both adapters and
 * pull-to-refresh, selects the first category, and fetches page 1 and that category's brands. The
 * fields categoryID, orderType and brandId are shared filter state, read by BuildRequestParams on
 * every getGoodsList call. pageNum records the last loaded page, and isHttpEnd records whether a
 * goods request is still pending. The left list only shows categories if onGetBundle has filled
 * secondList before lazyLoad copies it into the adapter.
 */
package com.torlador.kuaima.feature.maintab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import app.util2.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.activity.BaseLazyFragment;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.net.JsonResult;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.AntiShakeUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.SettingUtil;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.GoodsApi;
import com.torlador.kuaima.bean.AllBrandDto;
import com.torlador.kuaima.bean.Category;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;
import com.torlador.kuaima.widget.popwindow.CustomPopWindow;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Row taps, the price button and the two drop-down popups change the filter fields and then reload
 * page 1.
 */
public class CategoryChildFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.leftListView)
    ListView leftListView;
    @BindView(R.id.rb_pri)
    RadioButton rbPri;
    @BindView(R.id.tipLayout_right)
    TipLayout tipLayoutRight;
    @BindView(R.id.rb_brand)
    RadioButton rb_brand;
    @BindView(R.id.rb_third_category_name)
    RadioButton rb_third_category;

    /**
     * Starts empty, so with no arguments the left list stays empty and lazyLoad sends no goods
     * request.
     */
    private ArrayList<Category> secondList = new ArrayList<>();
    private SimpleListAdapter<Category> leftAdapter;
    private SimpleListAdapter<Product> rightAdapter;
    /**
     * Index of the highlighted left row. It defaults to 0 to match the first category that
     * lazyLoad selects.
     */
    private int checkPosition;

    /**
     * Values sent as the orderType request parameter.
     */
    private final String ORDER_TYPE_PRICE_ASC = "PRICE_ASC", ORDER_TYPE_PRICE_DESC = "PRICE_DESC";
    /**
     * An empty string means the filter is off, because BuildRequestParams leaves empty values out
     * of the request.
     */
    private String orderType = "", brandId = "", categoryID = "";
    /**
     * Last page loaded successfully; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;

    private Drawable priNomalDrawable;
    private Drawable priLowDrawable;
    private Drawable priHightDrawable;

    /**
     * When true, the next price click sorts ascending. initRadioButton clears orderType but not
     * this flag, so the alternation carries on across category changes.
     */
    private boolean isFirstOnClickPri = true;
    CustomPopWindow brandPopWindow;
    CustomPopWindow thirdCatePopWindow;

    /**
     * Replaced by each brand-list response; the brand popup shows whatever list is current when it
     * opens.
     */
    private List<AllBrandDto> brandDatas = new ArrayList<>();

    /**
     * Stores the list under the "secondList" key that onGetBundle reads back.
     */
    public static CategoryChildFragment getInstance(ArrayList<Category> secondList) {
        CategoryChildFragment fragment = new CategoryChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondList", secondList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category_child;
    }

    /**
     * The adapters must exist before leftAdapter.getCount is read. initRadioButton runs after the
     * drawables are loaded because it puts priNomalDrawable on rbPri; calling it earlier would set
     * a null drawable.
     */
    @Override
    protected void lazyLoad() {
        //初始化左侧二级适配器
        initLeftSecondaryAdapter();
        //初始化右侧商品适配器
        initRightGoodsAdapter();
        //商品列表刷新
        initRefresh();
        //获取商品列表
        if (leftAdapter.getCount() > 0) {
            // The first category is selected by default, matching checkPosition 0.
            Category topBean = leftAdapter.getItem(0);
            rb_third_category.setText(topBean.name);
            categoryID = topBean.id;
            getGoodsList(1);
        }
        // Runs even when there are no categories, in which case it sends an empty categoryID.
        getBrandList();

        rbPri.setTag(false);
        rbPri.setOnClickListener(onPriClickListener);

        priNomalDrawable = getResources().getDrawable(R.drawable.price_order_uncheck);
        priLowDrawable = getResources().getDrawable(R.drawable.price_asc);
        priHightDrawable = getResources().getDrawable(R.drawable.price_desc);

        // setCompoundDrawables draws each drawable at its current bounds, so without these calls
        // the price arrows would have zero size.
        priNomalDrawable.setBounds(0, 0, priNomalDrawable.getMinimumWidth(), priNomalDrawable.getMinimumHeight());
        priLowDrawable.setBounds(0, 0, priLowDrawable.getMinimumWidth(), priLowDrawable.getMinimumHeight());
        priHightDrawable.setBounds(0, 0, priHightDrawable.getMinimumWidth(), priHightDrawable.getMinimumHeight());

        //初始化三个RadioButton
        initRadioButton();

        // The retry button checks connectivity first; otherwise it reloads page 1 with the current
        // filters.
        tipLayoutRight.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayoutRight.showNetError();
                    showMessage("当前网络不可用，请检查您的网络");
                } else {
                    getGoodsList(1);
                }
            }
        });
    }

    private void initRightGoodsAdapter() {
        rightAdapter = new SimpleListAdapter<Product>(activity, R.layout.item_category_goods) {
            @Override
            protected void convert(final AdapterHelper helper, final Product item) {

                // A sold-out product hides the add button and shows the sold-out label instead.
                if (item.isSoldOut()) {
                    helper.getView(R.id.iv_open).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_open).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                FlexboxLayout fbl_promotion_tag = helper.getView(R.id.fbl_promotion_tag);
                List<String> promotionTags = item.getPromotionTags();
                if (promotionTags != null && !promotionTags.isEmpty()) {
                    fbl_promotion_tag.setVisibility(View.VISIBLE);
                    // Clearing first means a reused row view does not keep tags left over from an
                    // earlier product.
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
                ImageView img = helper.getView(R.id.img_goods);
                GlideUtil.loadPicture(item.getImageUrl(), img);
                helper.setText(R.id.tv_goods_name, item.name);
                TextView tvUnitPrice = helper.getView(R.id.tv_unitPrice);
                TextView tvSkuPrice = helper.getView(R.id.tv_skuPrice);
                // Prices are hidden only for a visitor who is not logged in when the visitor-price
                // setting is off; tapping the placeholder opens login.
                if (!MyApplication.isLoggedIn() && !SettingUtil.isVisitorShowPrice()) {
                    tvUnitPrice.setVisibility(View.GONE);
                    tvSkuPrice.setText(R.string.login_see_price);
                    tvSkuPrice.setTextColor(activity.getResources().getColor(R.color.gray_666666));
                    tvSkuPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityBottomToTop(null, LoginActivity.class);
                        }
                    });
                } else {
                    tvUnitPrice.setVisibility(View.VISIBLE);
                    tvUnitPrice.setText(item.getUnitPrice());
                    tvSkuPrice.setTextColor(activity.getResources().getColor(R.color.main_text_color));
                    tvSkuPrice.setText(item.getPriceWithUnit());
                }
                helper.setOnClickListener2(R.id.iv_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The SKU dialog opens only when AntiShakeUtil reports the click as valid,
                        // which filters out rapid repeat taps.
                        if (!AntiShakeUtil.isInvalidClick(view)) {
                            SkuDialogFragment fragment = SkuDialogFragment.newInstance(item, false, -1, false);
                            fragment.show(activity.getSupportFragmentManager(), "加入方案或购物车");
                        }
                    }
                });
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is null-checked before its id is used to open the detail screen.
                Product goodsBean = rightAdapter.getItem(position);
                if (goodsBean != null) {
                    GoodsDetailActivity.startGoodsDetail(activity, goodsBean.id, false);
                }
            }
        });
        listView.setAdapter(rightAdapter);
    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more asks for one page past pageNum. Example: after
     * pages 1 and 2 (pageNum 2), load-more requests 3. If that request fails, fail resets pageNum
     * to 1, so the next load-more requests page 2 again.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //用于刷新
                getGoodsList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsList(pageNum + 1);
            }
        });
    }

    /**
     * Resets the price order and brand filter and their labels, but not categoryID, which callers
     * set afterwards.
     */
    private void initRadioButton() {
        //初始化三个RadioButton
        rbPri.setChecked(false);
        rb_third_category.setChecked(false);
        rb_brand.setChecked(false);

        orderType = "";
        brandId = "";
        rb_brand.setText("品牌");
        rbPri.setCompoundDrawables(null, null, priNomalDrawable, null);
    }

    /**
     * A null bundle keeps the empty default list.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            secondList = (ArrayList<Category>) bundle.getSerializable("secondList");
        }
    }

    /**
     * Highlights the row at checkPosition. A row tap resets the other filters, moves the
     * highlight, switches categoryID to that row, and reloads goods page 1 and the brand list.
     */
    private void initLeftSecondaryAdapter() {
        leftAdapter = new SimpleListAdapter<Category>(activity, R.layout.item_category_left) {
            @Override
            protected void convert(final AdapterHelper helper, Category item) {
                helper.setText(R.id.tv_name, item.name);
                TextView view = helper.getView(R.id.tv_name);
                if (helper.getPosition() == checkPosition) {//选中状态
                    helper.setTextColorRes(R.id.tv_name, R.color.text_color_main);
                    helper.setVisibility2(R.id.view_line, View.VISIBLE);
                } else {
                    helper.setTextColorRes(R.id.tv_name, R.color.black_333333);
                    helper.setVisibility2(R.id.view_line, View.GONE);
                }
                helper.setOnClickListener2(R.id.rl_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //初始化所有控件
                        initRadioButton();

                        checkPosition = helper.getPosition();
                        // Rebinds every row so the previously highlighted row loses its colour and
                        // underline.
                        leftAdapter.notifyDataSetChanged();
                        Category category1 = leftAdapter.getItem(checkPosition);
                        rb_third_category.setText(category1.name);
                        categoryID = category1.id;
                        //根据这个二级分类id 获取商品列表
                        getGoodsList(1);
                        //根据分类获取品牌列表
                        getBrandList();
                    }
                });
            }
        };

        // Fills the adapter from secondList once; later changes to secondList are not shown.
        leftAdapter.clear();
        leftAdapter.addAll(secondList);
        leftListView.setAdapter(leftAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Set false when a goods request starts and true in either callback. Only the price button
     * reads it.
     */
    boolean isHttpEnd = true;


    /**
     * Page 1 shows the loading view and replaces the list. Higher pages append to it. Request
     * parameters are built from the filter fields as they stand at call time.
     */
    public void getGoodsList(final int newPageNum) {
        isHttpEnd = false;
        if (newPageNum == 1) {
            tipLayoutRight.showLoading();
        }

        Map map = BuildRequestParams(newPageNum);
        Observable<JsonResult<List<Product>>> observable = MyRequestManager.sClient.createApi(GoodsApi.class).categoryGoodsList(map);
        observable.compose(applySchedulers()).subscribe(new RequestCallBack<List<Product>>() {
            @Override
            public void success(List<Product> response) throws ParseException {
                tipLayoutRight.showContent();
                isHttpEnd = true;
                //刷新成功
                if (newPageNum == 1) {
                    rightAdapter.clear();
                }
                // Example: a request for page 3 that returns 20 items sets pageNum to 3 and ends
                // the footer after a delay of 1000. An empty or null page leaves pageNum unchanged
                // and marks that there is no more data.
                if (newPageNum > 1) {
                    if (response != null && response.size() > 0) {
                        pageNum = newPageNum;
                        refreshLayout.finishLoadMore(1000);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A fresh first page clears the no-more-data flag so load-more works again.
                    pageNum = 1;
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
                rightAdapter.addAll(response);
            }

            @Override
            public void fail(int errCode, String errStr) {
                // Any failure resets pageNum and shows the error view over the list, whichever
                // page was requested.
                pageNum = 1;
                //刷新失败
                if (newPageNum > 1) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
                tipLayoutRight.showNetError();
                isHttpEnd = true;
                showMessage(errStr);
            }
        });

    }

    /**
     * Example: categoryID "12", orderType PRICE_ASC and an empty brandId give
     * {productCategoryId=12, orderType=PRICE_ASC, type=GENERAL, pageNumber=1}.
     */
    private Map BuildRequestParams(int newPageNum) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(categoryID)) {
            params.put("productCategoryId", categoryID);
        }

        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }

        if (!TextUtils.isEmpty(brandId)) {
            params.put("brandIds", brandId);
        }

        params.put("type", "GENERAL");
        params.put("pageNumber", String.valueOf(newPageNum));
        return params;
    }

    /**
     * While a request is pending, the click is refused and the button unchecked. Otherwise clicks
     * alternate ascending and descending, starting with ascending, and each click reloads from
     * page 1.
     */
    private View.OnClickListener onPriClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isHttpEnd) {//数据未加载完成
                showMessage("数据正在加载，请稍后重试");
                rbPri.setChecked(false);
            } else {
                if (!isFirstOnClickPri) {
                    LogUtil.simpleLog("价格从高到低");
                    rbPri.setCompoundDrawables(null, null, priHightDrawable, null);
                    orderType = ORDER_TYPE_PRICE_DESC;
                    isFirstOnClickPri = !isFirstOnClickPri;
                } else {
                    LogUtil.simpleLog("价格从低到高");
                    rbPri.setCompoundDrawables(null, null, priLowDrawable, null);
                    orderType = ORDER_TYPE_PRICE_ASC;
                    isFirstOnClickPri = !isFirstOnClickPri;
                }
                pageNum = 1;
                //根据二级类目、几个参数获取商品列表
                if (isHttpEnd) {
                    getGoodsList(1);
                }
            }
        }
    };

    /**
     * ButterKnife routes both filter buttons here; each opens its own drop-down popup.
     */
    @OnClick({R.id.rb_third_category_name, R.id.rb_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_third_category_name:
                showPopThirdCategory(view);
                break;
            case R.id.rb_brand:
                showPop4Brand(view);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new popup on every open, 85 dp wide and dropped 20 below the tapped button.
     */
    private void showPopThirdCategory(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_category_third, null);

        handle3CategoryList(contentView);

        thirdCatePopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        thirdCatePopWindow.showAsDropDown(view, 0, 20);
    }

    /**
     * Uses the same popup layout and list id as the third-level popup, filled with brands instead.
     */
    private void showPop4Brand(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_category_third, null);

        handleBrandListView(contentView);

        brandPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        brandPopWindow.showAsDropDown(view, 0, 20);
    }

    /**
     * Lists the children of the currently highlighted left category, or nothing if it has none.
     * Picking one sets categoryID to the third-level id, keeps the price and brand filters,
     * refetches goods and brands, relabels the button and closes the popup.
     */
    private void handle3CategoryList(View contentView) {
        ListView listView = (ListView) contentView.findViewById(R.id.listview_third_category);
        final SimpleListAdapter<Category> adapter = new SimpleListAdapter<Category>(activity, R.layout.item_third_category) {
            @Override
            protected void convert(AdapterHelper helper, Category item) {
                helper.setText(R.id.tv_thirdcategory_name, item.name);
            }
        };
        if ((leftAdapter.getItem(checkPosition) != null) && (leftAdapter.getItem(checkPosition).children != null)) {
            adapter.clear();
            adapter.addAll(leftAdapter.getItem(checkPosition).children);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Category item = adapter.getItem(position);
                categoryID = item.id;
                //根据三级分类获取商品列表
                getGoodsList(1);
                //根据分类获取品牌列表
                getBrandList();

                if ((item != null) && (!TextUtils.isEmpty(item.name))) {
                    rb_third_category.setText(item.name);
                }

                if (thirdCatePopWindow != null) {
                    thirdCatePopWindow.dissmiss();
                }

            }
        });
    }

    /**
     * Picking a brand sets only brandId, keeps the category and price order, reloads page 1,
     * relabels the button and closes the popup.
     */
    private void handleBrandListView(View contentView) {
        ListView listView = (ListView) contentView.findViewById(R.id.listview_third_category);
        final SimpleListAdapter<AllBrandDto> adapter = new SimpleListAdapter<AllBrandDto>(activity, R.layout.item_third_category) {
            @Override
            protected void convert(AdapterHelper helper, AllBrandDto item) {
                helper.setText(R.id.tv_thirdcategory_name, item.name);
            }
        };
        adapter.clear();
        adapter.addAll(brandDatas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                AllBrandDto item = adapter.getItem(position);
                brandId = item.id;
                //根据品牌获取商品列表
                getGoodsList(1);

                if ((item != null) && (!TextUtils.isEmpty(item.name))) {
                    rb_brand.setText(item.name);
                }

                if (brandPopWindow != null) {
                    brandPopWindow.dissmiss();
                }

            }
        });
    }

    //根据分类获取品牌列表
    private void getBrandList() {
        // Uses categoryID at call time, so callers set it first. A success replaces brandDatas; a
        // failure keeps the previous list and shows the error text.
        Observable<JsonResult<List<AllBrandDto>>> observable = MyRequestManager.sClient.createApi(GoodsApi.class).brandList(categoryID);
        observable.compose(applySchedulers()).subscribe(new RequestCallBack<List<AllBrandDto>>() {
            @Override
            public void success(List<AllBrandDto> response) {
                brandDatas = response;
            }

            @Override
            public void fail(int errCode, String errStr) {
                showMessage(errStr);
            }
        });
    }
}
