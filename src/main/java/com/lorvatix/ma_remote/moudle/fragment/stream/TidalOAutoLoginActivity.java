/*
 * The flow starts in onCreate: initView installs a WebViewClient that intercepts the redirect,
 * then loadAuthorizePage creates a fresh PKCE verifier and loads the authorize URL. codeVerifier
 * is the state the page load and requestToken share, so the token request must use the verifier of
 * the page that produced the code. The token reply and the device's answer arrive on background
 * threads. Both end in loginSucceeded or loginFailed, which move UI work to the main thread. A
 * failure restarts from loadAuthorizePage, which replaces the verifier.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderMaTidalLogin;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TIDAL sign-in in a WebView: OAuth authorization code with PKCE. TIDAL's authorize page is loaded;
 * its redirect to REDIRECT_URI carries the code, which auth.tidal.com exchanges for the tokens. The
 * device is given the login (Element1 over :8899/tidal/tidalUpdateToken, EX2 over MADS
 * ma-tidal-login), then it is stored and the TIDAL and user tabs are told to reload.
 */
public class TidalOAutoLoginActivity extends BaseCommonActivity {

    /**
     * REDIRECT_URI must be sent unchanged both in the authorize URL and in the token request,
     * because the token endpoint compares the two.
     */
    private static final String AUTHORIZE_URL = "https://login.tidal.com/authorize";
    private static final String TOKEN_URL = "https://auth.tidal.com/v1/oauth2/token";
    private static final String REDIRECT_URI = "https://tidal.com/android/login/auth";

