/*
 * UI state of one answer option, read by the option view binders; isChecked starts false and picks
 * the checked or normal icon.
 */
package com.example.innovation.question;

import androidx.databinding.ObservableBoolean;

public class OptionItem {
  public String option;
  public boolean isSingle;
  public ObservableBoolean isChecked = new ObservableBoolean(false);
  /**
   * OptionItemViewBinder stores -1 here when its count field is empty.
   */
  public int num;
  public boolean isDeductMarks;
  public int isanswer;
  public long subjectId;
  public long optionId;
  public String sort;//表格排序
  public int optionSort;//选项排序
  public long moduleId;
  public String answer;//表格问题正确答案
  public String errorExplain;//表格问题错误提示
  public int marks;//表格选项分值
  public int extraPointFlag;//表格是否是加分项
  public int moduleExtraPointFlag;
  public int selectType;//选择类型
  public int mark;//评分表打分分值设置类型
}
