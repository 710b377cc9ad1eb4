/*
 * Success callback that casts the delivered result and passes it to the activity's
 * onAppUpdateInfo.
 */
package com.torletor.basetools.ui.activity;

public final class ReviewSuccessListener implements e.c.b.b.a.f.b {
    public final BaseActivity activity;

    public ReviewSuccessListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.onAppUpdateInfo(((e.c.b.b.a.a.a) result));
    }
}
