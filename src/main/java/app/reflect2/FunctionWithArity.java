/*
 * Function that reports its arity, the number of parameters it takes.
 */
package app.reflect2;

import functions.Function;

public interface FunctionWithArity extends Function {
    int getArity();
}
