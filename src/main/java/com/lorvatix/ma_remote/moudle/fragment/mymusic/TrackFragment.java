/*
 * Shows every track title from the local database, grouped under letters taken from the title's
 * pinyin. A side letter index scrolls to each group. Loading runs on an IO thread: filledData
 * builds the rows, contrlData sorts them and builds the index, and the UI thread then refills the
 * list the adapter shares. EventBus drives everything after setup: database changes reload the
 * list, and the MPD "find title" answer is sent to onTrackFound. A tap only records findAction and
 * sends the find command; that answer later decides whether the track is played or its more menu
 * opens. findAction is therefore shared between the click handlers and the event handler.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.bean.TrackLoadImgBean;
import com.lorvatix.ma_remote.dbmanage.MusicTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.FileUtils;
import com.lorvatix.ma_remote.utils.PinyinUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Tracks tab of My Music: the titles from MusicTrackManage in letter sections with a side
 * letter index. The database holds only title and artist, so a tap first asks MPD for the track's
 * file (find title ... artist ...) and plays it, or opens the more menu on it, when the answer
 * comes back.
 */
public class TrackFragment extends BaseLazyFragment {
    /**
     * Values of findAction; 0 means no find answer is being waited for.
     */
    private static final int FIND_TO_PLAY = 1;
    private static final int FIND_TO_MORE = 2;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private LinearLayoutManager linearLayoutManager;
    private TrackSectionAdapter trackAdapter;
    private IosAlertDialog offLineDialog;
    /**
     * The adapter holds this list, so it is cleared and refilled in place.
     */
    private final List<MusicTrackBean> musicTrackBeans = new ArrayList<>();
    /**
     * What to do with the next find-title answer: FIND_TO_PLAY, FIND_TO_MORE, or 0 for nothing.
     */
    private int findAction = 0;

    @Override
    public int getLayoutId() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    /**
     * initView must run before initData, because the load's UI posts touch the adapter and views
     * it creates.
     */
    @Override
    public void getViewData() {
        initView();
        initData();
    }

    /**
     * Runs on the main thread; each event code either restyles the letter index, reloads the list
     * or handles a find answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
        } else if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_TRACK")) {
            initData();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_TRACK_FIND_TITLE_PROGRESS")) {
            // The found tracks are acted on only if a tap here set findAction, so an answer
            // requested by another screen does nothing.
            onTrackFound(event.getMpdAlbumDetailBeanList());
        }
    }

    /**
     * Every DevicesMessageEvent reaches both subscribers; this one handles only the music-info
     * code. initData posts its own UI work, so running it on a background thread is fine.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")) {
            initData();
        }
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        // A blank footer is added below the last row.
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footerView);
        trackAdapter = new TrackSectionAdapter(R.layout.item_track_info, musicTrackBeans);
        // Taps on the row's more icon go to the child listener instead of the row listener.
        trackAdapter.addChildClickViewIds(R.id.more_image);
        trackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                findTrack(position, FIND_TO_PLAY);
            }
        });
        trackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                findTrack(position, FIND_TO_MORE);
            }
        });
        swipeRecycler.setAdapter(trackAdapter);
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Bullet separators match no row's section, so touching one returns -1 and the
                // list does not scroll.
                int position = trackAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });
        ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
    }

    private void initData() {
        // The database query and pinyin work run off the UI thread; only the list swap and
        // visibility changes are posted back.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                List<MusicTrackBean> trackList = MusicTrackManage.queryListTracks();
                // With no tracks the shared list is not cleared here; the block below hides the
                // list and shows the empty view.
                if (!CollectionUtil.isEmpty(trackList)) {
                    List<MusicTrackBean> filledData = filledData(trackList);
                    // Sorts filledData in place and posts the letter index before the rows are
                    // handed to the adapter.
                    contrlData(filledData);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter holds this list, so the swap and the notify happen
                            // together on the UI thread.
                            musicTrackBeans.clear();
                            musicTrackBeans.addAll(filledData);
                            trackAdapter.notifyDataSetChanged();
                        }
                    });
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The binding may already be cleared if the view was destroyed meanwhile.
                        if (llNoData == null) {
                            return;
                        }
                        // Visibility follows the raw database count, so tracks dropped by
                        // filledData for lacking pinyin still count as data.
                        if (trackList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            swipeRecycler.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            // The index is hidden only in the empty case; contrlData makes it
                            // visible again once there are rows.
                            letterList.setVisibility(View.GONE);
                            swipeRecycler.setVisibility(View.GONE);
                        }
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Copies title and artist with a one-letter section from the title's pinyin: A to Z, or "#"
     * for anything else. A title with no pinyin gets no row.
     */
    private List<MusicTrackBean> filledData(List<MusicTrackBean> trackList) {
        List<MusicTrackBean> sortList = new ArrayList<>();
        for (MusicTrackBean track : trackList) {
            MusicTrackBean musicTrackBean = new MusicTrackBean();
            musicTrackBean.setTitle(track.getTitle());
            musicTrackBean.setArtist(track.getArtist());
            try {
                // A title whose conversion throws is skipped like one with empty pinyin; the catch
                // below swallows the error.
                String pinyin = PinyinUtils.getPingYin(track.getTitle());
                if (TextUtils.isEmpty(pinyin)) {
                    continue;
                }
                // For example, pinyin beginning "h" gives section "H"; pinyin beginning "3" or "é"
                // fails [A-Z] and gives "#".
                String section = pinyin.substring(0, 1).toUpperCase();
                musicTrackBean.setSection(section.matches("[A-Z]") ? section : "#");
                sortList.add(musicTrackBean);
            } catch (Exception e) {
            }
        }
        return sortList;
    }

