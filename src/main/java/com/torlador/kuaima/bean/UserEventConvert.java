/*
 * Builds an INSERT record for the user_event_convert table of the crm database, with column values
 * held in the nested ColumnsBean.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.MyApplication;

import java.util.UUID;

public class UserEventConvert {

  public String database_name = "crm";
  public String table_name = "user_event_convert";
  public String operation = "INSERT";
  public ColumnsBean columns;

  public static class ColumnsBean {

    /**
     * Each new ColumnsBean gets its own random UUID as its id.
     */
    public String id = UUID.randomUUID().toString();
    public String city_id;
    public String mobile;
    public String province_id;
    public String visit_type;

    public String getVisit_type() {
      // Computed at each call from the current login state, "1" when logged in and "2" otherwise;
      // it ignores the visit_type field.
      String type = "";
      if(MyApplication.isLoggedIn()){
        type = "1";//用户产生登录就不是匿名
      } else {
        type = "2";
      }
      return type;
    }
    public int convert_type;
    public String province_name;
    public String name;
    public int convert_page;
    public String register_source = "2";
    public String user_id;
    public String city_name;
    public long create_time;
    public String ip;
    public String username;
  }
}
