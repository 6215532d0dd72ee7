package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a named set of route line looks; segments pick theirs by index. */
public final class RouteLineStylesSet {
    public final String id;
    private final RouteLineStyles[] styles;

    private RouteLineStylesSet(String id, RouteLineStyles[] styles) {
        this.id = id;
        this.styles = styles;
    }

    public static RouteLineStylesSet from(String id, RouteLineStyles... styles) {
        return new RouteLineStylesSet(id, styles.clone());
    }

    public RouteLineStyles getStyles(int index) {
        return styles[index];
    }

    public int getStyleCount() {
        return styles.length;
    }
}
