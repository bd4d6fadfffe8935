/*
 * Binds the title, the video list and the refresh layout of a VideoHelpActivity, failing with the
 * field's name if a view is missing, and nulls them again on unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoHelpActivity_ViewBinding implements Unbinder {
  private VideoHelpActivity target;

  public VideoHelpActivity_ViewBinding(VideoHelpActivity target) {
    // Looks views up in the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoHelpActivity_ViewBinding(VideoHelpActivity target, View source) {
    this.target = target;

    target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
    target.rcHelpVideo = Utils.findRequiredViewAsType(source, R.id.rc_help_video, "field 'rcHelpVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoHelpActivity target = this.target;
    // A second unbind fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenreName = null;
    target.rcHelpVideo = null;
    target.refreshLayout = null;
  }
}
