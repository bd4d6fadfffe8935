// Stand-in for CombineBitmap's builder: only the members this app calls. Draws the given bitmaps
// into one square bitmap (size in dp, gaps in dp of gapColor) and puts it into the ImageView; with
// no bitmaps the ImageView shows the placeholder.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

public class CombineBitmap {

    /** The sizes are in the ImageView's dp, so the context is not kept. */
    public static Builder init(Context context) {
        return new Builder();
    }

    public static class Builder {

        private WechatLayoutManager layoutManager;
        private int size;
        private int gap;
        private int gapColor;
        private int placeholder;
        private Bitmap[] bitmaps;
        private ImageView imageView;

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setBitmaps(Bitmap... bitmaps) {
            this.bitmaps = bitmaps;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            if (bitmaps == null || bitmaps.length == 0) {
                imageView.setImageResource(placeholder);
                return;
            }
            float density = imageView.getResources().getDisplayMetrics().density;
            imageView.setImageBitmap(layoutManager.combineBitmap(Math.round(size * density),
                    Math.round(gap * density), gapColor, bitmaps));
        }
    }
}
