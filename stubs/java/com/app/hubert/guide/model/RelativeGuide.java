// Stand-in for NewbieGuide's RelativeGuide: only the members this app calls. A layout shown next
// to a highlight, on the side given by a Gravity constant (TOP, BOTTOM, LEFT or RIGHT).
package com.app.hubert.guide.model;

public class RelativeGuide {

    private final int layoutRes;
    private final int gravity;

    public RelativeGuide(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getGravity() {
        return gravity;
    }
}
