/*
 * Empty abstract activity base that adds nothing to the basetools BaseActivity it extends.
 */
package com.evmetro.ui.activity;

public abstract class BaseAllin1Activity extends com.torletor.basetools.ui.activity.BaseActivity {

}
