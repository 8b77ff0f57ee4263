/*
 * Shows the user's withdrawable credits as a checkable list, totals the checked ones and submits
 * their ids for withdrawal. The caller passes the day's already-withdrawn amount through start,
 * and handleBundle stores it. initData then builds the adapter, fills the limit labels from
 * AppSettings and fetches the credits. The ListView's checked-position array is the shared
 * selection state, read by row binding, the select-all box, updateSummary and submitWithdraw.
 * updateSummary derives selectedCreditTotal and withdrawAmount from that array and restyles the
 * button, and isValid checks withdrawAmount against the limits before the ids are sent.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.PlatformBalanceCashs;
import com.torlador.kuaima.bean.WithdrawType;

import callback.ResultCallback;

import api.member.MemberRepository;

import app.core.AppSettings;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.lv_credit)
    ListView listView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    @BindView(R.id.tv_pri)
    TextView tv_pri;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.fl_tip)
    FrameLayout fl_tip;
    @BindView(R.id.tv_amount_withdraw_today)
    TextView tv_amount_withdraw_today;
    @BindView(R.id.tv_amount_available_today)
    TextView tv_amount_available_today;
    @BindView(R.id.tv_single_withdraw)
    TextView tv_single_withdraw;
    @BindView(R.id.tv_single_max_amount)
    TextView tv_single_max_amount;

    /**
     * Subtracted from the daily maximum to get today's remaining allowance in both updateSummary
     * and isValid.
     */
    private double sameDayCashedAmount;//本日已提现金额
    /**
     * Type names and display texts from the last successful fetch; while null or empty,
     * describeType returns raw type strings.
     */
    List<WithdrawType> withdrawTypes;

    /**
     * Stores the amount under the same key handleBundle reads; if the keys differed, getDouble
     * would silently give 0.
     */
    public static void start(@NonNull BaseActivity activity, double sameDayCashedAmount) {
        Bundle bundle = new Bundle();
        bundle.putDouble("sameDayCashedAmount", sameDayCashedAmount);
        activity.openActivity(bundle, WithdrawActivity.class);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; fitsSystemWindows keeps content below it and
        // keyboardEnable lets the layout adjust when the keyboard opens.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(com.torlador.kuaima.R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Re-derives the select-all box from the checked positions, then rebinds rows so every
        // checkbox and, through convert, the summary follow the new selection.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                syncSelectAllCheckBox();
                creditAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        sameDayCashedAmount = bundle.getDouble("sameDayCashedAmount");
    }

    /**
     * Created in setupAdapter, which initData runs before loadCredits because the fetch callback
     * adds rows to it.
     */
    private SimpleListAdapter<PlatformBalanceCashs.WithdrawableCredit> creditAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before the fetch can call back, and the limit
        // labels rely on sameDayCashedAmount already read from the bundle.
        setTitleAndBack(getString(R.string.WithdrawIndexActivity_title_cashOut));
        setupAdapter();
        updateTotalDesc();
        loadCredits();
    }

    private void updateTotalDesc() {
        tv_amount_withdraw_today.setText(StringUtils.formatTwoDecimals(sameDayCashedAmount));
        tv_amount_available_today.setText(StringUtils.formatTwoDecimals(AppSettings.getDailyMaxAmount()));
        tv_single_withdraw.setText(StringUtils.formatTwoDecimals(AppSettings.getSingleMinAmount()));
        tv_single_max_amount.setText(StringUtils.formatTwoDecimals(AppSettings.getSingleMaxAmount()));
    }

    private void loadCredits() {
        // Types are stored before rows are added so describeType can map them when the rows bind.
        // A null result still triggers a refresh, and a failure is only logged, leaving the list
        // empty.
        MemberRepository.Companion.getInstance().fetchPlatformBalanceCashs(1, this, new ResultCallback<PlatformBalanceCashs>() {
            @Override
            public void success(PlatformBalanceCashs result) {
                if (result != null && result.extData != null) {
                    withdrawTypes = result.extData.types;
                }
                if (result != null) {
                    creditAdapter.addAll(result.content);
                }
                creditAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(Integer code, String result) {
                LogUtil.d("WithdrawIndexActivity", result + "(" + code + ")");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_index;
    }

    private void setupAdapter() {
        // Binds a row in three steps: checkbox state, then text, then updateSummary. Because the
        // summary is recalculated on every row bind, any notifyDataSetChanged after a selection
        // change also refreshes the total, tip and button.
        creditAdapter = new SimpleListAdapter<PlatformBalanceCashs.WithdrawableCredit>(activity, R.layout.item_withdrawindex_minecredit) {
            @Override
            protected void convert(AdapterHelper helper, PlatformBalanceCashs.WithdrawableCredit item) {
                //1.同步选中状态
                CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                // Recycled rows can carry a stale checkbox state. A row absent from the array
                // is cleared, as is every row when the array is empty.
                SparseBooleanArray positionArray = listView.getCheckedItemPositions();
                if (positionArray != null && positionArray.size() > 0) {
                    checkBox.setChecked(positionArray.get(helper.getPosition(), false));
                    for (int i = 0, l = positionArray.size(); i < l; i++) {

                        if ((helper.getPosition() == positionArray.keyAt(i)) && (checkBox.isChecked() != positionArray.valueAt(i))) {
                            checkBox.setChecked(positionArray.valueAt(i));
                        }
                    }
                } else {
                    //如果没有选择列表
                    checkBox.setChecked(false);
                }

                //2.填充数据
                String showByte = AppSettings.getCurrencySign() + " " + StringUtils.formatTwoDecimals(item.credit);
                // Currency sign, a space, then the amount as formatted by formatTwoDecimals.
                helper.setText(R.id.tv_withdrawindex_credit, showByte);
                String type = describeType(item.type);
                helper.setText(R.id.tv_withdrawindex_type, type);
                helper.setText(R.id.tv_withdrawindex_date, item.getExpire());

                updateSummary();
            }
        };
        listView.setAdapter(creditAdapter);
    }

    /**
     * The first loaded WithdrawType whose name ends the source wins, so with names "A" then "BA" a
     * source "XBA" maps to the description of "A". Returns the source unchanged when no types are
     * loaded or none match. Source must be non-null once types exist, since endsWith is called on
     * it.
     */
    private String describeType(String source) {
        if (withdrawTypes == null || withdrawTypes.size() <= 0) {
            return source;
        }
        for (WithdrawType type : withdrawTypes) {
            if (source.endsWith(type.name)) {
                return type.desc;
            }
        }
        return source;
    }

    private boolean isAllItemsChecked() {// 遍历判断选中的条目数目是否等于总的条目
        SparseBooleanArray positionArray = listView.getCheckedItemPositions();
        // The checked array keeps false entries after rows are unchecked, so matching size alone
        // is not enough. With 3 rows all checked and then one unchecked, the size stays 3 but one
        // value is false, and the loop returns false. An empty list also returns false.
        if (positionArray == null || positionArray.size() <= 0 || positionArray.size() != creditAdapter.getCount()) {
            return false;
        }
        for (int i = 0; i < positionArray.size(); i++) {
            if (!positionArray.valueAt(i)) {// 只要有一个条目没有选中就返回false
                return false;
            }
        }
        return true;
    }

    // 如果所有条目被选择了，则选中cbAll，否则cbAll不被选中
    private void syncSelectAllCheckBox() {
        if (!cbAll.isChecked() && isAllItemsChecked()) {// 所有条目都选中了，但cbAll未选中
            cbAll.setChecked(true);
        } else if (cbAll.isChecked() && !isAllItemsChecked()) {// 并非所有条目都选中，但是cbAll全选了
            cbAll.setChecked(false);
        }
    }

    // 三个值取其中的最小值
    private double minOfThree(double one, double two) {
        // The extra candidate is the field selectedCreditTotal, so updateSummary sets it first.
        // For example, selected 80, single max 100 and daily remaining 50 give 50.
        double[] array = new double[]{selectedCreditTotal, one, two};
        double min = array[0];

        for (int i = 1; i < array.length; i++) {
            if (array[i] < min)
                min = array[i];
        }
        return min;
    }

    // 已选中的现金券总额
    private double selectedCreditTotal;
    // 本次可提现金额(三值取小)，假设条件均满足，此值亦为即将提现总额
    private double withdrawAmount;


    /**
     * Checks withdrawAmount as last computed by updateSummary, in order: single minimum, single
     * maximum, then today's remaining allowance. The first check that fails shows its toast and
     * returns false.
     */
    private boolean isValid() {
        if (withdrawAmount < AppSettings.getSingleMinAmount()) {
            ToastUtils.showToast(activity, getString(R.string.WithdrawIndexActivity_failMin) + AppSettings.getSingleMinAmount() + getString(R.string.RMB));
            return false;
        } else if (withdrawAmount > AppSettings.getSingleMaxAmount()) {
            ToastUtils.showToast(activity, getString(R.string.WithdrawIndexActivity_failMax) + AppSettings.getSingleMaxAmount() + getString(R.string.RMB));
            return false;
        } else if (withdrawAmount > AppSettings.getDailyMaxAmount() - this.sameDayCashedAmount) {
            ToastUtils.showToast(activity, getString(R.string.WithdrawIndexActivity_failDailyMax));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resets and rebuilds the total from scratch, summing credit for each true entry in the
     * checked array and skipping false entries and positions with no item. It then caps the total
     * at the single maximum and today's remaining allowance. The tip and button take one of three
     * states: day used up, amount below minimum, or withdrawable, with a tip added when the
     * selection exceeds a cap.
     */
    public void updateSummary() {
        //本次已选现金券总额，每次都是从0逐个累加的
        selectedCreditTotal = 0;
        withdrawAmount = 0;

        SparseBooleanArray positionArray = listView.getCheckedItemPositions();
        if (positionArray != null) {
            for (int i = 0, l = positionArray.size(); i < l; i++) {
                PlatformBalanceCashs.WithdrawableCredit item = creditAdapter.getItem(positionArray.keyAt(i));
                if (item != null) {
                    boolean isCheckedAlready = positionArray.valueAt(i);
                    if (isCheckedAlready) {//已经选中
                        selectedCreditTotal += item.credit;
                    }
                }
            }
        }
        tv_pri.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(selectedCreditTotal));

        //1.三值取小
        //本交易单笔最多可提现金额
        double singleMaxAmount = AppSettings.getSingleMaxAmount();
        //本交易单笔最少可提现金额
        double singleMinAmount = AppSettings.getSingleMinAmount();
        //本日剩余可提总额
        double percentAmount = AppSettings.getDailyMaxAmount() - this.sameDayCashedAmount;
        //三值取小
        withdrawAmount = minOfThree(singleMaxAmount, percentAmount);

        //本日可提金额已用完
        if (percentAmount <= 0) {
            // Day exhausted, for example daily max 500 with 500 already cashed gives 0. The button
            // shows only the plain title in the light colour.
            fl_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.WithdrawIndexActivity_tip_date_over));
            btn_withdraw.setText(getString(R.string.WithdrawIndexActivity_title_cashOut));
            btn_withdraw.setTextSize(16F);
            btn_withdraw.setBackgroundColor(getResources().getColor(R.color.app_mainColor_light));
        } else if (withdrawAmount < singleMinAmount) {
            // Also reached with nothing selected, since a total of 0 makes withdrawAmount 0, below
            // any positive minimum.
            fl_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.WithdrawIndexActivity_tip_min) + singleMinAmount + getString(R.string.RMB));
            btn_withdraw.setText(getString(R.string.WithdrawIndexActivity_title_cashOut));
            btn_withdraw.setTextSize(16F);
            btn_withdraw.setBackgroundColor(getResources().getColor(R.color.app_mainColor_light));
        } else {
            if (selectedCreditTotal > singleMaxAmount || selectedCreditTotal > percentAmount) {
                // The selection is above a cap. For example, 150 selected with single max 100 and
                // 300 remaining gives withdrawAmount 100, so the button shows less than the
                // selection and the tip is shown.
                fl_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(getString(R.string.WithdrawIndexActivity_tip_withdraw));
                btn_withdraw.setText(getString(R.string.WithdrawIndexActivity_btn_withdraw) + AppSettings.getCurrencySign() + withdrawAmount);
                btn_withdraw.setTextSize(13F);
                btn_withdraw.setBackgroundColor(getResources().getColor(R.color.app_main_can_candraw));
            } else {
                // The selection fits every cap, so withdrawAmount equals selectedCreditTotal and
                // the tip is hidden.
                fl_tip.setVisibility(View.GONE);
                btn_withdraw.setText(getString(R.string.WithdrawIndexActivity_btn_withdraw) + AppSettings.getCurrencySign() + withdrawAmount);
                btn_withdraw.setTextSize(13F);
                btn_withdraw.setBackgroundColor(getResources().getColor(R.color.app_main_can_candraw));
            }
        }
    }

    @OnClick({R.id.tv_rule, R.id.cb_all, R.id.btn_withdraw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                new WithdrawDesDialog().show(getSupportFragmentManager(), getString(R.string.rules_dialog_title));
                break;
            case R.id.cb_all:
                // The checkbox has already toggled when the click arrives, so its current state is
                // the one to apply. Unchecking clears the array, which convert and updateSummary
                // treat as nothing selected.
                if (cbAll.isChecked()) {// 全选
                    for (int i = 0; i < creditAdapter.getData().size(); i++) {
                        listView.setItemChecked(i, true);
                    }
                } else {// 全不选
                    SparseBooleanArray positionArray = listView.getCheckedItemPositions();
                    if (positionArray != null) {
                        positionArray.clear();
                    }
                }
                // Rebinds the rows so their checkboxes match, and recomputes the summary directly
                // so it also updates when there are no rows to bind.
                creditAdapter.notifyDataSetChanged();
                updateSummary();
                break;
            case R.id.btn_withdraw:
                submitWithdraw();
                break;
        }
    }

    /**
     * Validates the amount, then joins the ids of the checked rows with commas, for example ids 7
     * and 9 give "7,9". An empty result stops with a toast; otherwise the ids are sent. Success
     * posts a refresh event, opens the submitted screen and finishes this one; failure shows the
     * message and code.
     */
    private void submitWithdraw() {
        if (!isValid()) {
            return;
        }
        SparseBooleanArray positionArray = listView.getCheckedItemPositions();
        StringBuffer sb = null;
        if (positionArray != null) {
            sb = new StringBuffer();
            for (int i = 0; i < positionArray.size(); i++) {// 拼接选中条目的id
                boolean isCheckedAlready = positionArray.valueAt(i);
                if (isCheckedAlready) {
                    PlatformBalanceCashs.WithdrawableCredit item = creditAdapter.getItem(positionArray.keyAt(i));
                    if (item != null) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        if (!TextUtils.isEmpty(item.id)) {
                            sb.append(item.id);
                        }
                    }
                }
            }
        }
        if (sb == null || sb.length() == 0) {
            showToast(getString(R.string.WithdrawIndexActivity_noCoupon));
            return;
        }

        MemberRepository.Companion.getInstance().sendVerificationCode(sb.toString(), this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean result) {
                // Lets subscribers of REFRESH_WITHDRAW_INDEX reload once the submission has
                // succeeded.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.REFRESH_WITHDRAW_INDEX));
                openActivity(null, WithdrawSubmittedActivity.class);
                finish();
            }

            @Override
            public void fail(Integer code, String result) {
                ToastUtils.showToast(activity, result + "(" + code + ")");
                LogUtil.d("WithdrawIndexActivity", result + "(" + code + ")");
            }
        });
    }
}
