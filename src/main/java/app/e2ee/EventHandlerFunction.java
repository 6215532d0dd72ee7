/*
 * One Function1 object stands in for many unrelated one-argument callbacks, and the kind fixed in
 * the constructor picks which one invoke runs. Kind 0 tells whether a DeviceUiModel is not the
 * current device, and kind 16 maps a Device to its id. Kinds 3 to 7 configure a JsonBuilder, kinds
 * 9 to 14 log a map event at debug level, and kind 2 logs a cancelled share-expiry timer. The
 * remaining kinds only cast their argument and return Unit. The kind is final, so an instance
 * behaves the same way on every call.
 */
package app.e2ee;

import android.graphics.drawable.Drawable;

import app.log.Logger2;

import com.samsung.android.app.find.core.model.type.ObtaZoType;
import com.samsung.android.app.find.core.network.model.Device;
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;

import java.util.concurrent.CancellationException;

public final class EventHandlerFunction implements kotlin.jvm.functions.Function1
{

	/**
	 * Selects the branch of invoke. A value with no case of its own, such as 17 or -1, falls to
	 * the default branch, which expects a Boolean.
	 */
	public final int kind;

    public EventHandlerFunction(int i)
    {

        kind = i;
    }

    @Override
    public final Object invoke(Object obj)
    {
		// Each case casts obj to the type it expects, so an argument of another type throws
		// ClassCastException. Case 1 and the default break out to the shared Unit return at the
		// end.
		switch(kind)
		{
			case 0:

        	DeviceUiModel deviceuimodel = (DeviceUiModel)obj;
        	// Throws if the model is null, naming the parameter in the message.
        	Intrinsics.checkNotNullParameter(deviceuimodel, "deviceUiModel");
        	// Yields true for every device except the current one, so a caller using this as a
        	// predicate keeps all other devices.
        	return Boolean.valueOf(!deviceuimodel.isCurrent());

			case 16:

        	Device device = (Device)obj;
        	// No null check is made here, so a null Device throws NullPointerException on the
        	// call.
        	return device.getDeviceId();

			case 14:

				// Kinds 9 to 14 follow one pattern: check the argument, log the callback name and
				// the message under the tag MapEvent, and return Unit, with no other effect.
				Unit unit7 = Unit.INSTANCE;
				Intrinsics.checkNotNullParameter(obj, "it");
        	Logger2 logger7 = Logger2.INSTANCE;
        	String s7 = "onCameraMoveEnd";
        	String s8 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s7, s8);

				return unit7;

			case 13:

    		    Unit unit6 = Unit.INSTANCE;
        	// Unlike the other map-event kinds, kind 13 takes a Float and has no explicit null
        	// check; floatValue throws NullPointerException on null.
        	Float float1 = (Float)obj;
        	float1.floatValue();
        	Logger2 logger6 = Logger2.INSTANCE;
        	String s5 = "onCameraIdle";
        	String s6 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s5, s6);

				return unit6;

			case 12:

				Unit unit5 = Unit.INSTANCE;
				Intrinsics.checkNotNullParameter(obj, "it");
        	Logger2 logger5 = Logger2.INSTANCE;
        	String s2 = "onMapLongClick";
        	String s4 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s2, s4);

				return unit5;

			case 11:

				Unit unit4 = Unit.INSTANCE;
				Intrinsics.checkNotNullParameter(obj, "it");
        	Logger2 logger4 = Logger2.INSTANCE;
        	String s = "onMapClick";
        	String s1 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s, s1);

				return unit4;

			case 10:

				Unit unit3 = Unit.INSTANCE;
				Intrinsics.checkNotNullParameter(obj, "it");
        	Logger2 logger3 = Logger2.INSTANCE;
        	String s15 = "onInfoWindowClick";
        	String s16 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s15, s16);

				return unit3;

			case 9:

				Unit unit2 = Unit.INSTANCE;
				Intrinsics.checkNotNullParameter(obj, "it");
        	Logger2 logger2 = Logger2.INSTANCE;
        	String s13 = "onMarkerClick";
        	String s14 = "An operation is not implemented";
            Logger2.logDebug("MapEvent", s13, s14);

				return unit2;

			case 8:

        	// Kinds 8 and 15 only cast to ObtaZoType.Result, so a wrong type fails at once;
        	// otherwise they do nothing.
        	ObtaZoType.Result result7 = (ObtaZoType.Result)obj;

				return Unit.INSTANCE;

			case 7:

        	JsonBuilder json7 = (JsonBuilder)obj;
        	Intrinsics.checkNotNullParameter(json7, "$this$Json");
        	// Kinds 3, 5 and 7 set only ignoreUnknownKeys; kinds 4 and 6 also encodeDefaults and isLenient. These configure a
        	// Json builder.
        	json7.setIgnoreUnknownKeys(true);

				return Unit.INSTANCE;

			case 6:

        	JsonBuilder json6 = (JsonBuilder)obj;
        	Intrinsics.checkNotNullParameter(json6, "$this$Json");
        	json6.setIgnoreUnknownKeys(true);
        	// Lenient parsing accepts input that strict JSON rejects, such as unquoted keys, and
        	// encodeDefaults writes properties even when they hold their default values.
        	json6.setLenient(true);
        	json6.setEncodeDefaults(true);

				return Unit.INSTANCE;

			case 5:

        	JsonBuilder json5 = (JsonBuilder)obj;
        	Intrinsics.checkNotNullParameter(json5, "$this$Json");
        	json5.setIgnoreUnknownKeys(true);

				return Unit.INSTANCE;

			case 4:

        	JsonBuilder json4 = (JsonBuilder)obj;
        	Intrinsics.checkNotNullParameter(json4, "$this$Json");
        	json4.setIgnoreUnknownKeys(true);
        	json4.setLenient(true);
        	json4.setEncodeDefaults(true);

				return Unit.INSTANCE;

			case 3:

        	JsonBuilder json3 = (JsonBuilder)obj;
        	Intrinsics.checkNotNullParameter(json3, "$this$Json");
        	json3.setIgnoreUnknownKeys(true);

				return Unit.INSTANCE;

			case 2:

        	Throwable throwable2 = (Throwable)obj;
        	// Only a cancellation is logged. Any other Throwable, or null, passes silently, and
        	// Unit is still returned.
        	if (throwable2 instanceof CancellationException)
        	{

            	Logger2 logger1 = Logger2.INSTANCE;
            	String s22 = "expireShareTimer";

            	String s23 = "cancelled";

            	String s21 = "RemoveExpireDataUseCase";

            	Logger2.logInfo(s21, s22, s23);

        	}
        	Unit unit1 = Unit.INSTANCE;

			return unit1;

			case 1:

        	// The cast only checks the type, and its value is not used after the break.
        	obj = (Drawable)obj;
			break;

			case 15:

        	ObtaZoType.Result result15 = (ObtaZoType.Result)obj;

				return Unit.INSTANCE;

			default:

        	Boolean boolean1 = (Boolean)obj;
        	// Unboxing throws NullPointerException on a null Boolean; the value itself is unused.
        	boolean1.booleanValue();
			break;

		}
        Unit unit = Unit.INSTANCE;

		return unit;
    }
}
