/*
 * Binds a layout whose root is a RelativeLayout. inflate loads layout 0x7F0B00AB without attaching
 * it, adds it to the parent when asked, and calls bind. bind requires seven child views, found
 * through a nested lookup chain that stores each id in missingId before looking it up. It throws
 * NullPointerException naming the first absent view. The constructor keeps only the root, so
 * getRoot is the only way to reach any view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receives the seven found views by position, in lookup order, but stores none of them.
   */
  private FragmentMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TipLayout tipLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMyOrderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(0x7F0B00AB, parent, false);
    if(attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(view);
    }

    return FragmentMyOrderBinding.bind(view);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int missingId;
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TipLayout tipLayout;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    missingId = 0x7F0801F5;
    linearLayout = ViewBindings.findChildViewById(view, 0x7F0801F5);
    if(linearLayout != null) {
      missingId = 0x7F080289;
      recyclerView = ViewBindings.findChildViewById(view, 0x7F080289);
      if(recyclerView != null) {
        missingId = 0x7F08028B;
        refreshLayout = ViewBindings.findChildViewById(view, 0x7F08028B);
        if(refreshLayout != null) {
          missingId = 0x7F08034E;
          tipLayout = ViewBindings.findChildViewById(view, 0x7F08034E);
          if(tipLayout != null) {
            missingId = 0x7F080415;
            textView1 = ViewBindings.findChildViewById(view, 0x7F080415);
            if(textView1 != null) {
              // Worked case: if only 0x7F080479 is missing, the five earlier lookups succeed,
              // missingId holds 0x7F080479, and the message names that resource.
              missingId = 0x7F080479;
              textView2 = ViewBindings.findChildViewById(view, 0x7F080479);
              if(textView2 != null) {
                missingId = 0x7F0804D7;
                textView3 = ViewBindings.findChildViewById(view, 0x7F0804D7);
                if(textView3 != null) {
                  // The root is cast only after all seven lookups succeed, so a root of another
                  // class gives ClassCastException, not the missing-view error.
                  return new FragmentMyOrderBinding(((RelativeLayout)view), linearLayout, recyclerView, refreshLayout, tipLayout, textView1, textView2, textView3);
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
