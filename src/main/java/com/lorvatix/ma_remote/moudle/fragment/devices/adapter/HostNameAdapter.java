/*
 * Binds SettingParamsBean rows to a checkbox and a title. isCheck "0" checks the box and uses the
 * default text colour; "1" unchecks it and uses a lighter colour. The title comes from the string
 * resource named by paramsName, found through reflection, or falls back to the raw name.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.SettingParamsBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HostNameAdapter extends BaseQuickAdapter<SettingParamsBean, BaseViewHolder> {
    private final Activity activity;

    public HostNameAdapter(Activity activity, int layoutResId, ArrayList<SettingParamsBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Looks up the static field of that name in c and returns its int value, or -1 if there is no
     * such field.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingParamsBean item) {

        CheckBox checkBox = helper.getView(R.id.CheckBox);
        TextView textView = helper.getView(R.id.title_text);

        // When isCheck is empty, the whole bind is skipped and the checkbox and title keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(item.getIsCheck())) {
            String isCheck = item.getIsCheck();

            // A value other than "0" or "1" leaves the checkbox state and colour unchanged, but
            // the title is still set.
            if (isCheck.equals("0")) {
                checkBox.setChecked(true);
                textView.setTextColor(activity.getResources().getColor(R.color.text_default));
            } else if (isCheck.equals("1")) {
                checkBox.setChecked(false);
                textView.setTextColor(activity.getResources().getColor(R.color.text_lighter));
            }

            int id = HostNameAdapter.getResId(item.getParamsName(), R.string.class);

            // If the resource lookup throws, the raw paramsName is shown instead.
            try {
                if (id != -1) {
                    textView.setText(activity.getResources().getString(id));
                } else {
                    textView.setText(item.getParamsName());
                }
            } catch (Exception e) {
                helper.setText(R.id.title_text, item.getParamsName());
            }
        }
    }
}
