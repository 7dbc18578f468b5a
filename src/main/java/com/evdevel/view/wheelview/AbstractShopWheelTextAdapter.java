package com.evdevel.view.wheelview;

import android.content.Context;

/**
 * 店铺登记用的文字滚轮适配器：和 AbstractWheelTextAdapter 相同，文字小一号，
 * 以便几列并排时放下较长的名称。
 */
public abstract class AbstractShopWheelTextAdapter extends AbstractWheelTextAdapter {

    private static final int SHOP_TEXT_SIZE = 14;

    protected AbstractShopWheelTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getTextSize() {
        return SHOP_TEXT_SIZE;
    }
}
