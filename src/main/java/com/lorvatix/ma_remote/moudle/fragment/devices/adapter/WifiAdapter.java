/*
 * Binds each Wi-Fi entry to a row showing its SSID and a lock icon.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.WifiRespondBean;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<WifiRespondBean.WifiBean,BaseViewHolder> {
    public WifiAdapter(int layoutRes, List<WifiRespondBean.WifiBean> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiRespondBean.WifiBean item) {
        // A null SSID shows an empty name rather than leaving the previous row's text.
        if (item.getSsid()!=null){
            helper.setText(R.id.tv_name,item.getSsid());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        // Only an encryption value of exactly "on" shows the lock. Other values clear the image
        // with resource 0, while a missing value is treated as locked.
        if (item.getEncryption()!=null){
            if (item.getEncryption().equals("on")){
                helper.setImageResource(R.id.iv_lock,R.drawable.icon_lock);
            }else {
                helper.setImageResource(R.id.iv_lock,0);
            }
        }else {
            helper.setImageResource(R.id.iv_lock,R.drawable.icon_lock);
        }
    }
}
