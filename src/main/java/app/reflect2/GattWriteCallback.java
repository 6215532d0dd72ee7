/*
 * Function base that stores a fixed arity and whose toString asks Reflection.factory to render it,
 * by default as the type name of its first generic interface.
 */
package app.reflect2;

import java.io.Serializable;

public abstract class GattWriteCallback implements FunctionWithArity, Serializable {
    public final int arity;

    public GattWriteCallback(int i) {
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String strRenderLambdaToString = Reflection.factory.renderLambdaToString(this);
        Intrinsics.checkExpressionValue(strRenderLambdaToString, "renderLambdaToString(...)");
        return strRenderLambdaToString;
    }
}
