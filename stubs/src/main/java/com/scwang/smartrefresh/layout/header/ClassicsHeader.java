// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The header is the swipe indicator that SmartRefreshLayout inherits, so this holds no view.
 */
public class ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
    }
}
