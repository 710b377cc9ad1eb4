package app.auth

/**
 * Outcome of an AuthRepository write. Callers override the one of onSuccess, onCompletion or
 * onResult they know; each hands the result on to the next.
 */
interface ResultCallback {
    fun onSuccess(result: Boolean) = onCompletion(result)
    fun onCompletion(result: Boolean) = onResult(result)
    fun onResult(result: Boolean) {}
    fun onError(error: Exception) {}
}
