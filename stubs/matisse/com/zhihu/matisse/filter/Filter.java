// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): a rule that rules out some
// media; Matisse.obtainPathResult leaves out the picked items a filter of the pick rules out.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /** Why the picked file at uri is ruled out (shown to the user), or null when it passes. */
    public abstract String filter(Context context, Uri uri);
}
