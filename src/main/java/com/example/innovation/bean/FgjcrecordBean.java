/*
 * Holds a paged list of records, each of which can point to one Yyd, as Serializable data with
 * plain getters and setters and no logic. The outer bean carries a success flag, a total and the
 * rows. Rows and Yyd are inner, non-static classes, so each instance keeps a hidden reference to
 * an enclosing FgjcrecordBean and needs one to be created. That reference is serialized with the
 * inner object, so writing a single Rows also writes its enclosing bean and everything that bean
 * holds.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class FgjcrecordBean implements Serializable {

	private boolean success;
	/**
	 * total is stored apart from rows; nothing keeps it equal to rows.size(), and it reads 0 when
	 * unset.
	 */
	private int total;

	/**
	 * Stored and returned as the same list object; null until set.
	 */
	private List<Rows> rows;

	public List<Rows> getRows() {
		return rows;
	}

	public void setRows(List<Rows> rows) {
		this.rows = rows;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Inner class, so build one with outer.new Rows(); it can serialize only because its enclosing
	 * FgjcrecordBean is also Serializable.
	 */
	public class Rows implements Serializable {
		private String keyitem;
		private String bh;
		private String jlperson;
		private String imgs;
		private String id;
		private String jyd;
		private String bz;

		/**
		 * Single nested Yyd, null until setYyd is called, so readers check it before use.
		 */
		private Yyd yyd;

		/**
		 * imgs is one String, so any splitting of its content falls to callers.
		 */
		public void setImgs(String imgs) {
			this.imgs = imgs;
		}

		public String getImgs() {
			return imgs;
		}

		/**
		 * These fields are declared between methods; all are Strings, including counts and times,
		 * so callers parse them as needed.
		 */
		private String listfgrecordinfo;
		private String jcperson;
		/**
		 * The underscore in result_prosse carries into its accessor names, getResult_prosse and
		 * setResult_prosse.
		 */
		private String result_prosse;
		private String jctime;
		private String commonly;
		private String jcresult;
		private String alljcnr;
		private String jccount;

		private String fgid;

		private String resiverType;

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

		public void setResult_prosse(String result_prosse) {
			this.result_prosse = result_prosse;
		}

		public String getResult_prosse() {
			return result_prosse;
		}

		public void setListfgrecordinfo(String listfgrecordinfo) {
			this.listfgrecordinfo = listfgrecordinfo;
		}

		public String getListfgrecordinfo() {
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

		public void setResiverType(String resiverType) {
			this.resiverType = resiverType;
		}

		public String getResiverType() {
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
	 * Inner Serializable class; like Rows, it holds a hidden reference to its enclosing
	 * FgjcrecordBean and must be created through one.
	 */
	public class Yyd implements Serializable {
		private String city;



		public void setCity(String city) {
			this.city = city;
		}

		public String getCity() {
			return city;
		}

		/**
		 * Every field in this class is a String, with a matching setter and getter that store and
		 * return it unchanged.
		 */
		private String staus;

		public void setStaus(String staus) {
			this.staus = staus;
		}

		public String getStaus() {
			return staus;
		}

		private String ewcode;

		public void setEwcode(String ewcode) {
			this.ewcode = ewcode;
		}

		public String getEwcode() {
			return ewcode;
		}

		/**
		 * use_start and use_end are plain text; nothing checks their format or that one comes
		 * before the other.
		 */
		private String use_start;

		public void setUse_start(String use_start) {
			this.use_start = use_start;
		}

		public String getUse_start() {
			return use_start;
		}

		private String use_end;

		public void setUse_end(String use_end) {
			this.use_end = use_end;
		}

		public String getUse_end() {
			return use_end;
		}

		/**
		 * dynamic_rating and monitor_type are text, so any ordering or numeric reading is up to
		 * callers.
		 */
		private String dynamic_rating;

		public void setDynamic_rating(String dynamic_rating) {
			this.dynamic_rating = dynamic_rating;
		}

		public String getDynamic_rating() {
			return dynamic_rating;
		}

		private String monitor_type;

		public void setMonitor_type(String monitor_type) {
			this.monitor_type = monitor_type;
		}

		public String getMonitor_type() {
			return monitor_type;
		}

		private String province;

		public void setProvince(String province) {
			this.province = province;
		}

		public String getProvince() {
			return province;
		}

		private String dizhi;

		public void setDizhi(String dizhi) {
			this.dizhi = dizhi;
		}

		public String getDizhi() {
			return dizhi;
		}

		private String lybz;

		public void setLybz(String lybz) {
			this.lybz = lybz;
		}

		public String getLybz() {
			return lybz;
		}

		private String fzr;

		public void setFzr(String fzr) {
			this.fzr = fzr;
		}

		public String getFzr() {
			return fzr;
		}

		private String fzrtel;

		public void setFzrtel(String fzrtel) {
			this.fzrtel = fzrtel;
		}

		public String getFzrtel() {
			return fzrtel;
		}

		private String certification;

		public void setCertification(String certification) {
			this.certification = certification;
		}

		public String getCertification() {
			return certification;
		}

		/**
		 * qy_type and qy_level keep their underscores in accessor names such as getQy_type.
		 */
		private String qy_type;

		public void setQy_type(String qy_type) {
			this.qy_type = qy_type;
		}

		public String getQy_type() {
			return qy_type;
		}

		private String nature;

		public void setNature(String nature) {
			this.nature = nature;
		}

		public String getNature() {
			return nature;
		}

		private String scale;

		public void setScale(String scale) {
			this.scale = scale;
		}

		public String getScale() {
			return scale;
		}

		private String dining;


		public void setDining(String dining) {
			this.dining = dining;
		}

		public String getDining() {
			return dining;
		}

		/**
		 * lng and lat are Strings, so numeric use needs parsing and handling of null or malformed
		 * text.
		 */
		private String lng;

		public void setLng(String lng) {
			this.lng = lng;
		}

		public String getLng() {
			return lng;
		}

		private String lat;

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getLat() {
			return lat;
		}

		private String area;

		public void setArea(String area) {
			this.area = area;
		}

		public String getArea() {
			return area;
		}

		private String qy_level;

		public void setQy_level(String qy_level) {
			this.qy_level = qy_level;
		}

		public String getQy_level() {
			return qy_level;
		}

		/**
		 * aramlev and windcontrol are declared together but are separate fields, each with its own
		 * accessors.
		 */
		private String aramlev;
		private String windcontrol;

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

		/**
		 * id is declared here, but its accessors sit at the end of the class.
		 */
		private String id;
		private String corporate;

		public void setCorporate(String corporate) {
			this.corporate = corporate;
		}

		public String getCorporate() {
			return corporate;
		}

		/**
		 * idcard, license, businesslicenseno and permitnumber are stored and returned unchanged,
		 * with no check or masking.
		 */
		private String idcard;


		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public String getIdcard() {
			return idcard;
		}

		private String license;


		public void setLicense(String license) {
			this.license = license;
		}

		public String getLicense() {
			return license;
		}

		private String businesslicenseno;


		public void setBusinesslicenseno(String businesslicenseno) {
			this.businesslicenseno = businesslicenseno;
		}

		public String getBusinesslicenseno() {
			return businesslicenseno;
		}

		private String permitnumber;

		public void setPermitnumber(String permitnumber) {
			this.permitnumber = permitnumber;
		}

		public String getPermitnumber() {
			return permitnumber;
		}

		private String licensingproject;

		public void setLicensingproject(String licensingproject) {
			this.licensingproject = licensingproject;
		}

		public String getLicensingproject() {
			return licensingproject;
		}

		/**
		 * icon and name follow the same store-and-return pattern, and a null value stays null.
		 */
		private String icon;

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getIcon() {
			return icon;
		}

		private String name;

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
