/*
 * Shows the collection list with pull-to-refresh and paging, only while logged in:
 * afterViewCreated, onShow and onResume check login first and otherwise send the user to the
 * pre-login screen or the home tab. loadCollections fetches page 1 and replaces the list;
 * loadMoreCollections appends the next page and advances the shared page counter only when that
 * page has rows. needRefresh is false while a first-page request is out, so resume and show skip
 * an overlapping load. Deleting goes through a confirm dialog and removes the row locally once the
 * server call succeeds.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.CollectBean;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.MyCollectionBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import api.member.GoodsRepository;

import cache.CacheUtil;

import app.core.CrmTracker;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.ToastUtils;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lists the products collected by the logged-in user.
 */

public class CenterFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until initAdapter runs; onShow treats null as setup never finished, which happens when
     * the fragment was created while logged out.
     */
    private SimpleListAdapter<CollectBean> adapter;
    /**
     * Last page merged into the list; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * False from the start of a first-page request until its callback, true otherwise; it does not
     * guard load-more requests.
     */
    boolean needRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_center;
    }

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        // Logged out: the pre-login screen opens with this fragment's class name and setup stops,
        // leaving adapter null for onShow or the login event to retry. Each later call rebuilds
        // the adapter and listeners from scratch.
        if (!MyApplication.isLoggedIn()) {
            PreLoginActivity.startWithFragment(activity, CenterFragment.class.getName());
            return;
        }
        initAdapter();
        initRefreshLayout();
        loadCollections();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                // Without a network the error view is shown at once and no request is sent.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayout.showNetError();
                    showMessage(getString(R.string.tip_no_net));
                } else {
                    loadCollections();
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A login event reruns setup so the list appears without reopening the tab.
        if (eventCenter.getEventCode() == EventBusConst.LOGIN_SUCCESS) {
            afterViewCreated(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Being logged out while this tab resumes sends MainActivity back to the home tab; the
        // cast requires MainActivity to host this fragment.
        if (!MyApplication.isLoggedIn()) {
            ((MainActivity) getActivity()).switchFragment(HomeFragment.class.getName());
            return;
        }
        // Reloads on every resume unless a first-page load is still running.
        if (needRefresh) {
            loadCollections();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (!MyApplication.isLoggedIn()) {
            PreLoginActivity.startWithFragment(activity, CenterFragment.class.getName());
            return;
        }
        CrmTracker.trackPageVisit(activity, "3");
        // A null adapter means afterViewCreated stopped at the login check, so setup runs now.
        if (adapter == null) {
            afterViewCreated(null);
        } else {
            if (needRefresh) {
                loadCollections();
            }
        }
    }

    private void initAdapter() {
        adapter = new SimpleListAdapter<CollectBean>(activity,
                R.layout.item_goods_h_collect) {
            @Override
            protected void convert(AdapterHelper helper, final CollectBean collectBean) {
                final Product product = collectBean.product;
                if (product==null){
                    return;
                }
                GlideUtil.loadPicture(
                            product.getImageUrl(), (ImageView) helper.getView(R.id.imageview));

                helper.setText(R.id.textview_name, product.name);
                helper.setText(R.id.textview_desc, product.caption);
                ProductDisplayUtils.bindHighLightLabels(product,
                        (FlexboxLayout) helper.getView(R.id.flexboxLayout), activity);

                ImageView imgbtnAdd = (ImageView) helper.getView(R.id.imgbtn_add);
                ImageView imageStock = (ImageView) helper.getView(R.id.image_stock);
                TextView tvSoldOut = (TextView) helper.getView(R.id.tv_sold_out);
                TextView tvUnitPriceSell = (TextView) helper.getView(R.id.tv_unit_price_sell);
                TextView tvUnitPriceMarket = (TextView) helper.getView(R.id.tv_unit_price_market);
                TextView tvLogin = (TextView) helper.getView(R.id.tv_login);
                TextView tvUnitPlatformSell = (TextView) helper.getView(R.id.tv_unit_sell);
                Button gtnBuyNow = (Button) helper.getView(R.id.btn_buynow);

                // No second price view and no cart-count view are passed, so those parts of the
                // binding are skipped, and the empty styleType keeps the sold-out label when
                // sold-out prices are shown.
                ProductDisplayUtils
                        .bindProductActions(product, activity, imgbtnAdd, imageStock, tvSoldOut,
                                tvUnitPriceSell, null, tvUnitPlatformSell, gtnBuyNow,
                                tvLogin, null, false, -1, "");

                helper.setOnClickListener2(R.id.imgbtn_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyApplication.isLoggedIn()) {
                            PreLoginActivity.startWithFragment(activity, CenterFragment.class.getName());
                        } else {
                            // A missing cache entry counts as false, so the SKU dialog opens
                            // unless the flag was stored as true.
                            if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", Boolean.FALSE).booleanValue()) {//不显示价格
                                ToastUtils.showToast(
                                        activity, getResources().getString(R.string.account_tip_unreviewed));
                            } else {//显示价格流程
                                SkuDialogFragment.newInstance(product, false, 4, false)
                                        .show(getFragmentManager(), getString(R.string.slot_genre_ungroup));
                            }
                        }
                    }
                });

                helper.setOnClickListener2(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteConfirmDialog(collectBean);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on rows without a product or with an empty product id do nothing.
                CollectBean collectBean = (CollectBean) adapter.getItem(position);
                if (collectBean != null && collectBean.product != null && !TextUtils
                        .isEmpty(collectBean.product.id)) {
                    GoodsDetailActivity.startWithConvertType(activity, collectBean.product.id, false, 4);
                }
            }
        });
    }

    private void loadCollections() {
        // Clearing needRefresh before the request keeps onResume and onShow from starting a second
        // first-page load meanwhile.
        tipLayout.showLoading();
        needRefresh = false;
        GoodsRepository.Companion.getInstance().
                getMyCollection(1, "", this, new ResultCallback<MyCollectionBean>() {
                    @Override
                    public void success(MyCollectionBean data) {
                        // Any result resets page to 1 and replaces the adapter contents, so a
                        // refresh also drops pages added by load-more.
                        needRefresh = true;
                        page = 1;
                        adapter.clear();
                        if (data.content != null && data.content.size() > 0) {
                            adapter.addAll(data.content);
                        }
                        // An empty first page turns off both pull-to-refresh and load-more and
                        // shows the empty view; a later reload with rows turns them on again.
                        if (data.content == null || data.content.size() == 0) {
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                            tipLayout.showEmptyView();

                        } else {
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishRefresh();
                            // Clears a no-more-data state left by an earlier load-more that
                            // reached the end.
                            refreshLayout.setNoMoreData(false);
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        // needRefresh goes back to true so the next resume or show retries the
                        // first page.
                        needRefresh = true;
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        tipLayout.showNetError();
                        LogUtil.e("CenterFragment", msg + "(" + code + ")");
                    }
                });
    }


    /**
     * The argument is the requested page; the field takes it only after rows arrive, so a failed
     * or empty request leaves the counter alone: with page 2 loaded, a failed request for 3 is
     * asked for as 3 again on the next pull.
     */
    private void loadMoreCollections(final int page) {
        GoodsRepository.Companion.getInstance().
                getMyCollection(page, "", this, new ResultCallback<MyCollectionBean>() {
                    @Override
                    public void success(MyCollectionBean data) {
                        // An empty page marks no more data, which stops further load-more until
                        // loadCollections resets it.
                        if (data.content == null || data.content.size() == 0) {
                            Toast.makeText(getContext(),getString(R.string.load_none), Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.addAll(data.content);
                            CenterFragment.this.page = page;
                            // The load-more footer closes after a 1000 ms delay.
                            refreshLayout.finishLoadMore(1000);
                        }
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        showMessage(msg + "(" + code + ")");
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset here and again in loadCollections' success callback.
                page = 1;
                loadCollections();
                CrmTracker.trackPageVisit(activity, "3");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int next = page + 1;
                loadMoreCollections(next);
            }
        });
    }

    private void showDeleteConfirmDialog(final CollectBean collectBean) {

        new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.confirm_delete_collection))
                .setMessageTextSize(15)
                .setContentHeight(DensityUtils.dp2px(activity, 76.0F))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setPositiveButtonColor(getResources().getColor(R.color.dialog_button_green))
                .setPositiveButton(getString(R.string.confirm),
                        new TipsDialogBuilder.PositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                // Deletion is keyed by the product id rather than the collection
                                // entry, so collectBean.product must be non-null when confirm is
                                // pressed.
                                deleteCollection(collectBean, collectBean.product.id);
                            }
                        })
                .show();
    }

    private void deleteCollection(final CollectBean collectBean, String id) {

        GoodsRepository.Companion.getInstance().
                fetchEmptyBean(id, activity, new ResultCallback<EmptyBean>() {
                    @Override
                    public void success(EmptyBean data) {
                        showMessage(getString(R.string.deleted_successfully));
                        // The row is removed locally without a reload, then the list is redrawn.
                        adapter.remove(collectBean);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        // The error text with its code is shown and logged, and the row stays.
                        showMessage(msg + "(" + code + ")");
                        LogUtil.e("CenterFragment", msg + "(" + code + ")");
                    }
                });
    }

}
