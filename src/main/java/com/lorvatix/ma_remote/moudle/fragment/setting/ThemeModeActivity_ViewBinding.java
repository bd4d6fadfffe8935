/*
 * Binds the seven theme-screen views of a ThemeModeActivity and clears them again. Each lookup
 * resolves its id in the source view, casts the view to the field's type and fails with a message
 * naming the field if the view is missing or of another type.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class ThemeModeActivity_ViewBinding implements Unbinder {
  private ThemeModeActivity target;

  public ThemeModeActivity_ViewBinding(ThemeModeActivity target) {
    // With no source given, views are looked up in the activity's decor view, so the content view
    // has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeModeActivity_ViewBinding(ThemeModeActivity target, View source) {
    this.target = target;

    target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.tvDark = Utils.findRequiredViewAsType(source, R.id.tv_dark, "field 'tvDark'", TextView.class);
    target.tvFollowSys = Utils.findRequiredViewAsType(source, R.id.tv_follow_sys, "field 'tvFollowSys'", TextView.class);
    target.rlLight = Utils.findRequiredViewAsType(source, R.id.rl_light, "field 'rlLight'", RelativeLayout.class);
    target.rlDark = Utils.findRequiredViewAsType(source, R.id.rl_dark, "field 'rlDark'", RelativeLayout.class);
    target.rlSys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rlSys'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThemeModeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenreName = null;
    target.tvLight = null;
    target.tvDark = null;
    target.tvFollowSys = null;
    target.rlLight = null;
    target.rlDark = null;
    target.rlSys = null;
  }
}
