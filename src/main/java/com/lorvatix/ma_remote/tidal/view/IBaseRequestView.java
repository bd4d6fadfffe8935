/*
 * Generic success-or-failure callbacks for a request whose result has type T.
 */
package com.lorvatix.ma_remote.tidal.view;

public interface IBaseRequestView<T> extends IBaseView{

    void onRequestSuccess(T result);

    void onRequestFailed(String errorCode, String message);

}
