/*
 * Shows the locally stored favourite albums in a two-column grid and lets the user open or act on
 * one. onCreateView binds the views, pads the toolbar, builds the grid and its adapter in
 * initView, then fills the list from FavoritesAlbumManage in initData. That order matters because
 * initData notifies the adapter that initView creates. A tap opens AlbumDetailActivity for the
 * album name, a long press opens PopupListViewActivity with an MpdAlbumBean of album and album
 * artist, and the back button pops this fragment.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter.FavoritesHomeAlbumAdapter;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMusicFavoritesAlbumFragment extends BaseFragment {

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
     * Backs the grid. The field is final and passed to the adapter once, so reloads change its
     * contents in place, and click positions index straight into it.
     */
    private final List<FavoritesAlbum> favoritesAlbumArrayList = new ArrayList<>();
    private FavoritesHomeAlbumAdapter favoritesHomeAlbumAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_my_musci_track, container, false);
        // Must run before any use of the bound fields below. The Unbinder is kept so onDestroyView
        // can release those fields later.
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbarView);
        initView();
        initData();
        return view;
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        swipeRecycler.setLayoutManager(layoutManager);
        favoritesHomeAlbumAdapter = new FavoritesHomeAlbumAdapter(R.layout.tidal_home_album_item, favoritesAlbumArrayList);
        swipeRecycler.setAdapter(favoritesHomeAlbumAdapter);
        favoritesHomeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getActivity(), AlbumDetailActivity.class)
                        .putExtra("albumName", favoritesAlbumArrayList.get(position).getAlbum()));
            }
        });
        favoritesHomeAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps the favourite's album and artist in an MpdAlbumBean, so the popup receives
                // both as one extra under tidalData, tagged by the type extra
                // TYPE_MORE_ALBUM_DETAIL.
                MpdAlbumBean albumArtistData = new MpdAlbumBean();
                albumArtistData.setAlbum(favoritesAlbumArrayList.get(position).getAlbum());
                albumArtistData.setAlbumArtist(favoritesAlbumArrayList.get(position).getArtist());
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL");
                intent.putExtra("tidalData", albumArtistData);
                startActivity(intent);
                // Replaces the default activity transition with the alpha_in and alpha_out
                // animations. It is called right after startActivity so that it applies to that
                // launch.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press after the popup activity has
                // been started.
                return true;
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
        //favorites
        tvTitleName.setText(R.string.search_choice_album);
        // Clearing first keeps a repeated load from appending duplicates. The query result is then
        // copied in, and the notify redraws the grid from the refreshed list.
        favoritesAlbumArrayList.clear();
        List<FavoritesAlbum> list = FavoritesAlbumManage.queryListAlbum();
        favoritesAlbumArrayList.addAll(list);
        favoritesHomeAlbumAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep a second call from reaching unbind, which throws once its
        // bindings are cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
