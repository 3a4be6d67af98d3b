/*
 * Wraps the caller's PagerAdapter so the pager gets one extra copy of the last page in front of
 * the first and one extra copy of the first page after the last. When scrolling stops on a copy,
 * the pager jumps without animation to the matching real page, so paging never reaches an end.
 * While openLoop is set, a Handler loop moves on one page every intervalTime milliseconds. A touch
 * that becomes a horizontal drag pauses it, and lifting the finger restarts it; detaching and
 * reattaching the view does the same. getRealPosition turns pager positions into delegate
 * positions for the adapter, for page-change callbacks and for item clicks.
 */
package com.jalmevio.sht.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.jalmevio.sht.core.R;

/**
 * 无限轮播图
 */
public class AutoAndInfiniteViewPager extends ViewPager {

    private static final String TAG = AutoAndInfiniteViewPager.class.getSimpleName();

    private float downX;
    private float downY;
    private float touchSlop;

    /**
     * Delay in milliseconds between automatic page steps; used with postDelayed.
     */
    private int intervalTime = 3000;
    /**
     * 真实轮播的图片与adapter的getCount()不一样，例如：
     * 一共3张图片，实际轮播5页，分别是（31231）。
     * 0,4代表重复的图片，用于无限轮播。
     */
    private boolean openInfinite = true;
    /**
     * Second half of the auto-scroll cycle: the runnable posts message 0, and this handler moves
     * to the next page and schedules the runnable again, so the cycle runs until openLoop is
     * cleared or stopAutoPlay removes both the runnable and the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (openLoop) {
                setCurrentItem(getNextPosition());
                handler.postDelayed(autoScrollRunnable, intervalTime);
            }
        }
    };
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (openLoop) {
                handler.sendEmptyMessage(0);
            }
        }
    };
    private boolean autoPlaying;
    private boolean openLoop;
    private PageChangeWrapper pageChangeWrapper;

    private ItemClickListener itemClickListener;

    private InfinitePagerAdapter infiniteAdapter;

    public void setOpenInfinite(boolean openInfinite) {
        this.openInfinite = openInfinite;
    }

    public void setOpenLoop(boolean openLoop) {
        this.openLoop = openLoop;
    }

    public AutoAndInfiniteViewPager(Context context) {
        this(context, null);
    }

    public AutoAndInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoAndInfiniteViewPager);
        // Height-to-width ratio that onMeasure uses; the default of 0 keeps normal measuring.
        autoScale = ta.getFloat(R.styleable.AutoAndInfiniteViewPager_auto_scale, 0F);
        ta.recycle();
    }

    /**
     * 初始化
     */
    private void init() {
        setOnTouchListener(new ClickTouchListener());
        pageChangeWrapper = new PageChangeWrapper();
        // Calls super because the override of setOnPageChangeListener only stores a client
        // listener inside the wrapper.
        super.setOnPageChangeListener(pageChangeWrapper);
        infiniteAdapter = new InfinitePagerAdapter();
        // Calls super because the overridden setAdapter would make the internal adapter its own
        // delegate.
        super.setAdapter(infiniteAdapter);
        // A drag must go beyond twice the system touch slop before it counts as horizontal.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
    }

    /**
     * 获取实际轮播的位置
     */
    private int getRealPosition(int position) {
        int pos = position;
        // Worked example with 3 real pages, so 5 pager pages: position 0 (copy of the last) maps
        // to 5-3=2, position 4 (copy of the first) maps to 0, and positions 1 to 3 map to 0 to 2.
        if (openInfinite) {
            if (position == 0) {
                pos = infiniteAdapter.getCount() - 3;
            } else if (position == infiniteAdapter.getCount() - 1) {
                pos = 0;
            } else {
                pos--;
            }
        }
        return pos;
    }

    /**
     * 获取当前位置
     */
    private int getActualPosition() {
        return openInfinite ? getRealPosition(getCurrentItem()) : getCurrentItem();
    }

    private int getNextPosition() {
        int position = getCurrentItem();
        // Wraps from the last index to 0; in infinite mode the last index is the copy of the first
        // page, which onPageSelected already sends back to page 1.
        if (position == infiniteAdapter.getCount() - 1) {
            position = 0;
        } else {
            position++;
        }
        return position;
    }

    public void refresh() {
        stopAutoPlay();
        infiniteAdapter.notifyDataSetChanged();
        // In infinite mode index 1 is the first real page, because index 0 holds the copy of the
        // last page.
        setCurrentItem(openInfinite ? 1 : 0);
        startAutoPlay();
    }

    /**
     * 设置adapter
     */
    public void setAdapterAuto(PagerAdapter adapter, boolean complexLoop) {
        // Always turns infinite mode on; the boolean argument controls only auto-play.
        initAdapter(adapter, complexLoop, true);
    }

    /**
     * 设置adapter
     */
    public void initAdapter(PagerAdapter adapter, boolean openLoop, boolean openInfinite) {
        this.openLoop = openLoop;
        this.openInfinite = openInfinite;
        infiniteAdapter.setDelegate(adapter);
    }

    public void startAutoPlay() {
        // Does nothing when auto-play is off or already running, so repeated calls never schedule
        // a second cycle.
        if (openLoop && !autoPlaying) {
            autoPlaying = true;
            handler.postDelayed(autoScrollRunnable, intervalTime);
        }
    }

    public void stopAutoPlay() {
        if (openLoop && autoPlaying) {
            autoPlaying = false;
            // Removes both the pending runnable and any queued message 0, so no page step is left
            // that could fire after stopping.
            handler.removeCallbacks(autoScrollRunnable);
            handler.removeMessages(0);
        }
    }

