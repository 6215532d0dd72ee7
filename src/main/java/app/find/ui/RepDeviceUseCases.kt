package app.find.ui

import app.device4.ValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The call the rep-device dialog makes on ValueHolder (the get-rep-device use case, a Java holder
 * of the rep device repository): `getRepDeviceUseCase()`.
 */

/** The account's stored rep device id, "" when none is stored. */
operator fun ValueHolder.invoke(): Flow<String> = flow { emit(request.loadRepDevice()?.deviceId ?: "") }
