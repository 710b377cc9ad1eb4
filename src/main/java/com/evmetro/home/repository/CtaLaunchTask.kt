/*
 * Action that, for a recognized profile type, picks a CTA from the response and broadcasts it in a
 * Bundle through EventChannel.
 */
package com.evmetro.home.repository

import android.os.Bundle
import com.evmetro.home.model.CTA
import com.evmetro.home.model.CTAResponse
import com.torletor.basetools.AppConfig
import com.torletor.basetools.profile.accounttype.AccountType
import java.util.Locale

internal class CtaLaunchTask(private val profileType: String?, private val ctaResponse: CTAResponse?) : io.reactivex.functions.Action {

    override fun run() {
        val message = Bundle()
        // Only the lowercase names of BOTH, BUSINESS or PERSONAL match, e.g. "personal"; a null or
        // other profile type sends nothing.
        if (profileType == AccountType.BOTH.name.lowercase(Locale.getDefault()) ||
            profileType == AccountType.BUSINESS.name.lowercase(Locale.getDefault()) ||
            profileType == AccountType.PERSONAL.name.lowercase(Locale.getDefault())
        ) {
            // Premium users get the share CTA, everyone else the upgrade CTA
            var cta: CTA? = ctaResponse?.upgrade
            if (AppConfig.isPremiumUser()) {
                cta = ctaResponse?.share
            }
            // A null ctaResponse yields a null cta, which is still put under "cta" and sent.
            message.putParcelable("cta", cta)
            EventChannel.getChannel().sendMessage(message)
        }
    }
}
