/*
 * Lets the user choose which music library tabs to show: genres, composers, performers, ages and
 * labels. The choice is kept as a JSON list of MyMusicTabBean under
 * "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION". initData parses the stored list into mSelectedTab and
 * checks the matching boxes, and each box click then adds or removes a bean by title. Leaving
 * through the back icon or the back key serializes the list and compares it with the stored JSON;
 * when they differ, the new JSON is saved and "KEY_IS_CHANGE_MUSIC_TAB" is posted. Matching uses
 * localized title strings, so stored titles must equal the current resource strings.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MyMusicTabBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.JsonUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.MyCheckBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicDimensionActivity extends BaseCommonActivity {

    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.cb_genre)
    MyCheckBox cbGenre;
    @BindView(R.id.cb_composer)
    MyCheckBox cbComposer;
    @BindView(R.id.cb_performer)
    MyCheckBox cbPerformer;
    @BindView(R.id.cb_date)
    MyCheckBox cbDate;
    @BindView(R.id.cb_label)
    MyCheckBox cbLabel;
    private final List<Channel> selectedChannelList = new ArrayList<>();
    private final List<Channel> unselectedChannelList = new ArrayList<>();
    /**
     * Working selection in the order the boxes were ticked, with new tabs appended. Order affects
     * the JSON comparison: with [Genres, Labels], unticking and reticking Genres gives [Labels,
     * Genres], which serializes differently and is saved.
     */
    private ArrayList<MyMusicTabBean> mSelectedTab = new ArrayList<>();
    /**
     * Handle returned by ButterKnife.bind; onDestroy releases it once.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_music_dimension);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private Channel currentChannel;

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.setting_displayDimension);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectTab = (String) SPUtils.get(MusicDimensionActivity.this, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", "");
                // Saving only happens when a list was stored before; with an empty preference the
                // ticks are dropped on exit.
                if (!TextUtils.isEmpty(selectTab)){
                    // Save and broadcast the selection only when it changed
                    if (!selectTab.equals(GsonUtil.GsonString(mSelectedTab))) {
                        String selectTabJSon = GsonUtil.GsonString(mSelectedTab);
                        Log.v("selectTabJSon",selectTabJSon);
                        SPUtils.put(MusicDimensionActivity.this, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", selectTabJSon);
                        DevicesMessageEvent messageEvent2 = new DevicesMessageEvent("KEY_IS_CHANGE_MUSIC_TAB", "");
                        EventBus.getDefault().post(messageEvent2);
                    }
                }
                finish();
            }
        });
    }

    private void initData() {
        // Same preference key that the back handlers compare against and write.
        String selectTab = (String) SPUtils.get(this, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", "");
        if(!TextUtils.isEmpty(selectTab)){
            // mSelectedTab is replaced by the parsed list; the null check below covers a parse
            // that yields null.
            mSelectedTab = (ArrayList<MyMusicTabBean>) JsonUtils.fromToJson(selectTab, new TypeToken<ArrayList<MyMusicTabBean>>() {
            }.getType());
            if(mSelectedTab != null){
                for (MyMusicTabBean myMusicTabBean: mSelectedTab){
                    String title = myMusicTabBean.getTitle();
                    // Titles are compared with localized strings, so a list saved under another
                    // language checks no box.
                    if(title.equals(getResources().getString(R.string.library_segment_genres))){
                        // The check-mark drawable is set by hand together with the checked flag;
                        // onClick clears it with null when a box is unticked.
                        cbGenre.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                        cbGenre.setChecked(true);
                    }if(title.equals(getResources().getString(R.string.library_segment_composers))){
                        cbComposer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                        cbComposer.setChecked(true);
                    }if(title.equals(getResources().getString(R.string.library_segment_performers))){
                        cbPerformer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                        cbPerformer.setChecked(true);
                    }if(title.equals(getResources().getString(R.string.library_segment_ages))){
                        cbDate.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                        cbDate.setChecked(true);
                    }if(title.equals(getResources().getString(R.string.library_segment_labels))){
                        cbLabel.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                        cbLabel.setChecked(true);
                    }
                }
            }
        }
    }


    /**
     * CompoundButton toggles itself before its click listener runs, so isChecked here is already
     * the new state; the setChecked calls only restate it.
     */
    @OnClick({R.id.cb_genre, R.id.cb_composer, R.id.cb_performer, R.id.cb_date, R.id.cb_label})
    public void onClick(CompoundButton v) {
        switch (v.getId()) {
            case R.id.cb_genre:
                if (v.isChecked()){
                    cbGenre.setChecked(true);
                    cbGenre.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    // Example: with [Genres, Labels], ticking Composers gives [Genres, Labels,
                    // Composers].
                    mSelectedTab.add(new MyMusicTabBean(getResources().getString(R.string.library_segment_genres)));
                }else {
                    cbGenre.setChecked(false);
                    cbGenre.setButtonDrawable(null);
                    // getMusicTab finds the bean by title and its exact instance is removed. When
                    // no title matches, null is passed and the list stays unchanged unless it
                    // holds a null entry.
                    mSelectedTab.remove(getMusicTab(getResources().getString(R.string.library_segment_genres)));
                }

                break;
            case R.id.cb_composer:
                if (v.isChecked()){
                    cbComposer.setChecked(true);
                    cbComposer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    mSelectedTab.add(new MyMusicTabBean(getResources().getString(R.string.library_segment_composers)));
                }else {
                    cbComposer.setChecked(false);
                    cbComposer.setButtonDrawable(null);
                    mSelectedTab.remove(getMusicTab(getResources().getString(R.string.library_segment_composers)));
                }

                break;
            case R.id.cb_performer:
                if (v.isChecked()){
                    cbPerformer.setChecked(true);
                    cbPerformer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    mSelectedTab.add(new MyMusicTabBean(getResources().getString(R.string.library_segment_performers)));
                }else {
                    cbPerformer.setChecked(false);
                    cbPerformer.setButtonDrawable(null);
                    mSelectedTab.remove(getMusicTab(getResources().getString(R.string.library_segment_performers)));
                }

                break;
            case R.id.cb_date:
                if (v.isChecked()){
                    cbDate.setChecked(true);
                    cbDate.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    mSelectedTab.add(new MyMusicTabBean(getResources().getString(R.string.library_segment_ages)));
                }else {
                    cbDate.setChecked(false);
                    cbDate.setButtonDrawable(null);
                    mSelectedTab.remove(getMusicTab(getResources().getString(R.string.library_segment_ages)));
                }

                break;
            case R.id.cb_label:
                if (v.isChecked()){
                    cbLabel.setChecked(true);
                    cbLabel.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    mSelectedTab.add(new MyMusicTabBean(getResources().getString(R.string.library_segment_labels)));
                }else {
                    cbLabel.setChecked(false);
                    cbLabel.setButtonDrawable(null);
                    mSelectedTab.remove(getMusicTab(getResources().getString(R.string.library_segment_labels)));
                }

                break;
        }
    }

    /**
     * Scans the whole list and returns the last bean whose title equals musicTab, or null when
     * none does. With duplicate titles, only that last one gets removed.
     */
    public MyMusicTabBean getMusicTab(String musicTab){
        MyMusicTabBean musicTab1 = null;
        for (MyMusicTabBean tab : mSelectedTab) {
            if (tab.getTitle().equals(musicTab)) {
                musicTab1 = tab;
            }
        }
        return musicTab1;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the comparison and save below still run within this
        // same call.
        super.onBackPressed();
        String selectTab = (String) SPUtils.get(MusicDimensionActivity.this, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", "");
        if (!TextUtils.isEmpty(selectTab)){
            // Same comparison as the back icon: only a changed selection is persisted and posted.
            if (!selectTab.equals(GsonUtil.GsonString(mSelectedTab))) {
                String selectTabJSon = GsonUtil.GsonString(mSelectedTab);
                Log.v("selectTabJSon",selectTabJSon);
                SPUtils.put(MusicDimensionActivity.this, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", selectTabJSon);
                DevicesMessageEvent messageEvent2 = new DevicesMessageEvent("KEY_IS_CHANGE_MUSIC_TAB", "");
                EventBus.getDefault().post(messageEvent2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make the teardown run once; a second unbind on the same binding
        // throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
