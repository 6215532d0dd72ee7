package completion

import app.log.Logger2

/**
 * A job's completion handler that only logs how the job ended (FindApplication hands it the
 * expired-data cleanup job; [kind] 2 is that use).
 */
class CompletionLogger(val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger2.logInfo("RemoveExpireDataUseCase", "invokeOnCompletion", if (cause == null) "completed" else "ended: $cause")
    }
}
