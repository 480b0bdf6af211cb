/*
 * Holds the link that matched a URI together with the path segments and query map parsed from it.
 * The caller can then run the link's preLaunch and launch steps against an activity without
 * parsing the URI again.
 */
package com.lorlador.lorlador.app.util;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public class AppLinkData {

    private final AppLink link;
    private final List<String> path;
    private final Map<String, String> data;

    public AppLinkData(AppLink link, List<String> path, Map<String, String> data) {
        this.link = link;
        this.path = path;
        this.data = data;
    }

    public AppLink getLink() {
        return link;
    }

    public List<String> getPath() {
        return path;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void preLaunch(Activity activity) {
        link.preLaunch(activity, path, data);
    }

    public void launch(Activity activity) {
        link.launch(activity, path, data);
    }
}
