/*
 * Holds one bill's detail as a flat set of String fields, with getters and setters that only store
 * and return them. Every field is text, including those named as numbers, dates and ids. Any
 * parsing or formatting falls to the code that reads the bean, and nothing here checks one field
 * against another.
 */
package com.example.innovation.bean;

public class FastBillDetailBean {
    private String otherWaste;//其他废品
    private String id;
    /**
     * A String here, so comparing it with numeric ids elsewhere needs a conversion.
     */
    private String organizationId;
    /**
     * Stored as raw text; no date format is enforced.
     */
    private String handleDate;
    private String handlerName;
    /**
     * Both amounts are Strings, so callers must parse them and handle null or non-numeric values.
     */
    private String swillNumber;
    private String wasteOilNumber;
    private String receiver;
    /**
     * Stored and returned unchanged; this class applies no masking or format check.
     */
    private String receiverIdentityCard;
    private String memo;
    /**
     * Holds one String; any splitting of its content is left to callers.
     */
    private String imgs;
    /**
     * userName, receiverCompanyName and fullName are independent fields with no link between them.
     */
    private String userName;
    private String receiverCompanyName;
    private String fullName;
    /**
     * Separate from handlerName; setting one never updates the other.
     */
    private String newHandlerName;

    public String getNewHandlerName() {
        return newHandlerName;
    }

    public void setNewHandlerName(String newHandlerName) {
        this.newHandlerName = newHandlerName;
    }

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

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getReceiverIdentityCard() {
        return receiverIdentityCard;
    }

    public void setReceiverIdentityCard(String receiverIdentityCard) {
        this.receiverIdentityCard = receiverIdentityCard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReceiverCompanyName() {
        return receiverCompanyName;
    }

    public void setReceiverCompanyName(String receiverCompanyName) {
        this.receiverCompanyName = receiverCompanyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
