/*
 * Builds the arrears screen's view binding. Its root LinearLayout must hold eleven required
 * children, including a CheckBox, a ListView, a SmartRefreshLayout and a TipLayout. inflate
 * creates the tree and bind checks each child in turn, throwing NullPointerException with the
 * resource name of the first one missing. Only the root is stored, and getRoot returns it.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityArrearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the eleven children passed in is kept as a field; rootView is the binding's only
   * state.
   */
  private ActivityArrearsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContact,
      @NonNull CheckBox cbAll, @NonNull ListView listView, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TipLayout tipLayout, @NonNull TextView tvAllMoney, @NonNull TextView tvContact,
      @NonNull TextView tvDetailLabel, @NonNull TextView tvDetailLabel1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches, not
    // parent.
    View root = inflater.inflate(R.layout.activity_arrears, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrearsBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // id is reassigned before each of the eleven searches, so the error path reports the one that
    // failed. For example, a missing refreshLayout leaves id at 2131231371.
    missingId: {
      id = 2131230852;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = 2131230868;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = 2131231138;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131231236;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131231237;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231617;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = 2131231865;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // tvDetailLabel and tvDetailLabel1 come from two different ids, 2131231952 and 2131231964,
      // and each is checked separately.
      id = 2131231952;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = 2131231964;
      TextView tvDetailLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast needs a LinearLayout
      // root.
      return new ActivityArrearsBinding((LinearLayout) rootView, btnContact, cbAll, listView,
          linearLayout4, linearLayout5, refreshLayout, tipLayout, tvAllMoney, tvContact,
          tvDetailLabel, tvDetailLabel1);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
