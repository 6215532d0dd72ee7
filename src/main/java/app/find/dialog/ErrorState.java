/*
 * Error variant of LocationSnapshot that carries the Throwable behind a failure and compares
 * instances by that error.
 */
package app.find.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends LocationSnapshot
{
    public final Throwable error;
    
    public ErrorState(final Throwable error) {
        this.error = error;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Intrinsics.areEqual treats two null errors as equal and otherwise defers to
        // error.equals.
        return this == o || (o instanceof ErrorState && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((ErrorState)o).error));
    }
    
    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }
    
    @Override
    public final String toString() {
        // Example: an IOException with message x prints as Error(error=java.io.IOException: x).
        return "Error(error=" + this.error + ")";
    }
}
