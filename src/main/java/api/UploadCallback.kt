package api

import retrofit2.Response

/**
 * Result of an ApiRepository backend call: the response, or the failure's message.
 */
interface UploadCallback {
    fun onSuccess(response: Response<Any>)
    fun onFailure(error: String?)
}
