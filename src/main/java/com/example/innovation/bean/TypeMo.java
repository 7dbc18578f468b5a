/*
 * Holds one type option with its unread count; isChecked starts false.
 */
package com.example.innovation.bean;

public class TypeMo {
    public int type;//1事件类型，2全部类型
    public String typeName;
    public int unReadCount;//未读数量
    public boolean isChecked;//默认不选中，多选
}
