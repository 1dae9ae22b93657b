// Stand-in for Banner 1.x: only the part this app uses.
package com.youth.banner.a;

/**
 * Banner click listener.
 */
public interface b {
    void a(int position);
}
