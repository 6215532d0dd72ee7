package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the look of a route line: a width and colour, or a pattern. */
public final class RouteLineStyle {
    public final float lineWidth;
    public final int lineColor;
    public final RouteLinePattern pattern;

    private RouteLineStyle(float lineWidth, int lineColor, RouteLinePattern pattern) {
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
        this.pattern = pattern;
    }

    public static RouteLineStyle from(float lineWidth, int lineColor) {
        return new RouteLineStyle(lineWidth, lineColor, null);
    }

    public static RouteLineStyle from(RouteLinePattern pattern) {
        return new RouteLineStyle(0f, 0, pattern);
    }
}
