/*
 * Single-method source of an object, implemented by the fixed, memoizing and one-shot suppliers in
 * this package.
 */
package util.supplier;

public interface Supplier
{
    Object get();
}
