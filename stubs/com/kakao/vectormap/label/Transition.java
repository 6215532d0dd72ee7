package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: how a label's icon appears or disappears. */
public enum Transition {
    None, Alpha, Scale
}
