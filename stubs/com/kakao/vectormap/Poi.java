package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a point of interest of the base map; there is no base map, so none carries data. */
public class Poi {
}
