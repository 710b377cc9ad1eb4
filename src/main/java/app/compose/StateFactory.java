/*
 * Builds a StateHolder from the float and from a DelayState made from the long.
 */
package app.compose;

import graphics.DelayState;

public final class StateFactory {
    public static final StateHolder create(float trailing, long leading) {
        return new StateHolder(trailing, new DelayState(leading, null), null);
    }
}
