/*
 * Acts as a zero-argument factory whose result is chosen by an integer kind fixed at construction,
 * so a single class serves as many distinct providers. Kinds 0 through 26 return serializers
 * exposed by network model and domain classes. Kind 27 assembles a serial descriptor named
 * kotlin.Unit, kind 28 draws a random integer, and any other value falls to the default branch.
 * Nothing is cached, so each invoke call repeats the lookup or construction.
 */
package com.samsung.android.app.find.core.network.model;

import app.find.dispatch.a;
import app.find.dispatch.i;
import app.find.dispatch.k_2;

import com.samsung.android.app.find.domain.model.LbaConnectionChangedData;

import de.Z_2;

import ee.F_2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import yc.d_2;

public final class ObjectProvider implements Function0 {
    public final int kind;

    /**
     * The kind is not range-checked. Values outside 0 through 28, negatives included, reach the
     * default branch on each invoke.
     */
    public ObjectProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The source argument is ignored, and this constructor only selects kind 27, the kotlin.Unit
     * descriptor.
     */
    public ObjectProvider(Z_2 source) {
        this.kind = 27;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DeviceDetailItem.ringListSerializer();
            case 1:
                return DeviceDetailItem.batteryListSerializer();
            case 2:
                return DeviceDetailItem.privateIdsSerializer();
            case 3:
                return DeviceOpResItem.stringListSerializer();
            case 4:
                return ErrorBody.detailsSerializer();
            case 5:
                return ObtaZoResponse.obtaZoListSerializer();
            case 6:
                return GeofencingRequest.placesSerializer();
            case 7:
                return GeolocationReportBodyData.itemListSerializer();
            case 8:
                return LbaInfo.safePlacesSerializer();
            case 9:
                return LbaInfo.lbaDevicesSerializer();
            case 10:
                return LbaInfo.LbaDevice.safePlacesSerializer();
            case 11:
                return LbaInfo.SafePlace.WifiInfo.bssidsSerializer();
            case 12:
                return NetworkCardsData.serializer();
            case 13:
                return NetworkDevice.itemsSerializer();
            case 14:
                return NetworkLocation.serializer();
            case 15:
                return NetworkLocationItems.serializer();
            case 16:
                return NetworkParentCareGetData.serializer();
            case 17:
                return NetworkSPassData.serializer();
            case 18:
                return NetworkWalletData.serializer();
            case 19:
                return NoticeDto.serializer();
            case 20:
                return NoticeDto.listSerializer();
            case 21:
                return NoticeDto.mapSerializer();
            case 22:
                return SatelliteShareRequest.serializer();
            case 23:
                return WalletRequestBody.serializer();
            case 24:
                return WifiInfo.serializer();
            case 25:
                return LbaConnectionChangedData.dataTypeSerializer();
            case 26:
                return LbaConnectionChangedData.deviceTypeSerializer();
            case 27:
                {
                    // Builds the descriptor for kotlin.Unit
                    k_2 descriptorKind = k_2.q;
                    // No type parameters are supplied, so the descriptor's type-parameter list is
                    // empty.
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    // The name is a non-blank literal, so this check cannot throw here. The next
                    // check rejects the kind k_2.n, which its message ties to StructureKind.CLASS.
                    if (StringsKt.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (descriptorKind.equals(k_2.n)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    a builder = new a("kotlin.Unit");
                    // The element count is taken from the builder's b collection. The builder
                    // itself is handed to the descriptor along with the name and kind.
                    return new i("kotlin.Unit", descriptorKind, builder.b.size(), ArraysKt.toList(typeParameters), builder);
                }
            case 28:
                // nextInt yields 0 up to 2147418111, so adding 65536 gives a value from 65536
                // through 2147483647 (Integer.MAX_VALUE). The result is never below 65536 and
                // cannot overflow.
                return d_2.b.a().nextInt(2147418112) + 65536;
            default:
                return F_2.b;
        }
    }
}
