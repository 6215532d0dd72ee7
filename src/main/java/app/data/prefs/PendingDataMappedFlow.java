/*
 * Each collect wraps the downstream collector, together with the contentId fixed at construction,
 * in a new PendingDataCollector and collects upstream through it.
 */
package app.data.prefs;

public final class PendingDataMappedFlow implements kotlinx.coroutines.flow.Flow {
   final kotlinx.coroutines.flow.Flow upstream;
  final String contentId;

   public PendingDataMappedFlow(kotlinx.coroutines.flow.Flow flow2, String str) {
      this.upstream = flow2;
      this.contentId = str;
   }

   @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        Object upstream = this.upstream.collect(new PendingDataCollector(collector, this.contentId), continuation);
        // Returns the suspension marker unchanged so the caller suspends; any other upstream
        // result is replaced by Unit.
        return upstream == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? upstream : kotlin.Unit.INSTANCE;
    }
}
