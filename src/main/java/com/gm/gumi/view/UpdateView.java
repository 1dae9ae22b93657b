/*
 * One onFinish serves both parents; onUpdate takes a position and data of any type.
 */
package com.gm.gumi.view;

public interface UpdateView<P> extends ProgressView<P>, BaseResultView<P> {

    <T> void onUpdate(int position, T data);
}
