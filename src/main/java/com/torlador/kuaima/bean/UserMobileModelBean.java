/*
 * Builds an INSERT record for the user_mobile_model table of the crm database. Its ColumnsBean
 * fills in a random id and the device type when it is created.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.MyApplication;

import java.util.UUID;

import app.util2.DeviceUtils;

public class UserMobileModelBean {

  public String database_name = "crm";
  public String table_name = "user_mobile_model";
  public String operation = "INSERT";
  public ColumnsBean columns;

  public static class ColumnsBean {

    public String id = UUID.randomUUID().toString();
    public String mobile_type;
    public String register_source = "2";
    public String city_id;
    public String os_type = "1";
    public String user_id;
    public String visit_type  ;
    /**
     * Returns "1" when logged in, else "2", re-read at each call rather than stored in visit_type.
     */
    public String getVisit_type() {
      String type = "";
      if(MyApplication.isLoggedIn()){
        type = "1";//用户产生登录就不是匿名
      } else {
        type = "2";
      }
      return type;
    }
    public String city_name;
    public String visit_time_str;
    public long visit_time;

    public ColumnsBean() {
      // Filled at construction, so every ColumnsBean carries the device type without callers
      // setting it.
      mobile_type = DeviceUtils.getMobileType();
    }
  }
}
