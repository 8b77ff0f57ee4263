/*
 * Shows a web page in a WebView, loading a URL taken from the intent extras after handleBundle has
 * appended isApp, the cached token, the located city, register_source and an optional objVal.
 * initData loads whatever url holds, so it relies on handleBundle having filled that field first.
 * When the page asks for a file, onShowFileChooser parks its callback in uploadMessageArray and
 * opens a photo, video or gallery choice chosen by the first accept type. Camera capture is gated
 * by EasyPermissions and writes into cameraImageUri. onActivityResult or the dialog's cancel
 * listener then hands a URI or null back to the page and clears the pending callback.
 */
package com.torlador.kuaima.feature;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.City;

import cache.CacheUtil;

import java.util.List;

import app.dialog.TipsDialogBuilder;
import app.util2.AppVersionUtils;
import app.util2.DensityUtils;
import app.util2.FileUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class KefuWebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private TextView titleView;
    private ImageView backButton;
    private WebView webView;
    private String url;
    private String extraValue;

    ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. Result, cancel and capture-failure paths each pass
     * it a value or null, so the page is not left waiting.
     */
    ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Request codes that onActivityResult and handleFileChooserResult use to tell gallery picks
     * apart from photo and video captures.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 2;
    private static final int CAPTURE_RESULT_CODE = 1;
    private static final int VIDEO_CAPTURE_RESULT_CODE = 3;

    /**
     * FileProvider URI of the file the camera writes to, shared by photo and video capture. On a
     * successful capture the result is read from here rather than from the returned intent.
     */
    private Uri cameraImageUri;
    /**
     * 0 means photo and 1 means video. requireCameraPermission reads it after permissions are
     * granted to resume the right capture.
     */
    private int captureType;
    private static final int RC_CAMERA_AUDIO = 50000;

    // Camera and storage permissions
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * Passes only "url"; objVal stays null, so buildUrl appends no objVal parameter.
     */
    public static void start(Context context, String url) {
        LogUtil.d("KefuWebViewActivity", "open url = " + url);
        Intent intent = new Intent(context, KefuWebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * The extra is stored under "objVal" and later concatenated into the query as given, with no
     * encoding.
     */
    public static void startWithExtra(Context context, String url, String _extraValue) {
        LogUtil.d("KefuWebViewActivity", "open url = " + url);
        Intent intent = new Intent(context, KefuWebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("objVal", _extraValue);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427394;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initData(Bundle bundle) {
        webView = (WebView) findViewById(2131232009);
        backButton = (ImageView) findViewById(2131231057);
        titleView = (TextView) findViewById(2131231952);
        titleView.setText(getString(2131624614));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through page history first and closes the screen only when there is
                // no page to return to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置 WebView 支持 Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置 Javascript 可以打开窗口
        webSettings.setAllowFileAccess(false); // 禁止访问文件系统
        webSettings.setSupportMultipleWindows(true); // 设置支持多窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each open fetch fresh content, so page changes and a new token show
        // up without a stale copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0 加载https+http混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // tel: links are handed to the dialer. Every other link is loaded in this same WebView,
        // and returning true keeps the system from opening an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String rUrl) {
                //处理电话进行拨打
                if (rUrl.startsWith("tel:")) {
                    AppVersionUtils.dialPhone(KefuWebViewActivity.this, rUrl);
                    return true;
                }
                view.loadUrl(rUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the default title only when it is non-empty, so blank
                // titles keep the previous text.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            // For Android >= 5.0
            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is stored before any dialog is shown, because the answer only
                // arrives later in onActivityResult or the cancel listener.
                uploadMessageArray = filePathCallback;
                String[] acceptType = fileChooserParams.getAcceptTypes();

                StringBuilder sb = new StringBuilder();
                sb.append("onShowFileChooser----> acceptType：").append(acceptType[0]);

                // For example, "image/png" opens the photo/gallery dialog and "video/mp4" opens
                // the video dialog. Anything else, including an empty type, goes straight to the
                // image picker.
                if (acceptType[0].startsWith("image/")) {
                    showImageChooserDialog();
                } else if (acceptType[0].startsWith("video/")) {
                    showVideoChooserDialog();
                } else {
                    openImageChooser();
                }
                return true;
            }
        });
        webView.loadUrl(url);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Reads url and objVal and rewrites url at once, so everything after this sees the final
     * address.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.extraValue = bundle.getString("objVal");
            buildUrl();
            // 日志中隐藏token
            LogUtil.d("KefuWebViewActivity", "onGetBundle: url " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        }

    }

    /**
     * 拼接isApp、token、城市等参数
     */
    private void buildUrl() {
        // An empty url shows a toast and is left unchanged, so initData still loads it as it is.
        if (TextUtils.isEmpty(url)) {
            showToast("url不能为空");
            return;
        }
        String token = CacheUtil.get("token");
        // Example with token "t": "h/p?a=1" becomes "h/p?a=1&isApp=true&token=t". "h/p?" splits
        // into one part because split drops the trailing empty string, so it becomes
        // "h/p?isApp=true&token=t". "h/p" becomes "h/p?isApp=true&token=t".
        if (url.contains("?")) {
            String[] urlParams = url.split("\\?");
            if (urlParams.length == 2 && !TextUtils.isEmpty(urlParams[1])) {
                if (!url.contains("isApp=")) {
                    url += "&isApp=true";
                }

                //先处理加入token
                if (!TextUtils.isEmpty(token)) {
                    if (!url.contains("token=")) {
                        //未包含
                        url += "&token=" + token;
                    } else {
                        // A token key with an empty value gets the cached token inserted after
                        // every "token=". For example, "?token=&a=1" becomes "?token=t&a=1".
                        if (url.contains("token=") && !hasTokenInUrl()) {
                            //url中包含token，但是输入无效，那么尝试设置token
                            url = url.replaceAll("token=", "token=" + token);
                        }
                    }
                }
            } else {
                url += "isApp=true" + (!TextUtils.isEmpty(token) ? ("&" + "token=" + token) : "");
            }
        } else {
            url += "?isApp=true" + (!TextUtils.isEmpty(token) ? ("&" + "token=" + token) : "");
        }

        // The city's splicingField() output is joined with "&", which assumes the URL already has
        // a query. Every branch above ensures that.
        City city = CacheUtil.get("LOCATED_CITY");
        if (city != null) {
            url += "&" + city.splicingField();
        }
        // register_source=2 is always added. objVal is added only when non-empty.
        url += "&register_source=2" + (!TextUtils.isEmpty(this.extraValue) ? ("&objVal=" + this.extraValue) : "");

    }

    /**
     * Returns true only when the URL splits into exactly two parts at "?" and some pair is exactly
     * "token=<non-empty>". "token=abc" passes, while "token=" (splits into one piece) and
     * "token=a=b" (three pieces) do not.
     */
    private boolean hasTokenInUrl() {
        if (url.contains("?")) {
            String[] urlParams = url.split("\\?");
            if (urlParams.length == 2) {
                String fields = urlParams[1];
                String[] fieldsArr;
                if (fields.contains("&")) {
                    fieldsArr = fields.split("&");
                } else {
                    fieldsArr = new String[]{fields};
                }
                for (String str : fieldsArr) {
                    if (str.contains("=")) {
                        String[] keyValue = str.split("=");
                        if (keyValue.length == 2 && keyValue[0].equals("token") && !TextUtils.isEmpty(keyValue[1])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Runs both as a fallback from openCamera/openVideoCamera and again from EasyPermissions after
     * a grant. With permissions held, it resumes photo or video capture according to captureType.
     */
    @AfterPermissionGranted(RC_CAMERA_AUDIO)
    private void requireCameraPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (captureType == 0) {
                openCamera();
            } else {
                openVideoCamera();
            }
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CAMERA_AUDIO, permissions)
                            .setRationale(2131624845)
                            .setPositiveButtonText(2131625148)
                            .setNegativeButtonText(2131625147)
                            .build());
        }
    }

    /**
     * 选择文件
     */
    private void openImageChooser() {
        // Gallery pick for images, returning under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, null), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Uses the same request code as the image picker, so video picks are handled by the same
     * result branches.
     */
    private void openVideoChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("video/*");
        startActivityForResult(Intent.createChooser(i, null), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Index 0 of permissions is the camera and index 1 is storage. Any other permission gets an
     * empty string.
     */
    private String getPermissionTitle(String permission) {
        if (permission.equals(permissions[0])) {
            return getString(2131624809);
        } else if (permission.equals(permissions[1])) {
            return getString(2131624811);
        }
        return "";
    }

    private String getPermissionMessage(String permission) {
        if (permission.equals(permissions[0])) {
            return getString(2131624810);
        } else if (permission.equals(permissions[1])) {
            return getString(2131624813);
        }
        return "";
    }

    /**
     * The dialog title comes from getPermissionMessage and the body from getPermissionTitle. The
     * red button closes the screen. The other button opens this app's system settings page,
     * closing the screen only if such a page resolves.
     */
    private void showPermissionDeniedDialog(String permission) {
        new TipsDialogBuilder(this)
                .build()
                .setTitle(getPermissionMessage(permission))
                .setMessage(getPermissionTitle(permission))
                .setContentHeight(DensityUtils.dp2px(activity, 60.0F))
                .setNegativeButtonRed(getString(2131625147), new TipsDialogBuilder.NegativeListener() {
                    @Override
                    public void onNegative(View view) {
                        finish();
                    }
                }, false)
                .setPositiveButton(getString(2131624644), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        //动作执行的条件：这个Intent可以被接受
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Returns without a dialog when the storage check fails. Choice 0 sets captureType before
     * opening the camera so that a permission round trip resumes a photo capture. Choice 1 opens
     * the gallery.
     */
    private void showImageChooserDialog() {
        if (!FileUtil.checkStorage(this)) {
            return;
        }
        String[] title = new String[]{getString(2131625294), getString(2131624460)};
        new AlertDialog.Builder(this).setOnCancelListener(new UploadCancelListener()).setItems(title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        captureType = 0;
                        openCamera();
                        break;
                    case 1:
                        openImageChooser();
                        break;
                }
            }
        }).show();
    }

    /**
     * Same flow as the image dialog, but captureType 1 makes a permission round trip resume video
     * recording.
     */
    private void showVideoChooserDialog() {
        if (!FileUtil.checkStorage(this)) {
            return;
        }
        String[] title = new String[]{getString(2131625434), getString(2131625433)};
        new AlertDialog.Builder(this).setOnCancelListener(new UploadCancelListener()).setItems(title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        captureType = 1;
                        openVideoCamera();
                        break;
                    case 1:
                        openVideoChooser();
                        break;
                }
            }
        }).show();
    }

    /**
     * The file comes from FileUtil, and getUriForFile needs a FileProvider declared with the
     * authority "<package>.fileprovider". Any failure, such as file creation or an unknown
     * authority, shows the exception message and hands null to the page.
     */
    private void openCamera() {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", FileUtil.createImageFile());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(takePictureIntent, CAPTURE_RESULT_CODE);
            } catch (Exception e) {
                ToastUtils.showToast(KefuWebViewActivity.this, e.getMessage());
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
            }
        } else {
            requireCameraPermission();
        }
    }

    private void openVideoCamera() {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            try {
                Intent recordVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Asks for quality 1, which is high quality, and a size cap of 10,000,000 bytes.
                // The duration extra gets 60 * 1000 = 60000.
                recordVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                recordVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10000000);
                recordVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60 * 1000);
                recordVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", FileUtil.createVideoFile());
                recordVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(recordVideoIntent, VIDEO_CAPTURE_RESULT_CODE);
            } catch (Exception e) {
                ToastUtils.showToast(KefuWebViewActivity.this, e.getMessage());
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
            }
        } else {
            requireCameraPermission();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    /**
     * When a permission is permanently denied, the settings dialog is shown for the camera if it
     * is in the denied list, otherwise for storage. A plain denial under RC_CAMERA_AUDIO asks
     * again with a rationale.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPerms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPerms)) {
            if (deniedPerms.contains(permissions[0])) {
                showPermissionDeniedDialog(permissions[0]);
            } else if (deniedPerms.contains(permissions[1])) {
                showPermissionDeniedDialog(permissions[1]);
            }
        } else {
            if (requestCode == RC_CAMERA_AUDIO) {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, RC_CAMERA_AUDIO, permissions)
                        .setRationale(2131624809)
                        .setPositiveButtonText(2131625148)
                        .setNegativeButtonText(2131625147)
                        .build());
            }
        }
    }

    /**
     * Declining the rationale closes the screen.
     */
    @Override
    public void onRationaleDenied(int requestCode) {
        finish();
    }

    /**
     * The multi-URI callback is served first. The single-URI path below runs only when
     * uploadMessage is set, and returns before super otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageArray != null) {
            handleFileChooserResult(requestCode, resultCode, intent);
        }
        if (null == uploadMessage) {
            return;
        }
        Uri result = null;
        // Captures answer with cameraImageUri and gallery picks go through checkImageUri. A non-OK
        // result leaves result null, which reports no file.
        if (requestCode == CAPTURE_RESULT_CODE && resultCode == RESULT_OK) {
            result = cameraImageUri;
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE && resultCode == RESULT_OK) {
            result = checkImageUri(intent);
        } else if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE_RESULT_CODE) {
            result = cameraImageUri;
        }
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Only data paths ending in .png, .PNG, .jpg or .JPG are accepted, so "a.jpeg" gets a toast
     * and null. A null intent yields null.
     */
    private Uri checkImageUri(Intent intent) {
        if (intent != null) {
            String filePath = intent.getData().getPath();
            if (filePath != null && (filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".jpg") || filePath.endsWith(".JPG"))) {
                return intent.getData();
            } else {
                Toast.makeText(this, 2131625325, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a one-element array on success. A cancelled result or missing data sends null, which
     * tells the page nothing was chosen. Clearing the field afterwards makes the next chooser
     * request start fresh.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        //Check if response is positive
        if (requestCode == CAPTURE_RESULT_CODE && resultCode == RESULT_OK) {
            results = new Uri[]{cameraImageUri};
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE && resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE_RESULT_CODE) {
            results = new Uri[]{cameraImageUri};
        }
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }

    /**
     * Blanks the page and detaches the WebView from its parent before destroy(), then drops the
     * reference so later code sees null.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Dismissing a chooser dialog without choosing sends null to whichever callback is pending and
     * clears it, so the page can ask again.
     */
    private class UploadCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }
    }
}
