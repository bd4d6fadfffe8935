// Stand-in for the custom library's LineProgressBar: only the member this app uses, the listener
// type its own progress bar (view.LinerView) calls when its fill animation ends.
package net.kotlinandroid.customlibrary.view;

public class LineProgressBar {

    public interface OnAnimationEndListener {

        void onAnimationEnd();
    }
}
