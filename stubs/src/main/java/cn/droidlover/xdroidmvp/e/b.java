// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.e;

import android.os.Bundle;

public interface b<P> {
    int getLayoutId();

    Object createPresenter();

    void initData(Bundle savedInstanceState);
}
