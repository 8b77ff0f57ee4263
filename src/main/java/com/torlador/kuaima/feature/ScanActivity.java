/*
 * Barcode scanning screen built on CaptureActivity. It reads its title and a continuous-scan flag
 * from the intent, beeps and vibrates on each decode, and toggles the torch. In continuous mode
 * each decoded text is only toasted. Otherwise a non-empty result opens the order detail for that
 * text.
 */
package com.torlador.kuaima.feature;

import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

/**
 * @describe 扫码界面 用于点击跳转详情
 */
public class ScanActivity extends CaptureActivity {
    private boolean continuousScan;

    @Override
    public int getLayoutId() {
        return 2131427416;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.fitToolbar(this, (Toolbar) findViewById(R.id.rl_toolbar), 0.2f);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("key_title"));
        // Defaults to false, so without the extra a single non-empty scan opens order detail.
        continuousScan = getIntent().getBooleanExtra("key_continuous_scan", false);
        getCaptureHelper().playBeep(true);
        getCaptureHelper().vibrate(true);

        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .init();


    }

    @Override
    public boolean isAutoRestartPreviewAndDecode() {
        return super.isAutoRestartPreviewAndDecode();
    }

    @Override
    public boolean isContinuousScan() {
        return continuousScan;
    }

    @Override
    public void onResult(Result result) {
        super.onResult(result);
        // Continuous mode shows the text and stops here, so no detail screen is opened.
        if (continuousScan) {
            Toast.makeText(this, result.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (result != null && !TextUtils.isEmpty(result.getText())) {
            OrderDetailActivity.startWithScan(this, result.getText(), true);
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_flash:
                toggleFlash(view);
                break;
        }
    }

    /**
     * The button's selected state records whether the torch is on, so the first tap turns it on.
     */
    private void toggleFlash(View view) {
        if (view.isSelected()) {
            turnFlashOff();
            view.setSelected(false);
        } else {
            turnFlashOn();
            view.setSelected(true);
        }

    }

    /**
     * Switches the open camera's flash to torch mode by rewriting its parameters. This requires
     * the capture manager to have a camera open.
     */
    public void turnFlashOn() {
        Camera camera = getCameraManager()
                .getOpenCamera().getCamera();
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
    }

    private void turnFlashOff() {
        Camera camera = getCameraManager()
                .getOpenCamera().getCamera();
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }
}
