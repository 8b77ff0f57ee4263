/*
 * Serializable receiver address record that also carries store photo and business licence data,
 * and reports which of those documents are filled in. The four status checks test storeImg,
 * businessLicenseImg and the three licence text fields for emptiness in fixed patterns.
 * hasUploadedAuth instead picks its rule from two AppSettings flags, which it reads on every call.
 * The string getters keep null fields away from callers.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import app.core.AppSettings;

import java.io.Serializable;
import java.util.List;

import app.util2.StringUtils;

/**
 * 收货人地址信息
 */
public class ReceiverDTO implements Serializable {
    public String memberId;
    public String consignee;
    public String phone;
    public String status;
    public String verifyStatus;
    public String areaId;
    public String areaName;
    public String address;
    public String zipCode;
    public String beginDeliveryTime;
    public String endDeliveryTime;
    public double lng;
    public double lat;

    //门店IMG
    public String storeImg;
    //门店名
    public String storeName;
    //营业执照信息
    public String businessLicenseImg;
    public String businessLicenseExpire;
    //营业执照注册号
    public String businessLicenseCode;
    //营业执照公司名
    public String businessLicenseName;

    //其他证照
    public List<Licenses> otherLicenses;

    public String createdDate;
    public String id;

    public boolean isDefault;
    public boolean isChecked;
    /**
     * def is kept apart from isDefault; isDef reads only def.
     */
    public boolean def;
    public String receiverId;

    public String receiverClassId;
    public String receiverClassName;
    public String streetId;
    public String streetName;

    public String lastModifiedDate;
    public Area area;

    /**
     * True when both images exist but expiry, name and code are all empty; for example, photos
     * were uploaded but the licence text was never typed.
     */
    public boolean businessLicenseInfoIsNotInputted() {
        return !TextUtils.isEmpty(storeImg) && !TextUtils.isEmpty(businessLicenseImg)
                && TextUtils.isEmpty(businessLicenseExpire) && TextUtils.isEmpty(businessLicenseName)
                && TextUtils.isEmpty(businessLicenseCode);
    }

    /**
     * True when only the store photo exists; the licence image and all three text fields must be
     * empty.
     */
    public boolean businessLicenseIsNotUploaded() {
        return !TextUtils.isEmpty(storeImg) && TextUtils.isEmpty(businessLicenseImg)
                && TextUtils.isEmpty(businessLicenseExpire) && TextUtils.isEmpty(businessLicenseName)
                && TextUtils.isEmpty(businessLicenseCode);
    }

    /**
     * True only when none of the five document fields has a value; TextUtils.isEmpty counts both
     * null and "" as empty.
     */
    public boolean isAllNotUpload() {
        return TextUtils.isEmpty(storeImg) && TextUtils.isEmpty(businessLicenseImg)
                && TextUtils.isEmpty(businessLicenseExpire) && TextUtils.isEmpty(businessLicenseName)
                && TextUtils.isEmpty(businessLicenseCode);
    }

    /**
     * Ignores the three text fields and checks only that the licence image exists while the store
     * photo does not.
     */
    public boolean storeImgIsNotUploaded() {
        return TextUtils.isEmpty(storeImg) && !TextUtils.isEmpty(businessLicenseImg);
    }

    /**
     * With both settings on, all five fields must be filled.
     */
    public boolean hasUploadedAuth() {
        if (AppSettings.isReceiverImgRequired() && AppSettings.isReceiverBusinessRequired()) {
            return !TextUtils.isEmpty(storeImg) && !TextUtils.isEmpty(businessLicenseImg)
                    && !TextUtils.isEmpty(businessLicenseCode) && !TextUtils.isEmpty(businessLicenseName)
                    && !TextUtils.isEmpty(businessLicenseExpire);
        } else if (AppSettings.isReceiverImgRequired()) {
            // With only the store photo required, the photo must exist, plus either the licence
            // image or all three licence text fields.
            return !TextUtils.isEmpty(storeImg) && (!TextUtils.isEmpty(businessLicenseImg) ||
                    (!TextUtils.isEmpty(businessLicenseCode) && !TextUtils.isEmpty(businessLicenseName)
                            && !TextUtils.isEmpty(businessLicenseExpire)));
        } else {
            // Otherwise the store photo is ignored: the licence image alone, or all three text
            // fields, is enough, so code and name without an expiry gives false.
            return !TextUtils.isEmpty(businessLicenseImg) || (!TextUtils.isEmpty(businessLicenseCode)
                    && !TextUtils.isEmpty(businessLicenseName) && !TextUtils.isEmpty(businessLicenseExpire));
        }
    }

    public boolean isDef() {
        return def;
    }

    /**
     * Text getters wrap the raw fields with StringUtils.orEmpty; lng and lat return raw doubles,
     * 0.0 when never assigned.
     */
    public String getAddress() {
        return StringUtils.orEmpty(address);
    }

    public String getAreaId() {
        return StringUtils.orEmpty(areaId);
    }

    public String getStreetName() {
        return StringUtils.orEmpty(streetName);
    }

    public String getAreaName() {
        return StringUtils.orEmpty(areaName);
    }

    public String getBeginDeliveryTime() {
        return StringUtils.orEmpty(beginDeliveryTime);
    }

    public String getBusinessLicenseCode() {
        return StringUtils.orEmpty(businessLicenseCode);
    }

    public String getBusinessLicenseExpire() {
        return StringUtils.orEmpty(businessLicenseExpire);
    }

    public String getBusinessLicenseImg() {
        return StringUtils.orEmpty(businessLicenseImg);
    }

    public String getBusinessLicenseName() {
        return StringUtils.orEmpty(businessLicenseName);
    }

    public String getConsignee() {
        return StringUtils.orEmpty(consignee);
    }

    public String getEndDeliveryTime() {
        return StringUtils.orEmpty(endDeliveryTime);
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getPhone() {
        return StringUtils.orEmpty(phone);
    }


    public String getStoreImg() {
        return StringUtils.orEmpty(storeImg);
    }

    public String getStoreName() {
        return StringUtils.orEmpty(storeName);
    }
}
