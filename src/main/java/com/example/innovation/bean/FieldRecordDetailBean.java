/*
 * Carries one detail record as twenty-one private String fields, each reached only through a plain
 * getter and setter pair with no validation, conversion or defaulting. No field depends on
 * another, so a caller may fill the object in any order and reads back exactly what it stored; a
 * field never set reads null. The class does not implement Serializable, unlike several other
 * beans in the package.
 */
package com.example.innovation.bean;

public class FieldRecordDetailBean {
   private String id;
   /**
    * Start and end are held as free text; nothing here parses them or checks their order, so the
    * stored format is whatever the caller supplies.
    */
   private String recordBegin;
   private String recordEnd;
   private String address;
   private String recordUser;
   private String litigant;
   private String card;
   private String residence;
   private String postalcode;
   private String phone;
   private String witness;
   /**
    * The i-prefixed group has the same shape as card, residence, postalcode and phone: a second
    * set of four values kept independently of the first.
    */
   private String iCard;
   private String iResidence;
   private String iPostalcode;
   private String iPhone;
   /**
    * isAvoid and isCome are Strings, not booleans, so any text, or null, can be stored and no
    * true/false reading is made here.
    */
   private String isAvoid;
   private String isCome;
   private String handle;
   private String decisionName;
   private String declare;
   private String inspect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordBegin() {
        return recordBegin;
    }

    public void setRecordBegin(String recordBegin) {
        this.recordBegin = recordBegin;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRecordUser() {
        return recordUser;
    }

    public void setRecordUser(String recordUser) {
        this.recordUser = recordUser;
    }

    public String getLitigant() {
        return litigant;
    }

    public void setLitigant(String litigant) {
        this.litigant = litigant;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWitness() {
        return witness;
    }

    public void setWitness(String witness) {
        this.witness = witness;
    }

    /**
     * The lowercase i after get makes java.beans.Introspector derive the property name iCard,
     * matching the field; a getICard name would be read as property ICard instead.
     */
    public String getiCard() {
        return iCard;
    }

    public void setiCard(String iCard) {
        this.iCard = iCard;
    }

    public String getiResidence() {
        return iResidence;
    }

    public void setiResidence(String iResidence) {
        this.iResidence = iResidence;
    }

    public String getiPostalcode() {
        return iPostalcode;
    }

    public void setiPostalcode(String iPostalcode) {
        this.iPostalcode = iPostalcode;
    }

    public String getiPhone() {
        return iPhone;
    }

    public void setiPhone(String iPhone) {
        this.iPhone = iPhone;
    }

    /**
     * The get prefix is needed because the value is a String; bean introspection treats an
     * is-prefixed getter as a property getter only when it returns boolean.
     */
    public String getIsAvoid() {
        return isAvoid;
    }

    public void setIsAvoid(String isAvoid) {
        this.isAvoid = isAvoid;
    }

    public String getIsCome() {
        return isCome;
    }

    public void setIsCome(String isCome) {
        this.isCome = isCome;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getDecisionName() {
        return decisionName;
    }

    public void setDecisionName(String decisionName) {
        this.decisionName = decisionName;
    }

    public String getDeclare() {
        return declare;
    }

    public void setDeclare(String declare) {
        this.declare = declare;
    }

    public String getInspect() {
        return inspect;
    }

    public void setInspect(String inspect) {
        this.inspect = inspect;
    }
}
