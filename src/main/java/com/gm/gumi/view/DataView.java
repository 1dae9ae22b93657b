/*
 * Adds an entrust result; CompleteView already brings in the BaseResultView callbacks.
 */
package com.gm.gumi.view;

public interface DataView<P> extends CompleteView<P>, BaseResultView<P> {

    void onEntrustResult(boolean success, int code, String message);
}
