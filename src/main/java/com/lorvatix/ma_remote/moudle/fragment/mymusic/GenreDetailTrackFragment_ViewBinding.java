/*
 * Looks up the two views that GenreDetailTrackFragment marks with @BindView, writes them into its
 * fields, and clears those fields again in unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GenreDetailTrackFragment_ViewBinding implements Unbinder {
  private GenreDetailTrackFragment target;

  @UiThread
  public GenreDetailTrackFragment_ViewBinding(GenreDetailTrackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the inflated view or has another
    // type; the quoted field name is used in that error message.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenreDetailTrackFragment target = this.target;
    // unbind works once; a second call throws, which is why the fragment sets its Unbinder
    // reference to null after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.letterList = null;
  }
}
