package app.data.prefs;

/**
 * Wraps upstream, passing each value through a RecentSearchPlaceFlow before the collector.
 */
public final class RecentSearchPlaceMappedFlow implements Rd.h_2 {
   final Rd.h_2 upstream;

   public RecentSearchPlaceMappedFlow(Rd.h_2 flow2) {
      this.upstream = flow2;
   }

   @Override
    public Object collect(Rd.i collector,
            jc.c_2 continuation) {
        Object result = this.upstream.collect(new RecentSearchPlaceFlow(collector), continuation);
        // A suspension marker must be passed up unchanged so the caller suspends too.
        if (result == kc.a.COROUTINE_SUSPENDED) {
            return result;
        }

        return fc.y_2.a;
    }
}
