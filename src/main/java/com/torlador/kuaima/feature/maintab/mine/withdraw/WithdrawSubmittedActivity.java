/*
 * Simple screen titled with the withdraw-apply string. Its only action is tapping tvBack, which
 * finishes the activity.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;

public class WithdrawSubmittedActivity extends BaseActivity {

  @BindView(R.id.tvBack)
  TextView tvBack;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdraw_submitted;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleAndBack(getString(R.string.withdraw_apply));
    tvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // Sets a white status bar with dark icons, and fits system windows so content stays below the
    // status bar.
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .keyboardEnable(true)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true, 0.2f)
        .init();

  }
}
