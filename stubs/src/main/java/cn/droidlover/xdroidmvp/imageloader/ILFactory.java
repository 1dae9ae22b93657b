// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ILFactory {
    private static final ILFactory LOADER = new ILFactory();

    public static ILFactory getLoader() {
        return LOADER;
    }

    public void loadFile(ImageView target, File file, Object options) {
        Glide.with(target.getContext()).load(file).into(target);
    }
}
