/*
 * One page of platform balance records with a total count and extra data; each row is a
 * WithdrawableCredit.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PlatformBalanceCashs {

    public int total;
    public ExtData extData;
    public List<WithdrawableCredit> content;

    public static class WithdrawableCredit {

        public String id;
        public String createdDate;
        public String lastModifiedDate;
        public String type;
        public double debit;
        public double credit;
        public String memo;
        public String status;
        public String expire;
        public String account;
        public double balance;
        public Object orderSn;
        public Object useTime;

        /**
         * A null expire gives "有效期至：无限期"; otherwise the result is that prefix followed by the raw
         * expire text.
         */
        public String getExpire() {
            return expire == null ? "有效期至：无限期" : "有效期至：" + expire;
        }
    }

}
