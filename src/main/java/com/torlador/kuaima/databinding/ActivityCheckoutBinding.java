/*
 * Inflates one fixed layout with a FrameLayout root and checks that nineteen required child views
 * are present before wrapping it. inflate creates the tree and passes it to bind. bind looks each
 * view up in a fixed order and either builds the binding or throws, naming the first absent view.
 * Only the root is exposed afterwards, through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; reached only from bind after every lookup has returned a non-null view.
   */
  private ActivityCheckoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull NestedListView listview, @NonNull LinearLayout ll, @NonNull LinearLayout llPro,
      @NonNull RelativeLayout relBottom, @NonNull RelativeLayout relHead, @NonNull Space space,
      @NonNull Switch swch, @NonNull TipLayout tipLayout, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tvAddrDetail, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvCombined, @NonNull TextView tvCredit, @NonNull TextView tvFreight,
      @NonNull TextView tvProLine, @NonNull TextView tvSwch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no container layout params, and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive the root's layout params; attachment, when asked
    // for, happens in the next step.
    View root = inflater.inflate(2131427371, parent, false);
    // A true attachToParent with a null parent fails at addView, before any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order written and stop at the first failure, so when several views are
    // absent only the earliest one in this sequence is reported.
    missingId: {
      id = 2131231057;
      // findChildViewById searches the descendants of rootView, not rootView itself; a root that
      // is not a ViewGroup finds nothing.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = 2131231130;
      NestedListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = 2131231178;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = 2131231225;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      id = 2131231398;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = 2131231419;
      RelativeLayout relHead = ViewBindings.findChildViewById(rootView, id);
      if (relHead == null) {
        break missingId;
      }

      id = 2131231492;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131231524;
      // The generic result is checked against Switch at this assignment, so a layout element of an
      // incompatible view class throws ClassCastException here rather than being reported as
      // missing.
      Switch swch = ViewBindings.findChildViewById(rootView, id);
      if (swch == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231698;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = 2131231706;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131231709;
      TextView tvAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrDetail == null) {
        break missingId;
      }

      id = 2131231713;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = 2131231853;
      TextView tvCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvCombined == null) {
        break missingId;
      }

      id = 2131231854;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = 2131231652;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = 2131231885;
      TextView tvProLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProLine == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvSwch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwch == null) {
        break missingId;
      }

      id = 2131231954;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's declared type.
      return new ActivityCheckoutBinding((FrameLayout) rootView, iv, listview, ll, llPro,
          relBottom, relHead, space, swch, tipLayout, tv11, tv2, tvAddrDetail, tvAddressInfo,
          tvCombined, tvCredit, tvFreight, tvProLine, tvSwch, tvTitle);
    }
    // Example: if every view up to tvCredit is found but tvFreight is not, id is 2131231652, and
    // that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
