/*
 * Shows the release dates stored in the local database as a plain list, without the letter index.
 * initData reads on an IO thread, drops entries with an empty date, and on the UI thread refills
 * the adapter's list in place and switches between the list and the empty-state view. EventBus
 * events for date changes or music info reload the data. Tapping a row opens
 * GenreDetailTabActivity for that date, but only when MainApplication.dacinfo is set; otherwise an
 * alert is shown.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorvatix.ma_remote.adpter.DateAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdDateBean;
import com.lorvatix.ma_remote.dbmanage.DateManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private LinearLayoutManager linearLayoutManager;
    private DateAdapter dateAdapter;
    private Unbinder bind;
    /**
     * The adapter's backing list (passed in initView), so initData clears and refills it rather
     * than replacing it.
     */
    public List<MpdDateBean> mpdDateBeans = new ArrayList<>();
    private IosAlertDialog offLineDialog;

    public static DateFragment newInstance(Channel ch) {
        DateFragment f = new DateFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel", ch);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the base class asks for the layout, and onDestroyView
        // unregisters, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    @Override
    public void getViewData() {
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DevicesMessageEvent devicesMessageEvent) {
        // Only the date-change code reloads here on the main thread; other codes are ignored.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_CHANGE_DATE")) {
            initData();
            Log.d("Navigation", "update值有变化: 年代数据更新");
        }
    }

    /**
     * Delivered on a background thread; that is enough because initData only schedules IO work and
     * posts view changes to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")) {
            initData();
        }
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        // The shared layout includes the letter index, but dates use none; nothing in this class
        // makes it visible again.
        letterList.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        View footLayout = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footLayout);
        // The composer row layout is reused for date rows.
        dateAdapter = new DateAdapter(R.layout.item_composer, mpdDateBeans);
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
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
                    // The position is checked against the backing list before the date is read.
                    if (mpdDateBeans.size() > position) {
                        // The detail screen gets the type "TYPE_DETAIL_DATE" and the date string
                        // as "requestName".
                        startActivity(new Intent(getActivity(), GenreDetailTabActivity.class).putExtra
                                ("type", "TYPE_DETAIL_DATE").putExtra("requestName", mpdDateBeans.get(position).getDate()));
                    }
                }
            }
        });
        swipeRecycler.setAdapter(dateAdapter);
    }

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
     * Reloads dates off the UI thread and posts the list update and visibility changes back to it.
     */
    private void initData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                List<MpdDateBean> dateList = DateManage.queryDate();
                // Entries with an empty date are dropped before the emptiness check, so a table
                // holding only blank dates shows the empty state. The list must be modifiable for
                // removeIf to succeed.
                dateList.removeIf(mpdDateBean -> StringUtils.isEmpty(mpdDateBean.getDate()));
                // On an empty result mpdDateBeans keeps its old rows, but the list itself is
                // hidden by the runnable below.
                if (!CollectionUtil.isEmpty(dateList)) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Refilled on the UI thread because the adapter reads this list while
                            // drawing.
                            mpdDateBeans.clear();
                            mpdDateBeans.addAll(dateList);
                            dateAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Posted after the data runnable, so the rows are in place before the list is
                // shown.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dateList.size() > 0) {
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

}
