package com.evdevel.view.listener;

import com.example.innovation.bean.AscriptionBean;

/**
 * Same four-level callback as the address listener, but the values are AscriptionBean objects.
 */
public interface NewOnAscriptionChangeListener {
    /**
     * 所选地址返回
     *
     * @param province bean
     * @param city     bean
     * @param district bean
     */
    void onAddressChange(AscriptionBean province, AscriptionBean city, AscriptionBean district , AscriptionBean street);
}
