/*
 * Holds app-wide settings as public fields with no methods, so any code may read or overwrite them
 * directly. Primitive boolean flags read false and numbers 0 when unset, while the Boolean and
 * Integer wrapper fields read null, so callers must check them before unboxing into a primitive.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.List;

public class SettingBean {

    public boolean isUnionpay;

    public boolean isAbcPay;

    public boolean isAfterVerifyShowPrice;

    //用户未登陆时，是否支持查看产品价格。
    public Boolean isVisitorShowPrice;

    public Boolean isOrderArrearsMergenPayment;

    public Boolean isOrderArrearsMergenPayCancel;

    public Boolean isIndexLogin;

    /**
     * Lists start as null, not empty; the three memo-tag fields are declared as ArrayList, so
     * whatever assigns them must supply that concrete class.
     */
    public List<String> hotSearches;

    public ArrayList<String> memoTags;

    public ArrayList<String> deliveryMemoTags;

    public ArrayList<String> sortingMemoTags;

    public int orderArrearsPaymentedPoint;
    public int orderReceivePoint;

    public String memberRankIntroduceUrl;

    public String appLogo;

    public String androidHomeBg;
    public String androidKey;

    /**
     * Wrapper type: unboxing a null value into an int throws NullPointerException.
     */
    public Integer storeNameLeng;

    public Boolean hasOrderCashCommission;

    public Boolean showStock;

    public boolean couponGetPromptDetail;
    public int memberRegisterStep;
    public boolean couponGetPromptCart;
    public boolean couponAllinGetSwitch;

    public String address;
    public String phone;
    public String searchKey;
    public String currencySign;
    public String currencyUnit;
    public String searchSlogan;
    /**
     * These amounts are doubles, so decimal values such as 0.1 are stored only approximately.
     */
    public double freshStartingAmount;
    public double orderStartingAmount;
    public String defaultCityId;
    public boolean showSpecifications;
    public boolean memberClass;
    public boolean showQualificationClause;
    public String logo;
    /**
     * 当前是否显示返回首页按钮
     */
    public Boolean displayReturnHomeButton;

    /**
     * Stored as strings; nothing here parses them or checks that begin comes before end.
     */
    public String orderCommitBeginTime;
    public String orderCommitEndTime;

    public boolean platformBalanceCash;
    public double platformBalanceCashQuota;
    public double platformBalanceCashMin;
    public double platformBalanceCashMax;
    public boolean showSpreadMemberUsername;
    public String introduce;
    public boolean bigDataAnalysis;
    public String bigDataUrl;
    public boolean isSearchSloganEnable;
    public boolean showHomeCategoryBg;

    public boolean receiverBusinessRequired;
    public boolean receiverImgRequired;
    public boolean receiverLocationRequired;

    public String loginAccountModel;
    public int loginAccountMax;

    public boolean isShowPriceOfSellOut;

}
