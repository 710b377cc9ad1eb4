/*
 * Single string result; CampaignRepository.fetchCountAsync wraps one in its result consumer and
 * its error handler.
 */
package com.zenteto.callbacks;

public interface StringCallback {
    void onResult(String result);
}