    /**
     * Records that auto-play was running when the view was detached, so that onAttachedToWindow
     * resumes it.
     */
    private boolean resumeOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoPlaying) {
            resumeOnAttach = true;
            stopAutoPlay();
        }
        super.onDetachedFromWindow();
    }

    private boolean horizontalDrag = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                horizontalDrag = false;
                downX = ev.getX();
                downY = ev.getY();
                // Keeps the parent from intercepting the gesture until its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (dispatchTouchListener != null) {
                    dispatchTouchListener.onDispatchTouch(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // After a drag has been judged horizontal, the pager keeps the gesture until it
                // ends.
                if (horizontalDrag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }

                float dx = downX - ev.getX();
                float dy = downY - ev.getY();
                // Horizontal means the x-distance goes beyond touchSlop and is more than half the
                // y-distance. For example, with touchSlop 16, dx 20 and dy 30 pass because 40 >
                // 30, while dx 20 and dy 50 hand the gesture back to the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) * 2 > Math.abs(dy)) {
                    stopAutoPlay();
                    horizontalDrag = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (dispatchTouchListener != null) {
                        dispatchTouchListener.onDispatchTouch(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (dispatchTouchListener != null) {
                        dispatchTouchListener.onDispatchTouch(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dispatchTouchListener != null) {
                    dispatchTouchListener.onDispatchTouch(false);
                }
                // Lifting the finger resumes auto-play; startAutoPlay ignores this if it is
                // already running.
                startAutoPlay();
                break;
        }
        // Every event still goes on to ViewPager, so paging and the click listener keep working.
        return super.dispatchTouchEvent(ev);
    }

    private class InfinitePagerAdapter extends PagerAdapter {

        private PagerAdapter delegate;

        public void setDelegate(PagerAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            delegate.destroyItem(container, getRealPosition(position), object);
        }

        @Override
        public int getCount() {
            // With no delegate, or an empty one, the count is 0, so no copy pages are added and
            // the other delegate calls are not reached.
            if (delegate == null || delegate.getCount() == 0) {
                return 0;
            }
            // With one real page the count is 3, and getRealPosition maps all three positions (0,
            // 1 and 2) to delegate position 0.
            return openInfinite ? delegate.getCount() + 2 : delegate.getCount();
        }

        @Override
        public int getItemPosition(Object object) {
            return delegate.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int pos = getRealPosition(position);
            return delegate.instantiateItem(container, pos);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return delegate.isViewFromObject(view, o);
        }
    }

    /**
     * 监听page滑动至最后一张或第一张的事件,
     * 最后一张跳转至第二张(index =1)
     * 第一张跳转至倒数第二张(index = n-2)
     */
    private class PageChangeWrapper implements OnPageChangeListener {

        private OnPageChangeListener listener;
        /**
         * Set in onPageSelected and read when the scroll state becomes idle, so the jump off a
         * copy page waits until the animation has finished.
         */
        private boolean needsReset;
        private int pendingItem;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (openInfinite && state == SCROLL_STATE_IDLE && needsReset) {
                needsReset = false;
                // The jump has no animation, so the copy and the real page look the same and the
                // switch cannot be seen; with 3 real pages, landing on 4 moves to 1.
                setCurrentItem(pendingItem, false);
            }

            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                // Clients get the real position, so a scroll over a copy page reports the page it
                // copies.
                listener.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (openInfinite) {
                needsReset = true;
                if (position == 0) {
                    // With 5 pager pages, position 0 becomes 3 (the real last page) and position 4
                    // becomes 1 (the real first page).
                    position = infiniteAdapter.getCount() - 2;
                } else if (position == infiniteAdapter.getCount() - 1) {
                    position = 1;
                }
                pendingItem = position;
            }

            if (listener != null) {
                // Subtracts 1 after the remap, so clients get a 0-based real index; for example,
                // landing on 0 reports 3-1=2.
                listener.onPageSelected(openInfinite ? position - 1 : position);
            }
        }

        public void setListener(OnPageChangeListener listener) {
            this.listener = listener;
        }
    }

    private class ClickTouchListener implements OnTouchListener {

        private long pressTime;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    pressTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is a release within 500 ms of the press with no MOVE event between
                    // them; returning true consumes that release.
                    if (!moved && System.currentTimeMillis() - pressTime < 500) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(getActualPosition());
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved = true;
                    break;
            }
            return false;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The given adapter becomes the delegate of the internal adapter instead of being set
        // directly, and auto-play is turned on.
        setAdapterAuto(adapter, true);
    }

    private float autoScale;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoScale > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // A width size of 0 falls back to the screen width. For example, width 1080 with
            // autoScale 0.5 gives height 540, measured with the width's mode.
            final int width = widthSize == 0 ? getContext().getResources().getDisplayMetrics().widthPixels : widthSize;
            //noinspection SuspiciousNameCombination
            final int height = (int) (width * autoScale);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, widthMode));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setIntervalTime(int intervalTime) {
        // Values of zero or less are ignored, and the previous interval is kept.
        if (intervalTime > 0) {
            this.intervalTime = intervalTime;
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The listener is stored in the wrapper, so its callbacks receive real positions, not
        // pager positions.
        pageChangeWrapper.setListener(listener);
    }

    public void setOnPagerItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }

    private DispatchTouchListener dispatchTouchListener;

    public void setDispatchTouchEventListener(DispatchTouchListener listener) {
        dispatchTouchListener = listener;
    }

    public interface DispatchTouchListener {
        /**
         * Gets true when the pager claims the gesture and false when it hands the gesture back to
         * its parent.
         */
        void onDispatchTouch(boolean intercept);
    }

}
