/*
 * Reports 0 through onImportCount when it receives a Throwable; the throwable itself is dropped.
 * The view is looked up from CampaignCountPresenter at the moment of the error, so a presenter
 * without a view ignores it.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.ContactSelectionCallback;

final class ImportCountErrorHandler<T> implements g.c.p.c<Throwable> {
    ImportCountErrorHandler(CampaignCountPresenter campaignCountPresenter) {
        this.handler = campaignCountPresenter;
    }

    @Override
    public final void b(Throwable th) {
        ContactSelectionCallback campaignView = CampaignCountPresenter.getCampaignViewOf(handler);
        if (campaignView != null) {
            campaignView.onImportCount(0);

        }

    }

    final CampaignCountPresenter handler;
}
