package com.gm.gumi.view;

public interface RequestView<P> extends BaseResultView<P> {

    /**
     * Removal and addition results are separate callbacks with the same arguments.
     */
    void onRemoveFavorResult(boolean success, int code, String result);

    void onAddFavorResult(boolean success, int code, String result);
}
