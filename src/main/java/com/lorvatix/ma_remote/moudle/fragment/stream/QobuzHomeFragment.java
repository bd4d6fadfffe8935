/*
 * Shows either a sign-in form or a home list of streaming content, chosen by whether stored login
 * info exists, and drives both views. onCreateView binds the views, registers on EventBus and
 * wires the listeners. initData then picks a layout; when signed in, a background thread fetches
 * the genre list over HTTP, caches it in MainApplication and asks the presenter for featured
 * content, which returns through getFeaturesSuccess to refill newItemList. Login posts the
 * credentials with OkHttp, stores the token, and posts EventBus events that this same fragment
 * receives to reload itself; on some devices it first asks the connected device over
 * MadsSingleSocket.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistTagActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzSettingActivity;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzHomeListAdapter;
import com.lorvatix.ma_remote.qobuz.domian.GenresTypeBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzNewTagActivity;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzSifitingActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzHomeNewPresenter;
import com.lorvatix.ma_remote.qobuz.view.INewView;
import com.lorvatix.ma_remote.qobuz.view.OnQobuzMultipleLayoutClickListener;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.socket.sender.SenderMaQobuzLogin;
import com.lorvatix.ma_remote.utils.KeyboardUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements INewView, so the presenter reports back through requestFailed and getFeaturesSuccess.
 */
public class QobuzHomeFragment extends BaseFragment implements INewView {

