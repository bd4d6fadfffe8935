/*
 * Callbacks a NAS-info screen implements for speed, disk-deletion and generic results, with one
 * shared failure path.
 */
package com.lorvatix.ma_remote.common.view;

import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.common.presenter.CommonResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface INasInfoView extends IBaseView {

    void onRequestSuccess(NasSpeedResponse response);

    void onDeleteSuccess(DiskInfoBeanResponse response);

    /**
     * Overloads the speed callback; Java picks one at compile time from the argument's declared
     * type.
     */
    void onRequestSuccess(CommonResponse response);

    void onRequestFailed(String errCode, String errMsg);
}
