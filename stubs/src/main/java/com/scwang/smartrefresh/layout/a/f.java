// Stand-in for SmartRefreshLayout 1.x, written from this project's callers.
package com.scwang.smartrefresh.layout.a;

/**
 * Refresh header.
 */
public interface f {
}
