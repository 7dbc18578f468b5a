/*
 * Staff inspection payload with its config fields and three question lists: single, check and
 * judge.
 */
package com.example.innovation.question;

import java.util.List;

public class StaffInspectionQuestionMo {
	public String organizationId;
	public String checkConfigId;
	public String checkConfigJSON;
	public String checkContent;
	public String userOrganizationId;
	/**
	 * QuestionMo here means the nested class below, which hides the package's QuestionMo inside
	 * this file.
	 */
	public List<QuestionMo> singleList;
	public List<QuestionMo> checkList;
	public List<QuestionMo> judgeList;


	public static class QuestionMo {
		public String answer;
		public List<StaffInspectionOptionMo> optionList;
		public long id;
		public String options;//选项分隔符
		public String itemContent;
		public int selectType;
		public String answerExplain;
		public String order;//排序
		public String itemName;//问题

	}

}
