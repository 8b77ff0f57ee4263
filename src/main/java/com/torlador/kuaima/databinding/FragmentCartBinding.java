/*
 * Inflates the cart screen's layout and checks that it has every child view it needs, giving back
 * a binding that holds the root RelativeLayout. Both inflate overloads end in bind, and callers
 * that already have the inflated view can call bind directly. bind looks up each child by its
 * resource id in a fixed order and stops at the first one that is absent, throwing an exception
 * that names that id. The private constructor runs only after all lookups succeed, so a binding
 * never exists for an incomplete layout.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

/**
 * Instances come only from bind, because the constructor is private, so holding one means the
 * layout passed every presence check.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, set once in the constructor and handed out unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every argument is non-null here because bind calls this only after each lookup returned a
   * view; the instance keeps the root for getRoot.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxPanRen,
      @NonNull ImageView ivCart, @NonNull ImageView ivConfirm, @NonNull ImageView ivFillOrder,
      @NonNull ImageView ivJianShao, @NonNull LinearLayout layEncuagan,
      @NonNull LinearLayout llCheckLayout, @NonNull LinearLayout llManage,
      @NonNull LinearLayout llTotalPrice, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout rlCart, @NonNull RecyclerView rvCart,
      @NonNull TipLayout tipLayout, @NonNull RelativeLayout totalPriceLayout,
      @NonNull TextView tvJianShao, @NonNull TextView tvLeft, @NonNull TextView tvManage,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvPromptEmpty,
      @NonNull TextView tvSettle, @NonNull TextView tvShouHuo, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTuiHuo) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params suited to the
   * parent without adding the view. Adding happens separately, and only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required view fails right here
    // instead of at a later use.
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout because the last step casts it; the lookups search
   * the views beneath it.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If the first view and a later one
      // were both absent, the message names the first, since the block exits at the first null.
      id = 2131230869;
      CheckBox checkBoxPanRen = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPanRen == null) {
        break missingId;
      }

      id = 2131231051;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = 2131231052;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView ivFillOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivFillOrder == null) {
        break missingId;
      }

      id = 2131231112;
      ImageView ivJianShao = ViewBindings.findChildViewById(rootView, id);
      if (ivJianShao == null) {
        break missingId;
      }

      id = 2131231184;
      LinearLayout layEncuagan = ViewBindings.findChildViewById(rootView, id);
      if (layEncuagan == null) {
        break missingId;
      }

      id = 2131231243;
      LinearLayout llCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLayout == null) {
        break missingId;
      }

      id = 2131231244;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = 2131231254;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = 2131231386;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = 2131231438;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231572;
      RelativeLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = 2131231693;
      TextView tvJianShao = ViewBindings.findChildViewById(rootView, id);
      if (tvJianShao == null) {
        break missingId;
      }

      id = 2131231694;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = 2131231608;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = 2131231771;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = 2131231778;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131231792;
      TextView tvPromptEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptEmpty == null) {
        break missingId;
      }

      id = 2131231636;
      TextView tvSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettle == null) {
        break missingId;
      }

      id = 2131231867;
      TextView tvShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHuo == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131231961;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = 2131231963;
      TextView tvTuiHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiHuo == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view; a root of any type other than
      // RelativeLayout fails this cast with a ClassCastException.
      return new FragmentCartBinding((RelativeLayout) rootView, checkBoxPanRen, ivCart, ivConfirm,
          ivFillOrder, ivJianShao, layEncuagan, llCheckLayout, llManage, llTotalPrice, mRefreshLayout,
          rlCart, rvCart, tipLayout, totalPriceLayout, tvJianShao, tvLeft, tvManage, tvPay, tvPrice,
          tvPromptEmpty, tvSettle, tvShouHuo, tvTitle, tvTotalPrice, tvTuiHuo);
    }
    // Reached only through a break, so id still holds the id of the first absent view, and its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name of the id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
