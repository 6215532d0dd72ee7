/*
 * Feeds upstream values to a new RestoreInProgressMapper that wraps the downstream collector, with
 * one mapper created per collect call.
 */
package app.data.prefs;

public final class RestoreInProgressMappedFlow implements kotlinx.coroutines.flow.Flow {
   final kotlinx.coroutines.flow.Flow upstream;

   public RestoreInProgressMappedFlow(kotlinx.coroutines.flow.Flow flow2) {
      this.upstream = flow2;
   }

   @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        Object result = this.upstream.collect(new RestoreInProgressMapper(collector), continuation);
        // A suspended upstream passes its marker back so this call suspends too; normal completion
        // is reported as Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return kotlin.Unit.INSTANCE;
    }
}
