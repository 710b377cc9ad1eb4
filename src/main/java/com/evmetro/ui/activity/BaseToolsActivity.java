/*
 * Declares an empty subclass that takes all of its behavior unchanged from BaseActivity.
 */
package com.evmetro.ui.activity;

import com.torletor.basetools.ui.activity.BaseActivity;

public class BaseToolsActivity extends BaseActivity {
}
