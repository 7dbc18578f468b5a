/*
 * A ListView that carries a hidden header and a hidden footer and stretches them as the user drags
 * vertically, so a pull at the top starts a refresh and a push at the bottom starts a load.
 * onTouchEvent turns the finger distance into padding on the header or footer. It moves each end
 * through its own state field: pull, release, then busy. refreshHeaderState and refreshFooterState
 * change the text, arrow and progress bar to match each state change. On ACTION_UP, an end in its
 * release state is pinned fully open and the OnRefreshListener is called. That end's drags are
 * then ignored until the caller calls onRefreshComplete or onLoadMoreComplete.
 */
package com.example.innovation.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.innovation.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新的listview
 */
public class PullToRefreshListView extends ListView {
    /**
     * The first three values are header states and the last three are footer states; each end
     * keeps its own value in a separate field, so both ends can be busy at once.
     */
    private static final int STATE_PULL_TO_REFRESH = 0;

    private static final int STATE_RELEASE_TO_REFRESH = 1;

    private static final int STATE_REFRESHING = 2;

    private static final int STATE_PULL_TO_LOAD_MORE = 3;

    private static final int STATE_RELEASE_TO_LOAD_MORE = 4;

    private static final int STATE_LOADING_MORE = 5;

    private View mHeaderView;

    private View mFooterView;

    /**
     * Natural heights measured once during setup; their negatives hide each view, and the drag
     * arithmetic counts from them.
     */
    private int mHeaderViewHeight;

    private int mFooterViewHeight;

    /**
     * Both ends start in their pull state. The busy values also act as the disabled setting that
     * forbidRefresh and forbidLoadMore write.
     */
    private int mHeaderState = STATE_PULL_TO_REFRESH;

    private int mFooterState = STATE_PULL_TO_LOAD_MORE;

    private OnRefreshListener mListener;

    /**
     * animUp flips the arrow when the header reaches release state, and animDown turns it back
     * when the pull falls short again.
     */
    private RotateAnimation animUp;

    private RotateAnimation animDown;

    private TextView tvTime;

    private TextView tvHeaderTitle;

    private ImageView ivArrow;

    private ProgressBar pbHeader;

    private TextView tvFooterTitle;

    private ProgressBar pbFooter;

    public PullToRefreshListView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化头部、箭头动画和底部区域
     */
    private void init() {
        initHeaderView();
        initAnim();
        initFooterView();
    }

    /**
     * 初始化头部区域
     */
    private void initHeaderView() {
        mHeaderView = View.inflate(getContext(),
                R.layout.pull_to_refresh_header, null);
        addHeaderView(mHeaderView);
        ivArrow = (ImageView) mHeaderView.findViewById(R.id.iv_arrow);
        pbHeader = (ProgressBar) mHeaderView.findViewById(R.id.pb_header);
        tvHeaderTitle = (TextView) mHeaderView
                .findViewById(R.id.tv_headerTitle);
        tvTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
        // measure(0, 0) passes an unspecified spec with size 0 on both axes, so the header reports
        // its wrap-content height before any layout pass. A top padding of minus that height then
        // moves it out of sight; for example, a 120 px header gets padding -120.
        mHeaderView.measure(0, 0);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
        // The time label shows when the view was created until a successful refresh writes a new
        // time.
        setCurrentTime();
    }

    /**
     * 初始化底部区域
     */
    private void initFooterView() {
        mFooterView = View.inflate(getContext(),
                R.layout.pull_to_refresh_footer, null);
        addFooterView(mFooterView);
        pbFooter = (ProgressBar) mFooterView.findViewById(R.id.pb_footer);
        tvFooterTitle= (TextView) mFooterView.findViewById(R.id.tv_footerTitle);
        // Same measuring step as the header, but the footer is hidden through bottom padding, so
        // it collapses under the last row.
        mFooterView.measure(0, 0);
        mFooterViewHeight = mFooterView.getMeasuredHeight();
        mFooterView.setPadding(0, 0, 0, -mFooterViewHeight);
    }

