/*
 * Adds entries to a log: a level, the context map as metadata, and the message.
 */
package com.selnetix.bradaria.app.logging

interface LogWriter {
    void addEntry(LogLevel level, Map<String, String> metadata, String message)
}
