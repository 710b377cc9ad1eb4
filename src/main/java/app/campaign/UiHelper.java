/*
 * Small UI helpers: maps each campaign state to a hex color string for display, and asks the input
 * method service to show the soft keyboard for a view.
 */
package app.campaign;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenteto.db.campaign.CampaignState;

public class UiHelper {

    /**
     * Compares the state against each constant in turn. Null, or any state not listed here, falls
     * through to "#666666".
     */
    public static String campaignStateColor(CampaignState currentState) {
        if (currentState == CampaignState.COMPLETED)
            return "#21CD5B";
        else if (currentState == CampaignState.STOP)
            return "#DB2721";
        else if (currentState == CampaignState.PAUSED)
            return "#C7C016";
        else if (currentState == CampaignState.RUNNING)
            return "#01A9A6";
        else if (currentState == CampaignState.DRAFT)
            return "#979797";
        else if (currentState == CampaignState.START)
            return "#2EAEEF";
        else if (currentState == CampaignState.RETRY)
            return "#43a047";
        else
            return "#666666";
    }

    /**
     * The flag value 0 makes a plain, explicit request to show the keyboard, with no implicit-show
     * modifiers.
     */
    public static void showSoftKeyboard(View view, Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
