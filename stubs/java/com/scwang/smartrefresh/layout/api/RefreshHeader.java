// Stand-in for SmartRefreshLayout's RefreshHeader interface: only the members this app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view shown above the content while it is pulled down. */
    View getView();
}
