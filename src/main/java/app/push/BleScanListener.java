package app.push;

/**
 * Entry-point marker of the application component for the push part (ListenerEntry implements it
 * with the other entry points); it declares no members of its own.
 */
public interface BleScanListener {
}
