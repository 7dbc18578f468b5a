/*
 * Models a response envelope: a success flag and one Data object. Data holds one Yyd and a list of
 * Listfgrecordinfo entries, and each entry holds one Fgjcxm. All four nested types are non-static
 * inner classes of CheckFormDetailsBean, so building them by hand needs an outer instance
 * (bean.new Data()), and Java serialization of any of them also writes that enclosing bean.
 * Several private fields use underscore names while their accessors use camelCase. Every method
 * only stores or returns a field, with no validation or defaults beyond Java's.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class CheckFormDetailsBean implements Serializable{

    /**
     * Null until setData is called, so callers must check it before reading nested values.
     */
    private Data data;
    /**
     * Primitive boolean, so isSuccess returns false on a new object until setSuccess(true) is
     * called.
     */
    private boolean success;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Inner class, so a Data instance is tied to the CheckFormDetailsBean that created it. All its
     * scalar values are Strings, including counts and times, so any number or date handling
     * happens outside this class.
     */
    public class Data implements Serializable{

        private String jyd;
        private String bh;
        private Yyd yyd;
        private String commonly;
        private String bz;
        /**
         * The field name keeps the underscore, but its accessors are setResultProsse and
         * getResultProsse. A tool binding by field name sees result_prosse, and one binding
         * through accessors sees resultProsse.
         */
        private String result_prosse;
        private String zdx;
        private String alljcx;
        private String jlperson;
        private String alljcnr;
        /**
         * The accessors for this field are spelled setResivertype and getResivertype with a
         * lowercase t, so the property name seen through accessors differs from the field name in
         * case.
         */
        private String resiverType;
        private String keyitem;
        private String jccount;
        private String hlqxx;
        private String zdwtx;
        private String ybx;
        private String id;
        private String jcfs;
        private String imgs;
        private String jctime;
        private String jcperson;
        private String jcresult;
        private String ybwtx;
        /**
         * Null until set. setListfgrecordinfo keeps the given list reference rather than a copy.
         */
        private List<Listfgrecordinfo> listfgrecordinfo;
        private String fgid;

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }
        public String getImgs() {
            return imgs;
        }

        public void setJyd(String jyd) {
            this.jyd = jyd;
        }
        public String getJyd() {
            return jyd;
        }

        public void setYyd(Yyd yyd) {
            this.yyd = yyd;
        }
        public Yyd getYyd() {
            return yyd;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }
        public String getBh() {
            return bh;
        }

        public void setJcperson(String jcperson) {
            this.jcperson = jcperson;
        }
        public String getJcperson() {
            return jcperson;
        }

        public void setJctime(String jctime) {
            this.jctime = jctime;
        }
        public String getJctime() {
            return jctime;
        }

        public void setJccount(String jccount) {
            this.jccount = jccount;
        }
        public String getJccount() {
            return jccount;
        }

        public void setKeyitem(String keyitem) {
            this.keyitem = keyitem;
        }
        public String getKeyitem() {
            return keyitem;
        }

        public void setCommonly(String commonly) {
            this.commonly = commonly;
        }
        public String getCommonly() {
            return commonly;
        }

        public void setJcresult(String jcresult) {
            this.jcresult = jcresult;
        }
        public String getJcresult() {
            return jcresult;
        }

        /**
         * Writes the underscore-named field result_prosse. The method name and the field name
         * differ on purpose in the shown code, so rename both together.
         */
        public void setResultProsse(String resultProsse) {
            this.result_prosse = resultProsse;
        }
        public String getResultProsse() {
            return result_prosse;
        }

        public void setListfgrecordinfo(List<Listfgrecordinfo> listfgrecordinfo) {
            this.listfgrecordinfo = listfgrecordinfo;
        }
        public List<Listfgrecordinfo> getListfgrecordinfo() {
            return listfgrecordinfo;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
        public String getBz() {
            return bz;
        }

        public void setFgid(String fgid) {
            this.fgid = fgid;
        }
        public String getFgid() {
            return fgid;
        }

        public void setAlljcx(String alljcx) {
            this.alljcx = alljcx;
        }
        public String getAlljcx() {
            return alljcx;
        }

        public void setHlqxx(String hlqxx) {
            this.hlqxx = hlqxx;
        }
        public String getHlqxx() {
            return hlqxx;
        }

        public void setJcfs(String jcfs) {
            this.jcfs = jcfs;
        }
        public String getJcfs() {
            return jcfs;
        }

        public void setZdx(String zdx) {
            this.zdx = zdx;
        }
        public String getZdx() {
            return zdx;
        }

        public void setZdwtx(String zdwtx) {
            this.zdwtx = zdwtx;
        }
        public String getZdwtx() {
            return zdwtx;
        }

        public void setYbx(String ybx) {
            this.ybx = ybx;
        }
        public String getYbx() {
            return ybx;
        }

        public void setYbwtx(String ybwtx) {
            this.ybwtx = ybwtx;
        }
        public String getYbwtx() {
            return ybwtx;
        }

        /**
         * Stores into resiverType despite the lowercase t in this method's name.
         */
        public void setResivertype(String resivertype) {
            this.resiverType = resivertype;
        }
        public String getResivertype() {
            return resiverType;
        }

        public void setJlperson(String jlperson) {
            this.jlperson = jlperson;
        }
        public String getJlperson() {
            return jlperson;
        }

        public void setAlljcnr(String alljcnr) {
            this.alljcnr = alljcnr;
        }
        public String getAlljcnr() {
            return alljcnr;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

    }
    /**
     * Declared beside Data rather than inside it, yet it is still an inner class of
     * CheckFormDetailsBean. jcrecordid and jcnrid are ints and read 0 when unset, while the other
     * ids here are Strings and read null.
     */
    public class Listfgrecordinfo implements Serializable{

        private String bz;
        private String scores;
        private String isfocus;
        private String fgid;
        private String jcxmid;
        /**
         * Exposed as setReasonBug and getReasonBug, so the field name and the accessor-derived
         * property name differ.
         */
        private String reason_bug;
        private String jcresult;
        private int jcrecordid;
        /**
         * A single nested object per entry, not a list. It is null until setFgjcxm is called.
         */
        private Fgjcxm fgjcxm;
        private String id;
        private String nrmc;
        private int jcnrid;

        public void setJcresult(String jcresult) {
            this.jcresult = jcresult;
        }
        public String getJcresult() {
            return jcresult;
        }

        public void setFgjcxm(Fgjcxm fgjcxm) {
            this.fgjcxm = fgjcxm;
        }
        public Fgjcxm getFgjcxm() {
            return fgjcxm;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
        public String getBz() {
            return bz;
        }

        public void setFgid(String fgid) {
            this.fgid = fgid;
        }
        public String getFgid() {
            return fgid;
        }

        public void setJcxmid(String jcxmid) {
            this.jcxmid = jcxmid;
        }
        public String getJcxmid() {
            return jcxmid;
        }

        public void setIsfocus(String isfocus) {
            this.isfocus = isfocus;
        }
        public String getIsfocus() {
            return isfocus;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }
        public String getScores() {
            return scores;
        }

        public void setJcrecordid(int jcrecordid) {
            this.jcrecordid = jcrecordid;
        }
        public int getJcrecordid() {
            return jcrecordid;
        }

        public void setNrmc(String nrmc) {
            this.nrmc = nrmc;
        }
        public String getNrmc() {
            return nrmc;
        }

        /**
         * Writes reason_bug. Keep the pairing intact if either name changes.
         */
        public void setReasonBug(String reasonBug) {
            this.reason_bug = reasonBug;
        }
        public String getReasonBug() {
            return reason_bug;
        }

        public void setJcnrid(int jcnrid) {
            this.jcnrid = jcnrid;
        }
        public int getJcnrid() {
            return jcnrid;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

    }
    /**
     * Leaf type of the nesting: five Strings with plain accessors and no further nested objects.
     */
    public class Fgjcxm implements Serializable{

        private String link;
        private String fgid;
        private String bz;
        private String id;
        private String projectName;

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
        public String getProjectName() {
            return projectName;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
        public String getBz() {
            return bz;
        }

        public void setFgid(String fgid) {
            this.fgid = fgid;
        }
        public String getFgid() {
            return fgid;
        }

        public void setLink(String link) {
            this.link = link;
        }
        public String getLink() {
            return link;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

    }
    /**
     * Inner class holding a flat set of String values plus one int. Each accessor stores or
     * returns its field as is.
     */
    public class Yyd implements Serializable{

        private String aramlev;
        private String lybz;
        private String useStart;
        private String lng;
        private String windcontrol;
        /**
         * The only int field in Yyd, so it reads 0 when never set while every other field reads
         * null.
         */
        private int staus;
        /**
         * monitor_type, qy_type, dynamic_rating and qy_level keep underscores in their field
         * names, but their accessors use camelCase (getMonitorType, getQyType, getDynamicRating,
         * getQyLevel).
         */
        private String monitor_type;
        private String useEnd;
        private String licensingproject;
        private String corporate;
        private String qy_type;
        private String dynamic_rating;
        private String area;
        private String permitnumber;
        private String fzr;
        private String certification;
        private String province;
        private String scale;
        private String icon;
        private String ewcode;
        private String idcard;
        private String name;
        /**
         * lat and lng are kept as Strings, and nothing here parses them or checks their range.
         */
        private String lat;
        private String city;
        private String dining;
        private String dizhi;
        private String license;
        private String nature;
        private String businesslicenseno;
        private String id;
        private String qy_level;
        private String fzrtel;

        public void setStaus(int staus) {
            this.staus = staus;
        }
        public int getStaus() {
            return staus;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setEwcode(String ewcode) {
            this.ewcode = ewcode;
        }
        public String getEwcode() {
            return ewcode;
        }

        public void setUseStart(String useStart) {
            this.useStart = useStart;
        }
        public String getUseStart() {
            return useStart;
        }

        public void setUseEnd(String useEnd) {
            this.useEnd = useEnd;
        }
        public String getUseEnd() {
            return useEnd;
        }

        /**
         * Writes dynamic_rating through a camelCase method name.
         */
        public void setDynamicRating(String dynamicRating) {
            this.dynamic_rating = dynamicRating;
        }
        public String getDynamicRating() {
            return dynamic_rating;
        }

        /**
         * Writes monitor_type through a camelCase method name.
         */
        public void setMonitorType(String monitorType) {
            this.monitor_type = monitorType;
        }
        public String getMonitorType() {
            return monitor_type;
        }

        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }
        public String getDizhi() {
            return dizhi;
        }

        public void setLybz(String lybz) {
            this.lybz = lybz;
        }
        public String getLybz() {
            return lybz;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }
        public String getFzr() {
            return fzr;
        }

        public void setFzrtel(String fzrtel) {
            this.fzrtel = fzrtel;
        }
        public String getFzrtel() {
            return fzrtel;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }
        public String getCertification() {
            return certification;
        }

        /**
         * Writes qy_type through a camelCase method name.
         */
        public void setQyType(String qyType) {
            this.qy_type = qyType;
        }
        public String getQyType() {
            return qy_type;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }
        public String getNature() {
            return nature;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
        public String getScale() {
            return scale;
        }

        public void setDining(String dining) {
            this.dining = dining;
        }
        public String getDining() {
            return dining;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
        public String getLng() {
            return lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
        public String getLat() {
            return lat;
        }

        public void setArea(String area) {
            this.area = area;
        }
        public String getArea() {
            return area;
        }

        /**
         * Writes qy_level through a camelCase method name.
         */
        public void setQyLevel(String qyLevel) {
            this.qy_level = qyLevel;
        }
        public String getQyLevel() {
            return qy_level;
        }

        public void setAramlev(String aramlev) {
            this.aramlev = aramlev;
        }
        public String getAramlev() {
            return aramlev;
        }

        public void setWindcontrol(String windcontrol) {
            this.windcontrol = windcontrol;
        }
        public String getWindcontrol() {
            return windcontrol;
        }

        public void setCorporate(String corporate) {
            this.corporate = corporate;
        }
        public String getCorporate() {
            return corporate;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
        public String getIdcard() {
            return idcard;
        }

        public void setLicense(String license) {
            this.license = license;
        }
        public String getLicense() {
            return license;
        }

        public void setBusinesslicenseno(String businesslicenseno) {
            this.businesslicenseno = businesslicenseno;
        }
        public String getBusinesslicenseno() {
            return businesslicenseno;
        }

        public void setPermitnumber(String permitnumber) {
            this.permitnumber = permitnumber;
        }
        public String getPermitnumber() {
            return permitnumber;
        }

        public void setLicensingproject(String licensingproject) {
            this.licensingproject = licensingproject;
        }
        public String getLicensingproject() {
            return licensingproject;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
        public String getIcon() {
            return icon;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

    }
}
