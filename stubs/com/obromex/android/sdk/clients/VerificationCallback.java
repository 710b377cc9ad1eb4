// Stand-in for the Truecaller SDK (com.truecaller.android.sdk.clients.VerificationCallback),
// under the com.obromex.android.sdk name the app uses. No member of it is called.
package com.obromex.android.sdk.clients;

public interface VerificationCallback {
}
