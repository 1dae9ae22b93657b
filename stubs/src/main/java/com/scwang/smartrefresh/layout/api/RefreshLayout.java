// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Sets the colour resources of the refresh indicator: background first, then the arrow colours.
     */
    void setPrimaryColorsId(int... colorIds);
}
