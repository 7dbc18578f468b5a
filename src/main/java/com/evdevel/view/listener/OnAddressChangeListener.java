package com.evdevel.view.listener;

import com.example.innovation.bean.AddressBean;

/**
 * Implementers must supply both overloads, one taking beans and one taking strings, each in
 * province, city, district, street order.
 */
public interface OnAddressChangeListener {
    /**
     * 所选地址返回
     *
     * @param province bean
     * @param city     bean
     * @param district bean
     */
    void onAddressChange(AddressBean province, AddressBean city, AddressBean district,AddressBean street);

    /**
     * 所选地址返回
     *
     * @param province string
     * @param city     string
     * @param district string
     */
    void onAddressChange(String province, String city, String district,String street);
}
