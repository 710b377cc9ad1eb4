/*
 * Reuses the parent's welcome-dialog screen to show only the upgrade card. onCreate hides the
 * other cards and buttons, fills the card with a congratulation text naming the current user's
 * plan, and loads a remote Lottie animation that is replaced by a second one when it ends. Tapping
 * the upgrade button updates the device list and a flag through two new AuthRepository instances,
 * then closes the screen. View lookups go through findCachedView, which overrides the parent's
 * lookup with an id-to-view map.
 */
package com.evmetro.ui.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmetro.R;
import com.google.android.material.button.MaterialButton;
import app.auth.AuthRepository;
import com.torletor.basetools.login.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public final class EnablePremiumDialog extends WelcomeDialogActivity {
    private HashMap viewCache;

    // Looks up a view by id, caching the result.
    @Override
    public View findCachedView(final int i) {
        if (this.viewCache == null) {
            HashMap hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set in this class, so every lookup below relies on the layout that is
        // in place once super.onCreate returns.
        super.onCreate(savedInstanceState);
        CircleImageView closeDialogButton = (CircleImageView) this.findCachedView(R.id.closeDialogButton);
        // 8 is View.GONE, so hidden views take no layout space. The 0 below is View.VISIBLE, which
        // leaves the upgrade card as the only card shown.
        closeDialogButton.setVisibility(8);
        TextView finshAppBtn = (TextView) this.findCachedView(R.id.finshAppBtn);
        finshAppBtn.setVisibility(8);
        CardView dialogCardOldUser = (CardView) this.findCachedView(R.id.dialogCardOldUser);
        dialogCardOldUser.setVisibility(8);
        CardView dialogCardPermission = (CardView) this.findCachedView(R.id.dialogCardPermission);
        dialogCardPermission.setVisibility(8);
        CardView dialogCardNewUser = (CardView) this.findCachedView(R.id.dialogCardNewUser);
        dialogCardNewUser.setVisibility(8);
        CardView dialogUpgradeNewVersion = (CardView) this.findCachedView(R.id.dialogUpgradeNewVersion);
        dialogUpgradeNewVersion.setVisibility(0);
        // Any exception thrown while setting up the first animation is swallowed, so the texts and
        // button below are still filled. Load failures reported later go to the failure listener.
        try {
            ((LottieAnimationView) this.findCachedView(R.id.lottieNewVersion)).setFailureListener(IgnoreErrorListener.INSTANCE);
            ((LottieAnimationView) this.findCachedView(R.id.lottieNewVersion)).setAnimationFromUrl("https://assets3.lottiefiles.com/private_files/lf30_nmraqqu5.json");
        } catch (Exception ignore) {
        }
        ((LottieAnimationView) this.findCachedView(R.id.lottieNewVersion)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            // Switches to the follow-up animation once the first one ends.
            @Override
            public void onAnimationEnd(final Animator animation) {
                // The listener is never removed, so if the follow-up animation ends as well, this
                // runs again and loads the same follow-up address.
                try {
                    ((LottieAnimationView) EnablePremiumDialog.this.findCachedView(R.id.lottieNewVersion)).setFailureListener(
                            FollowUpFailureListener.INSTANCE);
                    ((LottieAnimationView) EnablePremiumDialog.this.findCachedView(R.id.lottieNewVersion)).setAnimationFromUrl("https://assets10.lottiefiles.com/packages/lf20_wkebwzpz.json");
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationStart(final Animator animation) {
            }
        });
        TextView newVersionTv = (TextView) this.findCachedView(R.id.newVersionTv);
        newVersionTv.setText("Congratulation");
        TextView newVersionSubtitle = (TextView) this.findCachedView(R.id.newVersionSubtitle);
        StringBuilder sb = new StringBuilder();
        sb.append("We have update your account ");
        User user = AuthRepository.Companion.getCurrentUser();
        // With no signed-in user the ternary yields null, and StringBuilder appends it as the text
        // "null". Otherwise the plan is appended right after the trailing space.
        sb.append(user != null ? user.getPlan() : null);
        newVersionSubtitle.setText(sb.toString());
        TextView newVersionBottomTv = (TextView) this.findCachedView(R.id.newVersionBottomTv);
        newVersionBottomTv.setText("Accept and continue with");
        MaterialButton upgradeBtn = (MaterialButton) this.findCachedView(R.id.upgradeBtn);
        upgradeBtn.setText("Accept & Continue");
        ((MaterialButton) this.findCachedView(R.id.upgradeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                new AuthRepository().updateDeviceList();
                new AuthRepository().updateEpfFlag();
                EnablePremiumDialog.this.finish();
            }
        });
    }
}
