// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): entry point of a media pick
// started from an activity.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The application context, filters and most items of the pick under way, set by SelectionCreator.forResult. */
    static Context pickContext;
    static List<Filter> pickFilters = new ArrayList<>();
    static int pickMax = Integer.MAX_VALUE;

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

    /**
     * The picked items of a picker result: the file path of a file uri, otherwise the uri as text. An item
     * a filter of the pick rules out is left out and the filter's reason is shown in a toast; of the others,
     * the first maxSelectable are kept.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String reason = null;
            for (int i = 0; reason == null && i < pickFilters.size(); i++) {
                reason = pickFilters.get(i).filter(pickContext, uri);
            }
            if (reason != null) Toast.makeText(pickContext, reason, Toast.LENGTH_SHORT).show();
            else if (paths.size() < pickMax) paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        return paths;
    }
}
