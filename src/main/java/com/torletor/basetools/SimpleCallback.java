package com.torletor.basetools;

import app.feedback.DialogCallback;

/** The basetools name of app.feedback.DialogCallback (DialogHelper's one callback: onAction). */
public interface SimpleCallback extends DialogCallback {
}