    /**
     * 初始化箭头的动画
     */
    private void initAnim() {
        // Both rotate about the arrow's centre, and fillAfter keeps the end angle, so the arrow
        // stays flipped for the whole release state.
        animUp = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animUp.setDuration(500);
        animUp.setFillAfter(true);
        animDown = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animDown.setDuration(200);
        animDown.setFillAfter(true);
    }

    /**
     * Y where the current gesture began; -1 means not yet known. ACTION_UP resets it.
     */
    private int startY = -1;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If ACTION_DOWN never reached this view, the first move becomes the start point,
                // so dy is 0 for that event.
                if (startY == -1) {
                    startY = (int) ev.getY();
                }
                int endY = (int) ev.getY();
                int dy = endY - startY;
                int firstVisiblePosition = getFirstVisiblePosition();
                // Header drags count only when moving down while position 0, the header row, is
                // the first visible one, that is, when the list is at its top.
                if (dy > 0 && firstVisiblePosition == 0) {
                    // While refreshing, or after forbidRefresh, the move falls through to normal
                    // ListView scrolling.
                    if (mHeaderState == STATE_REFRESHING) {
                        break;
                    }
                    // Only half the finger distance is applied, so the header lags behind the
                    // finger. With a 120 px header, a 100 px drag gives -120 + 50 = -70, still in
                    // the pull state; a 240 px drag gives 0, where the release state begins.
                    int paddingTop = -mHeaderViewHeight + dy / 2;
                    mHeaderView.setPadding(0, paddingTop, 0, 0);
                    // The state changes only when the padding crosses 0, so the text and arrow
                    // animation run once per crossing, not on every move.
                    if (paddingTop >= 0 && mHeaderState != STATE_RELEASE_TO_REFRESH) {
                        mHeaderState = STATE_RELEASE_TO_REFRESH;
                        refreshHeaderState();
                    } else if (paddingTop < 0 && mHeaderState != STATE_PULL_TO_REFRESH) {
                        mHeaderState = STATE_PULL_TO_REFRESH;
                        refreshHeaderState();
                    }
                    // Returning true consumes the move, so the rows do not scroll while the header
                    // is being pulled.
                    return true;
                } else if (dy < 0 && getLastVisiblePosition() == getCount() - 1) {
                    if (mFooterState == STATE_LOADING_MORE) {
                        break;
                    }
                    // dy is negative here, so the padding grows one to one with the drag. With an
                    // 80 px footer, dy -50 gives -30 and dy -80 gives 0.
                    int paddingBottom = -mFooterViewHeight - dy;
                    mFooterView.setPadding(0, 0, 0, paddingBottom);
                    // Keeps the list scrolled to its last position as the footer grows, so the
                    // footer stays in view.
                    setSelection(getCount() - 1);
                    if (paddingBottom >= 0
                            && mFooterState != STATE_RELEASE_TO_LOAD_MORE) {
                        mFooterState = STATE_RELEASE_TO_LOAD_MORE;
                        refreshFooterState();
                    } else if (paddingBottom < 0
                            && mFooterState != STATE_PULL_TO_LOAD_MORE) {
                        mFooterState = STATE_PULL_TO_LOAD_MORE;
                        refreshFooterState();
                    }
                    // Returning here also skips super.onTouchEvent, so the list does not scroll on
                    // its own during a footer drag.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The header and the footer are each settled on their own when the finger lifts.
                startY = -1;
                // A release past the threshold pins the header fully open and fires onRefresh, and
                // a short pull snaps it back out of sight. In the refreshing state the padding is
                // left as it is.
                if (mHeaderState == STATE_RELEASE_TO_REFRESH) {
                    mHeaderState = STATE_REFRESHING;
                    mHeaderView.setPadding(0, 0, 0, 0);
                    refreshHeaderState();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (mHeaderState == STATE_PULL_TO_REFRESH) {
                    mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
                }

                // The footer follows the same rule: pinned open with onLoadMore called, or hidden
                // again.
                if(mFooterState==STATE_RELEASE_TO_LOAD_MORE){
                    mFooterState=STATE_LOADING_MORE;
                    mFooterView.setPadding(0,0,0,0);
                    refreshFooterState();
                    if(mListener!=null){
                        mListener.onLoadMore();
                    }
                }else if(mFooterState==STATE_PULL_TO_LOAD_MORE){
                    mFooterView.setPadding(0,0,0,-mFooterViewHeight);
                }
                break;
        }
        // ACTION_DOWN, ACTION_UP and moves not handled above still reach ListView for scrolling
        // and clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新头部区域文字及箭头
     */
    private void refreshHeaderState() {
        // Runs only on state changes. Only the refreshing state hides the arrow and shows the
        // progress bar, and onRefreshComplete undoes that.
        switch (mHeaderState) {
            case STATE_PULL_TO_REFRESH:
                tvHeaderTitle.setText("下拉刷新");
                ivArrow.startAnimation(animDown);
                break;
            case STATE_RELEASE_TO_REFRESH:
                tvHeaderTitle.setText("释放刷新");
                ivArrow.startAnimation(animUp);
                break;
            case STATE_REFRESHING:
                tvHeaderTitle.setText("正在刷新...");
                ivArrow.clearAnimation();
                ivArrow.setVisibility(INVISIBLE);
                pbHeader.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The footer has no arrow. Only the loading state shows its progress bar, which
     * onLoadMoreComplete hides again.
     */
    private void refreshFooterState(){
        switch (mFooterState) {
            case STATE_PULL_TO_LOAD_MORE:
                tvFooterTitle.setText("上拉加载更多");
                break;
            case STATE_RELEASE_TO_LOAD_MORE:
                tvFooterTitle.setText("释放加载更多");
                break;
            case STATE_LOADING_MORE:
                tvFooterTitle.setText("加载更多...");
                pbFooter.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 刷新完成后恢复头部区域
     *
     * @param isSuccess 是否刷新成功
     */
    public void onRefreshComplete(boolean isSuccess) {
        // Returns the header to its hidden pull state from any state, so this also undoes
        // forbidRefresh.
        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
        mHeaderState = STATE_PULL_TO_REFRESH;
        tvHeaderTitle.setText("下拉刷新");
        pbHeader.setVisibility(INVISIBLE);
        ivArrow.setVisibility(VISIBLE);
        // 刷新成功则显示刷新时间
        if (isSuccess) {
            setCurrentTime();
        }
    }

    /**
     * 加载更多完成后恢复尾部区域
     */
    public void onLoadMoreComplete() {
        // Returns the footer to its hidden pull state from any state, which also undoes
        // forbidLoadMore.
        mFooterView.setPadding(0, 0, 0, -mFooterViewHeight);
        mFooterState = STATE_PULL_TO_LOAD_MORE;
        tvFooterTitle.setText("上拉加载更多");
        pbFooter.setVisibility(INVISIBLE);
    }

    /**
     * 设置当前系统时间
     */
    private void setCurrentTime() {
        // The time is formatted with the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date());
        tvTime.setText(time);
    }

    /**
     * 刷新及加载更多的回调接口
     */
    public interface OnRefreshListener {

        /**
         * 刷新头部区域数据
         */
        void onRefresh();

        /**
         * 加载更多数据
         */
        void onLoadMore();
    }

    /**
     * Holds one listener at a time; a later call replaces it, and null stops the callbacks.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }

    /**
     * Marks the header busy. Moves then skip the header branch, and ACTION_UP neither opens nor
     * hides the header.
     */
    public void forbidRefresh(){
        mHeaderState = STATE_REFRESHING;
    }

    /**
     * Marks the footer busy in the same way, so footer drags and release handling are skipped
     * until onLoadMoreComplete.
     */
    public void forbidLoadMore(){
        mFooterState = STATE_LOADING_MORE;
    }
}
