/*
 * These plain JUnit cases pin down how SocketManager.getJsonStrList splits a raw MADS reply block
 * into JSON lines. The cases cover a leading banner object, the OK and LISTOK end markers, "\r\n"
 * and "\n" line ends, and a block that has no end marker yet.
 */
package com.lorvatix.ma_remote.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** How a MADS reply block is cut into the JSON lines the callbacks read. */
public class SocketManagerTest {

    @Test
    public void replyBlocksLoseTheBannerAndTheirEndMarkers() {
        // The banner object (its "data" has name MADS) and the closing OK both drop out, leaving
        // only the command's reply line.
        assertEquals(Arrays.asList("{\"cmd\":\"get-dac-info\",\"errorcode\":0}"),
                SocketManager.getJsonStrList("{\"errorcode\":0,\"data\":{\"name\":\"MADS\"}}\r\n{\"cmd\":\"get-dac-info\",\"errorcode\":0}\r\nOK\r\n"));
        assertEquals(Arrays.asList("{\"cmd\":\"a\"}", "{\"cmd\":\"b\"}"),
                SocketManager.getJsonStrList("{\"cmd\":\"a\"}\r\n{\"cmd\":\"b\"}\r\nLISTOK\r\n"));
        // A bare "\n" ends lines as well as "\r\n" does.
        assertEquals(Arrays.asList("{\"cmd\":\"getinfo\"}"), SocketManager.getJsonStrList("{\"cmd\":\"getinfo\"}\nOK\n"));
    }

    @Test
    public void anUnfinishedReplyGivesNoLines() {
        // Without an end marker the result is empty rather than the lines received so far.
        assertTrue(SocketManager.getJsonStrList("{\"cmd\":\"get-dac-status\",\"errorcode\":0}\r\n").isEmpty());
    }
}
