// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer.model;

/** One player option: category, name and a string or int value. */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final String valueString;
    private final int valueInt;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueString = value;
        this.valueInt = 0;
    }

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueString = null;
        this.valueInt = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getValueString() {
        return valueString;
    }

    public int getValueInt() {
        return valueInt;
    }
}
