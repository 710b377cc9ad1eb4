/*
 * Lets the user drag a floating bubble overlay, and stops the campaign when the bubble is
 * long-pressed and released low on the screen. A touch-down stores the time, the bubble's starting
 * layout position and the raw touch point in shared Ref holders. Move and up events compute the
 * new position from those saved values, so a down event has to come first. While dragging, the
 * icon swaps between stop and resume images depending on whether the bubble is below 60% of the
 * screen height.
 */
package com.zenteto.services

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.zenteto.db.campaign.CampaignState
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.ui.CampaignIcons

class FloatingBubbleTouchListener(
    val lastTouchTime: Ref.LongRef,
    val service: BulkAutoMessageService,
    val startParamX: Ref.IntRef,
    val params: WindowManager.LayoutParams,
    val startParamY: Ref.IntRef,
    val initialTouchX: Ref.FloatRef,
    val initialTouchY: Ref.FloatRef
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime.element = Calendar.getInstance().timeInMillis

                // The icon is shown only while the finger is down, and ACTION_UP hides it again.
                service.iconView?.visibility = View.VISIBLE
                // Save the initial position
                startParamX.element = params.x
                startParamY.element = params.y
                // Save the initial touch coordinates
                initialTouchX.element = event.rawX
                initialTouchY.element = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                val touchDuration = Calendar.getInstance().timeInMillis - lastTouchTime.element
                // Execute action based on how long the view was touched
                service.iconView?.visibility = View.GONE
                // This uses the same math as ACTION_MOVE, so the final position matches the last
                // drag frame. For example, start x 100, touch-down at raw x 500 and release at 450
                // give x = 100 + (500 - 450) = 150.
                params.x = startParamX.element + (initialTouchX.element - event.rawX).roundToInt()
                params.y = startParamY.element + (event.rawY - initialTouchY.element).roundToInt()
                // A long press released in the lower part of the screen stops the campaign
                if (touchDuration >= service.longPressThreshold && params.y > service.screenHeight * 0.6) {
                    service.setCampaignState(CampaignState.STOP, "MotionEvent.ACTION_UP")
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // When the view is moved, update its position

                // Calculate the new layout position
                params.x = startParamX.element + (initialTouchX.element - event.rawX).roundToInt()
                params.y = startParamY.element + (event.rawY - initialTouchY.element).roundToInt()

                // Update the layout with new position
                service.windowManager?.updateViewLayout(service.bubbleView, params)
                // With screenHeight 2000, any y above 1200 shows the stop icon, which is the same
                // zone where a long-press release stops the campaign.
                if (params.y > service.screenHeight * 0.6) {
                    service.iconView?.setImageResource(CampaignIcons.ICON_STOP)
                } else {
                    service.iconView?.setImageResource(CampaignIcons.ICON_RESUME)
                }

                // The move is consumed here; other actions fall to the else branch and are not
                // consumed.
                return true
            }

            else -> return false
        }
    }
}
