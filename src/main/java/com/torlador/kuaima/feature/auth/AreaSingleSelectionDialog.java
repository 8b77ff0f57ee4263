/*
 * Shows a bottom dialog that lists the child areas of one area code and reports the tapped entry
 * as a province or a city. newInstance stores the code and level as arguments. onViewCreated binds
 * the views, builds the adapter, reads those arguments, sets the title, starts the load through
 * CommonRepository, and then wires the reload and cancel handlers. Load results switch TipLayout
 * between loading, content, empty and network-error states. A tap passes the item to the listener
 * callback chosen by the level and closes the dialog, so setOnAreaSelectedListener must be called
 * before any tap counts.
 */
package com.torlador.kuaima.feature.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import callback.ResultCallback;

import api.member.CommonRepository;

import com.dravador.util.ToastUtils;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;

import java.util.List;

public class AreaSingleSelectionDialog extends BottomDialog {

    /**
     * These view fields are not private because AreaSingleSelectionDialog_ViewBinding assigns them
     * directly from the same package.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout) TipLayout tipLayout;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    /**
     * This is set in onViewCreated and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * This is the code sent to the repository. If it is null or empty, the empty state is shown
     * and no request is made.
     */
    private String areaId;
    /**
     * A value of 1 means provinces and 2 means cities. Any other value gets the city title, and a
     * tap sends no callback but still dismisses the dialog.
     */
    private int currentLevel;
    private SimpleListAdapter<AddressItemBean> adapter;
    private OnAreaSelectedListener areaSelectedListener;

    public interface OnAreaSelectedListener {
        void onProvinceSelected(AddressItemBean province);
        void onCitySelected(AddressItemBean city);
    }

    /**
     * The values go into the arguments bundle so they are still available when the fragment is
     * recreated. type becomes currentLevel.
     */
    public static AreaSingleSelectionDialog newInstance(String areaId,int type) {
        AreaSingleSelectionDialog areaSingleSelectionDialog = new AreaSingleSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("areaId", areaId);
        bundle.putInt("currentLevel", type);
        areaSingleSelectionDialog.setArguments(bundle);
        return areaSingleSelectionDialog;
    }

    private void loadAreas(final String areaId) {
        if (TextUtils.isEmpty(areaId)) {
            showEmptyView();
            return;
        }
        tipLayout.showLoading();
        CommonRepository.Companion.getInstance().loadAddressesByCode(areaId, this, new ResultCallback<List<AddressItemBean>>() {
            @Override
            public void success(List<AddressItemBean> o) {
                if (o == null || o.isEmpty()) {
                    showEmptyView();
                    return;
                }
                tipLayout.showContent();
                // The list is cleared before addAll so that a reload replaces the entries instead
                // of appending to them.
                adapter.clear();
                adapter.addAll(o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(Integer code, String msg) {
                // The network-error state exposes the reload handler from initListener, which
                // retries through loadAreas.
                tipLayout.showNetError();
                LogUtil.d("TAG", "地区查询失败 " + msg);
            }
        });
    }

    /**
     * The empty state's action button closes the dialog; it does not request the list again.
     */
    private void showEmptyView() {
        tipLayout.setEmptyImageResource(R.mipmap.empty_img);
        tipLayout.setEmptyText(getString(R.string.empty_address));
        tipLayout.showEmpty(getString(R.string.reload));
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        adapter = new SimpleListAdapter<AddressItemBean>(getActivity(),R.layout.item_address_list) {

            @Override
            protected void convert(AdapterHelper helper, AddressItemBean item) {
                helper.setText(R.id.tv_city, item.name);
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the item is null, or no listener is set, the tap is ignored and the dialog
                // stays open.
                AddressItemBean item = (AddressItemBean) parent.getItemAtPosition(position);
                if (item != null && areaSelectedListener != null) {
                    // 根据当前加载的地区级别来确定选中的是省还是市
                    if (currentLevel == 1) {
                        areaSelectedListener.onProvinceSelected(item);
                    } else if (currentLevel == 2) {
                        areaSelectedListener.onCitySelected(item);
                    }
                    dismiss();
                }
            }
        });
    }

    private void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                // Reload checks connectivity first. When offline it keeps the error state and
                // shows a toast instead of sending a request.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    tipLayout.showNetError();
                    ToastUtils.showToast(getActivity(), getString(R.string.net_work_err));
                    return;
                }
                loadAreas(areaId);
            }
        });
        
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.areaSelectedListener = listener;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onViewCreated has bound anything.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is half the screen height at full width; for example, a 1920-pixel screen
        // gives a 960-pixel dialog.
        int height = DensityUtils.getScreenHeight(getActivity()) / 2;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Clearing the window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initAdapter and loadAreas, because both use listView and
        // tipLayout.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            areaId = bundle.getString("areaId");
            currentLevel = bundle.getInt("currentLevel");
            if (currentLevel == 1){
                tv_title.setText(getString(R.string.province));
            }else {
                tv_title.setText(getString(R.string.city));
            }
            loadAreas(areaId);
        }
        // The handlers are wired even when there are no arguments, so cancel still works.
        initListener();
    }

    /**
     * This supplies the layout that BottomDialog shows as its content.
     */
    @Override protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_area_single_selection, container, false);
    }
}
