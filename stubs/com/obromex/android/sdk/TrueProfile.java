// Stand-in for the Truecaller SDK (com.truecaller.android.sdk.TrueProfile), under the
// com.obromex.android.sdk name the app uses: the profile body of the profile service calls. No
// member of it is called.
package com.obromex.android.sdk;

public class TrueProfile {
}
