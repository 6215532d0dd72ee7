package app.reflect2;


/**
 * Function that also reports its arity, the number of parameters it takes.
 */
public interface FunctionWithArity extends kotlin.Function {
    int getArity();
}
