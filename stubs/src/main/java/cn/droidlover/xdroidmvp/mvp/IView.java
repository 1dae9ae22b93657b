// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    Object createPresenter();

    void initData(Bundle savedInstanceState);
}
