package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * XML resources: aliases of the app R.xml.
 */
public final class XmlIds {
    public static final int remoteConfigDefaults = R.xml.remote_config_defaults;
}
