/*
 * Base for function references that are compared by value: equals matches arity, flags, the
 * top-level marker, receiver, owner class, name and signature, and hashCode mixes the same fields.
 * toString uses the function type name that Reflection.factory renders.
 */
package app.reflect2;

import java.io.Serializable;

import app.pool.StringUtil;

public abstract class CallableReference implements FunctionWithArity, Serializable {
    public final int arity;

    public final Class<?> owner;

    public final String signature;

    public final Object receiver;

    public final String name;

    public final boolean isTopLevel;
    public final int flags;

    public CallableReference(int i, Object obj, Class<?> cls, String str, String str2, int i2) {
        this.receiver = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        // Always false here, so it adds the constant 1237 to every hash and never separates two
        // references in equals.
        this.isTopLevel = false;
        this.arity = i;
        // Drops the low bit of the incoming value, so 5 (binary 101) is stored as 2.
        this.flags = i2 >> 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CallableReference) {
            CallableReference callableReference = (CallableReference) obj;
            // The owner class must be non-null, because it is dereferenced here rather than
            // compared in a null-aware way.
            return this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && Intrinsics.areEqual(this.receiver, callableReference.receiver) && this.owner.equals(callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature);
        }
        return false;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        Object objCombineHash = this.receiver;
        // Folds in the owner and receiver first, then the name and signature through
        // StringUtil.combineHash, then the boolean constant, the arity and finally the flags.
        int iHashCode = (((StringUtil.combineHash(StringUtil.combineHash((this.owner.hashCode() + (objCombineHash != null ? objCombineHash.hashCode() : 0) * 31) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31;
        return this.flags + iHashCode;
    }

    @Override
    public final String toString() {
        return Reflection.factory.getFunctionTypeName(this);
    }
}
