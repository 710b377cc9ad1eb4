package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenteto.R;

/**
 * Typed view binding for R.layout.activity_campaign_control: the campaign run and report screen.
 */
public final class CampaignControlBinding implements ViewBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final LinearLayout layoutHeader;
    public final ImageView imgIcon;
    public final TextView tvReportTitle;
    public final ImageView btnMore;
    public final LinearLayout layoutStats;
    public final TextView tvReportBody;
    public final LinearLayout layoutReport;
    public final TextView tvSendingInfo;
    public final TextView tvStatusExtra;
    public final TextView tvStartTime;
    public final LinearLayout layoutProgress;
    public final ProgressBar controlProgress;
    public final TextView tvProgress;
    public final LinearLayout layoutDetails;
    public final LinearLayout layoutSchedule;
    public final LinearLayout layoutActions;
    public final Button btnStartCampaign;
    public final LinearLayout layoutFooter;

    private CampaignControlBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        layoutHeader = root.findViewById(R.id.layoutHeader);
        imgIcon = root.findViewById(R.id.imgIcon);
        tvReportTitle = root.findViewById(R.id.tvReportTitle);
        btnMore = root.findViewById(R.id.btnMore);
        layoutStats = root.findViewById(R.id.layoutStats);
        tvReportBody = root.findViewById(R.id.tvReportBody);
        layoutReport = root.findViewById(R.id.layoutReport);
        tvSendingInfo = root.findViewById(R.id.tvSendingInfo);
        tvStatusExtra = root.findViewById(R.id.tvStatusExtra);
        tvStartTime = root.findViewById(R.id.tvStartTime);
        layoutProgress = root.findViewById(R.id.layoutProgress);
        controlProgress = root.findViewById(R.id.controlProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        layoutDetails = root.findViewById(R.id.layoutDetails);
        layoutSchedule = root.findViewById(R.id.layoutSchedule);
        layoutActions = root.findViewById(R.id.layoutActions);
        btnStartCampaign = root.findViewById(R.id.btnStartCampaign);
        layoutFooter = root.findViewById(R.id.layoutFooter);
    }

    public static CampaignControlBinding inflate(LayoutInflater inflater) {
        return new CampaignControlBinding((LinearLayout) inflater.inflate(R.layout.activity_campaign_control, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
