/*
 * Binds the activity's five annotated view fields to views found under the given root and sets
 * them back to null in unbind. unbind works once; a second call throws.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;

public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationFail = Utils.findRequiredViewAsType(source, R.id.tv_location_fail, "field 'tvLocationFail'", TextView.class);
    target.fblCities = Utils.findRequiredViewAsType(source, R.id.fbl_cities, "field 'fblCities'", FlexboxLayout.class);
    target.tv_relocation = Utils.findRequiredViewAsType(source, R.id.tv_relocation, "field 'tv_relocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCityActivity target = this.target;
    // target doubles as the bound flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_location = null;
    target.tvLocation = null;
    target.tvLocationFail = null;
    target.fblCities = null;
    target.tv_relocation = null;
  }
}
