/*
 * A fragment that lists the connected device's storage sources (USB disks, memory cards and NAS
 * shares) in a swipe list and routes user actions on them. initData rebuilds the list from JSON
 * cached in SPUtils. It flattens each source into a header row carrying a state flag, then one row
 * per disk, and ends with an add-NAS row. EventBus events set the sdState, tfState and nasState
 * flags and trigger rebuilds. Row clicks open detail or add-NAS screens, while the more icon opens
 * a popup and remembers its row for the StorageView callbacks, which use NasInfoPresenter when
 * isDevicesElement1 is true and MadsSingleSocket otherwise, then rebuild after a delay.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.FileMultipleAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.FileMultipleBean;
import com.lorvatix.ma_remote.bean.MpdNasStatus;
import com.lorvatix.ma_remote.bean.NasEnableResp;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.common.presenter.CommonResponse;
import com.lorvatix.ma_remote.common.presenter.NasInfoPresenter;
import com.lorvatix.ma_remote.common.view.INasInfoView;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.moudle.view.StorageView;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderAlias;
import com.lorvatix.ma_remote.socket.sender.SenderDisk;
import com.lorvatix.ma_remote.socket.sender.SenderNasEnable;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.FilePopupViewActivity;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoragePathFragment extends BaseLazyFragment  implements StorageView, INasInfoView {
    /**
     * Assigned by StoragePathFragment_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    private Unbinder bind;
    /**
     * Created in initView over fileMultipleBeans; initData calls notifyDataSetChanged on it, so
     * initView must run first.
     */
    private FileMultipleAdapter fileMultipleAdapter;
    /**
     * Matched in onFragmentResult to schedule a list rebuild.
     */
    private static final int UPDATE_ADD_NAD_REQUEST_CODE = 0;
    private static final int REQUEST_CODE = 1;
    /**
     * Built once in initView and reused both for the no-device alert and for the NAS enable error
     * alert.
     */
    private IosAlertDialog offLineDialog;
    /**
     * Set only by the more-icon click; deleteNas, removeDisk, setNasStatus, editNas, restScan and
     * nasSpeedTest all read its DiskInfo, so they need a more-icon click to have happened first.
     */
    private FileMultipleBean onclickItemFileBean;
    /**
     * Recreated on every initData call as well as in initView.
     */
    private NasInfoPresenter nasInfoPresenter;

    /**
     * The channel is stored in the arguments under the key "channel".
     */
    public static StoragePathFragment newInstance(Channel channel) {
        StoragePathFragment storagePathFragment = new StoragePathFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        storagePathFragment.setArguments(args);
        return storagePathFragment;
    }

    /**
     * The adapter holds this same list, so initData clears and refills it in place instead of
     * replacing it.
     */
    private final List<FileMultipleBean> fileMultipleBeans = new ArrayList<>();
    /**
     * Lets the KEY_ID_STATUS_UPDATE branch rebuild only when the device's database-update status
     * changes, not on every status event.
     */
    private boolean isUpdating = false;

    @Override
    public int getLayoutId() {
        // Registration happens when the layout is requested and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_file;
    }

    @Override
    public void getViewData() {
        // initView has to come first because initData notifies the adapter that initView creates.
        initView();
        initData();
    }

    public void delayInit() {

    }

    /**
     * Keys ending in _CHANGE set the matching state flag to 1 before rebuilding, while keys ending
     * in _CHANGE2 rebuild without touching any flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_SD_INFO_CHANGE")) {
            sdState = 1;
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_MMCBLK2_INFO_CHANGE")) {
            tfState = 1;
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_NAS_INFO_CHANGE")) {
            nasState = 1;
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_UPDATING_CHANGE")) {
            // The USB flag follows whether any updating entry starts with "LOCAL/", and the NAS
            // flag whether any starts with "NAS/"; tfState is left as it is.
            if (ObjectUtils.isNotEmpty(MainApplication.getDacinfo()) && containsUSBPath(MainApplication.getDacinfo().getUpdating())) {
                sdState = 1;
            } else {
                sdState = 0;
            }
            if (ObjectUtils.isNotEmpty(MainApplication.getDacinfo()) && containsNASPath(MainApplication.getDacinfo().getUpdating())) {
                nasState = 1;
            } else {
                nasState = 0;
            }
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_SD_INFO_CHANGE2")) {
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_MMCBLK2_INFO_CHANGE2")) {
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_IS_MADS_NAS_INFO_CHANGE2")) {
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_UPDATE")) {
            if (SystemUtils.isDevicesElement1(getContext())) {
                // A parsed updatingDb of zero or more counts as updating; a null stats object or
                // updatingDb, or a negative value, falls to the else branch.
                if (MainApplication.stats != null && MainApplication.stats.getUpdatingDb() != null && Integer.parseInt(MainApplication.stats.getUpdatingDb()) >= 0) {
                    if (!isUpdating) {
                        // Flags already raised by earlier _CHANGE events are kept; only when none
                        // is set are all three marked. Example: with updatingDb "3", all flags 0
                        // and isUpdating false, all become 1, the list rebuilds and isUpdating
                        // turns true, so a second "3" does nothing.
                        if (sdState == 0 && tfState == 0 && nasState == 0) {
                            sdState = 1;
                            tfState = 1;
                            nasState = 1;
                        }
                        initData();
                        isUpdating = true;
                    }
                } else {
                    // Example: updatingDb "-1" while isUpdating is true resets all flags to 0,
                    // rebuilds once and clears isUpdating.
                    if (isUpdating || sdState == 1 || tfState == 1 || nasState == 1) {
                        sdState = 0;
                        tfState = 0;
                        nasState = 0;
                        initData();
                        isUpdating = false;
                    }
                }
            }
        }
    }

    /**
     * Returns true on the first entry with the "LOCAL/" prefix; an empty list gives false.
     */
    private boolean containsUSBPath(List<String> updating) {
        for (String entry : updating) {
            if (entry.startsWith("LOCAL/")) {
                return true;
            }
        }
        return false;
    }
    private boolean containsNASPath(List<String> updating) {
        for (String entry : updating) {
            if (entry.startsWith("NAS/")) {
                return true;
            }
        }
        return false;
    }
    /**
     * Passed as the third constructor argument of the matching header row; this code only ever
     * sets them to 0 or 1.
     */
    private int sdState = 0;
    private int tfState = 0;
    private int nasState = 0;

    private void initData() {
        // A delayed rebuild that comes after the fragment has left its activity does nothing.
        if (!isAdded()) return;
        nasInfoPresenter = new NasInfoPresenter(this);
        // Clearing first keeps repeated rebuilds from duplicating rows.
        fileMultipleBeans.clear();

        if (ObjectUtils.isNotEmpty(MainApplication.getDacinfo())) {
            List<String> updatings = MainApplication.getDacinfo().getUpdating();

        }
        // The empty default means that no USB section is shown until disk info has been cached.
        String sdInfo = (String) SPUtils.get(Utils.getApp(), "KEY_IS_MADS_SD_INFO", "");
        if (!StringUtils.isEmpty(sdInfo)) {
            ArrayList<DiskInfo> diskList = GsonUtils.fromJson(sdInfo, new TypeToken<ArrayList<DiskInfo>>() {
            }.getType());
            // The header is added only when the parsed list has entries, so a cached "[]" shows no
            // USB section at all.
            if (ObjectUtils.isNotEmpty(diskList)) {
                FileMultipleBean fileMultipleBean = new FileMultipleBean(getResources().getString(R.string.library_file_usb), 1, sdState);
                fileMultipleBeans.add(fileMultipleBean);
                for (DiskInfo diskInfo : diskList) {
                    FileMultipleBean fileMultipleBean1 = new FileMultipleBean(diskInfo, 2);
                    fileMultipleBeans.add(fileMultipleBean1);
                }
            }
        }
        // Same pattern as the USB section, with types 4 and 5 and the tfState flag.
        String tfInfo = (String) SPUtils.get(Utils.getApp(), "KEY_IS_MADS_MMCBLK2_INFO", "");
        if (!StringUtils.isEmpty(tfInfo)) {
            ArrayList<DiskInfo> diskList = GsonUtils.fromJson(tfInfo, new TypeToken<ArrayList<DiskInfo>>() {
            }.getType());
            if (ObjectUtils.isNotEmpty(diskList)) {
                FileMultipleBean fileMultipleBean = new FileMultipleBean(getResources().getString(R.string.library_file_memoryCard), 4, tfState);
                fileMultipleBeans.add(fileMultipleBean);
                for (DiskInfo diskInfo : diskList) {
                    FileMultipleBean fileMultipleBean1 = new FileMultipleBean(diskInfo, 5);
                    fileMultipleBeans.add(fileMultipleBean1);
                }
            }
        }
        String nasStatus = (String) SPUtils.get(Utils.getApp(), "KEY_IS_NAS_STATUS_INFO", "");
        // Unlike the USB and card headers, the NAS header is always shown, and its flag is forced
        // to 0 when nothing is cached.
        if (StringUtils.isEmpty(nasStatus)) {
            nasState = 0;
        }
        FileMultipleBean fileMultipleBean3 = new FileMultipleBean(getResources().getString(R.string.library_file_nas), 6, nasState);
        fileMultipleBeans.add(fileMultipleBean3);
        if (!StringUtils.isEmpty(nasStatus)) {
            ArrayList<MpdNasStatus> nasList = GsonUtils.fromJson(nasStatus, new TypeToken<ArrayList<MpdNasStatus>>() {
            }.getType());
            HashMap<String, String> nasMap = new HashMap<>();
            if (ObjectUtils.isNotEmpty(nasList)) {
                for (MpdNasStatus nas : nasList) {
                    // The disk is set to "NAS/" plus the name; the later substring(4) calls strip
                    // this four-character prefix, so the name "home" becomes the disk "NAS/home"
                    // and then "home" again.
                    DiskInfo diskInfo = new DiskInfo(nas.getName(), "NAS/" + nas.getName(), nas.getFstype(),
                            "", "", "", nas.getIp() + "/" + nas.getPath(), "",
                            nas.getMounted(), nas.getConnected(), nas.getStatus(), nas.getUsername(),
                            nas.getPassword());
                    FileMultipleBean fileMultipleBean1 = new FileMultipleBean(diskInfo, 7);
                    fileMultipleBeans.add(fileMultipleBean1);
                    // Maps each NAS name to its IP, where a repeated name keeps the last IP.
                    // setNasPath runs only for a non-empty list, so an emptied list leaves the
                    // previous map in MainApplication.
                    nasMap.put(nas.getName(), nas.getIp());
                }
                MainApplication.setNasPath(nasMap);
            }
        }
        String addNas = getResources().getString(R.string.library_file_addNas);
        // The add-NAS row is always the last data row.
        FileMultipleBean fileMultipleBean2 = new FileMultipleBean(addNas, 9, 0);
        fileMultipleBeans.add(fileMultipleBean2);
        fileMultipleAdapter.notifyDataSetChanged();
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        // When no default hostname is set, the host and serial number are filled from the saved
        // default server, if any.
        if (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME) || TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME)) {
            ServerInfo server = SPUtils.getDefaultServer(getActivity());
            if (server != null) {
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = server.getIp();
                Constant.KEY_IS_DEFAULT_DEVICES_SN = server.getSn();
            }
        }
        nasInfoPresenter = new NasInfoPresenter(this);
        // Registers this fragment as the StorageView that receives the popup actions.
        MainApplication.getStorageUtils().setStorageView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        // Inflated against the recycler for its layout params but not attached, then added as a
        // footer below the data rows.
        View bottomView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(bottomView);
        fileMultipleAdapter = new FileMultipleAdapter(getContext(), fileMultipleBeans);
        // Only taps on the iv_more child reach the child-click listener.
        fileMultipleAdapter.addChildClickViewIds(R.id.iv_more);
        fileMultipleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no device info, only an alert is shown and nothing is opened.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null)
                            .show();
                } else {
                    onclickItemFileBean = fileMultipleBeans.get(position);
                    Intent intent = new Intent(getActivity(), FilePopupViewActivity.class);
                    // The row is cast to Parcelable, so FileMultipleBean must implement it.
                    intent.putExtra("fileMultipleBeans", (Parcelable) fileMultipleBeans.get(position));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            }
        });

        swipeRecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null)
                            .show();
                } else {
                    // The position indexes fileMultipleBeans directly; the footer follows all the
                    // data rows.
                    FileMultipleBean fileMultipleBean = fileMultipleBeans.get(position);
                    // unmounted disks cannot be opened
                    if (fileMultipleBean.getDiskInfos() == null || fileMultipleBean.getDiskInfos().getMounted() == null || fileMultipleBean.getDiskInfos().getMounted()) {
                        // Disk rows of all three sources (types 2, 5 and 7) open the detail
                        // screen, and the add-NAS row (type 9) opens AddNasActivity.
                        if (fileMultipleBean.getItemType() == 2 || fileMultipleBean.getItemType() == 5 || fileMultipleBean.getItemType() == 7) {
                            startActivity(new Intent(getActivity(), StorageDetailActivity.class).putExtra("diskInfo", fileMultipleBean.getDiskInfos()));
                        } else if (fileMultipleBean.getItemType() == 9) {
                            Intent intent = new Intent(getActivity(), AddNasActivity.class);
                            intent.putExtra("fileMultipleBean", fileMultipleBean.getDiskInfos());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        swipeRecycler.setAdapter(fileMultipleAdapter);
    }

    @Override
    public void deleteNas() {
        if (SystemUtils.isDevicesElement1(getActivity())) {
            // substring(4) drops the "NAS/" prefix, leaving the NAS name.
            nasInfoPresenter.deleteNas(true, onclickItemFileBean.getDiskInfos().getDisk().substring(4));
        } else {
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderAlias("nas-del",
                    onclickItemFileBean.getDiskInfos().getDisk().substring(4)), result -> {
                // The list is rebuilt 2000 ms after the socket replies, whatever the reply holds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 2000);
            }, null);
        }
    }

    @Override
    public void removeDisk() {
        if (SystemUtils.isDevicesElement1(getActivity())) {
            // Passes the device and the disk string with its first six characters dropped.
            nasInfoPresenter.removeDisk(true, onclickItemFileBean.getDiskInfos().getDev(), onclickItemFileBean.getDiskInfos().getDisk().substring(6));
        } else {
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderDisk("storage-remove",
                    onclickItemFileBean.getDiskInfos().getDisk()), result -> {
                // The list is rebuilt 2000 ms after the reply, as in deleteNas.
                new Handler().postDelayed(this::initData, 2000);
            }, null);
        }
    }

    @Override
    public void onDeleteSuccess(DiskInfoBeanResponse diskInfoBeanResponse) {
        // Presenter deletions rebuild the list after 2000 ms, just like the socket path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 2000);
    }

    @Override
    public void onRequestSuccess(NasSpeedResponse nasSpeedResponse) {

    }

    @Override
    public void onRequestFailed(String code, String errorMessage) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode,
                                 Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other request codes only reach the superclass; this one rebuilds after 1500 ms.
        if (requestCode == UPDATE_ADD_NAD_REQUEST_CODE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 1500);
        }
    }

    @Override
    public void setNasStatus(boolean enable) {
        // Nothing happens once the fragment is detached from its activity.
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (SystemUtils.isDevicesElement1(getActivity())) {
                // The presenter gets 1 for enable and 2 for disable, while the socket path below
                // sends "on" or "off".
                nasInfoPresenter.setNasStatus(true, onclickItemFileBean.getDiskInfos().getDisk().substring(4), enable ? 1 : 2);
            } else {
                // The wait dialog is dismissed in both the reply callback and the error callback.
                showWaitDialog();
                MadsSingleSocket.getInstance().sendCallbackMsg(new SenderNasEnable("nas-enable",
                        onclickItemFileBean.getDiskInfos().getDisk().substring(4), enable ? "on" : "off"), result -> {
                    dismissWaitDialog();
                    NasEnableResp nasEnableResp = GsonUtil.GsonToBean(result, NasEnableResp.class);
                    // An unparsable reply or a non-zero error code shows the error alert on the UI
                    // thread; on success this path does not rebuild the list.
                    if (nasEnableResp == null || nasEnableResp.getErrorcode() != 0) {
                        ThreadUtils.runOnUiThread(() -> {
                            offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.library_file_nas_enable_error_title))
                                    .setMsg(getString(R.string.library_file_nas_enable_error_message))
                                    .setPositiveButton(getString(R.string.public_oK), null).show();
                        });
                    }
                }, data -> dismissWaitDialog());
            }
        }
    }

    @Override
    public void onRequestSuccess(CommonResponse commonResponse) {
        Log.d("Navigation", "onRequestSuccess: 设置nas状态成功");
        // Error code 0 rebuilds after 2000 ms; any other code shows the NAS enable error alert.
        if (commonResponse.getErrcode() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 2000);
        } else {
            ThreadUtils.runOnUiThread(() -> {
                offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.library_file_nas_enable_error_title))
                        .setMsg(getString(R.string.library_file_nas_enable_error_message))
                        .setPositiveButton(getString(R.string.public_oK), null).show();
            });
        }
    }


    //编辑nas
    @Override
    public void editNas(FileMultipleBean fileMultipleBean) {
        // The remembered row is sent under "fileMultipleBean", the same extra key the add-NAS row
        // click uses.
        startActivity(new Intent(getActivity(), AddNasActivity.class).putExtra("fileMultipleBean", onclickItemFileBean));
    }

    @Override
    public void restScan() {
        // Clearing the shared command list drops any queued commands, so only this disk's update
        // command is sent on connect.
        MPDConnection.getInstance(getActivity()).commentList.clear();
        MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_UPDATE_DISKINFO(onclickItemFileBean.getDiskInfos().getDisk()));
        MPDConnection.getInstance(getActivity()).connectToServer();
    }

    @Override
    public void nasSpeedTest() {
        // The NAS name is passed as the disk string without its "NAS/" prefix.
        startActivity(new Intent(getActivity(), NasSpeedTestActivity.class).putExtra("name", onclickItemFileBean.getDiskInfos().getDisk().substring(4)));
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in getLayoutId, so no events reach a fragment whose view has
        // been destroyed.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
