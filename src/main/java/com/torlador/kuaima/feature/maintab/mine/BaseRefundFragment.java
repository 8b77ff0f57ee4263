/*
 * Abstract lazy-loading fragment base with a tip layout and a tips dialog. loadData builds the
 * dialog, and its OK button dismisses it whatever confirmed holds.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseLazyFragment;

public abstract class BaseRefundFragment extends BaseLazyFragment {

  @BindView(R.id.tip_layout)
  public TipLayout tipLayout;

  public boolean confirmed = false;
  public BaseCenterDialog dialog;

  private void showRefundDialog() {
    dialog = new BaseCenterDialog(activity, R.layout.dialog_tips);
    dialog.findView(R.id.tv_title);
    dialog.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (confirmed) {
          dialog.dismiss();
        } else {
          dialog.dismiss();
        }
      }
    });
  }

  @Override
  public void loadData() {
    // Runs when the lazy base class decides to load data.
    showRefundDialog();
  }
}