    private Unbinder bind;
    private QobuzHomeListAdapter qobuzHomeListAdapter;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layout_login)
    NestedScrollView mLayoutLogin;
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.shou_password)
    ImageView shouPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Eye-toggle state: true after the password has been masked by the toggle, false after it was
     * made visible.
     */
    private boolean show = false;
    private QobuzHomeNewPresenter tidalNewPresenter;
    /**
     * Final and only cleared and refilled, never reassigned, so the list object handed to the
     * adapter in initView stays the one that getFeaturesSuccess updates.
     */
    private final List<QobuzGenresSecondItem> newItemList = new ArrayList<>();
    private QobuzLoginUser mQobuzLoginUser;
    /**
     * Credentials captured when the login button is tapped; EX2QobuzLogin and the fallback paths
     * of isEX2QobuzLogin read these fields rather than method parameters.
     */
    private String userName;
    private String passWord;
    private IosAlertDialog loginError;
    /**
     * Genre filter passed to presenter.featured; loaded from settings in initView and replaced
     * when a new-releases update event arrives.
     */
    private String genreIds = "";
    private AlertDialog createDisplayAlertDialog;
    /**
     * Filled from the genre-list response in getGenresTypeBean and also pushed to MainApplication;
     * it stays null until that request succeeds.
     */
    public GenresTypeBean genresTypeBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qobuz_home, container, false);
        bind = ButterKnife.bind(this, v);
        // Must stay paired with the unregister in onDestroyView, because EventBus throws if the
        // same subscriber registers twice while still registered.
        EventBus.getDefault().register(this);
        initView();
        // The flag is true when no Tidal login info is stored; initData itself decides the layout
        // from the Qobuz login info and only forwards this flag as isFirstLogin.
        initData(AppPreferences.getInstance().getTidalLoginInfo() == null);
        return v;
    }

    /**
     * Runs on the main thread and dispatches on the event's code string, relying on initView
     * having already built tidalNewPresenter and createDisplayAlertDialog. Replace, out-login and
     * status-update events all rerun initData(true), so the layout follows whatever login info is
     * stored at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        //更新Qobuz的新专辑
        if (event.getRecode().equals("KEY_ID_UPDATE_QOBUZ_NEW_RELEASES")) {
            // Re-reads the saved genre filter so that later pull-to-refresh and initData calls
            // also use the new value, not only this request.
            String id = SPUtils.getSettingNote(getContext(), "genre_list", "map");
            genreIds = id;
            tidalNewPresenter.featured(id, true);
        } else if (event.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            createDisplayAlertDialog.show();
        } else if (event.getRecode().equals("KEY_ID_STATUS_REPLACE_QOBUZ")) {
            initData(true);
        } else if (event.getRecode().equals("KEY_ID_STATUS_QOBUZ_OUT_LOGIN")) {
            initData(true);
        } else if (event.getRecode().equals("KEY_TIDAL_QOBUZ_STATUS_UPDATE")) {
            initData(true);
        }
    }

    private void initView() {
        // Built once here and only shown later, when a detail-out-login event arrives.
        createDisplayDialog();
        loginError = new IosAlertDialog(getActivity()).builder();
        genreIds = SPUtils.getSettingNote(getContext(), "genre_list", "map");
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        // The presenter gets this fragment as its INewView, so its results come back to
        // getFeaturesSuccess or requestFailed.
        tidalNewPresenter = new QobuzHomeNewPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        // The footer is added once, while the adapter is being set up, and stays below the list
        // items.
        recyclerView.addFooterView(footView);
        qobuzHomeListAdapter = new QobuzHomeListAdapter(getActivity(), newItemList);
        recyclerView.setAdapter(qobuzHomeListAdapter);
        qobuzHomeListAdapter.setOnItemClickListener(new OnQobuzMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View v, int position) {
                // Header taps are matched by comparing the row's title with localized strings, so
                // a title that matches none of the three does nothing. The taste case opens the
                // same activity as new releases but adds a tags extra.
                if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_qobuz_albums_newReleases))) {
                    startActivity(new Intent(getActivity(), QobuzNewTagActivity.class).putExtra("title", newItemList.get(position).getTitle()));
                } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_qobuz_playlists))) {
                    startActivity(new Intent(getActivity(), QobuzPlaylistTagActivity.class).putExtra("title", newItemList.get(position).getTitle()));
                } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_qobuz_albums_taste))) {
                    startActivity(new Intent(getActivity(), QobuzNewTagActivity.class).putExtra("title", newItemList.get(position).getTitle()).putExtra("tags", "ideal-discography"));
                }
            }

            @Override
            public void onAlbumItemClick(View v, int position, NewReleasesBean.AlbumsBean.ItemsBean itemsBean) {
                // The album id and title go to the detail screen as extras; nothing is fetched
                // here.
                startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class).putExtra("title", itemsBean.getTitle()).putExtra("albumId", itemsBean.getId()));
            }

            @Override
            public void onPlaylistItemClick(View v, int position, SceneBean.PlaylistsBean.ItemsBean itemsBean) {
                startActivity(new Intent(getActivity(), QobuzPlaylistDetailActivity.class).putExtra("title", itemsBean.getName()).putExtra(QobuzConstants.PLAYLISTID, itemsBean.getId()));
            }

            @Override
            public void onArtistAlbumItemClick(View v, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean itemsBalbumsBean) {

            }

            @Override
            public void onArtistTrackItemClick(View v, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX itemsBalbumsBean) {

            }

            @Override
            public void onArtistAlbumItemMoreClick(View v, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean itemsBurnedAlbumsBean) {

            }

            @Override
            public void onArtistTrackItemMoreClick(View v, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX itemsBurnedTracksBean) {

            }

            @Override
            public void onAlbumItemLongClick(View v, int position, NewReleasesBean.AlbumsBean.ItemsBean itemsBurnedAlbumsBean) {
                // Long press opens the popup activity with a type string that identifies which
                // menu to show. The bean travels as an extra, which compiles only because the bean
                // type is Serializable or Parcelable.
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                intent.putExtra("tidalData", itemsBurnedAlbumsBean);
                intent.putExtra("position", position);
                startActivity(intent);
                // Called right after startActivity so the fade animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onPlaylistItemLongClick(View v, int position, SceneBean.PlaylistsBean.ItemsBean itemsBurnedAlbumsBean) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_PLAYLIST_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                intent.putExtra("tidalData", itemsBurnedAlbumsBean);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onSettingItemClick() {
                startActivity(new Intent(getActivity(), QobuzSettingActivity.class));
            }

            @Override
            public void onSifitingItemClick(View view) {
                startActivity(new Intent(getActivity(), QobuzSifitingActivity.class));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The genre request uses blocking HttpURLConnection, which Android refuses on the
                // main thread, so each refresh starts a new worker thread.
                new Thread(() -> {
                    try {
                        getGenresTypeBean(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the username field drives the button look; the password field has no
                // watcher.
                if (s.length() == 0) {
                    btLogin.setBackgroundResource(R.drawable.dialog_bt_left_radius);
                } else {
                    btLogin.setBackgroundResource(R.drawable.dialog_bt_right_radius);
                }
            }
        });


        shouPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace from the start state show=false: the first tap masks the password, sets
                // the closed-eye icon and sets show=true; a second tap unmasks it, shows the
                // open-eye icon and sets show=false.
                if (show) {
                    shouPassword.setImageResource(R.drawable.icon_open_eyes);
                    //设置密码可见
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show = false;
                } else {
                    shouPassword.setImageResource(R.drawable.icon_close_eyes);
                    //设置密码隐藏
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show = true;
                }
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(getActivity());
                // The wait dialog stays up until a login callback or a later getFeaturesSuccess
                // dismisses it.
                showWaitDialog();
                // Read into fields, not locals, because the device-side login helpers use these
                // same values later.
                userName = etUsername.getText().toString();
                passWord = etPassword.getText().toString();
                // On Element1 devices the app logs in directly; on others it first asks the device
                // whether it already holds a login.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    //登录Qobuz
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loginPostByGet(userName, passWord, true);
                        }
                    }).start();
                } else {
                    isEX2QobuzLogin();
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void initData(boolean isFirstLogin) {
        mQobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        // With no stored login the form is shown with both fields cleared, so a sign-out never
        // leaves old credentials on screen.
        if (mQobuzLoginUser == null) {
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutHome.setVisibility(View.GONE);
            etUsername.setText("");
            etPassword.setText("");
        } else {
            mLayoutLogin.setVisibility(View.GONE);
            mLayoutHome.setVisibility(View.VISIBLE);
            // Resets the scroll to the top each time the home layout is shown again.
            recyclerView.scrollTo(0, 0);
            // The fetch runs off the main thread; isFirstLogin is passed on to the presenter
            // unchanged.
            new Thread(() -> {
                try {
                    getGenresTypeBean(isFirstLogin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public void requestFailed() {
        // Only closes the wait dialog; the list keeps whatever items it already had.
        dismissWaitDialog();
    }

    @Override
    public void getFeaturesSuccess(List<QobuzGenresSecondItem> qobuzGenresSecondItems) {
        newItemList.clear();
        // Clear and addAll keep the same list object the adapter holds; notifyDataSetChanged then
        // redraws every row.
        newItemList.addAll(qobuzGenresSecondItems);
        qobuzHomeListAdapter.notifyDataSetChanged();
        // new Handler() binds to the calling thread's Looper, so this callback must come on a
        // thread that has one, normally the main thread. The 1200 ms delay keeps the wait dialog
        // up for a moment after the list is refilled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 1200);
    }

    /**
     * Blocking call that must run on a worker thread. The token is taken from MainApplication at
     * call time, so a login must have set it first. On HTTP 200 the genre list is parsed and
     * cached before featured content is requested; on any other status, featured content is still
     * requested with the current genreIds. Any exception, including a parse failure, skips the
     * featured request and returns null. Both callers ignore the return value.
     */
    public String getGenresTypeBean(boolean isFirstLogin) {
        String url = "https://www.qobuz.com/api.json/0.2/genre/list?app_id=YOUR_QOBUZ_APP_ID&user_auth_token=" + MainApplication.getQobuz_user_auth_token();
        String result = null;
        try {
            URL getUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();

            // Only the connect timeout is set; reads keep the HttpURLConnection default.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            // 判断请求是否成功
            int code = connection.getResponseCode();

            if (code == HttpURLConnection.HTTP_OK) {
                connection.getInputStream();
                // 获取返回的数据
                InputStream is = connection.getInputStream();

                BufferedReader br = new BufferedReader(new InputStreamReader(is));

                // Only the first line is read, so the JSON is expected on one line; anything after
                // it is ignored.
                String str = br.readLine();
                Gson gson = new Gson();
                genresTypeBean = gson.fromJson(str, GenresTypeBean.class);
                MainApplication.setmGenresTypeBean(genresTypeBean);
                // Runs after the genre cache is updated, so the featured request and its result
                // screens can use the fresh genre list.
                tidalNewPresenter.featured(genreIds, isFirstLogin);
                result = is + "";
            } else {
                tidalNewPresenter.featured(genreIds, isFirstLogin);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's bound view fields are invalid after unbind; clearing the Unbinder keeps a
        // second onDestroyView from unbinding twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shares the loginError dialog with showLoginFailed and isEX2QobuzLogin, so each caller sets
     * its own title and buttons before show. OK clears the stored login and posts the out-login
     * event, which makes this fragment rerun initData(true), plus a user-tab update.
     */
    public void qobuzLoginOutStatus() {
        loginError.setGone().setCancelable(false).setTitle(getString(R.string.streaming_tidal_alert_QobuzNotLogin)).setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.getInstance().setQobuzLoginInfo("");
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
            }
        }).show();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    /**
     * Builds the non-cancelable sign-out notice shown on detail-out-login events; only its title
     * and OK button stay visible. The panel width is 75% of the display width, for example 810 px
     * on a 1080 px wide screen.
     */
    public void createDisplayDialog() {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_alert_dialog, null);
        LinearLayout mLlBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mLlBg.setLayoutParams(params);
        builder.setView(view);
        Button neg = (Button) view.findViewById(R.id.btn_neg);
        ImageView mImageView = (ImageView) view.findViewById(R.id.img_line);
        SourceHanSansCNTextView mTxtMsg = (SourceHanSansCNTextView) view.findViewById(R.id.txt_msg);
        neg.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
        mTxtMsg.setVisibility(View.GONE);
        Button pos = (Button) view.findViewById(R.id.btn_pos);
        TextView mTv = view.findViewById(R.id.txt_title);
        mTv.setText(getResources().getString(R.string.streaming_tidal_alert_QobuzNotLogin));
        pos.setText(getResources().getString(R.string.public_oK));
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the OK button in qobuzLoginOutStatus: clear the stored login, then
                // let the event handlers rebuild the layout.
                createDisplayAlertDialog.dismiss();
                AppPreferences.getInstance().setQobuzLoginInfo("");
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
            }
        });
        createDisplayAlertDialog = builder.create();
        // A transparent window background lets the inflated layout draw its own panel shape.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor an outside tap closes it, so the user has to confirm with OK.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends a form-encoded POST with a new OkHttpClient (10 s connect, read and write timeouts)
     * and handles the reply on OkHttp's background thread. isFirstLogin decides whether the
     * credentials are then also sent to the device. When isFirstLogin is true, userName and
     * password are expected to match the fields of the same name, because EX2QobuzLogin reads the
     * fields.
     */
    private void loginPostByGet(String userName, String password, boolean isFirstLogin) {
        RequestBody body = new FormBody.Builder()
                .add("app_id", "YOUR_QOBUZ_APP_ID")
                .add("username", userName)
                .add("password", password)
                .build();
        Request request = new Request.Builder().url("https://www.qobuz.com/api.json/0.2/user/login")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(body)
                .build();
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("requestLoginInfo", e.toString());
                // The callback can arrive after the fragment has left its activity; with no
                // activity there is no UI to update, so the failure is only logged.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissWaitDialog();
                        showLoginFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                dismissWaitDialog();
                try {
                    // JSONObject.getString throws when user_auth_token is missing, so a reply
                    // without a token ends in the JSONException branch and shows the failure
                    // dialog.
                    JSONObject result = new JSONObject(response.body().string());
                    Log.e("requestLoginInfo", "qobuz用户信息*************");
                    if (result.getString("user_auth_token") != null) {
                        // The whole response is saved as login info, which initData later checks.
                        // The token set in MainApplication is the one getGenresTypeBean puts into
                        // its request URL.
                        AppPreferences.getInstance().setQobuzLoginInfo(result.toString());
                        SPUtils.put(getContext(), "QOBUZ_USER_TOKEN", result.getString("user_auth_token"));
                        SPUtils.put(getContext(), "QOBUZ_USER_PASSWORD", password);
                        SPUtils.put(getContext(), "QOBUZ_USER_NAME", userName);
                        MainApplication.setQobuz_user_auth_token(result.getString("user_auth_token"));
                        if (isFirstLogin) {
                            // Element1 devices just refresh; the REPLACE event makes this fragment
                            // rerun initData(true) and load the home list. Other devices first
                            // send the credentials to the device.
                            if (SystemUtils.isDevicesElement1(getActivity())) {
                                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_REPLACE_QOBUZ"));
                            } else {
                                EX2QobuzLogin();
                            }
                        } else {
                            // Covers the isEX2QobuzLogin path where the device already had a
                            // login, so the credentials are not sent back to it.
                            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_REPLACE_QOBUZ"));

                        }
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoginFailed();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoginFailed();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoginFailed();
                        }
                    });
                }
            }
        });
    }

    private void EX2QobuzLogin() {
        // Sends the typed credentials and the stored audio quality to the device. Integer.parseInt
        // throws NumberFormatException if the stored quality is not a decimal integer. Success
        // posts the same refresh events as a direct login; an error shows the failure dialog.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderMaQobuzLogin("ma-qobuz-login", userName, passWord, Integer.parseInt(AppPreferences.getInstance().getQobuzAudioQuality())), result -> {
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_REPLACE_QOBUZ"));

        }, errorCallback -> {
            showLoginFailed();
        });
    }

    final void showLoginFailed() {
        // The shared loginError dialog is reconfigured on every call; a null positive-button
        // listener leaves the OK handling to IosAlertDialog.
        loginError.setCancelable(false).setMsg(getString(R.string.public_signIn_error_title)).setTitle(getString(R.string.public_signIn_error_message))
                .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
    }

    /**
     * Asks the device for its stored login first. A reply that parses as JSON leads to an
     * already-signed-in notice whose OK logs the app in with the device's credentials and
     * isFirstLogin=false. A reply that does not parse, or a failed request, clears the app's
     * stored login and logs in with the typed credentials and isFirstLogin=true, which then passes
     * them on to the device.
     */
    private void isEX2QobuzLogin() {
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-qobuz-info"), result -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                loginError.setGone().setCancelable(false).setTitle(getString(R.string.streaming_qobuz_alert_QobuzLoginedin)).setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The device reply is read again inside the OK handler; data may be a
                        // nested object or a JSON string, and getString gives text that is parsed
                        // again either way. A missing key is only printed, so in that case no
                        // login request is sent.
                        new Thread(() -> {
                            //登录Qobuz
                            try {
                                String data = jsonObject.getString("data");
                                JSONObject dataObject = new JSONObject(data);
                                loginPostByGet(dataObject.getString("username"), dataObject.getString("password"), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }).start();
                    }
                }).show();
            } catch (Exception e) {
                e.printStackTrace();
                // Clears the stored login before retrying, so no older info stays stored if the
                // new login fails.
                AppPreferences.getInstance().setQobuzLoginInfo(null);
                loginPostByGet(userName, passWord, true);
            }
        }, errorCallback -> {
            AppPreferences.getInstance().setQobuzLoginInfo(null);
            loginPostByGet(userName, passWord, true);
        });
    }
}
