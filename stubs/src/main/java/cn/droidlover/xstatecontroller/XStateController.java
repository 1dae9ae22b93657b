// Stand-in for XStateController: only the part this app uses.
package cn.droidlover.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content view (the child from the layout) and a loading view, showing one at a time.
 */
public class XStateController extends FrameLayout {
    private View loadingView;

    public XStateController(Context context) {
        super(context);
    }

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadingView(View loadingView) {
        if (this.loadingView != null) {
            removeView(this.loadingView);
        }
        this.loadingView = loadingView;
        loadingView.setVisibility(GONE);
        addView(loadingView);
    }

    public void showLoading() {
        show(true);
    }

    public void showContent() {
        show(false);
    }

    private void show(boolean loading) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isLoading = child == loadingView;
            child.setVisibility(isLoading == loading ? VISIBLE : GONE);
        }
    }
}
