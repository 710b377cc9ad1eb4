/*
 * Shares a reseller key when clicked: the key and the plan's year count go into a fixed invitation
 * sentence, which is passed to the share helper.
 */
package com.torletor.basetools.refer.adapter

import android.app.Activity
import android.view.View
import app.adapter.ResellerKeysAdapter
import com.torletor.basetools.model.ResellerKeyDetails
import app.util2.AppUtils as AppUtils2

class ResellerKeyClickListener(
    private val host: ResellerKeysAdapter,
    private val details: ResellerKeyDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null key stays null here, and the template below then prints it as "null".
        val key = details.key?.trim()
        val plan = details.valid
        val message = "Hey! Congrats. Now you can redeem TalreNix Premium for $plan Year. Apply this key\n*$key* in activation key field after selecting the plan in " +
                "Premium Page."
        AppUtils2.shareText(host.context as Activity, message)
    }
}
