// Stand-in for asksira LoopingViewPager (not the real library): a ViewPager that loops. With
// isInfinite on, the adapter is expected to add one fake page at each end (a copy of the last item
// before the first and of the first after the last); when a swipe settles on a fake page the pager
// jumps, without animation, to the real page it copies. It reports the real item and the scroll
// progress to onIndicatorProgress, and with autoScroll on it moves to the next page every interval
// ms. Layout attributes (read by name): isInfinite, autoScroll, scrollInterval.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LoopingViewPager extends ViewPager {

    private boolean isInfinite;
    private boolean isAutoScroll;
    private long interval = 5000L;
    private int currentPagePosition;
    private int previousScrollState = SCROLL_STATE_IDLE;
    private Function2<? super Integer, ? super Float, Unit> onIndicatorProgress;
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!isAutoScroll || adapter == null || adapter.getCount() < 2) {
                return;
            }
            if (!isInfinite && getCurrentItem() == adapter.getCount() - 1) {
                setCurrentItem(0, true);
            } else {
                setCurrentItem(getCurrentItem() + 1, true);
            }
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isInfinite".equals(name)) {
                    isInfinite = attrs.getAttributeBooleanValue(i, false);
                } else if ("autoScroll".equals(name)) {
                    isAutoScroll = attrs.getAttributeBooleanValue(i, false);
                } else if ("scrollInterval".equals(name)) {
                    interval = attrs.getAttributeIntValue(i, (int) interval);
                }
            }
        }
        addOnPageChangeListener(new LoopingListener());
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isInfinite && adapter != null && adapter.getCount() > 1) {
            setCurrentItem(1, false);
        }
    }

    /** The number of real items: the adapter's page count without the two fake end pages. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getCount();
        return isInfinite && count > 1 ? count - 2 : count;
    }

    public Function2<? super Integer, ? super Float, Unit> getOnIndicatorProgress() {
        return onIndicatorProgress;
    }

    /** Called with (real item index, scroll progress 0..1) while the pages move. */
    public void setOnIndicatorProgress(Function2<? super Integer, ? super Float, Unit> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    public long getInterval() {
        return interval;
    }

    public int getCurrentPagePosition() {
        return currentPagePosition;
    }

    public void setCurrentPagePosition(int currentPagePosition) {
        this.currentPagePosition = currentPagePosition;
    }

    public int getPreviousScrollState() {
        return previousScrollState;
    }

    public void setPreviousScrollState(int previousScrollState) {
        this.previousScrollState = previousScrollState;
    }

    public Handler getAutoScrollHandler() {
        return autoScrollHandler;
    }

    public Runnable getAutoScrollRunnable() {
        return autoScrollRunnable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
            autoScrollHandler.postDelayed(autoScrollRunnable, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    private int realPosition(int position) {
        PagerAdapter adapter = getAdapter();
        if (!isInfinite || adapter == null || adapter.getCount() < 2) {
            return position;
        }
        int count = adapter.getCount();
        if (position == 0) {
            return count - 3;
        }
        if (position > count - 2) {
            return 0;
        }
        return position - 1;
    }

    private final class LoopingListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onIndicatorProgress != null) {
                onIndicatorProgress.invoke(realPosition(position), positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPagePosition = position;
            if (isAutoScroll) {
                autoScrollHandler.removeCallbacks(autoScrollRunnable);
                autoScrollHandler.postDelayed(autoScrollRunnable, interval);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = state;
            PagerAdapter adapter = getAdapter();
            if (state != SCROLL_STATE_IDLE || !isInfinite || adapter == null) {
                return;
            }
            int count = adapter.getCount();
            if (count < 2) {
                return;
            }
            int position = getCurrentItem();
            if (position == 0) {
                setCurrentItem(count - 2, false);
            } else if (position == count - 1) {
                setCurrentItem(1, false);
            }
        }
    }
}
