/*
 * The read side of one log entry: its number, level, time, message and metadata.
 */
package com.selnetix.bradaria.app.logging

interface LogEntry {
    long getEntryNum()
    LogLevel getLogLevel()
    Date getDatetime()
    String getMessage()
    Map<String, String> getMetadata()
}
