/*
 * Shows the signed-in user's shopping cart as a list, keeps two separate selections of row
 * positions (one for checkout, one for deletion) and shows the price and deposit totals of the
 * checkout selection. The cart is fetched from CartApi in getCartListFromServer, which rebuilds
 * the adapter and clears both selections. Row binding, row taps, the select-all boxes and the
 * quantity controls all change the shared position lists and then recompute the totals. The
 * edit/done toggle swaps which selection rows show and act on. Quantity changes and removals go
 * back to the server through modifyCart and removeCart, and the fragment also reloads on resume,
 * on being shown, on pull-to-refresh and on certain events.
 */
package com.torlador.kuaima.feature.maintab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.activity.BaseFragment;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventCenter;
import app.dialog.TipsDialogBuilder;
import com.dravador.net.JsonResult;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import app.util2.ActivityStack;
import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import app.util2.NetworkUtil;
import app.util2.StringUtils;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.CartApi;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.order.ConfirmOrderActivity;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartFragment extends BaseFragment {
    @BindView(R.id.listView_cart) ListView listView;
    @BindView(R.id.tv_goods_quantity) TextView tvGoodsQuantity;
    @BindView(R.id.btn_to_order) Button btn_to_order;
    @BindView(R.id.tv_pri) TextView tvPri;
    @BindView(R.id.tipLayout) TipLayout tipLayout;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_summ_bill) TextView tvSummBill;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_edit) TextView tvRight;
    @BindView(R.id.cb_check_dele) CheckBox cbCheckDele;//全选删除
    @BindView(R.id.cb_check_caculate) CheckBox cbCheckCaculate;//全选结算
    @BindView(R.id.ll_dele) LinearLayout llDele;
    @BindView(R.id.ll_to_order) LinearLayout ll_to_order;//结算
    @BindView(R.id.tv_deposit) TextView tvDeposit;

    /**
     * Read from the "needBackKey" bundle entry; when false, afterViewCreated hides the back arrow.
     */
    private boolean needBackKey;
    private SimpleListAdapter<CartItem> adapter;
    /**
     * Position of the row whose quantity is being changed; set by the plus and minus buttons and
     * by tapping the number field, then read by the dialog callback.
     */
    private int curOpPosition = -1;
    private Drawable checkBuyDrawable;//结算选择状态
    private Drawable unCheckBuyDrawable;//结算未选择状态
    private Drawable checkDeleDrawable;//删除选择状态
    private Drawable unCheckDeleDrawable;//删除未选择状态
    /**
     * Adapter positions ticked for checkout. Rows are added in tap order, so totals and the order
     * sent to checkout follow that order, not list order. Cleared on every successful reload,
     * because positions from an old list would point at the wrong rows.
     */
    private List<Integer> checkBuyPos = new ArrayList<>();
    /**
     * Adapter positions marked for deletion in edit mode. This list is kept apart from
     * checkBuyPos, so switching modes keeps each selection.
     */
    private List<Integer> checkDelePos = new ArrayList<>();
    private double totalDeposit;
    private double totalPri;
    /**
     * False while a cart request is in flight. onHiddenChanged and onResume start a reload only
     * when this is true. The other callers of getCartListFromServer start one without checking it.
     */
    boolean isHttpEnd = true;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        if (bundle != null) {
            needBackKey = bundle.getBoolean("needBackKey");
            if (needBackKey) {
                ivBack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterViewCreated(Bundle state) {
        if(!MyApplication.isLoggedIn()){
            startActivityBottomToTop(null, LoginActivity.class);
        }else {
            if (!needBackKey) {
                ivBack.setVisibility(View.GONE);
            }
            tvRight.setText("编辑");
            // The tag on the edit button holds the Boolean edit mode that the row binding and
            // click handlers cast back. It must be set before the adapter is attached, or the
            // first bind would read a null tag.
            tvRight.setTag(false);
            tvRight.setVisibility(View.GONE);
            initAdapter();
            initRefresh();
            listView.setAdapter(adapter);
            /*get resouce begin*/
            checkBuyDrawable = getResources().getDrawable(R.drawable.icon_check);
            unCheckBuyDrawable = getResources().getDrawable(R.drawable.icon_uncheck);
            // / 这一步必须要做,否则不会显示.
            checkBuyDrawable.setBounds(0, 0, checkBuyDrawable.getMinimumWidth(), checkBuyDrawable.getMinimumHeight());
            unCheckBuyDrawable.setBounds(0, 0, unCheckBuyDrawable.getMinimumWidth(), unCheckBuyDrawable.getMinimumHeight());

            checkDeleDrawable = getResources().getDrawable(R.drawable.icon_check);
            unCheckDeleDrawable = getResources().getDrawable(R.drawable.icon_uncheck);
            // / 这一步必须要做,否则不会显示.
            checkDeleDrawable.setBounds(0, 0, checkDeleDrawable.getMinimumWidth(), checkDeleDrawable.getMinimumHeight());
            unCheckDeleDrawable.setBounds(0, 0, unCheckDeleDrawable.getMinimumWidth(), unCheckDeleDrawable.getMinimumHeight());
/*checkbox*/
            checkBoxOnClickListener();

            getCartListFromServer();

            tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
                @Override
                public void onReload() {
                    // A reload is attempted only when a network is available. Otherwise the error
                    // view stays and a message is shown.
                    boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity);
                    if(!isNetworkAvailable){
                        tipLayout.showNetError();
                        showMessage("当前网络不可用，请检查您的网络");
                        return;
                    }
                    getCartListFromServer();
                }
            });
        }
    }

    /**
     * Marks a request as in flight, shows the loading view, and binds the call to the activity
     * lifecycle. On success it replaces the whole list and resets both selections, so every
     * position held before the call becomes invalid.
     */
    private void getCartListFromServer(){
        isHttpEnd = false;
        tipLayout.showLoading();
        MyRequestManager.sClient.createApi(CartApi.class)
                .getCartList()
                .compose(activity.<JsonResult<CartDto>>bindLifecycle())
                .subscribe(new RequestCallBack<CartDto>() {
                    @Override
                    public void success(CartDto response) {
                        isHttpEnd = true;
                        tipLayout.showContent();
                        if(response != null)
                            EventBus.getDefault().post(new EventCenter<>(6,response.quantity));
                        adapter.clear();
                        checkBuyPos.clear();
                        checkDelePos.clear();
                        // A null response, a null item list and an empty item list all lead to the
                        // same empty state: count 0, edit button hidden, empty view shown.
                        if(response == null || response.cartItems == null || response.cartItems.isEmpty()){
                            tvGoodsQuantity.setText("共" + 0 + "件商品");
                            tvRight.setVisibility(View.GONE);
                            setEmptyView();
                        } else{
                            tvRight.setVisibility(View.VISIBLE);
                            tvGoodsQuantity.setText("共" + response.cartItems.size() + "件商品");
                            adapter.addAll(response.cartItems);
                            // Both selections were just cleared, so this sets the totals to 0. The
                            // two box refreshes then mark the select-all boxes as unchecked for a
                            // non-empty list.
                            calculatePri();
                            calculateDeposit();
                            setCaculateCheckBox();
                            setDeleCheckBox();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        isHttpEnd = true;
                        tipLayout.showNetError();
                        tvGoodsQuantity.setText("共" + 0 + "件商品");
                    }
                });
    }

    /**
     * Marks the checkout select-all box as checked only when every row is selected. On an empty
     * adapter both counts are 0, so the box shows as checked. updateCheckBox is the variant that
     * requires at least one row.
     */
    public void setCaculateCheckBox(){
        //结算
        if(checkBuyPos.size() == adapter.getCount()){
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
        }
        else{
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
        }
    }

    /**
     * Same rule as setCaculateCheckBox, applied to the delete selection and its box.
     */
    private void setDeleCheckBox(){
        //删除
        if(checkDelePos.size() == adapter.getCount()){
            cbCheckDele.setChecked(true);
            cbCheckDele.setCompoundDrawables(checkDeleDrawable, null, null, null);
        }
        else{
            cbCheckDele.setChecked(false);
            cbCheckDele.setCompoundDrawables(unCheckDeleDrawable, null, null, null);
        }
    }

    private void checkBoxOnClickListener() {
        //全选结算
        cbCheckCaculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box's checked state has already flipped by the time the click fires. The
                // selection is rebuilt from scratch rather than toggled per row.
                checkBuyPos.clear();
                if (cbCheckCaculate.isChecked()) {
                    int count = adapter.getCount();
                    for (int i = 0; i < count; i++) {
                        CartItem item = adapter.getItem(i);
                        // Only rows that are active, marketable and not low on stock are added.
                        // With 5 rows of which 1 is low on stock, 4 positions are selected, so a
                        // later setCaculateCheckBox sees 4 != 5 and unchecks the box.
                        if (item.isActive && item.isMarketable && !item.isLowStock) {
                            checkBuyPos.add(i);
                        }
                    }
                    cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
                } else {
                    cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
                }

                // Redraws the rows so each row's check icon reflects the new list, then recomputes
                // both totals.
                adapter.notifyDataSetChanged();
                calculatePri();
                calculateDeposit();
            }
        });
        //全选删除
        cbCheckDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDelePos.clear();
                if (cbCheckDele.isChecked()) {
                    // Delete select-all takes every position, including rows that cannot be
                    // bought. It leaves the totals alone because they depend only on checkBuyPos.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        checkDelePos.add(i);
                    }
                    cbCheckDele.setCompoundDrawables(checkDeleDrawable, null, null, null);
                } else {
                    cbCheckDele.setCompoundDrawables(unCheckDeleDrawable, null, null, null);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sums quantity × price over the selected positions. For example, rows with quantity 2 at 12.5
     * and quantity 1 at 3.0 give 28.0, which is passed to formatTwoDecimals for display. With
     * nothing selected, the order button gets the pressed-state colour.
     */
    public void calculatePri(){
        totalPri = 0;
        for(int i = 0; i < checkBuyPos.size(); i++){
            CartItem cartItem = adapter.getItem(checkBuyPos.get(i));
            if(cartItem != null)
                totalPri += cartItem.quantity * cartItem.price;
        }

        if(checkBuyPos.size() == 0)
            btn_to_order.setBackgroundResource(R.color.state_pressed_color);
        else
            btn_to_order.setBackgroundResource(R.color.text_color_main);
        tvPri.setText(StringUtils.formatTwoDecimals(totalPri));
    }

    /**
     * Returns the selected rows in the order they were ticked. An empty selection gives an empty
     * list, which the ll_summary handler rejects.
     */
    public ArrayList<CartItem> getCheckedItems(){
        ArrayList<CartItem> items = new ArrayList<>();
        for(int i = 0; i < checkBuyPos.size(); i++){
            CartItem cartItem = adapter.getItem(checkBuyPos.get(i));
            items.add(cartItem);
        }
        return items;
    }

    /**
     * Sums quantity × packingDeposit the same way as calculatePri. For example, quantity 2 at 0.5
     * gives 1.0, which is shown inside the "(含可退押金…元)" template.
     */
    public void calculateDeposit(){
        totalDeposit = 0;
        for(int i = 0; i < checkBuyPos.size(); i++){
            CartItem cartItem = adapter.getItem(checkBuyPos.get(i));
            if(cartItem != null)
                totalDeposit += cartItem.quantity * cartItem.packingDeposit;
        }

        tvDeposit.setText(String.format("(含可退押金%1$s元)", StringUtils.formatTwoDecimals(totalDeposit)));
    }

    /**
     * 刷新
     */

    private void initRefresh() {
        //加载更多
        refreshLayout.setEnableLoadMore(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull
            RefreshLayout refreshLayout) {
                getCartListFromServer();
                // The refresh indicator is closed after a fixed 1000 ms delay, separately from
                // when the request finishes.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void initAdapter(){
        // Rows are bound from a recycled view, so convert resets every visibility, alpha, icon and
        // listener each time. A row's position is read from helper.getPosition() at bind time and
        // stored in view tags.
        adapter = new SimpleListAdapter<CartItem>(activity, R.layout.item_cart) {
            @Override
            protected void convert(final AdapterHelper helper, final CartItem item) {
                //商品图片
                ImageView imageView = (ImageView) helper.getView(R.id.img_goods);
                GlideUtil.loadPicture(item.skuThumbnail, imageView);
                //设置数量编辑的dialog
                final QuanlityDialog quanlityDialog = setQuanlityDialogCallBack();

                //画数量编辑框
                final QuantityView quantityView = InitQuantityView(helper, quanlityDialog);

                //减加按钮的回调
                plusMinusCallBack(quantityView);

                //数量编辑款的数据
                quantityView.setNum(String.valueOf(item.quantity));

                //失效商品的显示
                ImageView ivInvalid = (ImageView) helper.getView(R.id.iv_invalid);
                Button btnInvalid = (Button) helper.getView(R.id.btn_invalid);
                // Invalid rows are dimmed to 60% alpha and lose the quantity control, so their
                // quantity cannot be changed from the row.
                if (!item.isValid()) {
                    ivInvalid.setVisibility(View.VISIBLE);
                    btnInvalid.setVisibility(View.VISIBLE);
                    quantityView.setVisibility(View.GONE);
                    helper.getConvertView().setAlpha(0.6f);
                } else {
                    ivInvalid.setVisibility(View.GONE);
                    btnInvalid.setVisibility(View.GONE);
                    quantityView.setVisibility(View.VISIBLE);
                    helper.getConvertView().setAlpha(1);
                }
                //商品价格
                helper.setText(R.id.tv_price, "￥" + item.getPrice());
                //商品型号
                helper.setText(R.id.tv_sku_value, item.getSpecifications());
                //商品名称
                helper.setText(R.id.tv_goods_name, item.skuName);

                //单个商品总额
                helper.setText(R.id.tv_subtotal, "￥" + StringUtils.formatTwoDecimals(item.price * item.quantity));

                // In edit mode the row icon shows the delete selection; otherwise it shows the
                // checkout selection.
                boolean isEditStatus = (boolean)tvRight.getTag();
                if(isEditStatus){
                    if(checkDelePos.contains(helper.getPosition())){
                        helper.setImageDrawable2(R.id.iv_check, checkDeleDrawable);
                    }
                    else{
                        helper.setImageDrawable2(R.id.iv_check, unCheckDeleDrawable);
                    }
                }
                else{
                    //勾选与未被勾选
                    if(checkBuyPos.contains(helper.getPosition())){
                        helper.setImageDrawable2(R.id.iv_check, checkBuyDrawable);
                    }
                    else{
                        helper.setImageDrawable2(R.id.iv_check, unCheckBuyDrawable);
                    }
                    //计算价格与押金
                    calculatePri();
                    calculateDeposit();
                }

                //除了编辑、失效，可以不可以点击
                if(item.isValid() || isEditStatus){
                    helper.getView(R.id.ll_check).setEnabled(true);
                }
                else{
                    helper.getView(R.id.ll_check).setEnabled(false);
                }
                
                //勾选点击事件
                itemCheckboxListener(helper, item);

                //单个商品的图片、删除按钮
                VOnClickListener listener = new VOnClickListener();
                listener.setData(helper, item);
                helper.getView(R.id.iv_delete).setOnClickListener(listener);
                helper.getView(R.id.rl_item).setOnClickListener(listener);
            }

            // The dialog's editPosition argument is not used. The row comes from curOpPosition,
            // which the number-field tap sets just before showing the dialog.
            private QuanlityDialog setQuanlityDialogCallBack() {
                final QuanlityDialog quanlityDialog = new QuanlityDialog(activity);
                quanlityDialog.setCallBack(new QuanlityDialog.CallBack() {
                    @Override
                    public void callBack(int editPosition, int num) {
                        CartItem cartItem = adapter.getItem(curOpPosition);
                        modifyCart(cartItem.skuId, num);
                    }
                });
                return quanlityDialog;
            }

            private void itemCheckboxListener(final AdapterHelper helper, final CartItem item) {
                helper.setOnClickListener2(R.id.ll_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isEdit = (boolean)tvRight.getTag();
                        if(isEdit){
                            //删除
                            if(checkDelePos.contains(helper.getPosition())){
                                // The cast to Integer makes List.remove remove by value. An int
                                // argument would remove by index and delete the wrong entry.
                                checkDelePos.remove((Integer) helper.getPosition());
                            }
                            else{
                                checkDelePos.add(helper.getPosition());
                            }

                            setDeleCheckBox();
                        }
                        else{
                            //结算
                            if(checkBuyPos.contains(helper.getPosition())){
                                checkBuyPos.remove((Integer) helper.getPosition());
                            }
                            else if(item.isActive && item.isMarketable && !item.isLowStock){
                                checkBuyPos.add(helper.getPosition());
                            }
                            
                            // Uses updateCheckBox, which also requires a non-empty list before
                            // showing the box as checked.
                            updateCheckBox();
                            //计算价格与押金
                            calculatePri();
                            calculateDeposit();
                        }
                        
                        // Redraws all rows so the tapped row's icon changes. In non-edit mode the
                        // redraw also recomputes the totals through convert.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            private void plusMinusCallBack(QuantityView quantityView) {
                quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
                    @Override
                    public void onAddClick(QuantityView v, int currentNumber) {
                        // The control's tag holds the row position set in InitQuantityView. The
                        // new number is sent to the server, and the row's local quantity is
                        // updated only when modifyCart succeeds.
                        curOpPosition = (int) v.getTag();
                        CartItem cart = adapter.getItem(curOpPosition);
                        modifyCart(cart.skuId, currentNumber);
                    }

                    @Override
                    public void onSubClick(QuantityView v, int currentNumber) {
                        curOpPosition = (int) v.getTag();
                        CartItem cart = adapter.getItem(curOpPosition);
                        modifyCart(cart.skuId, currentNumber);
                    }
                });
            }

            @NonNull
            private QuantityView InitQuantityView(final AdapterHelper helper, final QuanlityDialog quanlityDialog) {
                final QuantityView quantityView = (QuantityView) helper.getView(R.id.quantityView);
                // Both the control and its number field carry the bound position, because the
                // click handlers receive only the view.
                quantityView.setTag(helper.getPosition());
                quantityView.numberText.setTag(helper.getPosition());
                quantityView.numberText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        curOpPosition = (int)v.getTag();
                        quanlityDialog.initData(helper.getPosition(), quantityView.getNum());
                        // The dialog is shown only when it is not already showing, so a repeated
                        // tap does not open it twice.
                        if(!quanlityDialog.isShowing()){
                            quanlityDialog.show();
                        }
                    }
                });
                return quantityView;
            }

            /**
             * 回调
             */
            class VOnClickListener implements View.OnClickListener {

                AdapterHelper helper;
                CartItem item;

                void setData(AdapterHelper helper, CartItem info) {
                    this.item = info;
                    this.helper = helper;
                }

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_item:
                            // Detail is opened only when the item has a product with a non-empty
                            // id, passing along the item's isNewPrice flag.
                            if(item != null && item.product != null && !TextUtils.isEmpty(item.product.id)){
                                GoodsDetailActivity.startGoodsDetail(activity, item.product.id, item.isNewPrice);
                            }
                            break;
                        case R.id.iv_delete:
                            // A single-row delete asks for confirmation with just this row's
                            // skuId.
                            deleteDialog(item.skuId);
                            break;
                    }

                }
            }
        };
    }

    /**
     * skuId may be a single id or a comma-joined list from the edit-mode delete. On success the
     * cart is reloaded, which also clears both position selections.
     */
    public void removeCart(String skuId){
        MyRequestManager.sClient.createApi(CartApi.class)
                .remove(skuId)
                .compose(activity.<JsonResult<List<CartDto>>>bindLifecycle())
                .subscribe(new RequestCallBack<List<CartDto>>() {
                    @Override
                    public void success(List<CartDto> response) {
                        getCartListFromServer();
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        activity.showToast(errStr);
                    }
                });
    }

    /**
     * On success it posts event code 6 with the returned quantity and writes num into the matching
     * row. It then redraws the rows and recomputes the totals, so a change to a selected row
     * updates the price at once.
     */
    public void modifyCart(final String skuId, final int num){
        MyRequestManager.sClient.createApi(CartApi.class)
                .modify(skuId, num)
                .compose(activity.<JsonResult<CartDto>>bindLifecycle())
                .subscribe(new RequestCallBack<CartDto>() {
                    @Override
                    public void success(CartDto response) {
                        EventBus.getDefault().post(new EventCenter<>(6,response.quantity));
                        // The item is looked up by skuId when the response arrives, so a later
                        // tap or a reload does not change which row receives num.
                        for (CartItem cartItem : adapter.getData()) {
                            if (TextUtils.equals(cartItem.skuId, skuId)) cartItem.quantity = num;
                        }
                        adapter.notifyDataSetChanged();
                        calculatePri();
                        calculateDeposit();
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        activity.showToast(errStr);
                    }
                });
    }

    /**
     * Checks the checkout select-all box only for a non-empty list whose every position is
     * selected, and unchecks it otherwise.
     */
    public void updateCheckBox(){
        if(adapter.getCount() > 0 && checkBuyPos.size() == adapter.getCount()){
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
        } else{
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_on, R.id.btn_to_order, R.id.ll_summary, R.id.tv_edit, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_on:
                ((MainActivity)getActivity()).switchFragment(CategoryFragment.class.getName());
                break;
            case R.id.btn_to_order:
                // The selected positions are joined into a comma-separated skuId list. For
                // example, positions [2, 0] with skuIds "c" and "a" give "c,a". That string and
                // the current deposit total are passed to the confirm screen.
                if(checkBuyPos.size() == 0){
                    showMessage("请选择要购买的商品");
                    return;
                }
                StringBuffer skuIds = new StringBuffer();
                for(Integer i: checkBuyPos){
                    if(skuIds.length() > 0){
                        skuIds.append(",");
                    }
                    skuIds.append(adapter.getItem(i).skuId);
                }
                // Reached only if the selected rows' skuIds add nothing to the string.
                if (TextUtils.isEmpty(skuIds.toString())) {
                    showMessage("请选择要购买的商品");
                    return;
                }
                ConfirmOrderActivity.open(activity, skuIds.toString(), null, totalDeposit);
                break;
            case R.id.ll_summary:
                //汇总清单    必须选中一个才能进去
                ArrayList<CartItem> items = getCheckedItems();
                if (items == null || items.isEmpty()) {
                    showMessage("请选择商品");
                    return;
                }
                SummarizedBillActivity.open(activity, items, true);
                break;
            case R.id.tv_edit:
                boolean isEditStatus = (boolean)tvRight.getTag();
                // Toggles edit mode by flipping the Boolean tag, and swaps the checkout bar for
                // the delete bar. Redrawing makes every row switch which selection its icon shows.
                if(!isEditStatus){
                    tvRight.setText("完成");
                    ll_to_order.setVisibility(View.GONE);
                    llDele.setVisibility(View.VISIBLE);
                }
                else{
                    tvRight.setText("编辑");
                    llDele.setVisibility(View.GONE);
                    ll_to_order.setVisibility(View.VISIBLE);
                }
                tvRight.setTag(!isEditStatus);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_dele:
                if(checkDelePos.size() == 0){
                    showMessage("请选择你要删除的商品");
                    return;
                }
                StringBuffer deleIds = new StringBuffer();
                // Builds the same comma-joined skuId list from the delete selection and passes it
                // through the confirmation dialog to removeCart.
                for(Integer i: checkDelePos){
                    if(deleIds.length() > 0){
                        deleIds.append(",");
                    }
                    deleIds.append(adapter.getItem(i).skuId);
                }

                deleteDialog(deleIds.toString());
                break;
        }
    }

    /**
     * The negative button only dismisses the dialog. Removal happens only through the positive
     * button's callback.
     */
    private void deleteDialog(final String skuIds) {
        TipsDialogBuilder commonDialog = new TipsDialogBuilder(activity).build().
                setMessage("要将所选商品移除购物车?")
                .setMessageTextSize(15)
                .setContentHeight(DensityUtils.dp2px(activity, 76))
                .setNegativeButtonRed("取消", null, false)
                .setPositiveButtonColor(getResources().getColor(R.color.red_d42b28))
                .setPositiveButton("确定", new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        //do the operations after click OK, calling the interface of deleting the shopping cart.
                        removeCart(skuIds);
                    }
                });
        commonDialog.show();
    }

    /**
     *
     * 设置购物车为空的emptyview
     */
    private void setEmptyView() {
        // The empty view's action opens MainActivity on HomeFragment, naming the calling activity
        // in the bundle. It then finishes every other activity in ActivityStack except
        // MainActivity.
        tipLayout.setEmptyImageResource(R.drawable.emptyview_cart);
        tipLayout.setEmptyText("购物车没有商品，去首页看看吧");
        tipLayout.showEmpty("去首页");
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                Bundle toMain = new Bundle();
                toMain.putString("toFragment", HomeFragment.class.getName());
                toMain.putString("fromOtherActivity", activity.getClass().getName());
                activity.startActivitySlideIn(toMain, MainActivity.class);
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
            }
        });
    }
    /**
     * 当页面显示的时候，检查用户是否已经登录
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown while signed out, it opens login. When signed in, it reloads only if no
        // request is in flight.
        if(!hidden){
            if(!MyApplication.isLoggedIn()){
                startActivityBottomToTop(null, LoginActivity.class);
            } else{
                if(isHttpEnd)
                    getCartListFromServer();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out user is sent back to HomeFragment through the host MainActivity. The call
        // assumes that host type.
        if(!MyApplication.isLoggedIn()){
            ((MainActivity)getActivity()).switchFragment(HomeFragment.class.getName());
        } else{
            // A null adapter means the earlier setup stopped at the login check, so full setup
            // runs now. Otherwise the cart is reloaded unless a request is in flight.
            if(adapter == null)
                afterViewCreated(null);
            else if(isHttpEnd)
                getCartListFromServer();
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);

        // Reloads the whole cart when event code 6 or 16 arrives. Code 6 is the same code this
        // fragment posts after loading and after modifying.
        if(eventCenter.getEventCode()==6 || eventCenter.getEventCode()==16){
            getCartListFromServer();
        }
    }
}
