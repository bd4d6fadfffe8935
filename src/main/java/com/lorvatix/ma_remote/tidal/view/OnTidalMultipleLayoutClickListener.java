/*
 * Click callbacks for a list that mixes item kinds: album items by click and long click with an
 * untyped object, tracks and their more button, tags, titles, and a settings item. Most receive
 * the clicked view and its position.
 */
package com.lorvatix.ma_remote.tidal.view;

import android.view.View;

import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;

public interface OnTidalMultipleLayoutClickListener {
    void onAlbumItemClick(View view, int position, Object object);

    void onAlbumItemLongClick(View view,int position, Object object);

    void onTrackItemClick(View view,int position, TidalTrack tidalTrack);

    void onTrackItemMoreClick(View view,int position, TidalTrack tidalItem);

    void onTagItemClick(int position, TidalSummary tidalTag);

    void onTitleItemClick(View view,int position);

    void onSettingItemClick();
}
