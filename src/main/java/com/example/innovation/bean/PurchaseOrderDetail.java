/*
 * Serializable holder for one purchased goods line: goods_id, a Float cgcount, an Integer
 * goodsbzq, text fields goodsscrq, jyd and dwname, and an optional embedded GoodsInfo. The
 * accessors only store and return values.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class PurchaseOrderDetail implements Serializable {
	private String goods_id;
	/**
	 * Boxed Float, so an unset count reads as null, and auto-unboxing it then throws
	 * NullPointerException.
	 */
	private Float cgcount;
	private Integer goodsbzq;
	private String goodsscrq;
	private String jyd;
	/**
	 * Stored separately from goods_id, and nothing here keeps the two in step. Java serialization
	 * of this object succeeds only if a non-null value here is itself Serializable.
	 */
	private GoodsInfo good;
	private String dwname;

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public Float getCgcount() {
		return cgcount;
	}

	public void setCgcount(Float cgcount) {
		this.cgcount = cgcount;
	}

	public Integer getGoodsbzq() {
		return goodsbzq;
	}

	public void setGoodsbzq(Integer goodsbzq) {
		this.goodsbzq = goodsbzq;
	}

	public String getGoodsscrq() {
		return goodsscrq;
	}

	public void setGoodsscrq(String goodsscrq) {
		this.goodsscrq = goodsscrq;
	}

	public String getJyd() {
		return jyd;
	}

	public void setJyd(String jyd) {
		this.jyd = jyd;
	}

	public GoodsInfo getGood() {
		return good;
	}

	public void setGood(GoodsInfo good) {
		this.good = good;
	}

	public String getDwname() {
		return dwname;
	}

	public void setDwname(String dwname) {
		this.dwname = dwname;
	}
}
