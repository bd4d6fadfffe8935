// Stand-in for AndroidNavigation's AwesomeActivity: only the members this app calls. It applies
// the Style from onCustomStyle to its window (status bar, screen background); its fragments and
// AwesomeToolbars start from that Style. Back goes first to the NavigationFragment it shows.
package com.navigation.androidx;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AwesomeActivity extends AppCompatActivity {

    Style style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = new Style();
        onCustomStyle(style);
        if (style.getStatusBarColor() != null) {
            getWindow().setStatusBarColor(style.getStatusBarColor());
        }
        if (style.getScreenBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(style.getScreenBackgroundColor()));
        }
    }

    protected void onCustomStyle(Style style) {
    }

    /** Shows fragment as the whole content of this activity. */
    public void setActivityRootFragment(AwesomeFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, fragment.getSceneId())
                .commit();
    }

    @Override
    public void onBackPressed() {
        NavigationFragment navigation = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavigationFragment && fragment.isVisible()) {
                navigation = (NavigationFragment) fragment;
            }
        }
        if (navigation == null || !navigation.dispatchBackPressed()) {
            super.onBackPressed();
        }
    }
}
