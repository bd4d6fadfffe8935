/*
 * Binds discovered devices (ServerInfo) into selectable rows. Each row shows a name, SN and IP, a
 * type background chosen from the model or else from the SN prefix, a network-status icon and a
 * check mark. The network icon follows one of two schemes, chosen by
 * SystemUtils.isDevicesElement1(getContext()): a decimal signal value with per-model thresholds,
 * or a hex-coded dBm value in four bands. Selection works by calling setClickPosition with an IP
 * and then rebinding; the matching row flips its flag once.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.List;

public class AddListAdapter extends BaseQuickAdapter<ServerInfo, BaseViewHolder> {

    /**
     * A one-shot marker: it is cleared as soon as the matching row has toggled.
     */
    private String clickIp;
    private int isWifi;
    /**
     * When true, the check icon iv_right is hidden on every row.
     */
    private boolean visble;

    /**
     * With this constructor visble stays false, so the check icon is shown.
     */
    public AddListAdapter(int layoutResId, List<ServerInfo> data, int isWifi) {
        super(layoutResId, data);
        this.isWifi = isWifi;
    }

    public AddListAdapter(int layoutResId, List<ServerInfo> data, boolean visble) {
        super(layoutResId, data);
        this.visble = visble;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerInfo item) {

        TextView textView = helper.getView(R.id.tv_device_name);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // sn must be non-null and at least two characters long, because substring(0, 2) below
        // throws otherwise.
        String sn = item.getSn();
        // Devices recognised by their SN show the hostname; all others show the service name, or
        // an empty string when it is empty.
        if (SystemUtils.isDevicesElement1(sn)) {
            textView.setText("" + item.getHostname());
        } else {
            textView.setText(StringUtils.isEmpty(item.getServiceName()) ? "" : item.getServiceName());
        }

        String snPre = sn.substring(0, 2);
        helper.setText(R.id.tv_device_sn, sn);
        helper.setText(R.id.tv_device_ip, item.getIp());

        // A non-empty model takes precedence over the SN. Suffixes are tested in the order _x, _p,
        // _m, _i and the first match wins. For example, a model ending in "_P" lowercases to "_p"
        // and gets element_p_both. If nothing matches, the background is left unchanged.
        if (!TextUtils.isEmpty(item.getModel())) {
            if (item.getModel().toLowerCase().indexOf("_x") != -1) {
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_x_both);
            } else if (item.getModel().toLowerCase().indexOf("_p") != -1) {
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_p_both);
            } else if (item.getModel().toLowerCase().indexOf("_m") != -1) {//MD
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_m_both);
            } else if (item.getModel().toLowerCase().indexOf("_i") != -1) {//ID
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_i_both);
            }

        } else {
            // With no model, the two-character SN prefix decides. A prefix of "VB" in any case
            // gives element_x2; any other prefix leaves the background as it was.
            if (snPre.toLowerCase().indexOf("vb") != -1) {
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_x2);
            } else if (snPre.toLowerCase().indexOf("ub") != -1) {
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_m2);
            } else if (snPre.toLowerCase().indexOf("wb") != -1) {
                helper.setImageResource(R.id.iv_element_type_bg, R.drawable.element_i2);
            }
        }

        helper.setVisible(R.id.iv_right, !visble);

        if (SystemUtils.isDevicesElement1(getContext())) {
            if (item != null) {
                String token = item.getModel();
                String wifi_dbm = item.getWifi_dbm();
                // Only "0x02" counts as Wi-Fi in this mode; any other status, including null,
                // shows the wired icon.
                if (StringUtils.equals(item.getNet_status(), "0x02")) {
                    //wifi
                    if (!StringUtils.isEmpty(wifi_dbm) && !StringUtils.equals(wifi_dbm, "0/0")
                            && !StringUtils.isEmpty(token)) {
                        // The value is parsed as a decimal number, so a non-numeric string throws
                        // NumberFormatException. Larger numbers mean a stronger signal: for an _x
                        // model, "55" falls in 50–69 and gives icon_wifi1_2.
                        int wifiDbm = Integer.parseInt(wifi_dbm);

                        if (token.toLowerCase().contains("_x")
                                || token.toLowerCase().contains("_m")
                                || token.toLowerCase().contains("_p")) {
                            if (wifiDbm < 50) {//信号弱，3条
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_3);
                            } else if (wifiDbm < 70 && wifiDbm >= 50) {//信号中，2条
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_2);
                            } else {
                                //信号强
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_1);
                            }
                        } else if (token.toLowerCase().contains("_i")) {
                            if (wifiDbm < 160) {//信号弱，3条
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_3);
                            } else if (wifiDbm < 180 && wifiDbm >= 160) {//信号中，2条
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_2);
                            } else {
                                //信号强
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_1);
                            }
                        }
                    } else {
                        // An empty value, "0/0" or an empty model all show the weak-signal icon.
                        helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi1_3);
                    }
                } else {
                    //有线
                    helper.setImageResource(R.id.iv_connect_src, R.drawable.ic_icon_netwotk);
                }
            }
        } else {

            // "disconnected" overrides net_status and always shows the no-network icon.
            if (StringUtils.equals(item.getInternet(), "disconnected")) {
                //无网
                helper.setImageResource(R.id.iv_connect_src, R.drawable.ic_no_network);
            } else {
                // A null status, or a value other than "0x01" or "0x02", leaves the icon
                // unchanged.
                if (item.getNet_status() != null) {
                    if (item.getNet_status().equals("0x01")) {
                        //有线
                        helper.setImageResource(R.id.iv_connect_src, R.drawable.ic_icon_netwotk);
                    } else if (item.getNet_status().equals("0x02")) {
                        //wifi
                        String wifi_dbm = item.getWifi_dbm();
                        if (!StringUtils.isEmpty(wifi_dbm) && !StringUtils.equals(wifi_dbm, "0/0")) {
                            // The value is read as hex after its "0x" is removed, then compared in
                            // dBm bands. Below -80 gives icon_wifi_1; -80 to -71 gives
                            // icon_wifi_2; -70 to -61 gives icon_wifi_3; anything higher gives
                            // icon_wifi_4. For example, -75 gives icon_wifi_2.
                            int wifiDbm = ConvertUtils.hexString2Int(wifi_dbm.replace("0x", ""));
                            if (wifiDbm < -80) {
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi_1);
                            } else if (wifiDbm < -70 && wifiDbm >= -80) {
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi_2);
                            } else if (wifiDbm < -60 && wifiDbm >= -70) {
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi_3);
                            } else {
                                helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi_4);
                            }
                        } else {
                            // An empty value or "0/0" gets the same icon as the strongest band.
                            helper.setImageResource(R.id.iv_connect_src, R.drawable.icon_wifi_4);
                        }
                    }
                }
            }
        }


        // The connection icon is made visible on every row, whichever branch ran above.
        helper.setGone(R.id.iv_connect_src, false);

        // Only the row whose IP equals clickIp toggles, once per click: clickIp is cleared so that
        // later rebinds show the stored flag. This differs from AddDeviceAdapter, where 0 means
        // selected. Here 0 shows the check and then stores 1.
        if (clickIp != null && clickIp.equals(item.getIp())) {
            if (item.isSelected() == 0) {
                helper.setImageResource(R.id.iv_right, R.drawable.ic_theme_select_true);
                item.setSelected(1);
            } else {
                helper.setImageResource(R.id.iv_right, R.drawable.ic_theme_select_false1);
                item.setSelected(0);
            }
            clickIp = null;
        } else {
            // Rows that were not just clicked show their stored flag, where 1 draws the check.
            helper.setImageResource(R.id.iv_right, item.isSelected() == 1
                    ? R.drawable.ic_theme_select_true : R.drawable.ic_theme_select_false1);
        }
    }

    /**
     * Only stores the IP; the toggle happens when that row is next bound.
     */
    public void setClickPosition(String ip) {
        clickIp = ip;
    }

}
