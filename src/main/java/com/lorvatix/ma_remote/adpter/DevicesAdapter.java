/*
 * Binds each DevicesBean to one list row. Its model name chooses a type icon and a background
 * image. The friendly name and host address are then shown as text.
 */
package com.lorvatix.ma_remote.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesBean;

import java.util.List;

/**
 * Lists discovered devices (DevicesBean) with an icon and background picked by model name.
 */
public class DevicesAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {


    public DevicesAdapter(int layoutResId, List<DevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesBean item) {
        // These are case-sensitive substring tests tried in the order X, P, M, I, and only the
        // first match sets images. For example, a model name of element_M2 fails the X and P tests
        // and takes the M branch. A name matching none sets no images, and a null model name
        // throws NullPointerException here.
        if(item.getModelName().contains("element_X")){
            helper.setImageResource(R.id.iv_element_type, R.drawable.ic_element_x);
            helper.setImageResource(R.id.iv_element_bg, R.drawable.element_x_devices);
        }
        else if(item.getModelName().contains("element_P")){
            helper.setImageResource(R.id.iv_element_type, R.drawable.ic_element_p);
            helper.setImageResource(R.id.iv_element_bg, R.drawable.element_p_devices);
        }
        else if(item.getModelName().contains("element_M")){
            helper.setImageResource(R.id.iv_element_type, R.drawable.ic_element_m);
            helper.setImageResource(R.id.iv_element_bg, R.drawable.element_m_devices);
        }
        else if(item.getModelName().contains("element_I")){
            helper.setImageResource(R.id.iv_element_type, R.drawable.ic_element_i);
            helper.setImageResource(R.id.iv_element_bg, R.drawable.element_i_devices);
        }
        // Both texts are set on every bind, whichever branch ran.
        helper.setText(R.id.tv_device_name,item.getFriendlyName());
        helper.setText(R.id.tv_device_ip,item.getHostAddress());
    }
}
