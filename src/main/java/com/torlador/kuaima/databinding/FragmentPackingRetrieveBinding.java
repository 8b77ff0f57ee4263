/*
 * Binds the packing-retrieve fragment layout, a RelativeLayout holding a list view, a
 * SmartRefreshLayout and a TipLayout. inflate builds the tree and hands it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first missing id. The
 * binding keeps the root, which getRoot returns.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class FragmentPackingRetrieveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind checks all three children and passes them in, and the root is stored as the binding's
   * field.
   */
  private FragmentPackingRetrieveBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull SmartRefreshLayout packingRetrieveArr,
      @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackingRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackingRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflater returns this layout's root. Attachment, when requested,
    // follows with addView.
    View root = inflater.inflate(2131427501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackingRetrieveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Same labeled-block pattern as the order-detail binding: a null lookup breaks out to the
    // error path, and success returns from inside.
    missingId: {
      id = 2131231135;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout packingRetrieveArr = ViewBindings.findChildViewById(rootView, id);
      if (packingRetrieveArr == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentPackingRetrieveBinding((RelativeLayout) rootView, listView,
          packingRetrieveArr, tipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
