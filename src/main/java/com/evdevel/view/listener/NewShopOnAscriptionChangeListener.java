package com.evdevel.view.listener;

import com.example.innovation.bean.AscriptionBean;

/**
 * Same signature as NewOnAscriptionChangeListener, but a separate type, so an implementation of
 * one cannot be passed as the other.
 */
public interface NewShopOnAscriptionChangeListener {
    /**
     * 所选地址返回
     *
     * @param province bean
     * @param city     bean
     * @param district bean
     */
    void onAddressChange(AscriptionBean province, AscriptionBean city, AscriptionBean district , AscriptionBean street);
}
