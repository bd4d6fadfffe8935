/*
 * Builds the toast view once in the constructor and keeps the Toast in mToast, so show() can be
 * called again on the same instance. getIcon turns the type into a drawable id, where 0 means no
 * icon.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvatix.ma_remote.R;

/**
 * A centred toast with an icon above the message; the type picks the icon:
 * 1-3 added to the queue or a playlist, 4 added to favourites, 5 removed from favourites,
 * 7 shuffle, 9 repeat one, 10 repeat all/off, 11 cannot be played.
 */
public class ToastUtil {

    private final Toast mToast;

    public ToastUtil(Context context, String message, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView tvMessage = view.findViewById(R.id.toast_msg);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        tvMessage.setText(message);
        // Types 6 and 8, and any number outside 1-11, give 0. The icon view is then removed from
        // the layout rather than left blank.
        int icon = getIcon(type);
        if (icon != 0) {
            ivIcon.setImageResource(icon);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // The toast holds the application context, not the caller's.
        mToast = new Toast(context.getApplicationContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // The inflated custom view replaces the standard text-only toast.
        mToast.setView(view);
    }

    public void show() {
        mToast.show();
    }

    private static int getIcon(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                return R.drawable.ic_icon_add;
            case 4:
                return R.drawable.ic_icon_heart_highlight;
            case 5:
                return R.drawable.ic_icon_heart;
            case 7:
                return R.drawable.ic_icon_radom_on;
            case 9:
                return R.drawable.ic_icon_circulation_2;
            case 10:
                return R.drawable.ic_icon_circulation_3;
            case 11:
                return R.drawable.error_circle;
            default:
                return 0;
        }
    }
}
