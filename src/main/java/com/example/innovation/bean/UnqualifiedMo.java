/*
 * Holds one selectable item: text, id and isSelected, which starts false.
 */
package com.example.innovation.bean;

public class UnqualifiedMo {
    public String txt;
    public String id;
    public boolean isSelected;
}
