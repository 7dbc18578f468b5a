/*
 * Holds a paged result: an int total plus a list of RowsMo. Both types are Serializable, so a
 * result can be serialized whole if the list and its contents can be.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialRoomPreventIntoMo implements Serializable {

    public int total;
    public List<RowsMo> rows;

    public static class RowsMo implements Serializable {

        public long id;
        public String message;
        public int postStatus;
        public String createTime;
        public String linkDataModelName;
        public String samplePictureUrls;
        public List<String> imageUrls;
    }
}
