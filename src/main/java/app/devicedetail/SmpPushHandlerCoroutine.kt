/*
 * Routes one incoming Firebase Cloud Messaging push to the matching handler of the receiving
 * FindSmpFcmService. invoke passes the stored payload to handleRemoteMessage, which casts it to a
 * RemoteMessage and casts the captured context to the service, then branches on the data map. A
 * "body" entry is classified by substring tests on its category and decoded with the service's
 * Json into one SmpMessage subtype. An "action" entry builds a family action model, and a map with
 * neither is handled as a share operation or an opt-in. Each route either calls a
 * smpMessageHandler method directly or launches a job in a new CoroutineScope built from a
 * handler's context, so those jobs run on after this call returns.
 */
package app.devicedetail

import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.push.privacy
import com.samsung.android.app.find.core.model.type.OptInType
import com.samsung.android.app.find.core.model.type.ShareOperationType
import com.samsung.android.app.find.domain.model.ObtaZoActionModel
import com.samsung.android.app.find.push.FindSmpFcmService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.push.TagLocationCheckJob
import app.push.ItemShareLinkLocationCheckJob
import app.push.SatelliteShareNotifyJob
import app.push.ShareOperationCoroutine
import app.push.LbaSyncJob
import app.push.ObtaZoActionJob
import app.push.OptInJob
import app.push.RepDeviceChangedJob
import kotlin.coroutines.Continuation
import app.util2.HelperUtils
import app.log.Logger2
import com.samsung.android.app.find.R

/**
 * Implements a suspend (CoroutineScope) -> Unit block so an instance can be handed to launch.
 * payload must be a RemoteMessage and capturedContext a FindSmpFcmService, or the casts in
 * handleRemoteMessage throw ClassCastException before any try block is entered.
 */
