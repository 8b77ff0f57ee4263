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
import com.torlador.kuaima.bean.SalesMan;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import api.member.CommonRepository;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.ToastUtils;
import callback.ResultCallback;

import java.util.List;

/**
 * Bottom dialog listing the sales staff for the "areaId" argument. Picking an entry reports it and
 * closes the dialog.
 */
public class SelectSalesDialog extends BottomDialog{

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Unbinder unbinder;
    private SimpleListAdapter<SalesMan> adapter;
    private OnSalesSelectedListener selectionListener;

    /**
     * Kept from the arguments so the reload button can fetch again for the same area.
     */
    private String areaId;

    public interface OnSalesSelectedListener {
        void onSalesSelected(SalesMan salesMan);
    }

    private void loadSales(String areaId) {
        // A null or empty id skips the request and shows the empty state directly.
        if (TextUtils.isEmpty(areaId)) {
            showEmptyState();
            return;
        }

        tipLayout.showLoading();
        CommonRepository.Companion.getInstance().getSalesMen(areaId, this, new ResultCallback<List<SalesMan>>() {
            @Override
            public void success(List<SalesMan> salesMen) {
                if (salesMen != null && !salesMen.isEmpty()) {
                    tipLayout.showContent();
                    // Clearing first makes a reload replace the list instead of appending to it.
                    adapter.clear();
                    adapter.addAll(salesMen);
                    adapter.notifyDataSetChanged();

                }else {
                    showEmptyState();
                }
            }

            @Override
            public void fail(Integer error_code, String msg) {
                // unbind in onDestroy sets tipLayout to null, so a failure that arrives afterwards
                // only logs.
                if (tipLayout != null){
                    tipLayout.showNetError();
                }
                LogUtil.d("SelectSalesDialog", msg);
            }
        });
    }

    private void showEmptyState() {
        tipLayout.setEmptyImageResource(R.drawable.ic_staff_empty);
        tipLayout.setEmptyText(getString(R.string.msg_staff_empty));
        tipLayout.showEmpty(getString(R.string.action_retry));
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                dismiss();
            }
        });
    }


    private void initAdapter() {
        adapter = new SimpleListAdapter<SalesMan>(getActivity(), R.layout.list_item_sele_sales) {
            @Override
            protected void convert(AdapterHelper helper, SalesMan item) {
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_mobile,item.getIdentity());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the item is null or there is no listener, the dialog stays open.
                SalesMan item = (SalesMan) parent.getItemAtPosition(position);
                if (item != null && selectionListener != null) {
                    selectionListener.onSalesSelected(item);
                    dismiss();
                }
            }
        });
    }

    private void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    tipLayout.showNetError();
                    ToastUtils.showToast(getActivity(), getString(R.string.msg_network_error));
                    return;
                }
                loadSales(areaId);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Half the screen height, for example 1920 gives 960.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(getActivity()) / 2);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initAdapter, which uses listView.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        final Bundle bundle = getArguments();
        // Without arguments nothing is loaded and areaId stays null. A later reload then goes
        // straight to the empty state.
        if (bundle != null) {
            areaId = bundle.getString("areaId");
            loadSales(areaId);
        }
        initListener();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_sele_channel, container, false);
    }
}
