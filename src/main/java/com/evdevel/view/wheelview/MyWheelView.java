package com.evdevel.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列适配器给出的项目，中间一项为当前选中项，上下拖动或快速滑动切换，
 * 停下时对齐到最近的一项。
 * Listeners: changing listeners hear every change of the current item; scrolling listeners hear
 * when a drag or fling starts and when the wheel has come to rest on an item.
 */
public class MyWheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 200;
    private static final int SHADOW_COLOR = 0xEEFFFFFF;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private MyWheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight = 0;
    /**
     * 拖动产生的偏移（像素），正数表示内容向下移
     */
    private int scrollingOffset = 0;
    private boolean isScrollingPerformed = false;
    private boolean justifying = false;
    private int lastScrollY;

    private final List<MyOnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<MyOnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final LinearLayout itemsLayout;
    private final List<View> recycledItems = new ArrayList<>();
    private final List<View> recycledEmptyItems = new ArrayList<>();
    private int firstItem;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    justifying = false;
                    // the frame already posted would snap and finish under the finger
                    removeCallbacks(scrollRunnable);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                int maxY = 0x7FFFFFFF;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                postOnAnimation(scrollRunnable);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * 设置可见项数（建议用奇数，选中项在正中）
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(MyWheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        recycledItems.clear();
        recycledEmptyItems.clear();
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接选中第 index 项（超出范围时取最近的一项）
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(MyOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(MyOnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (MyOnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void invalidateWheel() {
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (MyOnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (MyOnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the content by delta pixels; every half item passed moves the current item by one.
     * At either end the content can be pulled at most half an item past the last item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || getItemHeight() == 0) {
            return;
        }
        int old = currentItem;
        scrollingOffset += delta;
        int half = itemHeight / 2;
        while (scrollingOffset > half && currentItem > 0) {
            currentItem--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -half && currentItem < count - 1) {
            currentItem++;
            scrollingOffset += itemHeight;
        }
        if (currentItem == 0 && scrollingOffset > half) {
            scrollingOffset = half;
            scroller.forceFinished(true);
        }
        if (currentItem == count - 1 && scrollingOffset < -half) {
            scrollingOffset = -half;
            scroller.forceFinished(true);
        }
        if (old != currentItem) {
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (justifying) {
                justifying = false;
                scrollingOffset = 0;
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    /**
     * 停下后对齐到当前项
     */
    private void justify() {
        if (scrollingOffset != 0) {
            justifying = true;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            postOnAnimation(scrollRunnable);
        } else {
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (getHeight() > 0) {
            itemHeight = getHeight() / visibleItems;
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // 按一项文字的自然高度乘可见项数
            View sample = viewAdapter == null ? null : viewAdapter.getEmptyItem(null, itemsLayout);
            int natural = 0;
            if (sample != null) {
                sample.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                sample.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                natural = sample.getMeasuredHeight();
            }
            if (natural <= 0) {
                natural = (int) (40 * getResources().getDisplayMetrics().density);
            }
            height = natural * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int height = getHeight();
        if (count > 0 && getItemHeight() > 0) {
            buildItems(count);
            int width = getWidth();
            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                View child = itemsLayout.getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                child.layout(0, 0, width, itemHeight);
                // 第 firstItem + i 项画在它相对当前项的位置上
                int top = (height - itemHeight) / 2 + (firstItem + i - currentItem) * itemHeight + scrollingOffset;
                canvas.save();
                canvas.translate(0, top);
                child.draw(canvas);
                canvas.restore();
            }
        }
        drawCenterLines(canvas, height);
        drawShadows(canvas, height);
    }

    /**
     * Fills itemsLayout with the views of the items that can show, reusing the previous views.
     */
    private void buildItems(int count) {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View view = itemsLayout.getChildAt(i);
            int index = firstItem + i;
            if (index >= 0 && index < count) {
                recycledItems.add(view);
            } else {
                recycledEmptyItems.add(view);
            }
        }
        itemsLayout.removeAllViews();
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int index = firstItem; index <= currentItem + half; index++) {
            View view = null;
            if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, recycledItems.isEmpty() ? null : recycledItems.remove(0), itemsLayout);
            }
            if (view == null) {
                view = viewAdapter.getEmptyItem(recycledEmptyItems.isEmpty() ? null : recycledEmptyItems.remove(0), itemsLayout);
            }
            if (view == null) {
                view = new View(getContext());
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Views not reused this time are dropped, so the pools never outgrow one screen of items.
        recycledItems.clear();
        recycledEmptyItems.clear();
    }

    private void drawCenterLines(Canvas canvas, int height) {
        if (itemHeight == 0) {
            return;
        }
        float top = (height - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    private void drawShadows(Canvas canvas, int height) {
        if (itemHeight == 0) {
            return;
        }
        float shadowHeight = (height - itemHeight) / 2f;
        shadowPaint.setShader(new LinearGradient(0, 0, 0, shadowHeight, SHADOW_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), shadowHeight, shadowPaint);
        shadowPaint.setShader(new LinearGradient(0, height, 0, height - shadowHeight, SHADOW_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, height - shadowHeight, getWidth(), height, shadowPaint);
    }
}
