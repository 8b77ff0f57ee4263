/*
 * Visit record payload: the outer object fixes database crm, table type_puv_visit and operation
 * INSERT, and ColumnsBean holds one row's values.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.MyApplication;

import java.util.UUID;

public class PuvVisitBean {
    public String database_name = "crm";
    public String table_name = "type_puv_visit";
    public String operation = "INSERT";
    public ColumnsBean columns;

    public static class ColumnsBean {

        /**
         * Every new row gets a random UUID id and register_source "2".
         */
        public ColumnsBean() {
            id = UUID.randomUUID().toString();
            register_source = "2";
        }

        public String id;
        public String user_id;
        public String username;
        public String mobile;
        public String register_source;
        public long visit_time;
        public String visit_time_str;
        public String page_type;
        public String visit_type;
        public String city_id;
        public String name;
        public String city_name;

        /**
         * Ignores the visit_type field and reads login state at call time: "1" when logged in,
         * else "2".
         */
        public String getVisit_type() {
            return MyApplication.isLoggedIn() ? "1" : "2";
        }
    }
}
