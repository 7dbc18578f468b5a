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
     * A Double, so it stays null until set; distance1 is kept apart as text.
     */
    public Double myDistance;
    public String distance1;
    public boolean isSelect;
    public boolean showSelect;
}
