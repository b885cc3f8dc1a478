/*
 * Shows a small auto-rotating banner of user and activity entries, and stays hidden until it has
 * something to show. The constructors only hide the view and give it a fixed 60 by 70 dp
 * LinearLayout size. The caller must then call setupBanner with a lifecycle owner, which builds
 * the Banner, its circle indicator and a close button, and then starts the data load. The load
 * sends two requests in turn and merges their results into one list of tagged pairs. It then
 * either hands that list to the banner or hides the whole view when the list is empty or a request
 * fails.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.drake.net.utils.OooOo00
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.BannerEventAdapter
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.toWebUrl
import com.lanvetor.live.models.ActivityListModel
import com.lanvetor.live.models.ActivityListModel.AllActivityInfo
import com.lanvetor.live.models.RankGiftStarModel
import com.lanvetor.live.ui.user.UserInfoActivity
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.util2.ActivityStack
import app.util2.dp2px
import app.util2.logException
import web.mode.WebMode

class BannerEventView : FrameLayout {
    constructor(context: Context) : super(context) {
        initLayout()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
    }

    /**
     * Each item pairs an entry with a tag: 1 marks the gift-star user entry, whose h5Url field
     * holds a user id rather than a URL, and 2 marks an entry from the activity list.
     */
    var banner: Banner<Pair<AllActivityInfo, Int>, BannerEventAdapter>? = null

    var indicator: CircleIndicator? = null

    /**
     * Set to true only when the last load produced at least one item; set to false on an empty
     * result or a failure.
     */
    private var hasBanners = false
    // 初始化布局结构（不加载数据）
    private fun initLayout() {
        visibility = View.GONE
        // 设置本view的大小
        layoutParams = LinearLayout.LayoutParams(60f.dp2px(), 70f.dp2px())
    }

    // 初始化Banner配置，需要在外部调用
    fun setupBanner(lifecycleOwner: LifecycleOwner) {
        // 创建Banner实例
        banner = Banner<Pair<AllActivityInfo, Int>, BannerEventAdapter>(context).apply {
            // 用于初始化，并不使用这个
            setAdapter(BannerEventAdapter(emptyList()))

            // 设置生命周期观察者
            addBannerLifecycleObserver(lifecycleOwner)

            // 配置圆形指示器
            this@BannerEventView.indicator = CircleIndicator(context).also {
                setIndicator(it, false)
            }
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            setIndicatorNormalColor("#D4D4D4".toColorInt())
            setIndicatorSelectedColor("#FF9E01".toColorInt())
            // banner切换间隔
            setLoopTime(2000)

            setOnBannerListener { data, position ->
                if (data.second == 1) {
                    val topActivity = ActivityStack.getTopActivity()
                    if (topActivity != null) {
                        val intent = Intent(topActivity, UserInfoActivity::class.java)
                        intent.putExtras("userId" to data.first.h5Url)
                        topActivity.startActivity(intent)
                    }
                } else {
                    val activity = ActivityStack.getTopActivity()
                    // Any other tag opens the entry's h5Url, after passing it through toWebUrl, as
                    // a full web page.
                    activity?.openWebPage(data.first.h5Url.toWebUrl(), type = WebMode.FullWeb)
                }
            }
        }

        // 配置Banner参数
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // The top and end margins leave room for the 10 dp close button pinned to the top-end
            // corner.
            topMargin = 10f.dp2px()
            bottomMargin = 10f.dp2px()
            marginEnd = 10f.dp2px()
        }

        addView(banner, params)

        val paramsIso = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = 5f.dp2px()
            gravity = Gravity.CENTER or Gravity.BOTTOM
        }
        // The indicator is added after the banner so that it draws on top of the banner's bottom
        // edge.
        addView(indicator, paramsIso)

        // 添加关闭按钮
        val ibClose = ImageView(context).apply {
            //  设置图标样式
            setImageResource(R.mipmap.ic_banner_close)
            setColorFilter(ContextCompat.getColor(context, R.color.color_333333))
        }

        val closeParams = LayoutParams(
            10f.dp2px(),
            10f.dp2px()
        ).apply {
            gravity = Gravity.END or Gravity.TOP
        }

        // Closing only hides this view; it does not cancel the load, and a load that finishes
        // afterwards sets the visibility again.
        ibClose.setOnClickListener {
            visibility = GONE
        }
        addView(ibClose, closeParams)

        // 初始化数据
        initData()
    }

    //  初始化数据（加载网络数据）
    private fun initData() {
        // 第一个接口数据
        var allActivityList = mutableListOf<Pair<AllActivityInfo, Int>>()

        // The user request finishes before the activity request starts, so the user entry always
        // comes first. If either request throws, the catch handler runs and no data is set, even
        // when the first request had already succeeded.
        OooOo00 {
            val hostRankGiftStar = Post<RankGiftStarModel>("api/v2/rank/giftStar")
            val data = hostRankGiftStar.await()
            // 返回的用户不为空时加入列表
            if (data.userId.isNotBlank()) {
                allActivityList.add(
                    Pair(AllActivityInfo(icon = data.avatar, h5Url = data.userId), 1)
                )

            }
            // 第二个接口数据
            val activityList = Post<ActivityListModel>("api/v2/activity/list")

            val data2 = activityList.await()
            data2.allActivityInfoList.forEach {
                allActivityList.add(
                    Pair(it, 2)
                )
            }

            if (allActivityList.isEmpty()) {
                hasBanners = false
                visibility = GONE
            } else {
                visibility = VISIBLE
                hasBanners = true
                // The indicator is hidden for more than five items; for example, one user plus
                // five activities gives six, so it is hidden, while five items in total keep it
                // visible.
                if (allActivityList.size > 5) {
                    indicator?.visibility = GONE
                } else {
                    indicator?.visibility = VISIBLE
                }
                // Replaces the empty list that the placeholder adapter was created with.
                banner?.setDatas(allActivityList)
            }
        }.catch {
            hasBanners = false
            visibility = GONE
            it.logException()
        }

    }
}
