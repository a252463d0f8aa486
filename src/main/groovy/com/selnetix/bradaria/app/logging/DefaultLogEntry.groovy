/*
 * Holds one log record's entry number, level, timestamp, message text and string metadata as
 * Groovy properties, and toString renders all five fields.
 */
package com.selnetix.bradaria.app.logging

class DefaultLogEntry implements LogEntry {
    long entryNum
    LogLevel logLevel
    Date datetime
    String message
    Map<String, String> metadata

    @Override
    public String toString() {
        return "DefaultLogEntry{" +
                "entryNum=" + entryNum +
                ", logLevel=" + logLevel +
                ", datetime=" + datetime +
                ", message='" + message + '\'' +
                ", metadata=" + metadata +
                '}'
    }
}
