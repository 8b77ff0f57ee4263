/*
 * Binds AuthUploadActivity's annotated view fields and its click handler to a layout. The
 * constructor looks up each required view by id, passing a descriptive name used in lookup errors,
 * casts it to the field's type and stores it on the activity. For the seven clickable views it
 * also attaches a debounced listener that forwards to onClick. Those seven views are kept here so
 * that unbind can detach their listeners after clearing every bound field, and unbind can run only
 * once per binding.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class AuthUploadActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
     */
    private AuthUploadActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View viewLogout;
    private View viewClose;
    private View viewBack;
    private View viewStorePic;
    private View viewBusinessLicence;
    private View viewSubmit;
    private View viewEffectivePeriod;

    @UiThread
    public AuthUploadActivity_ViewBinding(final AuthUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from source, and
        // castView then checks the type, so layout views and field types must agree.
        view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onClick'");
        target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
        viewLogout = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and cast in one call.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_store_pic, "field 'fl_store_pic' and method 'onClick'");
        target.fl_store_pic = Utils.castView(view, R.id.fl_store_pic, "field 'fl_store_pic'", FrameLayout.class);
        viewStorePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_remake = Utils.findRequiredViewAsType(source, R.id.fl_remake, "field 'fl_remake'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_business_licence, "field 'fl_business_licence' and method 'onClick'");
        target.fl_business_licence = Utils.castView(view, R.id.fl_business_licence, "field 'fl_business_licence'", FrameLayout.class);
        viewBusinessLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_remake_license = Utils.findRequiredViewAsType(source, R.id.fl_remake_licence, "field 'fl_remake_license'", FrameLayout.class);
        target.iv_store_pic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'iv_store_pic'", ImageView.class);
        target.iv_businessLicence = Utils.findRequiredViewAsType(source, R.id.iv_businessLicence, "field 'iv_businessLicence'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
        target.et_licenseName = Utils.findRequiredViewAsType(source, R.id.et_licenseName, "field 'et_licenseName'", EditText.class);
        target.et_licenseCode = Utils.findRequiredViewAsType(source, R.id.et_licenseCode, "field 'et_licenseCode'", EditText.class);
        target.tv_effective_period = Utils.findRequiredViewAsType(source, R.id.tv_effective_period, "field 'tv_effective_period'", TextView.class);
        // ll_effective_period has no field on the activity; it is looked up only to attach the
        // listener that reaches onClick and opens the date picker.
        view = Utils.findRequiredView(source, R.id.ll_effective_period, "method 'onClick'");
        viewEffectivePeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthUploadActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity holds no views after unbind.
        target.tvLogout = null;
        target.ivClose = null;
        target.ivBack = null;
        target.tvTips = null;
        target.tvTips2 = null;
        target.fl_store_pic = null;
        target.fl_remake = null;
        target.fl_business_licence = null;
        target.fl_remake_license = null;
        target.iv_store_pic = null;
        target.iv_businessLicence = null;
        target.tv_submit = null;
        target.tipLayout = null;
        target.et_licenseName = null;
        target.et_licenseCode = null;
        target.tv_effective_period = null;

        // Listeners are removed from the clickable views kept by the constructor, then those
        // references are dropped.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStorePic.setOnClickListener(null);
        viewStorePic = null;
        viewBusinessLicence.setOnClickListener(null);
        viewBusinessLicence = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewEffectivePeriod.setOnClickListener(null);
        viewEffectivePeriod = null;
    }
}
