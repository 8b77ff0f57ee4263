/*
 * Builds the settings-screen binding from R.layout.activity_setting. The inflate overloads create
 * the view tree and pass it to bind, which confirms that fifteen required child views exist before
 * it wraps the root LinearLayout. A failed lookup stops binding at the first absent id, so a
 * partly matching layout never yields a binding.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is the only caller, and it passes only views it has already found to be
   * non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVerson,
      @NonNull ImageView imgZheng, @NonNull LinearLayout btnAboutUs,
      @NonNull LinearLayout btnClearCache, @NonNull LinearLayout btnCommunication,
      @NonNull RelativeLayout rlCancle, @NonNull RelativeLayout rlExitAccount,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlStoreManagement,
      @NonNull RelativeLayout titleLayout, @NonNull TipLayout tipLayout,
      @NonNull TextView txtAutoLogin, @NonNull TextView txtCacheSize,
      @NonNull TextView txtOrderNotice, @NonNull TextView txtVersonName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a layout that lacks a required view throws even though its
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any null lookup breaks to the throw that follows the block and skips the
    // return. The block never ends normally, because the return comes first.
    missingId: {
      id = R.id.btnVerson;
      TextView btnVerson = ViewBindings.findChildViewById(rootView, id);
      if (btnVerson == null) {
        break missingId;
      }

      // Lookups run in this fixed order. For example, if both imgZheng and txtCacheSize were
      // absent, the exception would name imgZheng, because the block exits at the first null.
      id = R.id.imgZheng;
      ImageView imgZheng = ViewBindings.findChildViewById(rootView, id);
      if (imgZheng == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      LinearLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      LinearLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnCommunication;
      LinearLayout btnCommunication = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunication == null) {
        break missingId;
      }

      id = R.id.rlCancle;
      RelativeLayout rlCancle = ViewBindings.findChildViewById(rootView, id);
      if (rlCancle == null) {
        break missingId;
      }

      id = R.id.rlExitAccount;
      RelativeLayout rlExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlExitAccount == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlStoreManagement;
      RelativeLayout rlStoreManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreManagement == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.txtAutoLogin;
      TextView txtAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoLogin == null) {
        break missingId;
      }

      id = R.id.txtCacheSize;
      TextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txtOrderNotice;
      TextView txtOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNotice == null) {
        break missingId;
      }

      id = R.id.txtVersonName;
      TextView txtVersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersonName == null) {
        break missingId;
      }

      // All fifteen checks have passed; the cast assumes the layout's root element is a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnVerson, imgZheng, btnAboutUs,
          btnClearCache, btnCommunication, rlCancle, rlExitAccount, rlFeedBack,
          rlStoreManagement, titleLayout, tipLayout, txtAutoLogin, txtCacheSize, txtOrderNotice,
          txtVersonName);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, and the message carries that
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
