// Part of the NewbieGuide stand-in: the view of one guide page. A dimmed background with the
// highlights cut out, the page's layout over it, and each RelativeGuide layout beside its
// highlight.
package com.app.hubert.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.HashMap;
import java.util.Map;

class GuideLayout extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final GuidePage page;
    private final Map<View, HighLight> relativeGuides = new HashMap<>();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        // Clearing pixels needs a layer of this view's own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.getLayoutRes() != 0) {
            inflater.inflate(page.getLayoutRes(), this, true);
        }
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getRelativeGuide() != null) {
                View guide = inflater.inflate(highLight.getRelativeGuide().getLayoutRes(), this, false);
                addView(guide);
                relativeGuides.put(guide, highLight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, HighLight> entry : relativeGuides.entrySet()) {
            View guide = entry.getKey();
            RectF rect = entry.getValue().getRectF(this);
            int w = guide.getMeasuredWidth();
            int h = guide.getMeasuredHeight();
            int x = (int) (rect.centerX() - w / 2f);
            int y = (int) rect.top;
            switch (entry.getValue().getRelativeGuide().getGravity()) {
                case Gravity.TOP:
                    y = (int) rect.top - h;
                    break;
                case Gravity.BOTTOM:
                    y = (int) rect.bottom;
                    break;
                case Gravity.LEFT:
                    x = (int) rect.left - w;
                    break;
                case Gravity.RIGHT:
                    x = (int) rect.right;
                    break;
            }
            x = Math.max(0, Math.min(getWidth() - w, x));
            guide.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            if (highLight.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
            if (highLight.getOptions() != null && highLight.getOptions().getOnHighlightDrewListener() != null) {
                highLight.getOptions().getOnHighlightDrewListener().onHighlightDrew(canvas, rect);
            }
        }
    }
}
