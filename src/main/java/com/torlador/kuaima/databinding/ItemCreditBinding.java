/*
 * Binds the item_credit layout, a RelativeLayout root with six required children looked up by id,
 * plus the root itself passed as levelContainer. bind stops at the first missing child and throws
 * a NullPointerException naming it. Otherwise the constructor keeps the root and the divider view,
 * the only child this binding exposes.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The only child view this binding keeps; set once from bind's divider lookup.
   */
  @NonNull
  public final View divider;

  private ItemCreditBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull ImageView ivLevel, @NonNull RelativeLayout levelContainer,
      @NonNull TextView tvBalance, @NonNull TextView tvData, @NonNull TextView tvType,
      @NonNull TextView tvUserName, @NonNull TextView tvremark) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      // The divider is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // levelContainer is the root itself, not a lookup, so it has no id to report and cannot
      // trigger the missing-view path. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout levelContainer = (RelativeLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvremark;
      TextView tvremark = ViewBindings.findChildViewById(rootView, id);
      if (tvremark == null) {
        break missingId;
      }

      return new ItemCreditBinding((RelativeLayout) rootView, divider, ivLevel, levelContainer,
          tvBalance, tvData, tvType, tvUserName, tvremark);
    }
    // id still names the first missing child, because the levelContainer step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
