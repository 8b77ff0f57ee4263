/*
 * Builds an INSERT record for the useritem_visit table of the crm database. The record covers one
 * product visit with start and end times, and its columns sit in ColumnsBean.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.MyApplication;

public class UserItemVisit {

  public String database_name = "crm";
  public String table_name = "useritem_visit";
  public String operation = "INSERT";
  public ColumnsBean columns;

  public static class ColumnsBean {

    public String username;
    public String product_name;
    public String city_id;
    public String product_id;
    public String register_source = "2";
    public long visit_end_time ;
    public String province_id;
    /**
     * Left unset here; getVisit_type derives its value from login state instead.
     */
    public String visit_type ;

    public String getVisit_type() {
      // Returns "1" when logged in, else "2", read fresh on every call.
      String type = "";
      if(MyApplication.isLoggedIn()){
        type = "1";//用户产生登录就不是匿名
      } else {
        type = "2";
      }
      return type;
    }
    public String mobile;
    public long visit_start_time;
    public String province_name;
    public String name;
    public String visit_start_time_str;
    public String user_id;
    public String city_name;
    public String ip;
    public String code;
    /**
     * Unlike the other crm records, no id is generated here; callers must set it.
     */
    public String id;
  }
}
