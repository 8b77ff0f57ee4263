/*
 * Wraps a list of StatusBean entries in the capitalised field MemberDepositLogTypes.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class DepositLogType {
     public List<StatusBean> MemberDepositLogTypes;

}
