/*
 * Sends an outcome JSON body and its handler to the client's a method under the "outcomes/measure"
 * path.
 */
package app.push

import com.onesignal.i4_2
import com.onesignal.k4_2
import org.json.JSONObject

class OutcomeMeasureRequest(client: i4_2) : ApiClientStrategy(client) {
    override fun send(jsonBody: JSONObject, handler: k4_2) {
        client.a("outcomes/measure", jsonBody, handler)
    }
}
