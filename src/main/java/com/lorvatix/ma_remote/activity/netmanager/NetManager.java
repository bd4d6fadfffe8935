/*
 * Sends volume and source commands to the default device and turns the device state in
 * MainApplication.dacinfo into display and slider values. The HTTP methods send GET requests
 * through xUtils to port 8899 on Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME and ignore failures.
 * setVolNumEx2 instead works out an absolute volume from a step and sends it over the shared
 * MadsSingleSocket. The heartHandle methods only read dacinfo, so they show whatever state was
 * last stored there. The static lastSend timestamp is shared by every caller of setVolNumEx2 to
 * limit how often it sends.
 */
package com.lorvatix.ma_remote.activity.netmanager;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetNum;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetManager {

    /**
     * Time in milliseconds of the last setVolNumEx2 call that isFastSend let through; it starts at
     * 0, so the first call is never throttled.
     */
    private static long lastSend;

    /**
     * 选择音源 - 选择网络音源
     */
    public static void selectPassNet(int cmd, int type) {

        RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setAppCmd");
        params.addQueryStringParameter("cmd", "" + cmd);
        params.addQueryStringParameter("data", "" + type);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("NetManager", result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Sends value unchanged as the data parameter of setVolNum; the caller gets no confirmation,
     * since onSuccess only logs.
     */
    public static void setVolume(String value) {

        String model = MainApplication.dacinfo.getModel();
        String output = MainApplication.dacinfo.getOutput();
        String lineout = MainApplication.dacinfo.getLineout();

        // The request is skipped only for a model without "_p" whose output and lineout are both
        // "1", the same state heartHandleVolume shows as fixed volume.
        if (model.toLowerCase().contains("_p") || !StringUtils.equals(output, "1") || !StringUtils.equals(lineout, "1")) {
            RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setVolNum");
            Log.d("setVolume:", " -------------" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME);
            params.addQueryStringParameter("data", value + "");
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    Log.d("setVoice", "act");
                }
            });
        }
    }

    /**
     * Sends the step act to the setVolume endpoint under the same gate as setVolume; callback gets
     * null only after a successful reply, never on error, cancellation or a skipped request.
     */
    public static void setVolNum(int act, Utils.Consumer callback) {

        String model = MainApplication.dacinfo.getModel();
        String output = MainApplication.dacinfo.getOutput();
        String lineout = MainApplication.dacinfo.getLineout();
        if (model.toLowerCase().contains("_p") || !StringUtils.equals(output, "1") || !StringUtils.equals(lineout, "1")) {
            RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setVolume");
            params.addQueryStringParameter("act", act + "");
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    Log.d("setVoice", "act");
                    if (ObjectUtils.isNotEmpty(callback)) {
                        callback.accept(null);
                    }
                }
            });
        }
    }

    /**
     * 按增量调整当前输出的音量，并通过 socket 发送
     */
    public static void setVolNumEx2(int sendData, Utils.Consumer callback) {

        // Without device state there is no current volume to add the step to, so nothing is sent.
        if (ObjectUtils.isEmpty(MainApplication.dacinfo)) {
            return;
        }

        // Calls within 666 ms of the last accepted one are dropped; this runs before the
        // fixed-mode test, so a call then refused for fixed mode still restarts the window.
        if (NetManager.isFastSend()) {
            return;
        }

        String output = MainApplication.dacinfo.getOutput();
        String lineout_mode = MainApplication.dacinfo.getLineout_mode();

        // Here output is compared with text values such as "lineout" and "phout", not the "1" used
        // by setVolume.
        if (StringUtils.equals(output, "lineout") && StringUtils.equals(lineout_mode, "fix")) {
            //当前处于固定模式 此时不能操作音量
            return;
        }

        // An empty volume string counts as 0; any other non-integer text makes parseInt throw.
        int htdVolume = Integer.parseInt(StringUtils.isEmpty(MainApplication.dacinfo.getVolume()) ? "0" : MainApplication.dacinfo.getVolume());
        int phVolume = MainApplication.dacinfo.getPh_volume();

        // For lineout the step is added to the line volume and for phout to the headphone volume;
        // any other output sends sendData itself as the absolute value. Example: output "lineout",
        // volume "-30", sendData 1 gives -29.
        int targetVolume = sendData;
        if (output.equals("lineout")) {
            targetVolume = htdVolume + sendData;
        } else if (output.equals("phout")) {
            targetVolume = phVolume + sendData;
        }

        // Only the upper limit is checked, and a target above it is dropped, not clamped: with
        // limit -29, a target of -28 sends nothing.
        if (output.equals("lineout") && targetVolume > MainApplication.dacinfo.getLinevol_limit()) return;
        if (output.equals("phout") && targetVolume > MainApplication.dacinfo.getPhvol_limit()) return;

        // The absolute target goes out under the key "set-key-vol"; callback, if given, runs with
        // null once the socket reports a response.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderSetNum("set-key-vol", String.valueOf(targetVolume)), response -> {
            if (ObjectUtils.isNotEmpty(callback)) {
                callback.accept(null);
            }
        }, null);
    }

    /**
     * 如果是小于 0.666s 内过来的请求
     *
     * @return
     */
    private static boolean isFastSend() {

        // Example: with lastSend 1000, a call at 1500 is 500 ms later, so it returns true and
        // lastSend stays 1000; a call at 1700 is 700 ms later, so lastSend becomes 1700 and it
        // returns false.
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastSend) >= 666) {
            lastSend = nowTime;
            return false;
        }

        return true;
    }

    /**
     * Returns the volume text to display, or "0" when dacinfo is missing or the model is null or
     * matches no branch below.
     */
    public static String heartHandleVolume() {

        if(ObjectUtils.isNotEmpty(MainApplication.dacinfo)){

            String model = MainApplication.dacinfo.getModel();
            String output = MainApplication.dacinfo.getOutput();
            String lineout = MainApplication.dacinfo.getLineout();
            String volume = MainApplication.dacinfo.getVolume();
            // The raw volume is halved and shown with one decimal, e.g. "-35" becomes "-17.5"; a
            // non-numeric volume makes parseDouble throw.
            double db = Double.parseDouble(volume) / 2.0;
            volume = String.format("%.1f",db);

            // This state shows the fixed-volume string instead of a number; the top activity
            // supplies the Context for the resource lookup.
            if (model != null && !model.toLowerCase().contains("_p") && StringUtils.equals(output, "1") && StringUtils.equals(lineout, "1")) {
                return ActivityUtils.getTopActivity().getString(R.string.remote_fixedVolume);
            }

            if(model != null) {
                // For "_p", raw "-175" becomes "-87.5" and shows as "-∞", while "0.0" shows as
                // "0".
                if (model.toLowerCase().contains("_p")) {
                    if(volume.equals("-87.5")){
                        return "-∞";
                    }else if(volume.equals("0.0")){
                        return "0";
                    }else{
                        return volume;
                    }
                } else {
                    // For other models "0.0" becomes "0" before any suffix check.
                    if(volume.equals("0.0")){
                        return "0";
                    }
                    // Suffixes are tested in the order "_x", "_m", "_i"; a model with none of them
                    // reaches the final "0".
                    if (model.toLowerCase().contains("_x")) {
                        switch (output) {
                            case "1"://lineout
                                if(volume.equals("-117.5")){
                                    return "-∞";
                                }else{
                                    return volume;
                                }
                            case "2"://subout | record
                                if(volume.equals("-115.5")){
                                    return "-∞";
                                }else if(volume.equals("-105.5")){
                                    return "-∞";
                                }else{
                                    return volume;
                                }
                            case "3"://phout
                                if(volume.equals("-109.5")){
                                    return "-∞";
                                }else if(volume.equals("-99.5")){
                                    return "-∞";
                                }else{
                                    return volume;
                                }
                            // Any "_x" output other than "1", "2" or "3" shows "0".
                            default:
                                return "0";
                        }
                    } else if (model.toLowerCase().contains("_m")) {
                        // "_m" and "_i" use the same mapping: on output "2", "-115.5" shows as
                        // "-∞"; on any other output, "-127.5" does.
                        if (output.equals("2")) {
                            if(volume.equals("-115.5")){
                                return "-∞";
                            }else{
                                return volume;
                            }
                        } else {
                            if(volume.equals("-127.5")){
                                return "-∞";
                            }else{
                                return volume;
                            }
                        }
                    } else if (model.toLowerCase().contains("_i")) {
                        if (output.equals("2")) {
                            if(volume.equals("-115.5")){
                                return "-∞";
                            }else{
                                return volume;
                            }
                        } else {
                            if(volume.equals("-127.5")){
                                return "-∞";
                            }else{
                                return volume;
                            }
                        }
                    }
                }
            }
        }

        return "0";
    }

    /**
     * Returns a slider position by adding a model-, output- and gain-specific offset to the raw
     * volume, and 255 when dacinfo is missing or no branch below returns.
     */
    public static int heartHandleVolumeProgress() {

        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {

            // Parsed as an int, unlike the decimal parse in heartHandleVolume, so non-integer text
            // throws here.
            int volume = Integer.parseInt(MainApplication.dacinfo.getVolume());
            String model = MainApplication.dacinfo.getModel();
            String output = MainApplication.dacinfo.getOutput();
            String lineout = MainApplication.dacinfo.getLineout();
            String gain = MainApplication.dacinfo.getGain();

            // When output and lineout are both "1" nothing below runs and the result is 255.
            if (!StringUtils.equals(output, "1") || !StringUtils.equals(lineout, "1")) {

                // Suffixes are tested in the order "_m", "_x", "_p", "_i", and the first match
                // decides; e.g. "_x" with output "2", gain "1" and volume -50 gives -50 + 211 =
                // 161.
                if (model.toLowerCase().indexOf("_m") != -1) {
                    if (!output.equals("1")) {
                        return volume + 231;
                    } else {
                        if (lineout.equals("1")) {
                            return 0;
                        } else if (lineout.equals("2")) {
                            return volume + 255;
                        } else if (lineout.equals("3")) {
                            return volume + 235;
                        }
                    }
                } else if (model.toLowerCase().indexOf("_x") != -1) {
                    // A lineout other than "1", "2" or "3", or an output other than "1", "2" or
                    // "3", leaves this branch and ends at 255.
                    if (output.equals("1")) {

                        if (lineout.equals("1")) {
                            return 0;
                        } else if (lineout.equals("2")) {
                            return volume + 255;
                        } else if (lineout.equals("3")) {
                            return volume + 235;
                        }

                    } else if (output.equals("2")) {

                        if (gain.equals("1")) {
                            return volume + 211;
                        } else {
                            return volume + 231;
                        }
                    } else if (output.equals("3")) {
                        if (gain.equals("1")) {
                            return volume + 199;
                        } else {
                            return volume + 219;
                        }
                    }
                } else if (model.toLowerCase().indexOf("_p") != -1) {
                    // "_p" ignores output, lineout and gain, so volume -100 gives 75.
                    return volume + 175;
                } else if (model.toLowerCase().indexOf("_i") != -1) {
                    // For "_i", every output other than "1" adds 231 except "5", which adds 255.
                    if (!output.equals("1")) {
                        if (output.equals("2")) {
                            return volume + 231;
                        } else if (output.equals("3")) {
                            return volume + 231;
                        } else if (output.equals("5")) {
                            return volume + 255;
                        } else {
                            return volume + 231;
                        }
                    } else {
                        if (lineout.equals("1")) {
                            return 0;
                        } else if (lineout.equals("2")) {
                            return volume + 255;
                        } else if (lineout.equals("3")) {
                            return volume + 235;
                        }
                    }
                }
            }
        }

        return 255;
    }

    /**
     * 在 Ex 2上
     * -1 不能显示在 UI上 此时应该屏蔽滑动进度条
     * @return
     */
    public static int heartHandleVolumeEx2() {

        // Returns 0 when dacinfo is missing, or output is empty or is neither "lineout" nor
        // "phout".
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {

            String output = MainApplication.dacinfo.getOutput();
            String volume = MainApplication.dacinfo.getVolume();
            String lineout_mode = MainApplication.dacinfo.getLineout_mode();
            int phVolume = MainApplication.dacinfo.getPh_volume();

            if (!TextUtils.isEmpty(output)) {

                //返回 -1 时 表示不操作
                if (output.equals("lineout")) {
                    // In lineout fixed mode -1 tells the caller to lock the slider; otherwise the
                    // line volume string is parsed and throws if it is not an integer.
                    if (!StringUtils.equals(lineout_mode, "fix")) {
                        return Integer.parseInt(volume);
                    } else {
                        return -1;
                    }
                } else if (output.equals("phout")) {
                    // Headphone output returns ph_volume as it is, with no fixed-mode check.
                    return phVolume;
                }
            }
        }

        return 0;
    }

}
