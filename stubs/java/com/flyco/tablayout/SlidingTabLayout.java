// Stand-in for FlycoTabLayout's SlidingTabLayout: only the members this app calls. A scrolling row
// of title tabs with an indicator under the selected one. A tap on a tab is reported to the
// OnTabSelectListener; the ViewPager's callbacks, passed on through onPageScrolled /
// onPageSelected / onPageScrollStateChanged, move the indicator and the selection. Colours come
// from the theme (textColorPrimary, textColorSecondary, colorAccent).
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Keeps a row of TextView tabs in a LinearLayout inside a horizontal scroll view and draws an
 * underline indicator. rebuildTabs recreates the tabs from the titles, and currentTab picks the
 * coloured tab. indicatorPosition and indicatorOffset place the underline and the scroll between
 * two tabs, and the caller must drive them by forwarding the pager callbacks.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    protected static final float TEXT_SIZE_SP = 14;

    protected final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int tabPadding;
    private final int indicatorHeight;
    private final int selectColor;
    private final int unselectColor;
    private String[] titles;
    private boolean tabSpaceEqual;
    protected int currentTab;
    // The indicator sits under tab indicatorPosition, moved indicatorOffset of the way to the next.
    private int indicatorPosition;
    private float indicatorOffset;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (16 * density);
        indicatorHeight = (int) (2 * density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        selectColor = a.getColor(0, Color.BLACK);
        unselectColor = a.getColor(1, Color.GRAY);
        indicatorPaint.setColor(a.getColor(2, selectColor));
        a.recycle();
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String[] titles) {
        this.titles = titles;
        rebuildTabs();
    }

    /** When true the tabs share the width equally instead of each taking its title's width. */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        if (titles != null) {
            rebuildTabs();
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void rebuildTabs() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TEXT_SIZE_SP);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = Math.min(currentTab, Math.max(0, titles.length - 1));
        indicatorPosition = currentTab;
        indicatorOffset = 0;
        updateTabStyles();
    }

    /**
     * Unlike the library's SlidingTabLayout, which switches its attached ViewPager on a tap, this
     * one has no pager: it only moves its own selection and indicator and tells the listener.
     */
    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        onPageSelected(position);
        indicatorPosition = position;
        indicatorOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicatorPosition = position;
        indicatorOffset = positionOffset;
        scrollToIndicator();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            indicatorPosition = currentTab;
            indicatorOffset = 0;
            scrollToIndicator();
            invalidate();
        }
    }

    /** Colours the selected title; subclasses may style the tabs further. */
    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? selectColor : unselectColor);
        }
    }

    private void scrollToIndicator() {
        View tab = tabsContainer.getChildAt(indicatorPosition);
        if (tab != null) {
            int x = tab.getLeft() + (int) (indicatorOffset * tab.getWidth());
            scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(indicatorPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(indicatorPosition + 1);
        if (next != null) {
            left += indicatorOffset * (next.getLeft() - left);
            right += indicatorOffset * (next.getRight() - right);
        }
        canvas.drawRect(left + tabPadding, getHeight() - indicatorHeight, right - tabPadding, getHeight(), indicatorPaint);
    }
}
