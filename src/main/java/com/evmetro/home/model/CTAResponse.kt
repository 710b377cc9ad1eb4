/*
 * Groups nine required CTA entries, each under its own name, into one value.
 */
package com.evmetro.home.model

data class CTAResponse(
    val share: CTA,
    val share2: CTA,
    val upgrade: CTA,
    val upgrade_premium2: CTA,
    val upgrade_personal: CTA,
    val upgrade_personal2: CTA,
    val rate: CTA,
    val refer: CTA,
    val whatssave: CTA
)
