package com.example.innovation.bean;

import java.util.List;

/**
 * The login answer; its parts are stored in the prefs the other requests read.
 */
public class LoginUserBean {
    private OrganizationBean organization;
    private RoleOrganizationBean roleOrganization;
    private UserInfoBean user;
    private LoginInfoBean loginInfo;
    private String chargeAreaCode;
    private String tokenHeader;
    private String token;

    public OrganizationBean getOrganization() {
        return organization;
    }

    public RoleOrganizationBean getRoleOrganization() {
        return roleOrganization;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public String getChargeAreaCode() {
        return chargeAreaCode;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getToken() {
        return token;
    }

    public static class OrganizationBean {
        private String id;
        private String name;
        private String fullName;
        private String appTitleName;
        private String chargeArea;
        private String chargeType;
        private String province;
        private String city;
        private String area;
        private String street;
        private String commentLevel;
        private String parentId;
        private String dsfOrgCheckType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAppTitleName() {
            return appTitleName;
        }

        public String getChargeArea() {
            return chargeArea;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getCommentLevel() {
            return commentLevel;
        }

        public String getParentId() {
            return parentId;
        }

        public String getDsfOrgCheckType() {
            return dsfOrgCheckType;
        }
    }

    public static class RoleOrganizationBean {
        private String sysRoleId;

        public String getSysRoleId() {
            return sysRoleId;
        }
    }

    public static class UserInfoBean {
        private String id;
        private String zhName;
        private String loginName;
        private String birth;
        private String icons;
        private String initial;
        private String appUserToken;
        private String token;
        private String userOrganizationId;
        private String phone;
        private String phoneAll;
        private String userType;

        public String getId() {
            return id;
        }

        public String getZhName() {
            return zhName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getBirth() {
            return birth;
        }

        public String getIcons() {
            return icons;
        }

        public String getInitial() {
            return initial;
        }

        public String getAppUserToken() {
            return appUserToken;
        }

        public String getToken() {
            return token;
        }

        public String getUserOrganizationId() {
            return userOrganizationId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneAll() {
            return phoneAll;
        }

        public String getUserType() {
            return userType;
        }
    }

    public static class LoginInfoBean {
        private String enterpriseNature;
        public List<AppColumn> appColumnVoList;

        public String getEnterpriseNature() {
            return enterpriseNature;
        }
    }
}
