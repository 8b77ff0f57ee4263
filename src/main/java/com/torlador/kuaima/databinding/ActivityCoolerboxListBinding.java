/*
 * Wraps a FrameLayout-rooted layout that embeds a title bar with its own binding. bind finds six
 * plain child views plus the title bar's root and binds that root with TitlebarIvbackTitleBinding.
 * Only then does it construct this binding, and any missing view ends in a NullPointerException
 * naming it. getRoot is the only view this binding exposes.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import com.dravador.widget.TipLayout;
import com.briroza.library.databinding.TitlebarIvbackTitleBinding;

public final class ActivityCoolerboxListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCoolerboxListBinding(@NonNull FrameLayout rootView, @NonNull CheckBox box,
      @NonNull ListView listview, @NonNull LinearLayout llBottom, @NonNull TipLayout tipLayout,
      @NonNull TitlebarIvbackTitleBinding title, @NonNull TextView tvDelete,
      @NonNull TextView tvSavePrint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolerboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolerboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachment is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(2131427375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolerboxListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Every break jumps past the constructor with id holding the lookup that failed.
    missingId: {
      id = 2131230868;
      CheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = 2131231137;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = 2131231151;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // This id is read from butterknife.R instead of a literal, so it must resolve to the same id
      // the layout gives the title bar, or the lookup below fails.
      id = R.id.title;
      // Fetched as a plain View because it is handed to the title bar's own binding rather than
      // used directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar's binding is built here, before tvDelete and tvSavePrint are looked up, and
      // the constructor receives it instead of the raw View.
      TitlebarIvbackTitleBinding titleBinding = TitlebarIvbackTitleBinding.bind(title);

      id = 2131231738;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = 2131231629;
      TextView tvSavePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePrint == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new ActivityCoolerboxListBinding((FrameLayout) rootView, box, listview, llBottom,
          tipLayout, titleBinding, tvDelete, tvSavePrint);
    }
    // Example: if every lookup through the title bar succeeds but tvDelete is not found, id is
    // 2131231738, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
