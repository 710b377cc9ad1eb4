// Stand-in for the Truecaller SDK (com.truecaller.android.sdk.models.VerifyInstallationModel), under the
// com.obromex.android.sdk name the app uses: a request body of the verification service. No
// member of it is called.
package com.obromex.android.sdk.models;

public class VerifyInstallationModel {
}
