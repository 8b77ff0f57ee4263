/*
 * Shows the coupons that apply to one pending order and returns the one the user picks to the
 * screen that opened it. launch packs the SKU, quantities, current coupon code and packing deposit
 * into extras and starts the screen for result with request code 222. handleBundle reads those
 * extras back, then initData builds the adapter and calls loadCoupons, which fetches the list
 * using the same values. Tapping a row toggles its checkbox and finishes with RESULT_OK, carrying
 * coupon_code and coupon_name. A COUPON_UPDATE event empties the list and fetches it again.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import api.member.MemberRepository;
import app.core.AppSettings;
import app.util2.ActivityStack;
import callback.ResultCallback;

import java.util.List;

public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.tvDefaultCouponListText)
    TextView tvDefaultCouponListText;

    private String skuId;

    private String quantities;

    /**
     * The coupon already applied to the order; it reaches CouponAdapter once, when the adapter is
     * built in initData.
     */
    private String couponCode;

    private double packingDeposit;

    private CouponAdapter adapter;

    @BindView(R.id.tv_to_homepage)
    TextView tv_to_homepage;

    /**
     * The caller must handle request code 222 in its result callback to read coupon_code and
     * coupon_name; the extra keys written here must match the ones read in handleBundle.
     */
    public static void launch(BaseActivity activity, String skuId, String quantities, String couponCode, double packingDeposit) {
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuId);
        bundle.putString("quantities", quantities);
        bundle.putString("couponCode", couponCode);
        bundle.putDouble("packingDeposit", packingDeposit);

        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 222);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvRight.setText(R.string.text_rule);
        setTitleAndBack(getString(R.string.text_coupon_list));

        // couponCode must already hold the launch value here, because the adapter receives it only
        // at construction; the list itself stays empty until loadCoupons succeeds.
        adapter = new CouponAdapter(this, couponCode);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemsCanFocus(true);
        loadCoupons();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initViews() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReload() {
                loadCoupons();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row view must carry a CouponAdapter.UnusedViewHolder as its tag. Because
                // the checkbox is toggled before it is tested, a row that was already checked ends
                // up unchecked and takes the else branch.
                CouponAdapter.UnusedViewHolder holder = (CouponAdapter.UnusedViewHolder) view.getTag();
                holder.checkBox.toggle();
                //如果是选中状态
                if (holder.checkBox.isChecked()) {
                    CouponListBean couponListBean = adapter.getItem(position);
                    if (couponListBean != null && couponListBean.coupon != null) {
                        // The caller receives the row's code, with its discount field used as the
                        // display name.
                        Intent intent = new Intent();
                        intent.putExtra("coupon_code", couponListBean.code);
                        intent.putExtra("coupon_name", couponListBean.discount);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Unchecking still finishes with RESULT_OK, sending an empty code and the
                    // use_disable text, so the caller gets an explicit no-coupon answer rather
                    // than RESULT_CANCELED.
                    Intent intent = new Intent();
                    intent.putExtra("coupon_code", "");
                    intent.putExtra("coupon_name", getString(R.string.use_disable));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });




    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        switch (eventCenter.getEventCode()) {
            case EventBusConst.COUPON_UPDATE:
                // Clearing before the reload matters when the fetch fails: fail switches to the
                // empty view only when the adapter holds nothing, so without the clear a failed
                // refresh would keep showing the old coupons.
                adapter.getCoupons().clear();
                adapter.notifyDataSetChanged();
                loadCoupons();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Missing keys come back as null for the strings and 0.0 for packingDeposit, and these
        // values go to fetchCouponList unchanged.
        skuId = bundle.getString("skuId");
        quantities = bundle.getString("quantities");
        couponCode = bundle.getString("couponCode");
        packingDeposit = bundle.getDouble("packingDeposit");
    }

    /*加载优惠券*/
    public void loadCoupons() {
        tipLayout.showLoading();
        MemberRepository.Companion.getInstance().fetchCouponList(skuId, quantities, packingDeposit,
                this, new ResultCallback<List<CouponListBean>>() {
                    @Override
                    public void success(List<CouponListBean> data) {
                        tipLayout.showContent();
                        adapter.setCoupons(data);
                        // The count is checked after setCoupons, so an empty result hides the list
                        // and shows llNoData instead.
                        if (adapter.getCount() == 0) {
                            listView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(Integer errorCode, String message) {
                        showToast(message);
                        tipLayout.showContent();
                        // On failure any rows already loaded stay in place; only an empty adapter
                        // switches to llNoData, after a toast showing the message as received.
                        if (adapter.getCount() == 0) {
                            listView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @OnClick({R.id.tvRight, R.id.tv_to_homepage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                JumpWebViewActivity.start(activity, getString(R.string.text_rule),
                        AppSettings.getWebUrl() + "/#/CouponRules", false, -1);
                break;
            case R.id.tv_to_homepage:
                // Starts MainActivity on the home fragment, then asks ActivityStack to finish
                // every activity except MainActivity, which drops this screen and the order
                // screens behind it.
                MainActivity.startWithFragment(activity, HomeFragment.class
                        .getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon;
    }
}
