/*
 * One run of a workflow, which owns its ExecutionLog.
 */
package bradaria

class Execution {
}
