/*
 * Builds an INSERT record for the user_search table of the crm database. The TYPE_ constants
 * supply the value for ColumnsBean.result_type, and each ColumnsBean gets a fresh random id.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.MyApplication;

import java.util.UUID;

/**
 * 搜索事件类型： 0.点击搜索 1.点击商品 2.收藏 3.加入购物车
 *
 */
public class UserSearch {

    /**
     * These four values are the ones meant for ColumnsBean.result_type.
     */
    public static final int TYPE_CLICK_SEARCH=0; //点击搜索
    public static final int TYPE_CLICK_PRODUCT=1; //点击商品
    public static final int TYPE_CLICK_COLLECT=2; //收藏
    public static final int TYPE_CLICK_ADD_CART=3; //加入购物车
    public  String database_name="crm";
    public String table_name="user_search";
    public String operation="INSERT";
    public ColumnsBean columns;

    public static class ColumnsBean {

        /**
         *  0. 点击搜索 1.点击商品 2收藏  3 加入购物车
         */
        public int result_type;

        /**
         * A new random UUID for every ColumnsBean, so each event row gets its own id.
         */
        public String id = UUID.randomUUID().toString();
        public String search_terms;//搜索关键词
        public String visit_type;

        public String getVisit_type() {
            // Re-read from login state at each call: "1" when logged in, else "2"; the visit_type
            // field is not consulted.
            String type = "";
            if(MyApplication.isLoggedIn()){
                type = "1";//用户产生登录就不是匿名
            } else {
                type = "2";
            }
            return type;
        }
        public long search_time;
        public String register_source = "2";
        public String city_name;
        public String city_id;
        public String code;
        public String ip;
        public String mobile;
        public String name;
        public String product_id;
        public String province_id;
        public String province_name;
        public String search_time_str;
        public String user_id;
        public String username;
    }
}
