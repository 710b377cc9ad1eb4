package com.torletor.basetools.login;

import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.basetools.R;

/**
 * Posted work that needs the owner's this$0 to find the cached bubble views.
 */
final class SendBubbleRunnable implements Runnable {
    final OptionActivity$n owner;

     SendBubbleRunnable(OptionActivity$n optionActivity) {
        this.owner = optionActivity;
    }

    // Shows the send bubble and slides it up from the height of the receive bubble.
    @Override
    public final void run() {
        ConstraintLayout sendBubble = (ConstraintLayout) this.owner.this$0.findCachedView(R.id.sendBubble);
        sendBubble.setVisibility(View.VISIBLE);
        ConstraintLayout reciveBubble = (ConstraintLayout) this.owner.this$0.findCachedView(R.id.reciveBubble);
        // The height is read when run executes. If reciveBubble is not laid out yet, it is 0 and
        // the bubble does not move.
        float height = reciveBubble.getHeight();
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
        translateAnimation.setDuration(500);
        // Keeps the bubble at its final position once the 500 ms animation ends.
        translateAnimation.setFillAfter(true);
        ((ConstraintLayout) this.owner.this$0.findCachedView(R.id.sendBubble)).startAnimation(translateAnimation);
    }
}
