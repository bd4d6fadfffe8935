/*
 * Handles connection events and replies for the heartbeat socket to a MADS or EX2 device, turning
 * each reply into shared state in MainApplication, stored preference snapshots and EventBus
 * events. Replies from any address but the saved default server only restart the heartbeat. A MADS
 * getinfo reply is handled in one pass. An EX2 dac-status reply starts a chain: it sends a roon,
 * airplay, spotify or mpd-currentsong request by streaming source, and mpd-currentsong leads on to
 * vtuner-info or mpd-status, so polling resumes only when a chain ends, a reply is rejected or an
 * exception is caught. The last parsed bean of each kind stays in a field and is passed again on
 * every update, so partial replies merge with earlier ones, and the two static helpers diff disk
 * and NAS lists against stored JSON.
 */
package com.lorvatix.ma_remote.socket.mads;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.SocketActionListener;
import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.bean.BeanHelper;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.EX2AirPlayStatus;
import com.lorvatix.ma_remote.bean.EX2DacStatus;
import com.lorvatix.ma_remote.bean.EX2MpdStatus;
import com.lorvatix.ma_remote.bean.EX2RoonStatus;
import com.lorvatix.ma_remote.bean.EX2SpotifyStatus;
import com.lorvatix.ma_remote.bean.MadsRoonBean;
import com.lorvatix.ma_remote.bean.MadsSpotifyBean;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.MpdNasStatus;
import com.lorvatix.ma_remote.bean.MpdStatus;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The instance keeps the reconnect count, the throttle time and the latest parsed device state
 * between callbacks; a disconnect resets none of these, so values from an earlier session stay
 * until a new reply replaces them.
 */
public class MadsHeartbeatCallback extends SocketActionListener {

    /**
     * The count of reconnect
     */
    private int mReconnectTimes;
    /**
     * mads & ex2 info model
     */
    private DacInfo dacinfo, configDacInfoNoWiFiDbm, dacInfo;
    private MpdStatus mpd_status;
    /**
     * mpd_currentsong comes from MADS replies and mpdCurrentsong from EX2 mpd-currentsong replies;
     * both are kept so a later update can pass the last known song.
     */
    private MpdCurrentSong mpd_currentsong, mpdCurrentsong;
    private MadsRoonBean mpdsRoonBean;
    private MadsSpotifyBean madsSpotifyBean;
    /**
     * Starts as an empty list rather than null, so clearing it on a null diskinfo value works
     * before any list has been parsed.
     */
    private List<DiskInfo> mDiskInfoList = new ArrayList<>();
    /**
     * Stays null until a reply carries nas_status, and that null is passed on as it is.
     */
    private List<MpdNasStatus> nasStatusList;

    /**
     * Time of the last accepted file-data event, read by isFastSend; zero lets the first call
     * pass.
     */
    private long mLastSend = 0;

