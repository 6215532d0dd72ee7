/*
 * Callable that runs one lookup on the FindService of a ServiceHolder's ServiceContext, passing
 * its three strings through unchanged. Every branch first makes sure the context is initialized
 * and then checks the service component before querying. Kinds 0 and 1 return loadEntries results;
 * kind 2 and any other value return loadRecords results.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // Selects which query call() runs.
    public final int kind;

    public final ServiceHolder serviceHolder;

    public final String first;
    public final String second;
    public final String third;

    public QueryCallable(ServiceHolder serviceHolder, String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.serviceHolder = serviceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FindService findService;
        FindService findService2;
        FindService findService3;
        // Initialization and the component check come before each query, so the service is never
        // queried on a context that has not been set up.
        switch (this.kind) {
            // Kinds 0 and 1 run the same entry lookup.
            case 0:
                this.serviceHolder.serviceContext.ensureInitialized();
                ServiceContext serviceContext = this.serviceHolder.serviceContext;
                findService = serviceContext.findService;
                ServiceContext.checkComponent(findService);
                return findService.loadEntries(this.first, this.second, this.third);
            case 1:
                this.serviceHolder.serviceContext.ensureInitialized();
                ServiceContext serviceContext2 = this.serviceHolder.serviceContext;
                findService3 = serviceContext2.findService;
                ServiceContext.checkComponent(findService3);
                return findService3.loadEntries(this.first, this.second, this.third);
            // Kind 2 and any other kind, including negative values, run the record lookup.
            case 2:
                this.serviceHolder.serviceContext.ensureInitialized();
                ServiceContext serviceContext3 = this.serviceHolder.serviceContext;
                findService2 = serviceContext3.findService;
                ServiceContext.checkComponent(findService2);
                return findService2.loadRecords(this.first, this.second, this.third);
            default:
                this.serviceHolder.serviceContext.ensureInitialized();
                ServiceContext serviceContext4 = this.serviceHolder.serviceContext;
                findService2 = serviceContext4.findService;
                ServiceContext.checkComponent(findService2);
                return findService2.loadRecords(this.first, this.second, this.third);
        }
    }
}
