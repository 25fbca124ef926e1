/*
 * Lazily creates one shared Logger, which setInstance can replace, and sends each error's tag,
 * message and throwable to FullStory's error log.
 */
package io.anyline2;

import com.fullstory.FS;

/**
 * A logger that forwards errors to FullStory.
 */
public class Logger {

    private static Logger instance;

    public static Logger getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new Logger();
            return instance;
        }
    }

    public static void setInstance(Logger instance) {
        Logger.instance = instance;
    }

    public void logError(String tag, String message, Throwable t) {
        FS.log_e(tag, message, t);
    }

}
