package app.data.prefs;

/**
 * Wraps upstream, passing each value through a FirstLocationCheckTimeFlow before the collector.
 */
public final class FirstLocationCheckTimeMappedFlow implements Rd.h_2 {
   final Rd.h_2 upstream;

   public FirstLocationCheckTimeMappedFlow(Rd.h_2 flow2) {
      this.upstream = flow2;
   }

   @Override
    public Object collect(Rd.i collector,
            jc.c_2 continuation) {
        Object upstream = this.upstream.collect(new FirstLocationCheckTimeFlow(collector), continuation);
        // Suspension marker is passed up unchanged; otherwise the unit value is returned.
        return upstream == kc.a.COROUTINE_SUSPENDED ? upstream : fc.y_2.a;
    }
}