class SmpPushHandlerCoroutine(
    private var payload: Any?,
    private val capturedContext: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val stateIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does all routing without suspending; any job it starts runs in a scope built here, not as a
     * child of the scope passed in.
     */
    override suspend fun invoke(p1: CoroutineScope) = handleRemoteMessage(payload)

    private fun handleRemoteMessage(message: Any?) {
        // This cast sits outside both try blocks, so a wrong payload type propagates out of invoke
        // instead of being logged.
        val remoteMessage = payload as RemoteMessage

        // In Firebase, priority is the priority the message was delivered with, while
        // originalPriority is the one the sender requested; logging both shows when delivery was
        // deprioritized.
        val priority = remoteMessage.priority
        val originalPriority = remoteMessage.originalPriority

        Logger2.logInfo(
            "FindSmpFcmService",
            "messageReceived",
            "priority: $priority, originalPriority: $originalPriority"
        )

        val service = capturedContext as FindSmpFcmService
        val data = remoteMessage.data
        // The service's Json instance is used for every decode below, so its configuration decides
        // how unknown or missing fields are treated.
        val json = service.json

        Logger2.logVerbose(
            "FindSmpFcmService",
            "handleMessage",
            "data = $data"
        )

        // A non-null "body" selects the JSON route; without it the flat key/value fields of the
        // data map are read instead.
        val pushMsgJson = data["body"]
        if (pushMsgJson != null) {
            // The message kind is picked from the raw JSON body before decoding it.
            try {
                // The match is case-sensitive (ignoreCase = false) and needs exactly this
                // spelling, with no whitespace around the colon. The closing quote in each pattern
                // prevents prefix collisions: "category":"NEW_OPERATION" does not contain
                // "category":"OPERATION".
                if (pushMsgJson.contains("\"category\":\"OPERATION\"", false)) {
                    // The !! cannot fail here, because the same key was checked non-null above.
                    val pushMsg = json.decodeFromString(
                        SmpMessage.SmpOperationMessage.serializer(),
                        data["body"]!!
                    )

                    service.smpMessageHandler.onReceiveOperationMessage(pushMsg)
                } else if (pushMsgJson.contains("\"category\":\"STATUS\"", false)) {
                    val pushMsg = json.decodeFromString(
                        SmpMessage.SmpStatusMessage.serializer(),
                        data["body"]!!
                    )

                    service.smpMessageHandler.onReceiveRingStatusChange(pushMsg)
                } else if (!pushMsgJson.contains("\"category\":\"DEVICES\"", false) && !pushMsgJson.contains(
                        "\"category\":\"PEOPLE\"",
                        false
                    )
                ) {
                    if (pushMsgJson.contains("\"category\":\"TAG_GEOLOCATION\"", false)) {
                        val pushMsg = json.decodeFromString(
                            SmpMessage.TagGelocationCheck.serializer(),
                            data["body"]!!
                        )
                        // Both log calls receive the privacy() form of the message rather than the
                        // message object itself.
                        Logger2.logDebug(
                            "FindSmpFcmService",
                            "handleMessage",
                            pushMsg.privacy()
                        )
                        val messageHandler = service.smpMessageHandler
                        HelperUtils.logPair(
                            "pushMsg = ",
                            pushMsg.privacy(),
                            "SmpMessageHandler",
                            "onReceiveItemLocationMessage"
                        )
                        // launch returns at once, so an exception thrown inside
                        // TagLocationCheckJob is not caught by the catch below; it is handled by
                        // whatever the handler scope's context provides.
                        CoroutineScope(messageHandler.scope).launch(
                            block = TagLocationCheckJob(messageHandler, pushMsg, null)
                        )
                    } else if (pushMsgJson.contains("\"category\":\"NOTIFICATION\"", false)) {
                        // A NOTIFICATION body is split by operationType: LINK_SHARE goes to the
                        // share-link location job, and every other notification is decoded as a
                        // notify-me message.
                        if (pushMsgJson.contains("\"operationType\":\"LINK_SHARE\"", false)) {
                            val pushMsg = json.decodeFromString(
                                SmpMessage.ItemShareLinkLocationCheck.serializer(),
                                data["body"]!!
                            )
                            val messageHandler = service.smpMessageHandler
                            HelperUtils.logPair(
                                "pushMsg = ",
                                pushMsg.privacy(),
                                "SmpMessageHandler",
                                "onReceiveItemLocationMessage"
                            )
                            CoroutineScope(messageHandler.scope).launch(
                                block = ItemShareLinkLocationCheckJob(messageHandler, pushMsg, null)
                            )
                        } else {
                            val pushMsg = json.decodeFromString(
                                SmpMessage.SmpNotifyMeMessage.serializer(),
                                data["body"]!!
                            )

                            service.smpMessageHandler.onReceiveNotifyMeMessage(pushMsg)
                        }
                    } else if (data["type"] == "LBA") {
                        val messageHandler = service.smpMessageHandler
                        val body = data["body"]
                        Logger2.logInfo(
                            "SmpMessageHandler",
                            "onReceiveLeftBehindAlertChange",
                            "pushMsg: $body"
                        )
                        CoroutineScope(messageHandler.scope).launch(
                            block = LbaSyncJob(messageHandler, body)
                        )
                    } else if (pushMsgJson.contains("\"category\":\"Logout\"", false)) {
                        val pushMsg = json.decodeFromString(
                            SmpMessage.SmpLogoutMessage.serializer(),
                            data["body"]!!
                        )

                        service.smpMessageHandler.onReceiveLogout(pushMsg)
                    } else if (!pushMsgJson.contains("\"category\":\"PUSH\"", false) && !pushMsgJson.contains(
                            "\"category\":\"REQUEST\"",
                            false
                        ) && !pushMsgJson.contains("\"category\":\"DELETE\"", false) && !pushMsgJson.contains(
                            "\"category\":\"FAIL\"",
                            false
                        ) && !pushMsgJson.contains("\"category\":\"SEND\"", false)
                    ) {
                        // SEND_LOCATION is safe to test here even though SEND was excluded above,
                        // because the closing quote keeps "category":"SEND" from matching it.
                        if (pushMsgJson.contains("\"category\":\"SEND_LOCATION\"", false)) {
                            val pushMsg = json.decodeFromString(
                                SmpMessage.SmpSatelliteShareMessage.serializer(),
                                data["body"]!!
                            )
                            val messageHandler = service.smpMessageHandler
                            CoroutineScope(messageHandler.scope).launch(
                                block = SatelliteShareNotifyJob(
                                    messageHandler,
                                    pushMsg,
                                    null
                                )
                            )
                        } else if (pushMsgJson.contains("\"category\":\"REP_DEVICE\"", false)) {
                            val pushMsg = json.decodeFromString(
                                SmpMessage.SmpRepDeviceMessage.serializer(),
                                data["body"]!!
                            )
                            // Unlike the other jobs, this one runs on the tokenManager's
                            // dispatcher and receives the token manager rather than the message
                            // handler.
                            val call = service.tokenManager
                            val model = RepDeviceModel(
                                pushMsg.userId,
                                pushMsg.repDeviceId
                            )
                            CoroutineScope(call.dispatcher).launch(
                                block = RepDeviceChangedJob(model, call)
                            )
                        } else if (pushMsgJson.contains("\"category\":\"NEW_OPERATION\"", false)) {
                            // "type":"REQUEST" may appear anywhere in the body; every other
                            // NEW_OPERATION body is decoded as a location result.
                            if (pushMsgJson.contains("\"type\":\"REQUEST\"", false)) {
                                val pushMsg = json.decodeFromString(
                                    SmpMessage.SmpLocationRequestMessage.serializer(),
                                    data["body"]!!
                                )

                                service.smpMessageHandler.onReceiveLocationRequestMessage(pushMsg)
                            } else {
                                val pushMsg = json.decodeFromString(
                                    SmpMessage.SmpLocationResultMessage.serializer(),
                                    data["body"]!!
                                )

                                service.smpMessageHandler.onReceiveLocationResultMessage(pushMsg)
                            }
                        } else if (data["type"] == "REMOVE_DEVICE") {
                            // The decoded value is discarded, so this call only checks the format.
                            // If decoding throws, the catch logs "decode fail" and the completion
                            // log below is skipped.
                            json.decodeFromString(
                                SmpMessage.SmpRemoveDeviceMessage.serializer(),
                                data["body"]!!
                            )
                            Logger2.logInfo(
                                "FindSmpFcmService",
                                "handleMessage",
                                "remove device completed"
                            )
                        } else if (pushMsgJson.contains("\"category\":\"SEARCH\"", false)) {
                            val pushMsg = json.decodeFromString(
                                SmpMessage.SmpSearchNearbyRequestMessage.serializer(),
                                data["body"]!!
                            )

                            service.smpMessageHandler.onReceiveSearchNearbyRequestMessage(pushMsg)
                        } else {
                            // A body matching no known category is only logged, and nothing is
                            // dispatched.
                            Logger2.logError(
                                "FindSmpFcmService",
                                "handleMessage",
                                "no match found"
                            )
                        }
                    } else {
                        val pushMsg = json.decodeFromString(
                            SmpMessage.SmpGeofencingMessage.serializer(),
                            data["body"]!!
                        )

                        service.smpMessageHandler.onReceiveGeofencingMessage(pushMsg)
                    }
                } else {
                    val pushMsg = json.decodeFromString(
                        SmpMessage.SmpLocationCheck.serializer(),
                        data["body"]!!
                    )

                    service.smpMessageHandler.onReceiveLocationCheck(pushMsg)
                }
            } catch (e: Exception) {
                Logger2.logError("FindSmpFcmService", "handleMessage", "decode fail - $e")
            }
        } else {
            val action = data["action"]
            if (action != null) {
                try {
                    // Only FAMILY_SHARE is acted on; any other action value passes through without
                    // work or logging.
                    if (action == "FAMILY_SHARE") {
                        Logger2.logDebug(
                            "FindSmpFcmService",
                            "handleMessage",
                            "FAMILY_SHARE"
                        )
                        val onReceiveObtaZoAction = service.notificationHelper

                        // Missing keys become empty strings, so the model is always built and any
                        // validation is left to ObtaZoActionJob.
                        val familyActionModel = ObtaZoActionModel(
                            familyGroupId = data["familyGroupId"] ?: "",
                            guardianUserId = data["guardianUserId"] ?: "",
                            childUserId = data["childUserId"] ?: "",
                            callFrom = data["callFrom"] ?: "",
                            callType = data["callType"] ?: "",
                        )
                        Logger2.logInfo(
                            "OnReceiveObtaZoActionUseCase",
                            "OnReceiveObtaZoAction",
                            familyActionModel.callType
                        )

                        // If ioDispatcher is not a CoroutineDispatcher, the ClassCastException is
                        // caught below and logged as "decode fail - action push type".
                        CoroutineScope(onReceiveObtaZoAction.ioDispatcher as kotlinx.coroutines.CoroutineDispatcher).launch(
                            block = ObtaZoActionJob(onReceiveObtaZoAction, familyActionModel)
                        )
                    }
                } catch (e: Exception) {
                    Logger2.logError(
                        "FindSmpFcmService",
                        "handleMessage",
                        "decode fail - action push type"
                    )
                }
            } else {
                // The message counts as an opt-in when either the LOCATION or the PARENT_AGREEMENT
                // key holds a non-empty value. Only when both are null or empty does the
                // share-operation path run.
                val location: CharSequence? = data[OptInType.LOCATION.type]
                if (location.isNullOrEmpty()) {
                    val parentAgreement: CharSequence? = data[OptInType.PARENT_AGREEMENT.type]
                    if (parentAgreement.isNullOrEmpty()) {
                        val type = data["type"]?.uppercase(Locale.ROOT)
                        if (ShareOperationType.isValidType(type)) {
                            // Absent or non-numeric fields get defaults. createdTime and
                            // expireTime become 0, accepted becomes -1, and isLocationShared and
                            // suppress_noti become 0. fromUserName falls back to the
                            // notification_default_name string resource.
                            val pushMsg = SmpMessage.SmpShareOperationMessage(
                                data["type"]?.uppercase(Locale.ROOT) ?: "",
                                data["fromUserId"] ?: "",
                                data["fromUserName"] ?: (service.getString(R.string.notification_default_name)),
                                data["fromDeviceId"],
                                data["fromDeviceName"],
                                data["toSocialId"] ?: "",
                                data["toUserId"] ?: "",
                                data["createdTime"]?.toLongOrNull() ?: 0L,
                                data["expireTime"]?.toLongOrNull() ?: 0L,
                                data["accepted"]?.toIntOrNull() ?: -1,
                                data["isLocationShared"]?.toIntOrNull() ?: 0,
                                data["deviceType"] ?: "",
                                data["suppress_noti"]?.toIntOrNull() ?: 0
                            )
                            val messageHandler = service.smpMessageHandler

                            // Rejected when type or fromUserId is empty, or when both toSocialId
                            // and toUserId are empty. The exception is a device share whose type
                            // equals UPDATE.type, which may have no recipient. For example, a
                            // device share of any other type with both recipient fields empty is
                            // logged as invalid and not launched.
                            if (pushMsg.type.isEmpty() || pushMsg.fromUserId.isEmpty() || ((!pushMsg.isDeviceShare() || pushMsg.type != ShareOperationType.UPDATE.type) && pushMsg.toSocialId.isEmpty() && pushMsg.toUserId.isEmpty())) {
                                Logger2.logError(
                                    "SmpMessageHandler",
                                    "onReceiveShareMessage",
                                    "invalid parameters."
                                )
                            } else {
                                Logger2.logInfo(
                                    "SmpMessageHandler",
                                    "onReceiveShareMessage",
                                    "pushMsg = $pushMsg"
                                )
                                // Only messages that pass the check above reach this launch in the
                                // handler scope; rejected ones are only logged.
                                CoroutineScope(messageHandler.scope).launch(
                                    block = { ShareOperationCoroutine(
                                        pushMsg,
                                        messageHandler
                                    ) }
                                )
                            }
                        }
                        // Returning here keeps every non-opt-in message out of the opt-in path,
                        // whether its type was recognized, rejected or launched.
                        return
                    }
                }
                val messageHandler = service.smpMessageHandler
                Logger2.logInfo(
                    "SmpMessageHandler",
                    "onReceiveOptIn",
                    "optInMap: $data"
                )
                // OptInJob receives the whole data map, not just the LOCATION and PARENT_AGREEMENT
                // values, and the map is also logged in full at info level above.
                CoroutineScope(messageHandler.scope).launch(
                    block = OptInJob(data, messageHandler)
                )
            }
        }
    }
}