    // EX2
    private EX2AirPlayStatus ex2AirPlayStatus;
    /**
     * Each EX2 handler below overwrites only its own bean but passes all of them, so the others
     * keep their last values.
     */
    private EX2DacStatus ex2DacStatus;
    private EX2MpdStatus ex2MpdStatus;
    private EX2SpotifyStatus ex2SpotifyStatus;
    private EX2RoonStatus ex2RoonStatus;
    /**
     * Filled only by vtuner-info replies, which are requested only when the EX2 streaming source
     * is network-vtuner.
     */
    private VtunerInfo vtunerInfo;

    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
        super.onSocketConnSuccess(socketAddress);
        // Resetting here restarts the offline count after any successful connect.
        mReconnectTimes = 0;
        MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
        MadsHeartbeatSocket.getInstance().startHeartbeat();
        // Setting -1 makes the first dac-status reply after a connect differ from these values, so
        // the file data refresh fires unless it is throttled or the device itself reports -1.
        MainApplication.sEx2UdiskStatus = -1;
        MainApplication.sEx2NasStatus = -1;
        // Clearing the stored value makes the next dac-status reply see a difference and post the
        // updating-change event.
        SPUtils.put(Utils.getApp(), "KEY_IS_EX2_UPDATING", "");
    }

    /**
     * onSocketConnFail
     * 1)For the default server, report it offline on the third failure
     * 2)else destroy the connection
     */
    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
        super.onSocketConnFail(socketAddress, isNeedReconnect);
        // Without a saved default server, nothing happens beyond the base handler.
        ServerInfo alwaysServer = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(alwaysServer)) {
            if (StringUtils.equals(alwaysServer.getIp(), socketAddress.getIp())) {
                // Fires only when the count reaches exactly three, so the offline event is posted
                // once per run of failures; later failures still increment it, and the event
                // carries the count as the string "3".
                if (++mReconnectTimes == 3) {
                    // Both cached beans are cleared before the event is posted, so its handlers
                    // already see them as null.
                    MainApplication.dacinfo = null;
                    MainApplication.ex2DacStatus = null;
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_SERVER_OFFLINE", mReconnectTimes + "");
                    EventBus.getDefault().post(event);
                }
            } else {
                // A failing connect to any address other than the default server is torn down.
                MadsHeartbeatSocket.getInstance().destroyConnection(socketAddress.getIp());
            }
        }
    }


    /**
     * On disconnect, stop the heartbeat
     */
    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect) {
        super.onSocketDisconnect(socketAddress, isNeedReconnect);
        // Polling stays stopped until the next successful connect starts it again.
        MadsHeartbeatSocket.getInstance().stopHeartbeat();
    }


    /**
     * Handles responses from the default server and restarts or chains the heartbeat requests
     */
    @Override
    public void onSocketResponse(SocketAddress socketAddress, String readData, String text) {
        super.onSocketResponse(socketAddress, readData, text);

        String locationData = readData;
        // The start flag is held false while the reply is handled; each finished path sets it true
        // again right before startHeartbeat.
        MadsHeartbeatSocket.getInstance().setHeartbeatStart(false);
        // Replies from any address but the saved default server, or any reply when none is saved,
        // are dropped and only restart the heartbeat.
        if (ObjectUtils.isEmpty(SPUtils.getDefaultServer(Utils.getApp())) || !StringUtils.equals(SPUtils.getDefaultServer(Utils.getApp()).getIp(), socketAddress.getIp())) {
            MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
            MadsHeartbeatSocket.getInstance().startHeartbeat();
            return;
        }
        try {
            if (StringUtils.isEmpty(text)) {
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
                return;
            }
            // Routing is by substring and the order counts: getinfo in text is checked first, then
            // dac-status in the raw readData, then the other request names in text. A reply
            // matching none of them returns with the flag still false and no restart.
            if (text.contains("getinfo")) {
                // mads协议
                List<String> jsonStrList = SocketManager.getJsonStrList(readData);
                if (ObjectUtils.isNotEmpty(jsonStrList)) {
                    Iterator<String> iterator = jsonStrList.iterator();
                    if (iterator.hasNext()) {
                        String jsonS = iterator.next();
                        JSONObject object = (JSONObject) JSONObject.parse(jsonS);
                        // Each key present replaces its field and absent keys keep earlier values,
                        // so setCurrentReceiverData always gets a full set.
                        if (ObjectUtils.isNotEmpty(object) && StringUtils.equals(object.getString("errorcode"), "0")) {
                            if (object.containsKey("dacinfo")) {
                                dacinfo = GsonUtil.GsonToBean(object.getString("dacinfo"), DacInfo.class);
                                MainApplication.setDacinfo(dacinfo);
                                // The event carries the raw dacinfo JSON, not the parsed bean.
                                DevicesMessageEvent event = new DevicesMessageEvent("KEY_IS_MADS_CHANGE_DACINFO", object.getString("dacinfo"));
                                EventBus.getDefault().post(event);
                            }
                            if (object.containsKey("mpd_status")) {
                                mpd_status = GsonUtil.GsonToBean(object.getString("mpd_status"), MpdStatus.class);
                                MainApplication.mpd_status = mpd_status;
                            }
                            if (object.containsKey("mpd_currentsong")) {
                                mpd_currentsong = GsonUtil.GsonToBean(object.getString("mpd_currentsong"), MpdCurrentSong.class);
                            }

                            if (object.containsKey("roon-status")) {
                                mpdsRoonBean = GsonUtil.GsonToBean(object.getString("roon-status"), MadsRoonBean.class);
                            }

                            if (object.containsKey("spotify-status")) {
                                madsSpotifyBean = GsonUtil.GsonToBean(object.getString("spotify-status"), MadsSpotifyBean.class);
                            }

                            if (object.containsKey("diskinfo")) {
                                // A key present with a null value empties the kept list in place,
                                // and in that case neither MainApplication nor the stored disk
                                // snapshots are updated.
                                if (object.getString("diskinfo") != null) {
                                    mDiskInfoList = GsonUtil.jsonToList(object.getString("diskinfo"), DiskInfo.class);
                                    MainApplication.setDiskinfo(mDiskInfoList);
                                    keepDiskInfos(mDiskInfoList);
                                } else {
                                    mDiskInfoList.clear();
                                }
                            }
                            if (object.containsKey("nas_status")) {
                                if (object.getString("nas_status") != null) {
                                    // A null nas_status leaves the previous list in place.
                                    nasStatusList = keepNasStatus(object.getString("nas_status"));
                                }
                            }
                            MainApplication.setCurrentReceiverData(mpdsRoonBean, madsSpotifyBean, mpd_currentsong, mpd_status, mDiskInfoList, dacinfo, nasStatusList);
                            // The whole raw read is posted, not just the first JSON string.
                            DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_MADS_UPDATE", readData);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
                // Reached for every getinfo reply, including one with a non-zero errorcode or no
                // JSON string, so polling continues.
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
            } else if (readData.contains("\"dac-status\"")) {
                // EX2协议
                List<String> jsonStrList = SocketManager.getJsonStrList(readData);
                if (ObjectUtils.isNotEmpty(jsonStrList)) {
                    Iterator<String> iterator = jsonStrList.iterator();
                    if (iterator.hasNext()) {
                        String jsonS = iterator.next();
                        JSONObject object = (JSONObject) JSONObject.parse(jsonS);
                        // Needs errorcode "0", a data key and dac-status in that first string. A
                        // missing errorcode makes equals throw on null, and the catch then
                        // restarts the heartbeat.
                        if (object != null && object.getString("errorcode").equals("0")
                                && object.containsKey("data") && jsonS.contains("\"dac-status\"")) {
                            JSONObject data = (JSONObject) JSONObject.parse(object.getString("data"));
                            // dacInfo goes into MainApplication before the checks below, so it is
                            // set even if a later step throws.
                            dacInfo = BeanHelper.beanAttributeValueTrim(data, DacInfo.class);
                            MainApplication.setDacinfo(dacInfo);
                            // Change detection uses this second bean rather than dacInfo, so only
                            // what it carries decides whether the stored config JSON is replaced
                            // and the config event posted.
                            configDacInfoNoWiFiDbm = BeanHelper.beanAttributeValueTrimNoWiFiDbm(data, DacInfo.class);
                            String dacJson = GsonUtil.GsonString(configDacInfoNoWiFiDbm);
                            String localDacJson = (String) SPUtils.get(Utils.getApp(), "KEY_IS_EX2DAC_INFO", "");
                            if (!dacJson.equals(localDacJson)) {
                                SPUtils.put(Utils.getApp(), "KEY_IS_EX2DAC_INFO", dacJson);
                                DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_DEVICES_CONFIG", "");
                                EventBus.getDefault().post(event);
                            }

                            // If disk insert or remove
                            if ((dacInfo != null && dacInfo.getUdisk_status() != MainApplication.sEx2UdiskStatus) || dacInfo.getNas_status() != MainApplication.sEx2NasStatus) {
                                // isFastSend limits this event to one per 600 ms.
                                if (!isFastSend()) {
                                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_EX2_FILE_DATA", ""));
                                }
                            }
                            String exZUpdating = (String) SPUtils.get(Utils.getApp(), "KEY_IS_EX2_UPDATING", "");
                            // The values are compared as Gson JSON, so any change to the updating
                            // value, including to or from null, stores the new text and posts the
                            // event once.
                            if (!StringUtils.equals(GsonUtils.toJson(dacInfo.getUpdating()), exZUpdating)) {
                                SPUtils.put(Utils.getApp(), "KEY_IS_EX2_UPDATING", GsonUtils.toJson(dacInfo.getUpdating()));
                                EventBus.getDefault().post(new DevicesMessageEvent("KEY_IS_MADS_UPDATING_CHANGE"));
                            }
                            // ex2DacStatus is built from the same data object as dacInfo.
                            ex2DacStatus = BeanHelper.beanAttributeValueTrim(data, EX2DacStatus.class);
                            if (dacInfo != null) {
                                // The new dac state is published before any follow-up request is
                                // sent.
                                MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_MADS_UPDATE", readData);
                                EventBus.getDefault().post(event);
                                // For a network input the reply chains into one status request
                                // chosen by streaming source, and the heartbeat is not restarted
                                // here because the handler of that reply restarts it. Example:
                                // source network-ma-qobuz sends mpd-currentsong.
                                if (!TextUtils.isEmpty(dacInfo.getInput_channel()) && dacInfo.getInput_channel().equals("network")) {
                                    // A null streaming source makes the string switch throw, and
                                    // the catch then restarts the heartbeat.
                                    switch (dacInfo.getStreaming_source()) {
                                        case "network-roon":
                                            MadsHeartbeatSocket.getInstance().sendMessage(new Sender("roon-status").toString());
                                            break;
                                        case "network-airplay":
                                            MadsHeartbeatSocket.getInstance().sendMessage(new Sender("airplay-status").toString());
                                            break;
                                        case "network-spotify":
                                            MadsHeartbeatSocket.getInstance().sendMessage(new Sender("spotify-status").toString());
                                            break;
                                        case "network-ma":
                                        case "network-ma-tidal":
                                        case "network-ma-qobuz":
                                        case "network-tidal":
                                        case "network-vtuner":
                                        case "network-dlna":
                                            MadsHeartbeatSocket.getInstance().sendMessage(new Sender("mpd-currentsong").toString());
                                            break;
                                        // Sources with no follow-up request resume polling
                                        // directly.
                                        default:
                                            MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                                            MadsHeartbeatSocket.getInstance().startHeartbeat();
                                            break;
                                    }
                                } else {
                                    MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                                    MadsHeartbeatSocket.getInstance().startHeartbeat();
                                }

                            } else {
                                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                                MadsHeartbeatSocket.getInstance().startHeartbeat();
                            }
                        } else {
                            MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                            MadsHeartbeatSocket.getInstance().startHeartbeat();
                        }
                    }
                } else {
                    // With no JSON string found, the heartbeat restarts but the start flag is not
                    // set back to true.
                    MadsHeartbeatSocket.getInstance().startHeartbeat();
                }
            } else if (text.contains("roon-status")) {
                // Each CRLF-separated line is parsed on its own and lines starting with OK are
                // skipped; when several lines parse, the last valid one wins.
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    if (!s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            // A line without errorcode throws here, and the catch restarts the
                            // heartbeat without reading the lines after it.
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    if (data != null) {
                                        ex2RoonStatus = BeanHelper.beanAttributeValueTrim(data, EX2RoonStatus.class);
                                        if (ex2RoonStatus != null) {
                                            // All cached EX2 beans are passed, so only the roon
                                            // part of the shared state changes.
                                            MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
            } else if (text.contains("airplay-status")) {
                // Same line handling as roon-status, storing into ex2AirPlayStatus.
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    if (!s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    if (data != null) {
                                        ex2AirPlayStatus = BeanHelper.beanAttributeValueTrim(data, EX2AirPlayStatus.class);
                                        if (ex2AirPlayStatus != null) {
                                            MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
            } else if (text.contains("spotify-status")) {
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    // Lines containing MADS are skipped here too, along with those starting with
                    // OK.
                    if (!s.contains("MADS") && !s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    if (data != null) {
                                        ex2SpotifyStatus = BeanHelper.beanAttributeValueTrim(data, EX2SpotifyStatus.class);
                                        if (ex2SpotifyStatus != null) {
                                            MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
            } else if (text.contains("mpd-currentsong")) {
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    if (!s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    // The song is a nested mpd_currentsong string inside data; a
                                    // null data object throws here and the catch restarts the
                                    // heartbeat.
                                    mpdCurrentsong = GsonUtil.GsonToBean(data.getString("mpd_currentsong"), MpdCurrentSong.class);
                                    if (mpdCurrentsong != null) {
                                        MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                // The chain continues instead of resuming polling: a vtuner source asks for
                // vtuner-info and anything else for mpd-status. dacInfo comes from the last
                // dac-status reply; if none has arrived it is null and this throws into the catch.
                if (!TextUtils.isEmpty(dacInfo.getInput_channel()) && dacInfo.getInput_channel().equals("network") && dacInfo.getStreaming_source().equals("network-vtuner")) {
                    MadsHeartbeatSocket.getInstance().sendMessage(new Sender("vtuner-info").toString());
                } else {
                    MadsHeartbeatSocket.getInstance().sendMessage(new Sender("mpd-status").toString());
                }
            } else if (text.contains("mpd-status")) {
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    if (!s.contains("MADS") && !s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    if (data != null) {
                                        // The status sits one level deeper, as a JSON string under
                                        // data.mpd_status.
                                        if (data.containsKey("mpd_status")) {
                                            JSONObject object = (JSONObject) JSONObject.parse(data.getString("mpd_status"));
                                            ex2MpdStatus = BeanHelper.beanAttributeValueTrim(object, EX2MpdStatus.class);
                                            if (ex2MpdStatus != null) {
                                                MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // mpd-status ends the EX2 chain, so polling resumes here.
                MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
                MadsHeartbeatSocket.getInstance().startHeartbeat();
            } else if (text.contains("vtuner-info")) {
                String[] substring = locationData.split("\r\n");
                for (int i = 0; i < substring.length; i++) {
                    String s = substring[i];
                    if (!s.startsWith("OK")) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(s);
                        if (jsonObject != null) {
                            if ((jsonObject.getString("errorcode").equals("0"))) {
                                if (jsonObject.containsKey("data")) {
                                    JSONObject data = (JSONObject) JSONObject.parse(jsonObject.getString("data"));
                                    // The bean is built directly from the data string, and the
                                    // update is passed on only when a current song is already
                                    // known.
                                    vtunerInfo = GsonUtil.GsonToBean(jsonObject.getString("data"), VtunerInfo.class);
                                    if (mpdCurrentsong != null) {
                                        MainApplication.setEX2CurrentReceiverData(ex2AirPlayStatus, mpdCurrentsong, ex2DacStatus, ex2MpdStatus, ex2SpotifyStatus, ex2RoonStatus, dacInfo, vtunerInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                // vtuner-info always leads on to mpd-status, which ends the chain.
                MadsHeartbeatSocket.getInstance().sendMessage(new Sender("mpd-status").toString());
            }
        } catch (Exception e) {
            // Any exception in parsing or chaining still lets polling resume, so one bad reply
            // does not leave the heartbeat stopped.
            e.printStackTrace();
            MadsHeartbeatSocket.getInstance().setHeartbeatStart(true);
            MadsHeartbeatSocket.getInstance().startHeartbeat();
        }
    }

    /**
     * Keeps the USB (/dev/sd*) and SD card (/dev/mmcblk2*) disks where the files tab reads them and
     * posts a change event for each list that differs from the one kept before. The EX2 path
     * (MainActivity, storage-info) uses it too.
     */
    public static void keepDiskInfos(List<DiskInfo> diskInfos) {
        // Both lists are rebuilt on every call, so each stored snapshot reflects only the latest
        // report.
        List<DiskInfo> sdDiskInfos = new ArrayList<>();
        List<DiskInfo> mmcblk2DiskInfos = new ArrayList<>();
        for (DiskInfo diskInfo : diskInfos) {
            // Disks are split by device node: /dev/sd* versus
            // /dev/mmcblk2*. Nodes matching neither go into neither
            // list, though they stay in the given list.
            if (diskInfo.getDev().startsWith("/dev/sd")) {
                sdDiskInfos.add(diskInfo);
            } else if (diskInfo.getDev().startsWith("/dev/mmcblk2")) {
                mmcblk2DiskInfos.add(diskInfo);
            }
        }
        // Both lists are serialised with an explicit list type and compared as JSON text; an empty
        // list gives "[]".
        String sdInfos = GsonUtils.toJson(sdDiskInfos, new TypeToken<ArrayList<DiskInfo>>() {
        }.getType());
        String mmcInfos = GsonUtils.toJson(mmcblk2DiskInfos, new TypeToken<ArrayList<DiskInfo>>() {
        }.getType());
        // With nothing stored yet the default is empty, which differs from any Gson output, so the
        // first call stores both lists and posts both events even when the lists are empty.
        String sdLastInfos = (String) SPUtils.get(Utils.getApp(), "KEY_IS_MADS_SD_INFO", "");
        String mmcLastInfos = (String) SPUtils.get(Utils.getApp(), "KEY_IS_MADS_MMCBLK2_INFO", "");
        // Each list is compared separately, so a change to USB disks alone posts only the sd
        // event.
        if (!StringUtils.equals(sdLastInfos, sdInfos)) {
            SPUtils.put(Utils.getApp(), "KEY_IS_MADS_SD_INFO", sdInfos);
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_IS_MADS_SD_INFO_CHANGE"));
        }
        if (!StringUtils.equals(mmcLastInfos, mmcInfos)) {
            SPUtils.put(Utils.getApp(), "KEY_IS_MADS_MMCBLK2_INFO", mmcInfos);
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_IS_MADS_MMCBLK2_INFO_CHANGE"));
        }
    }

    /** Keeps the NAS shares (the device's raw JSON) and posts a change event when they differ. */
    public static List<MpdNasStatus> keepNasStatus(String nasStr) {
        // The list is parsed and set in MainApplication on every call; only the event depends on
        // the comparison.
        List<MpdNasStatus> nasStatusList = GsonUtil.jsonToList(nasStr, MpdNasStatus.class);
        MainApplication.setNas_status(nasStatusList);
        // The comparison uses the raw string rather than the parsed list, so any difference in the
        // text, such as field order, counts as a change.
        if (!StringUtils.equals(nasStr, (String) SPUtils.get(Utils.getApp(), "KEY_IS_NAS_STATUS_INFO", ""))) {
            SPUtils.put(Utils.getApp(), "KEY_IS_NAS_STATUS_INFO", nasStr);
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_IS_MADS_NAS_INFO_CHANGE"));
        }
        return nasStatusList;
    }

    /**
     * Returns false and moves mLastSend forward when at least 600 ms have passed, else returns
     * true without moving it, so suppressed calls do not extend the window. Example: calls at
     * 1000, 1400 and 1700 ms return false, true and false.
     */
    private boolean isFastSend() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - mLastSend;
        if (elapsedTime >= 600) {
            mLastSend = currentTimeMillis;
            return false;
        }
        return true;
    }
}
