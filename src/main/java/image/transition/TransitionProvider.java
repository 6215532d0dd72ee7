/*
 * Maps an int to a TransitionHandler; CrossFadeImageUpdater ignores the int.
 */
package image.transition;

public interface TransitionProvider {
    TransitionHandler getTransition(int i);
}
