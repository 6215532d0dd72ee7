/*
 * Converts Hours to and from kotlinx.serialization formats using a five-element descriptor. The
 * display string and the two flags use built-in serializers. The regular and seasonal lists use
 * list serializers taken from Hours.lazySerializers at the same indices. deserialize collects the
 * fields present into locals and a seen bitmask and hands both to the Hours constructor. serialize
 * skips any field that equals its default unless the format asks for defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

public final class HoursSerializer implements GeneratedSerializer {
    public static final HoursSerializer INSTANCE = new HoursSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The snake_case names are the keys in the encoded form. Their order (0 to 4) must stay
        // aligned with the seen bits, the lazySerializers slots and the element indices used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Hours", INSTANCE, 5);
        pluginDescriptor.addElement("display", true);
        pluginDescriptor.addElement("is_local_holiday", true);
        pluginDescriptor.addElement("open_now", true);
        pluginDescriptor.addElement("regular", true);
        pluginDescriptor.addElement("seasonal", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlin.Lazy[] lazySerializers = Hours.lazySerializers;

        // Reading slots 3 and 4 here creates the list serializers if they do not exist yet; the
        // other slots are never read.
        return new KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, (KSerializer) lazySerializers[3].getValue(), (KSerializer) lazySerializers[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        kotlin.Lazy[] lazySerializers = Hours.lazySerializers;
        String display = null;
        boolean decoding = true;
        boolean isLocalHoliday = false;
        boolean openNow = false;
        int seen = 0;
        List regular = null;
        List seasonal = null;
        // Elements may arrive in any order; -1 ends the loop, and a repeated key overwrites the
        // earlier value.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                display = beginStructure.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                isLocalHoliday = beginStructure.decodeBooleanElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                openNow = beginStructure.decodeBooleanElement(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                // The list decoded so far is passed as the previous value, so a repeated regular
                // key hands the decoder the earlier result instead of null.
                regular = beginStructure.decodeSerializableElement(descriptor2, 3, (KSerializer) lazySerializers[3].getValue(), regular);
                seen |= 8;
            } else if (index != 4) {
                // Any index other than 0 to 4 is an element this descriptor does not declare.
                throw new UnknownFieldException(index);
            } else {
                seasonal = beginStructure.decodeSerializableElement(descriptor2, 4, (KSerializer) lazySerializers[4].getValue(), seasonal);
                seen |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Locals left at null or false are replaced by defaults in the constructor wherever their
        // seen bit is clear.
        return new Hours(seen, display, isLocalHoliday, openNow, regular, seasonal);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Hours hours = (Hours) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hours, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        List seasonal = hours.seasonal;
        List regular = hours.regular;
        boolean openNow = hours.openNow;
        boolean isLocalHoliday = hours.isLocalHoliday;
        String display = hours.display;
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(display, "")) {
            beginStructure.encodeStringElement(descriptor2, 0, display);
        }
        // Booleans default to false, so true is written in every case and false only when the
        // format requests defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || isLocalHoliday) {
            beginStructure.encodeBooleanElement(descriptor2, 1, isLocalHoliday);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || openNow) {
            beginStructure.encodeBooleanElement(descriptor2, 2, openNow);
        }
        // The check uses list equality, so any empty list counts as the default and is left out
        // unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(regular, kotlin.collections.EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 3, (KSerializer) Hours.lazySerializers[3].getValue(), regular);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(seasonal, kotlin.collections.EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 4, (KSerializer) Hours.lazySerializers[4].getValue(), seasonal);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Hours takes no type parameters, so the library's default answer is returned.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
