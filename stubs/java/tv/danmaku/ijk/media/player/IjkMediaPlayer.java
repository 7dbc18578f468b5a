// Plain stand-in for ijkplayer (tv.danmaku.ijk.media.player): only the option categories the app
// names when it passes player options; there is no native player here.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
