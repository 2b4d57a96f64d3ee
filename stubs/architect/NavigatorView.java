/*
 * Stand-in for Mortar-Architect's NavigatorView.
 */
package architect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container in which the navigator shows the views of its stack, the top one last.
 */
public class NavigatorView extends FrameLayout {

    public NavigatorView(Context context) {
        super(context);
    }

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
