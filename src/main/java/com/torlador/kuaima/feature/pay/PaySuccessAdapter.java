/*
 * Binds the payment summary row of the multi-type list. The row shows the formatted amount with a
 * lighter currency sign, the payment method, and a back action whose label and target depend on
 * the payment type. It also shows the allowed arrears amount for arrears payments and a home
 * button. The hosting activity is taken from the parent's context when a holder is created, and
 * binding uses it for strings, styles and navigation, so a holder has to be created before any
 * bind.
 */
package com.torlador.kuaima.feature.pay;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.PaySuccessBean;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.order.MyOrderActivity;

import app.core.AppSettings;

import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

import app.util2.StringUtils;

public class PaySuccessAdapter extends ItemViewBinder<PaySuccessBean, PaySuccessAdapter.PaySuccessViewHolder> {
    /**
     * Assigned in onCreateViewHolder and null until the first holder exists.
     */
    BaseActivity activity;
    private final String payType;


    public PaySuccessAdapter(String payType) {
        this.payType = payType;
    }

    @Override
    protected void onBindViewHolder(@NonNull PaySuccessViewHolder holder, @NonNull PaySuccessBean item) {
        // With a one-character sign such as "$" and an amount of 12.5 formatted as "12.50", this
        // gives "$12.50".
        String amount = AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals((item.amount));
        SpannableString ss = new SpannableString(amount);
        // Only the first character gets the normal style and the rest gets the bold style; for
        // "$12.50" the spans cover 0–1 and 1–6.
        ss.setSpan(new TextAppearanceSpan(activity, R.style.New_Normal16), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(activity, R.style.New_Bold16), 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.amountView.setText(ss);
        // item.payType holds the payment method's display name, which the activity copies from
        // payTypeName.
        holder.payTypeView.setText(activity.getString(R.string.payment_method) + "：" + item.payType);

        // Only the exact string "ORDER_PAYMENT" gets the back-to-order label; any other value gets
        // the back-to-balance label.
        if (payType.equals("ORDER_PAYMENT")) {
            holder.actionView.setText(activity.getString(R.string.back_to_order));
        } else {
            holder.actionView.setText(activity.getString(R.string.back_to_balance));
        }
        holder.actionView.setOnClickListener(this::onBackClick);

        if (activity.getString(R.string.payment_on_arrears).equals(item.payType)) {
            // The allowed amount is appended as a raw double, so 500 shows as "500.0".
            holder.arrearsView.setText("（ " + activity.getString(R.string.arrears_allowed_amount) + AppSettings.getCurrencySign() + item.allowArrearsAmount + "）");
            holder.arrearsView.setVisibility(View.VISIBLE);
        } else {
            holder.arrearsView.setVisibility(View.GONE);
        }
        holder.homeButton.setOnClickListener(this::onHomeClick);
        // Throws NullPointerException with this message if the binder is used without being
        // registered to an adapter.
        assertGetAdapterNonNull();

    }

    private void onHomeClick(View view) {
        MainActivity.startWithFragment(activity, HomeFragment.class.getName());
    }

    /**
     * For order payments the order list opens first; in every case the hosting activity then
     * finishes.
     */
    private void onBackClick(View view) {
        if (payType.equals("ORDER_PAYMENT")) {
            MyOrderActivity.start(activity, 0);
        }
        activity.finish();
    }

    private void assertGetAdapterNonNull() {
        //noinspection ConstantConditions
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }

    @NonNull
    @Override
    protected PaySuccessViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_pay_success2, parent, false);
        // The parent's context is the activity that hosts the RecyclerView; the cast fails if that
        // activity is not a BaseActivity.
        activity = (BaseActivity) parent.getContext();
        return new PaySuccessViewHolder(view);
    }


    /**
     * Looks up the five views once per holder, so binding needs no further lookups.
     */
    static class PaySuccessViewHolder extends RecyclerView.ViewHolder {
        TextView amountView;
        TextView payTypeView;
        TextView actionView;
        TextView homeButton;
        TextView arrearsView;

        PaySuccessViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.tv_money);
            payTypeView = itemView.findViewById(R.id.tv_pay_type);
            actionView = itemView.findViewById(R.id.tv_action);
            homeButton = itemView.findViewById(R.id.tv_to_home);
            arrearsView = itemView.findViewById(R.id.tv_arrears);
        }
    }
}
