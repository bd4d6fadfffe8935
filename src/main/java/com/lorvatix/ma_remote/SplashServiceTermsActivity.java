/*
 * Shows the usage terms in a title-and-body layout with a back arrow, and offers showText so a
 * subclass can reuse the same screen with other strings.
 */
package com.lorvatix.ma_remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

/**
 * The usage terms in full, opened from the link in the first-start privacy alert.
 */
public class SplashServiceTermsActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.actvity_splash_service_terms;
    }

    @Override
    public void initView() {
        showText(R.string.splash_service_terms_title, R.string.splash_service_terms_content);
    }

    /**
     * Shared with SplashPrivacyPolicyActivity, which shows its own text in the same layout.
     */
    protected void showText(int title, int content) {
        // Night mode resets the status bar; day mode uses dark icons on the primary colour.
        if ((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // Both arguments are string resource ids, not text, so setText resolves them from
        // resources.
        tvTitle.setText(title);
        tvContent.setText(content);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes this screen and returns to whatever opened it.
                finish();
            }
        });
    }
}
