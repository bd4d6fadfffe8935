// Stand-in for NewbieGuide's HighLight: only the members this app uses. One view cut out of a
// guide page's dimmed background.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
        this.options = options;
    }

    /** The view's bounds in host's coordinates, grown by padding (shrunk when it is negative). */
    public RectF getRectF(View host) {
        int[] viewLocation = new int[2];
        int[] hostLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        host.getLocationInWindow(hostLocation);
        float left = viewLocation[0] - hostLocation[0];
        float top = viewLocation[1] - hostLocation[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
