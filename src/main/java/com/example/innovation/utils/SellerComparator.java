/*
 * Orders sellers by their distance value and breaks ties by organization id compared as text, so
 * id 10 sorts before id 9.
 */
package com.example.innovation.utils;

import com.example.innovation.bean.Seller;

import java.util.Comparator;

//先按距离排序，距离相同时按【组织唯一标识】排序
public class SellerComparator implements Comparator<Seller> {

    @Override
    public int compare(Seller s1, Seller s2) {
        int rtn = s1.getMyDistance().compareTo(s2.getMyDistance());
        if (rtn == 0) {
            rtn = String.valueOf(s1.getOrganizationId()).compareTo(String.valueOf(s2.getOrganizationId()));
        }
        return rtn;
    }
}
