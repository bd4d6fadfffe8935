/*
 * Butter Knife binding for StoragePathFragment: the constructor finds R.id.recyclerView in the
 * source view and assigns it to swipeRecycler, failing if it is missing or of another type. unbind
 * clears the field and throws if called twice.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StoragePathFragment_ViewBinding implements Unbinder {
  private StoragePathFragment target;

  public StoragePathFragment_ViewBinding(StoragePathFragment target, View source) {
    this.target = target;

    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    StoragePathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
  }
}
