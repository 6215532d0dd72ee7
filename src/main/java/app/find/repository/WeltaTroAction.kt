/*
 * Runs one of two consent operations, chosen by kind, and mirrors the outcome into the stored
 * people-share consent state for the account and subject. Cancelling sends a consent request
 * through the repository's manager and stores UNRECOGNIZED on success. Fetching asks the
 * repository for the status and maps it onto ConsentState, storing UNRECOGNIZED on failure. Either
 * way the Result goes back to the caller unchanged.
 */
package app.find.repository

import app.data.prefs.ConsentState
import app.log.Logger2
import app.sharing2.AppComponents
import app.sharing2.ConsentStatus

internal class WeltaTroAction(
	private val request: AppComponents,
	private val repository: WeltaTroRepositoryImpl,
	private val subjectId: String,
	// 0 cancels the people-share remote consent, any other value fetches its status
	private val kind: Int
) {
	/**
	 * The return type is Any? because the branches yield Result<Unit> or a nullable
	 * Result<ConsentStatus>, so callers must cast by kind.
	 */
	suspend operator fun invoke(
	): Any? = when (kind) {
		0 -> this.cancelPeopleShareWeltaTro()
		else -> this.getStatus()
	}

	private suspend fun cancelPeopleShareWeltaTro(
	): Result<Unit> {
		Logger2.debug("WeltaTroRepositoryImpl", "cancelPeopleShareWeltaTro", request.toString())
		// An empty subjectId sends a null requestId; otherwise it sends the text of its String
		// hashCode, so "ab" gives "3105".
		val result = this@WeltaTroAction.repository.jaldaZaManager.sendConsentRequest(
			requestId = subjectId.takeIf(String::isNotEmpty)
				?.hashCode()
				?.toString(),
			request = request
		)
		result.onSuccess { value ->
			Logger2.debug("WeltaTroRepositoryImpl", "cancelPeopleShareWeltaTro", "onSuccess=$value")
			this@WeltaTroAction.repository.setPeopleShareConsentState(
				accountId = request.accountId,
				status = ConsentState.UNRECOGNIZED,
				self = subjectId
			)
		}
		result.onFailure { error ->
			Logger2.error("WeltaTroRepositoryImpl", "cancelPeopleShareWeltaTro", "onFailure=$error")
		}
		return result
	}

	private suspend fun getStatus(
	): Result<ConsentStatus>? {
		// The account id serves both as the requestId of the status call and as the key for the
		// stored state.
		val accountId = request.accountId
		Logger2.debug("WeltaTroRepositoryImpl", "getStatus", request.toString())
		// A null from requestWeltaTroStatus ends here and returns null, so no stored state is
		// written.
		val statusResult = this@WeltaTroAction
			.repository
			.requestWeltaTroStatus(
				requestId = accountId,
				subjectId = subjectId
			) ?: return null
		statusResult.onSuccess { result ->
			Logger2.debug("WeltaTroRepositoryImpl", "getStatus", "$request onSuccess=$result")
			this@WeltaTroAction
				.repository
				.setPeopleShareConsentState(
					accountId = accountId,
					status = when (result) {
						ConsentStatus.APPROVED -> ConsentState.APPROVED
						ConsentStatus.DECLINED -> ConsentState.DECLINED
						// PENALTY_PENDING has no state of its own and is stored as EXPIRED.
						ConsentStatus.PENALTY_PENDING,
						ConsentStatus.EXPIRED -> ConsentState.EXPIRED

						ConsentStatus.REQUESTED -> ConsentState.REQUESTED
					},
					self = subjectId
				)
		}
		// Any failure overwrites the stored state with UNRECOGNIZED, replacing any earlier
		// APPROVED.
		statusResult.onFailure { _ ->
			this@WeltaTroAction.repository.setPeopleShareConsentState(
				accountId = accountId,
				status = ConsentState.UNRECOGNIZED,
				self = subjectId
			)
		}
		return statusResult
	}
}
