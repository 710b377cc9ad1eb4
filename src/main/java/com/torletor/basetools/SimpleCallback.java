package com.torletor.basetools;

import app.feedback.Callback2;

/** The basetools name of app.feedback.Callback2 (DialogHelper's one callback: onAction). */
public interface SimpleCallback extends Callback2 {
}
