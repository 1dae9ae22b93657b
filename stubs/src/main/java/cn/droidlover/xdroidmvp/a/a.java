// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.d;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context a;
    protected List<T> b_4 = new ArrayList<>();
    private d<T, F> recItemClick;

    public a(Context context) {
        this.a = context;
    }

    public abstract F a(View itemView);

    public abstract int b();

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(b(), parent, false);
        return a(view);
    }

    @Override
    public int getItemCount() {
        return b_4.size();
    }

    public void a(List<T> data) {
        b_4.clear();
        if (data != null) {
            b_4.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void b(List<T> data) {
        if (data != null) {
            b_4.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> c() {
        return b_4;
    }

    public void a(d<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public d<T, F> f() {
        return recItemClick;
    }
}
