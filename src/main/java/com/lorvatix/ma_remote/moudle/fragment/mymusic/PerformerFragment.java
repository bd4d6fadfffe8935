/*
 * Shows the performers stored in the local database as a sorted list with a side letter index, and
 * opens a detail screen when a row is tapped. getViewData sets up the views and adapter before the
 * first load. The load then runs again on each resume and on two update events. Each load queries
 * on an IO thread and builds the display rows there. On the UI thread it then refills the shown
 * list, sorts it, works out the index letters and refreshes the adapter, while a separate UI step
 * switches between the empty-state panel and the list.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.PerformerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdPerformer;
import com.lorvatix.ma_remote.dbmanage.PerformerManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.PinyinUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformerFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private PerformerAdapter performerAdapter;
    private IosAlertDialog offLineDialog;
    /**
     * Rows given to the adapter: only performers with a usable name, each tagged with a one-letter
     * section. The list is refilled in place on the UI thread, followed by notifyDataSetChanged.
     */
    private final List<MpdPerformer> mpdPerformerList = new ArrayList<>();
    /**
     * Section letters in sorted order, rebuilt on every load by contrlData.
     */
    private final List<String> sectionList = new ArrayList<>();
    /**
     * sectionList with a "•" spacer after every fourth letter; this is what the side index is
     * given to draw.
     */
    private final List<String> editSectionList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Raw query result from the last non-empty load, including entries that filledData drops.
     */
    public List<MpdPerformer> mpdPerformers = new ArrayList<>();

    private Unbinder bind;

    /**
     * The channel goes into the arguments bundle under "channel", which the framework restores if
     * it recreates the fragment.
     */
    public static PerformerFragment newInstance(Channel channel){
        PerformerFragment performerFragment = new PerformerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel",channel);
        performerFragment.setArguments(bundle);
        return performerFragment;
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the layout is requested; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    @Override
    public void getViewData() {
        // initView must run first, because initData's UI callbacks use the adapter and the views
        // it sets up.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show when the user comes back.
        initData();
    }

    /**
     * 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // KEY_IS_LETTER_LISTVIEW only reapplies the index setting through ViewUtils, while
        // KEY_ID_UPDATE_CHANGE_PERFORM reloads the whole list.
        if (event.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            ViewUtils.setLetterView(getActivity(),letterList, "KEY_IS_LETTER_LISTVIEW");
        } else if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_PERFORM")) {
            initData();
            Log.d("Navigation","update值有变化: 表演家数据更新");
        }
    }

    /**
     * Delivered on a background thread; initData only schedules work and makes its own switches to
     * the UI thread, so it can be called from here.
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
        //增加底部距离
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footerView);

        performerAdapter = new PerformerAdapter(R.layout.item_composer, mpdPerformerList);
        performerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no device info, a tap shows a non-cancelable alert instead of opening the
                // detail screen.
                if (MainApplication.dacinfo == null){
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                }else {
                    // Opens the detail screen only when the position is a valid index into the
                    // displayed rows; it passes the performer name as requestName.
                    if (mpdPerformerList.size() > position)
                        startActivity(new Intent(getActivity(), GenreDetailTabActivity.class).putExtra("type","TYPE_DETAIL_PERFORMER").putExtra("requestName",mpdPerformerList.get(position).getPerformer()));
                }
            }
        });
        swipeRecycler.setAdapter(performerAdapter);
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used. A result of -1 means no
                // row has that section, and the list then stays where it is; otherwise the
                // matching row is scrolled to the top with no offset.
                int position = performerAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });
        // Applies the stored index setting once, when the view is built.
        ViewUtils.setLetterView(getActivity(),letterList, "KEY_IS_LETTER_LISTVIEW");
    }

    private void initData(){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>(){
            @Override
            public Object doInBackground() throws Throwable {
                List<MpdPerformer> mpdPerformer = PerformerManage.queryPerformer();
                // An empty result leaves both lists with their earlier contents; only the
                // visibility step below runs.
                if (!CollectionUtil.isEmpty(mpdPerformer)){
                    // The new rows are built here, then swapped into the lists on the UI thread,
                    // where the adapter reads them, right before the notify call.
                    List<MpdPerformer> filledData = filledData(mpdPerformer);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mpdPerformers.clear();
                            mpdPerformers.addAll(mpdPerformer);
                            mpdPerformerList.clear();
                            mpdPerformerList.addAll(filledData);
                            contrlData(mpdPerformerList);
                            performerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Posted separately from the refill above. A non-empty result hides the empty
                // panel and shows the list; an empty one hides the list and the index and shows
                // the panel.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mpdPerformer.size() > 0){
                            llNoData.setVisibility(View.GONE);
                            swipeRecycler.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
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

    // 存入MpdPerformer对象集合
    private List<MpdPerformer> filledData(List<MpdPerformer> mPerformerList) {
        // Builds new rows that carry only the name and section. An entry is dropped when its name
        // is empty, its pinyin is empty, or the conversion throws. The section is the uppercased
        // first pinyin character when it is A to Z and "#" otherwise: pinyin starting with "b"
        // gives "B", and pinyin starting with "3" gives "#".
        List<MpdPerformer> mFormerList = new ArrayList<>();
        for (int i = 0; i < mPerformerList.size(); i++) {
            if (StringUtils.isEmpty(mPerformerList.get(i).getPerformer())){
                continue;
            }
            MpdPerformer mpdPerformer = new MpdPerformer();
            mpdPerformer.setPerformer(mPerformerList.get(i).getPerformer());
            try {
                String pingyin = PinyinUtils.getPingYin(mPerformerList.get(i).getPerformer());
                if (TextUtils.isEmpty(pingyin)){
                    continue;
                }
                // 取出是A-Z的值
                String sortString = pingyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    mpdPerformer.setSection(sortString.toUpperCase());
                } else {
                    //其他数据(比如中文字符)
                    mpdPerformer.setSection("#");
                }
                mFormerList.add(mpdPerformer);
            }catch (Exception e){
                continue;
            }
        }
        return mFormerList;

    }

    /**
     * Sorts the rows in place with the performer comparator. A section is then recorded each time
     * it differs, ignoring case, from the previous row's; the first row is compared with a space,
     * so it starts a section. A letter appears twice only if its rows are not adjacent after
     * sorting. The second sort orders the letters for the index.
     */
    private void contrlData(List<MpdPerformer> mpdPerformerList) {
        sectionList.clear();
        editSectionList.clear();
        Collections.sort(mpdPerformerList,new MpdPerformer.MpdPerformerComparator());
        for (int i = 0; i < mpdPerformerList.size(); i++) {
            if (ObjectUtils.isNotEmpty(mpdPerformerList.get(i)) ){
                String currentStr = mpdPerformerList.get(i).getSection();
                String previewStr = (i - 1) >= 0 ? mpdPerformerList.get(i - 1).getSection() : " ";
                if (!previewStr.equalsIgnoreCase(currentStr)) {
                    sectionList.add(currentStr);
                }
            }
        }
        Collections.sort(sectionList,new MpdAlbumBean.MPDAlbumComparator());
        // Inserts "•" after every fourth letter except the last. For A,B,C,D,E the check is true
        // at i=3, which gives A,B,C,D,•,E; for exactly A,B,C,D nothing is added, because i=3 is
        // the last index.
        for (int i = 0; i < sectionList.size(); i++) {
            editSectionList.add(sectionList.get(i));
            if (i > 0 && ((i+1)%4 == 0) && i != (sectionList.size() - 1)){
                editSectionList.add("•");
            }
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the update when the view fields have already been cleared by unbinding.
                if (letterList == null){
                    return;
                }
                // An empty row list hides the index; otherwise the index shows editSectionList.
                if (mpdPerformerList != null && mpdPerformerList.size() >0){
                    letterList.setVisibility(View.VISIBLE);
                    letterList.setLetter(editSectionList);
                } else {
                    letterList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscriber that getLayoutId registered, before the base class tears the
        // view down.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
