/*
 * Bottom sheet for choosing a delivery slot in two steps: a chip for each DeliveryTimeKey, then a
 * three-column grid of that key's DeliveryTime periods. getInstance packs the key list and the
 * current slot into the arguments. onViewCreated reads them back, loads the periods for the
 * current slot's key (or the first key) and then draws the chips. The isChecked flags on the keys
 * and on selectedTime carry the selection between chip clicks, grid taps and the confirm button,
 * and the key flags are reset on dismiss and destroy. Confirm passes the chosen slot to the
 * listener set through setCallBack.
 */
package com.torlador.kuaima.feature.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.DeliveryTime;
import com.torlador.kuaima.bean.DeliveryTimeKey;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.ToastUtils;

/**
 * 指定商品配送时间
 */

public class ChooseDeliveryTimeDialog extends BottomDialog {
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.rvDelivery)
    RecyclerView rvDelivery;

    private BaseActivity hostActivity;
    private ArrayList<DeliveryTimeKey> deliveryTimeKeys;
    /**
     * Starts as the slot passed in and is replaced by each grid tap; confirm accepts it only while
     * its isChecked flag is set.
     */
    private DeliveryTime selectedTime;
    private DeliveryTimeAdapter timeAdapter;
    private Unbinder unbinder;
    private OnDeliveryTimeSelectedListener listener;

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any check.
        if (AntiShakeUtil.isInvalidClick(v)) return;
        if (v.getId() == R.id.btn_confirm) {
            // A null slot, or one unchecked by a chip click, shows the txt_flow prompt and keeps
            // the dialog open.
            if (selectedTime == null || !selectedTime.isChecked) {
                ToastUtils.showToast(hostActivity, getString(R.string.txt_flow));
            } else {
                ToastUtils.showToast(hostActivity, selectedTime.name + selectedTime.getTimePeriod());
                if (listener != null) {
                    listener.onTimeSelected(selectedTime);
                }
                dismiss();
            }
        }
    }

    private void renderKeyChips() {
        // With no keys, the chips already shown are left as they are.
        if (deliveryTimeKeys == null || deliveryTimeKeys.size() == 0) {
            return;
        }
        // The chips are rebuilt from scratch on each call, so their colors follow the current
        // isChecked flags.
        flexboxLayout.removeAllViews();
        for (final DeliveryTimeKey key : deliveryTimeKeys) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_delivery_time_key, null);
            final TextView tv = view.findViewById(R.id.tv_name);
            tv.setText(key.name);
            if (key.isChecked) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.shape_f_4f9df0_conner10);
            } else {
                tv.setTextColor(getResources().getColor(R.color.black_333333));
                tv.setBackgroundResource(R.drawable.shape_stoke_bg_gray_corner10);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip click checks its key, unchecks every other key, redraws the chips and
                    // loads that key's periods.
                    key.isChecked = true;
                    updateCheckedKeys(key);
                    showTimePeriods(key.name);
                }

                private void updateCheckedKeys(DeliveryTimeKey key) {
                    for (DeliveryTimeKey keyItem : deliveryTimeKeys) {
                        if (!TextUtils.equals(key.name, keyItem.name)) {
                            keyItem.isChecked = false;
                            // The previous slot loses its check whenever at least one other key
                            // exists, even when the current chip is clicked again, so a period
                            // must be tapped again before confirm passes.
                            if (selectedTime != null) {
                                selectedTime.isChecked = false;
                            }
                        }
                    }
                    renderKeyChips();
                }
            });
            flexboxLayout.addView(view);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_deliver_time, container, false);
    }

    private void setupRecyclerView() {
        timeAdapter = new DeliveryTimeAdapter(hostActivity);
        timeAdapter.setClickListener(new DeliveryTimeAdapter.OnTimeClickListener() {
            @Override
            public void onTimeClick(View view) {
                // The tapped view's tag carries its DeliveryTime; the refresh is requested before
                // selectedTime is replaced.
                timeAdapter.notifyDataSetChanged();
                selectedTime = (DeliveryTime) view.getTag();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        rvDelivery.setLayoutManager(layoutManager);
        rvDelivery.setAdapter(timeAdapter);
    }

    private void showTimePeriods(String keyName) {
        // Clearing first leaves only the chosen key's periods in the grid; selectTime then marks
        // the current slot if there is one.
        timeAdapter.clear();
        List<DeliveryTime> deliveryTime = findTimePeriods(keyName);
        timeAdapter.addAll(deliveryTime);
        timeAdapter.selectTime(selectedTime);
    }

    /**
     * Returns the periods of the first key whose name matches and marks that key checked, which is
     * how the starting chip gets highlighted. Returns null when no key matches or the list is
     * empty.
     */
    private List<DeliveryTime> findTimePeriods(String keyName) {
        if (deliveryTimeKeys != null && deliveryTimeKeys.size() > 0) {
            for (DeliveryTimeKey key : deliveryTimeKeys) {
                if (key.name.equals(keyName)) {
                    key.isChecked = true;
                    return key.timePeriods;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The key flags are cleared here and on dismiss, so they do not carry into a later showing
        // of these keys.
        if (deliveryTimeKeys != null) {
            for (DeliveryTimeKey deliveryTimeKey : deliveryTimeKeys) {
                deliveryTimeKey.isChecked = false;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (deliveryTimeKeys != null) {
            for (DeliveryTimeKey deliveryTimeKey : deliveryTimeKeys) {
                deliveryTimeKey.isChecked = false;
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because setupRecyclerView and the chip rendering use the bound
        // views. The adapter must exist before showTimePeriods fills it.
        unbinder = ButterKnife.bind(this, view);
        hostActivity = (BaseActivity) getActivity();
        setupRecyclerView();
        Bundle arg = getArguments();
        if (arg != null) {
            deliveryTimeKeys = (ArrayList<DeliveryTimeKey>) arg.getSerializable("deliveryTimes");
            selectedTime = (DeliveryTime) arg.getSerializable("currentDeliveryTime");
            // The starting key is the one named by the current slot, else the first key. Periods
            // load before renderKeyChips so that the key findTimePeriods marked checked is drawn
            // highlighted.
            if (deliveryTimeKeys != null && deliveryTimeKeys.size() > 0) {
                if (selectedTime != null) {
                    showTimePeriods(selectedTime.name);
                } else {
                    showTimePeriods(deliveryTimeKeys.get(0).name);
                }
            }
            renderKeyChips();
        }
    }

    /**
     * The bundle keys must match the ones read back in onViewCreated.
     */
    public static ChooseDeliveryTimeDialog getInstance(ArrayList<DeliveryTimeKey> deliveryTimes, DeliveryTime currentDeliveryTime) {
        Bundle arg = new Bundle();
        arg.putSerializable("deliveryTimes", deliveryTimes);
        arg.putSerializable("currentDeliveryTime", currentDeliveryTime);
        ChooseDeliveryTimeDialog dialog = new ChooseDeliveryTimeDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    public void setCallBack(OnDeliveryTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDeliveryTimeSelectedListener {
        void onTimeSelected(DeliveryTime time);
    }
}
