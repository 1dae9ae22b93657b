// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.e;

public class h<V extends b> implements a<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    protected V getView() {
        return view;
    }
}
