/*
 * Fills the view fields of a SeckillViewBinder.ViewHolder from its item layout and clears them
 * again. The constructor looks up each required child of the source view by resource id and casts
 * it to the field's widget type. A missing view or one of the wrong type fails with the quoted
 * field name. unbind works once per instance: it drops the held target before nulling every field
 * it set, so a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class SeckillViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private SeckillViewBinder.ViewHolder target;

    @UiThread
    public SeckillViewBinder$ViewHolder_ViewBinding(SeckillViewBinder.ViewHolder target, View source) {
        this.target = target;

        // All lookups run in the constructor, so a layout lacking any of these ids fails when the
        // holder is created rather than when data is bound.
        target.iv_promotion_title = Utils.findRequiredViewAsType(source, R.id.iv_promotion_title, "field 'iv_promotion_title'", ImageView.class);
        target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llSeckill = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'llSeckill'", LinearLayout.class);
        target.tvSeckillStatus = Utils.findRequiredViewAsType(source, R.id.tv_seckill_status, "field 'tvSeckillStatus'", TextView.class);
        target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_countDown, "field 'llCountDown'", LinearLayout.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeckillViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that any later call hits the check above.
        this.target = null;

        target.iv_promotion_title = null;
        target.tvListName = null;
        target.tvMore = null;
        target.recyclerView = null;
        target.llSeckill = null;
        target.tvSeckillStatus = null;
        target.llCountDown = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
    }
}
