/*
 * Screen shown after a plan is activated. It greets the user with the plan name stored in
 * preferences and plays a local tick animation. It also plays a second animation loaded from a
 * URL. The close button, the continue card and the back key all call launchHomeActivity. That
 * method opens the home screen, which is looked up by class name, and clears this task. When that
 * animation ends, a PaymentSuccessRunnable is posted three seconds later.
 */
package com.torletor.basetools.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.torletor.basetools.R;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.utils.PreferenceHelper;

import java.util.HashMap;

public final class PaymentSuccessActivity extends BaseActivity {
    /**
     * Log tag used by every Log.d call in this class, including the animation failure listener.
     */
    private final String logTag = "PaymentSuccessActivity";
    private HashMap viewCache;

    /**
     * Static bridge so the click listeners reach the private launch method.
     */
    public static final void navigateToHome(PaymentSuccessActivity activity) {
        activity.launchHomeActivity();
    }

    private final void launchHomeActivity() {
        try {
            // The target class is looked up by name at run time. If it is not present,
            // Class.forName throws and the catch path runs instead.
            Intent intent = new Intent(this.activity, Class.forName("com.evmetro.home.SpaceHomeActivity"));
            intent.addFlags(335544320);
            this.startActivity(intent);
            // finishAffinity closes this activity and those below it in the same task. The zero
            // transition then skips the switch animation.
            this.finishAffinity();
            this.overridePendingTransition(0, 0);
        } catch (Exception e) {
            // On any failure the user still leaves this screen, but only through finish, so the
            // earlier screens stay.
            Log.d(this.logTag, "launchHomeActivity: " + e.getMessage());
            this.finish();
        }

    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    /**
     * Back does not return to the payment flow; it goes through the same home launch as the
     * buttons.
     */
    @Override
    public void onBackPressed() {
        this.launchHomeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment_success);
        Window window = this.getWindow();
        int statusBarColor = R.color.g;
        // The window flags are changed before the status bar color is set.
        window.clearFlags(67108864);
        window.addFlags(-2147483648);
        window.setStatusBarColor(ContextCompat.getColor(this.getApplication(), statusBarColor));
        ((ImageView)this.findCachedViewById(R.id.closeImageView)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PaymentSuccessActivity.navigateToHome(PaymentSuccessActivity.this);
            }
        });
        TextView congratulationTextView = (TextView)this.findCachedViewById(R.id.congratulationTextView);
        // The plan name is read from preferences with an empty default. With no saved plan the
        // text reads "... of <strong> PLAN</strong>".
        congratulationTextView.setText(Html.fromHtml("Congratulation! On successful activation of <strong>" + PreferenceHelper.getPreference(this.activity, SettingKey.CURRENT_PLAN.name(), "") + " PLAN</strong> "));
        ((LottieAnimationView)this.findCachedViewById(R.id.tickImageView)).startAnimation(this.zoomAnimation);
        ((CardView)this.findCachedViewById(R.id.continueView)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PaymentSuccessActivity.navigateToHome(PaymentSuccessActivity.this);
            }
        });

        // Loading the animation from a URL can fail. That failure goes to the listener below and
        // the exception to the catch block; both only log, so the screen still opens.
        try {
            ((LottieAnimationView)this.findCachedViewById(R.id.orderConfirmedLottie)).setAnimationFromUrl("https://assets7.lottiefiles.com/packages/lf20_vuliyhde.json");
            ((LottieAnimationView)this.findCachedViewById(R.id.orderConfirmedLottie)).setFailureListener(new LottieListener<Throwable>() {
                @Override
                public final void onResult(Throwable throwable) {
                    Log.d(PaymentSuccessActivity.this.getLogTag(), "onCreate Throwable: " + throwable.getMessage());
                }
            });
            ((LottieAnimationView)this.findCachedViewById(R.id.orderConfirmedLottie)).addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                // After the animation ends, PaymentSuccessRunnable runs on the main looper 3000 ms
                // later.
                @Override
                public void onAnimationEnd(Animator animation) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new PaymentSuccessRunnable(PaymentSuccessActivity.this), 3000L);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        } catch (Exception e) {
            Log.d(this.logTag, "onCreate Exception: " + e.getMessage());
        }

    }
}
