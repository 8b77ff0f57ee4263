/*
 * Wraps the widget_quanlity_view_rectangle layout in a typed binding whose root is a LinearLayout.
 * inflate always inflates the layout detached, attaches it by hand when asked, and then passes the
 * root to bind. bind looks up the add, reduce and number children by id and throws as soon as one
 * of them is absent.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class WidgetQuanlityViewRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetQuanlityViewRectangleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivReduce, @NonNull TextView tvNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuanlityViewRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply the root's layout
    // params. addView below then attaches the root only when the caller asked for that.
    View root = inflater.inflate(R.layout.widget_quanlity_view_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuanlityViewRectangleBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing child. For
    // example, if iv_reduce is absent, id equals R.id.iv_reduce when the block is left.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new WidgetQuanlityViewRectangleBinding((LinearLayout) rootView, ivAdd, ivReduce,
          tvNumber);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetQuanlityViewRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and is never attached.
    return inflate(inflater, null, false);
  }
}
