/*
 * Callbacks for playlist browsing: a scene result, a playlist tags result delivered through
 * getFeaturesSuccess, and failures with code and message.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistTagsBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IPlaylistBeanView extends IBaseView {

    void getPlaylistBean(SceneBean sceneBean);

    void getFeaturesSuccess(QobuzPlaylistTagsBean sceneBean);

    void requestFailed(String errorCode, String message);
}
