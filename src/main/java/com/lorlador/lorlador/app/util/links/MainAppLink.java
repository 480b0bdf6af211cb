/*
 * Main-screen destination and the last link tried. It is the only one shown that forwards the
 * parsed segments and query map, wrapping them in a MainRouting handed to MainActivity.launch.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.main.screen.model.MainRouting;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MainAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return MainActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Here the full segment list is passed on, for example [app, services, single], along with
        // every query value.
        MainActivity.launch(activity, new MainRouting(pathSegments, attrMap));
    }

    @Override
    public List<String> getSegmentsList() {
        // Four exact paths: "app" alone matches, but app/services/other does not, because matching
        // is whole-path equality.
        return Arrays.asList("app", "app/services", "app/services/single", "app/services/group");
    }
}
