/*
 * Hosts a search screen with a text box, a cancel button and a tab strip over a ViewPager of
 * result pages for tracks, albums and artists. Pressing the keyboard's search action queues one
 * search command on the shared MPDConnection and starts a connection. The inner adapter creates
 * the child pages. Tab titles come from a string array resource, which also sets the page count.
 * Bindings are released in onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.KeyboardUtils;

/**
 * Description: 搜索
 */
public class SearchTabFragment extends BaseFragment
{
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private Unbinder bind;

    /**
     * Loaded in initView before the adapter is set, because getCount and getPageTitle read it.
     */
    private String[] titles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search_tab_mymusic, container, false);
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(llToolbar);
        initView();
        return view;
    }

    private void initView()
    {
        titles = getResources().getStringArray(R.array.mymusic_search_tab);
        for (int i = 0; i < titles.length; i++)
        {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        viewPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager refills the tab strip from the adapter's page titles, so the titles
        // shown match getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    showWaitDialog();
                    KeyboardUtils.hideInput(getActivity());
                    // Clearing first leaves the search as the only queued command when
                    // connectToServer runs.
                    MPDConnection.getInstance(getActivity()).commentList.clear();
                    MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_SEARCH_FILES(searchText.getText().toString()));
                    MPDConnection.getInstance(getActivity()).connectToServer();
                    // Returning true consumes the search action. Other actions return false and
                    // get the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    class MViewPagerAdapter extends FragmentPagerAdapter
    {
        public MViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Positions 0 to 2 map to the track, album and artist pages. Any higher position
            // returns null, so the title array must have no more than three entries.
            if(position == 0){
                return new SearchTrackFragment();
            }else if(position == 1){
                return new SearchAlbumFragment();
            }else if(position == 2) {
                return new SearchArtistFragment();
            }

            else{
                return null;
            }
        }

        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }
    }
}
