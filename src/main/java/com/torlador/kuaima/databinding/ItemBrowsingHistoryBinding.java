/*
 * Binds a browsing-history row and exposes thirteen of its child views as public final fields.
 * inflate() expands the layout resource and passes the root to bind(). bind() looks up eighteen
 * children in a fixed order and stops at the first absent one. The fields are assigned in the
 * constructor, so each one refers to a found view for as long as the binding exists. Five other
 * views (ivRecommendOne, quantityView, the root reused as item, tvNumber and tvRecommendOne) are
 * required but not exposed.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import com.dravador.widget.DeleteTextView;
import com.torlador.kuaima.widget.QuantityView;

public final class ItemBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is set once in the constructor from a view bind() found, so it is non-null
   * whenever the binding exists and cannot be reassigned.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecommendThree;

  /**
   * Declared as plain View, so any view class at that ID satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendThree;

  @NonNull
  public final TextView tvRecommendTwo;

  @NonNull
  public final TextView tvSpec;

  /**
   * Parameters without a matching field are accepted but dropped; only the root and the thirteen
   * exposed views are stored.
   */
  private ItemBrowsingHistoryBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull ImageView image, @NonNull ImageView ivDelete, @NonNull ImageView ivRecommendOne,
      @NonNull ImageView ivRecommendThree, @NonNull View line,
      @NonNull QuantityView quantityView, @NonNull LinearLayout item, @NonNull TextView status,
      @NonNull TextView textView5, @NonNull TextView tvItemName, @NonNull DeleteTextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvRecommend, @NonNull TextView tvRecommendOne,
      @NonNull TextView tvRecommendThree, @NonNull TextView tvRecommendTwo,
      @NonNull TextView tvSpec) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.ivDelete = ivDelete;
    this.ivRecommendThree = ivRecommendThree;
    this.line = line;
    this.status = status;
    this.textView5 = textView5;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
    this.tvRecommendThree = tvRecommendThree;
    this.tvRecommendTwo = tvRecommendTwo;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root rather than the parent; attaching is then done
    // by the addView below, which requires a non-null parent.
    View root = inflater.inflate(2131427518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view's ID.
    // If the ivDelete lookup fails, id is 2131231093, and none of the later lookups run.
    missingId: {
      id = 2131230859;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231093;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = 2131231103;
      ImageView ivRecommendOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendOne == null) {
        break missingId;
      }

      id = 2131231107;
      ImageView ivRecommendThree = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendThree == null) {
        break missingId;
      }

      // The ID constant is read from the imported butterknife R class, not from a literal; the
      // lookup uses it like any other ID.
      id = R.id.line1;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131231358;
      QuantityView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      // The root itself serves as item, with no lookup; if the root is not a LinearLayout, this
      // cast throws before the remaining lookups.
      LinearLayout item = (LinearLayout) rootView;

      id = 2131231590;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131231796;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131231818;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = 2131231851;
      // The result is cast to DeleteTextView on assignment, so a view of another class at this ID
      // throws ClassCastException rather than reaching the missing-view path.
      DeleteTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = 2131231868;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131231668;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = 2131231922;
      TextView tvRecommendOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendOne == null) {
        break missingId;
      }

      id = 2131231669;
      TextView tvRecommendThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendThree == null) {
        break missingId;
      }

      id = 2131231934;
      TextView tvRecommendTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTwo == null) {
        break missingId;
      }

      id = 2131231969;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the constructor keeps the exposed subset.
      return new ItemBrowsingHistoryBinding((LinearLayout) rootView, button, image, ivDelete,
          ivRecommendOne, ivRecommendThree, line, quantityView, item, status, textView5,
          tvItemName, tvNumber, tvPrice, tvRecommend, tvRecommendOne, tvRecommendThree,
          tvRecommendTwo, tvSpec);
    }
    // Only a break leads here; getResourceName maps the stored ID to its declared name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
