package app.data.prefs;

/**
 * Wraps upstream, passing values through a PendingDataCollector bound to one content id.
 */
public final class PendingDataMappedFlow implements Rd.h_2 {
   final Rd.h_2 upstream;
  final String contentId;

   public PendingDataMappedFlow(Rd.h_2 flow2, String str) {
      this.upstream = flow2;
      this.contentId = str;
   }

   @Override
    public Object collect(Rd.i collector,
            jc.c_2 continuation) {
        // Each collect builds a fresh collector with the same content id.
        Object upstream = this.upstream.collect(new PendingDataCollector(collector, this.contentId), continuation);
        return upstream == kc.a.COROUTINE_SUSPENDED ? upstream : fc.y_2.a;
    }
}
