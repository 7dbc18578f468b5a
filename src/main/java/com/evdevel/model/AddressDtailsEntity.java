/*
 * Public-field data holder for one recipient address plus a nested province list, where each
 * province holds cities and each city holds areas, all named by strings.
 */
package com.evdevel.model;

import java.util.List;

public class AddressDtailsEntity {

    public Data ProvinceItems;
    public int OrderId;
    public String RecipientName;
    public String Mobile;
    public String Area;
    public String Address;
    public String ZipCode;
    public String Province;
    public String City;
    public int SellerId;

    /**
     * These inner classes are non-static, so creating one directly needs an enclosing instance.
     */
    public class Data {
        public List<ProvinceEntity> Province;
    }

    public class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;

        public class CityEntity {
            public String Name;
            public List<AreaEntity> Area;
        }

        public class AreaEntity {
            public String Name;
        }
    }
}
