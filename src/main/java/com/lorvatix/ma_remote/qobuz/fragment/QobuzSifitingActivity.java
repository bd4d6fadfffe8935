/*
 * Lets the user pick which music genres to filter by and stores the choice in shared preferences.
 * The genre list is downloaded on a worker thread, then shown through an adapter whose checkboxes
 * mirror mChecked. mChecked is indexed like the genre items, and sb holds the checked ids as a
 * comma-terminated string. Two preference files hold state: "genre_list" keeps the confirmed
 * selection, and "genre_list_after" is a working copy that select-all reads and rewrites.
 * Confirming saves sb, posts the raw genre JSON in an event and closes the screen.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.qobuz.domian.GenresTypeBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzSifitingActivity extends BaseCommonActivity {
    /**
     * Handler message codes: 1 starts the download, 2 means the parsed list is ready, and 3 is not
     * handled by the switch.
     */
    private static final int WHAT_NOF_FIND_SERVER = 1;
    private static final int WHAT_NOF_FIND_SERVE = 2;
    private static final int WHAT_NOF_FIND_SERVES = 3;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private GenresTypeBean genresTypeBean;
    /**
     * Index x holds the checked state of genre item x. getView reads it by position, so it needs
     * at least as many entries as there are items.
     */
    private final List<Boolean> mChecked = new ArrayList<>();
    /**
     * Holds ids such as "5,9,". Splitting on "," drops the trailing empty piece, so the count is
     * 2.
     */
    private final StringBuffer sb = new StringBuffer();
    private MyGenresAdapter myListAdapter;
    private String[] parts = null;
    private Unbinder bind;
    /**
     * While true, the adapter constructor fills mChecked from parts. The first select-all click
     * sets it false.
     */
    private boolean set_type = true;
    private String genreResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_quboz_sifiting);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvSelectAll.setVisibility(View.VISIBLE);
        flPlayBar.setVisibility(View.GONE);
        ivControl.setVisibility(View.GONE);
        // The genre list is fetched asynchronously. Until WHAT_NOF_FIND_SERVE arrives,
        // genresTypeBean and myListAdapter are null, and a select-all click in that window is
        // ignored.
        mainHandler.sendEmptyMessage(WHAT_NOF_FIND_SERVER);
        tvTitle.setText(getResources().getString(R.string.public_filter));
        // This holds the last confirmed selection. Null means nothing has ever been saved, and ""
        // means an empty selection was confirmed. The split parts also seed the adapter's
        // checkboxes, and the value seeds sb and the working store.
        String date = getSettingNote(this, "genre_list", "map");
        // Copies the confirmed selection into the working store on every open, so select-all
        // starts from what was last confirmed.
        saveSettingNote(this, "genre_list_after", date);
        if (date != null) {
            sb.append(date);
        }
        // Labels the confirm button with a count only when there are saved ids. For example,
        // "5,9," shows "2" before the label, while null or "" shows the plain label.
        if (date != null) {
            if (date.equals("")) {
                btConfirm.setVisibility(View.VISIBLE);
                btConfirm.setText(getResources().getString(R.string.public_alert_true));
            } else {
                btConfirm.setVisibility(View.VISIBLE);
                parts = date.split(",");
                btConfirm.setText(parts.length + " " + getResources().getString(R.string.public_alert_true));
            }
        } else {
            btConfirm.setText(getResources().getString(R.string.public_alert_true));
        }
        // The toggle reads "cancel" only when the saved list splits into at least one id;
        // otherwise it offers select-all.
        if (date == null) {
            tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
        } else if (date.equals("")) {
            tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
        } else if (parts != null) {
            if (parts.length == 0) {
                tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
            } else {
                tvSelectAll.setText(getResources().getString(R.string.public_alert_cancel));
            }
        } else {
            tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
        }
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (genresTypeBean == null || myListAdapter == null) {
                    return;
                }
                // Re-reads the working store on every click, so clicks alternate. From null, a
                // click checks all and stores "a,b,c,". The next click sees three parts, clears
                // every box and stores "". The click after that sees "" and checks all again.
                String date = getSettingNote(QobuzSifitingActivity.this, "genre_list_after", "map");
                if (date != null) {
                    parts = date.split(",");
                }
                set_type = false;
                // Cleared before refilling so mChecked ends up with exactly one entry per item.
                mChecked.clear();
                if (date == null) {
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        mChecked.add(true);
                    }
                    sb.setLength(0);
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        if (mChecked.get(x)) {
                            sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                        }
                    }
                    saveSettingNote(QobuzSifitingActivity.this, "genre_list_after", sb.toString());
                    tvSelectAll.setText(getResources().getString(R.string.public_alert_cancel));
                    myListAdapter.notifyDataSetChanged();
                } else if (date.equals("")) {
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        mChecked.add(true);
                    }
                    sb.setLength(0);
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        if (mChecked.get(x)) {
                            sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                        }
                    }
                    saveSettingNote(QobuzSifitingActivity.this, "genre_list_after", sb.toString());
                    myListAdapter.notifyDataSetChanged();
                    tvSelectAll.setText(getResources().getString(R.string.public_alert_cancel));
                } else if (parts != null) {
                    if (parts.length == 0) {
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            mChecked.add(true);
                        }
                        sb.setLength(0);
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            if (mChecked.get(x)) {
                                sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                            }
                        }
                        saveSettingNote(QobuzSifitingActivity.this, "genre_list_after", sb.toString());
                        tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
                    } else {
                        // A saved list with ids means select-all was active, so every box is
                        // unchecked and the stored list becomes "".
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            mChecked.add(false);
                        }
                        sb.setLength(0);
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            if (mChecked.get(x)) {
                                sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                            }
                        }
                        saveSettingNote(QobuzSifitingActivity.this, "genre_list_after", sb.toString());
                        tvSelectAll.setText(getResources().getString(R.string.streaming_qobuz_selectAll));
                        btConfirm.setVisibility(View.VISIBLE);
                        myListAdapter.notifyDataSetChanged();
                    }
                } else {
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        mChecked.add(true);
                    }
                    sb.setLength(0);
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        if (mChecked.get(x)) {
                            sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                        }
                    }
                    saveSettingNote(QobuzSifitingActivity.this, "genre_list_after", sb.toString());
                    tvSelectAll.setText(getResources().getString(R.string.public_alert_cancel));
                    myListAdapter.notifyDataSetChanged();
                }
                // Relabels the confirm button from the new sb, using the same count rule as on
                // open.
                if (sb.toString().equals("")) {
                    btConfirm.setVisibility(View.VISIBLE);
                    btConfirm.setText(getResources().getString(R.string.public_alert_true));
                } else {
                    btConfirm.setVisibility(View.VISIBLE);
                    btConfirm.setText(sb.toString().split(",").length + " " + getResources().getString(R.string.public_alert_true));
                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sb is saved and not the working store, so the confirmed list is whatever the
                // last toggle or click produced. If nothing was touched since opening, sb still
                // holds the saved selection.
                saveSettingNote(QobuzSifitingActivity.this, "genre_list", sb.toString());
                DevicesMessageEvent updateFavoriteEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_NEW_RELEASES", genreResult);
                EventBus.getDefault().post(updateFavoriteEvent);
                finish();
            }
        });
    }
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Only this code touches views, while the worker thread does the network work.
     */
    private final Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case WHAT_NOF_FIND_SERVER:
                        // load the genre list off the main thread
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getGenresTypeBean();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        new Thread(runnable).start();
                        break;
                    case WHAT_NOF_FIND_SERVE:
                        // Runs once the worker has set genresTypeBean. The constructor seeds
                        // mChecked from parts, so the list has checked states before it is first
                        // drawn.
                        myListAdapter = new MyGenresAdapter(QobuzSifitingActivity.this, genresTypeBean);
                        listView.setAdapter(myListAdapter);
                        listView.setVisibility(View.VISIBLE);
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
    };

    /**
     * Requests the genre list with the stored user token and parses it into genresTypeBean, then
     * signals the handler. Returns the stream's string form on HTTP 200, or null on any other
     * status or error, and logs the error in that case.
     */
    public String getGenresTypeBean() {
        String path = "https://www.qobuz.com/api.json/0.2/genre/list?app_id=" + "YOUR_APP_ID" + "&user_auth_token=" + MainApplication.getQobuz_user_auth_token();
        try {
            // 通过openConnection 连接
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置连接超时
            conn.setConnectTimeout(5000);
            // 设置GET请求
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取返回的数据
                conn.getInputStream();
                InputStream stream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                // Only the first line is read, so the whole JSON body is expected on one line.
                String line = bufferedReader.readLine();

                Gson gson = new Gson();
                // Keeps the raw JSON so the confirm click can pass it along in the update event.
                genreResult = line;
                genresTypeBean = gson.fromJson(line, GenresTypeBean.class);
                // Sent after both fields are set, so the handler builds the adapter from parsed
                // data.
                mainHandler.sendEmptyMessage(WHAT_NOF_FIND_SERVE);
                return stream + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {

    }

    private void initData() {
    }

    /**
     * Each name is its own preferences file, and the value always goes under key "map". commit
     * writes synchronously, and any exception is logged and swallowed.
     */
    public static void saveSettingNote(Context context, String name, String str) {
        try {
            SharedPreferences sp = context.getSharedPreferences(name, MODE_PRIVATE);
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("map", str);
            spe.commit();
        } catch (Exception e) {
            Log.d("weizh", e.toString());
        }
    }

    /**
     * Returns null when the key was never written. initView relies on this to tell "never saved"
     * apart from a saved "".
     */
    public static String getSettingNote(Context context, String name, String item) {
        SharedPreferences sp = context.getSharedPreferences(name, MODE_PRIVATE);
        return sp.getString(item, null);
    }

    /**
     * Lists genre names with checkboxes. It reads and writes the activity's mChecked and sb, and
     * updates btConfirm after each toggle.
     */
    public class MyGenresAdapter extends BaseAdapter {
        Context context;
        GenresTypeBean genresTypeBean;
        TextView title_text;
        Bitmap bitmap;
        RelativeLayout item;
        CheckBox checkBox;

        /**
         * When parts holds ids, each item is checked if its id equals one of them. For example,
         * parts ["5","9"] against item ids 3, 5, 9 gives false, true, true. When parts is null,
         * all items start unchecked, and when it is empty, all start checked.
         */
        public MyGenresAdapter(Context context, GenresTypeBean genresTypeBean) {
            this.context = context;
            this.genresTypeBean = genresTypeBean;
            if (set_type) {
                if (parts != null) {
                    if (parts.length == 0) {
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            mChecked.add(true);
                        }
                    } else {
                        for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                            boolean type = false;
                            for (int y = 0; y < parts.length; y++) {
                                if (genresTypeBean.getGenres().getItems().get(x).getId().equals(parts[y])) {
                                    type = true;
                                }
                            }
                            mChecked.add(type);
                        }
                    }
                } else {
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        mChecked.add(false);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return genresTypeBean.getGenres().getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return genresTypeBean.getGenres().getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. The view fields
            // therefore only point at the most recently built row.
            View v = View.inflate(context, R.layout.qobuz_listview_item_genre, null);
            item = (RelativeLayout) v.findViewById(R.id.item);
            checkBox = (CheckBox) v.findViewById(R.id.CheckBox);
            title_text = (TextView) v.findViewById(R.id.title_text);
            title_text.setText(genresTypeBean.getGenres().getItems().get(position).getName());
            // Set before the listener is attached, so binding a row does not trigger a toggle of
            // mChecked.
            checkBox.setChecked(mChecked.get(position));
            if (mChecked.get(position)) {
                title_text.setTextColor(getResources().getColor(R.color.text_default));
            } else {
                title_text.setTextColor(getResources().getColor(R.color.text_lighter));
            }
            // A tap on the row flips that item's state, then rebuilds sb from every checked item
            // in list order and redraws the list.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChecked.get(position)) {
                        mChecked.set(position, false);
                    } else {
                        mChecked.set(position, true);
                    }
                    sb.setLength(0);
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        if (mChecked.get(x)) {
                            sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                        }
                    }
                    myListAdapter.notifyDataSetChanged();
                    btConfirm.setVisibility(View.VISIBLE);
                    if (sb.toString().equals("")) {
                        btConfirm.setText(getResources().getString(R.string.public_alert_true));
                    } else {
                        btConfirm.setText(sb.toString().split(",").length + " " + getResources().getString(R.string.public_alert_true));
                    }
                }
            });
            // Does the same as the row tap. A user tap on the box flips mChecked, and the redraw
            // then shows it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (mChecked.get(position)) {
                        mChecked.set(position, false);
                    } else {
                        mChecked.set(position, true);
                    }
                    sb.setLength(0);
                    for (int x = 0; x < genresTypeBean.getGenres().getItems().size(); x++) {
                        if (mChecked.get(x)) {
                            sb.append(genresTypeBean.getGenres().getItems().get(x).getId() + ",");
                        }
                    }
                    myListAdapter.notifyDataSetChanged();
                    btConfirm.setVisibility(View.VISIBLE);
                    if (sb.toString().equals("")) {
                        btConfirm.setText(getResources().getString(R.string.public_alert_true));
                    } else {
                        btConfirm.setText(sb.toString().split(",").length + " " + getResources().getString(R.string.public_alert_true));
                    }
                }
            });

            return v;
        }
    }
}
