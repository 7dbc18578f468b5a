// Small working replacement for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.entity;

/** One entry of a list dialog: its text and icon. */
public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }
}
