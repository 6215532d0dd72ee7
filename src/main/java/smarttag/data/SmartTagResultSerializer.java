/*
 * Encodes and decodes SmartTagResult as a structure of two elements. Element 0, resultCode, uses
 * SmartTagResult.$childSerializers[0], and element 1, result, uses the serializer passed in. The
 * descriptor is built once in the constructor and shared by every call.
 */
package smarttag.data;

import Zd.j;

import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult;

import de.C_2;
import de.e0_2;

import app.reflect2.k_2;

public final class SmartTagResultSerializer implements C_2 {
    private final e0_2 descriptor;
    public final Zd.a typeSerializer;

    public SmartTagResultSerializer(Zd.a kSerializer) {
        // The descriptor gets the full class name, this serializer and 2, which matches the two k
        // calls below. Elements are added in index order, so resultCode is 0 and result is 1.
        e0_2 pluginGeneratedSerialDescriptor = new e0_2("com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult", this, 2);
        pluginGeneratedSerialDescriptor.k("resultCode", false);
        pluginGeneratedSerialDescriptor.k("result", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.typeSerializer = kSerializer;
    }

    @Override
    public final Zd.a[] childSerializers() {
        return new Zd.a[]{SmartTagResult.$childSerializers[0], this.typeSerializer};
    }

    @Override
    public final Object deserialize(ce.c_2 decoder) {
        e0_2 elementDescriptor = this.descriptor;
        ce.a composite = decoder.c(elementDescriptor);
        Object result = null;
        Object resultCode = null;
        // seenMask gets bit 1 for resultCode and bit 2 for result, so a complete input gives 3. A
        // missing element leaves its bit clear and its value null, and the mask is passed to the
        // SmartTagResult constructor.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.k(elementDescriptor);
            // -1 ends the loop; any other index besides 0 and 1 throws Zd.j carrying that index.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                resultCode = composite.j(elementDescriptor, 0, (Zd.a) SmartTagResult.$childSerializers[0], resultCode);
                seenMask |= 1;
            } else if (index == 1) {
                result = composite.j(elementDescriptor, 1, this.typeSerializer, result);
                seenMask |= 2;
            } else {
                throw new j(index);
            }
        }
        composite.a(elementDescriptor);
        return new SmartTagResult(seenMask, (ResultCode) resultCode, result, null);
    }

    @Override
    public final be.g_2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ce.d_2 encoder, Object obj) {
        SmartTagResult value = (SmartTagResult) obj;
        k_2.f(value, "value");
        e0_2 elementDescriptor = this.descriptor;
        ce.b_2 composite = encoder.c(elementDescriptor);
        // Writing the fields is left to SmartTagResult.write$Self, which is given the type
        // serializer for the result element.
        SmartTagResult.write$Self(value, composite, elementDescriptor, this.typeSerializer);
        composite.a(elementDescriptor);
    }

    @Override
    public final Zd.a[] typeParametersSerializers() {
        return new Zd.a[]{this.typeSerializer};
    }
}
