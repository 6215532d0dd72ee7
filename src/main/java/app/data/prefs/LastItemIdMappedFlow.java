/*
 * Collects upstream through a LastItemIdCollector that wraps the downstream collector, creating a
 * new one for every collect call.
 */
package app.data.prefs;

public final class LastItemIdMappedFlow implements kotlinx.coroutines.flow.Flow {

  final kotlinx.coroutines.flow.Flow upstream;

   public LastItemIdMappedFlow(kotlinx.coroutines.flow.Flow flow2) {
      this.upstream = flow2;
   }

   @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        Object result = this.upstream.collect(new LastItemIdCollector(collector), continuation);
        // When upstream suspends, its marker is returned so this call suspends as well; on
        // completion only Unit is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return kotlin.Unit.INSTANCE;
    }
}
