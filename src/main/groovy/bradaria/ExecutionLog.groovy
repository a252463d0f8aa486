/*
 * Stores one execution's whole log as a byte blob owned by its Execution, alongside created and
 * modified dates and a total size.
 */
package bradaria

/**
 * A log file blob
 */
class ExecutionLog {

    static belongsTo = [Execution]
    /**
     * reference to the Execution
     */
    Execution execution
    /**
     * binary data for the log file
     */
    byte[] data
    /**
     * date the log file was created
     */
    Date logCreated
    /**
     * date the log was last modified
     */
    Date logModified
    /**
     * Total size of the log file
     */
    long totalSize = -1

    /**
     * The execution must be set, logModified may stay null, and data maps to a blob column.
     */
    static constraints = {
        execution(nullable: false)
        data(type: "blob")
        logModified(nullable: true)
    }
}
