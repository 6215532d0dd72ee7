/*
 * Resumes CatalogRepositoryImpl.fetchCatalog with two null arguments and itself, and wraps any
 * finished outcome; tag, key, holder and value are not written here.
 */
package app.find.repository;

public final class FetchCatalogContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final CatalogRepositoryImpl this$0;
    public Object tag;
    public String key;
    public uc.t_2 holder;
    public Object value;

    public FetchCatalogContinuation(CatalogRepositoryImpl catalogRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = catalogRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchCatalog(null, null, this);
        // A COROUTINE_SUSPENDED marker is returned as it is; anything else goes into a new fc.l_2.
        if (outcome == kc.a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new fc.l_2<>(outcome);
    }
}
