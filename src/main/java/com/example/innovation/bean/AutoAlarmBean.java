/*
 * Pairs a list of start and end time windows with a day count, a number, an id and an
 * organization, all held in public fields.
 */
package com.example.innovation.bean;

import java.util.List;

/**
 * 自动告警 时间 数量
 */
public class AutoAlarmBean {
    public List<TimeBean> timeBeans;
    public String days,num,id ;
    public String organizationId;

    public static class TimeBean{
        public String startTime;
        public String endTime;
        /**
         * Defaults to false, and nothing in this class sets it.
         */
        public boolean hideRemove;
    }
}
