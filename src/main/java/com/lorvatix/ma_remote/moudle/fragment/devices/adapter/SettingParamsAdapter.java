/*
 * Fills one settings row per SettingParamsBean, using one of two layouts chosen by the bean's
 * multilevel value. Rows with multilevel above zero hide the select mark, show the volume block
 * and take their label from the params key. Other rows take their highlight from a stored flag
 * chosen by the adapter's type, and their label and mark from the params name and isCheck. Labels
 * go through getResId, which treats a string as the name of a string resource and falls back to
 * the raw text when no such resource exists.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.SettingParamsBean;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SettingParamsAdapter extends BaseQuickAdapter<SettingParamsBean,BaseViewHolder> {
    private final Activity activity;
    private final String type;
    /**
     * Compared with the type passed in; any other non-empty type selects the second stored flag in
     * convert.
     */
    private final String CUSTOMONE = "customOne";

    public SettingParamsAdapter(Activity context, int layoutRes, ArrayList<SettingParamsBean> data, String type) {
        super(layoutRes,data);
        this.activity = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingParamsBean item) {
        if (item.getMultilevel() > 0) {
            helper.setVisible(R.id.select, false);
            helper.setVisible(R.id.ll_vol, true);
            int resId = SettingParamsAdapter.getResId(item.getParamsKey(),R.string.class);
            try {
                // A name of exactly "100" is replaced by a fixed string resource; every other name
                // is shown as it is.
                if (StringUtils.equals(item.getParamsName(),"100")) {
                    helper.setText(R.id.vol_value,R.string.myDevices_setting_Configuration_volumeLimit_describe3);
                } else {
                    helper.setText(R.id.vol_value, item.getParamsName());
                }
                if (resId != -1){
                    helper.setText(R.id.tv_value, activity.getResources().getString(resId));
                } else {
                    helper.setText(R.id.tv_value, item.getParamsKey());
                }
            } catch (Exception e) {
                // Covers a failed resource lookup by showing the raw key, the same fallback used
                // when the id is -1.
                helper.setText(R.id.tv_value, item.getParamsKey());
            }
        } else {
            SourceHanSansCNTextView tv_value = helper.getView(R.id.tv_value);
            // An empty or null type skips the highlight step, so the text color and select
            // background stay as the layout or an earlier bind left them.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(CUSTOMONE)){
                    boolean press = (boolean) SPUtils.get(activity, "SETTING_PARAMS_CONTROL_CUSTOM_ONE",false);
                    if (press) {
                        tv_value.setTextColor(activity.getResources().getColor(com.lorvatix.ma_remote.R.color.text_default));
                        helper.setBackgroundResource(com.lorvatix.ma_remote.R.id.select, com.lorvatix.ma_remote.R.drawable.ic_right);
                    } else {
                        tv_value.setTextColor(activity.getResources().getColor(com.lorvatix.ma_remote.R.color.text_lightest01));
                        helper.setBackgroundResource(com.lorvatix.ma_remote.R.id.select, com.lorvatix.ma_remote.R.drawable.ic_icon_right_gray);}
                }
                else {
                    boolean press = (boolean) SPUtils.get(activity, "SETTING_PARAMS_CONTROL_CUSTOM_TWO",false);
                    if (press) {
                        tv_value.setTextColor(activity.getResources().getColor(com.lorvatix.ma_remote.R.color.text_default));
                        helper.setBackgroundResource(com.lorvatix.ma_remote.R.id.select, com.lorvatix.ma_remote.R.drawable.ic_right);
                    } else {
                        tv_value.setTextColor(activity.getResources().getColor(com.lorvatix.ma_remote.R.color.text_lightest01));
                        helper.setBackgroundResource(com.lorvatix.ma_remote.R.id.select, com.lorvatix.ma_remote.R.drawable.ic_icon_right_gray);
                    }
                }
            }

            if (!TextUtils.isEmpty(item.getIsCheck())){
                String checked = item.getIsCheck();
                // Only "0" and "1" change the mark's visibility; any other non-empty value leaves
                // it as it was.
                if (checked.equals("0")){
                    helper.setVisible(R.id.select, true);
                }else if (checked.equals("1")){
                    helper.setVisible(R.id.select, false);
                }

                // Unlike the multilevel branch, the label here comes from the params name rather
                // than the key.
                int resId = SettingParamsAdapter.getResId(item.getParamsName(),R.string.class);
                try {
                    if (resId != -1){
                        helper.setText(R.id.tv_value, activity.getResources().getString(resId));
                    } else {
                        helper.setText(R.id.tv_value, item.getParamsName());
                    }
                } catch (Exception e) {
                    helper.setText(R.id.tv_value, item.getParamsName());
                }
            }else {
                helper.setVisible(R.id.select, false);
            }
        }

    }

    /**
     * Looks up a static int field by name through reflection, so passing R.string.class turns a
     * resource name into its id; the name of a declared string field returns that field's id. A
     * missing field, a null name or any other failure is caught, printed and reported as -1, which
     * callers use to mean no resource.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // The argument is ignored for static fields, so any object works here.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
