/*
 * Lets a user attach a store photo and a business licence photo, plus the licence name, code and
 * expiry, to a ReceiverDTO passed in through start, then hands the edited object back as the
 * activity result. A tap on either photo area records the target in pickTarget, checks camera and
 * storage permissions, and opens a camera-or-gallery chooser. The chosen file goes to the shared
 * ImageUploader, whose callbacks land in onUploaded and onPutResult and write the uploaded name
 * into the matching receiver field. The expiry comes from a three-level year/month/day picker
 * built by initDateOptions, whose first year entry is a fixed choice stored under a different
 * string than it displays. Submitting a receiver without an id only validates and returns it,
 * while one with an id is first saved through MemberRepository.
 */
package com.torlador.kuaima.feature.auth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import api.member.MemberRepository;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.maintab.MainActivity;

import app.core.AppSettings;
import app.core.ImageUploader;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import app.dialog.TipsDialogBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

import picker.PhotoPicker;

import pub.devrel.easypermissions.EasyPermissions;

import app.util2.DensityUtils;
import app.util2.FileUtil;
import com.dravador.util.GlideUtil;
import app.util2.IdUtils;
import app.util2.StringUtils;

/**
 * desc : 上传图片页（包括商家图片，营业资质报告）
 */
public class AuthUploadActivity extends BaseActivity implements ImageUploader.UploadListener,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.fl_store_pic)
    FrameLayout fl_store_pic;
    @BindView(R.id.fl_remake)
    FrameLayout fl_remake;
    @BindView(R.id.fl_business_licence)
    FrameLayout fl_business_licence;
    @BindView(R.id.fl_remake_licence)
    FrameLayout fl_remake_license;
    @BindView(R.id.iv_store_pic)
    ImageView iv_store_pic;
    @BindView(R.id.iv_businessLicence)
    ImageView iv_businessLicence;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.et_licenseName)
    EditText et_licenseName;
    @BindView(R.id.et_licenseCode)
    EditText et_licenseCode;
    @BindView(R.id.tv_effective_period)
    TextView tv_effective_period;

    /**
     * Receiver being edited: read from the "receiver" extra, changed in place by uploads and
     * returnReceiverResult, and sent back as the "returnReceiver" extra.
     */
    private ReceiverDTO receiver;
    /**
     * True when opened from registration; showReceiverInfo then shows the close and logout
     * controls.
     */
    private boolean fromRegister;
    /**
     * Both permissions must be granted before the photo chooser opens; the same array is checked
     * in onClick and checkCameraPermissions and is requested under
     * PERMISSION_READ_CAMERA_WRITE_CODE.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int PERMISSION_READ_CAMERA_WRITE_CODE = 50000;
    /**
     * Request codes routed in onActivityResult: the first for the system camera, the second for
     * PhotoPicker.
     */
    private static final int REQUEST_CODE_CAMERA = 1001;
    private static final int REQUEST_CODE_GALLERY = 2001;

    /**
     * Camera/gallery chooser, built in initData and rebuilt on demand if it is null.
     */
    private AlertDialog pickDialog;
    private int pickType;
    /**
     * Absolute path of the file the camera writes to; it is set before the camera is launched and
     * read back when REQUEST_CODE_CAMERA returns.
     */
    private String imagePath;

    /**
     * These hold uploaded names between onUploaded and onPutResult, and are copied into receiver
     * only when the put succeeds.
     */
    private String storeImgUrl = "";
    private String businessLicenseImgUrl = "";

    /**
     * 0商家图片；1营业执照
     */
    int pickTarget = 0;


    /**
     * Launches for a result with request code 512; the caller gets the edited receiver back under
     * the "returnReceiver" extra with RESULT_OK.
     */
    public static void start(@NonNull BaseActivity activity, ReceiverDTO receiver, boolean fromRegister) {
        Intent intent = new Intent(activity, AuthUploadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver", receiver);
        bundle.putBoolean("fromRegister", fromRegister);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 512);
    }

    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        createPickDialog();
        // Reads receiver and fromRegister, so handleBundle must have filled them first.
        showReceiverInfo();
        // Routes the singleton uploader's callbacks to this activity's onUploaded, onUploadError
        // and onPutResult.
        ImageUploader.getInstance().setListener(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; keyboardEnable lets the bar library adjust the layout
        // when the soft keyboard opens over the licence fields.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        receiver = (ReceiverDTO) bundle.getSerializable("receiver");
        fromRegister = bundle.getBoolean("fromRegister");
    }

    /**
     * Builds the date options first. For each image it then either loads the existing URL, showing
     * its retake overlay and hiding the hint, or does the reverse. Finally it copies the licence
     * text fields into the form.
     */
    private void showReceiverInfo() {
        initDateOptions();
        if (receiver != null && !TextUtils.isEmpty(receiver.storeImg)) {
            GlideUtil.loadPicture(receiver.storeImg, iv_store_pic);
            fl_remake.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        } else {
            fl_remake.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        }
        if (receiver != null && !TextUtils.isEmpty(receiver.businessLicenseImg)) {
            GlideUtil.loadPicture(receiver.businessLicenseImg, iv_businessLicence);
            fl_remake_license.setVisibility(View.VISIBLE);
            tvTips2.setVisibility(View.GONE);
        } else {
            fl_remake_license.setVisibility(View.GONE);
            tvTips2.setVisibility(View.VISIBLE);
        }
        if (fromRegister) {
            ivClose.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(receiver.businessLicenseName))
            et_licenseName.setText(receiver.businessLicenseName);
        if (!TextUtils.isEmpty(receiver.businessLicenseCode))
            et_licenseCode.setText(receiver.businessLicenseCode);
        if (!TextUtils.isEmpty(receiver.businessLicenseExpire)) {
            // 存储值与显示文本不同，显示时转换
            if (getString(2131623939).equals(receiver.businessLicenseExpire)) {
                tv_effective_period.setText(getString(2131624808));
            } else {
                tv_effective_period.setText(receiver.businessLicenseExpire);
            }
        }
    }

    /**
     * Goes to the pre-login screen when the user is not logged in and AppSettings.isIndexLogin()
     * holds, and to MainActivity otherwise; this activity is not finished here.
     */
    private void openHomeOrLogin() {
        if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
            openActivity(null, PreLoginActivity.class);
        } else {
            openActivity(null, MainActivity.class);
        }
    }

    /**
     * Proceeds only if some app handles ACTION_IMAGE_CAPTURE and the temp file can be created; in
     * either failure case nothing happens and no message is shown.
     */
    private void openCamera() {
        Intent intentCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            File imgFile = null;
            try {
                imgFile = FileUtil.createImageFile();
            } catch (IOException i) {
                i.printStackTrace();
            }
            if (imgFile != null) {
                imagePath = imgFile.getAbsolutePath();
                // The camera app writes through a content URI from FileProvider under the
                // authority packageName + ".fileprovider", and the write-grant flag added next
                // lets it write there.
                Uri imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imgFile);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
            }
        }
    }


    /**
     * Opens PhotoPicker with its own camera tile and compression; the selection comes back as the
     * "select_result" string list under REQUEST_CODE_GALLERY.
     */
    private void openGalleryPicker() {
        PhotoPicker.builder()
                .setShowCamera(true)
                .setCompress(true)
                .start(activity, REQUEST_CODE_GALLERY);
    }

    /**
     * Three-level picker over yearOptions, monthsByYear and daysByYearMonth, preselected at index
     * 1, the first real year. Choosing index 0 writes the fixed option text. Otherwise a month or
     * day below 10 gets a leading zero, so year option Y with month "3" and day "7" becomes
     * "Y-03-07".
     */
    public void showPickerView(final View v) {// 弹出自定义选项选择器
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(AuthUploadActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (option1 == 0) {
                            tv_effective_period.setText(getString(2131624808));
                        } else {
                            String m = monthsByYear.get(option1).get(option2);
                            if (IdUtils.toInt(m) < 10) {
                                m = "0" + m;
                            }
                            String d = daysByYearMonth.get(option1).get(option2).get(option3);
                            if (IdUtils.toInt(d) < 10) {
                                d = "0" + d;
                            }
                            tv_effective_period.setText(new StringBuffer(yearOptions.get(option1)).append("-").append(m).append("-").append(d));
                        }
                    }
                }).setSelectOptions(1, 0, 0)
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(yearOptions, monthsByYear, daysByYearMonth);
        pvCustomOptions.show();

        // After show(), the picker dialog's window is pinned to the bottom at full screen width
        // and half the screen height; a 1080x2340 screen gives 1080 by 1170 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = pvCustomOptions.getDialog().getWindow();

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = dm.widthPixels;
        params.height = dm.heightPixels * 1 / 2;

        dialogWindow.setAttributes(params);
    }

    /**
     * One handler for all seven click targets, wired up by the generated binding.
     */
    @OnClick({R.id.iv_back, R.id.ivClose, R.id.tvLogout, R.id.fl_business_licence,
            R.id.fl_store_pic, R.id.tv_submit, R.id.ll_effective_period})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogout:
                // Goes to pre-login and finishes without calling setResult, so the edits on this
                // screen are not handed back.
                PreLoginActivity.startForResult(activity, false);
                finish();
                break;
            case R.id.iv_back:
                returnReceiverResult();
                break;
            case R.id.ivClose:
                openHomeOrLogin();
                break;
            case R.id.ll_effective_period:
                showPickerView(view);
                break;
            case R.id.fl_store_pic:
                // pickTarget decides, after the pick returns, whether the upload uses the
                // compressed path and which receiver field the result is written to; 0 means the
                // store photo.
                pickTarget = 0;
                if (EasyPermissions.hasPermissions(activity, permissions)) {
                    if (pickDialog == null) {
                        createPickDialog();
                    }
                    pickDialog.show();
                } else {
                    // When permissions are missing the chooser is not shown now;
                    // checkCameraPermissions shows it once they are granted.
                    EasyPermissions.requestPermissions(activity, getString(2131624172), PERMISSION_READ_CAMERA_WRITE_CODE, permissions);
                }
                break;
            case R.id.fl_business_licence:
                // 1 means the licence photo; the rest mirrors the store-photo branch.
                pickTarget = 1;
                if (EasyPermissions.hasPermissions(activity, permissions)) {
                    if (pickDialog == null) {
                        createPickDialog();
                    }
                    pickDialog.show();
                } else {
                    EasyPermissions.requestPermissions(activity, getString(2131624172), PERMISSION_READ_CAMERA_WRITE_CODE, permissions);
                }
                break;
            case R.id.tv_submit:
                if (receiver == null) return;
                // A receiver with no id has not been saved yet, so it is only validated and
                // returned to the caller; one with an id is first saved on the server by
                // submitLicenseInfo.
                if (TextUtils.isEmpty(receiver.id)) {
                    if (StringUtils.isEmpty(receiver.storeImg)) {
                        showToast(getString(2131624880));
                        return;
                    }
                    String name = et_licenseName.getText().toString().trim();
                    String code = et_licenseCode.getText().toString().trim();
                    String expire = tv_effective_period.getText().toString().trim();
                    // The fixed picker text is stored under a different string, so it is converted
                    // before the emptiness check.
                    if (getString(2131624808).equals(expire)) {
                        expire = getString(2131623939);
                    }
                    // A licence counts as given if its image is uploaded or if name, code and
                    // expiry are all filled; either one is enough.
                    boolean hasTyped = !StringUtils.isEmpty(name) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(expire);
                    if (StringUtils.isEmpty(receiver.businessLicenseImg) && !hasTyped) {
                        showToast(getString(2131624879));
                        return;
                    }
                    returnReceiverResult();
                } else {
                    submitLicenseInfo();
                }
                break;
        }
    }

    /**
     * 提交营业执照信息
     */
    private void submitLicenseInfo() {
        // A store photo is required in every case.
        if (StringUtils.isEmpty(receiver.storeImg)) {
            showToast(getString(2131624876));
            return;
        }
        String name = et_licenseName.getText().toString().trim();
        String code = et_licenseCode.getText().toString().trim();
        String expire = tv_effective_period.getText().toString().trim();
        boolean hasTyped = !StringUtils.isEmpty(name) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(expire);
        if (getString(2131624808).equals(expire)) {
            expire = getString(2131623939);
        }
        // When AppSettings.isReceiverBusinessRequired() holds, the licence image, name, code and
        // expiry are checked in that order and only the first missing one is reported; when it
        // does not hold, none of them is required.
        if (StringUtils.isEmpty(receiver.businessLicenseImg) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(2131624875));
        } else if (StringUtils.isEmpty(name) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(2131624834));
        } else if (StringUtils.isEmpty(code) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(2131624836));
        } else if (StringUtils.isEmpty(expire) && AppSettings.isReceiverBusinessRequired()) {
            showToast(getString(2131624842));
        } else if (StringUtils.isEmpty(receiver.storeImg) && !hasTyped) {
            showToast(getString(2131624879));
        } else {
            // Image values come from the receiver's getters and text values from the form, with
            // the expiry already converted to its stored form.
            ArrayMap<String, String> param = new ArrayMap<>();
            param.put("receiverId", StringUtils.orEmpty(receiver.id));
            param.put("storeImg", receiver.getStoreImg());
            param.put("businessLicenseImg", receiver.getBusinessLicenseImg());
            param.put("businessLicenseName", name);
            param.put("businessLicenseCode", code);
            param.put("businessLicenseExpire", expire);
            // On success the saved receiver is also returned to the caller. On failure the
            // activity stays open and shows the server message with its code in parentheses.
            MemberRepository.Companion.getInstance().saveAddress(param, this, new ResultCallback<EmptyBean>() {
                @Override
                public void success(EmptyBean emptyBean) {
                    showToast(getString(2131625283));
                    returnReceiverResult();
                }

                @Override
                public void fail(Integer code, String msg) {
                    showToast(msg + "(" + code + ")");
                }
            });
        }
    }

    /**
     * Copies the form into receiver and finishes with RESULT_OK; back, the back arrow and both
     * submit paths end here. Name and code are taken untrimmed, while the expiry is trimmed and
     * converted from display text to stored text.
     */
    private void returnReceiverResult() {
        Intent intent = new Intent();
        receiver.businessLicenseName = et_licenseName.getText().toString();
        receiver.businessLicenseCode = et_licenseCode.getText().toString();
        String expire = tv_effective_period.getText().toString().trim();
        // 显示文本转换为存储值
        if (getString(2131624808).equals(expire)) {
            expire = getString(2131623939);
        }
        receiver.businessLicenseExpire = expire;
        intent.putExtra("returnReceiver", receiver);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back returns the edits as a result instead of just cancelling.
     */
    @Override
    public void onBackPressed() {
        returnReceiverResult();
    }

    /**
     * The item order fixes the which values that onPickChoice switches on: 0 opens the camera, 1
     * opens the gallery picker.
     */
    private void createPickDialog() {
        pickDialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setItems(new String[]{getString(2131624169), getString(2131624121)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        pickType = which;
                        onPickChoice(pickType);
                    }
                }).create();
    }

    private void onPickChoice(int which) {
        switch (which) {
            case 0:
                openCamera();
                break;
            case 1:
                openGalleryPicker();
                break;
        }
    }

    /**
     * Month list 1..12, reused as the month column for every year after the current one.
     */
    private ArrayList<String> monthOptions = new ArrayList<>(); //月
    /**
     * Day lists appended per month for each year in the range, in year-then-month order; this
     * whole list is shared as the day column for later years.
     */
    private ArrayList<ArrayList<String>> daysByMonth = new ArrayList<>(); //存放每个月的天数
    /**
     * yearOptions, monthsByYear and daysByYearMonth are parallel: index n of each holds year
     * option n, its months and its days per month, as setPicker expects.
     */
    private ArrayList<String> yearOptions = new ArrayList<>(); //所有年
    private ArrayList<ArrayList<String>> monthsByYear = new ArrayList<>(); //所有月份
    private ArrayList<ArrayList<ArrayList<String>>> daysByYearMonth = new ArrayList<>(); //存放所有天数

    /**
     * Appends to the option fields without clearing them, so running it a second time would
     * duplicate every option.
     */
    private void initDateOptions() {
        for (int i = 1; i <= 12; i++) { //添加月份
            monthOptions.add(String.valueOf(i));
        }
        // 初始化为当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.get(Calendar.DAY_OF_MONTH);

        // 天数选项覆盖 [currentYear - 1, currentYear + 10) 的每个月
        for (int i = currentYear - 1; i < currentYear + 10; i++) {
            // Months here are 1-based, which is what getDaysInMonth takes.
            for (int j = 1; j <= 12; j++) {
                ArrayList<String> days = new ArrayList<>();
                int dayCount = getDaysInMonth(i, j); // 获取该年该月的天数
                for (int k = 1; k <= dayCount; k++) {
                    days.add(String.valueOf(k));
                }
                daysByMonth.add(days);
            }
        }

        // 年份选项：第一项为固定选项，之后为 [currentYear, currentYear + 10)
        for (int i = currentYear - 1; i < currentYear + 10; i++) {
            ArrayList<String> months = new ArrayList<>();
            ArrayList<ArrayList<String>> days = new ArrayList<>();
            // The slot for currentYear - 1 becomes the fixed option; its single month entry and
            // single day entry carry the same text, so the picker shows it in all three columns.
            if (i == currentYear - 1) {
                yearOptions.add(getString(2131624808));
                months.add(getString(2131624808));
                monthsByYear.add(months);
                ArrayList<String> days1 = new ArrayList<>();
                days1.add(getString(2131624808));
                days.add(days1);
                daysByYearMonth.add(days);
            } else if (i == currentYear) {
                yearOptions.add(String.valueOf(i));
                for (int j = 1; j < 13; j++) {
                    months.add(String.valueOf(j));

                    if (j == currentMonth) {
                        ArrayList<String> days1 = new ArrayList<>();
                        int dayCount = getDaysInMonth(currentYear, currentMonth); // 获取该年该月的天数
                        for (int k = 1; k <= dayCount; k++) {
                            days1.add(String.valueOf(k));
                        }
                        days.add(days1);
                    } else {
                        monthsByYear.add(months);
                        ArrayList<String> days1 = new ArrayList<>();
                        int dayCount = getDaysInMonth(currentYear, j); // 获取该年该月的天数
                        for (int k = 1; k <= dayCount; k++) {
                            days1.add(String.valueOf(k));
                        }
                        days.add(days1);
                        daysByYearMonth.add(days);
                    }
                }
                monthsByYear.add(months);
                daysByYearMonth.add(days);
            } else {
                // Years after the current one share monthOptions and the single daysByMonth list
                // rather than getting their own copies.
                yearOptions.add(String.valueOf(i));
                monthsByYear.add(monthOptions);
                daysByYearMonth.add(daysByMonth);
            }
        }
    }

    /**
     * 获取指定年月的天数
     */
    public int getDaysInMonth(int year, int month) {
        // month is 1-based while Calendar months are 0-based, so set(year, month, 0) names day 0
        // of the following month, which resolves to the last day of the month asked for. For month
        // 2 of a leap year, set(year, 2, 0) lands on the last day of February and returns 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 0); // 当 day 为0时，Calendar会自动设置为上个月的最后一天
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 提醒打开应用设置
     */
    private void showPermissionSettingsDialog() {
        // Shown when a permission was denied with don't-ask-again; the positive button opens this
        // app's system details page, where permissions can be changed, and cancel only closes the
        // dialog.
        new TipsDialogBuilder(this)
                .build()
                .setTitle(getString(2131624170))
                .setMessage(getString(2131624171))
                .setContentHeight(DensityUtils.dp2px(activity, 60.0F))
                .setNegativeButtonRed(getString(R.string.cancel), new TipsDialogBuilder.NegativeListener() {
                    @Override
                    public void onNegative(View view) {

                    }
                }, false)
                .setPositiveButton(getString(2131625358), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // Starts the settings screen only if some activity resolves the intent.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    /**
     * 上传返回的图片地址
     */
    @Override
    public void onUploaded(String imgName) {
        // Only stores the uploaded name for the current pickTarget; the receiver and the image
        // view change later, in onPutResult.
        if (pickTarget == 0) {
            storeImgUrl = imgName;
        } else {
            businessLicenseImgUrl = imgName;
        }
    }

    /**
     * Clears the loading overlay started in onActivityResult and shows the error with its code.
     */
    @Override
    public void onUploadError(int ec, String msg) {
        if (tipLayout != null)
            tipLayout.showContent();
        showToast(msg + "(" + ec + ")");
    }

    /**
     * A null result counts as failure. On success, the name saved by onUploaded goes into the
     * receiver field and image view chosen by pickTarget, so pickTarget must not change between
     * picking and this callback.
     */
    @Override
    public void onPutResult(Boolean isSuccessful) {
        if (tipLayout != null) tipLayout.showContent();
        if (isSuccessful != null && isSuccessful) {
            showToast(getString(2131624816));
            if (pickTarget == 0) {
                receiver.storeImg = storeImgUrl;
                GlideUtil.loadPicture(receiver.storeImg, iv_store_pic);
            } else {
                receiver.businessLicenseImg = businessLicenseImgUrl;
                GlideUtil.loadPicture(receiver.businessLicenseImg, iv_businessLicence);
            }
        } else {
            showToast(getString(2131625381));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (TextUtils.isEmpty(imagePath)) {
                    showToast(getString(2131623971));
                } else {
                    // A transparent loading overlay covers the screen until onUploadError or
                    // onPutResult restores the content.
                    tipLayout.showTransparentLoading();
                    // Licence photos go through the compressed upload and store photos through the
                    // plain one.
                    if (pickTarget == 1) {
                        ImageUploader.getInstance().uploadCompressedImage(activity, imagePath);
                    } else {
                        ImageUploader.getInstance().uploadImage(activity, imagePath);
                    }
                }
                break;
            case REQUEST_CODE_GALLERY:
                if (data != null) {
                    // Only the first selected image is uploaded, and this branch starts no loading
                    // overlay.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (pickTarget == 1) {
                        ImageUploader.getInstance().uploadCompressedImage(activity, images.get(0));
                    } else {
                        ImageUploader.getInstance().uploadImage(activity, images.get(0));
                    }
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Permission has been granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied(拒绝).
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 当权限被拒绝且选择了不再询问时，显示设置界面
            showPermissionSettingsDialog();
        } else {
            // A plain denial of this request leads to asking again through checkCameraPermissions.
            if (requestCode == PERMISSION_READ_CAMERA_WRITE_CODE)
                checkCameraPermissions();
        }
    }

    /**
     * EasyPermissions calls this once all permissions for PERMISSION_READ_CAMERA_WRITE_CODE are
     * granted, and it then opens the chooser. Otherwise it requests them again with a different
     * rationale string from the one onClick uses.
     */
    @AfterPermissionGranted(PERMISSION_READ_CAMERA_WRITE_CODE)
    private void checkCameraPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // 已经有相机权限，可以进行访问相机的操作
            if (pickDialog == null) {
                createPickDialog();
            }
            pickDialog.show();
        } else {
            // 权限未获取，申请权限
            EasyPermissions.requestPermissions(this, getString(2131624809), PERMISSION_READ_CAMERA_WRITE_CODE, permissions);
        }
    }

}
