/*
 * Shows a read-only list of the order items passed in through the launching bundle. start stores
 * the list under "goodslist", handleBundle reads it back into goods, and initData then shows the
 * item count and calls setupAdapter. The row binder compares each row's storeId with the one
 * before it in goods, so consecutive items from the same store share one store header, and it
 * hands the header content to bindStoreName. initData reads goods, so it shows nothing from the
 * bundle unless handleBundle has already filled that field.
 */
package com.torlador.kuaima.feature.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.OrderItem;

import app.core.AppSettings;

import java.util.ArrayList;

import com.dravador.util.GlideUtil;
import app.util2.StringUtils;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;

    private SimpleListAdapter<OrderItem> adapter;
    /**
     * Filled only by handleBundle and null when the bundle lacks the key; every reader checks for
     * null.
     */
    private ArrayList<OrderItem> goods;

    /**
     * Builds the row adapter, attaches it to listView and fills it from goods. The binder looks up
     * the previous row in goods by adapter position, so the adapter contents and goods must stay
     * in the same order.
     */
    private void setupAdapter() {
        adapter = new SimpleListAdapter<OrderItem>(activity, R.layout.item_goods_simple) {
            @Override
            protected void convert(AdapterHelper helper, OrderItem item) {
                GlideUtil.loadPicture(item.thumbnail,(ImageView)helper.getView(R.id.im_product));
                helper.setText(R.id.name, item.name);
                // Label is the unit_price text, then the currency sign, then item.getPrice().
                helper.setText(R.id.price, getString(R.string.unit_price)+ AppSettings.getCurrencySign()+item.getPrice());
                // the store header is shown only when the store differs from the previous item's
                if(goods != null && goods.size() > 1 && helper.getPosition() > 0 && item.storeId !=null && item.storeId.equals(goods.get(helper.getPosition()-1).storeId)){
                    // Rows are recycled, so the header is hidden explicitly; otherwise a reused
                    // view could keep an earlier row's header.
                    helper.getView(R.id.ll_store_name).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.ll_store_name).setVisibility(View.VISIBLE);
                    bindStoreName(helper, item);
                }
                // Gift items show the gift tag in place of the unit price. INVISIBLE rather than
                // GONE keeps the tag's space in normal rows.
                if (TextUtils.equals(item.type, OrderItem.getGIFT())){
                    helper.setVisibility2(R.id.tv_gift,View.VISIBLE);
                    helper.setVisibility2(R.id.price, View.GONE);
                }else {
                    helper.setVisibility2(R.id.tv_gift,View.INVISIBLE);
                    helper.setVisibility2(R.id.price, View.VISIBLE);
                }
                helper.setText(R.id.tv_goods_quantity, getString(R.string.multiplication) + item.quantity);
                // Line total is quantity times unit price, computed in double before formatting:
                // quantity 3 and price 2.5 pass 7.5 to formatTwoDecimals.
                helper.setText(R.id.tv_total_price, AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals((double) item.quantity * item.price));
                // A null or empty info string hides tv_info; otherwise tv_info is shown with that
                // text.
                String infoString = item.isAllowCouponOrPlatformBalance(activity);
                helper.setVisible(R.id.tv_info, !TextUtils.isEmpty(infoString));
                helper.setText(R.id.tv_info, infoString);
            }
        };
        listView.setAdapter(adapter);
        // A missing or empty list leaves the adapter empty.
        if(goods != null && goods.size() > 0) {
            adapter.addAll(goods);
        }
    }

    /**
     * Puts the list in the bundle as a Serializable under "goodslist", the key that handleBundle
     * reads back.
     */
    public static void start(BaseActivity activity, ArrayList<OrderItem> goodsComplexes2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodslist", goodsComplexes2);
        activity.openActivity(bundle, GoodsListActivity.class);
    }

    /**
     * There are three cases. A storeId of "1" shows the self label with no icon. Otherwise a
     * non-empty storeName shows that name with the ic_popshop icon on its left. Otherwise the
     * header is hidden, even though the caller has just made it visible. The icon is cleared in
     * the first case because a recycled row may still carry it.
     */
    private void bindStoreName(AdapterHelper helper, OrderItem item){
        if(item.storeId != null && item.storeId.equals("1")){
            helper.getView(R.id.ll_store_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_store_name,getString(R.string.self));
            ((TextView)helper.getView(R.id.tv_store_name)).setCompoundDrawables(null,null,null,null);
        }else if(!TextUtils.isEmpty(item.storeName)){
            helper.getView(R.id.ll_store_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_store_name, item.storeName);

            Drawable drawable = getResources().getDrawable(R.drawable.ic_popshop);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_store_name)).setCompoundDrawables(drawable,null,null,null);
        }else {
            helper.getView(R.id.ll_store_name).setVisibility(View.GONE);
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.all_goods));
        if(goods != null) {
            // For example, 3 goods gives the total text, 3, and then the items text.
            tv_quantity.setText(getString(R.string.total) + goods.size() + getString(R.string.items));
        }
        setupAdapter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodslist;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        // goods stays null when the key is absent.
        goods = (ArrayList<OrderItem>) bundle.getSerializable("goodslist");
    }
}
