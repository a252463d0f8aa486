/*
 * Runs every job once: writes a log through ContextLogWriter, loads it into an ExecutionLog with
 * DataStoreLoader, fills a cache file from it with FSCacheFiller and prints what it reads back.
 */
import bradaria.Execution
import bradaria.ExecutionLog
import bradaria.services.DataStoreLoader
import bradaria.services.FSCacheFiller
import com.selnetix.bradaria.app.internal.logging.FSStorageProvider
import com.selnetix.bradaria.app.logging.ContextLogWriter

import java.nio.file.Files
import java.util.concurrent.Executors

def dir = Files.createTempDirectory('execution-log').toFile()
def storage = new FSStorageProvider()
def logFile = new File(dir, 'execution.log')
def logger = new ContextLogWriter(storage.getLogWriterForFile(logFile))
logger.log('Execution started')
logger.verbose('Checking out sources', [step: 'build'])
logger.warn('Disk is nearly full', [step: 'build', disk: '/work'])
logger.debug('Cache miss')
logger.error('Tests failed', [step: 'test'])

def executionLog = new ExecutionLog(execution: new Execution(), totalSize: logFile.length())
def executor = Executors.newFixedThreadPool(2)
executionLog = executor.submit(new DataStoreLoader(logFile, executionLog)).get()
def reader = executor.submit(new FSCacheFiller(storage, executionLog, new File(dir, 'cache.log'))).get()
reader.readAll().each { println it }
executor.shutdown()
