/*
 * Assigns the fragment's recycler view and letter index from the inflated layout, failing if
 * either view is absent, and clears both on unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GenreDetailAlbumFragment_ViewBinding implements Unbinder {
    private GenreDetailAlbumFragment target;

    public GenreDetailAlbumFragment_ViewBinding(GenreDetailAlbumFragment target, View source) {
        this.target = target;

        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
        target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
    }

    @Override
    public void unbind() {
        GenreDetailAlbumFragment target = this.target;
        // A second unbind throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRecycler = null;
        target.letterList = null;
    }
}
