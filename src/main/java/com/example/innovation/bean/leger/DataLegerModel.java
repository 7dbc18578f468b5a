/*
 * Wraps a list of LegerUseModel records, stored as given and null until setList runs.
 */
package com.example.innovation.bean.leger;

import java.util.List;

public class DataLegerModel {
    private List<LegerUseModel> list;

    public List<LegerUseModel> getList() {
        return list;
    }

    public void setList(List<LegerUseModel> list) {
        this.list = list;
    }
}
