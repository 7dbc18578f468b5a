/*
 * Public-field record of one exam result: answer counts, score text, a status code and the ids it
 * belongs to.
 */
package com.example.innovation.bean;

public class ResultMo {
	public int trueCount;//答对的题数
	public int falseCount;//答错的题数
	public String checkScore;//考试的分数
	public String checkConfigId;
	public int checkStatus;
	public String userOrganizationId;
	public String organizationId;
}
