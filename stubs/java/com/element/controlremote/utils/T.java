// Stand-in for the control-remote module's utils.T toast helper: only the members this app calls.
package com.element.controlremote.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
