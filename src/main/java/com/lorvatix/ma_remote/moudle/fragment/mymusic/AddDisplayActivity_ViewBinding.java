/*
 * Fills the activity's two bound view fields by looking up their ids in a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. A view that is missing or has the wrong type makes the lookup fail.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddDisplayActivity_ViewBinding implements Unbinder {
  private AddDisplayActivity target;

  public AddDisplayActivity_ViewBinding(AddDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDisplayActivity_ViewBinding(AddDisplayActivity target, View source) {
    this.target = target;

    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", SwipeRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AddDisplayActivity target = this.target;
    // Target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayList = null;
    target.ivBack = null;
  }
}
