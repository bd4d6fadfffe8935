/*
 * Connects AlbumFragment's three view fields to their views by id when constructed; unbind sets
 * those fields back to null.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or its view has another
    // type; the quoted field name appears in that error.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.llNoData = null;
    target.letterList = null;
  }
}
