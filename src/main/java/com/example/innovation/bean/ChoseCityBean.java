package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A region; list holds the regions under it once they are loaded.
 */
public class ChoseCityBean implements Serializable {
    private String regionId;
    private String regionName;
    private String initialLetter;
    private List<ChoseCityBean> list;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public List<ChoseCityBean> getList() {
        return list;
    }

    public void setList(List<ChoseCityBean> list) {
        this.list = list;
    }
}
