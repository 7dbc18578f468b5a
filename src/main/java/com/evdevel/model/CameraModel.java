/*
 * Plain holder for a stream description: an id plus codec, sample, channel and bits values, each
 * stored as a string behind simple getters and setters.
 */
package com.evdevel.model;

public class CameraModel {

    private String ID;
    private String codec;
    /**
     * Sample, channel and bits are strings, so numeric use needs parsing by the caller.
     */
    private String sample;
    private String channel;
    private String bits;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getBits() {
        return bits;
    }

    public void setBits(String bits) {
        this.bits = bits;
    }
}
