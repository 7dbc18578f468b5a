package com.evdevel.view.listener;

import com.example.innovation.bean.ChoseCityBean;

/**
 * Receives the selected province, city, district and street beans, in that order.
 */
public interface NewOnAddressChangeListener {
    /**
     * 所选地址返回
     *
     * @param province bean
     * @param city     bean
     * @param district bean
     */
    void onAddressChange(ChoseCityBean province, ChoseCityBean city,  ChoseCityBean district ,ChoseCityBean street);
}
