/*
 * Shows the locally stored favourite artists in a two-column grid and opens an artist's detail
 * screen on tap. It follows the same sequence as the album favourites screen: bind views, pad the
 * toolbar, build the grid and adapter in initView, then load from FavoritesArtistManage in
 * initData and notify the adapter, so initView must come first. It inflates the same layout as
 * that screen and differs in the title text, the adapter and the tap target. onDestroyView
 * releases the bindings once.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.dbmanage.FavoritesArtistManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter.FavoritesHomeArtistGridAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMusicFavoritesArtistFragment extends BaseFragment {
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
    SwipeRecyclerView swipeRecycler;

    /**
     * Shared by the adapter and the click handler. The field is final and filled in place by
     * initData, and tap positions index into it.
     */
    private final List<FavoritesArtist> favoritesArtistArrayList = new ArrayList<>();
    private FavoritesHomeArtistGridAdapter favoritesHomeArtistGridAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_my_musci_track, container, false);
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbarView);
        initView();
        initData();
        return view;
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        swipeRecycler.setLayoutManager(layoutManager);
        // Unlike the album grid, this adapter is given the host activity as well as the row layout
        // item_artist.
        favoritesHomeArtistGridAdapter = new FavoritesHomeArtistGridAdapter(getActivity(), R.layout.item_artist, favoritesArtistArrayList);
        swipeRecycler.setAdapter(favoritesHomeArtistGridAdapter);
        favoritesHomeArtistGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Artists with a null or empty name are ignored on tap, since TextUtils.isEmpty is
                // true for both. No detail screen opens without a name to pass.
                if (!TextUtils.isEmpty(favoritesArtistArrayList.get(position).getArtist())) {
                    startActivity(new Intent(getActivity(), ArtistDetailActivity.class)
                            .putExtra("artistName", favoritesArtistArrayList.get(position).getArtist()));
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireNavigationFragment().popFragment();
            }
        });
    }

    private void initData() {
        tvTitleName.setText(R.string.tidal_artist);
        // Cleared before the query result is added so that reloading does not duplicate artists.
        favoritesArtistArrayList.clear();
        List<FavoritesArtist> list = FavoritesArtistManage.queryListArtist();
        favoritesArtistArrayList.addAll(list);
        favoritesHomeArtistGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Nulling the Unbinder keeps a repeat call from unbinding twice, which would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
