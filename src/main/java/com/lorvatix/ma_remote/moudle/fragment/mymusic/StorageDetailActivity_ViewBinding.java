/*
 * Binds the activity's three annotated views by looking each up by ID in a source view, the
 * window's decor view by default, and failing if one is missing or of the wrong type; unbind sets
 * those same fields back to null.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StorageDetailActivity_ViewBinding implements Unbinder {
  private StorageDetailActivity target;

  public StorageDetailActivity_ViewBinding(StorageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageDetailActivity_ViewBinding(StorageDetailActivity target, View source) {
    this.target = target;

    target.sectionHeaderText = Utils.findRequiredViewAsType(source, R.id.section_header_text, "field 'sectionHeaderText'", TextView.class);
    target.llPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'llPath'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    StorageDetailActivity target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderText = null;
    target.llPath = null;
    target.recyclerView = null;
  }
}
