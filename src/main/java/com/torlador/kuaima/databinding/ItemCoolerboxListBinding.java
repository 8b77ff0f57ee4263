/*
 * Binds the item_coolerbox_list layout, a LinearLayout root with seven required children: a
 * CheckBox, an ImageView and five TextViews. inflate produces the tree and passes it to bind. bind
 * verifies the children in order and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCoolerboxListBinding implements ViewBinding {
  /**
   * Holds the root passed to the constructor; the seven children bind finds are not stored.
   */
  @NonNull
  private final LinearLayout root;

  private ItemCoolerboxListBinding(@NonNull LinearLayout root, @NonNull CheckBox cbCheck,
      @NonNull ImageView image, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvStatus, @NonNull TextView tvTelephone) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCoolerboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoolerboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching, when requested, happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coolerbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoolerboxListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // The image field is filled from the goods_img id and, two steps on, tvAddress from
      // member_desc, so renaming those ids in the layout means changing these lookups.
      id = R.id.goods_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.member_desc;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemCoolerboxListBinding((LinearLayout) rootView, cbCheck, image, tvAddress, tvName,
          tvNumber, tvStatus, tvTelephone);
    }
    // id holds the first missing view's id at this point, and its resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
