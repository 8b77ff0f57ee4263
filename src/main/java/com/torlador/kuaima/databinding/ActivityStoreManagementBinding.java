/*
 * Binds the store-management layout, whose root is a RelativeLayout, and nests a library binding
 * for its included title bar. bind finds the add button, the store list and the title layout. It
 * wraps the title layout with TitlebarIvbackTitleBinding.bind, then finds the tip layout, and
 * throws for the first id it cannot locate.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.briroza.library.databinding.TitlebarIvbackTitleBinding;

public final class ActivityStoreManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The title bar arrives as its own binding object, not as a raw view.
   */
  private ActivityStoreManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNew, @NonNull ListView listStore,
      @NonNull TitlebarIvbackTitleBinding titleBar, @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // activity_store_management is inflated without being attached; if attachment is requested, it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAddNew;
      Button btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.listStore;
      ListView listStore = ViewBindings.findChildViewById(rootView, id);
      if (listStore == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because it is the root of the included title bar layout, which
      // the next step binds.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include is bound before tipLayout is checked, so any exception raised by the nested
      // bind surfaces ahead of an absent tipLayout.
      TitlebarIvbackTitleBinding titleBar = TitlebarIvbackTitleBinding.bind(titleLayout);

      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new ActivityStoreManagementBinding((RelativeLayout) rootView, btnAddNew, listStore,
          titleBar, tipLayout);
    }
    // Reports the first absent id among the four direct lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
