/*
 * Collects begin, end and error events between two names and hands them to an uploader through
 * apply; the constants become JournalItem.type.
 */
package com.samsung.scsp.common;

import java.util.List;
import java.util.function.Consumer;

public interface Journal {

    int BEGIN = 1;
    int END = 2;
    int ERROR = 11;

    void apply(Consumer<List<JournalItem>> journalUploader);
    void begin(String from, String to);
    void end(String from, String to);
    void error(String from, String to, int errorCode);
}
