// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): there is no video decoder here, so
// the player records what it is asked to play and shows a plain placeholder instead of the video.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/** Holds the player options shared by every player. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList = list != null ? list : new ArrayList<VideoOptionModel>();
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /** Nothing plays here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
