/*
 * Lets the user attach a business licence photo and enter its name, registration code and expiry
 * date. It then either saves them to the server or hands them back to the calling screen. open
 * starts the screen for request 1001 with an ifSubmit flag. handleBundle reads the extras, and
 * initData fills the form and date picker and registers this screen as the ImageUploader listener.
 * Tapping the photo area checks permissions and offers camera or album; the chosen file goes to
 * ImageUploader, whose callbacks store the uploaded id and refresh the preview. Save runs
 * submitLicense when ifSubmit is set and submitReceiver otherwise; both end with RESULT_OK and a
 * ReceiverDTO under licenseReceiver.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;

import api.member.MemberRepository;

import callback.ResultCallback;

import app.core.AppSettings;
import app.core.ImageUploader;

import app.dialog.TipsDialogBuilder;

import picker.PhotoPicker;

import pub.devrel.easypermissions.EasyPermissions;

import app.util2.StringUtils;
import app.util2.DensityUtils;
import app.util2.FileUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.IdUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class UploadBusinessLicenseActivity extends BaseActivity implements ImageUploader.UploadListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;//回退图标
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭图标
    @BindView(R.id.ll_input)
    LinearLayout llInput;//输入父布局
    @BindView(R.id.et_licenseName)
    EditText et_licenseName;
    @BindView(R.id.et_licenseCode)
    EditText et_licenseCode;
    @BindView(R.id.tv_effective_period)
    TextView tv_effective_period;
    @BindView(R.id.btn_save)
    Button btnSave;//保存
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.fl_remake)
    FrameLayout fl_remake;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Both permissions must be granted before the source dialog opens from the photo area; the
     * permission callback only inspects the first entry, CAMERA.
     */
    private String permissions[] = { Manifest.permission.CAMERA,
                             Manifest.permission.READ_EXTERNAL_STORAGE };

    private AlertDialog sourceDialog;
    /**
     * Last row tapped in sourceDialog: 0 means camera, 1 means album.
     */
    private int sourceIndex;
    /**
     * Absolute path of the file the camera writes to, read back when request 1001 returns; null if
     * the file could not be created.
     */
    private String cameraImagePath;
    /**
     * Id reported by ImageUploader.onUploaded. It stays empty until an upload happens in this
     * session, and it is the image value both submit paths send.
     */
    private String uploadedImageUrl = "";

    private String receiverId = "";
    /**
     * Image passed in through open; it is only shown in the preview and is never copied into
     * uploadedImageUrl.
     */
    private String savedImageUrl = "";
    private String savedLicenseName;
    private String savedLicenseCode;
    private String savedLicenseExpire;

    /**
     * True when open was called with ifReturnData false; on save it selects submitLicense over
     * submitReceiver.
     */
    private boolean submitted;

    private ArrayList<String> monthList = new ArrayList<>();//月份数组
    private ArrayList<ArrayList<String>> dayListsByMonth = new ArrayList<>();//按月存储的天数数组

    /**
     * The three picker levels line up by index: yearList[i] pairs with monthListsByYear[i] and
     * dayListsByYear[i], and index 0 of each holds only the long-term label.
     */
    private ArrayList<String> yearList = new ArrayList<>();//年份数组
    private ArrayList<ArrayList<String>> monthListsByYear = new ArrayList<>();//按年存储的月份数，内含月数组
    private ArrayList<ArrayList<ArrayList<String>>> dayListsByYear = new ArrayList<>();//按年存储的天数数组

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_business_license;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
              .fitsSystemWindows(true)
              .statusBarColor(R.color.white)
              .statusBarDarkFont(true, 0.2f)
              .init();
    }

    /**
     * ifReturnData is stored inverted as ifSubmit, so true means hand the data back without a
     * server call. The result reaches the caller's onActivityResult under request code 1001.
     */
    public static void open(Activity activity, boolean ifReturnData, String img, String name, String code, String expire, String receiverId) {
        Intent intent = new Intent(activity, UploadBusinessLicenseActivity.class);
        intent.putExtra("ifSubmit", !ifReturnData);
        intent.putExtra("businessLicenseImg", img);
        intent.putExtra("businessLicenseName", name);
        intent.putExtra("businessLicenseCode", code);
        intent.putExtra("businessLicenseExpire", expire);
        intent.putExtra("receiverId", receiverId);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        if (bundle != null) {
            receiverId = bundle.getString("receiverId");
            savedImageUrl = bundle.getString("businessLicenseImg");
            savedLicenseName = bundle.getString("businessLicenseName");
            savedLicenseCode = bundle.getString("businessLicenseCode");
            savedLicenseExpire = bundle.getString("businessLicenseExpire");
            // getBoolean yields false when the extra is absent, which selects the return-data
            // path.
            submitted = bundle.getBoolean("ifSubmit");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.enterprise_wechat_applet_upload_business_license));
        // populateFields also builds the picker lists, which are appended to and never cleared, so
        // it must run only once per instance.
        populateFields();
        createSourceDialog();
        // Upload outcomes arrive through this listener in onUploaded, onUploadError and
        // onPutResult.
        ImageUploader.getInstance().setListener(this);
    }

    private void populateFields() {
        initDatePickerData();
        // With a saved image the retake overlay shows, the hint hides and save gets the enabled
        // style; without one the reverse applies.
        if (!TextUtils.isEmpty(savedImageUrl)) {
            GlideUtil.loadPicture(savedImageUrl, ivLicense);
            fl_remake.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            btnSave.setBackground(getResources().getDrawable(R.drawable.yellow_btn_enable));
        } else {
            fl_remake.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
            btnSave.setBackground(getResources().getDrawable(R.drawable.yellow_btn));
        }
        if (!TextUtils.isEmpty(savedLicenseName)) {
            et_licenseName.setText(savedLicenseName);
        }
        if (!TextUtils.isEmpty(savedLicenseCode)) {
            et_licenseCode.setText(savedLicenseCode);
        }
        if (!TextUtils.isEmpty(savedLicenseExpire)) {
            // The stored value long_term_effective is shown as the integrated_store_long_term
            // label; both submit methods map the label back before sending.
            if (getString(R.string.long_term_effective).equals(savedLicenseExpire)) {
                tv_effective_period.setText(getString(R.string.integrated_store_long_term));
            } else {
                tv_effective_period.setText(savedLicenseExpire);
            }
        }
    }

    private void createSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        // Row order sets which: 0 is take photo and 1 is album, matching the cases in
        // handleSourceChoice.
        sourceDialog = builder.setItems(new String[] {getString(R.string.take_photo), getString(R.string.album)},
              new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                      sourceIndex = which;
                      handleSourceChoice(sourceIndex);
                  }
              }).create();
    }

    private void initDatePickerData() {
        /**
         * 初始化月份数组
         */
        for (int m = 1; m <= 12; m++) {
            monthList.add(String.valueOf(m));
        }

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DATE);

        /**
         * 初始化天数数组
         */
        int startYear = currentYear - 1;
        int endYear = currentYear + 10;//周期10年
        // Builds 12 day lists per iteration, 132 in all, stored in year-then-month order.
        for (int y = startYear; y < endYear; y++) {
            for (int m = 1; m <= 12; m++) {
                ArrayList<String> dayList = new ArrayList<>();
                int endDay = getDaysInMonth(y, m);
                for (int d = 1; d <= endDay; d++) {
                    dayList.add(String.valueOf(d));
                }
                dayListsByMonth.add(dayList);
            }
        }

        for (int y = startYear; y < endYear; y++) {
            ArrayList<String> months = new ArrayList<>();
            ArrayList<ArrayList<String>> daysByMonth = new ArrayList<>();
            // The first iteration contributes only the long-term label at every level, so choosing
            // it leaves one entry in each column.
            if (y == startYear) {
                yearList.add(getString(R.string.integrated_store_long_term));
                months.add(getString(R.string.integrated_store_long_term));
                monthListsByYear.add(months);
                ArrayList<String> days = new ArrayList<>();
                days.add(getString(R.string.integrated_store_long_term));
                daysByMonth.add(days);
                dayListsByYear.add(daysByMonth);
            } else if (y == currentYear) {//当年需要特殊处理
                yearList.add(String.valueOf(y));
                for (int m = 1; m < 13; m++) {
                    months.add(String.valueOf(m));
                    if (m == currentMonth) {
                        ArrayList<String> days = new ArrayList<>();
                        int endDay = getDaysInMonth(currentYear, currentMonth);
                        for (int d = 1; d <= endDay; d++) {
                            days.add(String.valueOf(d));
                        }
                        daysByMonth.add(days);
                    } else {
                        monthListsByYear.add(months);
                        ArrayList<String> days = new ArrayList<>();
                        int endDay = getDaysInMonth(currentYear, m);
                        for (int d = 1; d <= endDay; d++) {
                            days.add(String.valueOf(d));
                        }
                        daysByMonth.add(days);
                        dayListsByYear.add(daysByMonth);
                    }
                }
                monthListsByYear.add(months);
                dayListsByYear.add(daysByMonth);
            } else {
                yearList.add(String.valueOf(y));
                monthListsByYear.add(monthList);
                dayListsByYear.add(dayListsByMonth);
            }
        }
    }

    /**
     * Camera goes straight to launchCamera. Album opens PhotoPicker in single, cropping mode with
     * its own camera entry, and its answer comes back in onActivityResult under request 2001.
     */
    private void handleSourceChoice(int sourceIndex) {
        switch (sourceIndex) {
            case 0:
                launchCamera();
                break;
            case 1:
                PhotoPicker.builder()
                   .setShowCamera(true)
                   .setSingle(true)
                   .setCrop(true)
                   .start(activity, 2001);
                break;
        }
    }

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            File file = createImageFile();
            cameraImagePath = file.getAbsolutePath();
            // The authority is the package name plus .fileprovider, which must match a provider
            // this app declares, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(this,
                  getPackageName() + ".fileprovider",
                  file);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } catch (IOException ex) {
            // Error occurred while creating the File
            ex.printStackTrace();
            // If the file cannot be created, the path is null and the camera still starts, but
            // with no output target.
            cameraImagePath = null;
        }
        // Here 1001 is this screen's camera request, separate from the 1001 that open uses on the
        // caller.
        startActivityForResult(takePictureIntent, 1001);
    }

    private File createImageFile() throws IOException {
        // Sets cameraImagePath as a side effect, so the path is known before launchCamera stores
        // it again.
        File imageFile = FileUtil.createImageFile();
        cameraImagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, so no upload starts and the form stays
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                String imageCameraPath = cameraImagePath;
                LogUtil.d("UploadBusinessLicenseAc",
                      "拍照回调 imageCameraPath = " + imageCameraPath);
                // Only the camera branch shows the loading overlay; onUploadError and onPutResult
                // hide it.
                tipLayout.showTransparentLoading();
                ImageUploader.getInstance().uploadImage(activity, imageCameraPath);
                break;
            case 2001:
                // PhotoPicker returns paths under select_result; in single mode the first entry is
                // the chosen image.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                String imageAlbumPath = images.get(0);
                ImageUploader.getInstance().uploadImage(activity, imageAlbumPath);
                LogUtil.i("UploadBusinessLicenseAc", "ImagePath = " + imageAlbumPath);
                break;
        }
    }

    @OnClick({R.id.ll_effective_period, R.id.fl_license, R.id.btn_save, R.id.iv_back, R.id.iv_close, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_effective_period:
                showPickerView(view);
                break;
            case R.id.fl_license:
                // Without both permissions, it asks under request code 50000, and the dialog opens
                // from onRequestPermissionsResult once access is granted.
                if (EasyPermissions.hasPermissions(activity, permissions)) {
                    sourceDialog.show();
                } else {
                    EasyPermissions.requestPermissions(activity,
                          getString(R.string.prompt_permission_store_photo),
                          50000,
                          permissions);
                }
                break;
            case R.id.btn_save:
                if (submitted) {
                    submitLicense();
                } else {
                    submitReceiver();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                goToHomeOrLogin();
                break;
            case R.id.tv_logout:
                // Starts pre-login and closes this screen without setting a result.
                PreLoginActivity.startForResult(activity, false);
                finish();
                break;
        }
    }

    private void goToHomeOrLogin() {
        // Goes home when logged in or when AppSettings does not enforce login on the index;
        // otherwise goes to pre-login.
        if (MyApplication.isLoggedIn() || !AppSettings.isIndexLogin()) {
            openActivity(null, MainActivity.class);
        } else {
            openActivity(null, PreLoginActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is CAMERA in the requested order. A grant
        // rebuilds the source dialog if it is missing and shows it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 开启权限
            if (sourceDialog == null) createSourceDialog();
            sourceDialog.show();
        } else {
            // 权限拒绝
            LogUtil.e("UploadBusinessLicenseAc", "onRequestPermissionsResult: permission denied");
            showPermissionDeniedDialog();
        }
    }

    private void showPermissionDeniedDialog() {
        // Offers a cancel button that does nothing and a button that opens the system app details
        // page for this package.
        TipsDialogBuilder builder = new TipsDialogBuilder(this);
        builder.build()
              .setTitle(getString(R.string.prompt_permissions))
              .setMessage(getString(R.string.prompt_permission_camera_storage))
              .setContentHeight(DensityUtils.dp2px(activity, 60.0f))
              .setNegativeButtonRed(getString(R.string.cancel),
                    new TipsDialogBuilder.NegativeListener() {
                        @Override
                        public void onNegative(View v) {
                        }
                    },
                    false)
              .setPositiveButton(getString(R.string.go_settings),
                    new TipsDialogBuilder.PositiveListener() {
                        @Override
                        public void onPositive(View container) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // resolveActivity guards against devices with no screen for this
                            // intent, where startActivity would throw.
                            if (intent.resolveActivity(getPackageManager()) != null)
                                startActivity(intent);
                        }
                    })
              .show();
    }

    //保存营业执照信息
    private void submitReceiver() {
        String licenseName = et_licenseName.getText().toString().trim();
        String licenseCode = et_licenseCode.getText().toString().trim();
        String licenseExpire = tv_effective_period.getText().toString().trim();

        // Maps the on-screen long-term label back to the long_term_effective value that is stored
        // and sent.
        if (getString(R.string.integrated_store_long_term).equals(licenseExpire)) {
            licenseExpire = getString(R.string.long_term_effective);
        }
        //判断三个字段均不为空
        boolean result = (!StringUtils.isEmpty(licenseName)) && (!StringUtils.isEmpty(licenseCode)) && (!StringUtils.isEmpty(
              licenseExpire));

        // Blocks only when no image was uploaded and at least one text field is empty; a new image
        // alone, or all three fields alone, lets the data through. Example: no image and an empty
        // code shows please_upload_business_license.
        if (StringUtils.isEmpty(uploadedImageUrl) && !result) {
            showToast(getString(R.string.please_upload_business_license));
            return;
        }
        // Returns the values to the caller without any network call; the image is empty if no
        // photo was uploaded on this screen.
        Intent intent = new Intent();
        ReceiverDTO receiverDTO = new ReceiverDTO();
        receiverDTO.businessLicenseImg = uploadedImageUrl;
        receiverDTO.businessLicenseName = licenseName;
        receiverDTO.businessLicenseCode = licenseCode;
        receiverDTO.businessLicenseExpire = licenseExpire;
        intent.putExtra("licenseReceiver", receiverDTO);
        setResult(RESULT_OK, intent);
        finish();
    }

    //保存营业执照 需要调用接口
    private void submitLicense() {
        String licenseName = et_licenseName.getText().toString().trim();
        String licenseCode = et_licenseCode.getText().toString().trim();
        String licenseExpire = tv_effective_period.getText().toString().trim();

        //判断三个字段均不为空
        boolean result = (!StringUtils.isEmpty(licenseName)) && (!StringUtils.isEmpty(licenseCode)) && (!StringUtils.isEmpty(
              licenseExpire));
        // result is computed from the raw text before this mapping, which cannot change whether
        // the field is empty.
        if (getString(R.string.integrated_store_long_term).equals(licenseExpire)) {
            licenseExpire = getString(R.string.long_term_effective);
        }
        // Each field is mandatory only when AppSettings.isReceiverBusinessRequired(). Otherwise these
        // checks are skipped and only the combined check below applies.
        if (StringUtils.isEmpty(uploadedImageUrl) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(R.string.business_license_image_empty));
            return;
        }
        if (StringUtils.isEmpty(licenseName) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(R.string.enterprise_name_empty));
            return;
        }
        if (StringUtils.isEmpty(licenseCode) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(R.string.registration_number_empty));
            return;
        }
        if (StringUtils.isEmpty(licenseExpire) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(R.string.business_effective_period_empty));
            return;
        }

        // When the fields are not required, this is the same combined check that submitReceiver
        // uses.
        if (StringUtils.isEmpty(uploadedImageUrl) && !result) {
            showToast(getString(R.string.please_upload_business_license));
            return;
        }
        //提交上传接口
        HashMap<String, String> params = new HashMap<>();
        // Sends the receiver id with the licence fields through saveAddress; the server result
        // decides whether the screen closes.
        params.put("receiverId", receiverId);
        params.put("businessLicenseImg", uploadedImageUrl);
        params.put("businessLicenseName", licenseName);
        params.put("businessLicenseCode", licenseCode);
        params.put("businessLicenseExpire", licenseExpire);
        // licenseExpire is reassigned above, so it is not effectively final, and the anonymous
        // callback needs this copy; licenseName and licenseCode are captured directly.
        final String finalLicenseExpire = licenseExpire;
        MemberRepository.Companion.getInstance().saveAddress(params,
              this,
              new ResultCallback<EmptyBean>() {
                  @Override
                  public void success(EmptyBean emptyBean) {
                      // On success it returns the same ReceiverDTO shape as submitReceiver, so the
                      // caller can handle both modes alike.
                      showToast(getString(R.string.address_save_success));
                      Intent intent = new Intent();
                      ReceiverDTO receiverDTO = new ReceiverDTO();
                      receiverDTO.businessLicenseImg = uploadedImageUrl;
                      receiverDTO.businessLicenseName = licenseName;
                      receiverDTO.businessLicenseCode = licenseCode;
                      receiverDTO.businessLicenseExpire = finalLicenseExpire;
                      intent.putExtra("licenseReceiver", receiverDTO);
                      setResult(RESULT_OK, intent);
                      finish();
                  }

                  @Override
                  public void fail(Integer code, String errorMessage) {
                      // On failure the screen stays open and shows the server message followed by
                      // the code in parentheses.
                      showToast(errorMessage + "(" + code + ")");
                  }
              });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onUploaded(String imageId) {
        // Stores the uploaded id; onPutResult later loads the preview from this field.
        uploadedImageUrl = imageId;
    }

    @Override
    public void onUploadError(int code, String msg) {
        // Clears the loading overlay shown for camera uploads and shows the message with its code.
        tipLayout.showContent();
        showToast(msg + "(" + code + ")");
    }

    @Override
    public void onPutResult(Boolean success) {
        tipLayout.showContent();
        // A null result counts as failure. On success, the preview, the retake overlay and the
        // enabled save style are all set from uploadedImageUrl.
        if (success != null && success) {
            showToast(getString(R.string.upload_image_success));
            GlideUtil.loadPicture(uploadedImageUrl, ivLicense);
            fl_remake.setVisibility(View.VISIBLE);
            btnSave.setBackground(getResources().getDrawable(R.drawable.yellow_btn_enable));
        } else {
            showToast(getString(R.string.upload_image_faild));
        }
    }

    /**
     * month is 1-based while Calendar months are 0-based, so set(year, month, 0) lands on day 0 of
     * the following month. That rolls back to the last day of the wanted month. Example: month 2
     * sets March day 0, giving 28 or 29 for February depending on leap year.
     */
    public int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 0);

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public void showPickerView(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    tv_effective_period.setText(getString(R.string.integrated_store_long_term));
                } else {
                    // Other picks become year-MM-DD with zero-padded month and day; for example,
                    // year index 1 (the current year), month 3 and day 7 give the current year
                    // followed by -03-07.
                    String month = monthListsByYear.get(options1).get(options2);
                    if (IdUtils.toInt(month) < 10) month = "0" + month;
                    String day = dayListsByYear.get(options1).get(options2).get(options3);
                    if (IdUtils.toInt(day) < 10) day = "0" + day;
                    StringBuffer sb = new StringBuffer();
                    sb.append(yearList.get(options1))
                          .append("-")
                          .append(month)
                          .append("-")
                          .append(day);
                    tv_effective_period.setText(sb);
                }
            }
        }).setSelectOptions(1, 0, 0).isDialog(true).build();//设置默认选中的三级项目
        // The picker opens on year index 1, the current year, with its first month and first day
        // selected, as set by setSelectOptions above.
        pvOptions.setPicker(yearList, monthListsByYear, dayListsByYear);
        pvOptions.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window is adjusted after show, pinning the picker to the bottom at full screen width
        // and half the screen height.
        Window dialogWindow = pvOptions.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = dm.widthPixels;
        lp.height = 1 * dm.heightPixels / 2;
        dialogWindow.setAttributes(lp);
    }

}
