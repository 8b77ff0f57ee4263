/*
 * Connects the activity's view fields to the views with matching ids under source, and unbind
 * clears them again. Utils.findRequiredViewAsType throws when a view is missing or of another
 * type, naming the field in its message, so layout ids and field types must stay in step. unbind
 * drops the target reference before nulling the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class uploadStorePicActivity_ViewBinding implements Unbinder {
  private uploadStorePicActivity target;

  @UiThread
  public uploadStorePicActivity_ViewBinding(uploadStorePicActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.fl_upload = Utils.findRequiredViewAsType(source, R.id.fl_upload, "field 'fl_upload'", FrameLayout.class);
    target.fl_remake = Utils.findRequiredViewAsType(source, R.id.fl_remake, "field 'fl_remake'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    uploadStorePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views from a layout it no longer uses.
    target.tvTips = null;
    target.fl_upload = null;
    target.fl_remake = null;
    target.btnSave = null;
    target.tipLayout = null;
    target.ivStore = null;
    target.tvLogout = null;
    target.ivClose = null;
    target.ivBack = null;
  }
}
