/*
 * Connects the radio fragment's twenty-five view fields to views in its inflated layout, and
 * releases them. The constructor looks up each field by resource id as its declared class. It
 * throws if any view is absent or of another class, so the layout must contain every id listed.
 * unbind may run only once: it clears the stored fragment and then nulls every field, so the
 * fragment stops holding those views.
 */
package com.lorvatix.ma_remote.moudle.fragment.radio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  /**
   * source is the root searched for each id. target is kept so that unbind can clear the same
   * fields later.
   */
  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    // Toolbar group: the device type icon, the device name and its container, then the search and
    // control buttons and the app bar that holds them.
    target.ivToolbarDevicesType = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_devices_type, "field 'ivToolbarDevicesType'", AppCompatImageView.class);
    target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
    target.clDevices = Utils.findRequiredViewAsType(source, R.id.cl_devices, "field 'clDevices'", ConstraintLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
    target.ivControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'ivControl'", ImageButton.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The quoted field name is used only in the error message when this id is missing or has the
    // wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    // From here on, most rows bind as a text view plus its LinearLayout container. Each text view
    // must be a SourceHanSansCNTextView in the layout, or the type check throws. The field name
    // tvCountyr must match the fragment's field exactly.
    target.tvCountyr = Utils.findRequiredViewAsType(source, R.id.tv_countyr, "field 'tvCountyr'", SourceHanSansCNTextView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    // The music discovery row is the only one with an icon as well as a text view and container.
    target.ivMusicDiscover = Utils.findRequiredViewAsType(source, R.id.iv_music_discover, "field 'ivMusicDiscover'", ImageView.class);
    target.tvMusicDiscover = Utils.findRequiredViewAsType(source, R.id.tv_music_discover, "field 'tvMusicDiscover'", SourceHanSansCNTextView.class);
    target.llMusicDiscovery = Utils.findRequiredViewAsType(source, R.id.ll_music_discovery, "field 'llMusicDiscovery'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", SourceHanSansCNTextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", SourceHanSansCNTextView.class);
    target.llGenre = Utils.findRequiredViewAsType(source, R.id.ll_genre, "field 'llGenre'", LinearLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", SourceHanSansCNTextView.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    target.tvPodcastsLocation = Utils.findRequiredViewAsType(source, R.id.tv_podcasts_location, "field 'tvPodcastsLocation'", SourceHanSansCNTextView.class);
    target.llPodcastsLocation = Utils.findRequiredViewAsType(source, R.id.ll_podcasts_location, "field 'llPodcastsLocation'", LinearLayout.class);
    target.tvPodcastsGenre = Utils.findRequiredViewAsType(source, R.id.tv_podcasts_genre, "field 'tvPodcastsGenre'", SourceHanSansCNTextView.class);
    target.llPodcastsGenre = Utils.findRequiredViewAsType(source, R.id.ll_podcasts_genre, "field 'llPodcastsGenre'", LinearLayout.class);
    target.tvRecommendedStation = Utils.findRequiredViewAsType(source, R.id.tv_recommended_station, "field 'tvRecommendedStation'", SourceHanSansCNTextView.class);
    target.llRecommendedStation = Utils.findRequiredViewAsType(source, R.id.ll_recommended_station, "field 'llRecommendedStation'", LinearLayout.class);
    // Looked up after all the rows, but each lookup searches source on its own, so the order of
    // these calls does not change the result.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    // A null target means unbind already ran, and the repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding holds no fragment reference once unbind
    // returns.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. Any field added there needs a
    // matching line here.
    target.ivToolbarDevicesType = null;
    target.devicesName = null;
    target.clDevices = null;
    target.ivSearch = null;
    target.ivControl = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.tvCountyr = null;
    target.llCountry = null;
    target.ivMusicDiscover = null;
    target.tvMusicDiscover = null;
    target.llMusicDiscovery = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvGenre = null;
    target.llGenre = null;
    target.tvLanguage = null;
    target.llLanguage = null;
    target.tvPodcastsLocation = null;
    target.llPodcastsLocation = null;
    target.tvPodcastsGenre = null;
    target.llPodcastsGenre = null;
    target.tvRecommendedStation = null;
    target.llRecommendedStation = null;
    target.refreshLayout = null;
  }
}
