/*
 * Binds each field of NewSpecialAdapter.ViewHolder to its view in an inflated item layout, and
 * clears those fields again. The constructor looks up each view by id in the source view and
 * assigns it to the holder. unbind nulls the same fields, and it can run only once per binding.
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

public class NewSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which marks the
   * binding as cleared.
   */
  private NewSpecialAdapter.ViewHolder target;

  @UiThread
  public NewSpecialAdapter$ViewHolder_ViewBinding(NewSpecialAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view found is not of
    // the given class. The quoted field name goes into that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.tvPri = Utils.findRequiredViewAsType(source, R.id.tv_pri, "field 'tvPri'", TextView.class);
    target.tv_to_login = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
    // Bound as DeleteTextView, so the layout's view with this id must be of that type or binding
    // fails.
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tvMarketPrice'", DeleteTextView.class);
    target.iv_add2cart = Utils.findRequiredViewAsType(source, R.id.iv_add2cart, "field 'iv_add2cart'", ImageView.class);
    target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_soldOut, "field 'ivSoldOut'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_soldOut, "field 'tvSoldOut'", TextView.class);
    target.btn_tobuy = Utils.findRequiredViewAsType(source, R.id.btn_tobuy, "field 'btn_tobuy'", Button.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvAddCartNum = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_num, "field 'tvAddCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled. A second
    // unbind call then fails the null check and throws rather than repeating the work.
    NewSpecialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the holder from keeping the item's views reachable
    // through these fields after unbinding.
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
    target.tvChoose = null;
    target.tvAddCartNum = null;
  }
}
