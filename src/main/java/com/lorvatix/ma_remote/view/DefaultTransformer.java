/*
 * Page transformer that fades pages as they move from the centre and cancels their sideways slide,
 * moving them vertically instead.
 */
package com.lorvatix.ma_remote.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    public static final String TAG = "simple";

    @Override
    public void transformPage(View page, float position) {
        float alpha = 0.0F;
        if (position >= 0.0F && position <= 1.0F) {
            alpha = 1.0F - position;
        } else if (position > -1.0F && position < 0.0F) {
            alpha = 1.0F + position;
        }
        page.setAlpha(alpha);
        // For position 1, a page 500 wide is shifted -500 in X, undoing the pager's own offset,
        // and moved down by its full height.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
