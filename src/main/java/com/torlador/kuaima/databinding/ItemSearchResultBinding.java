/*
 * Inflates or wraps a search-result item with a FrameLayout root. Unlike the other bindings here,
 * it keeps each of its fourteen required children in public final fields. Both inflate overloads
 * delegate to bind, which looks the children up in a fixed order and throws on the first one
 * missing. So every field of a returned binding refers to a view that was found, and callers can
 * use the fields directly without null checks.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.widget.DeleteTextView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked, so none is null on a binding bind returned.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  /**
   * Typed as DeleteTextView rather than TextView. The view found under this ID must be of that
   * type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DeleteTextView priceText;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView titleText;

  /**
   * Copies every checked child into its field. The argument order must match the call in bind,
   * because several parameters share the TextView type and a swap would compile but assign the
   * wrong views.
   */
  private ItemSearchResultBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull FlexboxLayout tagLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView subtitleText,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull DeleteTextView priceText,
      @NonNull TextView infoText3, @NonNull TextView infoText5, @NonNull TextView infoText4,
      @NonNull TextView deleteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.tagLayout = tagLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.subtitleText = subtitleText;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.priceText = priceText;
    this.infoText3 = infoText3;
    this.infoText5 = infoText5;
    this.infoText4 = infoText4;
    this.deleteText = deleteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only shapes layout params. Attaching
    // happens afterwards and throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(2131427586, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up so a missing one can be reported by name.
    int id;
    // The first lookup returning null breaks out with id naming that child, and no binding is
    // created. Children later in the order are not checked in that case.
    missingId: {
      id = 2131230859;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230964;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131231093;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131231107;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131231590;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231796;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131231818;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131231851;
      DeleteTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231868;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131231668;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = 2131231669;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131231934;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = 2131231969;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. The root must be a FrameLayout or the
      // cast throws.
      return new ItemSearchResultBinding((FrameLayout) rootView, button, tagLayout, firstImage,
          secondImage, thirdImage, subtitleText, infoText1, infoText2, priceText, infoText3, infoText5,
          infoText4, deleteText, titleText);
    }
    // Reports the missing child by resource name rather than its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
