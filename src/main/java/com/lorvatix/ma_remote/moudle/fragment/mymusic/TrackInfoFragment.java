/*
 * Shows the details of one track from a parcelable MpdAlbumDetailBean passed in through the
 * fragment arguments. newInstance stores the bean under the "mpdAlbumDetailBean" key. onCreateView
 * binds the views with ButterKnife and then calls initData, which reads the bean back and fills
 * each text view only when the matching value is present. The suffix taken from the file path
 * drives the MQA flag, the sampling and bit depth fields, and the format label. onDestroyView
 * releases the bindings.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.utils.AudioInfoUtil;
import com.lorvatix.ma_remote.utils.FormatHelper;
import com.lorvatix.ma_remote.utils.TimeUtils;

public class TrackInfoFragment extends BaseFragment
{
    @BindView(R.id.album)
    TextView album;
    @BindView(R.id.artist_col)
    TextView artistCol;
    @BindView(R.id.track_col)
    TextView trackCol;
    @BindView(R.id.publish_date)
    TextView publishDate;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sampling_rate)
    TextView samplingRate;
    @BindView(R.id.bitrate)
    TextView bitrate;
    @BindView(R.id.mqa_encoding)
    TextView mqaEncoding;
    @BindView(R.id.file_format)
    TextView fileFormat;
    @BindView(R.id.source)
    TextView fileSource;

    /**
     * Read from the arguments in initData. suffixStr holds the text after the last dot of its file
     * path and stays null when the path is empty.
     */
    private MpdAlbumDetailBean mpdAlbumDetailBean;
    private String suffixStr;

    private Unbinder mBinder;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.album1)
    TextView album1;
    @BindView(R.id.artist_col1)
    TextView artistCol1;
    @BindView(R.id.track_col1)
    TextView trackCol1;
    @BindView(R.id.publish_date1)
    TextView publishDate1;
    @BindView(R.id.style1)
    TextView style1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.sampling_rate1)
    TextView samplingRate1;
    @BindView(R.id.bitrate1)
    TextView bitrate1;
    @BindView(R.id.mqa_encoding1)
    TextView mqaEncoding1;
    @BindView(R.id.file_format1)
    TextView fileFormat1;
    @BindView(R.id.file_source1)
    TextView fileSource1;

    /**
     * This is the only place shown that sets arguments, and initData calls getArguments() without
     * a null check, so the fragment must be created through this method.
     */
    public static TrackInfoFragment newInstance(MpdAlbumDetailBean data)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mpdAlbumDetailBean", data);
        TrackInfoFragment trackInfoFragment = new TrackInfoFragment();
        trackInfoFragment.setArguments(bundle);
        return trackInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.fragment_track_info, container, false);
        mBinder = ButterKnife.bind(this, view);
        rlToolbar.setVisibility(View.VISIBLE);
        appendStatusBarPadding(rlToolbar);
        // initData runs after binding because it writes straight into the bound text views.
        initData();
        return view;
    }

    private void initData()
    {
        mpdAlbumDetailBean = getArguments().getParcelable("mpdAlbumDetailBean");

        if (mpdAlbumDetailBean != null) {
            String file = mpdAlbumDetailBean.getFile();
            if (!TextUtils.isEmpty(file)) {
                // Takes everything after the last dot, so "music/a.flac" gives "flac". With no
                // dot, lastIndexOf returns -1, so the whole path becomes the suffix.
                suffixStr = file.substring(file.lastIndexOf(".") + 1, file.length());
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
                // Dates of up to ten characters, such as "2019-05-01", are shown as they are.
                // Longer strings go through TimeUtils.utc2Local first.
                if (mpdAlbumDetailBean.getDate().length() <= 10) {
                    publishDate.setText(mpdAlbumDetailBean.getDate());
                } else {
                    String timeStr = TimeUtils.utc2Local(mpdAlbumDetailBean.getDate());
                    publishDate.setText(timeStr);
                }
            }
            if (mpdAlbumDetailBean.getGenre() != null) {
                style.setText(mpdAlbumDetailBean.getGenre());
            }
            // A zero duration leaves the field untouched. Any other value is cast to int before
            // being formatted as seconds.
            if (mpdAlbumDetailBean.getDuration() != 0) {
                time.setText(FormatHelper.formatTracktimeFromS((int) (mpdAlbumDetailBean.getDuration())));
            }

            if (!TextUtils.isEmpty(suffixStr)) {
                // Shows "是" (yes) only for an "mqa" suffix in any letter case. Every other
                // non-empty suffix shows "否" (no).
                if (suffixStr.equalsIgnoreCase("mqa")) {
                    mqaEncoding.setText("是");
                } else {
                    mqaEncoding.setText("否");
                }
            }

            if (!TextUtils.isEmpty(suffixStr)) {
                // DSD files skip the format string and get fixed sampling and bit depth values.
                if (suffixStr.equalsIgnoreCase("dsd")) {
                    samplingRate.setText("DSD");
                    bitrate.setText("1bit");
                }
                else {
                    if (mpdAlbumDetailBean.getFormat() != null && !mpdAlbumDetailBean.getFormat().equals("")) {
                        // This placeholder remains if the format does not split into three parts
                        // or if getAudioInfo throws.
                        samplingRate.setText("否");
                        String[] audioArray = mpdAlbumDetailBean.getFormat().split(":");
                        // Expects three colon-separated parts. For "44100:24:2",
                        // getAudioInfo("44100") supplies the rate and the bit depth reads "24bit";
                        // the third part is not shown.
                        if (audioArray.length == 3) {
                            // A NumberFormatException leaves the rate at the placeholder and the
                            // bitrate unset, because the exception skips the second setText.
                            try {
                                samplingRate.setText(AudioInfoUtil.getAudioInfo(audioArray[0]));
                                bitrate.setText(audioArray[1] + "bit");
                            } catch (NumberFormatException e) {
                            }
                        }

                    }
                }
            }

            if (!TextUtils.isEmpty(suffixStr)) {
                fileFormat.setText(suffixStr.toUpperCase());
            }

            if (!TextUtils.isEmpty(file)) {
                fileSource.setText(file);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the unbinder stops a repeat call from invoking unbind twice, which the binding
        // class rejects with IllegalStateException.
        if (mBinder!=null){
            mBinder.unbind();
            mBinder=null;
        }
        super.onDestroyView();
    }
}
