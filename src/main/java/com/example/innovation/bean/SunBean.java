/*
 * Carries one organization's yearly participation figures, all as strings: head counts per group,
 * a total, and two sets of share values, the Per fields and the Percent fields. Every accessor
 * only stores or returns its own field, so no total, sum or percentage is derived here. Nulls and
 * empty strings pass straight through to the caller.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class SunBean implements Serializable {

	private String organizationName;
	private String yearNum;
	private String joinUpNum; //参合人数
	/**
	 * otherPer belongs with the Per group, though it is declared here among the counts.
	 */
	private String otherPer;
	private String socialNum;//社会人数
	private String canteenNum;//餐饮单位人数
	private String otherNum;//其他人数
	/**
	 * totalNum is stored as given. No method here adds joinUpNum, socialNum, canteenNum and
	 * otherNum, or checks them against it.
	 */
	private String totalNum;//总人数
	private String joinPer;//参合百分比
	private String socialPer;//社会
	private String canteenPer;//餐饮
	/**
	 * The Percent fields sit beside the Per fields with no code linking them. Each is set and read
	 * on its own, so both must be set if both are read.
	 */
	private String joinPercent; //50%
	private String socialPercent;//30%
	private String canteenPercent;//20%
	private String otherPercent;//20%
	
	public String getJoinUpNum() {
		return joinUpNum;
	}

	public void setJoinUpNum(String joinUpNum) {
		this.joinUpNum = joinUpNum;
	}

	public String getSocialNum() {
		return socialNum;
	}

	public void setSocialNum(String socialNum) {
		this.socialNum = socialNum;
	}

	public String getCanteenNum() {
		return canteenNum;
	}

	public void setCanteenNum(String canteenNum) {
		this.canteenNum = canteenNum;
	}

	public String getOtherNum() {
		return otherNum;
	}

	public void setOtherNum(String otherNum) {
		this.otherNum = otherNum;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getJoinPer() {
		return joinPer;
	}

	public void setJoinPer(String joinPer) {
		this.joinPer = joinPer;
	}

	public String getSocialPer() {
		return socialPer;
	}

	public void setSocialPer(String socialPer) {
		this.socialPer = socialPer;
	}

	public String getCanteenPer() {
		return canteenPer;
	}

	public void setCanteenPer(String canteenPer) {
		this.canteenPer = canteenPer;
	}

	public String getOtherPer() {
		return otherPer;
	}

	public void setOtherPer(String otherPer) {
		this.otherPer = otherPer;
	}

	public String getJoinPercent() {
		return joinPercent;
	}

	public void setJoinPercent(String joinPercent) {
		this.joinPercent = joinPercent;
	}

	public String getSocialPercent() {
		return socialPercent;
	}

	public void setSocialPercent(String socialPercent) {
		this.socialPercent = socialPercent;
	}

	public String getCanteenPercent() {
		return canteenPercent;
	}

	public void setCanteenPercent(String canteenPercent) {
		this.canteenPercent = canteenPercent;
	}

	public String getOtherPercent() {
		return otherPercent;
	}

	public void setOtherPercent(String otherPercent) {
		this.otherPercent = otherPercent;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setYearNum(String yearNum) {
		this.yearNum = yearNum;
	}

	public String getYearNum() {
		return yearNum;
	}
}
