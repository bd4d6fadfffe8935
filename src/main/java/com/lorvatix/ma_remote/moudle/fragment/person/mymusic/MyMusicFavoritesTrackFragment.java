/*
 * Shows the user's favorite tracks as a vertical list. After inflation, ButterKnife binds the
 * annotated fields, initView wires an adapter to a shared list, and initData fills that list from
 * FavoritesTrackManage and refreshes the adapter. The list is final and handed to the adapter
 * once, so reloads must change it in place rather than replace it. The bindings are released in
 * onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter.FavoritesHomeTrackAdapter;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMusicFavoritesTrackFragment extends BaseFragment {
    /**
     * Keeps the ButterKnife binding so onDestroyView can release the view fields; it is null once
     * unbound.
     */
    private Unbinder bind;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_remote)
    ImageButton ivRemote;
    @BindView(R.id.rl_toolbar_view)
    LinearLayout rlToolbarView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    private FavoritesHomeTrackAdapter favoritesHomeTrackAdapter;

    private final List<FavoritesTrack> favoritesTrackArrayList= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_my_musci_track, container, false);
        // Must run before appendStatusBarPadding and initView, which both use the bound view
        // fields.
        bind = ButterKnife.bind(this, root);
        appendStatusBarPadding(rlToolbarView);
        initView();
        // initData calls notifyDataSetChanged on the adapter created in initView, so the two must
        // run in this order.
        initData();
        return root;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Sets a 16 dp gap between items, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        favoritesHomeTrackAdapter = new FavoritesHomeTrackAdapter(getContext(), R.layout.item_track_info, favoritesTrackArrayList);
        recyclerView.setAdapter(favoritesHomeTrackAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireNavigationFragment().popFragment();
            }
        });
    }

    private void initData() {
        tvTitleName.setText(R.string.tracks);
        // Clearing first keeps repeated loads from duplicating rows.
        favoritesTrackArrayList.clear();
        List<FavoritesTrack> favoritesTrackLocatedList = FavoritesTrackManage.queryListTracks();
        favoritesTrackArrayList.addAll(favoritesTrackLocatedList);
        // A full refresh, because the whole list may have changed.
        favoritesHomeTrackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a second call harmless, since unbinding an already cleared
        // binding throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
