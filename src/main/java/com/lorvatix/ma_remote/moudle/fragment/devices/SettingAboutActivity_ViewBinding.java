/*
 * Binds the views of SettingAboutActivity's about screen. The constructor looks up each layout id
 * under a root view and stores the result in the activity's same-named field, and unbind() sets
 * every one of those fields back to null. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity's content view is set. Each field set in
 * the constructor has a matching null assignment in unbind(), and the two lists must stay in step
 * when views are added or removed.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null value marks the bindings as already cleared, which
   * is what unbind() checks.
   */
  private SettingAboutActivity target;

  /**
   * Uses the whole window as the search root. Any layout id that is not present under it makes the
   * required lookups below throw.
   */
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the id under source and casts it to the given class.
   * The quoted text names the field in the exception thrown when the view is missing or has the
   * wrong type.
   */
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target, View source) {
    this.target = target;

    // The lookups do not depend on one another, so their order does not matter. A new view needs a
    // line here and a matching line in unbind().
    target.activityModel = Utils.findRequiredViewAsType(source, R.id.activity_model, "field 'activityModel'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    target.serialNum = Utils.findRequiredViewAsType(source, R.id.serial_num, "field 'serialNum'", TextView.class);
    target.setting2 = Utils.findRequiredViewAsType(source, R.id.setting2, "field 'setting2'", LinearLayout.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
    target.hardwareVersion = Utils.findRequiredViewAsType(source, R.id.hardware_version, "field 'hardwareVersion'", TextView.class);
    target.setting3 = Utils.findRequiredViewAsType(source, R.id.setting3, "field 'setting3'", LinearLayout.class);
    target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
    target.firmwareVersion = Utils.findRequiredViewAsType(source, R.id.firmware_version, "field 'firmwareVersion'", TextView.class);
    target.setting4 = Utils.findRequiredViewAsType(source, R.id.setting4, "field 'setting4'", LinearLayout.class);
    target.textview5 = Utils.findRequiredViewAsType(source, R.id.textview5, "field 'textview5'", TextView.class);
    target.wirelessNetworkName = Utils.findRequiredViewAsType(source, R.id.wireless_network_Name, "field 'wirelessNetworkName'", TextView.class);
    target.setting5 = Utils.findRequiredViewAsType(source, R.id.setting5, "field 'setting5'", LinearLayout.class);
    target.textview6 = Utils.findRequiredViewAsType(source, R.id.textview6, "field 'textview6'", TextView.class);
    target.wifiIp = Utils.findRequiredViewAsType(source, R.id.wifi_ip, "field 'wifiIp'", TextView.class);
    target.setting6 = Utils.findRequiredViewAsType(source, R.id.setting6, "field 'setting6'", LinearLayout.class);
    target.macWifi = Utils.findRequiredViewAsType(source, R.id.mac_wifi, "field 'macWifi'", TextView.class);
    target.cableIp = Utils.findRequiredViewAsType(source, R.id.cable_ip, "field 'cableIp'", TextView.class);
    target.macCable = Utils.findRequiredViewAsType(source, R.id.mac_cable, "field 'macCable'", TextView.class);
    target.filesSectionUsb = Utils.findRequiredViewAsType(source, R.id.files_section_usb, "field 'filesSectionUsb'", TextView.class);
    target.filesSectionTf = Utils.findRequiredViewAsType(source, R.id.files_section_tf, "field 'filesSectionTf'", TextView.class);
    // This entry binds a LinearLayout, not a TextView, so the cast class must match the view type
    // in the layout.
    target.llSectionTf = Utils.findRequiredViewAsType(source, R.id.ll_section_tf, "field 'llSectionTf'", LinearLayout.class);
    target.filesSectionNas = Utils.findRequiredViewAsType(source, R.id.files_section_nas, "field 'filesSectionNas'", TextView.class);
    target.myMusicSongsNumber = Utils.findRequiredViewAsType(source, R.id.my_music_songs_number, "field 'myMusicSongsNumber'", TextView.class);
    target.myMusicAlbumsNumber = Utils.findRequiredViewAsType(source, R.id.my_music_albums_number, "field 'myMusicAlbumsNumber'", TextView.class);
    target.myMusicArtistsNumber = Utils.findRequiredViewAsType(source, R.id.my_music_artists_number, "field 'myMusicArtistsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the field can be marked cleared at once while the nulling
    // below still reaches the activity.
    SettingAboutActivity target = this.target;
    // A second call to unbind() throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer points at these views after unbind.
    target.activityModel = null;
    target.textview2 = null;
    target.serialNum = null;
    target.setting2 = null;
    target.textview3 = null;
    target.hardwareVersion = null;
    target.setting3 = null;
    target.textview4 = null;
    target.firmwareVersion = null;
    target.setting4 = null;
    target.textview5 = null;
    target.wirelessNetworkName = null;
    target.setting5 = null;
    target.textview6 = null;
    target.wifiIp = null;
    target.setting6 = null;
    target.macWifi = null;
    target.cableIp = null;
    target.macCable = null;
    target.filesSectionUsb = null;
    target.filesSectionTf = null;
    target.llSectionTf = null;
    target.filesSectionNas = null;
    target.myMusicSongsNumber = null;
    target.myMusicAlbumsNumber = null;
    target.myMusicArtistsNumber = null;
  }
}
