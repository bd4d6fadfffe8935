/*
 * Shows every label from the local database as a letter-indexed list, with a side letter bar for
 * jumping to sections. getViewData builds the views first, then initData queries LabelManage on an
 * IO thread. filledData gives each named label a section letter, and contrlData sorts the list and
 * derives the letter bar entries. All view updates are posted back to the UI thread. EventBus
 * messages with certain update keys trigger the same reload, and tapping a row opens the label
 * detail screen only while MainApplication.dacinfo is non-null.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.LabelAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdLabelBean;
import com.lorvatix.ma_remote.dbmanage.LabelManage;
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

/**
 * All labels in the library, indexed by letter
 */

public class LabelFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private LabelAdapter labelAdapter;
    /**
     * Backing list of the adapter; the same instance is handed to LabelAdapter, so it is cleared
     * and refilled in place, then notifyDataSetChanged redraws the list.
     */
    private final List<MpdLabelBean> mpdLabelBeanList = new ArrayList<>();
    private final List<String> sectionList = new ArrayList<>();
    /**
     * Section letters with a "•" divider inserted after every fourth letter, as fed to the letter
     * bar.
     */
    private final List<String> editSectionList = new ArrayList<>();
    private IosAlertDialog offLineDialog;
    private LinearLayoutManager linearLayoutManager;
    private Unbinder bind;
    /**
     * Raw query results from the most recent non-empty load, replaced on the UI thread.
     */
    public List<MpdLabelBean> mpdLabelBeans = new ArrayList<>();

    public static LabelFragment newInstance(Channel channel) {
        LabelFragment fragment = new LabelFragment();
        Bundle bundle = new Bundle();
        // The channel is stored in the arguments bundle under the "channel" key.
        bundle.putSerializable("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // EventBus registration happens when the layout id is requested; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    @Override
    public void getViewData() {
        initView();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Events carrying the letter-bar key are ignored here; only the label-change key reloads
        // the data.
        if (!event.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_LABEL")) {
                initData();
                Log.d("Navigation", "update值有变化: 厂牌数据更新");
            }
        }
    }

    /**
     * Delivered on a background thread; initData moves its own view work onto the UI thread, so it
     * may be called from here.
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

        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(view);
        labelAdapter = new LabelAdapter(R.layout.item_composer, mpdLabelBeanList);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Without a current device, only an alert with an OK button is shown and no detail
                // screen opens.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                // Guards against a position past the data, such as a row clicked while the list
                // was being reloaded.
                if (mpdLabelBeanList.size() > i) {
                    startActivity(new Intent(getActivity(), GenreDetailTabActivity.class).putExtra("type", "TYPE_DETAIL_LABEL").putExtra("requestName", mpdLabelBeanList.get(i).getLabel()));
                }

            }
        });
        swipeRecycler.setAdapter(labelAdapter);
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is looked up in the adapter; -1 means
                // no row has that section, so nothing scrolls.
                int position = labelAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts the section's first row at the top of the list.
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
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                List<MpdLabelBean> mpdLabelBeans = LabelManage.queryLabel();//从数据库中获取全部的厂牌数据
                // When the query yields no labels, the adapter keeps its old contents and only the
                // empty-state check below runs.
                if (!CollectionUtil.isEmpty(mpdLabelBeans)) {
                    final List<MpdLabelBean> filledData = LabelFragment.this.filledData(mpdLabelBeans);
                    // Sorts filledData in place, so the list later handed to the adapter is
                    // already in section order.
                    contrlData(filledData);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LabelFragment.this.mpdLabelBeans.clear();
                            LabelFragment.this.mpdLabelBeans.addAll(mpdLabelBeans);
                            mpdLabelBeanList.clear();
                            mpdLabelBeanList.addAll(filledData);
                            labelAdapter.notifyDataSetChanged();
                        }
                    });
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refers to the local query result, not the field; an empty result hides
                        // the list and letter bar and shows the no-data view.
                        if (mpdLabelBeans.size() > 0) {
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
     * 填充数据
     */
    private List<MpdLabelBean> filledData(List<MpdLabelBean> mpdLabelList) {

        List<MpdLabelBean> mpdAlbumBeanList = new ArrayList<MpdLabelBean>();

        for (int i = 0; i < mpdLabelList.size(); i++) {
            // Labels with an empty name are dropped. The new bean carries only the label and its
            // section, not the rest of the source bean.
            if (!StringUtils.isEmpty(mpdLabelList.get(i).getLabel())) {
                MpdLabelBean mpdAlbumBean = new MpdLabelBean();
                mpdAlbumBean.setLabel(mpdLabelList.get(i).getLabel());
                try {
                    String pinyin = PinyinUtils.getPingYin(mpdLabelList.get(i).getLabel());
                    // The section is the uppercased first character of the string from
                    // PinyinUtils.getPingYin, for example "Apple" gives "A". An empty result gives
                    // "", which falls into "#".
                    String sortString = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                    // Labels not starting with a letter go to the "#" section
                    if (!sortString.matches("[A-Z]")) {
                        mpdAlbumBean.setSection("#");
                    } else {
                        mpdAlbumBean.setSection(sortString.toUpperCase());
                    }
                    mpdAlbumBeanList.add(mpdAlbumBean);
                } catch (Exception e) {
                    // A label whose conversion throws is left out of the result rather than
                    // aborting the whole load.
                    continue;
                }

            }
        }

        return mpdAlbumBeanList;

    }

    private void contrlData(final List<MpdLabelBean> mpdLabelList) {
        final List<String> sectionList = new ArrayList<>();
        final List<String> editSectionList = new ArrayList<>();

        // The sort must run before the loop below, which collects a section only when it differs
        // from the previous row's section.
        Collections.sort(mpdLabelList, new MpdLabelBean.MpdLabelBeanComparator());

        for (int i = 0; i < mpdLabelList.size(); i++) {
            String currentStr = mpdLabelList.get(i).getSection();
            // The first row is compared with " ", which never equals a real section, so its
            // section is always collected.
            String previewStr = (i - 1) >= 0 ? mpdLabelList.get(i - 1).getSection() : " ";
            if (!previewStr.equalsIgnoreCase(currentStr)) {
                String name = mpdLabelList.get(i).getSection();
                sectionList.add(name);
            }

        }
        // The collected sections are reordered with the album comparator before the dividers are
        // added.
        Collections.sort(sectionList, new MpdAlbumBean.MPDAlbumComparator());

        for (int i = 0; i < sectionList.size(); i++) {
            editSectionList.add(sectionList.get(i));
            // Adds a divider after every fourth letter unless it is the last one. For example,
            // A,B,C,D,E,F becomes A,B,C,D,•,E,F, while exactly A,B,C,D gets no divider.
            if (i > 0 && (i + 1) % 4 == 0) {
                if (i != sectionList.size() - 1) {
                    editSectionList.add("•");
                }
            }
        }

        // The fields and the letter bar are only updated on the UI thread, because this method
        // runs on the IO thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LabelFragment.this.sectionList.clear();
                LabelFragment.this.sectionList.addAll(sectionList);
                LabelFragment.this.editSectionList.clear();
                LabelFragment.this.editSectionList.addAll(editSectionList);
                // letterList may already be unbound when this runs after the view is destroyed.
                if (letterList != null) {
                    if (mpdLabelList != null && mpdLabelList.size() > 0) {
                        letterList.setVisibility(View.VISIBLE);
                        letterList.setLetter(LabelFragment.this.editSectionList);
                    } else {
                        letterList.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in getLayoutId, so events stop once the view
        // is gone.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
