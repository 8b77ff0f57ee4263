/*
 * Shows an after-sales web page in a WebView and lets that page pick or capture images and videos
 * for upload. handleBundle reads url and orderSn and rewrites the url with isApp, the cached
 * token, the cached city fields, userRole and orderSn, and that url is what initData loads after
 * configuring the WebView. When the page asks for a file, onShowFileChooser keeps its callback and
 * a source dialog picks camera, recorder or gallery. onActivityResult or the cancel listener then
 * hands back the Uri or null and clears the callback. Camera and storage permissions go through
 * EasyPermissions, and the page can close the activity through the jumpAndroid bridge.
 */
package com.torlador.kuaima.feature;

import app.util2.AppVersionUtils;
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
import android.webkit.JavascriptInterface;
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

import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.City;

import cache.CacheUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import app.util2.FileUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

/**
 * 售后服务网页
 */
public class AfterSalesWebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * These request codes are compared in onActivityResult to decide how the result Uri is read.
     * The camera returns cameraUri, the pickers return the intent data, and video prefers the
     * intent data.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_MEDIA_FILES = 2;
    private static final int REQUEST_VIDEO = 3;
    private static final int REQUEST_PERMISSION_CODE_MEDIA = 50000;

    private WebView webView;
    private ImageView backButton;
    private TextView titleView;
    private String url;
    private String orderSn;
    ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and cleared after its one delivery, so the WebView gets exactly one
     * answer for each chooser request.
     */
    ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Holds the FileProvider Uri created before launching the camera or recorder. It is read back
     * in onActivityResult because the output is written there rather than returned in the intent.
     */
    private Uri cameraUri;

    //相机和存储卡权限
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
    // 0 拍照  1 摄像
    private int captureType;



    /**
     * Looks up the views, sets the default title, configures the WebView and its clients, and
     * finally loads url.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.titile);
        titleView.setText(getString(R.string.after_sales_apply));
        // Back steps through the WebView's own history first and closes the activity only when no
        // page is left.
        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

        });


        //启用JavaScript 运行
        WebSettings webSettings = webView.getSettings();

        // JavaScript must be on for the page to run and to reach the jumpAndroid bridge.
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁用网页文件访问权限，提高安全性
        webSettings.setAllowFileAccess(false);
        //应用可以有多个窗口
        webSettings.setSupportMultipleWindows(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放到屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //在5.0上webview默认不允许加载http与https混合内容，需要设置webview允许其加载混合网络
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http sub-resources on API 21 and above, where mixed content is
            // blocked by default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Exposes a JsBridge instance to page scripts as window.jumpAndroid. Only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JsBridge(), "jumpAndroid");


        webView.setWebViewClient(new WebViewClient() {
            //是否拦截url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlToLoad) {
                // tel: links go to the dialer, and returning true stops the WebView from trying to
                // load them.
                if (urlToLoad.startsWith("tel:")) {
                    AppVersionUtils.dialPhone(AfterSalesWebViewActivity.this, urlToLoad);
                    return true;
                }
                // Every other link is loaded in this same WebView, so navigation never leaves the
                // activity.
                view.loadUrl(urlToLoad);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the after_sales_apply title stays until the page
                // supplies a real one.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            //Uri回调，选择文件的监听的返回
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult or the cancel listener answers it.
                uploadMessageArray = filePathCallback;
                String[] acceptType = fileChooserParams.getAcceptTypes();
                "onShowFileChooser----> acceptType：".concat(acceptType[0]);
                // Only the first accept type decides the source. For example, "image/png" opens
                // the camera-or-gallery dialog, "video/mp4" opens the record-or-gallery dialog,
                // and anything else goes straight to the image picker.
                if (acceptType[0].startsWith("image/")) {
                    showImageSourceDialog();
                }else if(acceptType[0].startsWith("video/")) {
                    showVideoSourceDialog();
                } else {
                    openImageChooser();
                }
                // Returning true tells the WebView that the app will call filePathCallback itself.
                return true;
            }

        });

        webView.loadUrl(url);

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar a white background with dark icons, so the icons stay visible on
        // white.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    /**
     * Puts url and orderSn under the same keys that handleBundle reads back.
     */
    public static void start(Context context, String url, String orderSn) {
        LogUtil.d("AfterSalesWebActivity", "open url = " + url);
        Intent intent = new Intent(context, AfterSalesWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("orderSn", orderSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("url");
            orderSn = bundle.getString("orderSn");
            // The url is rewritten before logging, and the log masks every token value up to the
            // next "&".
            buildUrl();
            //日志中隐藏token
            LogUtil.d("AfterSalesWebActivity", "onGetBundle: url " + (url == null ? null : url.replaceAll("token=[^&]*", "token=***")));
        }
    }

    /**
     * 处理URL
     * 判断url是否存在问号
     */
    private void buildUrl() {
        // An empty url only raises a toast and is left unchanged, so nothing is appended to it.
        if (TextUtils.isEmpty(url)) {
            showToast("url不能为空");
            return;
        }
        //先获取缓存中的token
        String token = CacheUtil.get("token");

        if (url.contains("?")) {
            String split[] = url.split("\\?");
            if (split.length == 2 && !TextUtils.isEmpty(split[1])) {
                //是否已经有isApp参数
                if (!url.contains("isApp=")) {
                    url = url + "&isApp=true";
                }
                if (!TextUtils.isEmpty(token)) {
                    //是否已经存在参数，不存在进行修改  存在进行判断
                    if (!url.contains("token=")) {
                        // With no token parameter at all, the cached token is appended as a new
                        // parameter.
                        url = url + "&token=" + token;
                    } else if (url.contains("token=") && !hasTokenParam()) {
                        // This branch runs when "token=" is present but hasTokenParam finds no
                        // value for it. Every "token=" then gets the cached value inserted, so
                        // "a=1&token=" becomes "a=1&token=t".
                        url = url.replaceAll("token=", "token=" + token);
                    }
                }
            } else {
                url = url + "isApp=true" + (TextUtils.isEmpty(token) ? "" : ("&token=" + token));
            }

        } else {
            url = url + "?isApp=true" + (TextUtils.isEmpty(token) ? "" : ("&token=" + token));
        }
        // The cached city's fields are appended after a "&", in whatever form splicingField
        // returns.
        City city = CacheUtil.get("LOCATED_CITY");
        if (city != null) {
            url = url + "&" + city.splicingField();
        }

        //userRole固定为0
        url = url + "&userRole=0" + (TextUtils.isEmpty(orderSn) ? "" : ("&orderSn=" + orderSn));
    }

    /**
     * 是否已经存在token，token字段不为空
     */
    private boolean hasTokenParam() {
        // Returns true only for a "token=value" pair whose value is non-empty. "a=1&token=abc"
        // gives true, while "a=1&token=" splits into one part and gives false.
        if (url.contains("?")) {
            String[] split = url.split("\\?");
            if (split.length == 2) {
                String param = split[1];
                String[] split1 = param.contains("&") ? param.split("&") : new String[]{param};
                for (String s : split1) {
                    if (s.contains("=")) {
                        String[] split2 = s.split("=");
                        if (split2.length == 2 && split2[0].equals("token") && !TextUtils.isEmpty(split2[1])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }




    @Override
    public int getLayoutId() {
        // Layout that must contain webview, back_btn and titile, which initData looks up.
        return R.layout.activity_after_sales_web;
    }

    /**
     * EasyPermissions calls this again once the request with this code is fully granted.
     * captureType then picks the action: 0 opens the camera and 1 records video.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CODE_MEDIA)
    private void requireCameraPermission() {
        if (EasyPermissions.hasPermissions(AfterSalesWebViewActivity.this, cameraPermissions)) {
            if (captureType == 0) {
                openCamera();
            } else {
                recordVideo();
            }
        } else {
            // When permissions are missing, the request is shown with a rationale dialog; the
            // grant resumes through the annotation above.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(AfterSalesWebViewActivity.this, REQUEST_PERMISSION_CODE_MEDIA, cameraPermissions)
                            .setRationale(R.string.gip_camera_rationale)
                            .setPositiveButtonText(R.string.setting)
                            .setNegativeButtonText(R.string.cancel)
                            .build()
            );
        }
    }

    /**
     * 记录视频
     */
    private void recordVideo() {
        // Without both permissions this goes through requireCameraPermission. Because captureType
        // is 1, a later grant comes back here.
        if (EasyPermissions.hasPermissions(activity, cameraPermissions)) {
            try {
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Quality 1 asks for high quality, the size limit is 10,000,000 bytes, and 60 *
                // 1000 = 60000 is passed as the duration limit.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10000000);
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60 * 1000);
                takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority packageName + ".fileprovider" must match a provider declared for
                // the app, or getUriForFile throws and the catch below runs.
                cameraUri = FileProvider.getUriForFile(AfterSalesWebViewActivity.this, getPackageName() + ".fileprovider", FileUtil.createVideoFile());
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(takeVideoIntent, REQUEST_VIDEO);
            } catch (Exception e) {
                // Any failure answers the page with null, so its chooser is not left waiting.
                ToastUtils.showToast(AfterSalesWebViewActivity.this, e.getMessage());
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
            }
        } else {
            requireCameraPermission();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将权限结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AfterSalesWebViewActivity.this);
    }

    /**
     * Left empty because the resume after a grant happens through requireCameraPermission's
     * annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial shows the settings dialog for one permission, with camera checked
        // before storage. A plain denial of the media request asks again with the function_tips
        // rationale.
        boolean permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(AfterSalesWebViewActivity.this, perms);
        if (permanentlyDenied) {
            //显示弹窗
            if (perms.contains(cameraPermissions[0])) {
                showPermissionDeniedDialog(cameraPermissions[0]);
            }else if(perms.contains(cameraPermissions[1])) {
                showPermissionDeniedDialog(cameraPermissions[1]);
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE_MEDIA) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(AfterSalesWebViewActivity.this, REQUEST_PERMISSION_CODE_MEDIA, cameraPermissions)
                            .setRationale(R.string.function_tips)
                            .setPositiveButtonText(R.string.setting)
                            .setNegativeButtonText(R.string.cancel)
                            .build()
            );
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Declining the rationale closes the whole activity.
        finish();
    }

    /**
     * 获取权限弹窗上的的title
     *
     * @param permission 权限字段
     */
    private String getPermissionTitle(String permission) {
        // Camera gets the function_tips title and storage gets permission_required. Any other
        // permission gets an empty title.
        String title = "";
        if (permission.equals(cameraPermissions[0])) {
            title = getString(R.string.function_tips);
        } else if(permission.equals(cameraPermissions[1])) {
            title = getString(R.string.permission_required);
        }
        return title;
    }

    /**
     * 获取权限弹窗上的提示信息
     *
     * @param permission 权限字段
     */
    private String getPermissionMessage(String permission) {
        // Camera and storage each get their own explanation text. Any other permission gets an
        // empty message.
        String message = "";
        if (permission.equals(cameraPermissions[0])) {
            message = getString(R.string.camera_permission_tips);
        } else if(permission.equals(cameraPermissions[1])) {
            message = getString(R.string.venue_storage_permission_tips_two);
        }
        return message;
    }

    /**
     * 显示权限拒绝弹窗
     *
     * @param permission 权限字段
     */
    private void showPermissionDeniedDialog(String permission) {
        // Cancel closes the activity. Go-to-settings opens this app's details screen and closes
        // the activity only if that screen can be resolved.
        TipsDialogBuilder builder = new TipsDialogBuilder(AfterSalesWebViewActivity.this);
        builder.build()
                .setMessage(getPermissionMessage(permission))
                .setTitle(getPermissionTitle(permission))
                .setContentHeight(DensityUtils.dp2px(activity, 60.0F))
                .setNegativeButtonRed(getString(R.string.cancel), new TipsDialogBuilder.NegativeListener() {
                    @Override
                    public void onNegative(View img_close) {
                        finish();
                    }
                }, false)
                .setPositiveButton(getString(R.string.go_setting), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View img_close) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        //判断是否可以跳转该意图
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            finish();
                        }
                    }
                }).show();

    }

    /**
     * 选择视频的来源
     */
    private void showVideoSourceDialog() {
        // When checkStorage fails, no dialog is shown.
        if (!FileUtil.checkStorage(AfterSalesWebViewActivity.this)) {
            return;
        }
        final String[] items = {getString(R.string.start_record), getString(R.string.video_from_gallery)};
        // Dismissing the dialog without a choice runs FileChooserCancelListener, which answers the
        // page with null.
        new AlertDialog.Builder(AfterSalesWebViewActivity.this)
                .setOnCancelListener(new FileChooserCancelListener())
                .setItems(items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which follows the order of items: 0 records video and 1 opens
                                // the video picker. captureType is set first so a permission grant
                                // resumes recording.
                                switch (which) {
                                    //从相机
                                    case 0:
                                        captureType = 1;
                                        recordVideo();
                                        break;
                                    //从相册
                                    case 1:
                                        openVideoChooser();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * 图片来源选择弹窗
     */
    private void showImageSourceDialog() {
        if (!FileUtil.checkStorage(AfterSalesWebViewActivity.this)) {
            return;
        }
        final String[] items = {getString(R.string.camera), getString(R.string.takeFromGallery)};
        new AlertDialog.Builder(AfterSalesWebViewActivity.this)
                .setOnCancelListener(new FileChooserCancelListener())
                .setItems(items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which follows the order of items: 0 opens the camera and 1 opens
                                // the image picker. captureType 0 makes a permission grant resume
                                // the camera.
                                switch (which) {
                                    //从相机
                                    case 0:
                                        captureType = 0;
                                        openCamera();
                                        break;
                                    //从相册
                                    case 1:
                                        openImageChooser();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
            // Same flow as recordVideo, but for a still image written to a new image file.
            if (EasyPermissions.hasPermissions(activity, cameraPermissions)) {
                try {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraUri = FileProvider.getUriForFile(AfterSalesWebViewActivity.this, getPackageName() + ".fileprovider", FileUtil.createImageFile());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                } catch (Exception e) {
                    ToastUtils.showToast(AfterSalesWebViewActivity.this, e.getMessage());
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                    }
                }
            } else {
                requireCameraPermission();
            }
    }

    private void openImageChooser() {
        // setType clears the data Uri passed to the constructor, so the picker is chosen by MIME
        // type alone. Both pickers share REQUEST_MEDIA_FILES.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, null), REQUEST_MEDIA_FILES);
    }

    private void openVideoChooser() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("video/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, null), REQUEST_MEDIA_FILES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The array callback used by onShowFileChooser is answered first. The rest runs only while
        // the single-Uri callback is pending.
        if (uploadMessageArray != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        }
        if (uploadMessage == null) {
            return;
        }
        Uri result = null;
        // Camera results use cameraUri, picker results are filtered by pickImageUri, and video
        // results prefer the returned Uri over cameraUri.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            result = cameraUri;
        } else if (requestCode == REQUEST_MEDIA_FILES && resultCode == RESULT_OK) {
            result = pickImageUri(data);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            result = (data != null && data.getData() != null) ? data.getData() : cameraUri;
        }
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Accepts only paths ending in .png, .PNG, .jpg or .JPG. For example, "/x/a.jpeg" is rejected
     * with a toast and null is returned.
     */
    private Uri pickImageUri(Intent data) {
        Uri uri = null;
        if (data != null) {
            String path = data.getData().getPath();
            if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG"))) {
                uri = data.getData();
            } else {
                Toast.makeText(AfterSalesWebViewActivity.this, R.string.selectImageError, Toast.LENGTH_SHORT).show();
            }
        }

        return uri;
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] uris = null;
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            uris = new Uri[]{cameraUri};
        } else if (requestCode == REQUEST_MEDIA_FILES && resultCode == RESULT_OK) {
            if(data != null) {
                String path = data.getDataString();
                if (path != null) {
                    uris = new Uri[]{Uri.parse(path)};
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            //获取结果 ,回调给js调用的比如说
            uris = new Uri[]{(data != null && data.getData() != null) ? data.getData() : cameraUri};

        }

        // Delivers the result and then clears the callback, so a later result cannot answer the
        // same request twice.
        uploadMessageArray.onReceiveValue(uris);
        uploadMessageArray = null;
    }

    /**
     * Answers whichever callback is pending with null and clears it, so the page learns the pick
     * was cancelled.
     */
    private class FileChooserCancelListener implements DialogInterface.OnCancelListener {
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

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page before the WebView is detached and torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//指定界面数据为空
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Loading is stopped and JavaScript turned off so no script or bridge call runs during
            // teardown.
            webView.stopLoading();//停止加载
            //销毁前将界面设置不能执行js以屏蔽某些功能
            webView.getSettings().setJavaScriptEnabled(false);

            webView.clearHistory();//清空历史历史
            webView.removeAllViews();//移除内部的所有view对象
            // destroy comes last, after the view is detached and its children removed. The field
            // is then set to null so the view is not reused.
            webView.destroy();//销毁
            webView = null;

        }
        super.onDestroy();

    }



    /**
     * Reachable from page scripts as jumpAndroid. colseWebView ignores its argument and simply
     * closes the activity.
     */
    class JsBridge {

        @JavascriptInterface
        public void colseWebView(String data) {
            finish();
        }


    }


}
