// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between list items: each item gets size pixels below it (drawn as a light grey line)
 * plus the given left, top and right offsets.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final int size;
    private final int left;
    private final int top;
    private final int right;
    private final Paint paint = new Paint();

    public ItemDivider(Context context, int size) {
        this(context, size, 0, 0, 0);
    }

    public ItemDivider(Context context, int size, int left, int top, int right) {
        this.size = size;
        this.left = left;
        this.top = top;
        this.right = right;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
