package com.lorvatix.ma_remote;

/**
 * The privacy note in full, opened from the link in the first-start privacy alert.
 */
public class SplashPrivacyPolicyActivity extends SplashServiceTermsActivity {

    @Override
    public void initView() {
        // The service terms screen, filled with the privacy title and text.
        showText(R.string.splash_privacy_policy_title, R.string.splash_privacy_policy_content);
    }
}
