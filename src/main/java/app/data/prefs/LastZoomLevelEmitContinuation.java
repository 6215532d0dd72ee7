package app.data.prefs;

/**
 * Suspension state for LastZoomLevelMapper.emit, which resumes by calling emit again.
 */
public final class LastZoomLevelEmitContinuation extends lc.c_2 {
   int label;
   Object result;
  final LastZoomLevelMapper outer;

   public LastZoomLevelEmitContinuation(LastZoomLevelMapper lastZoomLevelMapper, jc.c_2 continuation) {
      super(continuation);
      this.outer = lastZoomLevelMapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // 0x80000000 is the sign bit, marking a resumption for emit.
      this.label |= 0x80000000;
      return this.outer.emit(null, this);
   }
}
