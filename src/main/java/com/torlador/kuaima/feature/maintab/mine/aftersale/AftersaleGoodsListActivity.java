/*
 * Shows the full item list of one after-sale record. start packs the record into a bundle.
 * handleBundle restores it and fills in the number and apply time, and initData builds the list
 * adapter from the stored record. initList reads the evaluate field that handleBundle sets, so
 * without a record the header stays unset and the list stays empty.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AftersaleEvaluate;
import com.torlador.kuaima.bean.OrderItem;

import com.dravador.util.GlideUtil;

public class AftersaleGoodsListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;


    private SimpleListAdapter<OrderItem> adapter;
    private AftersaleEvaluate evaluate;

    /**
     * Each row shows the thumbnail, the name and the quantity after an x, so a quantity of 3 reads
     * x3; items are added only when the list is non-null and non-empty.
     */
    private void initList() {
        adapter = new SimpleListAdapter<OrderItem>(activity, R.layout.item_order_goods_list) {
            @Override
            protected void convert(AdapterHelper helper, OrderItem data) {
                GlideUtil.loadPicture(data.thumbnail, (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_title, data.name);
                helper.setText(R.id.tv_count, "x" + String.valueOf(data.quantity));
            }
        };
        listView.setAdapter(adapter);
        if (evaluate != null) {
            if (evaluate.orderItems != null && evaluate.orderItems.size() > 0) {
                adapter.addAll(evaluate.orderItems);
            }
        }
    }

    /**
     * The record travels as a Serializable under the "AftersaleEvaluate" key, which handleBundle
     * reads.
     */
    public static void start(BaseActivity activity, AftersaleEvaluate evaluate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AftersaleEvaluate", evaluate);
        activity.openActivity(bundle, AftersaleGoodsListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.goods_info));
        initList();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).
                statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F)//沉浸式状态栏
                .init();
    }

    /**
     * Keeps the record for initList and fills in the header only when a record was passed.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        AftersaleEvaluate evaluate = (AftersaleEvaluate) bundle.getSerializable("AftersaleEvaluate");
        this.evaluate = evaluate;
        if (evaluate != null) {
            tvNo.setText(evaluate.sn.toString());
            tv_apply_time.setText(evaluate.createdDate);
        }
    }
}
