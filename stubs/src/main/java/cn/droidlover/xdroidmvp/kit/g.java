// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class g {
    public static void a(String text) {
        ClipboardManager clipboard = (ClipboardManager) w.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
