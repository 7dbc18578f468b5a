package com.example.innovation.bean;

public class QiyeClaimMo {
    public long organizationId;
    public String name;
    public String operateImg;
    public int staus = 0;// 0：未认领，1：已申请（审核中）
    public int count;
    public String lat;
    public String lng;
    /**
     * Metres from the user, -1 when the row has no coordinates; distance1 is kept apart as text.
     */
    public double myDistance;
    public String distance1;
    public boolean isSelect;
    public boolean showSelect;
}
