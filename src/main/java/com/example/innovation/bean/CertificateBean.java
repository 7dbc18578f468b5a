/*
 * Carries one certificate's titles, number, period and image references, along with two path
 * lists, for display and editing. The list getters never return null, and the maximum count falls
 * back to 1 when unset. Each list is created on its first get, so a caller can add to the returned
 * list directly and the bean keeps the change.
 */
package com.example.innovation.bean;

import java.util.ArrayList;

public class CertificateBean {
    private String noTitle;
    private String imgTitle;
    private String licenseImg;
    private String licensen;
    private String licensePeriod;
    private int maxNo;

    /**
     * These two lists are package-private, so code in the same package that reads them directly
     * can still see null before the lazy getters have run.
     */
    ArrayList<ImgUrl> listPath;
    ArrayList<String> workListPath;
    private String keyNumber;
    private String KeyImg;

    private boolean showEdit;

    public String getLicensen() {
        return licensen;
    }

    public void setLicensen(String licensen) {
        this.licensen = licensen;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public String getKeyImg() {
        return KeyImg;
    }

    /**
     * The field is named KeyImg with a capital K, so this assignment needs no this prefix to tell
     * it apart from the parameter.
     */
    public void setKeyImg(String keyImg) {
        KeyImg = keyImg;
    }

    /**
     * If nothing was set, or setWorkListPath(null) was called, this creates and stores an empty
     * list, so later calls return that same instance.
     */
    public ArrayList<String> getWorkListPath() {
        if (workListPath == null) {
            workListPath = new ArrayList<>();
        }
        return workListPath;
    }

    public void setWorkListPath(ArrayList<String> workListPath) {
        this.workListPath = workListPath;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public ArrayList<ImgUrl> getListPath() {
        if (listPath == null) {
            listPath = new ArrayList<>();
        }
        return listPath;
    }

    public void setListPath(ArrayList<ImgUrl> listPath) {
        this.listPath = listPath;
    }

    /**
     * Only 0 is replaced: an unset value or setMaxNo(0) gives 1, setMaxNo(3) gives 3, and a
     * negative value such as -2 is returned unchanged.
     */
    public int getMaxNo() {
        if (maxNo == 0) {
            return 1;
        } else {
            return maxNo;
        }
    }

    public void setMaxNo(int maxNo) {
        this.maxNo = maxNo;
    }

    public String getNoTitle() {
        return noTitle;
    }

    public void setNoTitle(String noTitle) {
        this.noTitle = noTitle;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**身份证*/
    private  String icardAll;

    public String getIcardAll() {
        return icardAll;
    }

    public void setIcardAll(String icardAll) {
        this.icardAll = icardAll;
    }
}
