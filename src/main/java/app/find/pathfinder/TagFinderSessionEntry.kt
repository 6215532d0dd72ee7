package app.find.pathfinder

/**
 * The tag finder's entry in the Find SDK's session registry: NearbyScannerTag registers a fresh
 * one each time it is built. The registry calls nothing on it.
 */
class TagFinderSessionEntry
