package constants.keys;

/** Intent keys shared by the campaign scheduler and the screens it opens. */
public final class AppConstant {
    /** The scheduled campaign (Parcelable) in ScheduleReceiver's intents. */
    public static final String CAMPAIGN_DATA_KEY = "campaign_data";

    private AppConstant() {
    }
}
