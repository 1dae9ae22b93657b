/*
 * Reports an action on one item with its position, total and data.
 */
package com.gm.gumi.callback;

public interface ItemCallback<T> {
    void onItem(int action, int position, int total, T data);
}
