package com.example.innovation.bean;

import java.util.List;

public class SterilizerDetailBean {
    public String getNowDateCount() {
        return nowDateCount;
    }
    public void setNowDateCount(String nowDateCount) {
        this.nowDateCount = nowDateCount;
    }
    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }
    /**
     * Both counts are Strings; parse them before comparing or adding.
     */
    private String nowDateCount;
    private String total;  //和该灭菌器绑定的批次总数

    public List<SterilizerDetailListBean> getList() {
        return list;
    }
    public void setList(List<SterilizerDetailListBean> list) {
        this.list = list;
    }

    private List<SterilizerDetailListBean> list;


    /**
     * A history row: its start time, video and warning state, as the list adapter shows them.
     */
    public static class SterilizerDetailListBean extends SterilizerNewDetailBean.SterilizerListBean {
    }
}
