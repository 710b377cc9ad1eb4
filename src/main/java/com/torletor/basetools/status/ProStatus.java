/*
 * Holds a pro flag that starts false, and nothing in this class assigns it again. Companion gives
 * instance-style access to the same value.
 */
package com.torletor.basetools.status;

public abstract class ProStatus {

    public static final ProStatusAccessor Companion = new ProStatusAccessor(null);
    private static Boolean proStatus = false;

    public static final Boolean getProStatus() {
        return proStatus;
    }

}
