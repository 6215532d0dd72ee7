package app.pathfinder2;

/** How exact a direction reading toward a device is: rough (arrow shown as a range) or accurate. */
public enum AccuracyLevel {
    ROUGH,
    ACCURATE
}
