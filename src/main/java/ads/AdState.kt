package ads

/** Whether ads are switched off for now: the reward screen turns it on when it grants ad-free time. */
class AdState private constructor() {
    private var adFree = false

    fun setAdFree(value: Boolean) {
        adFree = value
    }

    fun isAdFree(): Boolean = adFree

    companion object {
        @JvmStatic
        val instance = AdState()
    }
}
