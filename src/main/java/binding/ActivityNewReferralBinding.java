package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.activity_new_referral: the refer-and-earn screen.
 */
public final class ActivityNewReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView lastCreditText;

  @NonNull
  public final TextView lastWithdrawalText;

  @NonNull
  public final TextView resellerBtnText;

  @NonNull
  public final TextView resellerTitleText;

  @NonNull
  public final TextView shareCodeText;

  @NonNull
  public final TextView shareLinkText;

  @NonNull
  public final TextView totalCreditedText;

  @NonNull
  public final TextView totalEarningText;

  @NonNull
  public final TextView walletBalanceText;

  @NonNull
  public final TextView withdrawAmountText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView copyCodeBtn;

  @NonNull
  public final ImageView copyLinkBtn;

  @NonNull
  public final ImageView shareCodeWhatsAppBtn;

  @NonNull
  public final ImageView shareLinkWhatsAppBtn;

  @NonNull
  public final TextView earningDetailsBtn;

  @NonNull
  public final TextView howItWorksBtn;

  @NonNull
  public final TextView paymentHistoryBtn;

  @NonNull
  public final TextView shareCodeBtn;

  @NonNull
  public final TextView shareLinkBtn;

  @NonNull
  public final LinearLayout earningLayout;

  @NonNull
  public final LinearLayout noEarningLayout;

  @NonNull
  public final LinearLayout resellerLayout;

  @NonNull
  public final LinearLayout shareLinkLayout;

  @NonNull
  public final CardView resellerBtn;

  @NonNull
  public final MaterialButton withdrawBtn;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityNewReferralBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView lastCreditText, @NonNull TextView lastWithdrawalText, @NonNull TextView resellerBtnText, @NonNull TextView resellerTitleText, @NonNull TextView shareCodeText, @NonNull TextView shareLinkText, @NonNull TextView totalCreditedText, @NonNull TextView totalEarningText, @NonNull TextView walletBalanceText, @NonNull TextView withdrawAmountText, @NonNull ImageView backBtn, @NonNull ImageView copyCodeBtn, @NonNull ImageView copyLinkBtn, @NonNull ImageView shareCodeWhatsAppBtn, @NonNull ImageView shareLinkWhatsAppBtn, @NonNull TextView earningDetailsBtn, @NonNull TextView howItWorksBtn, @NonNull TextView paymentHistoryBtn, @NonNull TextView shareCodeBtn, @NonNull TextView shareLinkBtn, @NonNull LinearLayout earningLayout, @NonNull LinearLayout noEarningLayout, @NonNull LinearLayout resellerLayout, @NonNull LinearLayout shareLinkLayout, @NonNull CardView resellerBtn, @NonNull MaterialButton withdrawBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.lastCreditText = lastCreditText;
    this.lastWithdrawalText = lastWithdrawalText;
    this.resellerBtnText = resellerBtnText;
    this.resellerTitleText = resellerTitleText;
    this.shareCodeText = shareCodeText;
    this.shareLinkText = shareLinkText;
    this.totalCreditedText = totalCreditedText;
    this.totalEarningText = totalEarningText;
    this.walletBalanceText = walletBalanceText;
    this.withdrawAmountText = withdrawAmountText;
    this.backBtn = backBtn;
    this.copyCodeBtn = copyCodeBtn;
    this.copyLinkBtn = copyLinkBtn;
    this.shareCodeWhatsAppBtn = shareCodeWhatsAppBtn;
    this.shareLinkWhatsAppBtn = shareLinkWhatsAppBtn;
    this.earningDetailsBtn = earningDetailsBtn;
    this.howItWorksBtn = howItWorksBtn;
    this.paymentHistoryBtn = paymentHistoryBtn;
    this.shareCodeBtn = shareCodeBtn;
    this.shareLinkBtn = shareLinkBtn;
    this.earningLayout = earningLayout;
    this.noEarningLayout = noEarningLayout;
    this.resellerLayout = resellerLayout;
    this.shareLinkLayout = shareLinkLayout;
    this.resellerBtn = resellerBtn;
    this.withdrawBtn = withdrawBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.lastCreditText;
      TextView lastCreditText = ViewBindings.findChildViewById(rootView, id);
      if (lastCreditText == null) {
        break missingId;
      }

      id = R.id.lastWithdrawalText;
      TextView lastWithdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (lastWithdrawalText == null) {
        break missingId;
      }

      id = R.id.resellerBtnText;
      TextView resellerBtnText = ViewBindings.findChildViewById(rootView, id);
      if (resellerBtnText == null) {
        break missingId;
      }

      id = R.id.resellerTitleText;
      TextView resellerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resellerTitleText == null) {
        break missingId;
      }

      id = R.id.shareCodeText;
      TextView shareCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeText == null) {
        break missingId;
      }

      id = R.id.shareLinkText;
      TextView shareLinkText = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkText == null) {
        break missingId;
      }

      id = R.id.totalCreditedText;
      TextView totalCreditedText = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditedText == null) {
        break missingId;
      }

      id = R.id.totalEarningText;
      TextView totalEarningText = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningText == null) {
        break missingId;
      }

      id = R.id.walletBalanceText;
      TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceText == null) {
        break missingId;
      }

      id = R.id.withdrawAmountText;
      TextView withdrawAmountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copyCodeBtn;
      ImageView copyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeBtn == null) {
        break missingId;
      }

      id = R.id.copyLinkBtn;
      ImageView copyLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkBtn == null) {
        break missingId;
      }

      id = R.id.shareCodeWhatsAppBtn;
      ImageView shareCodeWhatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeWhatsAppBtn == null) {
        break missingId;
      }

      id = R.id.shareLinkWhatsAppBtn;
      ImageView shareLinkWhatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkWhatsAppBtn == null) {
        break missingId;
      }

      id = R.id.earningDetailsBtn;
      TextView earningDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (earningDetailsBtn == null) {
        break missingId;
      }

      id = R.id.howItWorksBtn;
      TextView howItWorksBtn = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksBtn == null) {
        break missingId;
      }

      id = R.id.paymentHistoryBtn;
      TextView paymentHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryBtn == null) {
        break missingId;
      }

      id = R.id.shareCodeBtn;
      TextView shareCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeBtn == null) {
        break missingId;
      }

      id = R.id.shareLinkBtn;
      TextView shareLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkBtn == null) {
        break missingId;
      }

      id = R.id.earningLayout;
      LinearLayout earningLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningLayout == null) {
        break missingId;
      }

      id = R.id.noEarningLayout;
      LinearLayout noEarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEarningLayout == null) {
        break missingId;
      }

      id = R.id.resellerLayout;
      LinearLayout resellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resellerLayout == null) {
        break missingId;
      }

      id = R.id.shareLinkLayout;
      LinearLayout shareLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLayout == null) {
        break missingId;
      }

      id = R.id.resellerBtn;
      CardView resellerBtn = ViewBindings.findChildViewById(rootView, id);
      if (resellerBtn == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      MaterialButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityNewReferralBinding((ConstraintLayout) rootView, toolbar, lastCreditText, lastWithdrawalText, resellerBtnText, resellerTitleText, shareCodeText, shareLinkText, totalCreditedText, totalEarningText, walletBalanceText, withdrawAmountText, backBtn, copyCodeBtn, copyLinkBtn, shareCodeWhatsAppBtn, shareLinkWhatsAppBtn, earningDetailsBtn, howItWorksBtn, paymentHistoryBtn, shareCodeBtn, shareLinkBtn, earningLayout, noEarningLayout, resellerLayout, shareLinkLayout, resellerBtn, withdrawBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
