/*
 * Shows a four-step intro in a ViewPager2 and keeps a row of dot indicators, a step label, a title
 * and the next button's text matched to the selected page. onCreate builds the dots before the
 * first updateDots call, because updateDots reads the lateinit dots array. After that, the page
 * callback and the button drive the same updates. Pressing the button on the final page opens
 * AccessibilityPermission and finishes this screen.
 */
package com.evmetro.ui.activity

import toolsbinding.StartingBulkDetailsBinding
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import introadapter.IntroPagerAdapter
import com.evmetro.AccessibilityPermission
import com.evmetro.R

class StartingBulkDetilsActivity : AppCompatActivity() {
    /**
     * Holds one title per step. Its size sets the number of dots and the index of the last page,
     * and titles[position] assumes the pager has no more pages than there are entries here.
     */
    private val titles = arrayListOf(
        "Start campaign with message \nor images ",
        "Select Contact or Import CSV",
        "Send or Schedule Campaign",
        "Start sending message \nAutomatically"
    )
    private lateinit var dots: Array<ImageView>
    private lateinit var binding: StartingBulkDetailsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StartingBulkDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = IntroPagerAdapter()
        createDots(titles.size)
        // Marks page 0 before any page callback fires, so the first dot shows as selected on
        // launch.
        updateDots(0)
        binding.stepText.text = "Step ${binding.viewPager.currentItem + 1}"
        binding.titleText.text = titles[0]
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateDots(position)
                binding.stepText.text = "Step ${position + 1}:"
                binding.titleText.text = titles[position]
                // Position 3 is the last index of the four titles, so only the final page shows
                // the closing label. Adding a title means moving this case as well.
                when (position) {
                    3 -> {
                        binding.nextButton.text = "Get started"
                    }

                    else -> {
                        binding.nextButton.text = "Next"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        binding.nextButton.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            // With four titles, currentItem 0 to 2 advances one page. At 3, 3 + 1 is not below 4,
            // so the button leaves the intro instead.
            if (currentItem + 1 < titles.size) {
                binding.viewPager.currentItem = currentItem + 1
            } else {
                startActivity(
                    Intent(applicationContext, AccessibilityPermission::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                )
                // Finishing removes the intro from the back stack, so pressing back from the
                // permission screen does not return here.
                finish()
            }
        }
    }


    private fun createDots(size: Int) {
        // The loop below replaces each slot with a styled dot that is also added to dotsContainer,
        // so the array and the container hold the same views in the same order.
        dots = Array(size) { ImageView(this) }
        for (i in dots.indices) {
            val dot = ImageView(this).apply {
                setImageResource(R.drawable.ic_select_circle) // Unselected state
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // These margins are raw pixel values, not dp, so the spacing between dots
                    // changes with screen density.
                    setMarginStart(8)
                    setMarginEnd(8)
                }
            }
            dots[i] = dot
            binding.dotsContainer.addView(dots[i])
        }
    }

    private fun updateDots(currentPosition: Int) {
        // Exactly one dot gets the selected drawable. A position outside the range leaves every
        // dot unselected.
        for (i in dots.indices) {
            dots[i].setImageResource(
                if (i == currentPosition) R.drawable.ic_selected else R.drawable.ic_select_circle
            )
        }
    }
}
