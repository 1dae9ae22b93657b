// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp.e;

import android.os.Bundle;

public interface b<P> {
    int getLayoutId();

    Object createPresenter();

    void initData(Bundle savedInstanceState);
}
