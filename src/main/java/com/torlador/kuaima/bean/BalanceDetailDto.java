/*
 * One page of wallet log entries: the total count plus WalletLog records holding debit, credit,
 * balance, type, status and dates.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceDetailDto implements Serializable {

    public int total;
    public List<WalletLog> content;

    /**
     * Static and Serializable so that serializing the outer page also works for every entry in
     * content; without it, writing a non-empty page would fail.
     */
    public static class WalletLog implements Serializable {

        public String orderSn;
        public String expire;
        public double debit;
        public String createdDate;
        public String useTime;
        public double credit;
        public String memo;
        public int id;
        public double balance;
        public String type; //代充值 produceExpenditure,虚拟产品收入 produceIncome,充值收入 rechargeIncome,消费支出 buyExpenditure
        public String status;
        public String account;
        public String lastModifiedDate;
    }
}
