package com.torletor.basetools.login;

import android.view.View;
import android.view.animation.TranslateAnimation;



/**
 * Posted work that needs the owner to find the cached bubble views.
 */
final class SendBubbleRunnable implements Runnable {
    final OptionActivity owner;

     SendBubbleRunnable(OptionActivity optionActivity) {
        this.owner = optionActivity;
    }

    // Shows the send bubble and slides it up from the height of the receive bubble.
    @Override
    public final void run() {
        View sendBubble = this.owner.binding.footerLayout;
        sendBubble.setVisibility(View.VISIBLE);
        View receiveBubble = this.owner.binding.choiceLayout;
        // The height is read when run executes. If receiveBubble is not laid out yet, it is 0 and
        // the bubble does not move.
        float height = receiveBubble.getHeight();
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
        translateAnimation.setDuration(500);
        // Keeps the bubble at its final position once the 500 ms animation ends.
        translateAnimation.setFillAfter(true);
        sendBubble.startAnimation(translateAnimation);
    }
}
