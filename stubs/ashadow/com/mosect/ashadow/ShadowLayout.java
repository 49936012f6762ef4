// Stand-in for ashadow (com.mosect.ashadow, not served by any registry): lays out its child like a
// FrameLayout and casts a plain elevation shadow.
package com.mosect.ashadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }
}
