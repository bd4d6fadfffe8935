/*
 * Shows the TIDAL account screen. The stored account name and audio quality are filled in once on
 * create. The quality row opens a picker on its own navigation stack, and a back-stack listener
 * refreshes the quality text each time that stack changes. Log out clears the stored login and
 * token; then, at once on Element1 or otherwise after the device answers the MADS logout, it posts
 * two events and finishes. MADS update events from the EventBus refresh the progress bar.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.fragment.TidalSettingDetailFragment;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.navigation.androidx.NavigationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TIDAL account screen: the signed-in account and the chosen quality, the quality picker
 * (TidalSettingDetailFragment, shown over this screen on a navigation stack of its own) and log
 * out.
 */
public class TidalSettingActivity extends BaseCommonActivity {

    @BindView(R.id.tv_tidal_acount)
    TextView tvTidalAcount;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQuality;
    @BindView(R.id.bt_logout)
    Button btLogout;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_tidal_setting);
        // Binding must follow initContentView because the @BindView lookups need the inflated
        // layout. initData and initView then rely on those fields.
        bind = ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Overrides the base activity's subscriber. Only KEY_ID_MADS_UPDATE is acted on here; any
     * other event code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        // flPlayBar, ivBack, ivControl and tvTitle are inherited from BaseCommonActivity. This
        // screen hides the play bar and tints both icons with the primary color.
        flPlayBar.setVisibility(View.GONE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        rlQuality.setOnClickListener(view -> {
            // Each tap adds a fresh navigation container over the whole content area and onto the
            // back stack, so Back removes the picker and returns to this screen.
            NavigationFragment navigation = new NavigationFragment();
            navigation.setRootFragment(new TidalSettingDetailFragment());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, navigation)
                    .addToBackStack(null)
                    .commit();
        });
        // Back from the picker shows the quality it left.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                tvQuality.setText(TidalQuality.getNameByValue(AppPreferences.getInstance().getAudioquality())));
        btLogout.setOnClickListener(view -> {
            // The stored login goes first, so the app is signed out even if the device never
            // answers. Element1 keeps no session to end; EX2 is told over MADS.
            AppPreferences.getInstance().setTidalLoginInfo(null);
            TidalConstants.X_USER_TIDAL_TOKEN = "";
            if (SystemUtils.isDevicesElement1(TidalSettingActivity.this)) {
                loggedOut();
            } else {
                // The callback does not look at the reply; any answer to the command leads to
                // loggedOut.
                MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-tidal-logout"), msg -> loggedOut(), null);
            }
        });
    }

    private void loggedOut() {
        // Both events are posted before finish, so other screens learn of the sign-out and refresh
        // the user tab while this one closes.
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_TIDAL_OUT_LOGIN"));
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
        finish();
    }

    private void initData() {
        tvTitle.setText(getResources().getString(R.string.streaming_tidal_setting));
        TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        // With no stored login, the account text keeps whatever the layout sets.
        if (tidalLoginInfo != null) {
            tvTidalAcount.setText(tidalLoginInfo.getAccount());
        }
        // The stored quality value is turned into a display name by TidalQuality, the same mapping
        // the back-stack listener uses.
        tvQuality.setText(TidalQuality.getNameByValue(AppPreferences.getInstance().getAudioquality()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields. Resetting bind to null ensures unbind is never
        // called twice, which would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
