/*
 * Runs one countdown per seat index, each published through a MutableStateFlow of (userId, seconds
 * left) that a drake Net Interval updates every second. startCountdown sets the starting value,
 * stops any timer already running on that seat, and then starts a new one that writes 0 when it
 * finishes. cancelAll stops every timer and empties both maps.
 */
package seatmanager

import com.drake.net.time.Interval
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 麦序倒计时
 **/
class SeatCountdownManager(val seatCount: Int = 12) {

    /**
     * 每个麦位的倒计时状态 Flow
     * 格式 Pair(userId, 剩余时长)
     */
    val seatFlows = ConcurrentHashMap<Int, MutableStateFlow<Pair<String, Int>>>()

    /**
     * 每个麦位的倒计时任务句柄
     */
    private val countdownTimers = ConcurrentHashMap<Int, Interval?>()

    /**
     * The range is inclusive, so the default 12 creates 13 flows, for indices 0 to 12.
     */
    init {
        // 初始化麦位 Flow
        for (i in 0..seatCount) {
            seatFlows[i] = MutableStateFlow(Pair("", 0))
        }
    }

    /**
     * 取消所有倒计时任务并清空状态
     */
    fun cancelAll() {
        countdownTimers.values.forEach { it?.cancel() }
        countdownTimers.clear()
        seatFlows.clear()
    }

    /**
     * 开启指定麦位的倒计时
     * @param seatIndex 麦位索引
     * @param userId 对应的用户ID
     * @param duration 倒计时秒数
     */
    fun startCountdown(seatIndex: Int, userId: String, duration: Int) {
        // 设置初始值
        seatFlows[seatIndex]?.value = Pair(userId, duration)
        // Stops the old timer first so that two intervals never write to the same seat's flow.
        countdownTimers[seatIndex]?.cancel()
        val interval = Interval(1, 1, TimeUnit.SECONDS, duration.toLong())
        // Each tick writes remaining as the seat's seconds left; finish writes 0 so that observers
        // see the end.
        countdownTimers[seatIndex] = interval.subscribe { _, remaining ->
            seatFlows[seatIndex]?.value = Pair(userId, remaining.toInt())
        }.finish { _, _ ->
            seatFlows[seatIndex]?.value = Pair(userId, 0)
        }.start()
    }

}
