/*
 * Action that selects the home and explore tool ids from the organizer section matching the
 * profile type and hands both lists to HomeRepository.addToolsByKeysOf.
 */
package com.evmetro.home.repository

import com.evmetro.home.model.ToolsOrganizer
import com.torletor.basetools.profile.accounttype.AccountType
import java.util.Locale

internal class HomeSectionTask(
    private val presenter: HomeRepository,
    private val profileType: String?,
    private val organizer: ToolsOrganizer?,
) : io.reactivex.functions.Action {
    override fun run() {
        val mainIds: List<String>?
        val exploreIds: List<String>?
        when {
            profileType == (AccountType.BOTH.name.lowercase(Locale.getDefault())) -> {
                mainIds = organizer?.both?.home
                exploreIds = organizer?.both?.explore
            }

            profileType == (AccountType.BUSINESS.name.lowercase(Locale.getDefault())) -> {
                mainIds = organizer?.business?.home
                exploreIds = organizer?.business?.explore
            }

            profileType == (AccountType.PERSONAL.name.lowercase(Locale.getDefault())) -> {
                mainIds = organizer?.personal?.home
                exploreIds = organizer?.personal?.explore
            }

            else -> return
        }

        // Either list is null when the organizer or its chosen section is null.
        presenter.addToolsByKeysOf(mainIds, exploreIds)

    }
}
