/*
 * Builds the prop shop screen: a toolbar, six category buttons that open ItemShopDelActivity, a
 * server-fed banner and two three-column prop grids. Both grids post to the same paging endpoint
 * and differ only in displayType and target list. Taps on cards in either grid go through
 * showPropDialog, which picks a buy or not-buy dialog from the prop's fields. The banner is shown
 * only when the server returns at least one entry.
 */
package com.lanvetor.live.ui.shop

import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.net.utils.OooOo0O
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.bannerRoute
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.widget.dialog.PropBuyDialog
import com.lanvetor.live.app.widget.dialog.PropNotBuyDialog
import com.lanvetor.live.databinding.ActivityItemShopBinding
import com.lanvetor.live.models.BannerModel
import com.lanvetor.live.models.PropModel
import com.lanvetor.live.models.base.BaseList
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import coil.Coil
import coil.request.ImageRequest
import popup.PopupBuilder
import recycler.divider
import recycler.grid
import recycler.mutableModels
import recycler.setup
import app.util2.setDebouncedClickListener

class ItemShopActivity : BaseVBActivity<ActivityItemShopBinding>(ActivityItemShopBinding::inflate) {
    override fun initView() {
        setSystemBarPadding(binding.main)
        val toolBar = binding.titleBar.toolBar
        toolBar.setupToolbar("道具商城") {
            finish()
        }

        // Each button passes a distinct "type" extra: -1 for my props, then 0 through 4 for the
        // five category buttons below, in that order.
        binding.btnMyProp.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to -1)
        }
        binding.btnPropBox.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to 0)
        }
        binding.btnPropGoing.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to 1)
        }
        binding.btnPropBubble.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to 2)
        }
        binding.btnPropMedal.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to 3)
        }
        binding.btnPropSound.setDebouncedClickListener {
            // 跳转到道具商城详情页面
            openActivity<ItemShopDelActivity>("type" to 4)
        }

        // The three loaders are independent; each sends its own request inside OooOo0O and fills
        // its own view when the response arrives.
        initBanner()

        initRecommend()

        initRecent()

    }

    /**
     * Requests page 1 with pageSize 6 and displayType 1, so a full response fills the three-column
     * grid as two rows of three.
     */
    fun initRecent() {
        OooOo0O {
            val res = Post<BaseList<PropModel>>("api/v2/props/propsInfo/page") {
                json("displayType" to 1, "pageNum" to 1, "pageSize" to 6)
            }.await()
            // The list's models are replaced with the first page's rows; no later pages are ever
            // requested.
            binding.recyclerNewList.mutableModels = res.rows
        }
        binding.recyclerNewList.grid(3).divider {
            setDivider(16, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<PropModel>(R.layout.item_shop_prop)
            // A tap anywhere on a card's itemRoot reads that card's bound PropModel and hands it
            // to showPropDialog.
            onClick(R.id.itemRoot) {
                val item = getModel<PropModel>()
                showPropDialog(item)
            }
        }
    }

    // Only unlocked props of subtype 0 can be bought; all others show the not-buyable dialog.
    fun showPropDialog(bean: PropModel){
        // For example, subtype 0 with isUnlock 1 opens PropBuyDialog, subtype 0 with isUnlock 0
        // opens PropNotBuyDialog, and subtype 2 opens PropNotBuyDialog whatever isUnlock holds.
        if(bean.subtype == 0){
            if(bean.isUnlock == 1){
                PopupBuilder.Builder(this)
                    .setCancelable(true)
                    .setDialog(PropBuyDialog(this, bean))
                    .show()
            }else{
                PopupBuilder.Builder(this)
                    .setCancelable(true)
                    .setDialog(
                        PropNotBuyDialog(
                            this,
                            bean,
                        )
                    )
                    .show()
            }
        }else{
            // The same dialog as the locked branch, so any nonzero subtype is treated like a
            // locked prop.
            PopupBuilder.Builder(this)
                .setCancelable(true)
                .setDialog(
                    PropNotBuyDialog(
                        this,
                        bean,
                    )
                )
                .show()
        }
    }

    /**
     * Identical to initRecent except that it sends displayType 2 and fills recyList.
     */
    fun initRecommend() {
        OooOo0O {
            val res = Post<BaseList<PropModel>>("api/v2/props/propsInfo/page") {
                json("displayType" to 2, "pageNum" to 1, "pageSize" to 6)
            }.await()
            binding.recyList.mutableModels = res.rows
        }
        binding.recyList.grid(3).divider {
            setDivider(16, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<PropModel>(R.layout.item_shop_prop)
            onClick(R.id.itemRoot) {
                val item = getModel<PropModel>()
                showPropDialog(item)
            }
        }
    }

    fun initBanner() {
        OooOo0O {
            val res = Post<List<BannerModel>>("api/v2/banner/getBanner") {
                // Banners are requested with displayPageType 7 for this screen.
                json("displayPageType" to 7)
            }.await()
            // An empty response sets the banner to GONE, so it takes no space in the layout.
            if(res.isNotEmpty()){
                binding.banner.visibility = View.VISIBLE
                val adapter = object : BannerImageAdapter<BannerModel>(res) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: BannerModel?,
                        position: Int,
                        size: Int
                    ) {
                        // If the holder or its imageView is null, the slide is left unbound; a
                        // null imgUrl is still passed to Coil as the request data.
                        holder?.imageView?.let { imageView ->
                            Coil.imageLoader(imageView.context).enqueue(
                                ImageRequest.Builder(imageView.context)
                                    .data(data?.imgUrl)
                                    .target(imageView)
                                    .build()
                            )
                        }
                    }
                }
                // The lifecycle observer ties the banner to this activity. Slide data arrives as
                // Any?, so the safe cast routes only BannerModel entries and ignores anything
                // else.
                binding.banner.setAdapter(adapter)
                    .addBannerLifecycleObserver(this@ItemShopActivity)
                    .setIndicator(CircleIndicator(this@ItemShopActivity))
                    .setOnBannerListener { data: Any?, position: Int ->
                        val bannerData = data as? BannerModel
                        bannerData?.bannerRoute()
                    }
            }else{
                binding.banner.visibility = View.GONE
            }
        }
    }
}
