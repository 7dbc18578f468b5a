package com.example.innovation.bean;

import java.util.ArrayList;

/**
 * A group of an expandable list: its header and its children.
 */
public class ExpandableGroupMo {
    private String header;
    private String footer;
    private boolean isExpand;
    private ArrayList<ChildMo> children;

    public ExpandableGroupMo(String header, String footer, boolean isExpand, ArrayList<ChildMo> children) {
        this.header = header;
        this.footer = footer;
        this.isExpand = isExpand;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public ArrayList<ChildMo> getChildren() {
        return children;
    }
}
