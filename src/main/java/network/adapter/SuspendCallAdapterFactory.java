/*
 * A converter factory that builds request and response body converters from the serializer's
 * module. For a given Java type it passes the ServiceConfig module and the type to A1_2.y and
 * casts the result to TypeConverter. It then wraps that with the serializer: request bodies in a
 * NearbyRepository together with the deferred provider, and response bodies in a ConverterAdapter.
 */
package network.adapter;

import app.find.prefs.NearbyRepository;

import codec.FormatSerializer;

import com.google.android.gms.internal.measurement.A1_2;

import converter.Converter;
import converter.ConverterFactory;

import format.ServiceConfig;

import http.DeferredProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import runtime.Intrinsics;

import serial.ComponentProvider;
import serial.TypeConverter;

import shared.ConverterAdapter;

import tagdb.RetrofitHolder;

public final class SuspendCallAdapterFactory extends ConverterFactory {

    public final DeferredProvider deferredProvider;
    public final FormatSerializer serializer;

    public SuspendCallAdapterFactory(DeferredProvider deferredProvider, FormatSerializer creator) {
        this.deferredProvider = deferredProvider;
        this.serializer = creator;
    }

    @Override // converter.ConverterFactory
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RetrofitHolder retrofit) {
        // type and methodAnnotations must be non-null; parameterAnnotations and retrofit are
        // neither checked nor used.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        // The serializer's delegate must be a ServiceConfig, or the cast throws
        // ClassCastException.
        return new NearbyRepository(this.deferredProvider, (TypeConverter) A1_2.y(((ServiceConfig) (ComponentProvider) this.serializer.delegate).module, type), this.serializer);
    }

    @Override // converter.ConverterFactory
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, RetrofitHolder retrofit) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // Only annotations is null-checked here; the type goes straight to the lookup, and 17 and
        // false are passed to ConverterAdapter as they stand.
        return new ConverterAdapter(17, (TypeConverter) A1_2.y(((ServiceConfig) (ComponentProvider) this.serializer.delegate).module, type), this.serializer, false);
    }
}
