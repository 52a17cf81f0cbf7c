/*
 * tagged and withTag only delegate to buildMessage, so the three names behave alike. Each returns
 * the builder that logger.tag gives back, with the text already appended, so the caller can append
 * more.
 */
package textutil;

import logging.Logger2;

/**
 * The start of a log line that many call sites share: sets the logger's tag for the next line and
 * returns a builder that holds the given beginning of its text.
 */
public final class LogFormat {

    private LogFormat() {
    }

    public static StringBuilder buildMessage(Logger2.AppLogger logger, String tag, String text) {
        return logger.tag(tag).append(text);
    }

    public static StringBuilder tagged(Logger2.AppLogger logger, String tag, String text) {
        return buildMessage(logger, tag, text);
    }

    public static StringBuilder withTag(Logger2.AppLogger logger, String tag, String text) {
        return buildMessage(logger, tag, text);
    }
}
