/*
 * Binds swipeRecycler of ConfigParamsJSONActivity by finding R.id.recyclerView in the given view,
 * which defaults to the window's decor view, and clears it again on unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ConfigParamsJSONActivity_ViewBinding implements Unbinder {
  private ConfigParamsJSONActivity target;

  @UiThread
  public ConfigParamsJSONActivity_ViewBinding(ConfigParamsJSONActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigParamsJSONActivity_ViewBinding(ConfigParamsJSONActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a SwipeRecyclerView.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigParamsJSONActivity target = this.target;
    // A second unbind fails with IllegalStateException because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
  }
}
