/*
 * Binds a LinearLayout-rooted row layout that must contain a Button, a CheckBox, five ImageViews,
 * a nested LinearLayout, a QuantityView, a DeleteTextView and seven TextViews. bind finds all of
 * these by resource id in one fixed sequence, casts the root partway through, and only then
 * constructs the binding; the first absent child aborts with a NullPointerException naming its id.
 * Of the views found, the button, the checkbox, three of the ImageViews and the seven TextViews
 * are kept in public final fields for callers, and getRoot returns the cast root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.DeleteTextView;
import com.torlador.kuaima.widget.QuantityView;

public final class ItemGoodsOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The three ImageView fields take the constructor's first, third and fifth ImageView arguments,
   * which bind fills from the lookups of the same names.
   */
  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  /**
   * textOne to textSeven are set from the TextView arguments of the same name, whose views bind
   * finds in that order.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Argument order follows bind's lookup order, with the cast root placed before textOne; bind
   * passes that same root both first and as the rootViewTwo argument.
   */
  private ItemGoodsOnBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull ImageView imageViewOne, @NonNull ImageView imageViewFour,
      @NonNull ImageView imageViewTwo, @NonNull ImageView imageViewFive,
      @NonNull ImageView imageViewThree, @NonNull LinearLayout layoutTwo,
      @NonNull QuantityView dynamicQuantityCardView, @NonNull LinearLayout rootViewTwo,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull DeleteTextView deleteTextView, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root as the return value;
    // attachment, when asked for, happens by addView and requires a non-null parent.
    View root = inflater.inflate(2131427549, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131230859;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230875;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131231062;
      ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = 2131231093;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131231103;
      ImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = 2131231107;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131231188;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131231358;
      QuantityView dynamicQuantityCardView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicQuantityCardView == null) {
        break missingId;
      }

      // The root is cast here, between the QuantityView and TextView lookups, so a root that is
      // not a LinearLayout throws ClassCastException once the first nine children are found,
      // before any TextView is checked.
      LinearLayout rootViewTwo = (LinearLayout) rootView;

      id = 2131231590;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231796;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131231823;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131231851;
      DeleteTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = 2131231868;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // This id is checked after textFour's even though it is numerically smaller; only the
      // sequence of checks decides which missing view is reported.
      id = 2131231669;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131231934;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131231969;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      return new ItemGoodsOnBinding(rootViewTwo, button, checkBox, imageViewOne, imageViewFour,
          imageViewTwo, imageViewFive, imageViewThree, layoutTwo, dynamicQuantityCardView,
          rootViewTwo, textOne, textTwo, textThree, deleteTextView, textFour, textFive, textSix,
          textSeven);
    }
    // id holds whichever of the seventeen lookups failed first; for example, a missing CheckBox
    // names the second id and leaves the other fifteen unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
