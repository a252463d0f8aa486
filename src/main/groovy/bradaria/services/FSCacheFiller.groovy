/*
 * Copies an execution log's stored bytes into a local cache file and returns a reader over that
 * file, as a Callable that can run on another thread. The file is rewritten only when it is
 * missing or its length differs from the log's total size.
 */
package bradaria.services

import com.selnetix.bradaria.app.internal.logging.FSStorageProvider
import com.selnetix.bradaria.app.logging.LogReader

import bradaria.ExecutionLog

import java.util.concurrent.Callable

class FSCacheFiller implements Callable<LogReader> {
    private FSStorageProvider fsStorageProvider
    private ExecutionLog executionLog
    private File outputFile

    FSCacheFiller(FSStorageProvider fsStorageProvider, ExecutionLog executionLog, File outputFile ) {
        this.fsStorageProvider = fsStorageProvider
        this.executionLog = executionLog
        this.outputFile = outputFile
    }

    @Override
    LogReader call() throws Exception {
        // first check if the cache file is available
        // we make the assumption that since the totalSize is the same for both, the content is the same as well
        if (!outputFile.exists() || outputFile.length() != executionLog.totalSize) {
            // Groovy's withOutputStream closes the stream after writing, so the reader opened next
            // sees the whole file.
            outputFile.withOutputStream { it.write(executionLog.data) }
            return fsStorageProvider.getLogReaderForFile(outputFile)
        } else {
            // The existing file is reused without reading the log data.
            return fsStorageProvider.getLogReaderForFile(outputFile)
        }
    }
}
