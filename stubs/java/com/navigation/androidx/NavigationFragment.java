// Stand-in for AndroidNavigation's NavigationFragment: only the members this app calls. A stack
// of AwesomeFragments in a container with the id navigation_content (looked up by name in the
// app's resources, which must declare it). The root is given with setRootFragment before the
// fragment is shown (or is the first fragment pushed). Popping the root removes a stack shown over
// its activity's screen (added to the activity's back stack), else it finishes the activity.
package com.navigation.androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class NavigationFragment extends AwesomeFragment {

    private AwesomeFragment rootFragment;

    public void setRootFragment(AwesomeFragment fragment) {
        rootFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(requireContext());
        content.setId(contentId());
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the fragment manager brings the stack back itself.
        if (savedInstanceState == null && rootFragment != null) {
            pushFragment(rootFragment);
        }
    }

    private int contentId() {
        return getResources().getIdentifier("navigation_content", "id", requireContext().getPackageName());
    }

    public void pushFragment(AwesomeFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        Fragment top = fm.findFragmentById(contentId());
        FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);
        if (top != null) {
            transaction.hide(top).addToBackStack(fragment.getSceneId());
        }
        transaction.add(contentId(), fragment, fragment.getSceneId()).commit();
    }

    public void popFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
            } else {
                requireActivity().finish();
            }
            return;
        }
        AwesomeFragment top = (AwesomeFragment) fm.findFragmentById(contentId());
        fm.popBackStackImmediate();
        AwesomeFragment below = (AwesomeFragment) fm.findFragmentById(contentId());
        // pushFragment takes no request code, so results are delivered with 0.
        below.onFragmentResult(0, top.resultCode, top.resultData);
    }

    boolean dispatchBackPressed() {
        AwesomeFragment top = (AwesomeFragment) getChildFragmentManager().findFragmentById(contentId());
        if (top == null) {
            return false;
        }
        if (!top.isBackInteractive() || top.onBackPressed()) {
            return true;
        }
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        popFragment();
        return true;
    }
}
