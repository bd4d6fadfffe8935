// Stand-in for NewbieGuide's OnHighlightDrewListener: only the members this app calls.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {

    /** Called after a highlight is cut out, with the canvas and the highlight's bounds. */
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
