/*
 * Lets the user choose which library segments (genres, composers, performers, ages, labels) are
 * shown by ticking five check boxes, and saves that choice as JSON through AppPreferencesManager.
 * onCreate sets the layout and binds views with ButterKnife. It then runs initChannelData to read
 * the saved selection, falling back to ChannelConst's defaults, and initData to tick the boxes
 * whose names match that selection. Each click redraws the clicked box, rebuilds the checked list
 * in default order and saves it at once. Leaving by the back arrow or the back key posts a
 * KEY_IS_CHANGE_MUSIC_TAB event on EventBus so subscribers can refresh.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MyMusicTabBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.fragmentutils.AppPreferencesManager;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.utils.fragmentutils.ChannelConst;
import com.lorvatix.ma_remote.utils.fragmentutils.GsonUtils;
import com.lorvatix.ma_remote.view.MyCheckBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicDimensionActivity02 extends BaseCommonActivity {

    private ArrayList<MyMusicTabBean> mSelectedTab = new ArrayList<>();
    private Unbinder bind;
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
    private Channel currentChannel;
    /**
     * Filled by initChannelData and read by initData to decide which boxes start checked.
     */
    private List<Channel> selectedChannelList = new ArrayList<>();  //选中的
    private List<Channel> unselectedChannelList = new ArrayList<>(); //未选的
    /**
     * Reused scratch list for the save in onClick; it is cleared before each rebuild so earlier
     * entries do not pile up.
     */
    private List<Channel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_music_dimension);
        // Binding must follow initContentView so the ids exist in the window; initChannelData must
        // precede initData, which reads selectedChannelList.
        bind = ButterKnife.bind(this);
        initView();
        initChannelData();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, and only the KEY_ID_MADS_UPDATE code
        // triggers a refresh; every other event is ignored.
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        // ivBack, ivControl and tvTitle are not declared here, so they come from
        // BaseCommonActivity.
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.setting_displayDimension);
        // The toolbar back arrow posts the same event as onBackPressed before finishing, so both
        // ways out notify subscribers.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DevicesMessageEvent messageEvet = new DevicesMessageEvent("KEY_IS_CHANGE_MUSIC_TAB", "");
                EventBus.getDefault().post(messageEvet);
                finish();
            }
        });
    }

    private void initData() {
        if (selectedChannelList != null) {
            // Each saved name is compared with all five segment strings; a name matching none is
            // skipped. For example, a saved list [genres, labels] ticks only cbGenre and cbLabel,
            // and the other boxes keep their layout state.
            for (Channel s : selectedChannelList) {
                String name = s.getChannelName();
                if (name.equals(getResources().getString(R.string.library_segment_genres))) {
                    cbGenre.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    cbGenre.setChecked(true);
                }
                if (name.equals(getResources().getString(R.string.library_segment_composers))) {
                    cbComposer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    cbComposer.setChecked(true);
                }
                if (name.equals(getResources().getString(R.string.library_segment_performers))) {
                    cbPerformer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    cbPerformer.setChecked(true);
                }
                if (name.equals(getResources().getString(R.string.library_segment_ages))) {
                    cbDate.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    cbDate.setChecked(true);
                }
                if (name.equals(getResources().getString(R.string.library_segment_labels))) {
                    cbLabel.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                    cbLabel.setChecked(true);
                }
            }
        }
    }

    /**
     * Linear scan with no early exit, so with duplicate titles the last match wins; returns null
     * when nothing matches, including on an empty list.
     */
    public MyMusicTabBean getMusicTab(String title) {
        MyMusicTabBean selectTab = null;
        for (MyMusicTabBean tab : mSelectedTab) {
            if (tab.getTitle().equals(title)) {
                selectTab = tab;
            }
        }
        return selectTab;
    }

    @OnClick({R.id.cb_genre, R.id.cb_composer, R.id.cb_performer, R.id.cb_date, R.id.cb_label})
    public void onClick(CompoundButton view) {
        // A CompoundButton toggles its own state before its click listener runs, so isChecked
        // already holds the new state. Each branch pairs a checked box with the ic_right drawable
        // and an unchecked box with no drawable.
        switch (view.getId()) {
            case R.id.cb_genre:
                if (view.isChecked()) {
                    cbGenre.setChecked(true);
                    cbGenre.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                } else {
                    cbGenre.setChecked(false);
                    cbGenre.setButtonDrawable(null);
                }
                break;
            case R.id.cb_composer:
                if (view.isChecked()) {
                    cbComposer.setChecked(true);
                    cbComposer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                } else {
                    cbComposer.setChecked(false);
                    cbComposer.setButtonDrawable(null);
                }
                break;
            case R.id.cb_performer:
                if (view.isChecked()) {
                    cbPerformer.setChecked(true);
                    cbPerformer.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                } else {
                    cbPerformer.setChecked(false);
                    cbPerformer.setButtonDrawable(null);
                }
                break;
            case R.id.cb_date:
                if (view.isChecked()) {
                    cbDate.setChecked(true);
                    cbDate.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                } else {
                    cbDate.setChecked(false);
                    cbDate.setButtonDrawable(null);
                }
                break;
            case R.id.cb_label:
                if (view.isChecked()) {
                    cbLabel.setChecked(true);
                    cbLabel.setButtonDrawable(getResources().getDrawable(R.drawable.ic_right));
                } else {
                    cbLabel.setChecked(false);
                    cbLabel.setButtonDrawable(null);
                }
                break;
        }
        // Walking ChannelConst's defaults, rather than the click history, makes the saved order
        // follow the default order whatever order the boxes were ticked in.
        list.clear();
        for (Channel c : ChannelConst.getDefaultChannleData()) {
            if (dimensionBox(c.getChannelName()).isChecked()) {
                list.add(c);
            }
        }
        //将频道集合转换成Json串保存到sp中
        AppPreferencesManager.getInstance(MusicDimensionActivity02.this).setSelectedChannelData(GsonUtils.fromChannelList(list));
    }

    /**
     * Maps a channel name to its box by matching it against the five segment strings, and returns
     * null for any other name.
     */
    private MyCheckBox dimensionBox(String name) {
        if (getResources().getString(R.string.library_segment_genres).equals(name)) return cbGenre;
        if (getResources().getString(R.string.library_segment_composers).equals(name)) return cbComposer;
        if (getResources().getString(R.string.library_segment_performers).equals(name)) return cbPerformer;
        if (getResources().getString(R.string.library_segment_ages).equals(name)) return cbDate;
        if (getResources().getString(R.string.library_segment_labels).equals(name)) return cbLabel;
        return null;
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super.onBackPressed has started finishing the activity.
        super.onBackPressed();
        DevicesMessageEvent messageEvet = new DevicesMessageEvent("KEY_IS_CHANGE_MUSIC_TAB", "");
        EventBus.getDefault().post(messageEvet);
    }

    @Override
    protected void onDestroy() {
        // Guarded and nulled so unbind runs at most once; the binding throws IllegalStateException
        // on a second call.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    //初始化频道集合
    private void initChannelData() {
        String selectedChannelStr = AppPreferencesManager.getInstance(MusicDimensionActivity02.this).getSelectedChannelData();
        String unSelectedChannelStr = AppPreferencesManager.getInstance(MusicDimensionActivity02.this).getUnSelectedChannelData();
        // A missing or empty saved string means every default channel counts as selected;
        // otherwise the JSON is parsed back into channels.
        if (TextUtils.isEmpty(selectedChannelStr)) {
            selectedChannelList = ChannelConst.getDefaultChannleData();
        } else {
            selectedChannelList = GsonUtils.toChannelList(selectedChannelStr);
        }
        // An empty unselected string clears the current list instead of replacing it.
        if (TextUtils.isEmpty(unSelectedChannelStr)) {
            unselectedChannelList.clear();
        } else {
            unselectedChannelList = GsonUtils.toChannelList(unSelectedChannelStr);
        }
    }
}
