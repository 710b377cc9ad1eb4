/*
 * Keeps a reference to a GroupDetailActivity as a ContactsAdapter.ActivityCallback, adding no
 * behaviour of its own.
 */
package com.zenteto;

public final class GroupDetailListener implements ContactsAdapter.ActivityCallback {
    public final GroupDetailActivity activity;

    public GroupDetailListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

}
