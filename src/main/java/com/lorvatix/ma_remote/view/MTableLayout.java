/*
 * Extends the material tab bar with an image slider that glides under the tabs as a ViewPager
 * scrolls. The constructor lifts the tab strip out of the tab bar and stacks it above a
 * SliderLayout inside a FrameLayout, so the slider draws behind the tab views. SliderLayout sizes
 * its single ImageView to the first tab and moves it by scrolling its own content.
 * SliderOnPageChangeListener forwards page scroll events to it, and each tab add or remove
 * refreshes its tab count.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;

import java.lang.ref.SoftReference;

public class MTableLayout extends TabLayout {

    /**
     * The tab strip TabLayout creates as its first child; it is kept here because after
     * re-parenting it is no longer that child.
     */
    private final LinearLayout mTabStrip;
    private final SliderLayout mLayout;


    public MTableLayout(Context context) {
        this(context, null);
    }

    public MTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run after super() has built the strip; the strip is removed before being re-added
        // under the FrameLayout because a view can have only one parent.
        mTabStrip = (LinearLayout) getChildAt(0);
        removeView(mTabStrip);
        FrameLayout layout = new FrameLayout(context);
        addView(layout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        mLayout = new SliderLayout(context);
        layout.addView(mLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added after the slider so the tabs draw on top of it and still receive touches.
        layout.addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager == null) {
            return;
        }
        // Drops every page listener, including the one super just registered and any added
        // elsewhere. The replacement extends TabLayoutOnPageChangeListener, so tab selection still
        // follows the pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new SliderOnPageChangeListener(this, mLayout));
    }

    public LinearLayout getTabStrip() {
        return mTabStrip;
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        // The strip's child count after the change becomes the slider's bound for valid scroll
        // positions.
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeAllTabs() {
        super.removeAllTabs();
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeTabAt(int position) {
        super.removeTabAt(position);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeTab(Tab tab) {
        super.removeTab(tab);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    public void setSliderImage(@DrawableRes int drawable) {
        mLayout.setSliderImage(ContextCompat.getDrawable(getContext(), drawable));
    }

    public class SliderLayout extends LinearLayout {

        private ImageView mSlider;
        private Drawable mSliderImage;
        /**
         * Null until setupWithTabLayout is called; while null, resetSlider does nothing and
         * calculateScrollXForTab returns 0.
         */
        private TabLayout tabLayout;
        /**
         * Number of tabs; setScrollPosition ignores positions that round outside 0 to totalNum -
         * 1.
         */
        private int totalNum = 0;

        public SliderLayout(Context context) {
            super(context);
            init(context);
        }

        public Drawable getSliderImage() {
            return mSliderImage;
        }

        public void setSliderImage(Drawable sliderImage) {
            mSliderImage = sliderImage;
            mSlider.setImageDrawable(sliderImage);
        }

        private void init(Context context) {
            mSliderImage = ContextCompat.getDrawable(context, R.drawable.slider);
            mSlider = new ImageView(context);
            mSlider.setImageDrawable(mSliderImage);
            addView(mSlider, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Re-fits the slider whenever this layout is resized, since the slider's height is
            // half of this layout's height.
            resetSlider();
        }

        /**
         * Width comes from the first tab's measured width only, and nothing changes while there
         * are no tabs.
         */
        private void resetSlider() {
            LinearLayout tabStrip = getTabStrip();
            if (tabStrip == null) return;
            totalNum = tabStrip.getChildCount();
            if (totalNum > 0) {
                View firstTab = tabStrip.getChildAt(0);
                int tabWidth = firstTab.getMeasuredWidth();
                resetSlider(tabWidth);
            }
        }

        private LinearLayout getTabStrip() {
            if (tabLayout == null)
                return null;
            if (tabLayout instanceof MTableLayout) {
                return ((MTableLayout) tabLayout).getTabStrip();
            } else {
                return (LinearLayout) tabLayout.getChildAt(0);
            }
        }

        /**
         * Example: a 200px tab in an 80px-tall layout gives a 200 by 40 slider, vertically
         * centred, with 20px padding on each side that insets the drawable.
         */
        private void resetSlider(int tabWidth) {
            LayoutParams layoutParams = (LayoutParams) mSlider.getLayoutParams();
            layoutParams.width = tabWidth;
            layoutParams.height = getHeight() / 2;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mSlider.setPadding(tabWidth / 10, 0, tabWidth / 10, 0);
            mSlider.setLayoutParams(layoutParams);
        }

        public void setupWithTabLayout(@NonNull TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            resetSlider();
        }

        /**
         * Example: position 2 with offset 0.6 rounds to 3, which is skipped when only 3 tabs
         * exist.
         */
        private void setScrollPosition(int position, float positionOffset) {
            int roundedScrollPosition = Math.round(position + positionOffset);
            if (roundedScrollPosition < 0 || roundedScrollPosition >= this.totalNum) {
                return;
            }
            scrollTo(this.calculateScrollXForTab(position, positionOffset), 0);
        }

        /**
         * A negative scroll shifts the slider right, so the result is minus the target left edge.
         * Example: position 1, offset 0.5, 100px tabs with tab 1 at left 100 gives -(100 + (100 +
         * 100) * 0.5 * 0.5) = -150, halfway to tab 2; offset 1 would give -200, which is tab 2's
         * left edge.
         */
        private int calculateScrollXForTab(int position, float positionOffset) {
            if (tabLayout == null)
                return 0;
            LinearLayout tabStrip = getTabStrip();
            if (tabStrip == null)
                return 0;

            View selectedChild = tabStrip.getChildAt(position);
            View nextChild = position + 1 < tabStrip.getChildCount() ? tabStrip.getChildAt(position + 1) : null;
            int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
            int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
            int scrollBase = selectedChild != null ? selectedChild.getLeft() : 0;
            return -(scrollBase + (int) ((selectedWidth + nextWidth) * positionOffset * 0.5F));
        }

        /**
         * resetSlider overwrites totalNum from the strip once a TabLayout is bound; before that,
         * the passed count is kept.
         */
        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
            resetSlider();

        }
    }


    public static class SliderOnPageChangeListener extends TabLayoutOnPageChangeListener {

        /**
         * Soft reference, so this listener does not keep the slider alive; once it is cleared,
         * scroll events only update the tabs.
         */
        private final SoftReference<SliderLayout> mSliderLayoutRef;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout sliderLayout) {
            super(tabLayout);
            mSliderLayoutRef = new SoftReference<>(sliderLayout);
            // Binding here also sizes the slider against the current tabs.
            sliderLayout.setupWithTabLayout(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The super call keeps the tab indicator and selection in step, and the slider is
            // moved afterwards.
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            SliderLayout sliderLayout = mSliderLayoutRef.get();
            if (sliderLayout != null) {
                sliderLayout.setScrollPosition(position, positionOffset);
            }

        }
    }
}
