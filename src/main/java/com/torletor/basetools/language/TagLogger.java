/*
 * Wraps android.util.Log with a tag fixed at construction and logs a verbose line once the object
 * is built. debug and debugLog both log at debug level.
 */
package com.torletor.basetools.language;

import android.util.Log;

class TagLogger {
    private String tag;

    TagLogger(String tag) {
        this.tag = tag;
        verbose("Object from " + this.tag + " has been created.");
    }

    void debug(String message) {
        Log.d(this.tag, message);
    }

    void error(String message) {
        Log.e(this.tag, message);
    }

    void debugLog(String message) {
        Log.d(this.tag, message);
    }

    void verbose(String message) {
        Log.v(this.tag, message);
    }

    void warning(String message) {
        Log.w(this.tag, message);
    }

}
