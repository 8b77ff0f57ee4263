/*
 * Mirrors a nested JSON payload as plain objects: the outer class holds a goods row, one spec row,
 * a shop activity, a spec map, a share link, a long named times and a result object, and four
 * static nested classes define the shapes of the first four. Gson, whose SerializedName annotation
 * is imported, fills the private fields by reflection and matches each JSON key to a field name
 * exactly unless an annotation overrides it. No method calls another or checks its input, so call
 * order never matters. Absent keys leave nulls, zeros and false for every reader to handle.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getters hand back the stored references themselves, not copies, so a caller that edits a
 * returned nested bean changes what every later reader of this object sees.
 */
public class SeckillGoodsDetailBean {

    private GoodsBean goods;
    /**
     * The capitalised names here, on GoodsIdSpecMap and on GoodsId are also the JSON keys Gson
     * matches, case included, so renaming or lower-casing these fields would leave them null after
     * parsing.
     */
    private GoodsIdSpecBean GoodsIdSpec;
    private ShopActivityBean shopActivity;
    private GoodsIdSpecMapBean GoodsIdSpecMap;
    /**
     * Kept exactly as the payload gives it; nothing in this class builds, checks or encodes the
     * link before getShareUrl returns it.
     */
    private String shareUrl;
    /**
     * A primitive long, so a missing key leaves 0 instead of null and a reader cannot tell an
     * absent value from a real zero; a fractional JSON number here makes Gson fail the parse.
     */
    private long times;

    /**
     * Loaded from its own key and independent of GoodsBean.goodsId and GoodsIdSpecBean.goodsId;
     * nothing in these classes keeps the three ids equal, so a reader must know which one the
     * payload actually fills.
     */
    private String GoodsId;
    /**
     * Holds whatever object Gson builds for the result key; it stays null when the key is missing
     * or set to JSON null.
     */
    private GoodsDetail result;

