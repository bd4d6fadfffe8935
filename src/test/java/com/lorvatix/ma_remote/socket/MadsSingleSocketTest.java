/*
 * These tests check MadsSingleSocket against the EX2 device that StandInHosts serves on 127.0.0.1.
 * A reply is passed to the success callback sent with its command, and a reply carrying an error
 * code is passed to the error callback instead. Each test initialises the singleton and waits
 * until isSocketConnected reports the device. It then sends a Sender and polls an AtomicReference
 * that a callback fills, because the answer arrives asynchronously and waitFor has to poll for it.
 */
package com.lorvatix.ma_remote.socket;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.BeanHelper;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Commands to the (EX2) device over MADS: replies reach the callback of their cmd, or its error. */
@RunWith(RobolectricTestRunner.class)
public class MadsSingleSocketTest {
    /**
     * The same address is used to connect and to name the device in isSocketConnected and
     * sendCallbackMsg.
     */
    private static final String DEVICE = "127.0.0.1";

    @BeforeClass
    public static void hosts() {
        // This runs once before both tests, which need the device to accept the MADS connection.
        StandInHosts.start();
    }

    @Test
    public void aReplyIsMatchedToItsCommandAndReadIntoTheBean() {
        MadsSingleSocket socket = MadsSingleSocket.getInstance().initSocket(DEVICE, false, new SocketCallback());
        AtomicReference<String> reply = new AtomicReference<>();
        // The command is sent only after the connection is reported, so the test does not depend
        // on how a send before connecting behaves.
        waitFor("the connection", () -> socket.isSocketConnected(DEVICE), 10000);
        // The error callback is left empty, so a failure here shows up as the timeout on the next
        // line.
        socket.sendCallbackMsg(new Sender("get-dac-info"), DEVICE, reply::set, code -> { });
        waitFor("the reply", () -> reply.get() != null, 10000);

        JSONObject json = JSONObject.parseObject(reply.get());
        assertEquals("get-dac-info", json.getString("cmd"));
        // The reply's "data" object is read into EX2DacInfo, and the "VB" serial prefix is one
        // that SystemUtilsTest shows is not an Element1.
        EX2DacInfo info = BeanHelper.beanAttributeValueTrim(json.getJSONObject("data"), EX2DacInfo.class);
        assertTrue(info.getSn().startsWith("VB"));
        assertNotNull(info.getHostname());
    }

    @Test
    public void anErrorCodeReachesTheErrorCallback() {
        MadsSingleSocket socket = MadsSingleSocket.getInstance().initSocket(DEVICE, false, new SocketCallback());
        waitFor("the connection", () -> socket.isSocketConnected(DEVICE), 10000);
        AtomicReference<String> loggedOut = new AtomicReference<>();
        // Logging out first leaves the device without a TIDAL session, and either callback ends
        // the wait.
        socket.sendCallbackMsg(new Sender("ma-tidal-logout"), DEVICE, loggedOut::set, code -> loggedOut.set("error"));
        waitFor("the logout", () -> loggedOut.get() != null, 10000);

        AtomicReference<Integer> error = new AtomicReference<>();
        AtomicReference<String> reply = new AtomicReference<>();
        socket.sendCallbackMsg(new Sender("ma-tidal-login-verify"), DEVICE, reply::set, error::set);
        // The test waits for either outcome, so a wrong success fails at the assertion below
        // instead of timing out.
        waitFor("the answer", () -> error.get() != null || reply.get() != null, 10000);
        assertEquals(Integer.valueOf(SocketConfig.ErrorCode.TIDAL_LOGOUT), error.get());
    }
}
