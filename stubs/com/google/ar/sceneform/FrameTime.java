package com.google.ar.sceneform;

import java.util.concurrent.TimeUnit;

/** Stand-in for Sceneform's FrameTime (not served): the time since the previous frame. */
public class FrameTime {
    private final long deltaNanos;

    public FrameTime(long deltaNanos) {
        this.deltaNanos = deltaNanos;
    }

    public long getDeltaTime(TimeUnit unit) {
        return unit.convert(deltaNanos, TimeUnit.NANOSECONDS);
    }
}
