/*
 * Keeps image task state for each seat: a MutableStateFlow of SeatImageTaskData and an optional
 * coroutine Job per index, both created for indices 0 through seatCount inclusive. cancelAll
 * cancels every Job and then empties both maps.
 */
package seatmanager

import com.lanvetor.live.app.utils.room.task.SeatImageTaskData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 麦位图片任务管理
 **/
class SeatImageManager (val seatCount: Int = 12){
        /** StateFlow 存储每个麦位的图片任务状态 */
        internal val seatImageFlows = mutableMapOf<Int, MutableStateFlow<SeatImageTaskData>>()
        /** 每个麦位的协程任务 */
        internal val seatImageJobs: MutableMap<Int, Job?>? = mutableMapOf()

        init {
            // 初始化麦位状态
            for (i in 0..seatCount) {
                seatImageFlows[i] = MutableStateFlow(SeatImageTaskData())
                // Each seat starts with a null Job, which the it?.cancel() call in cancelAll
                // passes over.
                seatImageJobs?.set(i, null)
            }
        }

        /** 取消所有麦位任务并清空资源 */
        fun cancelAll() {
            seatImageJobs?.values?.forEach { it?.cancel() }
            seatImageJobs?.clear()
            seatImageFlows.clear()
        }
}
