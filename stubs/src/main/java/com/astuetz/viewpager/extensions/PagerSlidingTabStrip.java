package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.TabClickListener;
import unnamed.TabStripLayoutListener;

/**
 * Stand-in for the PagerSlidingTabStrip of com.astuetz.viewpager.extensions (not served): a
 * scrolling row of tabs titled from the attached ViewPager's adapter, with an indicator line
 * under the selected tab. Clicking a tab selects its page; the selected tab and the indicator
 * follow the pager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public ViewPager pager;
    public int currentPosition;
    public int tabTextColor = 0xFF666666;
    public int selectedTabTextColor = 0xFF000000;
    private float currentPositionOffset;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager.OnPageChangeListener delegatePageListener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(currentPosition, position);
            currentPosition = position;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (16 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF666666);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Shows one tab per page of the pager and follows its page changes. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Receives the pager's page changes after the strip has handled them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new TabStripLayoutListener(this, observer));
    }

    /** Colours every tab's text: the selected tab in selectedTabTextColor, the others in tabTextColor. */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedTabTextColor : tabTextColor);
        }
    }

    /** Moves the selected look from the tab at oldPosition to the tab at newPosition. */
    public void updateSelection(int oldPosition, int newPosition) {
        View oldTab = tabsContainer.getChildAt(oldPosition);
        if (oldTab instanceof TextView) {
            ((TextView) oldTab).setTextColor(tabTextColor);
        }
        View newTab = tabsContainer.getChildAt(newPosition);
        if (newTab instanceof TextView) {
            ((TextView) newTab).setTextColor(selectedTabTextColor);
        }
    }

    /** Scrolls so that the tab at position, moved on by offset pixels, comes into view. */
    public void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            scrollTo(Math.max(0, tab.getLeft() + offset - tabPadding), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (isInEditMode() || tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
