/*
 * Reads back every entry of one log, in the order they were written.
 */
package com.selnetix.bradaria.app.logging

interface LogReader {
    List<LogEntry> readAll()
}
