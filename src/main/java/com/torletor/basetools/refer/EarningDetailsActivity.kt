/*
 * Shows a referral history list and the user's total earning. When the launching intent carries
 * the matching history title, the parcelable list of used users is read from it. At most three
 * entries are bound to the recycler at first, and the show-all button appears only when more
 * exist. Pressing that button rebinds the recycler with the full list. The earning figure comes
 * from the current user in AuthRepository, and tapping the toolbar goes back.
 */
package com.torletor.basetools.refer

import app.adapter.ReferHistoryAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import app.auth.AuthRepository
import app.binding.EarningDetailsBinding
import com.torletor.basetools.ui.activity.BaseActivity

class EarningDetailsActivity : BaseActivity() {

    lateinit var binding: EarningDetailsBinding
    /**
     * Holds the full list from the intent and is reused by the show-all handler; it stays empty
     * unless the title extra matches.
     */
    private var usedUsers = ArrayList<UsedUsersData>()
    private val tag = "EarningDetailsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarningDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getStringExtra("historyTitle") == "Referral History") {

            usedUsers = intent.getParcelableArrayListExtra<UsedUsersData>("usedUserData") as ArrayList<UsedUsersData>
            Log.d(tag, "onCreate list: $usedUsers")

            // With more than three entries a shortened list is shown first, e.g. 6 entries give
            // subList(0, 3), which holds indices 0, 1 and 2.
            if (usedUsers.size > 3) {

                // The first three entries
                binding.rvHistory.adapter = ReferHistoryAdapter(
                    this@EarningDetailsActivity,
                    ArrayList(usedUsers.subList(0, 3))
                )
                binding.btnShowAll.visibility = View.VISIBLE
            } else {
                binding.rvHistory.adapter =
                    ReferHistoryAdapter(
                        this@EarningDetailsActivity,
                        usedUsers
                    )

                binding.btnShowAll.visibility = View.GONE
            }

        }


        // A null user or field is printed by the string template as the text null after the rupee
        // sign.
        binding.tvWalletAmount.text = "₹${AuthRepository.currentUser?.total_earning}"

        binding.btnShowAll.setOnClickListener {

            binding.rvHistory.adapter = ReferHistoryAdapter(
                this@EarningDetailsActivity,
                usedUsers
            )

            binding.rvHistory.adapter?.notifyDataSetChanged()

        }

        binding.toolBar.setOnClickListener {
            onBackPressed()
        }

    }
}
