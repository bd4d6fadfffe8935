/*
 * Fills a track-details page with metadata for the song now playing, which it reads from static
 * state on MainApplication rather than from its arguments. After the layout is inflated and bound,
 * iniView writes album, artist, title, date, genre, duration, audio, format and source text into
 * the bound TextViews. It runs again whenever a DevicesMessageEvent with the update code arrives
 * on the main thread. SystemUtils.isDevicesElement1 picks one of two branches: one takes duration,
 * audio and bit data from ex2MpdStatus and ex2DacStatus, and the other takes them from Stats and
 * dacinfo. The song fields come from mpd_currentsong in both branches.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.utils.FormatHelper;
import com.lorvatix.ma_remote.utils.NowPlayMusicUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.TimeUtils;
import com.navigation.androidx.Style;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowPlayTrackInfoFragment extends BaseFragment {
    private Unbinder mBinder;
    @BindView(R.id.album1)
    TextView album1;
    @BindView(R.id.album)
    TextView album;
    @BindView(R.id.artist_col1)
    TextView artistCol1;
    @BindView(R.id.artist_col)
    TextView artistCol;
    @BindView(R.id.track_col1)
    TextView trackCol1;
    @BindView(R.id.track_col)
    TextView trackCol;
    @BindView(R.id.publish_date1)
    TextView publishDate1;
    @BindView(R.id.publish_date)
    TextView publishDate;
    @BindView(R.id.style1)
    TextView style1;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sampling_rate1)
    TextView samplingRate1;
    @BindView(R.id.sampling_rate)
    TextView samplingRate;
    @BindView(R.id.bitrate1)
    TextView bitrate1;
    @BindView(R.id.bitrate)
    TextView bitrate;
    @BindView(R.id.mqa_encoding1)
    TextView mqaEncoding1;
    @BindView(R.id.mqa_encoding)
    TextView mqaEncoding;
    @BindView(R.id.file_format1)
    TextView fileFormat1;
    @BindView(R.id.file_format)
    TextView fileFormat;
    @BindView(R.id.file_source1)
    TextView fileSource1;
    @BindView(R.id.source)
    TextView fileSource;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Snapshot of MainApplication.getStats(), set only in the second branch of iniView and used
     * there for the track duration.
     */
    private Stats status;
    /**
     * Kept as a field, so when the song has neither a title nor a file, the label shows the name
     * from the previous call.
     */
    private String substringTrackName;
    /**
     * Extension of the current file path, for example "flac" for "music/a.flac"; if the path has
     * no dot, lastIndexOf gives -1 and the whole path is kept.
     */
    private String suffixStr;


    public NowPlayTrackInfoFragment() {

    }


    /**
     * Stores the bean in the arguments Bundle under the key "mpdAlbumDetailBean"; the bean must be
     * Parcelable for putParcelable.
     */
    public static NowPlayTrackInfoFragment newInstance(MpdAlbumDetailBean mpdAlbumDetailBean) {
        Bundle args = new Bundle();
        args.putParcelable("mpdAlbumDetailBean", mpdAlbumDetailBean);
        NowPlayTrackInfoFragment fragment = new NowPlayTrackInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before iniView runs, because iniView writes to them.
        // Registration happens in the same call so that update events can refresh the page;
        // onDestroyView undoes both steps.
        View view = inflater.inflate(R.layout.fragment_track_info, container, false);
        mBinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        iniView();
        return view;
    }

    /**
     * Runs on the main thread because iniView sets text on views; any recode other than
     * "KEY_ID_MADS_UPDATE" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            iniView();
        }
    }

    /**
     * Reads everything from MainApplication's static fields each time it runs, so calling it again
     * fully refreshes the page from the latest state.
     */
    private void iniView() {
        // The toolbar is hidden on every call, including the early return below.
        rlToolbar.setVisibility(View.GONE);
        // With no stats yet, nothing is written, and the labels keep whatever text they had
        // before.
        if (null == MainApplication.getStats()) {
            return;
        }
        if (!SystemUtils.isDevicesElement1(getActivity())) {
            if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                MpdCurrentSong mpdCurrentSong = MainApplication.mpd_currentsong;
                String fileStr = mpdCurrentSong.getFile();
                if (!TextUtils.isEmpty(fileStr)) {
                    // The extension is the text after the last dot, so "a.b.flac" gives "flac".
                    suffixStr = fileStr.substring(fileStr.lastIndexOf(".") + 1);
                }
                if (ObjectUtils.isEmpty(mpdCurrentSong.getAlbum())) {
                    album.setText(getResources().getString(R.string.public_unknown_album));
                } else {
                    album.setText(mpdCurrentSong.getAlbum());
                }
                if (ObjectUtils.isEmpty(mpdCurrentSong.getArtist())) {
                    artistCol.setText(getResources().getString(R.string.public_unknown_artist));
                } else {
                    artistCol.setText(mpdCurrentSong.getArtist());
                }
                // When the title is null, the track name is the last path segment of the file:
                // "NAS/share/a.flac" gives "a.flac", and a path with no slash is used whole.
                if (MainApplication.mpd_currentsong != null) {
                    if (MainApplication.mpd_currentsong.getTitle() == null) {
                        if (MainApplication.mpd_currentsong.getFile() != null) {
                            int lastIndex = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                            substringTrackName = MainApplication.mpd_currentsong.getFile().substring(lastIndex + 1);
                        }
                    } else {
                        substringTrackName = MainApplication.mpd_currentsong.getTitle();
                    }
                }
                trackCol.setText(substringTrackName);
                // Cleared first so that a song with no date does not keep the previous song's
                // date.
                publishDate.setText("");
                if (mpdCurrentSong.getDate() != null) {
                    // Dates of up to 10 characters, such as "2019-05-01", are shown as they are;
                    // longer values go through TimeUtils.utc2Local before display.
                    if (mpdCurrentSong.getDate().length() <= 10) {
                        publishDate.setText(mpdCurrentSong.getDate());
                    } else {
                        String dateTime = TimeUtils.utc2Local(mpdCurrentSong.getDate());
                        publishDate.setText(dateTime);
                    }
                }

                if (mpdCurrentSong.getGenre() != null) {
                    style.setText(mpdCurrentSong.getGenre());
                } else {
                    style.setText("");
                }
                // The duration is a numeric string; it is parsed as a double and truncated to
                // whole seconds, so "215.7" becomes 215 before formatting. A non-numeric string
                // makes parseDouble throw NumberFormatException.
                if (!StringUtils.isEmpty(MainApplication.ex2MpdStatus.getDuration())) {
                    double streamTimeLongDouble = Double.parseDouble(MainApplication.ex2MpdStatus.getDuration());
                    time.setText(FormatHelper.formatTracktimeFromS((int) streamTimeLongDouble));
                } else {
                    time.setText("");
                }
                String audioStr = NowPlayMusicUtils.getAudioStr(MainApplication.ex2DacStatus);
                samplingRate.setText(audioStr);
                String bit = NowPlayMusicUtils.getBitStr(MainApplication.ex2DacStatus, MainApplication.ex2MpdStatus);
                bitrate.setText(bit);
                //file format, left empty for streaming services
                String fileFormatStr = "";
                // The streaming source is lowercased before the suffix checks, so the match
                // ignores case; for these three suffixes the format label stays empty.
                // getStreaming_source must not return null here.
                if (MainApplication.ex2DacStatus.getStreaming_source().toLowerCase().endsWith("tidal") ||
                        MainApplication.ex2DacStatus.getStreaming_source().toLowerCase().endsWith("qobuz") ||
                        MainApplication.ex2DacStatus.getStreaming_source().toLowerCase().endsWith("vtuner")
                ) {

                } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                    // The reported filetype is uppercased and used first; if it is empty,
                    // NowPlayMusicUtils.getEx2FileAppend supplies the text. A trailing space is
                    // added in both cases.
                    if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getFiletype())) {
                        fileFormatStr = MainApplication.mpd_currentsong.getFiletype().toUpperCase() + " ";
                    } else {
                        fileFormatStr = NowPlayMusicUtils.getEx2FileAppend(MainApplication.mpd_currentsong) + " ";
                    }
                }
                fileFormat.setText(fileFormatStr);

                if (MainApplication.mpd_currentsong.getFile() != null) {
                    // Any path that contains "http" counts as a stream: the two local-host paths
                    // map to their fixed labels, and every other URL gets the third label.
                    if (MainApplication.mpd_currentsong.getFile().contains("http")) {
                        if (MainApplication.mpd_currentsong.getFile().contains("127.0.0.1:8899/tidal")) {
                            fileSource.setText("TIDAL");
                        } else if (MainApplication.mpd_currentsong.getFile().contains("127.0.0.1:8899/qobuz")) {
                            fileSource.setText("QOBUZ");
                        } else {
                            fileSource.setText("DLNA");
                        }
                    } else {
                        // A local path is split on "/". Only paths whose first segment is exactly
                        // "NAS" get the share-mapping treatment; all other paths are shown as they
                        // are.
                        String[] split = MainApplication.mpd_currentsong.getFile().split("/");
                        if (split[0].equals("NAS")) {
                            // On the first pass (index 0) the loop shows the raw path. At index 1
                            // it swaps in the mapped share name if the map has one, then stops.
                            // For example, "NAS/share/x.flac" with the entry share to "Music"
                            // shows "NAS/Music/x.flac". A path with only the "NAS" segment keeps
                            // the raw path.
                            for (int i1 = 0; i1 < split.length; i1++) {
                                if (i1 == 1) {
                                    // the second segment is the NAS share, shown with its mapped path
                                    if (MainApplication.getNasPath() != null && MainApplication.getNasPath().get(split[i1]) != null) {
                                        // String.replace substitutes every occurrence of the
                                        // segment text anywhere in the path, not only the second
                                        // segment. The map value is cast to CharSequence, so it
                                        // must be a String or another CharSequence.
                                        String nasFilePath = MainApplication.mpd_currentsong.getFile().replace(split[i1], (CharSequence) MainApplication.getNasPath().get(split[i1]));
                                        Log.d("NowTrackInfoFragment", split[i1] + "*************" + MainApplication.getNasPath().get(split[i1]));
                                        Log.d("NowTrackInfoFragment", nasFilePath);
                                        fileSource.setText(nasFilePath);
                                    }
                                    break;
                                } else {
                                    Log.e("MainApplication.ex2CurrentSong.getFile()", MainApplication.mpd_currentsong.getFile());
                                    fileSource.setText(MainApplication.mpd_currentsong.getFile());
                                }
                            }
                        } else {
                            Log.e("MainApplication.ex2CurrentSong.getFile()", MainApplication.mpd_currentsong.getFile());
                            fileSource.setText(MainApplication.mpd_currentsong.getFile());
                        }
                    }
                }
            }
        } else {
            // From here on, duration comes from Stats as a number and the audio and bit strings
            // come from dacinfo and the current song. The ex2 status objects are not used in this
            // branch.
            status = MainApplication.getStats();
            MpdCurrentSong mpdCurrentSong = MainApplication.mpd_currentsong;
            if (mpdCurrentSong != null) {
                String fileStr = mpdCurrentSong.getFile();
                if (!TextUtils.isEmpty(fileStr)) {
                    suffixStr = fileStr.substring(fileStr.lastIndexOf(".") + 1);
                }
                if (ObjectUtils.isEmpty(mpdCurrentSong.getAlbum())) {
                    album.setText(getResources().getString(R.string.public_unknown_album));
                } else {
                    album.setText(mpdCurrentSong.getAlbum());
                }
                if (ObjectUtils.isEmpty(mpdCurrentSong.getArtist())) {
                    artistCol.setText(getResources().getString(R.string.public_unknown_artist));
                } else {
                    artistCol.setText(mpdCurrentSong.getArtist());
                }
                if (MainApplication.mpd_currentsong != null) {
                    if (MainApplication.mpd_currentsong.getTitle() == null) {
                        if (MainApplication.mpd_currentsong.getFile() != null) {
                            int lastIndex = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                            substringTrackName = MainApplication.mpd_currentsong.getFile().substring(lastIndex + 1);
                        }
                    } else {
                        substringTrackName = MainApplication.mpd_currentsong.getTitle();
                    }
                }
                trackCol.setText(substringTrackName);
                publishDate.setText("");
                if (mpdCurrentSong.getDate() != null) {
                    if (mpdCurrentSong.getDate().length() <= 10) {
                        publishDate.setText(mpdCurrentSong.getDate());
                    } else {
                        String dateTime = TimeUtils.utc2Local(mpdCurrentSong.getDate());
                        publishDate.setText(dateTime);
                    }
                }

                if (mpdCurrentSong.getGenre() != null) {
                    style.setText(mpdCurrentSong.getGenre());
                } else {
                    style.setText("");
                }
                if (status != null) {
                    // A duration of 0 clears the label. Other values are truncated to whole
                    // seconds before formatting.
                    if (status.getDuration() != 0) {
                        double streamTimeLongDouble = status.getDuration();
                        time.setText(FormatHelper.formatTracktimeFromS((int) streamTimeLongDouble));
                    } else {
                        time.setText("");
                    }
                }

                String audioStr = NowPlayMusicUtils.getAudioStr(MainApplication.dacinfo);
                samplingRate.setText(audioStr);
                String bit = NowPlayMusicUtils.getBitStr(MainApplication.mpd_currentsong);
                bitrate.setText(bit);
                // An empty filetype clears the format text.
                if (!TextUtils.isEmpty(mpdCurrentSong.getFiletype())) {
                    fileFormat.setText(mpdCurrentSong.getFiletype().toUpperCase());
                } else {
                    fileFormat.setText("");
                }

                // Same source-labelling rules as the other branch: a stream URL gets one of three
                // labels, a "NAS" path gets its share mapped, and any other path is shown as it
                // is.
                if (mpdCurrentSong.getFile() != null) {
                    if (mpdCurrentSong.getFile().indexOf("http") != -1) {
                        if (mpdCurrentSong.getFile().indexOf("127.0.0.1:8899/tidal") != -1) {
                            fileSource.setText("TIDAL");
                        } else if (mpdCurrentSong.getFile().indexOf("127.0.0.1:8899/qobuz") != -1) {
                            fileSource.setText("QOBUZ");
                        } else {
                            fileSource.setText("DLNA");
                        }
                    } else {
                        String[] split = mpdCurrentSong.getFile().split("/");
                        if (split[0].equals("NAS")) {

                            // Index 0 shows the raw path; index 1 replaces the share segment if a
                            // mapping exists and then ends the loop.
                            for (int i1 = 0; i1 < split.length; i1++) {
                                if (i1 == 1) {
                                    // the second segment is the NAS share, shown with its mapped path
                                    if (MainApplication.getNasPath() != null && MainApplication.getNasPath().get(split[i1]) != null) {
                                        String nasFilePath = mpdCurrentSong.getFile().replace(split[i1], (CharSequence) MainApplication.getNasPath().get(split[i1]));
                                        Log.d("NowTrackInfoFragment", split[i1] + "*************" + MainApplication.getNasPath().get(split[i1]));
                                        Log.d("NowTrackInfoFragment", nasFilePath);
                                        fileSource.setText(nasFilePath);
                                    }
                                    break;
                                } else {
                                    Log.e("mpdCurrentSong.getFile()", mpdCurrentSong.getFile());
                                    fileSource.setText(mpdCurrentSong.getFile());
                                }
                            }
                        } else {
                            Log.e("mpdCurrentSong.getFile()", mpdCurrentSong.getFile());
                            fileSource.setText(mpdCurrentSong.getFile());
                        }
                    }
                }

            }

        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding means no event can call iniView once the view fields have
        // been cleared to null.
        EventBus.getDefault().unregister(this);
        if (null != mBinder) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }
}
