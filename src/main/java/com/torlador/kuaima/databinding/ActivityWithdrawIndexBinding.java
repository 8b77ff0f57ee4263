/*
 * Inflates or wraps the activity_withdraw_index layout and checks for nine child views by id.
 * These include a SmartRefreshLayout, a TipLayout, a list, two images and four text views. Either
 * inflate overload inflates without attaching, attaches on request, then hands the root to bind.
 * bind walks the ids in a fixed order and throws on the first one missing; otherwise it builds a
 * binding whose only kept state is the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityWithdrawIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and reached only from bind, so an instance exists only once all
   * nine lookups have found a view.
   */
  private ActivityWithdrawIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivQuestion, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TipLayout tipLayout,
      @NonNull TextView tvAccount21, @NonNull TextView tvAccountMoney, @NonNull TextView tvCanDo,
      @NonNull TextView tvMoneyAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the inflated layout's root.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here; when it is not, it lends layout parameters without the inflater
    // attaching the view.
    View root = inflater.inflate(R.layout.activity_withdraw_index, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below, with id left set
    // to the view that was not found.
    missingId: {
      id = 2131231072;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = 2131231111;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = 2131231130;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131231371;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231698;
      TextView tvAccount21 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount21 == null) {
        break missingId;
      }

      id = 2131231781;
      TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoney == null) {
        break missingId;
      }

      id = 2131231979;
      TextView tvCanDo = ViewBindings.findChildViewById(rootView, id);
      if (tvCanDo == null) {
        break missingId;
      }

      id = 2131231980;
      TextView tvMoneyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; if all nine lookups succeed, this is the
      // only way out of bind.
      return new ActivityWithdrawIndexBinding((LinearLayout) rootView, ivAdd, ivQuestion, listView,
          refreshLayout, tipLayout, tvAccount21, tvAccountMoney, tvCanDo, tvMoneyAll);
    }
    // getResourceName turns the stored id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