    public GoodsBean getGoods() {
        return goods;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public GoodsIdSpecBean getGoodsIdSpec() {
        return GoodsIdSpec;
    }

    public GoodsIdSpecMapBean getGoodsIdSpecMap() {
        return GoodsIdSpecMap;
    }

    public GoodsDetail getResult() {
        return result;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ShopActivityBean getShopActivity() {
        return shopActivity;
    }

    public long getTimes() {
        return times;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * The bare assignment needs no this. prefix because Java names are case-sensitive, so the
     * parameter goodsId does not shadow the field GoodsId.
     */
    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public void setGoodsIdSpec(GoodsIdSpecBean goodsIdSpec) {
        this.GoodsIdSpec = goodsIdSpec;
    }

    public void setGoodsIdSpecMap(GoodsIdSpecMapBean goodsIdSpecMap) {
        this.GoodsIdSpecMap = goodsIdSpecMap;
    }

    public void setResult(GoodsDetail result) {
        this.result = result;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShopActivity(ShopActivityBean shopActivity) {
        this.shopActivity = shopActivity;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    /**
     * Static nested, so it can be created without an outer SeckillGoodsDetailBean; holds one goods
     * entry with its identifiers, prices, timing, stock and activity details.
     */
    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        /**
         * Every price field in this class is a String taken verbatim from JSON, so sums or
         * comparisons need parsing by the caller first, and a missing key gives null, not zero.
         */
        private String goodsStorePrice;
        private String price;
        private String specGoodsSpec;
        private String specGoodsPrice;
        private String specMarketPrice;
        /**
         * Start and end are plain longs with no unit or time-zone handling here; both read 0 when
         * the key is absent, so a zero pair means either no value was supplied or the payload sent
         * 0.
         */
        private long startTime;
        private long endTime;
        /**
         * Counters mix int and long: stockNumber, menNumber, restrictionNum and limitStore are
         * ints, so Gson rejects the parse if the JSON number exceeds int range or has a fraction,
         * while alreadyBuyNumber and salenum accept long values.
         */
        private int stockNumber;
        private long alreadyBuyNumber;
        private int menNumber;
        private String activityId;
        private String groupId;
        private String storeName;
        private String storeId;
        private String objectType;
        private String objectId;
        private int auditStatus;
        private String excludeActivityId;
        private String activityType;
        private int restrictionNum;
        private int activityStatus;
        /**
         * Typed as Object, so Gson stores whatever shape arrives: a String, a Double for any
         * number, a Boolean, a List, a map for a JSON object, or null; cast only after checking
         * the runtime type. todayStartTime below works the same way.
         */
        private Object activityTime;
        private Object todayStartTime;
        private String activityPicture;
        /**
         * Sits above the field it writes; Java resolves fields regardless of declaration order, so
         * moving it has no effect on behaviour.
         */
        public void setActivityClass(String activityClass) {
            this.activityClass = activityClass;
        }
        private String activityClass;
        private String activityName;
        private long salenum;
        private String goodsSpecId;
        private int limitStore;
        public String getActivityClass() {
            return activityClass;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPicture() {
            return activityPicture;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        /**
         * Returns the raw Object unchanged, so the caller, not this bean, must decide what type it
         * holds.
         */
        public Object getActivityTime() {
            return activityTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public long getAlreadyBuyNumber() {
            return alreadyBuyNumber;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getExcludeActivityId() {
            return excludeActivityId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public String getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getLimitStore() {
            return limitStore;
        }

        public int getMenNumber() {
            return menNumber;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public String getPrice() {
            return price;
        }

        public int getRestrictionNum() {
            return restrictionNum;
        }

        public long getSalenum() {
            return salenum;
        }

        public String getSpecGoodsPrice() {
            return specGoodsPrice;
        }

        public String getSpecGoodsSpec() {
            return specGoodsSpec;
        }

        public String getSpecMarketPrice() {
            return specMarketPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public Object getTodayStartTime() {
            return todayStartTime;
        }

        /**
         * Like every setter in these nested beans and the outer class, this only assigns the given
         * value without validation or copying; Gson fills fields directly and never calls setters,
         * so they matter only to code that builds or edits beans by hand.
         */
        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityPicture(String activityPicture) {
            this.activityPicture = activityPicture;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivityTime(Object activityTime) {
            this.activityTime = activityTime;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setAlreadyBuyNumber(long alreadyBuyNumber) {
            this.alreadyBuyNumber = alreadyBuyNumber;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExcludeActivityId(String excludeActivityId) {
            this.excludeActivityId = excludeActivityId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public void setGoodsStorePrice(String goodsStorePrice) {
            this.goodsStorePrice = goodsStorePrice;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLimitStore(int limitStore) {
            this.limitStore = limitStore;
        }

        public void setMenNumber(int menNumber) {
            this.menNumber = menNumber;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRestrictionNum(int restrictionNum) {
            this.restrictionNum = restrictionNum;
        }

        /**
         * Takes an int and widens it into the long field, so values set through this method stay
         * within int range even though getSalenum returns a long; Gson writes the field directly
         * and can store larger counts.
         */
        public void setSalenum(int salenum) {
            this.salenum = salenum;
        }

        public void setSpecGoodsPrice(String specGoodsPrice) {
            this.specGoodsPrice = specGoodsPrice;
        }

        public void setSpecGoodsSpec(String specGoodsSpec) {
            this.specGoodsSpec = specGoodsSpec;
        }

        public void setSpecMarketPrice(String specMarketPrice) {
            this.specMarketPrice = specMarketPrice;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTodayStartTime(Object todayStartTime) {
            this.todayStartTime = todayStartTime;
        }
    }

    /**
     * One specification row: its own id plus goodsId, several prices as strings, and int storage,
     * open and sale counts that read 0 when their keys are missing.
     */
    public static class GoodsIdSpecBean {

        private String id;
        private String specGoodsSpec;
        private String specGoodsColor;
        private String specGoodsSerial;
        private String specMarketPrice;
        private String specGoodsPrice;
        private String specCostPrice;
        private int specGoodsStorage;
        private String goodsId;
        private String specName;
        private String specValueIDS;
        /**
         * An int, not a boolean, so the JSON must send a number here; a true or false token makes
         * Gson fail the parse rather than map it to 1 or 0.
         */
        private int specIsopen;
        private int specSalenum;
        /**
         * Gson matches the key sepcMap letter for letter, so changing the field's spelling would
         * stop it loading; typed as Object, it receives any JSON shape, as with activityTime.
         */
        private Object sepcMap;
        private String colImg;

        public String getColImg() {
            return colImg;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public Object getSepcMap() {
            return sepcMap;
        }

        public String getSpecCostPrice() {
            return specCostPrice;
        }

        public String getSpecGoodsColor() {
            return specGoodsColor;
        }

        public String getSpecGoodsPrice() {
            return specGoodsPrice;
        }

        public String getSpecGoodsSerial() {
            return specGoodsSerial;
        }

        public String getSpecGoodsSpec() {
            return specGoodsSpec;
        }

        public int getSpecGoodsStorage() {
            return specGoodsStorage;
        }

        public int getSpecIsopen() {
            return specIsopen;
        }

        public String getSpecMarketPrice() {
            return specMarketPrice;
        }

        public String getSpecName() {
            return specName;
        }

        public int getSpecSalenum() {
            return specSalenum;
        }

        public String getSpecValueIDS() {
            return specValueIDS;
        }

        public void setColImg(String colImg) {
            this.colImg = colImg;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSepcMap(Object sepcMap) {
            this.sepcMap = sepcMap;
        }

        public void setSpecCostPrice(String specCostPrice) {
            this.specCostPrice = specCostPrice;
        }

        public void setSpecGoodsColor(String specGoodsColor) {
            this.specGoodsColor = specGoodsColor;
        }

        public void setSpecGoodsPrice(String specGoodsPrice) {
            this.specGoodsPrice = specGoodsPrice;
        }

        public void setSpecGoodsSerial(String specGoodsSerial) {
            this.specGoodsSerial = specGoodsSerial;
        }

        public void setSpecGoodsSpec(String specGoodsSpec) {
            this.specGoodsSpec = specGoodsSpec;
        }

        public void setSpecGoodsStorage(int specGoodsStorage) {
            this.specGoodsStorage = specGoodsStorage;
        }

        public void setSpecIsopen(int specIsopen) {
            this.specIsopen = specIsopen;
        }

        public void setSpecMarketPrice(String specMarketPrice) {
            this.specMarketPrice = specMarketPrice;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setSpecSalenum(int specSalenum) {
            this.specSalenum = specSalenum;
        }

        public void setSpecValueIDS(String specValueIDS) {
            this.specValueIDS = specValueIDS;
        }
    }

    /**
     * Activity settings delivered with the goods; most flags and modes are ints that read 0 when
     * absent, and times are longs as in GoodsBean.
     */
    public static class ShopActivityBean {

        private String id;
        private String activityName;
        private String activityDescription;
        private long startTime;
        private long endTime;
        private long updateTime;
        /**
         * Like startTime and endTime, these longs are stored without conversion and read 0 when
         * the payload omits them.
         */
        private long createTime;
        private String storeId;
        private int activityStatus;
        /**
         * An int here, while GoodsBean keeps activityType as a String, so the same key is read as
         * a number in this object and as text in the other.
         */
        private int activityType;
        private int orderBy;
        private Object activityTime;
        private String activityClass;
        private Object todayStartTime;
        private int sort;
        private int auditStatus;
        private int limitStore;
        /**
         * The is-prefixed fields are ints rather than booleans, so their meaning rests on the
         * numeric values the payload uses; nothing here maps them to true or false.
         */
        private int isFreeShipping;
        private int isCoexist;
        private int isRecommend;
        private String groupId;
        private int promotionType;
        private int priority;
        private int isAutoStartActivity;
        private String fontColor;
        private int isRestriction;
        private int restrictionNum;
        private String storeName;
        private String excludeActivityId;
        private String activityPicture;
        private int membershipId;
        private String goodsSpecId;
        private int goodsType;
        private int isGet;
        /**
         * Typed as Object, so it holds whatever JSON shape Gson meets, from a map to null.
         */
        private Object shopActivityMembership;
        /**
         * With an unbounded wildcard Gson builds each element from its JSON shape, giving maps for
         * objects and Double for numbers; the list is null when the key is missing and empty for
         * an empty JSON array.
         */
        private List<?> shopActivityPromotionRule;

        public String getActivityClass() {
            return activityClass;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPicture() {
            return activityPicture;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public Object getActivityTime() {
            return activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getExcludeActivityId() {
            return excludeActivityId;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public int getIsAutoStartActivity() {
            return isAutoStartActivity;
        }

        public int getIsCoexist() {
            return isCoexist;
        }

        public int getIsFreeShipping() {
            return isFreeShipping;
        }

        public int getIsGet() {
            return isGet;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public int getIsRestriction() {
            return isRestriction;
        }

        public int getLimitStore() {
            return limitStore;
        }

        public int getMembershipId() {
            return membershipId;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public int getPriority() {
            return priority;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public int getRestrictionNum() {
            return restrictionNum;
        }

        public Object getShopActivityMembership() {
            return shopActivityMembership;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean.
         */
        public List<?> getShopActivityPromotionRule() {
            return shopActivityPromotionRule;
        }

        public int getSort() {
            return sort;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public Object getTodayStartTime() {
            return todayStartTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setActivityClass(String activityClass) {
            this.activityClass = activityClass;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityPicture(String activityPicture) {
            this.activityPicture = activityPicture;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivityTime(Object activityTime) {
            this.activityTime = activityTime;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExcludeActivityId(String excludeActivityId) {
            this.excludeActivityId = excludeActivityId;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAutoStartActivity(int isAutoStartActivity) {
            this.isAutoStartActivity = isAutoStartActivity;
        }

        public void setIsCoexist(int isCoexist) {
            this.isCoexist = isCoexist;
        }

        public void setIsFreeShipping(int isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setIsRestriction(int isRestriction) {
            this.isRestriction = isRestriction;
        }

        public void setLimitStore(int limitStore) {
            this.limitStore = limitStore;
        }

        public void setMembershipId(int membershipId) {
            this.membershipId = membershipId;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public void setRestrictionNum(int restrictionNum) {
            this.restrictionNum = restrictionNum;
        }

        public void setShopActivityMembership(Object shopActivityMembership) {
            this.shopActivityMembership = shopActivityMembership;
        }

        public void setShopActivityPromotionRule(List<?> shopActivityPromotionRule) {
            this.shopActivityPromotionRule = shopActivityPromotionRule;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTodayStartTime(Object todayStartTime) {
            this.todayStartTime = todayStartTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Reads exactly one entry of the spec-map object: only the key named in the annotation below
     * is bound, every other key in that JSON object is skipped, and the field name specMapValue
     * never appears in the JSON.
     */
    public static class GoodsIdSpecMapBean {

        /**
         * This literal key is used for both reading and writing; a payload keyed differently
         * leaves specMapValue null, and the value must be a JSON string or a primitive Gson can
         * turn into one.
         */
        @SerializedName("6303255209850179584")
        private String specMapValue;

        /**
         * Returns null until Gson has bound the annotated key or setSpecMapValue has run.
         */
        public String getSpecMapValue() {
            return specMapValue;
        }

        public void setSpecMapValue(String specMapValue) {
            this.specMapValue = specMapValue;
        }
    }}
