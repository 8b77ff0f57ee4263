// Stand-in for zxing-lite (com.king.zxing, not served): there is no camera preview or decoder here; the scan screen the app subclasses. It shows getLayoutId(); no code is
// decoded by itself, so onResult(Result) is only called by a test (or a future decoder) with a com.google.zxing.Result.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public abstract class CaptureActivity extends AppCompatActivity {
    private final CaptureHelper captureHelper = new CaptureHelper();
    private final CameraManager cameraManager = new CameraManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /**
     * Nothing here reads the CaptureHelper switches, isContinuousScan or
     * isAutoRestartPreviewAndDecode, since no scan runs, unlike zxing-lite, where beep and vibrate
     * act on each decoded result.
     */
    public CaptureHelper getCaptureHelper() { return captureHelper; }

    public CameraManager getCameraManager() { return cameraManager; }

    /** A decoded code; the subclass acts on it. */
    public void onResult(Result result) {}

    /** Whether scanning goes on after a result. */
    public boolean isContinuousScan() { return false; }

    /** Whether the preview and decoder restart by themselves after a result. */
    public boolean isAutoRestartPreviewAndDecode() { return true; }

    @Override
    protected void onDestroy() {
        cameraManager.openCamera.release();
        super.onDestroy();
    }
}
