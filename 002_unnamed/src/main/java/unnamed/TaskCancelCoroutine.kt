/*
 * Variant 0 hands the task to input.闥, and any other variant removes and stops the task's entry
 * itself.
 */
package unnamed

suspend fun TaskCancelCoroutine(variant: Byte, task: adu, input: ivm): Any? {
    if (variant == 0.toByte()) {
        return input.闥(task)
    }
    // drop the task's entry and stop it
    val entry = input.グ.remove(task.グ) as adu?;
    // When no entry matches the key, nothing is stopped and the result is still Unit.
    if (entry != null) {
        entry.顴.闥(null);
        entry.闥.set(false);
        entry.鷛.cancel(null);
    }
    return Unit
}
