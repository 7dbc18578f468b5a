/*
 * Holds totals, two percentage strings and chart series as a Serializable container whose
 * accessors only store and return fields. Totals are numbers, while percentages are kept as
 * already formatted Strings. Nothing checks the series lists against dataX for length, so any
 * alignment depends on whoever fills them.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseGrowthBean implements Serializable {

	private long totalNum;
	private long normalTotal;
	/**
	 * An int, unlike the two long totals above, so it covers a smaller range.
	 */
	private int stopTotal;

	private String normalPercent;
	private String stopPercent;

	private List<String> dataX;

	/**
	 * Each series is a list of Integer lists; its inner shape is set only by the code that fills
	 * it.
	 */
	private List<List<Integer>> dataTotal;

	private List<List<Integer>> dataNormal;

	public void setDataTotal(List<List<Integer>> dataTotal) {
		this.dataTotal = dataTotal;
	}

	public List<List<Integer>> getDataTotal() {
		return dataTotal;
	}

	public void setNormalPercent(String normalPercent) {
		this.normalPercent = normalPercent;
	}

	public String getNormalPercent() {
		return normalPercent;
	}

	public List<String> getDataX() {
		return dataX;
	}

	public void setDataX(List<String> dataX) {
		this.dataX = dataX;
	}

	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}

	public long getTotalNum() {
		return totalNum;
	}

	public void setStopPercent(String stopPercent) {
		this.stopPercent = stopPercent;
	}

	public String getStopPercent() {
		return stopPercent;
	}

	public void setStopTotal(int stopTotal) {
		this.stopTotal = stopTotal;
	}

	public int getStopTotal() {
		return stopTotal;
	}

	public void setDataNormal(List<List<Integer>> dataNormal) {
		this.dataNormal = dataNormal;
	}

	public List<List<Integer>> getDataNormal() {
		return dataNormal;
	}

	public void setNormalTotal(long normalTotal) {
		this.normalTotal = normalTotal;
	}

	public long getNormalTotal() {
		return normalTotal;
	}

}
