/*
 * Binds the three views that LabelFragment uses by id from an inflated layout. unbind clears those
 * fields again, and it may run only once per binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LabelFragment_ViewBinding implements Unbinder {
  private LabelFragment target;

  public LabelFragment_ViewBinding(LabelFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has the wrong type.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelFragment target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.letterList = null;
    target.llNoData = null;
  }
}
