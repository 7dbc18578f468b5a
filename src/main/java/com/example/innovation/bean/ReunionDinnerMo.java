/*
 * Public-field tree for a listing response. The outer object holds total and a single RowsMo,
 * which holds an unread count and a list of ReunionDinnerInMo entries, and each entry carries its
 * own feedbackList of ReunionDinnerMsgMo.
 */
package com.example.innovation.bean;

import java.util.List;

public class ReunionDinnerMo {
    /**
     * Kept separate from yearDinnerVoList; nothing here ties it to that list's size.
     */
    public int total;
    /**
     * A single object, not a list, despite its name.
     */
    public RowsMo rows;

    public static class RowsMo{
        public int unReadCount;
        public List<ReunionDinnerInMo> yearDinnerVoList;

        public static class ReunionDinnerInMo{
            public String contact;
            /**
             * Prices and the table and people counts below are Strings, so any arithmetic needs
             * parsing first.
             */
            public String maxPrice;
            public String mobile;
            public String waiterNum;
            public String minPrice;
            public String increaseTableNum;
            public String hallTableNum;
            public String cookerNum;
            public int readStatus;
            public long id;
            public String increasePeopleNum;
            public String orgName;
            public String lunchTableNum;
            public String lunchPeopleNum;
            public String boxTableNum;
            public String createTime;

            public String remark;
            public String menuImg;

            public String dinnerPeopleNum;
            public String dinnerTableNum;
            public String dinnerAveragePrice;
            public String lunchAveragePrice;
            public List<ReunionDinnerMsgMo> feedbackList;
        }

    }
}
