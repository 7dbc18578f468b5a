/*
 * One staff inspection option: text, id, selectType and a string sort.
 */
package com.example.innovation.question;

public class StaffInspectionOptionMo {
	public String option;
	public long id;
	public int selectType;
	public String sort;//表格排序
}
