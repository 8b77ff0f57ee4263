/*
 * Binds the view fields of HorizontalListAdapter.ViewHolder to views inside one inflated row, and
 * clears them again on unbind. The constructor looks up each id in the source view and stores the
 * typed view on the holder. unbind() nulls the same fields so the holder no longer references
 * them. Binding happens once per holder. A second unbind() call is rejected.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.DeleteTextView;
import com.torlador.kuaima.R;

public class HorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(). Null therefore marks a binding that
     * has already been cleared.
     */
    private HorizontalListAdapter.ViewHolder target;

    @UiThread
    public HorizontalListAdapter$ViewHolder_ViewBinding(HorizontalListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the row or the view has another
        // type. The quoted text names the field in that error, so a layout mismatch fails at
        // creation instead of leaving a null field.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        target.tvPri = Utils.findRequiredViewAsType(source, R.id.tvPri, "field 'tvPri'", TextView.class);
        target.tv_to_login = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'tvMarketPrice'", DeleteTextView.class);
        target.iv_add2cart = Utils.findRequiredViewAsType(source, R.id.iv_add2cart, "field 'iv_add2cart'", ImageView.class);
        target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.ivSoldOut, "field 'ivSoldOut'", ImageView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
        target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tvSoldOut, "field 'tvSoldOut'", TextView.class);
        target.btn_tobuy = Utils.findRequiredViewAsType(source, R.id.btn_tobuy, "field 'btn_tobuy'", Button.class);
        target.tvAddCartNum = Utils.findRequiredViewAsType(source, R.id.tvAddCartNum, "field 'tvAddCartNum'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalListAdapter.ViewHolder target = this.target;
        // The field is read into a local and nulled before the views are cleared. A repeated
        // unbind() then finds null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tv_unitPrice = null;
        target.tvPri = null;
        target.tv_to_login = null;
        target.tvMarketPrice = null;
        target.iv_add2cart = null;
        target.ivSoldOut = null;
        target.rlItem = null;
        target.tvSoldOut = null;
        target.btn_tobuy = null;
        target.tvAddCartNum = null;
        target.tvShopName = null;
    }
}
