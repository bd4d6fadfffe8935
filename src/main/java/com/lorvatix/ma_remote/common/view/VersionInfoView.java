/*
 * A single callback that hands the view the list of version entries after a request succeeds.
 */
package com.lorvatix.ma_remote.common.view;

import com.lorvatix.ma_remote.moudle.fragment.devices.entity.VersionInfo;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

import java.util.List;

public interface VersionInfoView extends IBaseView {
    void onRequestSuccess(List<VersionInfo> pVersionInfoList);
}
