// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapKit {
    /**
     * True when the file at path decodes as an image.
     */
    public static boolean isImage(String path) {
        return BitmapFactory.decodeFile(path) != null;
    }

    public static Bitmap decodeResource(int drawableRes) {
        return BitmapFactory.decodeResource(KitContext.context.getResources(), drawableRes);
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
