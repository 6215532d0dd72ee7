package com.kakao.vectormap.route;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the layer that holds a map's route lines. */
public final class RouteLineLayer {
    private final List<RouteLine> lines = new ArrayList<>();

    public RouteLine addRouteLine(RouteLineOptions options) {
        RouteLine line = new RouteLine(this, options);
        lines.add(line);
        return line;
    }

    public void remove(RouteLine line) {
        lines.remove(line);
    }

    public void removeAll() {
        lines.clear();
    }

    public int getRouteLineCount() {
        return lines.size();
    }
}
