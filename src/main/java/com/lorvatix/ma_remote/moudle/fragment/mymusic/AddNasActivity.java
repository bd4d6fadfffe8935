/*
 * Prefills the form from the intent, then checks the input, builds the share's name and sends it
 * to the device on save. Element1 devices get it through NasInfoPresenter, and the answer comes
 * back through the INasInfoView callbacks. Other devices get it through the MADS socket with
 * success and error lambdas. Either way a good answer closes the screen and a failed one leaves it
 * open with an alert. The alias field is the only state between prefill and save: set means edit,
 * null means add.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.FileMultipleBean;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.common.presenter.CommonResponse;
import com.lorvatix.ma_remote.common.presenter.NasInfoPresenter;
import com.lorvatix.ma_remote.common.view.INasInfoView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderNasAdd;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

/**
 * Adds a NAS (SMB) share to the device, or edits one: the files list opens it with no entry from
 * its "add NAS" row, and with the share's FileMultipleBean ("fileMultipleBean") from its edit
 * action. Element1 devices take the share over HTTP (addNas2), the others over MADS (nas-add).
 */
public class AddNasActivity extends BaseCommonActivity implements INasInfoView {
    @BindView(R.id.et_nas_address)
    EditText etNasAddress;
    @BindView(R.id.et_nas_path)
    EditText etNasPath;
    @BindView(R.id.et_nas_user)
    EditText etNasUser;
    @BindView(R.id.et_nas_password)
    EditText etNasPassword;
    @BindView(R.id.bt_nas_save)
    Button btNasSave;
    private Unbinder bind;
    private NasInfoPresenter nasInfoPresenter;
    /**
     * One dialog, built once in initView, shows every error message on this screen.
     */
    private IosAlertDialog alertDialog;
    /**
     * The share's name on the device (its disk is "NAS/" + alias); null while adding a new one.
     */
    private String alias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_add_nas);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        flPlayBar.setVisibility(View.GONE);
        ivControl.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.library_file_addNas));
        alertDialog = new IosAlertDialog(this).builder();
        nasInfoPresenter = new NasInfoPresenter(this);
        btNasSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNas();
            }
        });
    }

    private void initData() {
        // The "add NAS" row passes its (empty) disk info, the edit action the whole entry.
        Parcelable extra = getIntent().getParcelableExtra("fileMultipleBean");
        // The extra can be a FileMultipleBean, a bare DiskInfo or missing; when it is missing, the
        // cast gives null and the form stays empty for a new share.
        DiskInfo diskInfo = extra instanceof FileMultipleBean ? ((FileMultipleBean) extra).getDiskInfos() : (DiskInfo) extra;
        if (diskInfo != null) {
            // Setting alias here is what turns saveNas into an edit of this share.
            alias = diskInfo.getDev();
            // The files list labels a share "ip/path".
            String label = diskInfo.getLabel();
            // For example, the label "host/music/flac" fills address "host" and path "music/flac";
            // a label with no "/" fills only the address.
            int slash = label.indexOf("/");
            etNasAddress.setText(slash == -1 ? label : label.substring(0, slash));
            etNasPath.setText(slash == -1 ? "" : label.substring(slash + 1));
            etNasUser.setText(diskInfo.getUsername());
            etNasPassword.setText(diskInfo.getPassword());
        }
    }

    private void saveNas() {
        String address = etNasAddress.getText().toString().trim();
        String path = etNasPath.getText().toString().trim();
        // An empty address stops here, before any name is built or request sent.
        if (TextUtils.isEmpty(address)) {
            showError(getString(R.string.library_file_nas_address_empty));
            return;
        }
        boolean isEditor = alias != null;
        // A new share is named after the last folder of its path (the address when there is no
        // path), so the name holds no "/" and the device's "NAS/<name>" paths stay two-level.
        String name = alias;
        // For example, path "music/flac" splits to ["music","flac"] and gives "flac". Path
        // "music/" gives "music", because split drops trailing empty parts. Path "/" splits to an
        // empty array, so the address is used.
        if (name == null) {
            String[] folders = path.split("/");
            name = TextUtils.isEmpty(path) || folders.length == 0 ? address : folders[folders.length - 1];
        }
        String user = etNasUser.getText().toString().trim();
        // Unlike the other fields, the password is not trimmed, so leading or trailing spaces are
        // sent as typed.
        String password = etNasPassword.getText().toString();
        String editor = isEditor ? "1" : "0";
        if (SystemUtils.isDevicesElement1(this)) {
            // The answer arrives in onRequestSuccess or onRequestFailed below; no wait dialog is
            // shown on this path.
            nasInfoPresenter.addNasInfoPost(true, name, address, path, user, password, editor);
        } else {
            showWaitDialog();
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderNasAdd("nas-add", name, address, path,
                    "cifs", user, password, editor), result -> {
                dismissWaitDialog();
                // The socket callbacks are not assumed to run on the UI thread, so finishing and
                // the alert are posted to it.
                runOnUiThread(this::finish);
            }, code -> {
                dismissWaitDialog();
                // Only the device's "already exists" code gets its own message; every other code
                // gets the generic add error.
                runOnUiThread(() -> showError(getString(code == SocketConfig.ErrorCode.NAS_EXISTED
                        ? R.string.library_file_nas_existed : R.string.library_file_nas_add_error)));
            });
        }
    }

    private void showError(String message) {
        // The alert cannot be cancelled by tapping outside, so the user must press OK; the null
        // listener just closes it.
        alertDialog.setGone().setCancelable(false).setTitle(message)
                .setPositiveButton(getString(R.string.public_oK), null).show();
    }

    @Override
    public void onRequestSuccess(CommonResponse commonResponse) {
        // Errcode 0 is the only success; any other value keeps the form open with the generic
        // error.
        if (commonResponse.getErrcode() == 0) {
            finish();
        } else {
            showError(getString(R.string.library_file_nas_add_error));
        }
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        showError(getString(R.string.library_file_nas_add_error));
    }

    @Override
    public void onRequestSuccess(NasSpeedResponse response) {
    }

    @Override
    public void onDeleteSuccess(DiskInfoBeanResponse response) {
    }

    @Override
    protected void onDestroy() {
        // The ButterKnife binding is released before the activity is torn down, and it is released
        // only once.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