    /**
     * Sorts the rows by section and builds the side index from the sections, with a "•" after
     * every fourth letter but the last.
     */
    private void contrlData(List<MusicTrackBean> trackList) {
        // The list must be sorted first, because the scan below adds a section only when it
        // differs from the row before it.
        Collections.sort(trackList, new MusicTrackBean.MpdTrackComparator());
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < trackList.size(); i++) {
            // The first row is compared with " ", which no section equals, so the first section is
            // always added. Sorted sections A, A, B, # give A, B, #.
            String previewStr = i > 0 ? trackList.get(i - 1).getSection() : " ";
            if (!previewStr.equalsIgnoreCase(trackList.get(i).getSection())) {
                sections.add(trackList.get(i).getSection());
            }
        }
        Collections.sort(sections, new MpdAlbumBean.MPDAlbumComparator());
        List<String> letters = new ArrayList<>();
        for (int j = 0; j < sections.size(); j++) {
            letters.add(sections.get(j));
            // For example, nine sections A..I give A B C D • E F G H • I, while eight give A B C D
            // • E F G H, with no bullet after the last letter.
            if ((j + 1) % 4 == 0 && j != sections.size() - 1) {
                letters.add("•");
            }
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The binding may already be cleared if the view was destroyed meanwhile.
                if (letterList != null) {
                    // Called from the IO thread, so the index change is posted; the index shows
                    // only when the sorted list has rows.
                    letterList.setVisibility(trackList.size() > 0 ? View.VISIBLE : View.GONE);
                    letterList.setLetter(letters);
                }
            }
        });
    }

    /**
     * Asks MPD for the file of the track at this row; onTrackFound then does the action.
     */
    private void findTrack(int position, int action) {
        // Without a connected device no MPD query is possible, so an alert is shown and nothing
        // else happens.
        if (MainApplication.dacinfo == null) {
            offLineDialog.setGone().setCancelable(false)
                    .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                    .setPositiveButton(getResources().getString(R.string.public_oK), null)
                    .show();
            return;
        }
        // Guards against a tap position that is past the end of the list, for example after a
        // reload shrank it.
        if (musicTrackBeans.size() <= position) {
            return;
        }
        MusicTrackBean track = musicTrackBeans.get(position);
        // Only the latest tap's action is kept; an earlier pending find is replaced.
        findAction = action;
        // The connection's command list is cleared so that it carries only this
        // find-by-title-and-artist command when connectToServer runs.
        MPDConnection.getInstance(getActivity()).commentList.clear();
        MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_FIND_TRACK(track.getTitle(), track.getArtist()));
        MPDConnection.getInstance(getActivity()).connectToServer();
    }

    private void onTrackFound(ArrayList<MpdAlbumDetailBean> tracks) {
        // The action is read and reset together, so each find answer is used at most once and a
        // repeated answer does nothing.
        int action = findAction;
        findAction = 0;
        if (action == 0 || CollectionUtil.isEmpty(tracks)) {
            return;
        }
        // When several files match the title and artist, only the first is used.
        MpdAlbumDetailBean track = tracks.get(0);
        if (action == FIND_TO_PLAY) {
            // A radio stream in the queue is cleared first, as in the other track lists.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                if (MainApplication.mpd_currentsong != null && "vtuner".equals(MainApplication.mpd_currentsong.getSourcetype())) {
                    MPDControl.clearPlayList(getContext());
                }
            } else if (MainApplication.dacinfo != null && "network-vtuner".equals(MainApplication.dacinfo.getStreaming_source())) {
                MPDControl.clearPlayList(getContext());
            }
            // Right after the current song, or at the head when stopped.
            int songid = 0;
            if (MainApplication.getStats() != null && !"stop".equals(MainApplication.getStats().getState())) {
                songid = MainApplication.getStats().getSong() + 1;
            }
            MPDControl.playTrack(getContext(), track.getFile(), songid);
        } else {
            // The more menu gets the whole MPD result, file included, which the database row
            // lacks.
            Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM");
            intent.putExtra("mpdAlbumDetailBean", track);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register in getLayoutId so that events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Track rows: title, artist, the section letter on the first row of each section, and the
     * cover of the track's album when one was saved.
     */
    public class TrackSectionAdapter extends BaseQuickAdapter<MusicTrackBean, BaseViewHolder> {
        public TrackSectionAdapter(int layoutResId, List<MusicTrackBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicTrackBean item) {
            helper.setText(R.id.track_title, item.getTitle());
            // An empty or null artist is shown as the unknown-artist label.
            helper.setText(R.id.artist, TextUtils.isEmpty(item.getArtist()) ? getString(R.string.public_unknown_artist) : item.getArtist());
            int position = helper.getAdapterPosition();
            // The letter tag shows only on the first row of its section. For example, with
            // sections A, A, B, rows 0 and 2 show tags and row 1 hides its tag.
            if (position == getPositionForSection(item.getSection().charAt(0))) {
                helper.setGone(R.id.tag, false);
                helper.setText(R.id.tag, item.getSection());
            } else {
                helper.setGone(R.id.tag, true);
            }
            ImageView ivTrackCover = helper.getView(R.id.iv_track_cover);
            File cover = getCoverFile(item);
            // A remembered path whose file is gone falls back to the default icon, just as a
            // missing path does.
            if (cover != null && cover.exists()) {
                ViewUtils.setMyMusicThemeDrawable(getActivity(), 0, cover, ivTrackCover);
            } else {
                ivTrackCover.setImageResource(R.drawable.icon_track_default);
            }
        }

        /**
         * On Element1 the album named in "<title>.txt" (written when albums are read) and its
         * cover saved under "Ablum_" + album; on other devices the album saved for
         * title + "_" + artist and its cover under the serial number's album folder.
         */
        private File getCoverFile(MusicTrackBean item) {
            if (SystemUtils.isDevicesElement1(getContext())) {
                // An empty or missing "<title>.txt" means no album is known for this track, so
                // there is no cover.
                String json = FileUtils.readTxtFile(getContext(), item.getTitle() + ".txt");
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                TrackLoadImgBean trackLoadImgBean = JSON.parseObject(json, TrackLoadImgBean.class);
                // The key "Ablum_" plus the album name is used as spelled; an empty value means no
                // cover path was stored.
                String path = (String) SPUtils.get(getContext(), "Ablum_" + trackLoadImgBean.getAlbum(), "");
                return TextUtils.isEmpty(path) ? null : new File(path);
            }
            // The key is title, "_", artist, for example "Song_Band"; an empty value means no
            // album was recorded.
            String album = (String) SPUtils.get(getContext(), item.getTitle() + "_" + item.getArtist(), "");
            if (TextUtils.isEmpty(album)) {
                return null;
            }
            try {
                // The album name is URL-encoded for both folder and file name, so "A B" becomes
                // "A+B/A+B.png". The serial-number folder is left out when no default serial is
                // set.
                String encodeName = URLEncoder.encode(album, "utf-8");
                File pictures = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                return new File(pictures + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "")
                        + Constant.EX2_AlbumDir_LOCAL + "/" + encodeName + "/" + encodeName + ".png");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        /**
         * Position of the first row whose section starts with this character, or -1.
         */
        public int getPositionForSection(int section) {
            // This is a linear scan from the top, so it finds the first match; convert calls it
            // for every bound row.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getSection().charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }
    }
}
