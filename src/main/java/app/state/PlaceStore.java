package app.state;

import buffers.SizedBuffer;

import common.CoroutineDispatchers;

public final class PlaceStore {
   public final CoroutineDispatchers cache = new CoroutineDispatchers(9);
   public boolean ready;

   public PlaceStore() {
      // Swaps in a 16-slot buffer after construction.
      this.cache.buffer = new SizedBuffer(16);
   }
}