    /**
     * Filled by ButterKnife.bind in onCreate and released by unbind in onDestroy.
     */
    @BindView(R.id.terms_web_view)
    WebView termsWebView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder bind;
    /**
     * Built once here and reused for every failure, so repeated failures show the same dialog
     * again instead of stacking new ones.
     */
    private IosAlertDialog loginError;
    /**
     * The PKCE secret of the current attempt: its SHA-256 goes in the authorize URL, the secret
     * itself in the token request.
     */
    private String codeVerifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or bind finds none of the annotated
        // views and throws.
        initContentView(R.layout.activity_tidal_o_auto_login);
        bind = ButterKnife.bind(this);
        // initView must run before loadAuthorizePage so the WebViewClient is in place before the
        // first page loads; otherwise the redirect would load as an ordinary page and the code
        // would be lost.
        initView();
        loadAuthorizePage();
    }

    private void initView() {
        // flPlayBar, ivBack and ivControl are not declared in this class; they come from
        // BaseCommonActivity.
        flPlayBar.setVisibility(View.GONE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        loginError = new IosAlertDialog(this).builder();
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the current page. onPageFinished ends the refresh spinner, and
        // it does so after every load, the first one included.
        refreshLayout.setOnRefreshListener(layout -> termsWebView.reload());
        // JavaScript and DOM storage are switched on for the hosted sign-in page.
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setDomStorageEnabled(true);
        termsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for any other URL lets the WebView load it itself, so the
                // sign-in pages navigate normally.
                if (!url.startsWith(REDIRECT_URI)) {
                    return false;
                }
                // A redirect without a code means the user cancelled or was refused.
                String code = Uri.parse(url).getQueryParameter("code");
                // TextUtils.isEmpty is true both for a missing code parameter (null) and for an
                // empty one, and either case closes the screen.
                if (TextUtils.isEmpty(code)) {
                    finish();
                } else {
                    showWaitDialog();
                    requestToken(code);
                }
                // Returning true stops the WebView from loading the redirect target itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Every attempt gets a new verifier, so a code from an earlier attempt cannot be redeemed.
     */
    private void loadAuthorizePage() {
        // 32 random bytes encode to 43 base64url characters without padding (32 × 8 = 256 bits,
        // 256 / 6 rounded up = 43), within PKCE's 43-to-128 length range.
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        codeVerifier = base64Url(secret);
        String codeChallenge;
        try {
            // The challenge is the base64url of the SHA-256 digest of the verifier's ASCII bytes.
            // The digest is 32 bytes, so it also encodes to 43 characters, matching method S256
            // below.
            codeChallenge = base64Url(MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so reaching this branch would mean a broken
            // runtime; failing loudly beats sending a page without a challenge.
            throw new IllegalStateException(e);
        }
        // appendQueryParameter percent-encodes each value, so the spaces in the scope list and the
        // slashes in redirect_uri reach the server intact.
        termsWebView.loadUrl(Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", "YOUR_TIDAL_CLIENT_ID")
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("scope", "r_usr w_usr w_sub")
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .build().toString());
    }

    private static String base64Url(byte[] bytes) {
        // URL_SAFE swaps + and / for - and _, NO_PADDING drops the trailing = signs, and NO_WRAP
        // leaves out the line break; all three are needed for a valid base64url verifier and
        // challenge.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Exchanges the code for the tokens; the reply also carries the user (id, country, name).
     */
    private void requestToken(String code) {
        // code_verifier must be the value set by the loadAuthorizePage call whose page produced
        // this code; if a newer attempt has replaced it, the exchange is refused.
        FormBody formBody = new FormBody.Builder()
                .add("code", code)
                .add("client_id", "YOUR_TIDAL_CLIENT_ID")
                .add("grant_type", "authorization_code")
                .add("redirect_uri", REDIRECT_URI)
                .add("code_verifier", codeVerifier)
                .build();
        Request request = new Request.Builder()
                .url(TOKEN_URL)
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();
        // enqueue runs the callback on an OkHttp worker thread, not the main thread. That is why
        // every outcome ends in loginSucceeded or loginFailed, which post their UI work with
        // runOnUiThread.
        newClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A timeout, refused connection or other I/O error lands here.
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // An error reply without a user object makes getJSONObject throw
                    // JSONException, so a refused exchange ends in loginFailed just like an
                    // unparsable body.
                    JSONObject obj = new JSONObject(response.body().string());
                    JSONObject user = obj.getJSONObject("user");
                    // getLong and getString throw on a missing key, but optString returns an empty
                    // string, so only the username may be absent without failing the login.
                    TidalLoginInfo info = new TidalLoginInfo(user.getLong("userId"), user.getString("countryCode"),
                            user.optString("username"), "", obj.getString("access_token"), obj.getString("refresh_token"));
                    // The user JSON sent to the device has three keys: userId, countryCode and
                    // username; the value for username is taken from info.getAccount().
                    String userJson = new JSONObject()
                            .put("userId", info.getUserId())
                            .put("countryCode", info.getCountryCode())
                            .put("username", info.getAccount()).toString();
                    // Still on the OkHttp thread, so sendLoginToDevice must not touch views
                    // directly.
                    sendLoginToDevice(info, userJson);
                } catch (JSONException e) {
                    loginFailed();
                }
            }
        });
    }

    /**
     * The device plays TIDAL with these tokens, so the login counts only once the device took it.
     */
    private void sendLoginToDevice(TidalLoginInfo info, String userJson) {
        // Devices other than Element1 take the login as a MADS ma-tidal-login message; its success
        // and error callbacks lead to the same two outcomes as the HTTP path.
        if (!SystemUtils.isDevicesElement1(this)) {
            MadsSingleSocket.getInstance().sendCallbackMsg(
                    new SenderMaTidalLogin("ma-tidal-login", info.getAccess_token(), info.getRefresh_token(), userJson),
                    msg -> loginSucceeded(info), errorCode -> loginFailed());
            // The return keeps the HTTP path below from also running for a MADS device.
            return;
        }
        FormBody formBody = new FormBody.Builder()
                .add("access_token", info.getAccess_token())
                .add("refresh_token", info.getRefresh_token())
                .add("user", userJson)
                .build();
        // Element1 takes the login over plain HTTP on port 8899 of the host in
        // Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME.
        Request request = new Request.Builder()
                .url("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/tidalUpdateToken")
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();
        newClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only errcode 0 counts as accepted; any other value, or a reply without
                    // errcode (getInt throws), ends in loginFailed.
                    if (new JSONObject(response.body().string()).getInt("errcode") == 0) {
                        loginSucceeded(info);
                    } else {
                        loginFailed();
                    }
                } catch (JSONException e) {
                    loginFailed();
                }
            }
        });
    }

    private void loginSucceeded(TidalLoginInfo info) {
        // Saved only after the device has accepted the tokens, so a failed hand-off leaves the
        // earlier stored login in place.
        AppPreferences.getInstance().setTidalLoginInfo(info.toString());
        // These static fields are overwritten in place, so requests made from here on use the new
        // access token and refresh token.
        TidalConstants.X_USER_TIDAL_TOKEN = info.getAccess_token();
        MainApplication.tidalRefreshToken = info.getRefresh_token();
        // May be called from an OkHttp or socket callback thread, so the dialog, the events and
        // finish are posted to the main thread.
        runOnUiThread(() -> {
            dismissWaitDialog();
            // Both events are posted before finish, so the user tab and the TIDAL screen can
            // reload while this activity closes.
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_REPLACE_TIDAL"));
            finish();
        });
    }

    /**
     * OK on the error starts a new attempt from the authorize page.
     */
    private void loginFailed() {
        // Posted to the main thread because the network failures that lead here arrive on worker
        // threads.
        runOnUiThread(() -> {
            dismissWaitDialog();
            // The dialog cannot be cancelled, so OK is its only way out, and OK calls
            // loadAuthorizePage, which starts a new attempt with a new verifier.
            loginError.setCancelable(false).setMsg(getString(R.string.public_signIn_error_title))
                    .setTitle(getString(R.string.public_signIn_error_message))
                    .setPositiveButton(getResources().getString(R.string.public_oK), v -> loadAuthorizePage()).show();
        });
    }

    /**
     * Each request gets its own client with 5-second connect, read and write timeouts; a stalled
     * server therefore reaches loginFailed after about 5 seconds of inactivity in a phase.
     */
    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if it is called twice, so the binder is cleared after use and the null
        // check skips a repeat.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
