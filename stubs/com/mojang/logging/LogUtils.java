// Stand-in for com.mojang.logging.LogUtils.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logger lookup named after the calling class. */
public final class LogUtils {
    private LogUtils() {}

    /** The slf4j logger of the class that calls this method. */
    public static Logger getLogger() {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return LoggerFactory.getLogger(caller);
    }
}
