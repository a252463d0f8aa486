/*
 * Logging as a workflow step sees it: a message at a level, with or without a context map.
 */
package com.selnetix.bradaria.core.execution.workflow

interface ContextLogger {
    void log(String message, Map<String, String> context)
    void error(String message, Map<String, String> context)
    void warn(String message, Map<String, String> context)
    void verbose(String message, Map<String, String> context)
    void debug(String message, Map<String, String> context)
    void log(String message)
    void error(String message)
    void warn(String message)
    void verbose(String message)
    void debug(String message)
}
