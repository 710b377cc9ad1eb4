/*
 * Base for outcome request senders, holding the client they use.
 */
package app.push

import com.onesignal.i4_2

internal abstract class ApiClientStrategy(val client: i4_2) : OutcomeApiService
