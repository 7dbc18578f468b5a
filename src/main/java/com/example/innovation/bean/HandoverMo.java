/*
 * Public fields, no methods; contentList holds CheckDetailMo.HandoverMo, a different type from
 * this class.
 */
package com.example.innovation.bean;

import java.util.List;

public class HandoverMo {
    public String id;
    public String handover;
    public boolean isSelected;
    public List<CheckDetailMo.HandoverMo> contentList;
    public int status;
}
