/*
 * Shows the order's items as a checkable list and returns the ones the user picks, along with a
 * cooler-box total the server works out for them. A caller opens it through start with the item
 * list, and handleBundle stores that list in goodsList. initData then fills the adapter and
 * restores each item's earlier choice from isSelected. The ListView, in multiple-choice mode,
 * holds the checked positions. The adapter redraws its checkboxes from them, and the check-all box
 * is kept in step with them. On confirm, the checked items are marked, their sku ids and
 * quantities are joined into comma strings, and the result goes back to the caller in intent
 * extras.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.calculationHeatBox;

import callback.ResultCallback;

import api.member.OrderApiRepository;

import app.core.AppSettings;

import java.util.ArrayList;

import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;

public class CoolerBoxListActivity extends BaseActivity {
    @BindView(R.id.lv_goods)
    ListView listView;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.tv_selected_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;

    /**
     * Shows the same OrderItem objects as goodsList, in the same order, so a ListView position
     * indexes both.
     */
    private SimpleListAdapter<OrderItem> adapter;
    /**
     * Filled only by handleBundle; it is null when the bundle has no "goodslist" entry.
     */
    private ArrayList<OrderItem> goodsList;

    /**
     * Opens the screen for a result with request code 13107, which the caller matches when it
     * reads the returned extras.
     */
    public static void start(BaseActivity baseActivity, ArrayList<OrderItem> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodslist", data);
        baseActivity.openActivityForResult(bundle, 13107, CoolerBoxListActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.select_cooler_box));
        initAdapter();
        if (goodsList != null && goodsList.size() > 0) {
            // The label puts the item count between two strings, so three items show the
            // order_goods text, then 3, then the order_count_fmt text.
            tvGoodsCount.setText( getString(R.string.order_goods) + goodsList.size() + getString(R.string.order_count_fmt));
            // Copies each item's isSelected flag into the ListView's checked positions, because
            // convert and confirm read selection from the ListView, not from the items.
            for (int i = 0; i <goodsList.size() ; i++) {
                if(goodsList.get(i).isSelected){
                    listView.setItemChecked(i,true);
                }else{
                    listView.setItemChecked(i,false);
                }
            }
        }
        // Redraws the rows so their checkboxes match the restored positions, then sets the
        // check-all box to match.
        adapter.notifyDataSetChanged();
        syncCheckAllState();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initAdapter() {
        adapter = new SimpleListAdapter<OrderItem>(activity, R.layout.item_select_order_list) {
            @Override
            protected void convert(AdapterHelper helper, OrderItem item) {
                CheckBox cbRadio = (CheckBox) helper.getView(R.id.cb_goods);
                // The ListView's checked positions are the only record of selection, and each
                // row's checkbox just mirrors its position's entry.
                SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                if (checkedItemPositions!=null&&checkedItemPositions.size()>0){
                    for ( int i = 0;i<checkedItemPositions.size();i++) {
                        if (helper.getPosition() == checkedItemPositions.keyAt(i)){
                            // A row whose position has no entry in the array keeps whatever
                            // checked state its checkbox already had.
                            if(cbRadio.isChecked()!=checkedItemPositions.valueAt(i)){
                                cbRadio.setChecked(checkedItemPositions.valueAt(i));
                            }
                        }

                    }
                }else{
                    // With no recorded positions at all, every row's box is cleared.
                    cbRadio.setChecked(false);
                }
                GlideUtil.loadPicture(item.thumbnail, (ImageView) helper.getView(R.id.imgIcon));
                helper.setText(R.id.tv_goods_name, item.name);
                // Gift items show their type text in orange instead of a price.
                if (TextUtils.equals(item.type, OrderItem.getGIFT())) {
                    helper.setText(R.id.spec, item.getTypeStr());
                    helper.setTextColor2(R.id.spec,getResources().getColor(R.color.orange_yellow_ffb443));
                } else {
                    helper.setText(R.id.spec, getString(R.string.price) + "：" + AppSettings.getCurrencySign() + item.getPrice());
                    helper.setTextColor2(R.id.spec,getResources().getColor(R.color.gray_999999));
                }
                helper.setText(R.id.tv_goods_num, String.valueOf(item.quantity));

                // Shows the line total, quantity times unit price, with two decimals; for example,
                // 3 × 2.5 shows as 7.50 after the currency sign.
                helper.setText(R.id.tv_original_price,
                        AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(item.quantity * item.price));//原价

            }
        };
        listView.setAdapter(adapter);
        // Multiple-choice mode makes each row tap toggle that position's entry in
        // getCheckedItemPositions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        if (goodsList != null && goodsList.size() > 0) {
            adapter.addAll(goodsList);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ListView has already toggled the tapped position by the time this runs, so
                // the check-all box and the rows are refreshed from the new state.
                syncCheckAllState();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        // This is an unchecked cast from the serialized extra put there by start.
        goodsList = (ArrayList<OrderItem>) bundle.getSerializable("goodslist");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catering_box_list;
    }


    @OnClick({R.id.cb_check_all, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_check_all:
                // The CheckBox has already flipped its own state when the click arrives, so
                // isChecked gives the state the user just chose.
                if (cb_check_all.isChecked()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        listView.setItemChecked(i, true);
                    }
                } else {
                    // Clearing the array drops every entry at once, so later checks see no
                    // selected positions.
                    SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                    if (checkedItemPositions != null) {
                        checkedItemPositions.clear();
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // With no rows there is nothing to send, and the screen stays open.
                if (adapter == null || adapter.getCount() <= 0) {
                    return;
                }
                ArrayList<OrderItem> data = (ArrayList<OrderItem>) adapter.getData();
                // Resets every item first, so that after the loop below only the items checked now
                // are flagged, and the full list goes back as box_list.
                for (OrderItem t : data) {
                    t.isSelected = false;
                }
                ArrayList<OrderItem> selectedList = new ArrayList<>();
                SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                // Positions that were checked and then unchecked stay in the array with false, so
                // only true values count.
                if (checkedItemPositions != null && checkedItemPositions.size() > 0) {

                    for (int i = 0; i < checkedItemPositions.size(); i++) {
                        if (checkedItemPositions.valueAt(i)) {
                            // keyAt gives the adapter position, which indexes data directly.
                            selectedList.add(data.get(checkedItemPositions.keyAt(i)));
                        }
                    }
                }
                if (selectedList.size() > 0) {
                    StringBuilder skuIds = new StringBuilder();
                    StringBuilder qtys = new StringBuilder();
                    for (OrderItem t : selectedList) {
                        t.isSelected = true;//标记为选中
                        // Both separators depend on qtys, which gains one entry per item, so the
                        // two strings keep matching slots. For example, items with sku ids 5 and 7
                        // and quantities 2 and 1 give "5,7" and "2,1", and an item without a sku
                        // leaves its skuIds slot empty.
                        if (qtys.length() > 0) {
                            skuIds.append(",");
                        }
                        if(t.sku!=null){
                            skuIds.append(t.sku.id);

                        }
                        if (qtys.length() > 0) {
                            qtys.append(",");
                        }
                        qtys.append(t.quantity);
                    }
                    // The result is set only after the server answers, in calculateHeatBox.
                    calculateHeatBox(qtys.toString(),skuIds.toString(),data);
                } else {
                    // With nothing selected, a total of 0 and empty strings are returned at once,
                    // with no server call.
                    Intent intent = new Intent();
                    intent.putExtra("selected_box_total",0);
                    intent.putExtra("heatNumber","");
                    intent.putExtra("needBoxSkuId","");
                    intent.putExtra("box_list",data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void syncCheckAllState() {
        // The box is changed only when it disagrees with the list, so a tap never toggles it back.
        if (!cb_check_all.isChecked() && isAllChecked()) {
            cb_check_all.setChecked(true);
        } else if (cb_check_all.isChecked() && !isAllChecked()) {
            cb_check_all.setChecked(false);
        }
    }

    /**
     * Returns true only when the array has an entry for every row and each entry is true. For
     * example, three rows all tapped once give true; tapping one of them again stores false and
     * gives false.
     */
    private boolean isAllChecked() {
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        if (checkedItemPositions != null && checkedItemPositions.size() > 0) {
            //如果checkedItemPositions.size()，小于adapter.getCount()，肯定有没有选中的，所以这里直接排除

            if (checkedItemPositions.size() == adapter.getCount()) {
                //有选中的情况
                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    if (!checkedItemPositions.valueAt(i)) {
                        return false;
                    }
                }
                    return true;

            }
        }

        return false;
    }

    /**
     * 计算冰箱保温箱接口
     */
    private void calculateHeatBox(String quantity, String skuId, ArrayList<OrderItem> data) {
        // Shows a see-through loading layer while the request runs; both callbacks remove it.
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().queryCalculationHeatBox(quantity, skuId, this, new ResultCallback<calculationHeatBox>() {
            @Override
            public void success(calculationHeatBox box) {
                tipLayout.showContent();

                Intent intent = new Intent();
                // Uses the same extra keys as the empty-selection branch, with the server's total
                // and the two joined strings sent.
                intent.putExtra("selected_box_total",box.total);
                intent.putExtra("heatNumber",quantity);
                intent.putExtra("needBoxSkuId",skuId);
                intent.putExtra("box_list",data);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void fail(Integer code, String msg) {
                // On failure the screen stays open with the selection unchanged, so the user can
                // confirm again.
                tipLayout.showContent();
                showToast(msg);
                LogUtil.d("MainActivity",  "getUser():" + code + msg);
            }
        });
    }

}
