/*
 * Shows the composers stored in the local database as a list grouped by the upper-case first
 * letter of each name's pinyin, with a side letter index for jumping to a group. initData queries
 * on an IO thread, filledData builds a sectioned copy of each composer, and contrlData sorts those
 * copies and builds the index letters before the adapter is refreshed on the UI thread. EventBus
 * events either reapply the letter-index setting or reload the data. Tapping a row opens
 * GenreDetailTabActivity for that composer, but only when MainApplication.dacinfo is set;
 * otherwise an alert is shown.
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
import com.lorvatix.ma_remote.adpter.ComposerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdComposerBean;
import com.lorvatix.ma_remote.dbmanage.ComposerManage;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComposerFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Distinct section letters taken from the sorted composer list, rebuilt on every contrlData
     * call.
     */
    private final List<String> sectionList = new ArrayList<>();
    /**
     * The letters from sectionList with "•" separators inserted, which is what the side letter
     * index displays.
     */
    private final List<String> editSectionList = new ArrayList<>();
    private ComposerAdapter composerAdapter;
    private Unbinder bind;
    /**
     * Holds the raw query results as returned by ComposerManage; the adapter is bound to
     * mpdComposerBeanList instead.
     */
    public List<MpdComposerBean> mpdComposerBeans = new ArrayList<>();
    private IosAlertDialog offLineDialog;

    public static ComposerFragment newInstance(Channel ch) {
        ComposerFragment f = new ComposerFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel", ch);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the base class asks for the layout, and onDestroyView
        // unregisters, so event delivery follows the view's lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    @Override
    public void getViewData() {
        // initView must run first because the UI runnables posted by initData use composerAdapter
        // and the bound views.
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Handled on the main thread: one code reapplies the letter-index setting, the other
        // reloads composer data.
        if (devicesMessageEvent.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_CHANGE_COMPOSER")) {
            initData();
            Log.d("Navigation", "update值有变化: 作曲家数据更新");
        }
    }

    /**
     * Delivered on a background thread; that is enough because initData only schedules IO work and
     * posts every view change to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")) {
            initData();
        }
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        View footLayout = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footLayout);
        composerAdapter = new ComposerAdapter(getContext(), R.layout.item_composer, mpdComposerBeanList);
        composerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no current device, an alert is shown instead of opening the detail screen.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null)
                            .show();
                } else {
                    // The position is checked against the adapter's list before the composer is
                    // read from it.
                    if (mpdComposerBeanList.size() > position) {
                        // The detail screen gets the type "TYPE_DETAIL_COMPOSER" and the composer
                        // name as "requestName".
                        startActivity(new Intent(getActivity(), GenreDetailTabActivity.class).putExtra
                                ("type", "TYPE_DETAIL_COMPOSER").putExtra("requestName", mpdComposerBeanList.get(position).getComposer()));
                    }
                }
            }
        });
        swipeRecycler.setAdapter(composerAdapter);

        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter's first character to a row; -1 means no row
                // matches and the list stays where it is.
                int position = composerAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts the section's first row at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });

        // Applies the same letter-index setting that the "KEY_IS_LETTER_LISTVIEW" event reapplies
        // later.
        ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
    }

    /**
     * The adapter's backing list (passed in initView), so it is always cleared and refilled in
     * place rather than replaced.
     */
    private final List<MpdComposerBean> mpdComposerBeanList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    /**
     * Reads on an IO thread, then posts the backing list changes, adapter refresh and visibility
     * changes to the UI thread.
     */
    private void initData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                // Runs on the IO thread, so the database read never blocks the UI.
                List<MpdComposerBean> mpdComposerList = ComposerManage.queryComposer();
                // On an empty result the backing lists keep their previous rows; only the
                // visibility runnable below runs.
                if (!CollectionUtil.isEmpty(mpdComposerList)) {
                    // Pinyin conversion and section assignment also run on the IO thread; only the
                    // list swap goes to the UI thread.
                    final List<MpdComposerBean> mpdAlbumBeans = filledData(mpdComposerList);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both lists are changed here on the UI thread because the adapter
                            // reads mpdComposerBeanList while drawing.
                            mpdComposerBeans.clear();
                            mpdComposerBeans.addAll(mpdComposerList);
                            mpdComposerBeanList.clear();
                            mpdComposerBeanList.addAll(mpdAlbumBeans);
                            mpdComposerBeanList.removeIf(mpdComposerBean -> Objects.isNull(mpdComposerBean));
                            // contrlData sorts mpdComposerBeanList in place before the refresh, so
                            // the adapter shows rows in section order.
                            contrlData(mpdComposerBeanList);
                            composerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Posted after the data runnable, so the rows are filled before the empty state is
                // decided.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When there is data the letter index is left to contrlData; when there is
                        // none it is hidden here along with the list.
                        if (mpdComposerList.size() > 0) {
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

    /**
     * Returns new beans carrying only the composer name and a section. For example, a name whose
     * pinyin starts with "b" gets section "B", and one starting with a digit gets "#". Composers
     * with empty pinyin, or whose conversion throws, are left out of the result.
     */
    private List<MpdComposerBean> filledData(List<MpdComposerBean> MpdComposerBeans) {
        List<MpdComposerBean> mSortList = new ArrayList<>();
        for (int i = 0; i < MpdComposerBeans.size(); i++) {
            if (ObjectUtils.isEmpty(MpdComposerBeans.get(i))) {
                StringUtils.isEmpty(MpdComposerBeans.get(i).getComposer());
            } else {
                MpdComposerBean mpdComposerBean = new MpdComposerBean();
                mpdComposerBean.setComposer(MpdComposerBeans.get(i).getComposer());
                try {
                    String pinyin = PinyinUtils.getPingYin(MpdComposerBeans.get(i).getComposer());
                    // An empty pinyin leaves no first letter to group by, so that composer is
                    // skipped.
                    if (TextUtils.isEmpty(pinyin)) {
                        continue;
                    }
                    String section = pinyin.substring(0, 1).toUpperCase();
                    // Only A–Z become their own section; digits, symbols and other scripts all
                    // share "#".
                    if (section.matches("[A-Z]")) {
                        mpdComposerBean.setSection(section.toUpperCase());
                    } else {
                        mpdComposerBean.setSection("#");
                    }
                    mSortList.add(mpdComposerBean);
                } catch (Exception e) {
                }
            }
        }
        return mSortList;
    }

    /**
     * Sorts the given list in place with MpdComposerComparator, then records a section each time a
     * row's section differs from the previous row's. For sections A, A, B, # that yields A, B, #.
     * This depends on the sort keeping equal sections next to each other; otherwise a letter would
     * be recorded twice.
     */
    private void contrlData(List<MpdComposerBean> mpdAlbumBeans) {
        sectionList.clear();
        editSectionList.clear();
        Collections.sort(mpdAlbumBeans, new MpdComposerBean.MpdComposerComparator());
        for (int i = 0; i < mpdAlbumBeans.size(); i++) {
            if (ObjectUtils.isNotEmpty(mpdAlbumBeans.get(i))) {
                String currentStr = mpdAlbumBeans.get(i).getSection();
                // The " " sentinel never equals a real section, so the first row always starts a
                // section.
                String previewStr = (i - 1) >= 0 ? mpdAlbumBeans.get(i - 1).getSection() : " ";
                if (!previewStr.equalsIgnoreCase(currentStr)) {
                    String name = mpdAlbumBeans.get(i).getSection();
                    sectionList.add(name);
                }
            }
        }

        // The letters are re-sorted with MpdAlbumBean's comparator, so the index order follows
        // that comparator rather than the row order.
        Collections.sort(sectionList, new MpdAlbumBean.MPDAlbumComparator());
        // insert a bullet separator after every fourth letter, except after the last one
        for (int j = 0; j < sectionList.size(); j++) {
            editSectionList.add(sectionList.get(j));
            if (j > 0 && (j + 1) % 4 == 0 && j != sectionList.size() - 1)
                editSectionList.add("•");
        }

        // contrlData is called from the UI runnable in initData, so this index update runs on the
        // main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // letterList becomes null once the view binding is unbound, so a late update is
                // ignored.
                if (letterList != null) {
                    if (mpdAlbumBeans != null && mpdAlbumBeans.size() > 0) {
                        letterList.setVisibility(View.VISIBLE);
                        letterList.setLetter(editSectionList);
                    } else {
                        letterList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
