package app.feedback

/**
 * Outcome of the feedback/rating dialog: "true" or "false" as text, or a dismissal. Callers
 * override onFeedback or onResult; onFeedback hands the result on to onResult.
 */
interface FeedbackListener {
    fun onFeedback(result: String) = onResult(result)
    fun onResult(result: String) {}
    fun onDismiss() {}
}
