/*
 * Keeps app-wide settings as properties of one singleton, each delegated to SerializeDelegate,
 * which stores the value under the key its lambda returns and gives back the first argument as the
 * default when nothing is stored. Reading or assigning a property goes straight through the
 * delegate, so callers need no separate load or save step.
 */
package me.ktx.helper.utils.config

import com.drake.serialize.serialize.SerializeDelegate
import me.ktx.helper.utils.permission.model.HistoryListModel

@Suppress("MemberVisibilityCanBePrivate")
object AppConfig {
    /**是否第一次启动应用*/
    var isFirstStart by SerializeDelegate(false, Boolean::class.javaObjectType, { "isFirstStart" }, null)

    /**
     * Defaults to true, unlike the first-start flag, so an install with nothing stored counts as
     * already reported until something assigns false.
     */
    var hasReported by SerializeDelegate(true, Boolean::class.javaObjectType, { "hasReported" }, null)

    /**首页盒子入口开关, 默认是true*/
    var showBoxAnnouncement by SerializeDelegate(true, Boolean::class.javaObjectType, { "showBoxAnnouncement" }, null)

    /**首页切换房间开关*/
    var showRoomSwitch by SerializeDelegate(false, Boolean::class.javaObjectType, { "showRoomSwitch" }, null)

    /**首页滚动到指定位置开关*/
    var showScrollingSwitch by SerializeDelegate(false, Boolean::class.javaObjectType, { "showScrollingSwitch" }, null)

    /**第一次发送红包*/
    var firstSendRedEnvelope by SerializeDelegate(false, Boolean::class.javaObjectType, { "firstSendRedEnvelope" }, null)

    /**第一次打开渠道号记录*/
    var installParams by SerializeDelegate("-1", String::class.java, { "installParams" }, null)

    /**产生的指定app设备码*/
    var guidApp by SerializeDelegate("", String::class.java, { "guidApp" }, null)

    /*APP 历史记录关键词*/
    var searchHistoryList by SerializeDelegate(HistoryListModel(), HistoryListModel::class.java, { "searchHistoryList" }, null)

    /**来自配置表的webview-url*/
    var webViewUrl by SerializeDelegate("", String::class.java, { "webViewUrl" }, null)
}
