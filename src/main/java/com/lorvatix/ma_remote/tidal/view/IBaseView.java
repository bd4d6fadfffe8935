/*
 * Base view contract for showing and dismissing a wait dialog.
 */
package com.lorvatix.ma_remote.tidal.view;

public interface IBaseView {

    void showWaitDialog();

    void dismissWaitDialog();

}
