/*
 * Lets the user edit one store's receiving record: a ReceiverDTO arrives in the start bundle, its
 * fields prefill the form, and the save button checks the form and posts it through
 * updateReceiver. The address and its coordinates come back from a map picker started with request
 * code 999. The receiving time comes from a bottom dialog picker built from delivery time periods
 * cached in Hawk. Results under request codes 1000 and 1001 update the store picture and business
 * license status labels and the shared receiverDTO. lat and lng stay 0.0 unless a map pick returns
 * a location, and are sent as they are on save.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.bean.EmptyBean;
import com.dravador.constant.HawkConst;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import app.util2.DensityUtils;
import app.util2.IdUtils;
import app.util2.StringUtils;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.MemberApi;
import com.torlador.kuaima.bean.DeliveryTime;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.enums.StoreVerifyStatus;
import com.torlador.kuaima.feature.map.SelectAddressByMapActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description 门店编辑
 *
 */

public class EditStoreActivity extends BaseActivity {
    public static final int REQUEST_CODE_EDIT_STORE = 0x006f;

    @BindView(R.id.et_store_name)
    EditText et_storeName;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.cb_set_default)
    CheckBox cb_default;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_store_id)
    TextView tvStoreID;
    @BindView(R.id.tv_status_store_pic)
    TextView tvStorePicStatus;
    @BindView(R.id.tv_status_business_license)
    TextView tvBusiLicenseStatus;

    @BindView(R.id.et_delivery_time)
    TextView tvtReceiveTime;
    @BindView(R.id.tv_store_address)
    TextView tv_adress;

    private OptionsPickerView pvCustomOptions;

    private double lat;//地图选点所获得的门店地址的纬度
    private double lng;//地图选点所获得的门店地址的经度
    /**
     * Mirrors the default checkbox, is seeded from receiverDTO.isDefault in initCheckBox, and is
     * sent on save as the text "true" or "false" under "def".
     */
    private boolean isCheckedDefault;
    /**
     * The record being edited, read from the start bundle; when it is null, save only shows an
     * error toast.
     */
    private ReceiverDTO receiverDTO;

    /**
     * The DTO is stored under "receiverDTO", the same key onGetBundle reads back, and reqCode lets
     * the caller match the result.
     */
    public static void open(@NonNull BaseActivity activity, ReceiverDTO receiverDTO,  int reqCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiverDTO", receiverDTO);
        activity.startActivityForResultWithBundle(bundle, reqCode, EditStoreActivity.class);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        if (bundle != null) {
            // The key must match the one written in open; a bundle without it leaves receiverDTO
            // null.
            receiverDTO = (ReceiverDTO) bundle.getSerializable("receiverDTO");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_store_edit;
    }

    /**
     * The listener is installed before the prefill, and the picker is built last; if cached
     * delivery times are missing, the picker is left null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.edit_store));
        initCheckBox();
        initData();
        initTimeOptionPicker();
    }

    private void initCheckBox() {
        cb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheckedDefault = b;
            }
        });

        // The flag is also set directly here, so it is right even though setChecked would fire the
        // listener installed just above.
        if (receiverDTO != null && receiverDTO.isDefault) {
            isCheckedDefault = true;
            cb_default.setChecked(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStoreInfo();
            }
        });
    }

    /**
     * Reads every field, splits the receiving time, then runs the checks in a fixed order. Only
     * the first failing check shows a toast. If all pass, the form is posted; success closes the
     * screen and failure shows the server message with its code.
     */
    private void updateStoreInfo() {
        if (receiverDTO == null) {
            showToast("参数有误");
            return;
        }

        String storeName = et_storeName.getText().toString();
        String address = tv_adress.getText().toString();
        String consignee = etConsignee.getText().toString();
        String receiveTime = tvtReceiveTime.getText().toString();
        String phone = et_phone.getText().toString();

        String beginDeliveryTime = "";
        String endDeliveryTime = "";
        if (!TextUtils.isEmpty(receiveTime)) {
            // The time text has the form "begin--end", the form initData writes, so "08:00--12:00"
            // gives begin "08:00" and end "12:00".
            String[] array = receiveTime.split("--");
            beginDeliveryTime = array[0];
            endDeliveryTime = array[1];
        }

        // Checks run in this order: name, address, consignee, phone format, then receiving time.
        if (StringUtils.isEmpty(storeName)) {
            showToast("请输入门店名称");
        } else if (StringUtils.isEmpty(address)) {
            showToast("请输入门店地址");
        } else if (StringUtils.isEmpty(consignee)) {
            showToast("请输入收货人");
        } else if (!IdUtils.isMainlandPhone(phone)) {
            showToast("请输入准确的收货人电话");
        } else if (StringUtils.isEmpty(receiveTime)) {
            showToast("请选择收货时间");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // An empty or null id is sent as "" so the map never holds null.
            map.put("receiverId", TextUtils.isEmpty(receiverDTO.id) ? "" : receiverDTO.id);
            map.put("consignee", consignee);
            map.put("storeName", storeName);
            map.put("address", address);
            map.put("beginDeliveryTime", beginDeliveryTime);
            map.put("endDeliveryTime", endDeliveryTime);
            map.put("def", String.valueOf(isCheckedDefault));
            map.put("phone", phone);
            // Coordinates are sent as decimal text, for example "0.0" when no map pick happened on
            // this screen.
            map.put("lat", String.valueOf(lat));
            map.put("lng", String.valueOf(lng));
            MyRequestManager.sClient.createApi(MemberApi.class).updateReceiver(map)
                    .compose(bindLifecycle()).subscribe(new RequestCallBack<EmptyBean>() {
                @Override
                public void success(EmptyBean response) {
                    showToast("修改成功！");
                    finish();
                }

                @Override
                public void fail(int errCode, String errStr) {
                    showToast(errStr + "(" + errCode + ")");
                }
            });
        }
    }

    /**
     * Builds the picker from the MemberIndex cached in Hawk under MEMBER_TABLE. With no index or
     * no delivery times it returns early and pvCustomOptions stays null, so tapping the receipt
     * time row then does nothing.
     */
    private void initTimeOptionPicker() {
        MemberIndex memberIndex = Hawk.get(HawkConst.MEMBER_TABLE);
        if (memberIndex == null || memberIndex.deliveryTimes == null || memberIndex.deliveryTimes.isEmpty()) {
            return;
        }

        final ArrayList<String> receiveTimes = new ArrayList<>();
        List<DeliveryTime> deliveryTimes = memberIndex.deliveryTimes;
        int size = deliveryTimes.size();
        // One label per DeliveryTime, in list order, so the picker index options1 maps back to the
        // same entry.
        for (int i = 0; i < size; i++) {
            receiveTimes.add(deliveryTimes.get(i).getTimePeriod());
        }


        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is used; the chosen period text replaces the receiving
                // time shown.
                String tx = receiveTimes.get(options1);
                tvtReceiveTime.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_delivery_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                // The finish button calls returnData, which hands the current selection to the
                // select listener above, then closes the dialog; cancel only closes it.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(receiveTimes);//添加数据
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // This is done after build, once the dialog exists: its window is pinned to the bottom,
        // stretched to the full screen width in pixels and set 251dp tall.
        Window dialogWindow = pvCustomOptions.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        lp.width = dm.widthPixels;
        lp.height = DensityUtils.dp2px(this, 251f);//高度为251dp
        dialogWindow.setAttributes(lp);

    }

    /**
     * Copies each non-empty field of receiverDTO into its view; empty fields leave the layout
     * defaults. A blank areaName is normalised to "".
     */
    private void initData() {
        if (receiverDTO != null) {
            if (!TextUtils.isEmpty(receiverDTO.id)) {
                tvStoreID.setText("门店ID:" + receiverDTO.id);
            }

            if (!TextUtils.isEmpty(receiverDTO.storeName)) {
                et_storeName.setText(receiverDTO.storeName);
            }

            if (TextUtils.isEmpty(receiverDTO.areaName)) {
                receiverDTO.areaName = "";
            }

            if (!TextUtils.isEmpty(receiverDTO.address)) {
                tv_adress.setText(receiverDTO.address);
            }

            if (!TextUtils.isEmpty(receiverDTO.consignee)) {
                etConsignee.setText(receiverDTO.consignee);
            }

            // The time shows only when both ends exist, joined with "--", which updateStoreInfo
            // splits on again.
            if (!TextUtils.isEmpty(receiverDTO.beginDeliveryTime) && !TextUtils.isEmpty(receiverDTO.endDeliveryTime)) {
                tvtReceiveTime.setText(receiverDTO.beginDeliveryTime + "--" + receiverDTO.endDeliveryTime);
            }

            if (!TextUtils.isEmpty(receiverDTO.phone)) {
                et_phone.setText(receiverDTO.phone);
            }

            // On pass or fail, both labels show the status text from StoreVerifyStatus. Any other
            // status shows "uploaded" in green or "not uploaded" in orange for each image, going
            // by whether its URL is empty. A null status leaves both labels as laid out.
            if (receiverDTO.verifyStatus != null) {
                switch (StoreVerifyStatus.getEnumByCode(receiverDTO.verifyStatus)) {
                    case REVIEW_PASS:
                        // 审核通过
                        tvStorePicStatus.setText(StoreVerifyStatus.getStrByCode(receiverDTO.verifyStatus));
                        tvBusiLicenseStatus.setText(StoreVerifyStatus.getStrByCode(receiverDTO.verifyStatus));
                        break;
                    case FAIL:
                        // 审核失败
                        tvStorePicStatus.setText(StoreVerifyStatus.getStrByCode(receiverDTO.verifyStatus));
                        tvBusiLicenseStatus.setText(StoreVerifyStatus.getStrByCode(receiverDTO.verifyStatus));
                        break;
                    default:
                        // 其他状态：按是否已上传显示
                        if (TextUtils.isEmpty(receiverDTO.storeImg)) {
                            tvStorePicStatus.setText("未上传");
                            tvStorePicStatus.setTextColor(getResources().getColor(R.color.orange_f66664d));
                        } else {
                            tvStorePicStatus.setText("已上传");
                            tvStorePicStatus.setTextColor(getResources().getColor(R.color.green_107e52));
                        }
                        if (TextUtils.isEmpty(receiverDTO.businessLicenseImg)) {
                            tvBusiLicenseStatus.setText("未上传");
                            tvBusiLicenseStatus.setTextColor(getResources().getColor(R.color.orange_f66664d));
                        } else {
                            tvBusiLicenseStatus.setText("已上传");
                            tvBusiLicenseStatus.setTextColor(getResources().getColor(R.color.green_107e52));
                        }
                        break;
                }
            }

        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Receipt time opens the picker if one was built, and the address opens the map picker. The
     * picture and license rows open their upload screens with the current values of receiverDTO.
     */
    @OnClick({R.id.ll_receipt_time, R.id.tv_store_address, R.id.ll_store_pic, R.id.ll_business_license})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_receipt_time:
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_store_address:
                // Request code 999 is matched in onActivityResult to read the picked location.
                startActivityForResult(new Intent(activity, SelectAddressByMapActivity.class), 999);
                break;
            case R.id.ll_store_pic:
                uploadStorePicActivity.open(activity, false, receiverDTO.storeImg, receiverDTO.id);
                break;
            case R.id.ll_business_license:
                UploadBusinessLicenseActivity.open(activity, false, receiverDTO.businessLicenseImg,
                        receiverDTO.businessLicenseName, receiverDTO.businessLicenseCode, receiverDTO.businessLicenseExpire, receiverDTO.id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // The map picker returns a PoiItem under "key_current_location". The address text
            // joins its province, city, ad name and type description, and lat and lng come from
            // its LatLonPoint.
            PoiItem addr = data.getParcelableExtra("key_current_location");
            if (addr != null) {
                tv_adress.setText(addr.getProvinceName() + addr.getCityName() + addr.getAdName() + addr.getTypeDes());
                lat = addr.getLatLonPoint().getLatitude();
                lng = addr.getLatLonPoint().getLongitude();
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // storeImg takes whatever URL comes back under "upload_pic_url". The label turns green
            // only when that URL is non-empty.
            receiverDTO.storeImg = data.getStringExtra("upload_pic_url");
            if (!TextUtils.isEmpty(receiverDTO.storeImg)) {
                tvStorePicStatus.setText("已上传");
                tvStorePicStatus.setTextColor(getResources().getColor(R.color.green_107e52));
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The returned DTO under "licenseReceiver" supplies the four license fields, which are
            // copied into receiverDTO, and the license label turns green.
            ReceiverDTO receiverBack = (ReceiverDTO) data.getSerializableExtra("licenseReceiver");
            if (receiverDTO != null) {
                tvBusiLicenseStatus.setText("已上传");
                tvBusiLicenseStatus.setTextColor(getResources().getColor(R.color.green_107e52));
                receiverDTO.businessLicenseImg = receiverBack.businessLicenseImg;
                receiverDTO.businessLicenseName = receiverBack.businessLicenseName;
                receiverDTO.businessLicenseCode = receiverBack.businessLicenseCode;
                receiverDTO.businessLicenseExpire = receiverBack.businessLicenseExpire;
            }
        }
    }
}
