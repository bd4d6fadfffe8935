/*
 * Relays storage actions for NAS shares and disks to a registered StorageView. These actions are
 * status, speed test, rescan, edit, delete and removal. Each method returns early when no view is
 * set. Actions issued before setStorageView, or after setting null, therefore do nothing and raise
 * no error.
 */
package com.lorvatix.ma_remote.moudle.view;

import com.lorvatix.ma_remote.bean.FileMultipleBean;

public class StorageUtils {

    private StorageView storageView;

    public StorageView getStorageView() {
        return storageView;
    }

    public void setStorageView(StorageView storageView) {
        this.storageView = storageView;
    }

    public void deleteNas(){
        if(storageView == null){
            return;
        }
        storageView.deleteNas();
    }

    public void removeDisk(){
        if(storageView == null){
            return;
        }
        storageView.removeDisk();
    }

    public void setNasStatus(boolean b){
        if(storageView == null){
            return;
        }
        storageView.setNasStatus(b);
    }

    /**
     * The bean passes through untouched and may be null; only the view decides how to handle it.
     */
    public void editNas(FileMultipleBean bean){
        if(storageView == null){
            return;
        }
        storageView.editNas(bean);
    }

    public void restScan(){
        if(storageView == null){
            return;
        }
        storageView.restScan();
    }

    public void nasSpeedTest(){
        if(storageView == null){
            return;
        }
        storageView.nasSpeedTest();
    }
}
