/*
 * Fills the value views of a track-details screen from the MpdAlbumDetailBean in the Intent.
 * initData reads the file path, tags, duration and MPD format, and writes only the views for data
 * that is present. The file extension also sets the format, MQA flag and DSD case. Views bound
 * with the 1 suffix are never written here, and every value view keeps its layout text when its
 * data is absent.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.BaseActivity;
import com.lorvatix.ma_remote.utils.AudioInfoUtil;
import com.lorvatix.ma_remote.utils.FormatHelper;
import com.lorvatix.ma_remote.utils.TimeUtils;

/**
 * Shows the tags of the track passed as "mpdAlbumDetailBean" (the "track info" row of the more
 * menu). Each value keeps its layout text when the tag is missing.
 */
public class TrackInfoActivity extends BaseActivity {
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
     * The back button; onCreate makes it close the screen.
     */
    @BindView(R.id.iv_back)
    ImageButton ivsBack;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_info);
        // Must run after setContentView, because the views are looked up in that layout.
        bind = ButterKnife.bind(this);
        ivsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        MpdAlbumDetailBean mpdAlbumDetailBean = getIntent().getParcelableExtra("mpdAlbumDetailBean");
        // With no bean in the Intent, every view keeps its layout text.
        if (mpdAlbumDetailBean == null) {
            return;
        }
        String file = mpdAlbumDetailBean.getFile();
        // Stays null when the file path is empty; the later DSD check then falls through to the
        // format branch.
        String suffixStr = null;
        if (!TextUtils.isEmpty(file)) {
            // "a/b/song.flac" gives "flac".
            suffixStr = file.substring(file.lastIndexOf(".") + 1);
            fileFormat.setText(suffixStr.toUpperCase());
            fileSource.setText(file);
            // MQA is judged only by the extension: "x.MQA" shows yes, anything else shows no.
            mqaEncoding.setText(suffixStr.equalsIgnoreCase("mqa") ? R.string.track_info_yes : R.string.track_info_no);
        }
        if (mpdAlbumDetailBean.getAlbum() != null) {
            album.setText(mpdAlbumDetailBean.getAlbum());
        }
        if (mpdAlbumDetailBean.getArtist() != null) {
            artistCol.setText(mpdAlbumDetailBean.getArtist());
        }
        if (mpdAlbumDetailBean.getTitle() != null) {
            trackCol.setText(mpdAlbumDetailBean.getTitle());
        }
        if (mpdAlbumDetailBean.getDate() != null) {
            // Dates of up to 10 characters ("2001-05-12") are shown as they are; longer ones are
            // UTC timestamps.
            if (mpdAlbumDetailBean.getDate().length() <= 10) {
                publishDate.setText(mpdAlbumDetailBean.getDate());
            } else {
                publishDate.setText(TimeUtils.utc2Local(mpdAlbumDetailBean.getDate()));
            }
        }
        if (mpdAlbumDetailBean.getGenre() != null) {
            style.setText(mpdAlbumDetailBean.getGenre());
        }
        // A duration of 0 counts as unknown; the cast drops any fraction, so 245.7 seconds formats
        // as 245.
        if (mpdAlbumDetailBean.getDuration() != 0) {
            time.setText(FormatHelper.formatTracktimeFromS((int) (mpdAlbumDetailBean.getDuration())));
        }
        // For DSD files the sampling rate and bit depth are fixed texts, and the format string is
        // not read.
        if ("dsd".equalsIgnoreCase(suffixStr)) {
            samplingRate.setText("DSD");
            bitrate.setText("1bit");
        } else if (!TextUtils.isEmpty(mpdAlbumDetailBean.getFormat())) {
            // MPD's format is rate:bits:channels, e.g. "44100:16:2".
            String[] audioArray = mpdAlbumDetailBean.getFormat().split(":");
            // Formats without exactly three parts leave both views unchanged.
            if (audioArray.length == 3) {
                // If getAudioInfo throws, bitrate is never set, because it comes after the
                // sampling rate; both views keep their layout text.
                try {
                    samplingRate.setText(AudioInfoUtil.getAudioInfo(audioArray[0]));
                    bitrate.setText(audioArray[1] + "bit");
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the views bound in onCreate before the activity is torn down.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
