/*
 * Lets the user pick a light, dark or follow-system theme from three rows, each with its own check
 * mark view. onCreate sets the layout and binds views, then initView wires the click handlers and
 * initData shows the mark that matches the saved preferences. Each row click hides all three
 * marks, shows its own, writes the choice through SPUtils and applies it app-wide with
 * AppCompatDelegate. The keys written on click are the ones initData reads, so a choice is
 * restored the next time the screen opens.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeModeActivity extends BaseCommonActivity {


    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.tv_dark)
    TextView tvDark;
    @BindView(R.id.tv_follow_sys)
    TextView tvFollowSys;
    @BindView(R.id.rl_light)
    RelativeLayout rlLight;
    @BindView(R.id.rl_dark)
    RelativeLayout rlDark;
    @BindView(R.id.rl_sys)
    RelativeLayout rlSys;

    private Unbinder bind;
    private final boolean lightClick = true;
    private final boolean darkClick = true;
    private final boolean sysClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every field's
        // view in the window and fails when one is missing.
        initContentView(R.layout.fragment_theme);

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
        // ivBack, ivControl and tvTitle come from BaseCommonActivity; only the views declared in
        // this class are bound here.
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.setting_theme);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInvisible();
                tvLight.setVisibility(View.VISIBLE);
                // An explicit choice must clear the follow-system flag, because initData checks
                // that flag first and would otherwise keep showing follow-system.
                SPUtils.put(ThemeModeActivity.this, "KEY_SYSTEM_THEME",false);
                SPUtils.put(ThemeModeActivity.this, "KEY_IS_NIGHT",false);
                SPUtils.put(ThemeModeActivity.this, "KEY_THEME_CONFIG_EMPTY","NO_EMPTY");

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
        rlDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Navigation", "onClick: 深色主题");
                setInvisible();
                tvDark.setVisibility(View.VISIBLE);
                SPUtils.put(ThemeModeActivity.this, "KEY_SYSTEM_THEME",false);
                SPUtils.put(ThemeModeActivity.this, "KEY_IS_NIGHT",darkClick);
                SPUtils.put(ThemeModeActivity.this, "KEY_THEME_CONFIG_EMPTY","NO_EMPTY");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        });
        rlSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Navigation", "onClick: 跟随系统主题");
                setInvisible();
                tvFollowSys.setVisibility(View.VISIBLE);
                // KEY_IS_NIGHT is left as it was; on reload it does not matter because the
                // follow-system flag wins in initData.
                SPUtils.put(ThemeModeActivity.this, "KEY_SYSTEM_THEME",sysClick);
                SPUtils.put(ThemeModeActivity.this, "KEY_THEME_CONFIG_EMPTY","");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        });
    }

    private void initData() {
        setInvisible();

        // Priority is follow-system, then dark, then light. Example: choosing dark and then
        // follow-system leaves both flags true, so the follow-system mark is shown; with both
        // flags false or never saved, light is shown.
        if ((Boolean) SPUtils.get(ThemeModeActivity.this,"KEY_SYSTEM_THEME",false)) {
            tvFollowSys.setVisibility(View.VISIBLE);
        } else if ((Boolean) SPUtils.get(ThemeModeActivity.this,"KEY_IS_NIGHT",false)){
            tvDark.setVisibility(View.VISIBLE);
        } else {
            tvLight.setVisibility(View.VISIBLE);
        }
    }

    public void setInvisible() {
        tvLight.setVisibility(View.INVISIBLE);
        tvDark.setVisibility(View.INVISIBLE);
        tvFollowSys.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // unbind throws if called twice, so the binder is dropped after its single use.
        if (bind != null){
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
