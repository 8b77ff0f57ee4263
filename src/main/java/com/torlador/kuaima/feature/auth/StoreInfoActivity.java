/*
 * Collects a store's name, contact, phone, map-picked address, district and street, and submits it
 * either as a new store binding or as an update to an existing receiver. Callers enter through
 * launchCreate or launchUpdate. handleBundle fills the shared `receiver`, and initData then reads
 * the cached located city, fills the views, builds the coupon dialog, wires the default checkbox
 * and prefetches the district list. The form, the pickers, the map result and the auth-upload
 * result all write into that one mutable `receiver`. A map pick flows through selectArea and then
 * findStreet. Submitting calls bindDevice or saveAddress, and success either shows the coupon
 * dialog, finishes, or returns RESULT_OK.
 */
package com.torlador.kuaima.feature.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.RegisterCoupons;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.map.SelectAddressByMapActivity;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import api.member.AuthRepository;
import api.member.CommonRepository;
import api.member.MemberRepository;

import com.torlador.kuaima.enums.StoreVerifyStatus;

import cache.CacheUtil;

import app.core.AppSettings;
import app.core.Base64Utils;

import app.util2.ActivityStack;
import app.util2.DateUtils2;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import app.util2.IdUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 绑定门店地址
 */
public class StoreInfoActivity extends BaseActivity
        implements AreaSingleSelectionDialog.OnAreaSelectedListener {

  /**
   * The annotated views below are injected from the layout returned by getLayoutId, so they can be
   * used only after binding, that is, from initData, initViews, click handlers and callbacks.
   */
  @BindView(R.id.cb_default)
  CheckBox cb_default;
  @BindView(R.id.et_consignee)
  EditText et_consignee;
  @BindView(R.id.et_receiver_phone)
  EditText et_receiver_phone;
  @BindView(R.id.et_storeName)
  EditText et_storeName;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.rl_confirm_area)
  RelativeLayout rl_confirm_area;
  @BindView(R.id.ll_default)
  LinearLayout ll_default;
  @BindView(R.id.rl_store_type)
  RelativeLayout rlStoreType;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.tv_store_id)
  TextView tvStoreId;
  @BindView(R.id.tv_store_type)
  TextView tvStoreType;
  @BindView(R.id.tv_street)
  TextView tvStreet;
  @BindView(R.id.tv_auth)
  TextView tv_auth;
  @BindView(R.id.tv_shipping_address)
  TextView tv_shipping_address;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Built once in initCouponDialog and shown only after a registration bind succeeds and coupons
   * come back; closing or dismissing it navigates home.
   */
  private BaseCenterDialog couponDialog;
  /**
   * When true, the new-store request leaves out "def", and success loads coupons instead of
   * finishing straight away.
   */
  private boolean fromRegister;
  // 用于更新收货地址 若为true 则是更新
  private boolean isUpdateStore;
  // 若 isUpdateStore 为true 则updateRequestCode 将是 requestCode
  public static int updateRequestCode = 100;
  @BindView(R.id.tip_layout)
  TipLayout tipLayout;
  /**
   * "register" or "create_store" selects the first-time header with close and logout shown; any
   * other value, including null, selects the edit header with store type and id shown.
   */
  private String mode;
  private SimpleListAdapter<RegisterCoupons> couponAdapter;
  /**
   * The located city read from cache in initData. When it is null, area loading and picking only
   * show a toast, and submit skips stripping the city prefix from the address.
   */
  private City city;

  /**
   * Opens without a result; the receiver stays the fresh DTO, with only the class id and name
   * copied in by handleBundle.
   */
  public static void launchCreate(@NonNull BaseActivity activity, String receiverClassId,
      String receiverClassName, boolean register, String mode) {
    Bundle bundle = new Bundle();
    bundle.putString("receiverClassId", receiverClassId);
    bundle.putString("receiverClassName", receiverClassName);
    bundle.putBoolean("fromRegister", register);
    bundle.putString("mode",mode);
    activity.openActivity(bundle, StoreInfoActivity.class);
  }

  /**
   * Passes the existing receiver serialized and marks update mode, so the submit button routes to
   * submitUpdate and the caller gets a result under updateRequestCode.
   */
  public static void launchUpdate(@NonNull BaseActivity activity, ReceiverDTO receiverDTO) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("receiverDTO", receiverDTO);
    bundle.putBoolean("isUpdateStore", true);
    activity.openActivityForResult(bundle, updateRequestCode, StoreInfoActivity.class);
  }

  /**
   * The one DTO every part of the screen reads and writes; handleBundle replaces it when a
   * serialized receiver is supplied.
   */
  private ReceiverDTO receiver = new ReceiverDTO();

  /**
   * District list of the located city from loadAreas. It stays null until a fetch returns a
   * non-empty list, so a map pick made before that falls into selectArea's unmatched branch.
   */
  private List<AddressItemBean> areas;

  /**
   * Matches the map's district name exactly against the cached list. For example, if an item is
   * named the same as the picked district, its value becomes areaId. On a match the confirm row is
   * left as is, because findStreet decides it next. With no list or no match, area data is cleared
   * and the row is shown so the user picks by hand.
   */
  private void selectArea(String areaName) {
    if (areas != null && areas.size() > 0) {
      for (AddressItemBean area : areas) {
        if (area.name.equals(areaName)) {
          receiver.areaId = area.value;
          receiver.areaName = area.name;
          tvArea.setText(receiver.areaName);

          return;
        }
      }
    }

    rl_confirm_area.setVisibility(View.VISIBLE);
    tvArea.setText(getString(2131624859));
    receiver.areaId = "";
    receiver.areaName = "";
  }

  /**
   * Depends on areaId from selectArea, because the street list is fetched by area code. An empty
   * street name or area keeps the manual-confirm row visible without a request.
   */
  private void findStreet(String streetName) {
    if (TextUtils.isEmpty(streetName) || TextUtils.isEmpty(receiver.areaId)) {
      rl_confirm_area.setVisibility(View.VISIBLE);

      return;
    }

    tipLayout.showTransparentLoading();

    // Fetches the streets under the area asynchronously and matches them by exact name. Only a
    // match hides the confirm row and fills the street id and name; note that tvStreet's text is
    // not updated here.
    CommonRepository.Companion.getInstance().loadAddressesByCode(receiver.areaId, this,
        new ResultCallback<List<AddressItemBean>>() {
          @Override
          public void success(List<AddressItemBean> remoteData) {
            tipLayout.showContent();

            if (remoteData != null && remoteData.size() > 0) {
              for (AddressItemBean area : remoteData) {
                if (area.name.equals(streetName)) {
                  rl_confirm_area.setVisibility(View.GONE);
                  receiver.streetId = area.value;
                  receiver.streetName = area.name;

                  return;
                }
              }
            }

            rl_confirm_area.setVisibility(View.VISIBLE);
          }

          @Override
          public void fail(Integer errCode, String errMsg) {
            tipLayout.showContent();
            LogUtil.e("TAG", "findStreet 查询失败 " + errMsg);
          }
        });
  }

  /**
   * Called only from the registration success path. A non-empty list is appended to the adapter
   * and shown in the dialog, while an empty list or a failure goes home at once.
   */
  private void loadCoupons() {
    // 加载优惠券
    AuthRepository.Companion.getInstance().fetchRegisterCoupons(this, new ResultCallback<List<RegisterCoupons>>() {
      @Override
      public void success(List<RegisterCoupons> remoteData) {
        tipLayout.showContent();

        if(null != remoteData && remoteData.size() > 0) {
          // addAll appends rather than replaces, so the list holds exactly one batch only because
          // this runs once per successful bind.
          couponAdapter.addAll(remoteData);
          couponAdapter.notifyDataSetChanged();
          if (null != couponDialog) {
            couponDialog.show();
          }
        } else {
          goHome();
        }
      }

      @Override
      public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
        tipLayout.showContent();
        goHome();
      }
    });
  }

  /**
   * Used by the close button. A logged-out user goes to PreLoginActivity when index login is on,
   * and anyone else goes to MainActivity; this screen itself is not finished.
   */
  private void exitToHome() {
    if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
      openActivity(null, PreLoginActivity.class);
    } else {
      openActivity(null, MainActivity.class);
    }
  }

  /**
   * Seeds receiver.def from isDefault so the "def" value submitted matches the stored flag even
   * when the box is never touched. The listener is attached after setChecked, so the initial check
   * does not trigger it.
   */
  private void initDefaultCheckbox() {
    if ((receiver != null) && receiver.isDefault) {
      receiver.def = true;
      cb_default.setChecked(true);
    } else {
      receiver.def = false;
      cb_default.setChecked(false);
    }

    cb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        receiver.def = isChecked;
      }
    });
  }

  /**
   * Sets the header by mode, caps the store name length from settings, and copies each non-empty
   * receiver field into its view so that empty fields keep the layout defaults.
   */
  private void showReceiverInfo() {
    if("register".equals(mode) || "create_store".equals(mode)) {
      tv_title.setText(getString(2131625275));
      ivClose.setVisibility(View.VISIBLE);
      tvLogout.setVisibility(View.VISIBLE);
      rlStoreType.setVisibility(View.GONE);
      tvStoreId.setVisibility(View.GONE);
      tvHint.setText(getString(2131625273));
    } else {
      tv_title.setText(getString(2131625272));
      ivClose.setVisibility(View.GONE);
      tvLogout.setVisibility(View.GONE);
      rlStoreType.setVisibility(View.VISIBLE);
      tvStoreId.setVisibility(View.VISIBLE);
      tvHint.setText(getString(2131625275));
    }

    et_storeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppSettings.getStoreNameLength())});

    if (receiver != null) {
      if (!TextUtils.isEmpty(receiver.receiverClassName)) {
        tvStoreType.setText(receiver.receiverClassName);
      }

      if (!TextUtils.isEmpty(receiver.id)) {
        tvStoreId.setText(getString(2131625274) + receiver.id);
      }

      if (!TextUtils.isEmpty(receiver.storeName)) {
        et_storeName.setText(receiver.storeName);
      }

      // Null area and street names are turned into "" because both submit methods call startsWith
      // on them. An empty prefix always matches and strips nothing.
      if (!TextUtils.isEmpty(receiver.areaName)) {
        tvArea.setText(receiver.areaName);
      } else {
        receiver.areaName = "";
      }

      if (!TextUtils.isEmpty(receiver.streetName)) {
        tvStreet.setText(receiver.streetName);
      } else {
        receiver.streetName = "";
      }

      // Shows the address as city + district + decoded address; the submit methods strip these
      // prefixes back off. For example, city "A", district "B" and stored text "C" display as
      // "ABC", and stripping "A" then "B" sends "C" again.
      if (!TextUtils.isEmpty(receiver.address)) {
        tv_shipping_address.setText(
          String.format("%s%s%s", city != null ? city.getName() : "", receiver.getAreaName(),
            Base64Utils.decodeBase64(receiver.getAddress())));
      }

      if (!TextUtils.isEmpty(receiver.consignee)) {
        et_consignee.setText(Base64Utils.decodeBase64(receiver.consignee));
      }

      // With no stored phone, the phone field is prefilled with the logged-in user name.
      if (!TextUtils.isEmpty(receiver.phone)) {
        et_receiver_phone.setText(Base64Utils.decodeBase64(receiver.phone));
      } else {
        String userName = AppSettings.getUserName();

        if (!TextUtils.isEmpty(userName)) {
          et_receiver_phone.setText(userName);
        }
      }

      // Passes the field itself, so both the status label and the upload checks read the same DTO.
      updateAuthStatus(receiver);
    }
  }

  @OnClick({
      R.id.tv_shipping_address,
      R.id.tip_submit,
      R.id.tv_auth,
      R.id.tv_area,
      R.id.tv_street
  })
  public void onCheckClick(View view) {
    // Routes the annotated clicks. Submit chooses the update or create path by isUpdateStore,
    // which is set only by launchUpdate's bundle.
    switch (view.getId()) {
      case R.id.tv_shipping_address:
        // Request code 999 is matched in onActivityResult to read the picked location.
        startActivityForResult(new Intent(activity, SelectAddressByMapActivity.class), 999);
        break;
      case R.id.tip_submit:
        if (isUpdateStore) {
          submitUpdate();
        } else {
          submitNewStore();
        }
        break;
      case R.id.tv_auth:
        AuthUploadActivity.start(activity, receiver, fromRegister);
        break;
      case R.id.tv_area:
        // District picking needs the located city's id, because the dialog lists districts under
        // that code.
        if((null == city) || TextUtils.isEmpty(city.id)) {
          showToast(getString(2131624855));

          break;
        }

        // 选择区域
        AreaSingleSelectionDialog area = AreaSingleSelectionDialog.newInstance(city.id, 2);
        area.setOnAreaSelectedListener(StoreInfoActivity.this);
        area.show(getSupportFragmentManager(), getString(2131625206));
        break;
      case R.id.tv_street:
        // Street picking needs an area first. Returning here has the same effect as breaking out
        // of the switch.
        if (TextUtils.isEmpty(receiver.areaId)) {
          showToast(getString(2131624860));

          return;
        }

        // 选择街道
        AreaSingleSelectionDialog street =
            AreaSingleSelectionDialog.newInstance(receiver.areaId, 1);
        street.setOnAreaSelectedListener(StoreInfoActivity.this);
        street.show(getSupportFragmentManager(), getString(2131624874));
        break;

      default:
        break;
    }
  }

  /**
   * Creates the dialog and its adapter once, in initData, before any bind can trigger loadCoupons.
   */
  private void initCouponDialog() {
    couponDialog = new BaseCenterDialog(this, 2131427475);
    ListView listView = (ListView) couponDialog.findView(R.id.lv_coupon);
    couponAdapter = new SimpleListAdapter<RegisterCoupons>(activity, 2131427565) {

      @Override protected void convert(AdapterHelper helper, RegisterCoupons item) {

        if(!TextUtils.isEmpty(item.quotaName)) {
          SpannableString showTitle = new SpannableString(item.quotaName);
          TextAppearanceSpan titleSpan =
            new TextAppearanceSpan(getApplicationContext(), 2131690041);
          // Styles only the last character of quotaName: for a three-character name, the span
          // covers index 2 up to 3.
          showTitle.setSpan(titleSpan, showTitle.length() - 1, showTitle.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          helper.setText(R.id.tv_coupon_price, showTitle);
        }

        if(!TextUtils.isEmpty(item.name)) {
          helper.setText(R.id.tv_coupon_title, item.name);
        }

        if(!TextUtils.isEmpty(item.endDate)) {
          // The end date is reformatted with the pattern "MM.dd日" and placed after a prefix
          // string.
          helper.setText(R.id.tv_coupon_duration,
            getString(2131625412) + DateUtils2.formatDate(item.endDate, "MM.dd日"));
        }
      }
    };
    listView.setAdapter(couponAdapter);
    // The close button and any dismissal both lead to goHome, so the user leaves the screen
    // however the dialog ends.
    couponDialog.setOnClickListener(R.id.tv_close_dialog, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goHome();
      }
    });

    couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        goHome();
      }
    });
  }

  /**
   * Always opens MainActivity and finishes, unlike onBackPressed, which opens it only when it is
   * not already in the stack.
   */
  private void goHome() {
    openActivity(null, MainActivity.class);
    finish();
  }

  /**
   * Prefetches the districts under the located city for selectArea; on success it only caches the
   * list and does not update any view.
   */
  private void loadAreas() {
    if( (null == city) || TextUtils.isEmpty(city.id)) {
      showToast(getString(2131624855));

      return;
    }
    tipLayout.showTransparentLoading();

    CommonRepository.Companion.getInstance().loadAddressesByCode(city.id, this,
        new ResultCallback<List<AddressItemBean>>() {
          @Override
          public void success(List<AddressItemBean> remoteData) {
            tipLayout.showContent();

            if (remoteData != null && remoteData.size() > 0) {
              areas = remoteData;
            }
          }

          @Override
          public void fail(Integer errCode, String errMsg) {
            tipLayout.showContent();
            // On failure `areas` stays as it was, so map picks keep using the manual-confirm path.
            LogUtil.e("TAG", "queryAreas 查询失败 " + errMsg);
          }
        });
  }

  /**
   * Reads verifyStatus from the argument, but the upload-completeness checks read the field
   * this.receiver. After an auth-upload result, that field has already merged the returned values.
   */
  private void updateAuthStatus(ReceiverDTO receiver) {
    if (!TextUtils.isEmpty(receiver.verifyStatus)) {
      tv_auth.setText(StoreVerifyStatus.getStrByCode(receiver.verifyStatus));

      // UNREVIEWED keeps the status label only when everything is uploaded. Otherwise it shows the
      // first gap in this order: nothing uploaded, license image, store image, license text, then
      // a general message. REVIEW_PASS locks the store name field.
      switch (StoreVerifyStatus.getEnumByCode(receiver.verifyStatus)) {
        case UNREVIEWED:
          tv_auth.setTextColor(getResources().getColor(2131034345));

          if (this.receiver.hasUploadedAuth()) {
            return;
          } else {
            if (this.receiver.isAllNotUpload()) {
              tv_auth.setText(getString(2131624877));
            } else {
              if (this.receiver.businessLicenseIsNotUploaded()) {
                tv_auth.setText(getString(2131624875));
              } else if (this.receiver.storeImgIsNotUploaded()) {
                tv_auth.setText(getString(2131624876));
              } else if (this.receiver.businessLicenseInfoIsNotInputted()) {
                tv_auth.setText(getString(2131624846));
              } else {
                tv_auth.setText(getString(2131624728));
              }
            }
          }
          break;

        case REVIEW_PASS:
          tv_auth.setTextColor(getResources().getColor(2131034155));
          et_storeName.setEnabled(false);
          break;
        case FAIL:
          tv_auth.setTextColor(getResources().getColor(2131034345));
          break;
        default:
          break;
      }
    } else {
      // With no status at all, the same order of gaps is checked, and a fully uploaded receiver
      // gets its own message.
      tv_auth.setTextColor(getResources().getColor(2131034345));

      if (this.receiver.hasUploadedAuth()) {
        tv_auth.setText(getString(2131624496));
      } else {
        if (this.receiver.isAllNotUpload()) {
          tv_auth.setText(getString(2131624877));
        } else {
          if (this.receiver.businessLicenseIsNotUploaded()) {
            tv_auth.setText(getString(2131624875));
          } else if (this.receiver.storeImgIsNotUploaded()) {
            tv_auth.setText(getString(2131624876));
          } else if (this.receiver.businessLicenseInfoIsNotInputted()) {
            tv_auth.setText(getString(2131624846));
          } else {
            tv_auth.setText(getString(2131624728));
          }
        }
      }
    }
  }

  /**
   * Copies the form into receiver first, so typed values stay there even when validation fails. It
   * strips the address prefixes, validates in order with one toast per failure, then requires
   * either complete license text or a setting that makes the license optional.
   */
  private void submitNewStore() {
    receiver.storeName = et_storeName.getText().toString();
    receiver.consignee = et_consignee.getText().toString();
    receiver.phone = et_receiver_phone.getText().toString();
    receiver.address = tv_shipping_address.getText().toString();

    // Strips the city, then the district, then the street, each only when it starts the text. For
    // example, "ABDetail" with city "A" and district "B" becomes "Detail".
    if((null != city) && receiver.address.startsWith(city.getName())) {
      receiver.address = receiver.address.substring(city.getName().length());
    }

    if(receiver.address.startsWith(receiver.areaName)) {
      receiver.address = receiver.address.substring(receiver.areaName.length());
    }

    if(receiver.address.startsWith(receiver.streetName)) {
      receiver.address = receiver.address.substring(receiver.streetName.length());
    }

    receiver.beginDeliveryTime = "";

    receiver.endDeliveryTime = "";

    if (StringUtils.isBlank(receiver.storeName)) {
      showToast(getString(2131624841));

      return;
    }

    if (StringUtils.isBlank(receiver.address)) {
      showToast(getString(2131624863));

      return;
    }

    // A latitude or longitude of exactly 0 counts as no map pick, and it is rejected only when the
    // settings require a location.
    if (AppSettings.isReceiverLocationRequired() && (receiver.lat == 0 || receiver.lng == 0)) {
      showToast(getString(2131624854));

      return;
    }

    if (StringUtils.isBlank(receiver.consignee)) {
      showToast(getString(2131624839));

      return;
    }

    if (!IdUtils.isMainlandPhone(receiver.phone)) {
      showToast(getString(2131624838));

      return;
    }

    // A store class is required only when member classes are enabled.
    if (AppSettings.isMemberClass() && StringUtils.isBlank(receiver.receiverClassId)) {
      showToast(getString(2131624869));

      return;
    }

    if (StringUtils.isBlank(receiver.getStoreImg()) && AppSettings.isReceiverImgRequired()) {
      showToast(getString(2131624878));
      return;
    }

    if (StringUtils.isBlank(receiver.businessLicenseImg) && AppSettings.isReceiverBusinessRequired()) {
      showToast(getString(2131624875));
      return;
    }

    if ((!StringUtils.isBlank(receiver.getBusinessLicenseCode())
        && !StringUtils.isBlank(receiver.getBusinessLicenseExpire())
        && !StringUtils.isBlank(receiver.getBusinessLicenseName()))|| !AppSettings.isReceiverBusinessRequired()) {
      ArrayMap<String, String> shipping = new ArrayMap<>();

      shipping.put("storeName", receiver.getStoreName());
      // Consignee, address and phone are Base64-encoded, and "isEncrypt" tells the server so.
      shipping.put("consignee", Base64Utils.encodeBase64(receiver.getConsignee()));
      shipping.put("areaId", receiver.getAreaId());
      shipping.put("areaName", receiver.getAreaName());
      shipping.put("address", Base64Utils.encodeBase64(receiver.getAddress()));
      shipping.put("beginDeliveryTime", receiver.getBeginDeliveryTime());
      shipping.put("endDeliveryTime", receiver.getEndDeliveryTime());

      // "def" is sent only outside registration.
      if(!fromRegister) {
        shipping.put("def", String.valueOf(receiver.isDef()));
      }

      shipping.put("lat", String.valueOf(receiver.getLat()));
      shipping.put("lng", String.valueOf(receiver.getLng()));
      shipping.put("phone", Base64Utils.encodeBase64(receiver.getPhone()));
      shipping.put("storeImg", receiver.getStoreImg());
      shipping.put("businessLicenseImg", receiver.getBusinessLicenseImg());
      shipping.put("businessLicenseCode", receiver.getBusinessLicenseCode());
      shipping.put("businessLicenseExpire", receiver.getBusinessLicenseExpire());
      shipping.put("businessLicenseName", receiver.getBusinessLicenseName());
      shipping.put("streetId", StringUtils.orEmpty(receiver.streetId));
      shipping.put("streetName", StringUtils.orEmpty(receiver.streetName));
      shipping.put("receiverClassId", StringUtils.orEmpty(receiver.receiverClassId));
      shipping.put("receiverClassName", StringUtils.orEmpty(receiver.receiverClassName));
      shipping.put("isEncrypt", "true");

      MemberRepository.Companion.getInstance().bindDevice(shipping, StoreInfoActivity.this, new ResultCallback<EmptyBean>() {
        @Override
        public void success(EmptyBean remoteData) {

          // A registration stays on this screen until the coupon dialog or goHome leaves it. Other
          // creates post CREATE_STORE, make sure MainActivity exists, then finish.
          if(fromRegister) {
            showToast(getString(2131624643));
            loadCoupons();
          } else {
            showToast(getString(2131624699));

            if (!isUpdateStore) {
              EventBus.getDefault().post(new EventCenter<>(EventBusConst.CREATE_STORE));
            }

            if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
              openActivity(null, MainActivity.class);
            }

            finish();
          }

        }

        @Override
        public void fail(Integer errCode, String errMsg) {
          // On failure the server message and code are shown, and the form stays open for a retry.
          showToast(errMsg + "(" + errCode + ")");
        }
      });
    } else {
      showToast(getString(2131624828));
    }
  }

  /**
   * Unlike the create path, it reads the inputs into locals, so failed validation leaves the
   * receiver's stored values as they were. It also sends receiverId and always sends def, and it
   * does not check the store class.
   */
  private void submitUpdate() {
    if (receiver == null) {
      showToast(getString(2131625320));

      return;
    }

    String receiverName = et_consignee.getText().toString();
    String shippingAddress = tv_shipping_address.getText().toString();
    String storeName = et_storeName.getText().toString();
    String receiverPhone = et_receiver_phone.getText().toString();

    receiver.beginDeliveryTime = "";
    receiver.endDeliveryTime = "";

    if (StringUtils.isBlank(storeName)) {
      showToast(getString(2131624841));

      return;
    }

    if (StringUtils.isBlank(shippingAddress)) {
      showToast(getString(2131624863));

      return;
    }

    if (AppSettings.isReceiverLocationRequired() && (receiver.getLat() == 0 || receiver.getLng() == 0)) {
      showToast(getString(2131624298));

      return;
    }

    if (StringUtils.isBlank(receiverName)) {
      showToast(getString(2131624837));

      return;
    }

    if (!IdUtils.isMainlandPhone(receiverPhone)) {
      showToast(getString(2131624838));

      return;
    }

    if (StringUtils.isBlank(receiver.getStoreImg()) && AppSettings.isReceiverImgRequired()) {
      showToast(getString(2131624878));
      return;
    }

    if (StringUtils.isBlank(receiver.getBusinessLicenseImg()) && AppSettings.isReceiverBusinessRequired()) {
      showToast(getString(2131624875));
      return;
    }

    if ((!StringUtils.isBlank(receiver.getBusinessLicenseCode())
        && !StringUtils.isBlank(receiver.getBusinessLicenseExpire())
        && !StringUtils.isBlank(receiver.getBusinessLicenseName())) || !AppSettings.isReceiverBusinessRequired()) {
      // Prefix stripping happens only after validation here, so the blank check above ran on the
      // full displayed text.
      if((null != city) && shippingAddress.startsWith(city.getName())) {
        shippingAddress = shippingAddress.substring(city.getName().length());
      }

      if(shippingAddress.startsWith(receiver.areaName)) {
        shippingAddress = shippingAddress.substring(receiver.areaName.length());
      }

      if(shippingAddress.startsWith(receiver.streetName)) {
        shippingAddress = shippingAddress.substring(receiver.streetName.length());
      }

      HashMap<String, String> shipping = new HashMap<>();

      // A receiver without an id sends an empty receiverId.
      shipping.put("receiverId", !TextUtils.isEmpty(receiver.id) ? receiver.id : "");
      shipping.put("consignee", Base64Utils.encodeBase64(receiverName));
      shipping.put("storeName", storeName);
      shipping.put("address", Base64Utils.encodeBase64(shippingAddress));
      shipping.put("beginDeliveryTime", receiver.getBeginDeliveryTime());
      shipping.put("endDeliveryTime", receiver.getEndDeliveryTime());
      shipping.put("def", String.valueOf(receiver.def));
      shipping.put("phone", Base64Utils.encodeBase64(receiverPhone));
      shipping.put("lat", String.valueOf(receiver.lat));
      shipping.put("lng", String.valueOf(receiver.lng));
      shipping.put("areaId", receiver.getAreaId());
      shipping.put("areaName", receiver.getAreaName());
      shipping.put("streetId", StringUtils.orEmpty(receiver.streetId));
      shipping.put("streetName", StringUtils.orEmpty(receiver.streetName));
      shipping.put("receiverClassId", StringUtils.orEmpty(receiver.receiverClassId));
      shipping.put("receiverClassName", StringUtils.orEmpty(receiver.receiverClassName));
      shipping.put("isEncrypt", "true");

      MemberRepository.Companion.getInstance().saveAddress(shipping, StoreInfoActivity.this, new ResultCallback<EmptyBean>() {
        @Override
        public void success(EmptyBean remoteData) {
          showToast(getString(2131624658));

          Intent it = new Intent();

          // Returns RESULT_OK with an empty intent; the caller reloads on its own rather than
          // reading data back.
          setResult(RESULT_OK, it);
          finish();
        }

        @Override
        public void fail(Integer errCode, String errMsg) {
          showToast(errMsg + "(" + errCode + ")");
        }
      });
    } else {
      showToast(getString(2131624828));
    }
  }

  @Override
  public int getLayoutId() {
    return 2131427426;
  }

  /**
   * The order matters: the city must be read before showReceiverInfo and loadAreas use it, and the
   * coupon dialog must exist before any bind can call loadCoupons. The calls also rely on
   * handleBundle having already set receiver.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    city = CacheUtil.get("LOCATED_CITY");

    showReceiverInfo();
    initCouponDialog();
    initDefaultCheckbox();
    loadAreas();
  }

  @Override protected void initImmersionBar() {
    super.initImmersionBar();
    // White status bar with dark icons, with the layout adjusted for the soft keyboard.
    ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true)
      .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  public void initViews() {
    super.initViews();

    // The back arrow just finishes, while the system back in onBackPressed first makes sure
    // MainActivity is present.
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        exitToHome();
      }
    });

    tvLogout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Logout opens the pre-login screen and removes this one.
        PreLoginActivity.startForResult(activity, false);
        finish();
      }
    });
  }

  /**
   * Fields that are missing from the bundle default to false or null. When a serialized receiver
   * is present, it replaces the DTO, so the class id and name set just above are discarded in
   * favour of its own.
   */
  @Override
  public void handleBundle(Bundle bundle) {
    receiver.receiverClassId = bundle.getString("receiverClassId");
    receiver.receiverClassName = bundle.getString("receiverClassName");
    fromRegister = bundle.getBoolean("fromRegister");
    isUpdateStore = bundle.getBoolean("isUpdateStore");
    mode = bundle.getString("mode");

    ReceiverDTO receiverDTO = (ReceiverDTO) bundle.getSerializable("receiverDTO");

    if (receiverDTO != null) {
      receiver = receiverDTO;
    }
  }

  /**
   * Here this callback carries the street pick from the level-1 dialog opened on tv_street; only
   * the street id and name change.
   */
  @Override
  public void onProvinceSelected(AddressItemBean province) {
    if(null == province) {
      return;
    }

    receiver.streetId = province.value;
    receiver.streetName = province.name;

    String streetInfoC = receiver.streetName;

    tvStreet.setText(streetInfoC);
  }

  /**
   * Here this callback carries the district pick. The street is cleared because the old street may
   * not belong to the new district.
   */
  @Override
  public void onCitySelected(AddressItemBean city) {
    if(null == city) {
      return;
    }

    receiver.streetId = "";
    receiver.streetName = "";

    tvStreet.setText("");

    // 区域
    receiver.areaId = city.value;
    receiver.areaName = city.name;

    String areaInfo = receiver.areaName;

    tvArea.setText(areaInfo);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Handles the map pick under request 999 and the auth-upload data returned as "returnReceiver"
    // under 512.
    if (requestCode == 999 && resultCode == RESULT_OK) {
      PoiItem pi = (PoiItem) data.getParcelableExtra("key_current_location");
      String street = data.getStringExtra("street");

      if (pi != null) {
        // Coordinates and address text are stored before the checks below, so they are kept even
        // when a check returns early.
        receiver.lat = pi.getLatLonPoint().getLatitude();
        receiver.lng = pi.getLatLonPoint().getLongitude();

        String cityName = pi.getCityName();
        String areaName = pi.getAdName(); // 区

        tv_shipping_address.setText(pi.getTypeDes());

        if(TextUtils.isEmpty(cityName)) {
          showToast(getString(2131624380));
          return;
        }

        if(TextUtils.isEmpty(areaName)) {
          showToast(getString(2131624381));
          return;
        }

        if ((null == city) || (null == city.name)) {
          showToast(getString(2131624855));

          return;
        }

        // A pick outside the located city clears the district and street and shows the confirm
        // row. selectArea then still tries the located city's district list.
        if ((!cityName.equals(city.getName()))
        ) {
          rl_confirm_area.setVisibility(View.VISIBLE);
          tvArea.setText(getString(2131624858));
          receiver.areaId = "";
          receiver.areaName = "";
          receiver.streetId = "";
          receiver.streetName = "";
          tvStreet.setText("");
        }

        // selectArea must run first because findStreet requests streets by the areaId it sets.
        selectArea(areaName);

        findStreet(street);
      }
    } else if (requestCode == 512 && resultCode == RESULT_OK) {
      ReceiverDTO remoteData = (ReceiverDTO) data.getSerializableExtra("returnReceiver");

      // Only non-empty returned values overwrite the receiver, so a partial result keeps the
      // earlier uploads, and the status label is then refreshed.
      if (remoteData != null) {
        if (!TextUtils.isEmpty(remoteData.storeImg)) {
          receiver.storeImg = remoteData.storeImg;
        }

        if (!TextUtils.isEmpty(remoteData.businessLicenseCode)) {
          receiver.businessLicenseCode = remoteData.businessLicenseCode;
        }

        if (!TextUtils.isEmpty(remoteData.businessLicenseExpire)) {
          receiver.businessLicenseExpire = remoteData.businessLicenseExpire;
        }

        if (!TextUtils.isEmpty(remoteData.businessLicenseImg)) {
          receiver.businessLicenseImg = remoteData.businessLicenseImg;
        }

        if (!TextUtils.isEmpty(remoteData.businessLicenseName)) {
          receiver.businessLicenseName = remoteData.businessLicenseName;
        }

        updateAuthStatus(remoteData);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Makes sure MainActivity is present before finishing, so leaving this screen never closes the
    // app's task.
    if(!ActivityStack.getInstance().containsActivity(MainActivity.class)){
      openActivity(null, MainActivity.class);
    }

    finish();
  }
}
