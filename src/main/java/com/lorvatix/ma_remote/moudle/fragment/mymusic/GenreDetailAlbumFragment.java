/*
 * Shows a two-column grid of albums delivered by a sticky DevicesMessageEvent, with duplicate
 * album names removed. The fragment registers with EventBus once its views and adapter exist, so
 * the last posted update is applied at once. Each update replaces the contents of the list the
 * adapter already holds and then redraws the grid. A tap opens the album detail screen by name,
 * and a long press either warns that no default device is set or opens the album's more-actions
 * popup. Bindings and the EventBus registration are released together when the view is destroyed.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.AlbumAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreDetailAlbumFragment extends BaseFragment {

    private Unbinder bind;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    private AlbumAdapter albumAdapter;
    /**
     * Backing list shared by reference with albumAdapter. It must be changed in place with clear
     * and addAll, because assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<MpdAlbumDetailBean> mpdArtistAlbumDetailBeans = new ArrayList<>();

    /**
     * Built once in initView and reused on every long press that finds no default device.
     */
    private IosAlertDialog offLineDialog;


    /**
     * 根据album对list进行去重
     * @param list
     * @return
     */
    private static List<MpdAlbumDetailBean> removeDuplicateOrder(List<MpdAlbumDetailBean> list){
        // Keeps one entry per non-null album name and returns them sorted by String order. A
        // TreeSet keeps the first of equal entries, so albums "B", "A", "B" give "A", "B" with the
        // first "B". An entry whose album is null never compares as equal, so each such entry is
        // kept.
        Set<MpdAlbumDetailBean> set = new TreeSet<>(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
                if(o1.getAlbum()==null || o2.getAlbum()==null){
                    return 1;
                }else {
                    return o1.getAlbum().compareTo(o2.getAlbum());
                }
            }
        });
        set.addAll(list);
        return new ArrayList<MpdAlbumDetailBean>(set);
    }

    /**
     * Sticky delivery on the main thread means the latest genre-detail update reaches the fragment
     * even if it was posted before registration. Other event codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS")) {
            List<MpdAlbumDetailBean> mpdAlbumDetailBeans = removeDuplicateOrder(event.getMpdAlbumDetailBeanList());
            mpdArtistAlbumDetailBeans.clear();
            mpdArtistAlbumDetailBeans.addAll(mpdAlbumDetailBeans);
            albumAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_tab_paddingtop, container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        // Registration comes after initView, so a sticky event delivered on registration finds
        // albumAdapter in place.
        EventBus.getDefault().register(this);
        Log.d("MPDConnection", "tab1注册eventbus");
        return view;
    }

    /**
     * Unbinding sets the bound views to null, and unregistering stops further updates from
     * arriving once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        // The letter index is hidden here, and the grid has two columns with 16dp spacing between
        // items.
        letterList.setVisibility(View.GONE);
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 2);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_16);
        swipeRecycler.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        swipeRecycler.setLayoutManager(gridLayout);

        // An empty footer adds space after the last row of the grid.
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footView);
        //列表排版
        albumAdapter = new AlbumAdapter(getActivity(), R.layout.item_album_info, mpdArtistAlbumDetailBeans);
        // A null album name is sent as an empty string, so AlbumDetailActivity always gets a
        // non-null "albumName" extra.
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mpdArtistAlbumDetailBeans.get(position).getAlbum() != null) {
                    startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("albumName", mpdArtistAlbumDetailBeans.get(position).getAlbum()));
                } else {
                    startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("albumName", ""));
                }

            }
        });
        albumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // With no default device, only a dialog is shown and the long press is left
                // unconsumed; once the popup opens, it is consumed.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return false;
                } else {
                    // The popup gets an MpdAlbumBean with "" for a missing album and the localized
                    // unknown-artist text for a missing artist.
                    MpdAlbumBean mpdAlbumBean = new MpdAlbumBean();
                    mpdAlbumBean.setAlbum(mpdArtistAlbumDetailBeans.get(position).getAlbum() == null ? "" : mpdArtistAlbumDetailBeans.get(position).getAlbum());
                    mpdAlbumBean.setAlbumArtist(mpdArtistAlbumDetailBeans.get(position).getArtist() == null ? getResources().getString(R.string.public_unknown_artist) : mpdArtistAlbumDetailBeans.get(position).getArtist());
                    Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL");
                    intent.putExtra("tidalData", mpdAlbumBean);
                    startActivity(intent);
                    // Replaces the default activity animation with a fade in and out.
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    return true;
                }
            }
        });

        swipeRecycler.setAdapter(albumAdapter);
    }

    //将专辑分类
    private List<SortAlbumSection> mulitAlbumList(Map<String, List<MpdAlbumBean>> sortArtistMap) {
        // Flattens the map into one header section per key, followed by one item section per
        // album, in the map's iteration order. For {"Rock": [a1, a2]} this yields header "Rock",
        // then a1 and a2, each tagged with "Rock".
        final List<SortAlbumSection> sortArtistSection = new ArrayList<>();
        for (Map.Entry<String, List<MpdAlbumBean>> entry : sortArtistMap.entrySet()) {
            Log.d("hsd", "handlermsg: key= " + entry.getKey() + "  value=" + entry.getValue());
            sortArtistSection.add(new SortAlbumSection(true, entry.getKey(), entry.getKey()));
            for (MpdAlbumBean sort : entry.getValue()) {
                sortArtistSection.add(new SortAlbumSection(false, sort, entry.getKey()));
            }
        }
        return sortArtistSection;
    }
}
