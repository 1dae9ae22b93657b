// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout.a;

/**
 * Refresh footer.
 */
public interface e {
}
