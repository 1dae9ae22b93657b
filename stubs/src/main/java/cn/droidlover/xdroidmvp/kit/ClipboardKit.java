// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardKit {
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) KitContext.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
