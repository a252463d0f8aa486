/*
 * The levels a log entry can have, from most to least severe.
 */
package com.selnetix.bradaria.app.logging

enum LogLevel {
    ERROR, WARN, NORMAL, VERBOSE, DEBUG
}
