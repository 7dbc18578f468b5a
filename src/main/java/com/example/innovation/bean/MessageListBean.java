/*
 * Carries one message record, with most fields passed through plain getters and setters. Three
 * getters merge pairs of fields: getContent falls back to editorValue, getReleaseTime to fbsj, and
 * getReponseuser to fbuser whenever Util.isEmpty reports the primary field empty. The setters
 * store exactly what they are given, so the fallback happens only on reading and each underlying
 * field keeps its own value.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

import java.io.Serializable;

public class MessageListBean implements Serializable{

    private String id;
    private String title;
    private String content;
    private String releaseTime;
    private String type;
    private String reponseuser;
    private String linkname;
    private String linkname1;
    private String linkname2;
    private String linkw;
    private String linkw1;
    private String linkw2;
    private String releaseName;
    private String voiceone;
    private String voicetwo;
    private String organizationId;
    private String releaseUser;
    private String fbuserid;
    private String editorValue;
    private String fbuser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * When content is empty, this returns editorValue as is, even if that is also null or empty;
     * there is no further fallback. Example: content "" and editorValue "hi" gives "hi".
     */
    public String getContent() {
        if (Util.isEmpty(content)){
            return getEditorValue();
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same pattern as getContent: an empty releaseTime yields the raw fbsj value, so the result
     * may still be null or empty.
     */
    public String getReleaseTime() {
        if (Util.isEmpty(releaseTime)){
            return getFbsj();
        }
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prefers reponseuser and otherwise returns fbuser. fbuserid and releaseUser are separate
     * fields and are not consulted here.
     */
    public String getReponseuser() {
        if (Util.isEmpty(reponseuser)){
            return getFbuser();
        }
        return reponseuser;
    }

    public void setReponseuser(String reponseuser) {
        this.reponseuser = reponseuser;
    }

    /**
     * linkname, linkname1 and linkname2, like linkw, linkw1 and linkw2, are independent strings.
     * Nothing here keeps them in step or requires them to be set in any order.
     */
    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkname1() {
        return linkname1;
    }

    public void setLinkname1(String linkname1) {
        this.linkname1 = linkname1;
    }

    public String getLinkname2() {
        return linkname2;
    }

    public void setLinkname2(String linkname2) {
        this.linkname2 = linkname2;
    }

    public String getLinkw() {
        return linkw;
    }

    public void setLinkw(String linkw) {
        this.linkw = linkw;
    }

    public String getLinkw1() {
        return linkw1;
    }

    public void setLinkw1(String linkw1) {
        this.linkw1 = linkw1;
    }

    public String getLinkw2() {
        return linkw2;
    }

    public void setLinkw2(String linkw2) {
        this.linkw2 = linkw2;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getVoiceone() {
        return voiceone;
    }

    public void setVoiceone(String voiceone) {
        this.voiceone = voiceone;
    }

    public String getVoicetwo() {
        return voicetwo;
    }

    public void setVoicetwo(String voicetwo) {
        this.voicetwo = voicetwo;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getReleaseUser() {
        return releaseUser;
    }

    public void setReleaseUser(String releaseUser) {
        this.releaseUser = releaseUser;
    }

    public String getFbuserid() {
        return fbuserid;
    }

    public void setFbuserid(String fbuserid) {
        this.fbuserid = fbuserid;
    }

    public String getEditorValue() {
        return editorValue;
    }

    public void setEditorValue(String editorValue) {
        this.editorValue = editorValue;
    }

    public String getFbuser() {
        return fbuser;
    }

    public void setFbuser(String fbuser) {
        this.fbuser = fbuser;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    /**
     * It is declared after its accessors, which has no effect. It serves as the fallback that
     * getReleaseTime reads.
     */
    private String fbsj;
}
