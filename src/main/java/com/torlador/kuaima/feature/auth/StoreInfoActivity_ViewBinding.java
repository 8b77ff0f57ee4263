/*
 * Binds StoreInfoActivity's views: the constructor looks up each required view in rootView by
 * resource id and casts it into the activity's matching field. It also hooks five views to
 * onCheckClick through debouncing click listeners and keeps those five here so unbind can detach
 * them. unbind clears the activity reference first, then nulls every bound field and listener, so
 * a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;

public class StoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private StoreInfoActivity activity;

    /**
     * The five click-bound views are kept only so unbind can remove their listeners.
     */
    private View shippingAddressView;
    private View areaView;
    private View streetView;
    private View authView;
    private View checkClickView;

    @UiThread
    public StoreInfoActivity_ViewBinding(final StoreInfoActivity activity, View rootView) {
        this.activity = activity;
        // Each required lookup fails with an exception if the view is missing, and the quoted
        // description names the field or method involved.
        activity.tvLogout = Utils.findRequiredViewAsType(rootView, 2131231824, "field 'tvLogout'", TextView.class);
        activity.ivClose = Utils.findRequiredViewAsType(rootView, 2131231064, "field 'ivClose'", ImageView.class);
        activity.ivBack = Utils.findRequiredViewAsType(rootView, 2131231057, "field 'ivBack'", ImageView.class);
        // Found and then cast in two steps, because this view both fills a field and gets a click
        // listener.
        View shippingAddress = Utils.findRequiredView(rootView, 2131231915, "field 'tv_shipping_address' and method 'onCheckClick'");
        activity.tv_shipping_address = Utils.castView(shippingAddress, 2131231915, "field 'tv_shipping_address'", TextView.class);
        this.shippingAddressView = shippingAddress;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        shippingAddress.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    // All five listeners call the same onCheckClick, passing the clicked view.
                    activity.onCheckClick(v);
                }
            });
        activity.et_storeName = Utils.findRequiredViewAsType(rootView, 2131230953, "field 'et_storeName'", EditText.class);
        View area = Utils.findRequiredView(rootView, 2131231703, "field 'tvArea' and method 'onCheckClick'");
        activity.tvArea = Utils.castView(area, 2131231703, "field 'tvArea'", TextView.class);
        this.areaView = area;
        area.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    activity.onCheckClick(v);
                }
            });
        View street = Utils.findRequiredView(rootView, 2131231933, "field 'tvStreet' and method 'onCheckClick'");
        activity.tvStreet = Utils.castView(street, 2131231933, "field 'tvStreet'", TextView.class);
        this.streetView = street;
        street.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    activity.onCheckClick(v);
                }
            });
        activity.et_consignee = Utils.findRequiredViewAsType(rootView, 2131230943, "field 'et_consignee'", EditText.class);
        activity.et_receiver_phone = Utils.findRequiredViewAsType(rootView, 2131230950, "field 'et_receiver_phone'", EditText.class);
        View auth = Utils.findRequiredView(rootView, 2131231708, "field 'tv_auth' and method 'onCheckClick'");
        activity.tv_auth = Utils.castView(auth, 2131231708, "field 'tv_auth'", TextView.class);
        this.authView = auth;
        auth.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    activity.onCheckClick(v);
                }
            });
        activity.cb_default = Utils.findRequiredViewAsType(rootView, 2131230870, "field 'cb_default'", CheckBox.class);
        activity.tv_title = Utils.findRequiredViewAsType(rootView, 2131231952, "field 'tv_title'", TextView.class);
        activity.tipLayout = Utils.findRequiredViewAsType(rootView, 2131231566, "field 'tipLayout'", TipLayout.class);
        activity.rl_confirm_area = Utils.findRequiredViewAsType(rootView, 2131231400, "field 'rl_confirm_area'", RelativeLayout.class);
        activity.ll_default = Utils.findRequiredViewAsType(rootView, 2131231199, "field 'll_default'", LinearLayout.class);
        activity.rlStoreType = Utils.findRequiredViewAsType(rootView, 2131231392, "field 'rlStoreType'", RelativeLayout.class);
        activity.tvStoreType = Utils.findRequiredViewAsType(rootView, 2131231675, "field 'tvStoreType'", TextView.class);
        activity.tvStoreId = Utils.findRequiredViewAsType(rootView, 2131231674, "field 'tvStoreId'", TextView.class);
        activity.tvHint = Utils.findRequiredViewAsType(rootView, 2131231636, "field 'tvHint'", TextView.class);
        // This view has a click handler but no field in the activity, so only this class keeps a
        // reference to it.
        View checkClick = Utils.findRequiredView(rootView, 2131231936, "method 'onCheckClick'");
        this.checkClickView = checkClick;
        checkClick.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                activity.onCheckClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreInfoActivity binded = activity;
        if (binded == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind hits the null check above and
        // throws.
        activity = null;
        // Nulling the fields leaves the activity with no view references after unbinding.
        binded.tvLogout = null;
        binded.ivClose = null;
        binded.ivBack = null;
        binded.tv_shipping_address = null;
        binded.et_storeName = null;
        binded.tvArea = null;
        binded.tvStreet = null;
        binded.et_consignee = null;
        binded.et_receiver_phone = null;
        binded.tv_auth = null;
        binded.cb_default = null;
        binded.tv_title = null;
        binded.tipLayout = null;
        binded.rl_confirm_area = null;
        binded.ll_default = null;
        binded.rlStoreType = null;
        binded.tvStoreType = null;
        binded.tvStoreId = null;
        binded.tvHint = null;
        // Each listener is removed and its view reference dropped, so the views no longer call
        // back into the activity.
        this.shippingAddressView.setOnClickListener(null);
        shippingAddressView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        streetView.setOnClickListener(null);
        streetView = null;
        authView.setOnClickListener(null);
        authView = null;
        checkClickView.setOnClickListener(null);
        checkClickView = null;
    }
}
