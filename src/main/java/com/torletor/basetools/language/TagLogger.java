package com.torletor.basetools.language;

import android.util.Log;

/**
 * Each instance logs a verbose creation line under its tag as it is constructed. debug and
 * debugLog log identically.
 */
class TagLogger {
    private String tag;

    TagLogger(String str) {
        this.tag = str;
        verbose("Object from " + this.tag + " has been created.");
    }

    void debug(String str) {
        Log.d(this.tag, str);
    }

    void error(String str) {
        Log.e(this.tag, str);
    }

    void debugLog(String str) {
        Log.d(this.tag, str);
    }

    void verbose(String str) {
        Log.v(this.tag, str);
    }

    void warning(String str) {
        Log.w(this.tag, str);
    }

}
