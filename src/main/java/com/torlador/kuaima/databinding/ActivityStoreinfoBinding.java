/*
 * Inflates or wraps the store-information layout and checks that each of its required child views
 * is present before returning a binding. Both inflate overloads end in bind, so the check runs the
 * same way whether the caller inflates a new view or binds an existing one. bind looks the
 * children up one after another and stops at the first missing one, turning its ID into a resource
 * name for the error. The binding holds the root LinearLayout, which getRoot returns as the
 * screen's content.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Instances come only from bind, so one exists only after every lookup in bind has succeeded.
 */
public final class ActivityStoreinfoBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it is given to LinearLayout, so a layout whose top
   * element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so callers must go through bind, which passes non-null views found under rootView in
   * the same order as this parameter list.
   */
  private ActivityStoreinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVerification,
      @NonNull CheckBox checkYszc, @NonNull EditText ediAddress, @NonNull EditText ediName,
      @NonNull EditText ediZjhm, @NonNull ImageView imgCard, @NonNull ImageView imgHead,
      @NonNull LinearLayout layCheck, @NonNull RelativeLayout relBusinessHours,
      @NonNull RelativeLayout relShopIntroduction, @NonNull TipLayout tipLayout,
      @NonNull TextView textAutoorder, @NonNull TextView textAutoshow, @NonNull TextView textBaseOne,
      @NonNull TextView textBaseTwo, @NonNull TextView textKefu, @NonNull TextView textManage,
      @NonNull TextView textSkxz, @NonNull TextView textStoreAddress,
      @NonNull TextView textStoreAddressOne, @NonNull TextView textStoreAddressTwo,
      @NonNull TextView textStoreAddressZb, @NonNull TextView textStoreBusinesshours,
      @NonNull TextView textStoreContacttelephone,
      @NonNull TextView textStoreIntroduction, @NonNull TextView textStoreIntroductionOne,
      @NonNull TextView textStoreIntroductionOnesrc, @NonNull TextView textStoreIntroductionTwo) {
    this.rootView = rootView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws.
   */
  @NonNull
  public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params that suit
    // that parent, while any attach is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_storeinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child still throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a LinearLayout whose descendants
   * carry every ID looked up below.
   */
  @NonNull
  public static ActivityStoreinfoBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still set to the missing view.
    missingId: {
      // Every lookup assigns id first; for example, if edi_address is absent, id holds
      // R.id.edi_address when the block is left, and earlier IDs play no part.
      id = R.id.btn_verification;
      // The generic findChildViewById takes its type from the variable, so a view with this ID but
      // another class fails with a ClassCastException rather than a null.
      ImageView btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.check_yszc;
      CheckBox checkYszc = ViewBindings.findChildViewById(rootView, id);
      if (checkYszc == null) {
        break missingId;
      }

      id = R.id.edi_address;
      EditText ediAddress = ViewBindings.findChildViewById(rootView, id);
      if (ediAddress == null) {
        break missingId;
      }

      id = R.id.edi_name;
      EditText ediName = ViewBindings.findChildViewById(rootView, id);
      if (ediName == null) {
        break missingId;
      }

      id = R.id.edi_zjhm;
      EditText ediZjhm = ViewBindings.findChildViewById(rootView, id);
      if (ediZjhm == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.rel_businessHours;
      RelativeLayout relBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessHours == null) {
        break missingId;
      }

      id = R.id.rel_shopIntroduction;
      RelativeLayout relShopIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (relShopIntroduction == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.text_autoorder;
      TextView textAutoorder = ViewBindings.findChildViewById(rootView, id);
      if (textAutoorder == null) {
        break missingId;
      }

      id = R.id.text_autoshow;
      TextView textAutoshow = ViewBindings.findChildViewById(rootView, id);
      if (textAutoshow == null) {
        break missingId;
      }

      id = R.id.text_base_one;
      TextView textBaseOne = ViewBindings.findChildViewById(rootView, id);
      if (textBaseOne == null) {
        break missingId;
      }

      id = R.id.text_base_two;
      TextView textBaseTwo = ViewBindings.findChildViewById(rootView, id);
      if (textBaseTwo == null) {
        break missingId;
      }

      id = R.id.text_kefu;
      TextView textKefu = ViewBindings.findChildViewById(rootView, id);
      if (textKefu == null) {
        break missingId;
      }

      id = R.id.text_manage;
      TextView textManage = ViewBindings.findChildViewById(rootView, id);
      if (textManage == null) {
        break missingId;
      }

      id = R.id.text_skxz;
      TextView textSkxz = ViewBindings.findChildViewById(rootView, id);
      if (textSkxz == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_store_address_one;
      TextView textStoreAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddressOne == null) {
        break missingId;
      }

      id = R.id.text_store_address_two;
      TextView textStoreAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddressTwo == null) {
        break missingId;
      }

      id = R.id.text_store_address_zb;
      TextView textStoreAddressZb = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddressZb == null) {
        break missingId;
      }

      id = R.id.text_store_businesshours;
      TextView textStoreBusinesshours = ViewBindings.findChildViewById(rootView, id);
      if (textStoreBusinesshours == null) {
        break missingId;
      }

      id = R.id.text_store_contacttelephone;
      TextView textStoreContacttelephone = ViewBindings.findChildViewById(rootView, id);
      if (textStoreContacttelephone == null) {
        break missingId;
      }

      id = R.id.text_store_introduction;
      TextView textStoreIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (textStoreIntroduction == null) {
        break missingId;
      }

      id = R.id.text_store_introduction_one;
      TextView textStoreIntroductionOne = ViewBindings.findChildViewById(rootView, id);
      if (textStoreIntroductionOne == null) {
        break missingId;
      }

      id = R.id.text_store_introduction_onesrc;
      TextView textStoreIntroductionOnesrc = ViewBindings.findChildViewById(rootView, id);
      if (textStoreIntroductionOnesrc == null) {
        break missingId;
      }

      id = R.id.text_store_introduction_two;
      TextView textStoreIntroductionTwo = ViewBindings.findChildViewById(rootView, id);
      if (textStoreIntroductionTwo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so the constructor never receives a null
      // view.
      return new ActivityStoreinfoBinding((LinearLayout) rootView, btnVerification, checkYszc,
          ediAddress, ediName, ediZjhm, imgCard, imgHead, layCheck, relBusinessHours,
          relShopIntroduction, tipLayout, textAutoorder, textAutoshow, textBaseOne, textBaseTwo,
          textKefu, textManage, textSkxz, textStoreAddress, textStoreAddressOne, textStoreAddressTwo,
          textStoreAddressZb, textStoreBusinesshours, textStoreContacttelephone,
          textStoreIntroduction, textStoreIntroductionOne,
          textStoreIntroductionOnesrc, textStoreIntroductionTwo);
    }
    // getResourceName gives the package-qualified name of the first missing ID, so the message
    // points to the exact element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so the @NonNull result of bind and of both
    // inflate overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
