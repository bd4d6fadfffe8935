/*
 * Walks a device through the screens for joining a Wi-Fi network: from ConfigActivity to the
 * parameter list, then to the list of networks the device sees, then to VerifyPasswordActivity. A
 * wrong password must raise the switch-network error dialog. The right password must raise the
 * finish dialog, change the device's wpa_supplicant, and store the new address as the default
 * server. The EX2 host is started once for the class, and DeviceSteps is reset before each test.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.device;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.dialogText;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.http;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.tapInDialog;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.tapRow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.devices.ConfigActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the device joins a Wi-Fi network it sees: the list, the password, the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPasswordActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @Before
    public void fresh() {
        DeviceSteps.reset();
    }

    @Test
    public void joinsTheNetworkWithItsPassword() throws Exception {
        // Puts the device on Guest with an empty password first. After that, finding HomeNet in
        // getWpaSupplicant at the end can only come from the switch this test makes.
        http("POST", "setWifi?ssid=Guest&password=&type=1");
        ConfigActivity config = DeviceSteps.config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_config).performClick();
        Activity params = follow(ConfigParamsJSONActivity.class, 1000);
        // Row 10 of the parameter list is the one that leads to the network list. This depends on
        // the order of the rows the parameter screen builds.
        tapRow(params.findViewById(R.id.recyclerView), 10);
        Activity networks = follow(SettingParamsJSONActivity.class, 1000);
        RecyclerView list = networks.findViewById(R.id.recyclerView);
        // The network list fills in asynchronously, so the test polls for up to 5000 ms until both
        // names show. Row 0 is then taken to be HomeNet, since the password homenet123 succeeds
        // and the supplicant later names HomeNet.
        waitFor("the networks the device sees", () -> text(list).contains("HomeNet") && text(list).contains("Guest"), 5000);
        tapRow(list, 0);
        Activity password = follow(VerifyPasswordActivity.class, 1000);

        ((EditText) password.findViewById(R.id.et_password)).setText("wrong");
        password.findViewById(R.id.bt_confirm).performClick();
        waitFor("a wrong password is told", () -> dialogText().contains(password.getString(R.string.myDevices_setting_switchNetwork_error_title)), 5000);
        // The error dialog is closed before the second try. The same activity and field are
        // reused, and the password text is simply replaced.
        tapInDialog(password.getString(R.string.public_alert_close));

        ((EditText) password.findViewById(R.id.et_password)).setText("homenet123");
        password.findViewById(R.id.bt_confirm).performClick();
        waitFor("the switch is confirmed", () -> dialogText().contains(password.getString(R.string.myDevices_setting_switchNetwork_finsh_title)), 5000);
        assertTrue(dialogText().contains("127.0.0.1"));
        // The change is read back from the device itself over HTTP, not from the app.
        assertTrue(http("GET", "getWpaSupplicant").contains("\"ssid\": \"HomeNet\""));
        tapInDialog(password.getString(R.string.public_oK));
        Activity newAddress = follow(SettingParamsJSONActivity.class, 1000);
        // After OK, the network list screen is started again and must already be finishing.
        assertTrue(newAddress.isFinishing());
        // The address shown in the finish dialog must be the IP of the default server that SPUtils
        // keeps.
        assertEquals("127.0.0.1", SPUtils.getDefaultServer(password).getIp());
    }
}
