/*
 * Adapts workflow context logging onto a LogWriter: every level method forwards its message and
 * context map to addEntry with the matching LogLevel, and the message-only overloads supply an
 * empty map instead.
 */
package com.selnetix.bradaria.app.logging

import com.selnetix.bradaria.core.execution.workflow.ContextLogger

/**
 * Implements ContextLogger interface and delegates to the LogWriter
 */
class ContextLogWriter implements ContextLogger{
    LogWriter writer

    ContextLogWriter(LogWriter writer) {
        this.writer = writer
    }

    /**
     * Plain log calls are recorded at NORMAL level; addEntry takes the context before the message,
     * the reverse of this method's parameters.
     */
    def void log(String message, Map<String, String> context) {
        writer.addEntry(LogLevel.NORMAL, context, message)
    }

    def void error(String message, Map<String, String> context) {
        writer.addEntry(LogLevel.ERROR, context, message)
    }

    def void warn(String message, Map<String, String> context) {
        writer.addEntry(LogLevel.WARN, context, message)
    }

    def void verbose(String message, Map<String, String> context) {
        writer.addEntry(LogLevel.VERBOSE, context, message)
    }

    def void debug(String message, Map<String, String> context) {
        writer.addEntry(LogLevel.DEBUG, context, message)
    }

    /**
     * Each message-only overload passes a new empty map, so the writer gets a non-null context
     * from these paths.
     */
    def void log(String message) {
        log(message, [:])
    }

    def void error(String message) {
        error(message, [:])
    }

    def void warn(String message) {
        warn(message, [:])
    }

    def void verbose(String message) {
        verbose(message, [:])
    }

    def void debug(String message) {
        debug(message, [:])
    }
}
