/*
 * Holds the three view references for UserMyMusicFavoritesFragment. The constructor looks them up
 * in the inflated layout and assigns them to the fragment's fields. unbind clears them again so
 * the fragment keeps no views after its view is destroyed.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserMyMusicFavoritesFragment_ViewBinding implements Unbinder {
    private UserMyMusicFavoritesFragment target;

    public UserMyMusicFavoritesFragment_ViewBinding(UserMyMusicFavoritesFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, fails here with an exception naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserMyMusicFavoritesFragment target = this.target;
        // A second call throws, which is why the fragment nulls its Unbinder after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoData = null;
    }
}
