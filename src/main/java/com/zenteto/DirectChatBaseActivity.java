/*
 * Abstract activity base that adds no members of its own to BaseActivity.
 */
package com.zenteto;

import com.torletor.basetools.ui.activity.BaseActivity;

public abstract class DirectChatBaseActivity extends BaseActivity {

}
