/*
 * Serializable record of one signature entry: an id, a type name, an image URL string and a signer
 * name, each returned exactly as stored. Every field starts as null, so any value not set reads as
 * null.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
    private String id;
    private String typeName;
    /**
     * Held as a String; nothing here checks its form.
     */
    private String siginerImageUrl;
    private String siginerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiginerName() {
        return siginerName;
    }

    public void setSiginerName(String siginerName) {
        this.siginerName = siginerName;
    }

    public String getSiginerImageUrl() {
        return siginerImageUrl;
    }

    public void setSiginerImageUrl(String siginerImageUrl) {
        this.siginerImageUrl = siginerImageUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
