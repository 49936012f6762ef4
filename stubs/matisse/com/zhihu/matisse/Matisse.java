// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): entry point of a media pick
// started from an activity.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }
}
