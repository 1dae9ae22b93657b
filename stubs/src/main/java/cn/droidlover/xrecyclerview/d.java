// Stand-in for XRecyclerView: only the part this app uses.
package cn.droidlover.xrecyclerview;

public abstract class d<T, F> {
    public void a(int position, T model, int tag, F holder) {
    }

    public void b(int position, T model, int tag, F holder) {
    }
}
