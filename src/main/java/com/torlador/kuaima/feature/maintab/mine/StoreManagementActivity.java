/*
 * Lists the user's stores from MemberRepository.fetchReceivers in a ListView, with TipLayout
 * switching between loading, content, empty and network-error states. handleBundle reads the
 * picker and read-only flags and the store chosen earlier, initData builds the adapter and starts
 * the first fetch, and onResume refetches whenever no fetch is pending. In picker mode a checkbox
 * tap opens a confirm dialog, and confirming calls HomeRepository.getConfig for that store. Only a
 * successful call marks the store and returns it. Leaving the picker by either back path also
 * returns the current selection, which may still be the store passed in.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.auth.LocationCityActivity;
import com.torlador.kuaima.feature.auth.StoreInfoActivity;

import api.member.HomeRepository;
import api.member.MemberRepository;

import cache.CacheUtil;

import callback.ResultCallback;

import app.core.AppSettings;
import app.core.Base64Utils;

import app.dialog.TipsDialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

/**
 * Lists the user's stores. With isShowCheckBox it works as a picker and hands the chosen store
 * back through setResult and an EventCenter(SWITCH_SHOP) post. With readOnly, the create button, row arrows
 * and row edit clicks are all disabled.
 */
public class StoreManagementActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private boolean showCheckBox;
    private boolean readOnly;
    /**
     * Starts true so the first initData call fetches; loadStores clears it and both callbacks set
     * it again, so the onResume that follows creation skips a second fetch while the first is
     * still pending.
     */
    boolean loaded = true;
    private SimpleListAdapter<ReceiverDTO> adapter;
    /**
     * Seeded from the launch bundle and replaced only in selectStore's success path; it is what
     * returnSelectedStore hands back and what loadStores uses to pre-check a row.
     */
    private ReceiverDTO selectedStore;


    /**
     * The row is marked and the screen closed only after getConfig succeeds for receiver.id; on
     * failure the server message is toasted and the previous selection stays as it was.
     */
    private void selectStore(ReceiverDTO receiver) {
        HomeRepository.Companion.getInstance().getConfig(receiver.id, this, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                // Clearing every row first keeps at most one row checked after the switch.
                for (ReceiverDTO dto : adapter.getData()) {
                    dto.isChecked = false;
                }
                selectedStore = receiver;
                selectedStore.isChecked = true;
                adapter.notifyDataSetChanged();
                // This finishes the activity, so nothing after a successful switch runs on this
                // screen.
                returnSelectedStore();
            }

            @Override
            public void fail(Integer code, String message) {
                ToastUtils.showToast(getApplicationContext(), message);
            }
        });
    }

    private void loadStores() {
        loaded = false;
        tipLayout.showLoading();
        MemberRepository.Companion.getInstance().fetchReceivers("", true, this, new ResultCallback<List<ReceiverDTO>>() {

            @Override
            public void success(final List<ReceiverDTO> result) {
                tipLayout.showContent();
                loaded = true;
                // Clearing before adding makes each reload replace the rows instead of appending;
                // on an empty or null result the list stays cleared behind the empty view.
                adapter.clear();
                if (result == null || result.isEmpty()) {
                    tipLayout.showEmptyView();
                }else if(result.size()>0){
                    // Re-marks the row whose id matches selectedStore so a reload keeps the
                    // checkbox state; the loop stops at the first match.
                    for(ReceiverDTO dto:result){
                        if(selectedStore!=null && dto.id.equals(selectedStore.id)){
                            dto.isChecked = true;
                            break;
                        }
                    }
                    adapter.addAll(result);
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // The error view's reload click, wired in initViews, calls loadStores again;
                // resetting loaded also lets the next onResume retry.
                tipLayout.showNetError();
                loaded = true;
                showToast(code + ":" + message);
                LogUtil.d("SplashActivity", "storesList 接口：" + code + message);
            }
        });
    }

    private void setupAdapter() {
        adapter = new SimpleListAdapter<ReceiverDTO>(activity, R.layout.rv_item_store) {
            @Override
            protected void convert(AdapterHelper helper, ReceiverDTO item) {
                helper.setText(R.id.tv_storeName, item.storeName);
                // Phone, consignee and street address are stored encoded and are decoded with
                // Base64Utils on every bind.
                helper.setText(R.id.tv_phone, Base64Utils.decodeBase64(item.phone));
                helper.setText(R.id.tv_name, Base64Utils.decodeBase64(item.consignee));
                helper.setVisibility2(R.id.iv_arrow,readOnly?View.GONE:View.VISIBLE);
                if (item.isDefault) {
                    helper.setVisibility2(R.id.tv_default, View.VISIBLE);
                }else{
                    helper.setVisibility2(R.id.tv_default, View.GONE);
                }
                // The cached LOCATED_CITY name, when present, is prefixed to area, street and
                // decoded address; without it the address starts at the area name.
                City city = CacheUtil.get("LOCATED_CITY");
                if (city != null) {
                    helper.setText(R.id.tv_address, city.getName() + item.getAreaName() + item.getStreetName() + Base64Utils.decodeBase64(item.address));
                }else {
                    helper.setText(R.id.tv_address, item.getAreaName() + item.getStreetName() + Base64Utils.decodeBase64(item.address));
                }

                final CheckBox checkBox=(CheckBox)helper.getView(R.id.cb);
                if(showCheckBox){
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(item.isChecked);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // isPressed is false for the programmatic setChecked calls during
                            // binding and inside this listener, so only a real user tap gets past
                            // here.
                            if(!checkBox.isPressed()){
                                return;
                            }
                            // Both branches undo the tap: a check is reverted until the dialog is
                            // confirmed, and an uncheck is reverted so the current store cannot be
                            // deselected by tapping.
                            if (isChecked) {
                                checkBox.setChecked(false);
                                showSelectDialog(item);
                            }else {
                                checkBox.setChecked(true);
                            }
                        }
                    });
                }else {
                    checkBox.setVisibility(View.GONE);
                }

                // Opens the store for editing unless readOnly; onActivityResult reloads the list
                // when a RESULT_OK with StoreInfoActivity.updateRequestCode comes back.
                helper.getView(R.id.ll_store).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(readOnly){
                            return;
                        }
                        StoreInfoActivity.launchUpdate(activity,item);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    private void setupTipLayout() {
        tipLayout.addDiyLayout(R.layout.item_tip);
        tipLayout.setDiyImage(R.id.iv_image, R.mipmap.icon_no_address);
        tipLayout.setDiyText(R.id.tv_prompt, getString(R.string.enterStore));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.manageStore));
        setupTipLayout();
        // The adapter must exist before loadStores, because its callbacks call adapter.clear and
        // addAll.
        setupAdapter();
        if (loaded) {//防止第一次初始化时调用两次loadStores
            loadStores();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New stores are created through LocationCityActivity with the "create_store"
                // argument; the onResume refetch shows them on return.
                LocationCityActivity.start(activity,null, AppSettings.getUserName(),"create_store");
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In picker mode the current selection is set as the result before closing, as
                // onBackPressed does.
                if (showCheckBox) {
                    returnSelectedStore();
                }
                finish();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                loadStores();
            }
        });
    }

    /**
     * btnCreate is touched here, so this relies on the view bindings being in place before
     * handleBundle runs.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        if (bundle != null) {
            showCheckBox = bundle.getBoolean("isShowCheckBox");
            // May be null when no store was chosen before; then no row is pre-checked and the
            // result extra is null.
            selectedStore = (ReceiverDTO) bundle.getSerializable("selectedStore");
            this.readOnly = bundle.getBoolean("readOnly");
            if(readOnly){
                btnCreate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_management;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==StoreInfoActivity.updateRequestCode && resultCode==RESULT_OK){
            loadStores();
        }
    }

    /**
     * A non-null fragment receives the result in its own onActivityResult; otherwise the launching
     * activity gets it under the same requestCode.
     */
    public static void start(BaseActivity activity, boolean isShowCheckBox, ReceiverDTO selectedStore, int requestCode, boolean readOnly, Fragment fragment) {
        Intent intent = new Intent(activity, StoreManagementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowCheckBox", isShowCheckBox);
        bundle.putSerializable("selectedStore", selectedStore);
        bundle.putBoolean("readOnly",readOnly);
        intent.putExtras(bundle);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public void onBackPressed() {
        if (showCheckBox) {
            returnSelectedStore();
        }
        super.onBackPressed();
    }

    /**
     * Always reports RESULT_OK with the "selected_store" extra, even when the selection did not
     * change, and posts SWITCH_SHOP on the default EventBus before finishing.
     */
    private void returnSelectedStore(){
        Intent result = new Intent();
        result.putExtra("selected_store", selectedStore);
        setResult(RESULT_OK, result);
        EventBus.getDefault().post(new EventCenter(EventBusConst.SWITCH_SHOP));
        finish();
    }

    private void showSelectDialog(final ReceiverDTO store) {
        // The spans use fixed character offsets up to 25, so the orderTip2 string must be at least
        // 25 characters long or setSpan throws; ranges alternate between #333333 and #44B549, and
        // characters 7 and 22 get no color span.
        SpannableString msgSpan = new SpannableString(getString(R.string.orderTip2));
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44B549")), 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 12, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44B549")), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 17, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44B549")), 18, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 23, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // Only the confirm button leads on to selectStore; cancel leaves the checkbox unchecked
        // and the selection unchanged.
        new TipsDialogBuilder(this).build()
                .setTitle(getString(R.string.prompt))
                .setContentHeight(DensityUtils.dp2px(this, 70))
                .setMessageText(msgSpan)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), v -> onConfirmSelect(store,v))
                .show();
    }

    private void onConfirmSelect(ReceiverDTO store, View v) {
        selectStore(store);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example after editing or creating a store, refetches the
        // list unless a fetch is already pending.
        if (loaded) {//防止第一次初始化时调用两次loadStores
            loadStores();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons to match the white title area.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
    }
}
