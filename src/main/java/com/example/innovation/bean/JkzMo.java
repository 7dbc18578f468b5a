/*
 * Holds a record in public String fields that callers read and write directly, with no accessors,
 * checks or logic.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class JkzMo implements Serializable {
    public String id;
    // 机构
    public String mechanism;
    // 从业编号
    public String number;
    public String type;
    public String cardId;
    public String name;
    public String sex;
    // 有效期
    public String date;
    public String effectiveDate;
    public String picUrl;
    public String kzPhotoUrl;
}
