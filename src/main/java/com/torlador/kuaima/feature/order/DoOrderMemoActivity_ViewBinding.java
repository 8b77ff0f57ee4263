/*
 * Connects the memo screen's views to fields of DoOrderMemoActivity and later releases them. The
 * constructor looks up four views by id in the given root view, a FlexboxLayout, an EditText and
 * two TextViews, and stores each in the matching activity field. unbind sets those fields and the
 * stored target to null. A second unbind throws IllegalStateException, because the first call
 * already cleared the target.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;

public class DoOrderMemoActivity_ViewBinding implements Unbinder {
  private DoOrderMemoActivity target;

  @UiThread
  public DoOrderMemoActivity_ViewBinding(DoOrderMemoActivity target, View source) {
    this.target = target;

    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tv_left_words = Utils.findRequiredViewAsType(source, R.id.tv_left_words, "field 'tv_left_words'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoOrderMemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.etInput = null;
    target.tv_left_words = null;
    target.tv_right = null;
  }
}
