/*
 * Passes an Integer count to the view that CampaignCountPresenter currently holds, reading the
 * view fresh on each call.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.ContactSelectionCallback;

import i.d0.d.n;

final class SelectedCountHandler<T> implements g.c.p.c<Integer> {
    SelectedCountHandler(CampaignCountPresenter campaignCountPresenter) {
        this.handler = campaignCountPresenter;
    }

    /**
     * The selected count is delivered through onSelectedCount; a null view drops it.
     */
    @Override
    public final void b(Integer num) {
        ContactSelectionCallback campaignView = CampaignCountPresenter.getCampaignViewOf(handler);
        if (campaignView != null) {
            n.b(num, "it");
            // The Integer is unboxed into onSelectedCount's int parameter.
            campaignView.onSelectedCount(num);

        }

    }

    final CampaignCountPresenter handler;
}
