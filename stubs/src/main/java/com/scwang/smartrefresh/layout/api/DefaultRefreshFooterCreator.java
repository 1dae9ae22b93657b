// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Creates the default footer of each refresh layout.
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
