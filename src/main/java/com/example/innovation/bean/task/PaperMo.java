/*
 * Holds one PaperMo record with a list of ConfigsMo entries; fields are public and also reached
 * through getters and setters that read and write them directly, so both paths see the same
 * values.
 */
package com.example.innovation.bean.task;

import java.util.List;

public class PaperMo {
    public String id;
    public String name;
    public String organizationId;
    public String userOrganizationId;

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getUserOrganizationId() {
        return userOrganizationId;
    }

    public void setUserOrganizationId(String userOrganizationId) {
        this.userOrganizationId = userOrganizationId;
    }

    /**
     * configs is null until set; setConfigs stores the given list reference itself.
     */
    public List<ConfigsMo> configs;

    public List<ConfigsMo> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsMo> configs) {
        this.configs = configs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each ConfigsMo keeps counts and flags as ints but scores as Strings, so score math must
     * parse first.
     */
    public static class ConfigsMo {

        public String checkConfigId;
        public int isTop;
        public String name;
        public String superviseIds;
        public String superviseName;
        public int singleSubject;
        public int checkSubject;
        public int judgeSubject;
        public String totalScore;
        public String qualified;
        public String scoreS;
        public String scoreC;
        public String scoreJ;
        public int checkNumber;

        /**
         * isSelected starts false on every new instance.
         */
        public boolean isSelected;

    }
}
