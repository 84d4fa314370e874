/*
 * Wraps dataSource.data in TransformedFlow, then either collects every item into
 * ReferenceCollector(cached) or returns only the first item.
 */
package unnamed

suspend fun ExpiringCache.collectReferencesOnce() {
    TransformedFlow(this.dataSource.data, FlowStep(3, null, 0), 1)
        .collect(ReferenceCollector(this.cached))
}

suspend fun ExpiringCache.collectReferencesAlt(): Any? =
    TransformedFlow(this.dataSource.data, FlowStep(3, null, 1), 1).first()
