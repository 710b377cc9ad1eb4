/*
 * Talks to a backend server for user, campaign and contact data, and turns contact lists into CSV
 * files and back. Uploads use an OkHttp client in an IO coroutine; every other request is a
 * Retrofit call built from ApiClient and handed to a private Callback class, which passes the
 * outcome to an UploadCallback or a lambda. exportContactsToCsv writes the same nine columns, in
 * the same order, that parseCsvContacts reads after fetchCsvData downloads a file. A campaign save
 * that gets a response starts a count request, and its result goes to CampaignRepository. Most
 * requests name the user by the uid from the lazily built AuthRepository.
 */
package api

import android.util.Log
import com.zenteto.constant.SaveBackendApi
import com.zenteto.db.campaign.ContactState
import com.zenteto.model.ContactModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderBuilder
import com.opencsv.CSVWriter
import com.torletor.basetools.model.UploadCsvResponse
import app.auth.AuthRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ApiRepository {

    val TAG = "ApiRepository"

    /**
     * Built on first use and then shared by every request that needs the current user's uid.
     */
    private val appStateLazy by lazy { AuthRepository() }

    private fun getAppState(): AuthRepository {
        return appStateLazy
    }

    /**
     * Posts csvFile as a multipart form and hands the returned file URL to result. When isEdit is
     * true it posts to edit_file with a file_url field; otherwise it posts to upload_file with an
     * upload field.
     */
    fun uploadCsvFile(
        isEdit: Boolean = false,
        // fileUrl is used when isEdit == true
        fileUrl: String? = null,
        csvFile: File,
        uploadType: String,
        result: (String) -> Unit,
        // failure runs on Main when the upload gives no link
        failure: () -> Unit = {}
    ) {
        // This outer catch covers building the client and the request body on the caller's thread,
        // so failure runs on that thread here rather than on Main.
        try {

            val client = ApiHost.client()

            MediaType.parse("text/plain")

            // The file part has an empty filename. A null fileUrl in edit mode is sent as the text
            // "null".
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                "file",
                "",
                RequestBody.create(MediaType.parse("text/csv"), csvFile)
            ).addFormDataPart(
                if (isEdit == true)
                    "file_url"
                else
                    "upload",
                if (isEdit == true)
                    fileUrl.toString()
                else
                    uploadType
            ).build()

            CoroutineScope(Dispatchers.IO).launch {

                val request = Request.Builder().url("${ApiClient.baseUrl}talrenix_app/${if (isEdit == true) "edit_file" else "upload_file"}").post(requestBody).build()

                try {

                    // execute() blocks, which is why the call runs inside the IO coroutine and not
                    // on the caller's thread.
                    val response = client.newCall(request).execute()

                    val data = response.body()!!.string()

                    Log.d(TAG, "onResponseUploadCsv: isEdit: $isEdit, $data")

                    // result runs on Main, and only when both the HTTP status and json.success are
                    // true. Every other outcome is logged and runs failure instead.
                    withContext(Dispatchers.Main) {

                        if(response.isSuccessful) {

                            // The success check compares with true, so a missing or null success
                            // field counts as failure.
                            val json = Gson().fromJson(data, UploadCsvResponse::class.java)

                            if(json.success == true){
                                // The template turns a null file_url into the text "null" instead
                                // of passing null.
                                result.invoke("${json.file_url}")
                            }else {
                                Log.d(TAG, "uploadCsvFileError: ${json.file_url}")
                                failure.invoke()
                            }

                        }else {
                            Log.d(TAG, "uploadCsvFileError: ${response.message()}")
                            failure.invoke()
                        }

                    }

                } catch (e: Exception) {

                    // Covers network errors and body or JSON parsing errors, and still reports
                    // failure on Main.
                    Log.d(TAG, "uploadCsvFileTryCatchError: ${e.message}")
                    withContext(Dispatchers.Main) { failure.invoke() }
                }

            }

        } catch (e: Exception) {
            Log.d(TAG, "uploadCsvFileException: ${e.message}")
            failure.invoke()
        }
    }

    /**
     * Sends the current user's profile to userUpsert and only logs the reply. A null user or field
     * is sent as the text "null", because toString on a nullable value gives that text.
     */
    fun upsertUser() {

        val user = hashMapOf<String, Any?>()

        user["firebase_id"] = getAppState().auth.currentUser?.uid.toString()

        user["name"] = AuthRepository.currentUser?.name.toString()

        user["email"] = AuthRepository.currentUser?.email.toString()

        // Remove the "Click to verify" placeholder from the phone value
        user["phone"] = if(AuthRepository.currentUser?.phone.toString().contains("Click to verify"))
            // For example, "123 Click to verify" becomes "123" after the replace and the trim.
            Regex("Click to verify").replace(AuthRepository.currentUser?.phone.toString(), "").trim()
        else
            AuthRepository.currentUser?.phone.toString()

        Log.d(TAG, "userUpsert: $user")

        // If getOrCreateRetrofit returns null, the chain stops and no request is sent.
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)?.userUpsert(user)
            ?.enqueue(UserUpsertCallback())
    }

    /**
     * Overwrites csvFile with one header row and one row per contact. Null fields are written as
     * empty strings, so parseCsvContacts reads them back as null for the numeric and state
     * columns.
     */
    fun exportContactsToCsv(
        contactList: ArrayList<ContactModel>,
        csvFile: File,
    ) {

        Log.d(TAG, "convertContactListToCsv: ${contactList.joinToString()}")

        try {

            // The file is deleted first so that the new content never follows rows from an earlier
            // export.
            if (csvFile.exists()) {
                csvFile.delete()
            }

            val csvWriter = CSVWriter(FileWriter(csvFile))

            // The column order must match the indexes 0 to 8 that parseCsvContacts reads.
            val headers = arrayOf(
                "name",
                "phoneNumber",
                "countryCode",
                "photoUri",
                "contactId",
                "id",
                "key",
                "isSelected",
                "state",
            )

            csvWriter.writeNext(headers)

            for (contact in contactList) {
                val row = arrayOf(
                    contact.name.orEmpty(),
                    contact.phoneNumber.orEmpty(),
                    contact.countryCode.orEmpty(),
                    contact.photoUri.orEmpty(),
                    contact.contactId.orEmpty(),
                    contact.id?.toString().orEmpty(),
                    contact.key?.toString().orEmpty(),
                    contact.isSelected?.toString().orEmpty(),
                    contact.state?.toString().orEmpty(),
                )
                csvWriter.writeNext(row)
            }

            csvWriter.close()

        } catch (e: Exception) {
            // Errors are only logged, and the caller gets no signal that the export failed.
            Log.d(TAG, "convertContactListToCsvException: ${e.message}")
        }
    }

    fun deleteCampaign(campaignName: String, dataSaveBackend: UploadCallback) {
        Log.d(TAG, "deleteCampaign: $campaignName")
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.let {
                // The uid is sent as the text "null" when no user is signed in.
                it.deleteCampaign(getAppState().auth.currentUser?.uid.toString(), campaignName)
            }
            ?.enqueue(DeleteCampaignCallback(dataSaveBackend))
    }

    fun deleteContacts(batchName: String, dataSaveBackend: UploadCallback) {
        Log.d(TAG, "deleteCampaign: $batchName")
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.let {
                it.deleteContact(getAppState().auth.currentUser?.uid.toString(), batchName)
            }
            ?.enqueue(DeleteContactCallback(dataSaveBackend))
    }

    /**
     * Downloads a CSV from urlData and passes the parsed contacts to callback, or null on failure.
     * If Retrofit cannot be created, callback never runs.
     */
    fun fetchCsvData(urlData: String, callback: (ArrayList<ContactModel>?) -> Unit) {

        Log.d(TAG, "fetchCsvDataUrl: $urlData")

        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.fetchCsvData(urlData)
            ?.let { call ->

                try {

                    // An exception thrown by enqueue is only logged, and callback is not invoked
                    // in that case.
                    call.enqueue(FetchCsvCallback(callback))

                } catch(e: Exception) {
                    Log.d(TAG, "fetchCsvDataException: ${e.message}")
                }

            }
    }

    /**
     * Turns comma-separated text into ContactModel objects by column position and passes the whole
     * list to callback in one call. Every row becomes a contact, including the first row. A row
     * with fewer than nine fields throws while it is read.
     */
    @Throws(IOException::class)
    fun parseCsvContacts(csvData: String, callback: (ArrayList<ContactModel>) -> Unit) {

        val reader = CSVReaderBuilder(StringReader(csvData)).withCSVParser(CSVParserBuilder().withSeparator(',').build()).build()
        val contactList = ArrayList<ContactModel>()
        var line: Array<String>?

        while (reader.readNext().also { line = it } != null) {

            Log.d(TAG, "onResponseLines: $line")

            // Columns 0 to 4 are kept as text, exactly as they appear in the file.
            val name = line?.get(0)
            val phoneNumber = line?.get(1)
            val countryCode = line?.get(2)
            val photoUri = line?.get(3)
            val contactId = line?.get(4)

            // A blank or non-numeric cell gives null instead of stopping the parse. For example,
            // "12" gives 12, and "" gives null.
            val id = try {
                line?.get(5)?.toInt()
            } catch (_: NumberFormatException) {
                null
            }
            val key = try {
                line?.get(6)?.toInt()
            } catch (_: NumberFormatException) {
                null
            }
            // Kotlin's toBoolean gives true only for "true" in any letter case, and false for any
            // other text.
            val isSelected = try {
                line?.get(7)?.toBoolean()
            } catch (_: IllegalArgumentException) {
                null
            }
            // The match ignores letter case, so "SENT" becomes ContactState.SENT. An unknown value
            // such as "pending" gives null.
            val state = when(line?.get(8)?.lowercase()){
                "not_sent" -> ContactState.NOT_SENT
                "sent" -> ContactState.SENT
                "failed" -> ContactState.FAILED
                "selected" -> ContactState.SELECTED
                else -> null
            }

            val contact = ContactModel(
                name = name,
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                photoUri = photoUri,
                contactId = contactId,
                id = id,
                key = key,
                isSelected = isSelected,
                state = state,
            )

            contactList.add(contact)
        }

        Log.d(TAG, "onResponseContactList: ${contactList.joinToString()}")

        callback.invoke(contactList)
    }

    /**
     * Passes the downloaded contacts to callback, or null when the request fails, the status is
     * not successful, the body is null or parsing throws.
     */
    private class FetchCsvCallback(private val callback: (ArrayList<ContactModel>?) -> Unit) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.d(TAG, "onFailureFetchCsvData: ${t.message}")
            callback.invoke(null)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

            if (response.isSuccessful) {

                try {

                    val data = response.body()?.string()

                    Log.d(TAG, "onResponseCsvData: $data")

                    if (data != null) parseCsvContacts(data, callback) else callback.invoke(null)

                    // This return keeps the success path from also reaching the null call below.
                    return

                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing CSV: ${e.message}")
                }

            } else {
                Log.d(TAG, "elseFetchCsvData: ${response.code()}")
            }

            // Reached after a non-successful status or a parse exception, so the caller always
            // gets a null result on these paths.
            callback.invoke(null)
        }
    }

    /**
     * Asks the backend for the user's saved data. Exceptions from enqueue are only logged.
     */
    fun getData(dataSaveBackend: UploadCallback) {
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.let {
                it.getData(getAppState().auth.currentUser?.uid.toString())
            }
            ?.let {

                try {

                    it.enqueue(GetDataCallback(dataSaveBackend))

                } catch (e: Exception) {
                    Log.d(TAG, "getBackendDataException: ${e.message}")
                }

            }
    }

    /**
     * Fetches the user's campaigns. GetCampaignCallback passes each HTTP response to onSuccess and
     * each network error to onFailure.
     */
    fun getCampaign(dataSaveBackend: UploadCallback) {
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.let {
                it.getCampaign(getAppState().auth.currentUser?.uid.toString())
            }
            ?.enqueue(GetCampaignCallback(dataSaveBackend))
    }

    /**
     * Any HTTP response, including an error status, goes to onSuccess; only network failures reach
     * onFailure.
     */
    private class GetDataCallback(private val callback: UploadCallback) : Callback<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onFailure(t.message)
            Log.i(TAG, "onFailureGetBackend: ${t.message}")
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            Log.i(TAG, "onResponseGetBackend: ${response.body()}")
            callback.onSuccess(response)
        }
    }

    /**
     * Results go only to CampaignRepository, through CampaignCountCallback, so this method has no
     * caller callback.
     */
    fun getCampaignCount() {
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.let {
                it.getCampaignCount(getAppState().auth.currentUser?.uid.toString())
            }
            ?.enqueue(CampaignCountCallback())
    }

    fun saveData(saveData: HashMap<String, Any>, dataSaveBackend: UploadCallback) {
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.saveData(saveData)
            ?.enqueue(SaveDataCallback(dataSaveBackend))
    }

    /**
     * The value of s is only logged and is not sent to the backend.
     */
    fun saveCampaign(campaign: HashMap<String, Any>, dataSaveBackend: UploadCallback, s: String) {
        Log.d(TAG, "saveCampaignCallBy: $s")
        Log.d(TAG, "saveCampaignCall: $campaign")
        // A campaign whose title is the empty string is dropped before any request. A missing
        // title key does not stop the request, because null is not equal to "".
        if(campaign["title"] == "") return
        ApiClient.getOrCreateRetrofit()?.create(SaveBackendApi::class.java)
            ?.saveCampaign(campaign)
            ?.enqueue(SaveCampaignCallback(dataSaveBackend))
    }

    private class SaveCampaignCallback(private val callback: UploadCallback) : Callback<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable) {
           callback.onFailure(t.message)
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            callback.onSuccess(response)
            // Each save that gets a response also starts a new count request, even when the status
            // is an error.
            getCampaignCount()
        }

    }

    private class GetCampaignCallback(private val callback: UploadCallback) : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onFailure(t.message)
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            callback.onSuccess(response)
        }

    }

    /**
     * A non-successful status or a null body is only logged, so the caller's callback is not
     * invoked for it.
     */
    private class DeleteCampaignCallback(private val callback: UploadCallback) : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onFailure(t.message)
            Log.d(TAG, "onFailureCampaignCount: ${t.message}")
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful && response.body() != null) {
                callback.onSuccess(response)
            } else {
                Log.d(TAG, "onResponseCampaignCount: ${response.body()}")
            }
        }
    }

    /**
     * Works the same way as DeleteCampaignCallback, for the contact-batch delete.
     */
    private class DeleteContactCallback(private val callback: UploadCallback) : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onFailure(t.message)
            Log.d(TAG, "onFailureCampaignCount: ${t.message}")
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful && response.body() != null) {
                callback.onSuccess(response)
            } else {
                Log.d(TAG, "onResponseCampaignCount: ${response.body()}")
            }
        }
    }

    /**
     * Takes the count from the response and stores it in CampaignRepository. Failures are only
     * logged.
     */
    private class CampaignCountCallback() : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            Log.d(TAG, "onFailureCampaignCount: ${t.message}")
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful && response.body() != null) {
                // The body arrives as an untyped object, so it is turned back into JSON text and
                // parsed again to reach the "count" field. The body must be a JSON object with a
                // numeric count field; otherwise asJsonObject or asInt throws.
                val element = JsonParser.parseString(Gson().toJson(response.body()))
                val json = element.asJsonObject
                Log.d(TAG, "onResponseCount: $element, ${json.get("count")}")
                CampaignRepository.setCount( json.get("count").asInt )
            } else {
                Log.d(TAG, "onResponseCampaignCount: ${response.body()}")
            }
        }
    }

    /**
     * Network failures go to onFailure. A non-successful status reaches neither callback method.
     */
    private class SaveDataCallback(private val callback: UploadCallback) : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            Log.d("TAG", "onFailureSaveDataInBackend: ${t.message}")
            callback.onFailure(t.message)
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            Log.d("TAG", "onResponseSaveData: ${response.body()}")
            if (response.isSuccessful){
            callback.onSuccess(response)
            }
        }

    }

    /**
     * Logs the upsert outcome and nothing else, so upsertUser gives its caller no result.
     */
    private class UserUpsertCallback() : Callback<Any> {

        override fun onFailure(call: Call<Any>, t: Throwable) {
            Log.d(TAG, "onFailureUserUpdate: ${t.message}")
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            Log.d(TAG, "onResponseUserUpdate: ${response.body()}")
        }
    }

    /**
     * Gives the absolute path of the app's cache directory for the given context.
     */
    fun getCacheDirPath(context: android.content.Context): String = context.cacheDir.absolutePath
}
