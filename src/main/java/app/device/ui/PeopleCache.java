/*
 * Shared map, reachable through INSTANCE, where PeopleUiData keeps one PeopleStateHolder per user
 * id.
 */
package app.device.ui;

import cache.ConcurrentMapWrapper;

public final class PeopleCache extends ConcurrentMapWrapper {
  public static final PeopleCache INSTANCE = new PeopleCache(7);

  public PeopleCache(int id) {
    super(id);
  }
}
