/*
 * Wires BindMobileActivity's views and click handlers from an inflated layout, and releases them
 * again. The constructor looks up each required view, stores it in the activity's fields, and
 * routes tvLogin, tv_select_code and iv_back clicks through debounced listeners to onCheckClick().
 * unbind() may run only once: it nulls the activity's view fields and detaches the three
 * listeners.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.ClearEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {

    private BindMobileActivity activity;

    /**
     * The clickable views are kept here only so unbind() can detach their listeners; iv_back has
     * no field in the activity, so backView is its only reference.
     */
    private View tvLoginView;

    private View tv_select_codeView;

    private View backView;

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity activity, View view) {
        this.activity = activity;
        activity.etAccount = Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", ClearEditText.class);
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method for that error.
        View tvLoginRV = Utils.findRequiredView(view, R.id.tvLogin, "field 'tvLogin' and method 'onCheckClick'");
        activity.tvLogin = Utils.castView(tvLoginRV, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        this.tvLoginView = tvLoginRV;
        // DebouncingOnClickListener filters rapid repeated taps before they reach onCheckClick().
        tvLoginRV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onCheckClick(v);
            }
        });
        activity.tipLayout = Utils.findRequiredViewAsType(view, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        View tv_select_codeRV = Utils.findRequiredView(view, R.id.tv_select_code, "field 'tv_select_code' and method 'onCheckClick'");
        activity.tv_select_code = Utils.castView(tv_select_codeRV, R.id.tv_select_code, "field 'tv_select_code'", TextView.class);
        this.tv_select_codeView = tv_select_codeRV;
        tv_select_codeRV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onCheckClick(v);
            }
        });
        activity.tvDeal = Utils.findRequiredViewAsType(view, R.id.tvDeal, "field 'tvDeal'", TextView.class);
        activity.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);

        // Bound for its click only, since the activity declares no field for iv_back.
        this.backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onCheckClick'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onCheckClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BindMobileActivity activity = this.activity;
        // A cleared activity reference marks a completed unbind, so a second call throws instead
        // of dereferencing null views.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etAccount = null;
        activity.tvLogin = null;
        activity.tipLayout = null;
        activity.tv_select_code = null;
        activity.tvDeal = null;
        activity.checkBox = null;

        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.tv_select_codeView.setOnClickListener(null);
        this.tv_select_codeView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
