package com.torletor.basetools.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EarningsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torletor.basetools.R
import com.torletor.basetools.model.ReferralEarning

/**
 * The referral dashboard's earnings, one row per sale (EarningsAdapter), in a bottom sheet.
 */
class EarningDetailBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.sheet_earning_details, container, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        // The earnings travel in the arguments, so a sheet rebuilt after rotation or a restart keeps them
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val earnings = requireArguments().getSerializable(ARG_EARNINGS) as ArrayList<ReferralEarning>
        list.adapter = EarningsAdapter(activity, earnings)
        return list
    }

    companion object {
        private const val ARG_EARNINGS = "earnings"

        @JvmStatic
        fun newInstance(earnings: ArrayList<ReferralEarning>): EarningDetailBottomSheet =
            EarningDetailBottomSheet().also { it.arguments = Bundle().apply { putSerializable(ARG_EARNINGS, earnings) } }
    }
}
