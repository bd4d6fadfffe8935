/*
 * Callback contract for a storage screen; StorageUtils forwards each of its six actions here
 * unchanged.
 */
package com.lorvatix.ma_remote.moudle.view;

import com.lorvatix.ma_remote.bean.FileMultipleBean;

public interface StorageView {

    void setNasStatus(boolean b);
    void nasSpeedTest();
    void restScan();
    void editNas(FileMultipleBean bean);
    void deleteNas();
    void removeDisk();
}
