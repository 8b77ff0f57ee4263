/*
 * Plain serializable holder of an account, its credit and a description, compared by all three
 * fields.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 账户提醒(挂账额度); equal reminders count as already read
 */
public class AccountRemind implements Serializable {
    public String account;
    public double credit;
    public String description;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountRemind)) return false;
        AccountRemind that = (AccountRemind) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Objects.hash boxes credit, so equal reminders always share a hash code.
        return Double.compare(that.credit, credit) == 0 && Objects.equals(account, that.account)
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(account, credit, description);
    }
}
