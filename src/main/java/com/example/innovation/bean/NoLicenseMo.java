package com.example.innovation.bean;

/**
 * Public fields with no accessors. lng, lat and dealType are primitives that read 0 when never
 * set. A missing coordinate therefore looks like 0,0.
 */
public class NoLicenseMo {
    public String id;
    public String name;//企业名称
    public String typeName;
    public String type;
    public String person;//现场负责人
    public String tel;//联系电话
    public String beginTime;//发证时间
    public String remark;//原发证编号
    public String checkName;//检查组组长
    public String supName;

    public double lng;
    public double lat;
    public String createTime;//上报时间
    public String userName;//当前填报人
    public String orgType;//食经企业类别
    public String orgTypeName;//门头牌名称
    public String img;//门头牌照片
    public String address;//送达地址
    public int dealType;//执行状态
    public String dealExplain;//执行说明
}
