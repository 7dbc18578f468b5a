/*
 * Holds one record of eight text fields behind plain accessors, and implements Serializable so
 * instances can be written with Java object serialization. Each setter stores its argument as
 * given, null included, and each getter returns it unchanged; toString prints every field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class Hklist implements Serializable {
	private String jyd;
	private String bh;
	private String onoff;
	private String starttime;
	private String endtime;
	private String jdname;
	private String mid;
	private String id;

	public void setJyd(String jyd) {
		this.jyd = jyd;
	}

	public String getJyd() {
		return this.jyd;
	}

	public void setBh(String bh) {
		this.bh = bh;
	}

	public String getBh() {
		return this.bh;
	}

	public void setOnoff(String onoff) {
		this.onoff = onoff;
	}

	public String getOnoff() {
		return this.onoff;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getStarttime() {
		return this.starttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getEndtime() {
		return this.endtime;
	}

	public void setJdname(String jdname) {
		this.jdname = jdname;
	}

	public String getJdname() {
		return this.jdname;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getMid() {
		return this.mid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	@Override
	public String toString() {
		// jyd, mid and id are appended without quotes while the other five fields are wrapped in
		// single quotes; a null field prints as the text null in either form.
		return "Hklist{" +
				"jyd=" + jyd +
				", bh='" + bh + '\'' +
				", onoff='" + onoff + '\'' +
				", starttime='" + starttime + '\'' +
				", endtime='" + endtime + '\'' +
				", jdname='" + jdname + '\'' +
				", mid=" + mid +
				", id=" + id +
				'}';
	}
}
