/*
 * JUnit tests of the execution-log jobs: context logging through the file storage, loading a
 * log file into an ExecutionLog, and filling the local cache file from it.
 */
package bradaria

import bradaria.services.DataStoreLoader
import bradaria.services.FSCacheFiller
import com.selnetix.bradaria.app.internal.logging.FSStorageProvider
import com.selnetix.bradaria.app.logging.ContextLogWriter
import com.selnetix.bradaria.app.logging.LogLevel

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

import static org.junit.Assert.*

class ExecutionLogJobsTest {
    // JUnit gives each test a fresh folder and deletes it afterwards, so fixed file names such as
    // source.log never collide between tests.
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder()

    def storage = new FSStorageProvider()

    // Writes ten entries, two per level in the order error, warn, log, verbose, debug: first
    // without context, then with a step and host map.
    private File writeLog() {
        def file = tmp.newFile('source.log')
        def logger = new ContextLogWriter(storage.getLogWriterForFile(file))
        ['error', 'warn', 'log', 'verbose', 'debug'].each { level ->
            logger."$level"("$level plain".toString())
            logger."$level"("$level context".toString(), [step: level, host: 'a'])
        }
        file
    }

    private ExecutionLog loaded(File file) {
        new DataStoreLoader(file, new ExecutionLog(execution: new Execution(), totalSize: file.length())).call()
    }

    @Test
    void contextLogWriterEntriesReadBackWithLevelMetadataAndOrder() {
        def entries = storage.getLogReaderForFile(writeLog()).readAll()
        // collectMany doubles each level, giving [ERROR, ERROR, WARN, WARN, NORMAL, ...], so the
        // 'log' calls are expected to land at NORMAL.
        assertEquals(LogLevel.values().collectMany { [it, it] }, entries*.logLevel)
        assertEquals((1L..10L).toList(), entries*.entryNum)
        assertEquals(['error plain', 'error context'], entries*.message.take(2))
        // drop(8) leaves the two debug entries; a call without context is expected to store an
        // empty map.
        assertEquals([[:], [step: 'debug', host: 'a']], entries*.metadata.drop(8))
    }

    @Test
    void dataStoreLoaderLoadsWholeFileAndFailsOnMissingFile() {
        def file = tmp.newFile('big.bin')
        // The byte cast wraps, so 37 * 7 = 259 becomes 3, giving content that is not JSON text.
        byte[] bytes = (0..<10000).collect { (byte) (it * 7) }
        file.bytes = bytes
        def log = new ExecutionLog()
        assertSame(log, new DataStoreLoader(file, log).call())
        assertArrayEquals(bytes, log.data)

        def missing = new ExecutionLog()
        def executor = Executors.newSingleThreadExecutor()
        try {
            // Run through an executor, the loader's failure arrives wrapped in ExecutionException,
            // and the log must stay without data.
            executor.submit(new DataStoreLoader(new File(tmp.root, 'none.log'), missing)).get()
            fail('expected the load to fail')
        } catch (ExecutionException expected) {
            assertNull(missing.data)
        } finally {
            executor.shutdown()
        }
    }

    @Test
    void cacheFillerWritesMissingReusesSameLengthAndRewritesOtherLength() {
        def log = loaded(writeLog())
        def cache = new File(tmp.root, 'cache.log')
        assertEquals(10, new FSCacheFiller(storage, log, cache).call().readAll().size())
        assertArrayEquals(log.data, cache.bytes)

        // Same length as the loaded data but different bytes: the filler is expected to keep this
        // cache as it is.
        byte[] sameLength = log.data.collect { (byte) ' ' }
        cache.bytes = sameLength
        new FSCacheFiller(storage, log, cache).call()
        assertArrayEquals(sameLength, cache.bytes)

        // '{}' differs in length, so the cache is expected to be rewritten from the loaded data.
        cache.text = '{}'
        new FSCacheFiller(storage, log, cache).call()
        assertArrayEquals(log.data, cache.bytes)
    }
}
