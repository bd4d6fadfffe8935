/*
 * Shows a list of language rows with a check mark beside the stored choice. Tapping a row saves
 * the new choice under "KEY_LANGUAGE", posts an "UPDATE_LANGUAGE" event and closes the screen.
 * onCreate inflates the layout and binds the views through ButterKnife, then initView reads the
 * stored value and wires the rows, and initData marks the current row. Each tap first shows a wait
 * dialog, then after one second runs showSwitchLanguage on the main thread.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguageActivity extends BaseCommonActivity {

    /**
     * Tappable rows, one per choice; the click listeners for them are set in initView.
     */
    @BindView(R.id.zh_setting)
    RelativeLayout zhSetting;
    @BindView(R.id.tc_setting)
    RelativeLayout tcSetting;
    @BindView(R.id.en_setting)
    RelativeLayout enSetting;
    @BindView(R.id.kr_setting)
    RelativeLayout koSetting;
    @BindView(R.id.system_setting)
    RelativeLayout systemSetting;

    /**
     * Check marks, one per row; at most one is shown after showSwitchLanguage.
     */
    @BindView(R.id.zh_right)
    TextView zhRight;
    @BindView(R.id.tc_right)
    TextView tzRight;
    @BindView(R.id.en_right)
    TextView enRight;
    @BindView(R.id.system_right)
    TextView systemRight;

    @BindView(R.id.kr_right)
    TextView koRight;
    /**
     * Handle returned by ButterKnife.bind; onDestroy releases it once.
     */
    private Unbinder bind;
    /**
     * Stored language code, read once in initView and consumed by initData, so initView must run
     * first.
     */
    private String languageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_language);
        // Views are bound here, before initView touches any field; earlier access would find them
        // null.
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Only the "KEY_ID_MADS_UPDATE" code refreshes the progress bar; every other event code is
        // ignored here.
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(getString(R.string.setting_languageSelection));
        // With the empty default, no case in initData matches and no row gets marked.
        languageType = (String) SPUtils.get(this, "KEY_LANGUAGE", "");
        zhSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                // The Handler is created on the main thread, so the runnable runs there after 1000
                // ms while the wait dialog stays up.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSwitchLanguage(zhRight, "KEY_LANGUAGE", "KEY_CN");
                    }
                }, 1000);

            }
        });
        tcSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSwitchLanguage(tzRight, "KEY_LANGUAGE", "KEY_TC");
                    }
                }, 1000);

            }
        });
        enSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSwitchLanguage(enRight, "KEY_LANGUAGE", "KEY_EN");
                    }
                }, 1000);
            }
        });
        koSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSwitchLanguage(koRight, "KEY_LANGUAGE", "KEY_KO");
                    }
                }, 1000);
            }
        });
        systemSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSwitchLanguage(systemRight, "KEY_LANGUAGE", "KEY_SYS");
                    }
                }, 1000);
            }
        });
        // Back leaves without touching the stored language or posting an event.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // An unknown or empty code matches no case and leaves every check mark as the layout set
        // it.
        switch (languageType) {
            case "KEY_CN":
                zhRight.setVisibility(View.VISIBLE);
                break;
            case "KEY_EN":
                enRight.setVisibility(View.VISIBLE);
                break;
            case "KEY_TC":
                tzRight.setVisibility(View.VISIBLE);
                break;
            case "KEY_KO":
                koRight.setVisibility(View.VISIBLE);
                break;
            case "KEY_SYS":
                systemRight.setVisibility(View.VISIBLE);
                // In system mode the stored code is overwritten from the device locale, so the
                // preference afterwards holds "KEY_CN", "KEY_TC" or "KEY_EN" rather than
                // "KEY_SYS".
                getcurlanguage();
                break;
        }
    }

    /**
     * tv is the check mark to show, contenterrorType the preference key and contenterror the
     * value. The value is persisted before the event is posted, so subscribers that read the
     * preference on receipt see the new choice. The dialog is dismissed before finish.
     */
    public void showSwitchLanguage(TextView tv, String contenterrorType, String contenterror) {
        setInvisible();
        tv.setVisibility(View.VISIBLE);
        SPUtils.put(this, contenterrorType, contenterror);
        DevicesMessageEvent messageEvent2 = new DevicesMessageEvent("UPDATE_LANGUAGE");
        EventBus.getDefault().post(messageEvent2);
        dismissWaitDialog();
        finish();
    }

    /**
     * INVISIBLE keeps each check mark's space, so the rows do not shift when marks change.
     */
    public void setInvisible() {
        zhRight.setVisibility(View.INVISIBLE);
        tzRight.setVisibility(View.INVISIBLE);
        enRight.setVisibility(View.INVISIBLE);
        systemRight.setVisibility(View.INVISIBLE);
        koRight.setVisibility(View.INVISIBLE);
    }

    public void getcurlanguage() {
        Locale r = getApplicationContext().getResources().getConfiguration().locale;

        // Worked mapping: zh with country CN gives "KEY_CN"; zh with TW, or with an empty country,
        // gives "KEY_TC"; any other language, such as ko or fr, gives "KEY_EN".
        if (r.getLanguage().equals("zh")) {
            if (r.getCountry().equals("CN")) {
                SPUtils.put(this, "KEY_LANGUAGE", "KEY_CN");
            } else {
                SPUtils.put(this, "KEY_LANGUAGE", "KEY_TC");
            }
        } else {
            SPUtils.put(this, "KEY_LANGUAGE", "KEY_EN");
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
