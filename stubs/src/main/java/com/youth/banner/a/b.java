// Stand-in for Banner 1.x, written from this project's callers.
package com.youth.banner.a;

/**
 * Banner click listener.
 */
public interface b {
    void a(int position);
}
