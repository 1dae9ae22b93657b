/*
 * Lists referred users in rows built from adapter_my_popularize_user. The base adapter inflates
 * each row, and newViewHolder returns a holder that binds its three text views. onBindViewHolder
 * fills them with the user name, real name and creation time. No click handler is installed.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.MyPopularizeUser;

/**
 * Rows of referred users: user name, real name and registration time.
 */
public class MyPopularizeUserAdapter extends SimpleRecAdapter<MyPopularizeUser, MyPopularizeUserAdapter.ViewHolder> {

    public MyPopularizeUserAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_popularize_user;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyPopularizeUser item = data.get(position);
        holder.tvUserName.setText(item.getUserName());
        holder.tvRealName.setText(item.getRealName());
        // The time view shows the creation time string as given; no formatting is done here.
        holder.tvTime.setText(item.getCreationTime());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the generated binder for this holder class and fills the
            // fields; the Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
