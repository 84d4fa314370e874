/*
 * Stores the worker's own id for a work name, in store A on enqueue and in store B otherwise.
 */
package unnamed

import com.lorsaza.gphone.base.work.blBaseWorker

internal suspend fun workUuid(workName: String, worker: blBaseWorker, type: Byte) {
	val workId = worker.workerParams.id
	if(type == TAG_ENQUEUE){
		FieldType.storeWorkUuidA(workName, workId)
	}else{
		FieldType.storeWorkUuidB(workName, workId)
	}
}
