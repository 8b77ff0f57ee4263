/*
 * Inflates or wraps the order-submission layout, verifies that all of its required child views
 * exist, and returns a binding that exposes the root FrameLayout and the included section in
 * includeSubmitFiveico. Control runs from either inflate overload into bind, and from bind into
 * either the private constructor or an exception. The lookups in bind follow a fixed sequence and
 * stop at the first absent view, whose ID is turned into a resource name for the error message.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

/**
 * Instances come only from bind after each of its lookups has found a view, so both fields are
 * non-null once the binding is built.
 */
public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to FrameLayout; a root of any other class makes
   * bind throw a ClassCastException before any binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under R.id.includeSubmitFiveico, typed as plain View, so reaching its own
   * children needs a cast or a further lookup.
   */
  @NonNull
  public final View includeSubmitFiveico;

  /**
   * Private; its arguments come from bind in the order of the lookups there, each already checked
   * to be non-null.
   */
  private ActivitySubmitOrderBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreateorder,
      @NonNull FlexboxLayout containerCoupon, @NonNull ImageView imgLocation,
      @NonNull ImageView imgShopico, @NonNull View includeSubmitFiveico,
      @NonNull LinearLayout laySubmitTwo, @NonNull LinearLayout llPackinsurance,
      @NonNull LinearLayout llPickupcode, @NonNull LinearLayout llPickupmode,
      @NonNull LinearLayout llSpecialty, @NonNull LinearLayout llSpecialtyShow,
      @NonNull LinearLayout llStoragefees, @NonNull LinearLayout llStorageices,
      @NonNull LinearLayout llPickupMode, @NonNull RelativeLayout llyIncludeGoods,
      @NonNull RecyclerView recyclerLcCommodity, @NonNull Switch switchCoupon,
      @NonNull Switch switchOfflineoffers, @NonNull Switch switchPackage,
      @NonNull Switch switchPackstatus, @NonNull TipLayout tipLayout,
      @NonNull TextView tvAddressand, @NonNull TextView tvAddressdetil,
      @NonNull TextView tvAddresslabel, @NonNull TextView tvAnhuinsurance,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponsmaxsave, @NonNull TextView tvCredit,
      @NonNull TextView tvCtime, @NonNull TextView tvDistance, @NonNull TextView tvInsurance,
      @NonNull TextView tvInsuranceprice, @NonNull TextView tvLabel,
      @NonNull TextView tvOfflineoffers, @NonNull TextView tvPackage,
      @NonNull TextView tvPackinsurance, @NonNull TextView tvPickupmode,
      @NonNull TextView tvSafeTip, @NonNull TextView tvShopname, @NonNull TextView tvStoragefees,
      @NonNull TextView tvStorageicesprice, @NonNull TextView tvSubmitargument,
      @NonNull TextView tvSubmittime, @NonNull TextView tvTotalmoney, @NonNull TextView tvXianImport,
      @NonNull TextView tvXianversion, @NonNull TextView tvXtwoMoney,
      @NonNull TextView tvXtwoTitle) {
    this.rootView = rootView;
    // Assigned once here and never changed afterwards, since the field is final.
    this.includeSubmitFiveico = includeSubmitFiveico;
  }

  /**
   * Returns the same FrameLayout on every call, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; the optional add follows by hand.
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a layout missing a view still throws, with the root already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; each lookup below searches the views under it, and the method
   * either returns a complete binding or throws.
   */
  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup leaves this labeled block early and lands on the error path below
    // with id unchanged.
    missingId: {
      // id is set before each lookup; if btn_createorder is found but container_coupon is not, id
      // equals R.id.container_coupon at the break, and that is the name reported.
      id = R.id.btn_createorder;
      Button btnCreateorder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateorder == null) {
        break missingId;
      }

      id = R.id.container_coupon;
      // The declared type drives the unchecked cast inside findChildViewById, so a view with this
      // ID that is not a FlexboxLayout fails with a ClassCastException, not with the missing-view
      // error.
      FlexboxLayout containerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (containerCoupon == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_shopico;
      ImageView imgShopico = ViewBindings.findChildViewById(rootView, id);
      if (imgShopico == null) {
        break missingId;
      }

      id = R.id.includeSubmitFiveico;
      // Looked up as a plain View, so any view class passes this check as long as the ID is
      // present.
      View includeSubmitFiveico = ViewBindings.findChildViewById(rootView, id);
      if (includeSubmitFiveico == null) {
        break missingId;
      }

      id = R.id.lay_submit_two;
      LinearLayout laySubmitTwo = ViewBindings.findChildViewById(rootView, id);
      if (laySubmitTwo == null) {
        break missingId;
      }

      id = R.id.ll_packinsurance;
      LinearLayout llPackinsurance = ViewBindings.findChildViewById(rootView, id);
      if (llPackinsurance == null) {
        break missingId;
      }

      id = R.id.ll_pickupcode;
      LinearLayout llPickupcode = ViewBindings.findChildViewById(rootView, id);
      if (llPickupcode == null) {
        break missingId;
      }

      id = R.id.ll_pickupmode;
      LinearLayout llPickupmode = ViewBindings.findChildViewById(rootView, id);
      if (llPickupmode == null) {
        break missingId;
      }

      id = R.id.ll_specialty;
      LinearLayout llSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.ll_specialty_show;
      LinearLayout llSpecialtyShow = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialtyShow == null) {
        break missingId;
      }

      id = R.id.ll_storagefees;
      LinearLayout llStoragefees = ViewBindings.findChildViewById(rootView, id);
      if (llStoragefees == null) {
        break missingId;
      }

      id = R.id.ll_storageices;
      LinearLayout llStorageices = ViewBindings.findChildViewById(rootView, id);
      if (llStorageices == null) {
        break missingId;
      }

      // ll_pickup_mode is a separate ID from ll_pickupmode above; both must be present, and either
      // one missing fails the whole bind.
      id = R.id.ll_pickup_mode;
      LinearLayout llPickupMode = ViewBindings.findChildViewById(rootView, id);
      if (llPickupMode == null) {
        break missingId;
      }

      id = R.id.llyIncludeGoods;
      RelativeLayout llyIncludeGoods = ViewBindings.findChildViewById(rootView, id);
      if (llyIncludeGoods == null) {
        break missingId;
      }

      id = R.id.recycler_lc_commodity;
      // bind only confirms that this RecyclerView exists; it sets no adapter or layout manager.
      RecyclerView recyclerLcCommodity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLcCommodity == null) {
        break missingId;
      }

      id = R.id.switch_coupon;
      // These Switch lookups use the platform android.widget.Switch class, so the matching layout
      // elements must be that class or a subclass.
      Switch switchCoupon = ViewBindings.findChildViewById(rootView, id);
      if (switchCoupon == null) {
        break missingId;
      }

      id = R.id.switch_offlineoffers;
      Switch switchOfflineoffers = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflineoffers == null) {
        break missingId;
      }

      id = R.id.switch_package;
      Switch switchPackage = ViewBindings.findChildViewById(rootView, id);
      if (switchPackage == null) {
        break missingId;
      }

      id = R.id.switch_packstatus;
      Switch switchPackstatus = ViewBindings.findChildViewById(rootView, id);
      if (switchPackstatus == null) {
        break missingId;
      }

      // The same R.id.tipLayout constant is used by the store-info binding; IDs in R are shared
      // across layouts, and this lookup searches only under this root.
      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_addressand;
      TextView tvAddressand = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressand == null) {
        break missingId;
      }

      id = R.id.tv_addressdetil;
      TextView tvAddressdetil = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressdetil == null) {
        break missingId;
      }

      id = R.id.tv_addresslabel;
      TextView tvAddresslabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresslabel == null) {
        break missingId;
      }

      id = R.id.tv_anhuinsurance;
      TextView tvAnhuinsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvAnhuinsurance == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_couponsmaxsave;
      TextView tvCouponsmaxsave = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsmaxsave == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_ctime;
      TextView tvCtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCtime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_insuranceprice;
      TextView tvInsuranceprice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceprice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_offlineoffers;
      TextView tvOfflineoffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineoffers == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_packinsurance;
      TextView tvPackinsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvPackinsurance == null) {
        break missingId;
      }

      id = R.id.tv_pickupmode;
      TextView tvPickupmode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupmode == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_storagefees;
      TextView tvStoragefees = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragefees == null) {
        break missingId;
      }

      id = R.id.tv_storageicesprice;
      TextView tvStorageicesprice = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageicesprice == null) {
        break missingId;
      }

      id = R.id.tv_submitargument;
      TextView tvSubmitargument = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitargument == null) {
        break missingId;
      }

      id = R.id.tv_submittime;
      TextView tvSubmittime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittime == null) {
        break missingId;
      }

      id = R.id.tv_totalmoney;
      TextView tvTotalmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalmoney == null) {
        break missingId;
      }

      id = R.id.tv_xian_import;
      TextView tvXianImport = ViewBindings.findChildViewById(rootView, id);
      if (tvXianImport == null) {
        break missingId;
      }

      id = R.id.tv_xianversion;
      TextView tvXianversion = ViewBindings.findChildViewById(rootView, id);
      if (tvXianversion == null) {
        break missingId;
      }

      id = R.id.tv_xtwo_money;
      TextView tvXtwoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvXtwoMoney == null) {
        break missingId;
      }

      id = R.id.tv_xtwo_title;
      TextView tvXtwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXtwoTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so no argument passed here is null.
      return new ActivitySubmitOrderBinding((FrameLayout) rootView, btnCreateorder,
          containerCoupon, imgLocation, imgShopico, includeSubmitFiveico, laySubmitTwo,
          llPackinsurance, llPickupcode, llPickupmode, llSpecialty, llSpecialtyShow, llStoragefees,
          llStorageices, llPickupMode, llyIncludeGoods, recyclerLcCommodity, switchCoupon,
          switchOfflineoffers, switchPackage, switchPackstatus, tipLayout, tvAddressand,
          tvAddressdetil, tvAddresslabel, tvAnhuinsurance, tvCoupon, tvCouponsmaxsave, tvCredit,
          tvCtime, tvDistance, tvInsurance, tvInsuranceprice, tvLabel, tvOfflineoffers, tvPackage,
          tvPackinsurance, tvPickupmode, tvSafeTip, tvShopname, tvStoragefees, tvStorageicesprice,
          tvSubmitargument, tvSubmittime, tvTotalmoney, tvXianImport, tvXianversion, tvXtwoMoney,
          tvXtwoTitle);
    }
    // Converts the numeric ID of the first missing view into its package-qualified resource name,
    // so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull result of bind and, through it,
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
