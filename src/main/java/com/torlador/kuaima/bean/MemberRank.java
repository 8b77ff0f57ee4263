/*
 * Plain field holder for a member rank record, with no methods of its own.
 */
package com.torlador.kuaima.bean;

public class MemberRank {
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    public boolean isDefault;
    public int arrearsDays;
    public int amountOwed;
}
