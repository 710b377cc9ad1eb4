package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.item_campaign: a campaign row.
 */
public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSendingReport;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final MaterialButton btnCsv;

  private ItemCampaignBinding(@NonNull CardView rootView, @NonNull TextView tvCampaignName, @NonNull TextView tvMessage, @NonNull TextView tvStatus, @NonNull TextView tvStartTime, @NonNull TextView tvSendingReport, @NonNull TextView tvAttachment, @NonNull ImageView ivAppIcon, @NonNull RecyclerView rvAttachments, @NonNull MaterialButton btnCsv) {
    this.rootView = rootView;
    this.tvCampaignName = tvCampaignName;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvStartTime = tvStartTime;
    this.tvSendingReport = tvSendingReport;
    this.tvAttachment = tvAttachment;
    this.ivAppIcon = ivAppIcon;
    this.rvAttachments = rvAttachments;
    this.btnCsv = btnCsv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSendingReport;
      TextView tvSendingReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingReport == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.btnCsv;
      MaterialButton btnCsv = ViewBindings.findChildViewById(rootView, id);
      if (btnCsv == null) {
        break missingId;
      }

      return new ItemCampaignBinding((CardView) rootView, tvCampaignName, tvMessage, tvStatus, tvStartTime, tvSendingReport, tvAttachment, ivAppIcon, rvAttachments, btnCsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
