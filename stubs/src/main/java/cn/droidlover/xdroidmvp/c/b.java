// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.c;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class b {
    private static final b LOADER = new b();

    public static b a() {
        return LOADER;
    }

    public void a(ImageView target, File file, Object options) {
        Glide.with(target.getContext()).load(file).into(target);
    }
}
