/*
 * Feeds upstream values to a fresh LastUpdateCheckTimeCollector that wraps the downstream
 * collector; a new wrapper is made on each collect.
 */
package app.data.prefs;

public final class LastUpdateCheckTimeMappedFlow implements kotlinx.coroutines.flow.Flow {
   final kotlinx.coroutines.flow.Flow upstream;

   public LastUpdateCheckTimeMappedFlow(kotlinx.coroutines.flow.Flow flow2) {
      this.upstream = flow2;
   }

   @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        Object upstream = this.upstream.collect(new LastUpdateCheckTimeCollector(collector), continuation);
        // The suspension marker is passed through unchanged; any other result from upstream is
        // replaced by Unit.
        return upstream == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? upstream : kotlin.Unit.INSTANCE;
    }
}
