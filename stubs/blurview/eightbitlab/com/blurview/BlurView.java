// Stand-in for BlurView (eightbitlab.com.blurview, not served by any registry): lays out its child
// like a FrameLayout over a plain translucent white background instead of a live blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xCCFFFFFF);
    }
}
