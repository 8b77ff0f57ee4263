/*
 * Inflates one layout resource whose root is a RelativeLayout, and checks that the tree holds each
 * of a long, fixed list of required child views. The list covers buttons, text views, image views,
 * flexbox and linear layouts, recycler lists, web views and several custom widget classes. inflate
 * builds the tree and optionally attaches it to a parent, then always passes the root to bind.
 * bind searches for each id in a fixed statement order and either builds the binding or throws
 * with the resource name of the first id not found. Afterwards, getRoot returns the root view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.R;
import com.dravador.widget.DeleteTextView;
import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.widget.HScrollView;
import com.torlador.kuaima.widget.QuantityView2;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btBuy,
      @NonNull FlexboxLayout flexBottom, @NonNull FlexboxLayout flexLabelBg,
      @NonNull FlexboxLayout flexTitle, @NonNull FlexboxLayout flexXbb,
      @NonNull NGridView gvFlPriceZone, @NonNull HScrollView hsLabel,
      @NonNull ImageView imageView0, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivArrow, @NonNull ImageView ivDelete,
      @NonNull ImageView ivReturn, @NonNull RecyclerView leftRecyclerView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCommodity,
      @NonNull LinearLayout llLabelBg, @NonNull LinearLayout llLabelEnd,
      @NonNull LinearLayout llLabelStart, @NonNull LinearLayout llLabelTop,
      @NonNull LinearLayout llLabelTopRight, @NonNull LinearLayout llLabelZzjs,
      @NonNull LinearLayout llMtTop, @NonNull LinearLayout llStoreBottom,
      @NonNull RelativeLayout llTop,
      @NonNull LinearLayout llTopLeft, @NonNull LinearLayout llTopRight,
      @NonNull LinearLayout llWb, @NonNull RelativeLayout llWbDysc,
      @NonNull LinearLayout llWbMsy, @NonNull QuantityView2 quantityMtWb,
      @NonNull RelativeLayout rlFl, @NonNull RelativeLayout rlFlPriceZone,
      @NonNull RelativeLayout rlPriceZone, @NonNull RelativeLayout rlZk,
      @NonNull RecyclerView rvFxxm, @NonNull RecyclerView rvMtWb,
      @NonNull RecyclerView rvMtWbList, @NonNull NestedScrollView scrollView,
      @NonNull TipLayout tipLayout, @NonNull TextView tvAllPj, @NonNull TextView tvArrow,
      @NonNull TextView tvBanner, @NonNull TextView tvBannerZz, @NonNull TextView tvBannerZzTitle,
      @NonNull TextView tvBno, @NonNull TextView tvBoTop, @NonNull TextView tvBps0,
      @NonNull TextView tvBps1, @NonNull TextView tvBps2, @NonNull TextView tvBps3,
      @NonNull TextView tvBps5, @NonNull TextView tvDpTitle, @NonNull TextView tvDpZone,
      @NonNull DeleteTextView tvFl, @NonNull TextView tvFlPrice,
      @NonNull TextView tvGxjf, @NonNull TextView tvHotNum, @NonNull TextView tvInfo,
      @NonNull TextView tvJdLabel, @NonNull TextView tvLook, @NonNull TextView tvMy,
      @NonNull TextView tvPj, @NonNull DeleteTextView tvPriceMember, @NonNull TextView tvService,
      @NonNull TextView tvShop, @NonNull TextView tvStoreName, @NonNull TextView tvStoreOpen,
      @NonNull TextView tvStoreType, @NonNull TextView tvStoreTypeDfs,
      @NonNull TextView tvStoreTypeDosb,
      @NonNull WebView webReplenishInfo, @NonNull WebView webSpecialCraft) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must place getRoot() into a view hierarchy
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but the parent still given lets the parent supply the
    // root's layout params, while the actual attach stays under this method's control.
    View root = inflater.inflate(2131427387, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView. So when a required view is missing, the root has already been
    // added to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first one missing is reported.
    int id;
    // Single labeled block: each lookup stores its id first, and any null result breaks out with
    // id still naming that view. The return inside the block runs only when every lookup succeeds,
    // so the code after the block is reached only on failure.
    missingId: {
      id = 2131230857;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but an unrelated class throws ClassCastException instead of being
      // reported as missing.
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = 2131230964;
      // The four flexbox lookups need the flexbox library's FlexboxLayout, or a subclass of it, at
      // these ids. A different container class in the layout would fail the cast rather than the
      // null check.
      FlexboxLayout flexBottom = ViewBindings.findChildViewById(rootView, id);
      if (flexBottom == null) {
        break missingId;
      }

      id = 2131230966;
      FlexboxLayout flexLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (flexLabelBg == null) {
        break missingId;
      }

      id = 2131230972;
      FlexboxLayout flexTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexTitle == null) {
        break missingId;
      }

      id = 2131230989;
      FlexboxLayout flexXbb = ViewBindings.findChildViewById(rootView, id);
      if (flexXbb == null) {
        break missingId;
      }

      id = 2131231002;
      // NGridView, HScrollView and, further down, QuantityView2 and DeleteTextView are specific
      // widget classes. The view declared in the layout must be that class or a subclass for the
      // assignment to succeed.
      NGridView gvFlPriceZone = ViewBindings.findChildViewById(rootView, id);
      if (gvFlPriceZone == null) {
        break missingId;
      }

      id = 2131231004;
      HScrollView hsLabel = ViewBindings.findChildViewById(rootView, id);
      if (hsLabel == null) {
        break missingId;
      }

      id = 2131231028;
      // Checks run in statement order, not id order: ivArrow's id is smaller than those of the
      // image views checked before it. When several views are missing, the order of these
      // statements decides which one the exception names.
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = 2131231054;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131231060;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131231038;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = 2131231090;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = 2131231042;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = 2131231134;
      // Only presence and type are verified for this and the three later RecyclerView lookups. No
      // adapter or layout manager is set in this class.
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = 2131231171;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = 2131231144;
      LinearLayout llCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llCommodity == null) {
        break missingId;
      }

      id = 2131231173;
      LinearLayout llLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (llLabelBg == null) {
        break missingId;
      }

      id = 2131231183;
      LinearLayout llLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLabelEnd == null) {
        break missingId;
      }

      id = 2131231186;
      LinearLayout llLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (llLabelStart == null) {
        break missingId;
      }

      id = 2131231193;
      LinearLayout llLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTop == null) {
        break missingId;
      }

      id = 2131231201;
      LinearLayout llLabelTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTopRight == null) {
        break missingId;
      }

      id = 2131231204;
      LinearLayout llLabelZzjs = ViewBindings.findChildViewById(rootView, id);
      if (llLabelZzjs == null) {
        break missingId;
      }

      id = 2131231159;
      LinearLayout llMtTop = ViewBindings.findChildViewById(rootView, id);
      if (llMtTop == null) {
        break missingId;
      }

      id = 2131231229;
      LinearLayout llStoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (llStoreBottom == null) {
        break missingId;
      }

      id = 2131231230;
      // llTop is bound as a RelativeLayout, as is llWbDysc below. Changing those elements' class
      // in the layout means changing the declared types here and in the constructor too.
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = 2131231238;
      LinearLayout llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = 2131231241;
      LinearLayout llTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llTopRight == null) {
        break missingId;
      }

      id = 2131231247;
      LinearLayout llWb = ViewBindings.findChildViewById(rootView, id);
      if (llWb == null) {
        break missingId;
      }

      id = 2131231249;
      RelativeLayout llWbDysc = ViewBindings.findChildViewById(rootView, id);
      if (llWbDysc == null) {
        break missingId;
      }

      id = 2131231169;
      LinearLayout llWbMsy = ViewBindings.findChildViewById(rootView, id);
      if (llWbMsy == null) {
        break missingId;
      }

      id = 2131231358;
      // QuantityView2 comes from the app's own widget package; the same cast rule applies.
      QuantityView2 quantityMtWb = ViewBindings.findChildViewById(rootView, id);
      if (quantityMtWb == null) {
        break missingId;
      }

      id = 2131231411;
      RelativeLayout rlFl = ViewBindings.findChildViewById(rootView, id);
      if (rlFl == null) {
        break missingId;
      }

      id = 2131231413;
      RelativeLayout rlFlPriceZone = ViewBindings.findChildViewById(rootView, id);
      if (rlFlPriceZone == null) {
        break missingId;
      }

      id = 2131231391;
      RelativeLayout rlPriceZone = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceZone == null) {
        break missingId;
      }

      id = 2131231418;
      RelativeLayout rlZk = ViewBindings.findChildViewById(rootView, id);
      if (rlZk == null) {
        break missingId;
      }

      id = 2131231428;
      RecyclerView rvFxxm = ViewBindings.findChildViewById(rootView, id);
      if (rvFxxm == null) {
        break missingId;
      }

      id = 2131231431;
      RecyclerView rvMtWb = ViewBindings.findChildViewById(rootView, id);
      if (rvMtWb == null) {
        break missingId;
      }

      id = 2131231435;
      RecyclerView rvMtWbList = ViewBindings.findChildViewById(rootView, id);
      if (rvMtWbList == null) {
        break missingId;
      }

      // This id comes from the imported material library's R class rather than a numeric literal;
      // the lookup and the failure path are the same as for the others.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131231566;
      // TipLayout is looked up with the same numeric id as in the return-information binding, so
      // both layouts must carry a TipLayout under that id.
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231589;
      TextView tvAllPj = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPj == null) {
        break missingId;
      }

      id = 2131231689;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = 2131231721;
      // The three banner text views are checked back to back. Each one still sets id before its
      // lookup, so a failure message points at the exact view absent rather than at the group.
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = 2131231722;
      TextView tvBannerZz = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerZz == null) {
        break missingId;
      }

      id = 2131231723;
      TextView tvBannerZzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerZzTitle == null) {
        break missingId;
      }

      id = 2131231605;
      TextView tvBno = ViewBindings.findChildViewById(rootView, id);
      if (tvBno == null) {
        break missingId;
      }

      id = 2131231744;
      TextView tvBoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoTop == null) {
        break missingId;
      }

      id = 2131231745;
      TextView tvBps0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBps0 == null) {
        break missingId;
      }

      id = 2131231746;
      TextView tvBps1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBps1 == null) {
        break missingId;
      }

      id = 2131231767;
      TextView tvBps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBps2 == null) {
        break missingId;
      }

      id = 2131231768;
      TextView tvBps3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBps3 == null) {
        break missingId;
      }

      id = 2131231783;
      TextView tvBps5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBps5 == null) {
        break missingId;
      }

      id = 2131231813;
      TextView tvDpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDpTitle == null) {
        break missingId;
      }

      id = 2131231818;
      TextView tvDpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDpZone == null) {
        break missingId;
      }

      id = 2131231825;
      // tvFl, and tvPriceMember later on, are bound as DeleteTextView rather than plain TextView,
      // so their ids must hold that class in the layout.
      DeleteTextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      id = 2131231834;
      TextView tvFlPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlPrice == null) {
        break missingId;
      }

      id = 2131231868;
      TextView tvGxjf = ViewBindings.findChildViewById(rootView, id);
      if (tvGxjf == null) {
        break missingId;
      }

      id = 2131231877;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = 2131231883;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = 2131231900;
      TextView tvJdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJdLabel == null) {
        break missingId;
      }

      id = 2131231901;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = 2131231905;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = 2131231906;
      TextView tvPj = ViewBindings.findChildViewById(rootView, id);
      if (tvPj == null) {
        break missingId;
      }

      id = 2131231908;
      DeleteTextView tvPriceMember = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMember == null) {
        break missingId;
      }

      id = 2131231909;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = 2131231910;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = 2131231667;
      // tvStoreName, tvStoreOpen and tvStoreTypeDosb carry smaller ids than the views checked
      // around them. Their place in this sequence, not the id value, sets which missing view gets
      // reported first.
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = 2131231668;
      TextView tvStoreOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOpen == null) {
        break missingId;
      }

      id = 2131231929;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = 2131231946;
      TextView tvStoreTypeDfs = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTypeDfs == null) {
        break missingId;
      }

      id = 2131231686;
      TextView tvStoreTypeDosb = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTypeDosb == null) {
        break missingId;
      }

      id = 2131232007;
      // The two WebView lookups only confirm that the views exist with the right type; no page is
      // loaded and no settings are applied here.
      WebView webReplenishInfo = ViewBindings.findChildViewById(rootView, id);
      if (webReplenishInfo == null) {
        break missingId;
      }

      id = 2131232012;
      WebView webSpecialCraft = ViewBindings.findChildViewById(rootView, id);
      if (webSpecialCraft == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order exactly. Many
      // neighbours share a type, so a swapped pair would still compile and go unnoticed.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, btBuy, flexBottom,
          flexLabelBg, flexTitle, flexXbb, gvFlPriceZone, hsLabel, imageView0, imageView1,
          imageView2, imageView3, ivArrow, ivDelete, ivReturn, leftRecyclerView, llBottom,
          llCommodity, llLabelBg, llLabelEnd, llLabelStart, llLabelTop, llLabelTopRight,
          llLabelZzjs, llMtTop, llStoreBottom, llTop, llTopLeft, llTopRight, llWb,
          llWbDysc, llWbMsy, quantityMtWb, rlFl, rlFlPriceZone, rlPriceZone, rlZk, rvFxxm, rvMtWb,
          rvMtWbList, scrollView, tipLayout, tvAllPj, tvArrow, tvBanner, tvBannerZz,
          tvBannerZzTitle, tvBno, tvBoTop, tvBps0, tvBps1, tvBps2, tvBps3, tvBps5, tvDpTitle,
          tvDpZone, tvFl, tvFlPrice, tvGxjf, tvHotNum, tvInfo, tvJdLabel, tvLook, tvMy,
          tvPj, tvPriceMember, tvService, tvShop, tvStoreName, tvStoreOpen, tvStoreType,
          tvStoreTypeDfs, tvStoreTypeDosb, webReplenishInfo, webSpecialCraft);
    }
    // Reached only after a break. getResourceName converts id to package:type/entry form, so an id
    // entry named tipLayout would be reported as its package followed by :id/tipLayout. It throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message ends with that resource
    // name; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
