/*
 * One page of saved delivery addresses: the total count and the AddressBean entries in content.
 */
package com.torlador.kuaima.bean;

import java.util.List;

/**
 * [获取收货地址列表的返回数据类]
 */
public class AddressList {
    public int total;
    public List<AddressBean> content;
}
