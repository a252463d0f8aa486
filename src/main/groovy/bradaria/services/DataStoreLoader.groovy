/*
 * Reads a file wholly into memory and sets those bytes as the data of the given ExecutionLog,
 * returning that same object; being a Callable, it can run on an executor.
 */
package bradaria.services

import java.util.concurrent.Callable

import org.apache.commons.fileupload.util.Streams

import bradaria.ExecutionLog

/**
 * Asynchronously loads Execution log data
 */
class DataStoreLoader implements Callable<ExecutionLog> {
    private File source
    private ExecutionLog executionLog

    DataStoreLoader(File source, ExecutionLog executionLog) {
        this.source = source
        this.executionLog = executionLog
    }

    ExecutionLog call() throws Exception {
        def baos = new ByteArrayOutputStream()
        // withInputStream closes the file stream; the false flag leaves the byte stream open.
        source.withInputStream { stream ->
            Streams.copy(
                stream,
                baos,
                false,
                new byte[4096]
            )
        }
        executionLog.data = baos.toByteArray()
        return executionLog
    }
}
