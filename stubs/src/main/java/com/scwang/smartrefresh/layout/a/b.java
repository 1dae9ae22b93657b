// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Creates the default header of each refresh layout.
 */
public interface b {
    f a(Context context, RefreshLayout layout);
}
