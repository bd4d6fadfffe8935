/*
 * A common response that also carries the ServerInfo payload getServerInfo hands to the view.
 */
package com.lorvatix.ma_remote.common.presenter;

import com.lorvatix.ma_remote.bean.ServerInfo;

public class GetServerInfoResponse extends CommonResponse {
    public ServerInfo data;
}
