// Stand-in for AndroidNavigation's AwesomeFragment: only the members this app calls. It applies
// its Style (the activity's, changed by onCustomStyle) to its view, toolbar and status bar, finds
// the NavigationFragment it sits in, and hands a result to the fragment below when popped.
package com.navigation.androidx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.UUID;

public class AwesomeFragment extends Fragment {

    private static final String KEY_SCENE_ID = "navigation_scene_id";

    private String sceneId;
    private Style style;
    int resultCode = Activity.RESULT_CANCELED;
    Bundle resultData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            sceneId = savedInstanceState.getString(KEY_SCENE_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SCENE_ID, getSceneId());
    }

    /** A name for this fragment, unique in the app, usable as its tag and back stack name. */
    public String getSceneId() {
        if (sceneId == null) {
            sceneId = UUID.randomUUID().toString();
        }
        return sceneId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = requireActivity();
        style = activity instanceof AwesomeActivity ? new Style(((AwesomeActivity) activity).style) : new Style();
        onCustomStyle(style);
        if (style.getScreenBackgroundColor() != null) {
            view.setBackgroundColor(style.getScreenBackgroundColor());
        }
        AwesomeToolbar toolbar = onCreateAwesomeToolbar(view);
        if (toolbar != null) {
            toolbar.applyStyle(style);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (style != null && style.getStatusBarColor() != null) {
            requireActivity().getWindow().setStatusBarColor(style.getStatusBarColor());
        }
    }

    protected void onCustomStyle(Style style) {
    }

    /** The toolbar the Style is applied to; null for a fragment without one. */
    protected AwesomeToolbar onCreateAwesomeToolbar(View parent) {
        return null;
    }

    /** Back press hook: return true when handled here, false to let the navigation pop. */
    protected boolean onBackPressed() {
        return false;
    }

    /** When false, the back key does nothing while this fragment is on top. */
    protected boolean isBackInteractive() {
        return true;
    }

    /** Called with the result the fragment above set (setResult) when that fragment is popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** Makes room for the status bar above the view, for layouts drawn under it. */
    protected void appendStatusBarPadding(View view) {
        int statusBarHeight = getResources().getDimensionPixelSize(
                getResources().getIdentifier("status_bar_height", "dimen", "android"));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
    }

    public NavigationFragment getNavigationFragment() {
        Fragment fragment = getParentFragment();
        while (fragment != null && !(fragment instanceof NavigationFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (NavigationFragment) fragment;
    }

    public NavigationFragment requireNavigationFragment() {
        NavigationFragment navigation = getNavigationFragment();
        if (navigation == null) {
            throw new IllegalStateException("Fragment " + this + " is not inside a NavigationFragment.");
        }
        return navigation;
    }
}
