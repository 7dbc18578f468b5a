/*
 * Plain holder of nine String fields with accessors and no logic. Unlike the Warn classes it does
 * not implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.example.innovation.bean;

public class WasteListBean {
    /**
     * Dates are also text and no format is enforced, so whatever the source supplies is returned
     * unchanged.
     */
    private String creatTime;//申报日期
    private String handlerName;//申报人
    private String receiver;//学院确认
    /**
     * Quantities are kept as strings, so a value such as "12.5" must be parsed by the caller
     * before any arithmetic, and parsing fails on empty or non-numeric text.
     */
    private String swillNumber;//泔水大概量
    private String wasteOilNumber;//废油量
    private String handleDate;//维修处理日期
    private String newHandlerName;//处理人
    /**
     * id and otherWaste have no inline notes; like the other fields, they are null until set.
     */
    private String id;
    private String otherWaste;

    public String getOtherWaste() {
        return otherWaste;
    }

    public void setOtherWaste(String otherWaste) {
        this.otherWaste = otherWaste;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSwillNumber() {
        return swillNumber;
    }

    public void setSwillNumber(String swillNumber) {
        this.swillNumber = swillNumber;
    }

    public String getWasteOilNumber() {
        return wasteOilNumber;
    }

    public void setWasteOilNumber(String wasteOilNumber) {
        this.wasteOilNumber = wasteOilNumber;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public String getNewHandlerName() {
        return newHandlerName;
    }

    public void setNewHandlerName(String newHandlerName) {
        this.newHandlerName = newHandlerName;
    }
}
