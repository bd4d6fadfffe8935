/*
 * Renders a device's configuration rows. Each DeviceElement that has a prop shows a localized
 * title and a value taken from map, which is built from MainApplication.dacinfo when the adapter
 * is made or later by returnMap. The value goes through the element's list, which maps a raw value
 * to a string-resource name, and that name is resolved through reflection on R.string. Some
 * settings get special formatting, chosen by comparing the already-rendered title with known
 * strings. Rows without a prop become blank, non-clickable separators half of 48dp high.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class ConfigParamsAdapter extends BaseQuickAdapter<DeviceElement, BaseViewHolder> {

    /**
     * Stays null until dacinfo is non-empty or returnMap is called; while it is null or empty, no
     * value text is set for rows with a prop.
     */
    private Map<String, Object> map;
    private final Activity activity;
    private final DisplayMetrics displayMetrics;

    public ConfigParamsAdapter(Activity activity, int layoutResId, List<DeviceElement> data) {
        super(layoutResId, data);
        this.activity = activity;
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
            returnMap(MainApplication.dacinfo);
        }
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(displayMetrics);
    }

    /**
     * Reads a static int field named variableName from c, such as R.string. The object passed to
     * getInt is ignored for a static field. If there is no such field, for example a name of
     * "null" produced from a missing list entry, it prints the stack trace and returns -1.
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
    protected void convert(BaseViewHolder helper, DeviceElement item) {

        // Later branches compare the text of this view, so the title must be set before those
        // comparisons run.
        TextView keyName = (TextView) helper.getView(R.id.key);//字段名称
        View view_arrow = helper.getView(R.id.view_arrow);
        RelativeLayout rlConfigItem = (RelativeLayout) helper.getView(R.id.rl_config_item);
        ViewGroup.LayoutParams layoutParams = rlConfigItem.getLayoutParams();

        if (!TextUtils.isEmpty(item.getProp())) {

            // Both branches set height, arrow visibility and clickability, because a row view can
            // be bound first as a separator and later as a setting.
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_56);
            rlConfigItem.setLayoutParams(layoutParams);
            view_arrow.setVisibility(View.VISIBLE);
            rlConfigItem.setClickable(true);
            view_arrow.setVisibility(View.VISIBLE);

            // The title is treated as a string-resource name. If no resource has that name, the
            // raw title is shown.
            int id = ResourceUtils.getStringIdByName(item.getTitle());

            if (id > 0) {
                String string = activity.getResources().getString(id);

                helper.setText(R.id.key, string);
            } else {
                helper.setText(R.id.key, item.getTitle());
            }

            // Hyphens in prop become underscores before the key is looked up in map.
            String prop = item.getProp().replace("-", "_");
            String valueId;

            Map<String, String> list = item.getList();

            if (ObjectUtils.isNotEmpty(map)) {
                Object obj = map.get(prop);
                // Only String values are formatted; a missing or non-string value clears the value
                // text.
                if ((obj instanceof String)) {
                    valueId = (String) obj;

                    // Standby "0" shows OFF. Values above 50 are shown in whole minutes with the
                    // unit the list maps them to, so "120" gives "2 <unit>" and "90" gives "1
                    // <unit>" because of integer division. Values of 50 or less show as seconds,
                    // so "30" gives "30 " followed by public_seconds. A non-numeric value throws
                    // NumberFormatException.
                    if (prop.equals("standby")) {
                        if (valueId.equals("0")) {
                            helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_OFF));
                        } else {
                            int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);
                            if (Integer.valueOf(String.valueOf(valueId)) > 50) {
                                helper.setText(R.id.value, Integer.valueOf(String.valueOf(valueId)) / 60 + " " + activity.getResources().getString(id1));
                            } else {
                                helper.setText(R.id.value, valueId + " " + activity.getResources().getString(R.string.public_seconds));
                            }
                        }
                    } else {
                        // The auto-dimmer row, matched by its displayed title, uses the same OFF,
                        // minutes and seconds rules as standby.
                        if (keyName.getText().toString().equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_autoDimmer_x2))) {
                            if (valueId.equals("0")) {
                                helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_OFF));
                            } else {
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);
                                if (Integer.valueOf(String.valueOf(valueId)) > 50) {
                                    helper.setText(R.id.value, Integer.valueOf(String.valueOf(valueId)) / 60 + " " + activity.getResources().getString(id1));
                                } else {
                                    helper.setText(R.id.value, valueId + " " + activity.getResources().getString(R.string.public_seconds));
                                }
                            }
                        } else {
                            // Shows only the text inside the parentheses of the resolved label,
                            // which may use ASCII or full-width parentheses. For example, "Moving
                            // Magnet (MM)" gives "MM". The label must contain a closing
                            // parenthesis, or substring throws.
                            if (keyName.getText().toString().equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_phonoSettings))) {
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);
                                if (id1 != -1) {
                                    String obj1 = activity.getResources().getString(id1);
                                    int start, end;
                                    String str;

                                    // text between ASCII or full-width parentheses
                                    int y = obj1.indexOf("(");
                                    if (y == -1) {
                                        start = obj1.indexOf("（") + 1;
                                    } else {
                                        start = y + 1;
                                    }

                                    int h = obj1.indexOf(")");
                                    if (h == -1) {
                                        end = obj1.indexOf("）");
                                    } else {
                                        end = obj1.indexOf(")");
                                    }

                                    str = obj1.substring(start, end);
                                    helper.setText(R.id.value, str);
                                } else {
                                    helper.setText(R.id.value, String.valueOf(valueId));
                                }
                            } else if (keyName.getText().toString().equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode))) {
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);

                                if (id1 != -1) {
                                    String obj1 = activity.getResources().getString(id1);

                                    if (obj1.equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode_item_1))) {
                                        helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode_item_1_shorthand));
                                    } else if (obj1.equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode_item_2))) {
                                        helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode_item_2_shorthand));
                                    } else {
                                        helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_Configuration_LineoutMode_item_3_shorthand));
                                    }
                                } else {
                                    helper.setText(R.id.value, String.valueOf(valueId));
                                }
                            } else if (keyName.getText().toString().equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter))) {
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);

                                if (id1 != -1) {
                                    String obj1 = activity.getResources().getString(id1);
                                    if (obj1.length() > 8) {
                                        helper.setText(R.id.value, obj1.substring(0, 8));
                                    } else {
                                        helper.setText(R.id.value, activity.getResources().getString(id1));
                                    }
                                } else {
                                    helper.setText(R.id.value, String.valueOf(valueId));
                                }
                            } else if (keyName.getText().toString().equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_DateTime))) {
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);

                                if (id1 != -1) {
                                    String obj1 = activity.getResources().getString(id1);

                                    if (obj1.equals(activity.getResources().getString(R.string.myDevices_setting_Configuration_DateTime_item1))) {
                                        helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_Configuration_DateTime_item1_shorthand));
                                    } else {
                                        helper.setText(R.id.value, activity.getResources().getString(R.string.myDevices_setting_Configuration_DateTime_item2_phone_shorthand));
                                    }

                                } else {
                                    helper.setText(R.id.value, String.valueOf(valueId));
                                }
                            } else {
                                // The general case shows the resolved label, or the raw value when
                                // list has no resource name for it.
                                int id1 = ConfigParamsAdapter.getResId(String.valueOf(list.get(valueId)), R.string.class);
                                if (id1 != -1) {
                                    helper.setText(R.id.value, activity.getResources().getString(id1));
                                } else {
                                    helper.setText(R.id.value, String.valueOf(valueId));
                                }
                            }
                        }
                    }
                } else {
                    helper.setText(R.id.value, "");
                }
            }

            // Rows with a multilevel above 0 always clear the value text, whatever was set above.
            // parseInt throws if multilevel is null or not a number.
            if (Integer.parseInt(item.getMultilevel()) > 0) {
                helper.setText(R.id.value, "");
            }
        } else {
            // A separator is half of 48dp high, with its key and value text cleared.
            layoutParams.height = DensityUtil.dp2px(48.0F) / 2;
            rlConfigItem.setLayoutParams(layoutParams);
            view_arrow.setVisibility(View.INVISIBLE);
            rlConfigItem.setClickable(false);
            helper.setText(R.id.value, "");
            helper.setText(R.id.key, "");
        }
    }

    /**
     * Serializing to JSON and parsing back turns any bean into a map keyed by its JSON property
     * names. This replaces the previous map; rows pick up the new values only when they are next
     * bound.
     */
    public void returnMap(Object object) {
        map = JSONObject.parseObject(JSON.toJSONString(object));
    }
}
