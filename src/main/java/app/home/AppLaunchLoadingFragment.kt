package app.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * Shown by the home screen on a fresh launch until the sign-in check picks the tab to open.
 */
class AppLaunchLoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        frame.addView(
            ProgressBar(requireContext()),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return frame
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppLaunchLoadingFragment = AppLaunchLoadingFragment()
    }
}
