/*
 * Shows a paged list of help videos fetched from a remote tutorial API and opens a video's link
 * when its row is tapped. initData starts a worker thread running videoHelpGet, which builds the
 * request from the language setting and the current page, parses the JSON reply with Gson and
 * hands the items to the main thread through mainHandler. helpVideosList backs the adapter and is
 * only changed on the main thread. Pulling up to load more calls initData again for the next page;
 * pull-to-refresh is turned off.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.HelpVideoPlayAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.NewVideoBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHelpActivity extends BaseCommonActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.rc_help_video)
    RecyclerView rcHelpVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder bind;
    private final int FIND_HELP_VIDEO_INFO = 1;
    private String languageType;

    private HelpVideoPlayAdapter helpVideoPlayAdapter;
    private final ArrayList<NewVideoBean.Items> helpVideosList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_video_help);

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

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.setting_usingHelp);
        languageType = (String) SPUtils.get(VideoHelpActivity.this, "KEY_LANGUAGE", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcHelpVideo.setLayoutManager(linearLayoutManager);
        helpVideoPlayAdapter = new HelpVideoPlayAdapter(R.layout.item_video_help, helpVideosList);
        rcHelpVideo.setAdapter(helpVideoPlayAdapter);

        helpVideoPlayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // position indexes helpVideosList, the adapter's own backing list; if no app
                    // can open the link, startActivity throws and the error is only logged.
                    intent.setData(Uri.parse(helpVideosList.get(position).getUrl()));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d("Navigation", "onItemClick: helpVideoPlayAdapter" + e);
                }


            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvGenreName.setText(R.string.setting_usingHelp);

        refreshLayout.setOnLoadMoreListener(this);
        // Only the load-more listener is registered, so onRefresh is never reached through a pull.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }


    private String typeId = "";
    private int page = 1;
    protected boolean refresh = true;

    private void initData() {


        // Android does not allow network access on the main thread, so each request runs on a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                videoHelpGet();
            }
        }).start();


    }

    private String videoHelpGet() {
        Locale localeLang = SystemUtils.getSetLanguageLocale(VideoHelpActivity.this);

        // Only exact locale matches set typeId: Locale.ENGLISH has no country, so en_US does not
        // match and typeId keeps its previous value, which is empty on first use.
        if (Locale.CHINA.equals(localeLang) || Locale.TAIWAN.equals(localeLang)) {
            typeId = "zh-CN";
        } else if (Locale.ENGLISH.equals(localeLang)) {
            typeId = "en";
        }

        String servUrl = "https://www.vendor-site.example/api/tutorial?lang=" + typeId + "&page=" + page + "&limit=20";
        try {
            URL url = new URL(servUrl);
            //连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            //请求
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");// 设置请求方式


            // On a non-OK status nothing is added and page stays the same, so the next load-more
            // asks for the same page again.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //获取HTTP请求的输入流
                conn.getInputStream();
                //获取Stream中的数据
                InputStream is = conn.getInputStream();
                //读取出的数据
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                // Only the first line of the body is read, so the JSON reply is expected on one
                // line.
                String data = reader.readLine();

                final NewVideoBean newVideoBean = new Gson().fromJson(data, NewVideoBean.class);

                // Items are appended on the main thread through mainHandler, and the adapter is
                // told about them in the same step.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < newVideoBean.getItems().size(); i++) {
                            helpVideosList.add(newVideoBean.getItems().get(i));
                        }
                        helpVideoPlayAdapter.notifyDataSetChanged();
                    }
                });

                // page advances only after a non-empty reply. Example: the first call asks for
                // page 1; if it returns 20 items page becomes 2, and an empty reply later leaves
                // it at 2. The empty message also makes mainHandler notify the adapter once more.
                if (newVideoBean.getItems().size() > 0) {
                    mainHandler.sendEmptyMessage(1);
                    page++;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("videoHelpGet", "错误视频==" + e);
        }
        // This is posted from the worker thread in every outcome, after the request, so the
        // load-more spinner stops even on failure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The binding nulls refreshLayout in onDestroy, so a request finishing after the
                // screen closed skips this call.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        return null;
    }

    /**
     * Created during construction on the main thread, so it uses the main looper and its messages
     * and posted runnables run on the UI thread.
     */
    public Handler mainHandler = new Handler() {
        //收到消息后，去更新UI
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //根据收到的标志位去更新数据
            try {
                // what value 1 is FIND_HELP_VIDEO_INFO, the one sent after a non-empty page.
                if (msg.what == FIND_HELP_VIDEO_INFO) {
                    helpVideoPlayAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Marks this load as load-more and starts fetching the page number currently stored in
        // page.
        refresh = false;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = true;
    }
}
