/*
 * Stores logs in plain files, one JSON object a line: level, time in milliseconds, message and
 * metadata. An entry's number is its line in the file, from 1.
 */
package com.selnetix.bradaria.app.internal.logging

import com.selnetix.bradaria.app.logging.DefaultLogEntry
import com.selnetix.bradaria.app.logging.LogLevel
import com.selnetix.bradaria.app.logging.LogReader
import com.selnetix.bradaria.app.logging.LogWriter

import groovy.json.JsonOutput
import groovy.json.JsonSlurper

class FSStorageProvider {

    LogWriter getLogWriterForFile(File file) {
        return { LogLevel level, Map<String, String> metadata, String message ->
            def entry = [level: level.name(), time: System.currentTimeMillis(), message: message, metadata: metadata]
            file.append(JsonOutput.toJson(entry) + '\n', 'UTF-8')
        } as LogWriter
    }

    LogReader getLogReaderForFile(File file) {
        return {
            def json = new JsonSlurper()
            file.readLines('UTF-8').withIndex(1).collect { line, num ->
                def entry = json.parseText(line)
                new DefaultLogEntry(entryNum: num, logLevel: LogLevel.valueOf(entry.level),
                        datetime: new Date(entry.time), message: entry.message, metadata: entry.metadata)
            }
        } as LogReader
    }
}
