/*
 * Finds each view of a procurement-plan child row by resource id and stores it in the matching
 * field of the child view holder, then clears those fields again in unbind. The constructor fills
 * all twelve fields at once, and Utils reports a missing or wrongly typed view with the field
 * description passed as the third argument. The binding keeps its target until unbind, so unbind
 * can succeed once and throws on any later call.
 */
package com.torlador.kuaima.feature.maintab;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.QuantityView;

public class ProcurementPlanAdapter$ChildViewHolder_ViewBinding<T extends ProcurementPlanAdapter.ChildViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ProcurementPlanAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_subtotal_price = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tv_subtotal_price'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView.class);
    // The lookup goes by id, so this field is filled from the view with id childview even though
    // the field name differs.
    target.ll_childview = Utils.findRequiredViewAsType(source, R.id.childview, "field 'll_childview'", LinearLayout.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    target.btnInvalid = Utils.findRequiredViewAsType(source, R.id.btn_invalid, "field 'btnInvalid'", Button.class);
    // Uses the untyped lookup because divider_child is declared as a plain View.
    target.divider_child = Utils.findRequiredView(source, R.id.divider_child, "field 'divider_child'");
    target.fbl_promotion_tag = Utils.findRequiredViewAsType(source, R.id.fbl_promotion_tag, "field 'fbl_promotion_tag'", FlexboxLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the end of the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_check = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tv_subtotal_price = null;
    target.iv_delete = null;
    target.quantityView = null;
    target.ll_childview = null;
    target.ivInvalid = null;
    target.btnInvalid = null;
    target.divider_child = null;
    target.fbl_promotion_tag = null;

    // Dropping the target makes this binding unusable and marks it as cleared for the check above.
    this.target = null;
  }
}
