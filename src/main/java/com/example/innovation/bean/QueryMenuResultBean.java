/*
 * Serializable response wrapper holding a success flag and a list of Item rows. Each Item keeps
 * its ids, status, canci and fbrq as text and jyd as an Integer. The accessors only store and
 * return, so rows stays null until set and callers must check it before iterating.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryMenuResultBean implements Serializable {
	/**
	 * Primitive, so it reads false when never set.
	 */
	private boolean success;
	private ArrayList<Item> rows;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public ArrayList<Item> getRows() {
		return rows;
	}

	public void setRows(ArrayList<Item> rows) {
		this.rows = rows;
	}

	/**
	 * Static nested type, so rows can be built without an outer instance, and being Serializable
	 * lets the list serialize along with its wrapper.
	 */
	public static class Item implements Serializable{
		private String id;
		private String goods_ids;
		private String status;
		private String canci;
		private String fbrq;
		/**
		 * An Integer here, while PurchaseOrderDetail keeps a field of the same name as a String.
		 */
		private Integer jyd;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public Integer getJyd() {
			return jyd;
		}

		public void setJyd(Integer jyd) {
			this.jyd = jyd;
		}

		public String getFbrq() {
			return fbrq;
		}

		public void setFbrq(String fbrq) {
			this.fbrq = fbrq;
		}

		public String getCanci() {
			return canci;
		}

		public void setCanci(String canci) {
			this.canci = canci;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getGoods_ids() {
			return goods_ids;
		}

		public void setGoods_ids(String goods_ids) {
			this.goods_ids = goods_ids;
		}
	}
}
