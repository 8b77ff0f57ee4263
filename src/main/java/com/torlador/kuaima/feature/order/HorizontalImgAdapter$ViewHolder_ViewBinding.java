/*
 * Binds the two image views of a HorizontalImgAdapter row holder, the goods image and the sample
 * badge, finding each by id in the row's view. Any row layout passed to HorizontalImgAdapter must
 * contain both ids, because each lookup is required. unbind nulls both fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class HorizontalImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalImgAdapter.ViewHolder target;

  @UiThread
  public HorizontalImgAdapter$ViewHolder_ViewBinding(HorizontalImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.ivSample = Utils.findRequiredViewAsType(source, R.id.iv_sample, "field 'ivSample'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.ivSample = null;
  }
}
