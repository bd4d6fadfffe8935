/*
 * Binds each device-type choice in the add-device list. The device type, 0 to 6, picks a pair of
 * images for the row. clickId holds the type the user chose; each bind compares the row's type
 * with it to show a check mark and to write the row's selected flag. setClickPosition only stores
 * the new type, so the check moves only when the rows are bound again.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.DeviceEntity;

import java.util.List;

public class AddDeviceAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the type-0 row shows as checked before any click.
     */
    private int clickId = 0;


    public AddDeviceAdapter(int layoutResId, List<DeviceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity item) {

        // A type outside 0–6 takes the default branch and leaves both image views showing whatever
        // they already held.
        switch (item.getDeviceType()) {
            case 0:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_x2);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_x2_devices);
                break;

            case 1:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_m2);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_m2_devices);
                break;

            case 2:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_i2);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_i2_devices);
                break;

            case 3:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_x);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_x_devices);
                break;

            case 4:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_p);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_p_devices);
                break;

            case 5:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_m);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_m_devices);
                break;

            case 6:
                helper.setImageResource(R.id.iv_device_type, R.drawable.ic_add_element_i);
                helper.setImageResource(R.id.iv_device_img, R.drawable.element_i_devices);
                break;

            default:
                break;
        }

        // Here the selected flag is inverted: 0 means chosen and 1 means not. For example, with
        // clickId 2 the type-2 row shows ic_theme_select_true and stores 0, and every other row
        // stores 1.
        if (clickId == item.getDeviceType()) {
            helper.setImageResource(R.id.iv_right, R.drawable.ic_theme_select_true);
            item.setSelected(0);
        } else {
            helper.setImageResource(R.id.iv_right, R.drawable.ic_theme_select_false1);
            item.setSelected(1);
        }
    }

    /**
     * The argument is compared with getDeviceType(), not with a list index.
     */
    public void setClickPosition(int type) {
        clickId = type;
    }
}
