/*
 * Iterates over lines from the BufferedReader held in reader.b, reading one line ahead into
 * nextLine. next hands that line out and clears it, so the following hasNext reads again. Reaching
 * the end of the stream sets done, so readLine is not called again after it returns null.
 */
package io.files;

import Kd.o_2;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect2.k_2;

public final class LineIterator implements Iterator, vc.a {
    public boolean done;
    public String nextLine;
    public final o_2 reader;

    public LineIterator(o_2 readerHolder) {
        this.reader = readerHolder;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.nextLine == null && !this.done) {
                String readLine = ((BufferedReader) this.reader.b).readLine();
                this.nextLine = readLine;
                if (readLine == null) {
                    this.done = true;
                }
            }
            // Calling hasNext repeatedly without next returns the same buffered line.
            if (this.nextLine != null) {
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            // Any exception from readLine, checked or not, propagates unchanged; rethrow never
            // returns, and the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            this.nextLine = null;
            k_2.c(str);
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Passes checked exceptions from readLine through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
