/*
 * Builds a Tidal image resource URL from an image id. It keeps no state, so one instance can serve
 * any caller.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.text.TextUtils;

import java.io.File;

public class TidalImagePresenter {

    public TidalImagePresenter() {
    }

    public String getImageUrl(String imageId) {
        StringBuilder url = new StringBuilder();
        url.append("https://resources.tidal.com/images/");
        if (!TextUtils.isEmpty(imageId)) {
            // Dashes become path separators and a trailing separator is added, so the id "ab-cd"
            // yields ".../images/ab/cd/".
            url.append(imageId.replaceAll("-", "/")).append(File.separator);
        } else {
            url.append(imageId);
        }
        return url.toString();
    }
}
