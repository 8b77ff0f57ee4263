/*
 * Lets the user supply a store picture, either as a new camera photo or as one chosen in a picker,
 * once camera and storage permissions are granted. The chosen file goes to the shared
 * ImageUploader, whose callbacks on this activity store the returned URL in uploadedPicUrl and
 * update the preview. Save then either hands that URL straight back to the caller as the activity
 * result or first sends it with the receiver id through MemberRepository.saveAddress and returns
 * it only on success. handleBundle reads the extras written by open, and initData builds the
 * source dialog, sets the first view state and registers for uploader callbacks.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;

import api.member.MemberRepository;

import app.core.AppSettings;
import app.core.ImageUploader;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import app.util2.FileUtil;
import com.dravador.util.GlideUtil;
import app.util2.StringUtils;

import callback.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import picker.PhotoPicker;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

public class uploadStorePicActivity extends BaseActivity implements ImageUploader.UploadListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.fl_upload)
    FrameLayout fl_upload;

    @BindView(R.id.fl_remake)
    FrameLayout fl_remake;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Both start empty so the view state has a value without launch extras; handleBundle
     * overwrites them, and Bundle.getString gives null for a missing key.
     */
    private String receiverId = "";
    private String storeImg = "";

    /**
     * Taken from the ifReturnData extra; when true, Save returns the uploaded URL without any
     * server call.
     */
    private boolean returnDataOnSave;

    /**
     * Runtime permissions required for capturing photo.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    private static final int REQUEST_CODE_CHOOSE_PIC = 2001;
    private static final int PERMISSION_CODE = 50000;
    /**
     * Item last tapped in the source dialog: 0 for the camera, 1 for the gallery.
     */
    private int selectedIndex;
    /**
     * Absolute path of the file the camera writes into, kept here because onActivityResult uploads
     * this same file after the camera returns.
     */
    private String photoPath;
    private AlertDialog photoDialog;
    /**
     * URL from the last upload callback; empty means nothing has been uploaded yet, which both
     * Save paths check before going on.
     */
    private String uploadedPicUrl = "";


    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkCameraPermissions() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            if (photoDialog == null) {
                createPhotoDialog();
            }
            photoDialog.show();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(2131624809),
                    PERMISSION_CODE, cameraPermissions);
        }
    }

    /**
     * The cases follow the item order in createPhotoDialog; any other index does nothing.
     */
    private void onPhotoSourceChosen(int index) {
        switch (index) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
        }
    }

    /**
     * A logged-in user, or any user while the index-login setting is off, goes to the main screen;
     * only a logged-out user with that setting on goes to pre-login.
     */
    private void goHome() {
        if (MyApplication.isLoggedIn() || !AppSettings.isIndexLogin()) {
            openActivity(null, MainActivity.class);
        } else {
            openActivity(null, PreLoginActivity.class);
        }
    }

    /**
     * Driven by storeImg from the launch extras: empty or null gives the disabled save background,
     * a hidden retake frame and a visible hint; otherwise the green button, the retake frame and
     * the image loaded into the preview.
     */
    private void refreshPicView() {
        if (TextUtils.isEmpty(storeImg)) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.disable_btn_ok));
            fl_remake.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            btnSave.setBackground(getResources().getDrawable(R.drawable.green_btn_selector));
            fl_remake.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(storeImg)) {
            GlideUtil.loadPicture(storeImg, ivStore);
        }
    }

    private void createPhotoDialog() {
        photoDialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setItems(
                        new String[]{getString(R.string.take_photo), getString(R.string.from_gallery)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before acting so it is not left open
                                // under the camera or picker.
                                dialog.dismiss();
                                selectedIndex = which;
                                onPhotoSourceChosen(selectedIndex);
                            }
                        }).create();
    }

    /**
     * Works only when some app can handle the capture intent and an image file could be created;
     * in either failing case nothing happens.
     */
    private void takePhoto() {
        Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePicIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (takePicIntent.resolveActivity(getPackageManager()) != null) {
            File picFile = null;
            try {
                picFile = FileUtil.createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (picFile != null) {
                // Saved before launching so onActivityResult knows which file the camera filled.
                photoPath = picFile.getAbsolutePath();
                // The file is shared as a FileProvider content URI whose authority is the package
                // name plus .fileprovider, and the write grant lets the camera app save into it.
                Uri picUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", picFile);
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                takePicIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePicIntent, REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    private void pickFromGallery() {
        // Single selection with cropping; the chosen paths come back in onActivityResult under the
        // select_result extra.
        PhotoPicker.builder().setShowCamera(true).setSingle(true).setCrop(true).start(activity, REQUEST_CODE_CHOOSE_PIC);
    }


    /**
     * Used after a permanent denial, when the system prompt will no longer appear; the positive
     * button opens this app's details page in Settings so the user can grant access there.
     */
    private void showPermissionDeniedDialog() {
        new TipsDialogBuilder(this)
                .build()
                .setTitle(getString(R.string.permission_need_hint_storage))
                .setMessage(getString(R.string.permission_go_setting_hint_storage))
                .setContentHeight(DensityUtils.dp2px(activity, 60f))
                .setNegativeButtonRed(getString(R.string.cancel), new TipsDialogBuilder.NegativeListener() {
                    @Override
                    public void onNegative(View v) {

                    }
                }, false)
                .setPositiveButton(getString(R.string.to_setting), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);

                        // Starting an intent that no activity can handle throws
                        // ActivityNotFoundException, so the settings page is opened only when one
                        // exists.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    /**
     * On success it toasts, returns the URL under upload_pic_url with RESULT_OK and closes; on
     * failure it stays open and toasts the message with the code in brackets, for example errMsg
     * "busy" and errCode 500 give "busy(500)".
     */
    private void uploadPic() {
        if (StringUtils.isEmpty(uploadedPicUrl)) {
            showToast(getString(R.string.please_upload_store_pic));
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("receiverId", StringUtils.orEmpty(receiverId));
        params.put("storeImg", uploadedPicUrl);

        MemberRepository.Companion.getInstance().saveAddress(params, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean data) {
                showToast(getString(R.string.upload_pic_success));
                Intent intent = new Intent();
                intent.putExtra("upload_pic_url", uploadedPicUrl);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void fail(Integer errCode, String errMsg) {
                showToast(errMsg + "(" + errCode + ")");
            }
        });
    }


    @Override
    public void initData(Bundle s) {
        setTitleAndBack(getString(R.string.store_pic));
        // Building the dialog here means the first tap normally finds it ready; the listener call
        // sends the uploader's callbacks to this instance.
        createPhotoDialog();
        refreshPicView();
        ImageUploader.getInstance().setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sh_upload_store_pic;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; fitsSystemWindows keeps the content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initViews() {
        super.initViews();
        fl_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as checkCameraPermissions, except that the request shows the storage
                // hint text.
                if (EasyPermissions.hasPermissions(activity, cameraPermissions)) {
                    if (photoDialog == null) {
                        createPhotoDialog();
                    }
                    photoDialog.show();
                } else {
                    EasyPermissions.requestPermissions(activity,
                            getString(R.string.permission_hint_storage),
                            PERMISSION_CODE, cameraPermissions);
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return-data mode sends the URL back to the caller without a server call;
                // otherwise uploadPic saves it first.
                if (returnDataOnSave) {
                    if (StringUtils.isEmpty(uploadedPicUrl)) {
                        showToast(getString(R.string.please_upload_store_pic));
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("upload_pic_url", uploadedPicUrl);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    uploadPic();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close leaves this flow for the home or pre-login screen, while back only
                // finishes this activity.
                goHome();
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//登录
                // Opens pre-login for a result on this activity and then finishes it.
                PreLoginActivity.startForResult(activity, false);
                finish();
            }
        });
    }

    /**
     * Starts for a result with request code 1000, so the caller reads upload_pic_url under that
     * code.
     */
    public static void open(Activity activity, boolean ifReturnData, String storeImg, String receiverId) {
        Intent intent = new Intent(activity, uploadStorePicActivity.class);
        intent.putExtra("ifReturnData", ifReturnData);
        intent.putExtra("storeImg", storeImg);
        intent.putExtra("receiverId", receiverId);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        // A missing boolean extra reads as false, so return-data mode is off unless open set it.
        if (null != bundle) {
            receiverId = bundle.getString("receiverId");
            storeImg = bundle.getString("storeImg");
            returnDataOnSave = bundle.getBoolean("ifReturnData");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because checkCameraPermissions is rerun through its annotation once all
     * permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial leads to the settings dialog; otherwise, for this request code, the
        // check runs again and so asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDeniedDialog();
        } else if (requestCode == PERMISSION_CODE) {
            checkCameraPermissions();
        }
    }

    @Override
    public void onUploaded(String imageUrl) {
        // Only records the URL; the preview and save button change in onPutResult.
        uploadedPicUrl = imageUrl;
    }

    @Override
    public void onUploadError(int errorCode, String msg) {
        // Clears the loading overlay shown while the camera photo uploads.
        tipLayout.showContent();
        showToast(msg + "(" + errorCode + ")");
    }

    @Override
    public void onPutResult(Boolean isSuccess) {
        tipLayout.showContent();
        // A null result counts as failure.
        if (isSuccess != null && isSuccess) {
            showToast(getString(R.string.upload_success));
            GlideUtil.loadPicture(uploadedPicUrl, ivStore);
            btnSave.setBackground(getResources().getDrawable(R.drawable.green_btn_selector));
        } else {
            showToast(getString(R.string.upload_failed));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker run leaves everything unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO: {
                String picPath = photoPath;
                // The overlay stays until onUploadError or onPutResult hides it.
                tipLayout.showTransparentLoading();
                ImageUploader.getInstance().uploadImage(activity, picPath);
                break;
            }
            case REQUEST_CODE_CHOOSE_PIC: {
                if (null != data) {
                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    // Only the first path is used, as the picker was started in single mode.
                    ImageUploader.getInstance().uploadImage(activity, mSelectPath.get(0));
                }
                break;
            }
        }
    }
}
