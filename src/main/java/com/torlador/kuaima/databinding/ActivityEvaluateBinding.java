/*
 * Binds the activity_evaluate layout. Ten views, from the title down to the submit text, are found
 * under a LinearLayout root in field order and held as final references. inflate inflates the
 * layout, attaches it to the parent only on request and then calls bind, which either returns a
 * full binding or throws, naming the first id it did not find. Every field is non-null once an
 * instance exists, so callers need no null checks.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlador.kuaima.R;

/**
 * Binding for activity_evaluate; each field is a child view that bind has found.
 */
public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvGoodsSatisfaction;

  /**
   * The views with these ids must be RatingBar or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final TextView tvDeliverySatisfaction;

  @NonNull
  public final RatingBar serviceRatingBar;

  /**
   * Both text inputs are EditText, so a plain TextView under these ids fails the cast in bind.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView submitText;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ActivityEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView tvGoodsSatisfaction, @NonNull RatingBar qualityRatingBar, @NonNull TextView tvDeliverySatisfaction, @NonNull RatingBar serviceRatingBar, @NonNull EditText contentEdit, @NonNull EditText remarkEdit, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.tvGoodsSatisfaction = tvGoodsSatisfaction;
    this.qualityRatingBar = qualityRatingBar;
    this.tvDeliverySatisfaction = tvDeliverySatisfaction;
    this.serviceRatingBar = serviceRatingBar;
    this.contentEdit = contentEdit;
    this.remarkEdit = remarkEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach; the root's layout_ attributes are then not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the return value is the layout root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported.
    int id;
    // Lookups run from top to bottom and the first null stops the rest, so when several views are
    // absent only the earliest is named.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvGoodsSatisfaction;
      TextView tvGoodsSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSatisfaction == null) {
        break missingId;
      }

      id = R.id.qualityRatingBar;
      // Example: if nine of the ten views exist and only qualityRatingBar is absent, the break
      // leaves id at R.id.qualityRatingBar.
      RatingBar qualityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatingBar == null) {
        break missingId;
      }

      id = R.id.tvDeliverySatisfaction;
      TextView tvDeliverySatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySatisfaction == null) {
        break missingId;
      }

      id = R.id.serviceRatingBar;
      RatingBar serviceRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingBar == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityEvaluateBinding((LinearLayout) rootView, titleText, imageView, nameText, tvGoodsSatisfaction, qualityRatingBar, tvDeliverySatisfaction, serviceRatingBar, contentEdit, remarkEdit, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ending in id/submitText when only that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
