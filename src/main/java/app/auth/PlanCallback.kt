package app.auth

/** PremiumUtils' answer: the highest plan named by the store's sku config, or a failed lookup. */
interface PlanCallback {
    fun onPlanFound(plan: String)

    fun onFailure()
}
