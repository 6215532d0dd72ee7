/*
 * Adds no members of its own and uses only what DetailListener already provides.
 */
package detailview;

import detail.DetailListener;

public final class DefaultDetailListener implements DetailListener {}
