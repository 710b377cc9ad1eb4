package com.torletor.basetools.security;

import java.io.File;

/**
 * Device checks the premium screen makes before selling a plan (rooted devices only get a warning).
 */
public final class SecurityRepository {
    public static final StateHolder stateHolder = new StateHolder();

    private SecurityRepository() {
    }

    public static final class StateHolder {
        private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

        /** True when an su binary is present on the device. */
        public Boolean getRooted() {
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
    }
}
