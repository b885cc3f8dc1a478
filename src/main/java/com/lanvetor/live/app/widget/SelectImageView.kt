/*
 * Shows a grid of media in which uploaded items, set through setPhotoData and recognised by an
 * http URL, come first and items picked on the device follow. A trailing SelectLocalMedia(1) cell
 * is added whenever the combined count is below maxPhoto. Attributes are read before the layout is
 * inflated, so the grid uses the XML column count. Tapping an uploaded item shows its rejection
 * reason, plays it or opens it in an image viewer, and tapping any other cell opens the gallery
 * picker for the remaining slots. selectedMedia and pickedMedia hold the state, and each change
 * rebuilds the adapter models from both lists, uploaded first, then re-checks the limit.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.util2.ActivityStack
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.LayoutViewListPagerBinding
import com.lanvetor.live.models.SelectLocalMedia
import com.lanvetor.live.models.UserModel
import com.lanvetor.live.ui.common.PageRoute
import app.clip.DialogHelper
import app.picker.PicturePicker
import popup.PopupBuilder
import recycler.RecyclerHelper

class SelectImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutViewListPagerBinding? = null
    var onSelectResult: ((List<String>) -> Unit)? = null
    var onSelectClickListener: OnSelectClickListener? = null
    /**
     * The JvmName on the setter keeps the generated setter from clashing on the JVM with the
     * explicit setSpanCount below; the same holds for maxPhoto and chooseVideo.
     */
    @set:JvmName("spanCountValue") var spanCount = 4
    @set:JvmName("maxPhotoValue") var maxPhoto = 4
    private var isPhoto = false
    @set:JvmName("chooseVideoValue") var chooseVideo = false
    private var isCrop = false
    /**
     * Media returned by the picker; each picker result replaces it as a whole and setPhotoData
     * clears it. Null entries become empty paths wherever it is read.
     */
    private var pickedMedia: MutableList<LocalMedia?>? = null
    /**
     * Uploaded items; delete lookups search this list, while the grid only receives copies of its
     * entries.
     */
    private var selectedMedia: MutableList<SelectLocalMedia>? = null
    /**
     * Declared above the init block so it is already assigned when readAttributes runs from there.
     */
    private val styledAttrs: AttributeSet? = attrs

    init {
        readAttributes(context)
        // Inflation comes after readAttributes so the spanCount passed to the grid is the XML
        // value; later calls to setSpanCount don't reach the grid built here.
        binding = LayoutViewListPagerBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.apply {
            RecyclerHelper.setup(RecyclerHelper.divider(RecyclerHelper.grid(listRecyclerView, spanCount)) {
                setDivider(9, true)
                OooOOO0(true)
                orientation = DividerOrientation.GRID
            }) {
                setupAdapter(this@apply, this, it)
            }.models = listOf(SelectLocalMedia(1))
        }
    }

    /**
     * Missing attributes fall back to 4 columns, 4 items, and false for photo layout, video and
     * crop. With a null context nothing is read and the field defaults stay.
     */
    fun readAttributes(context: Context?) {
        context?.obtainStyledAttributes(styledAttrs, R.styleable.SelectImageView)?.apply {
            spanCount = getInt(R.styleable.SelectImageView_csiv_my_columns_num, 4)
            maxPhoto = getInt(R.styleable.SelectImageView_csiv_my_max_photo, 4)
            isPhoto = getBoolean(R.styleable.SelectImageView_csiv_my_is_photo, false)
            chooseVideo = getBoolean(R.styleable.SelectImageView_csiv_my_is_video, false)
            isCrop = getBoolean(R.styleable.SelectImageView_csiv_my_is_crop, false)
            recycle()
        }
    }

    /**
     * 获取本地图片路径
     */
    fun getImages() = pickedMedia?.map {
        // Returns only the picked local paths, not uploaded ones; a null entry yields an empty
        // string and no picks yield an empty list.
        it?.availablePath ?: ""
    } ?: emptyList()

    fun setChooseVideo(chooseVideo: Boolean) {
        this.chooseVideo = chooseVideo
    }

    fun setIsCrop(isCrop: Boolean) {
        this.isCrop = isCrop
    }

    fun setIsPhoto(isPhoto: Boolean) {
        this.isPhoto = isPhoto
    }

    fun setMaxPhoto(maxPhoto: Int) {
        this.maxPhoto = maxPhoto
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    /**
     * Replaces the uploaded list and drops any picked media, then shows copies of the uploaded
     * items. Example: with maxPhoto 4, three images give 3 < 4 so the extra cell is appended; four
     * images give none.
     */
    fun setPhotoData(imgList: List<UserModel.Img>) {
        pickedMedia = null
        selectedMedia = imgList.map {
            SelectLocalMedia(id = it.id, reason = it.reason, status = it.auditStatus, imgUrl = it.img)
        }.toMutableList()
        binding?.listRecyclerView?.run {
            val models = selectedMedia?.map {
                it.copy()
            }?.toMutableList()
            pickedMedia?.let { photos ->
                models?.addAll(photos.map {
                    SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                })
            }
            RecyclerHelper.setModels(this, models)
        }
        if (maxPhoto > (selectedMedia?.size ?: 0) + (pickedMedia?.size ?: 0)) {
            binding?.run {
                RecyclerHelper.getBindingAdapter(listRecyclerView).addModels(listOf(SelectLocalMedia(1)))
            }
        }
    }

    private fun setupAdapter(
        binding: LayoutViewListPagerBinding,
        rv: BindingAdapter,
        rv1: RecyclerView
    ) {
        // isPhoto is read when the item type is resolved and chooses between two item layouts.
        rv.addType<SelectLocalMedia> {
            if (isPhoto) {
                R.layout.item_select_photo_image_view
            } else {
                R.layout.item_select_image_view
            }
        }
        rv.onClick(R.id.delImage) {
            val item = getModel<SelectLocalMedia>()
            // An http URL marks an uploaded item; anything else is looked up among the picked
            // media by path.
            if (item.imgUrl.contains("http")) {
                // Matches by URL and removes the first hit; a null list gives -1, so nothing
                // changes.
                val index = selectedMedia?.indexOfFirst {
                    it.imgUrl == item.imgUrl
                } ?: -1
                if (index > -1) {
                    selectedMedia?.removeAt(index)
                    binding.listRecyclerView.run {
                        // Rebuilds the whole model list, uploaded copies first and picked paths
                        // after, which drops the previous extra cell before the limit check below
                        // may add it back.
                        val models = if (selectedMedia != null) {
                            val list = selectedMedia?.map {
                                it.copy()
                            }?.toMutableList()
                            pickedMedia?.let { photos ->
                                list?.addAll(photos.map {
                                    SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                                })
                            }
                            list
                        } else {
                            pickedMedia?.map {
                                SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                            }?.toMutableList()
                        }
                        RecyclerHelper.setModels(this, models)
                    }
                    if (maxPhoto > (selectedMedia?.size ?: 0) + (pickedMedia?.size ?: 0)) {
                        RecyclerHelper.getBindingAdapter(binding.listRecyclerView).addModels(listOf(SelectLocalMedia(1)))
                    }
                    // Only deletions of uploaded items reach the listener, which receives the
                    // removed model.
                    onSelectClickListener?.onSelectClick(item)
                }
            } else {
                val index = pickedMedia?.indexOfFirst {
                    it?.availablePath == item.imgUrl
                } ?: -1
                if (index > -1) {
                    pickedMedia?.removeAt(index)
                    binding.listRecyclerView.run {
                        val models = if (selectedMedia != null) {
                            val list = selectedMedia?.map {
                                it.copy()
                            }?.toMutableList()
                            pickedMedia?.let { photos ->
                                list?.addAll(photos.map {
                                    SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                                })
                            }
                            list
                        } else {
                            pickedMedia?.map {
                                SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                            }?.toMutableList()
                        }
                        RecyclerHelper.setModels(this, models)
                    }
                    if (maxPhoto > (selectedMedia?.size ?: 0) + (pickedMedia?.size ?: 0)) {
                        RecyclerHelper.getBindingAdapter(binding.listRecyclerView).addModels(listOf(SelectLocalMedia(1)))
                    }
                }
            }
        }

        rv.onClick(R.id.itemRoot) {
            val item = getModel<SelectLocalMedia>()
            if (item.imgUrl.contains("http")) {
                // Status 2 shows the stored reason in a confirm dialog instead of opening the
                // item.
                if (item.status == 2) {
                    ActivityStack.topActivity?.let {
                        DialogHelper.showConfirm(it, content = "拒绝原因：${item.reason}")
                    }
                } else {
                    // A case-insensitive mp4 match in the URL sends it to the play page with the
                    // URL under the key url; other uploaded items open in an image viewer loaded
                    // through Glide.
                    if (item.imgUrl.contains("mp4", true)) {
                        ActivityStack.topActivity?.startCommonActivity(
                            PageRoute.SuperPlayPage, bundleOf(
                                "url" to item.imgUrl
                            )
                        )
                    } else {
                        ActivityStack.topActivity?.let {
                            PopupBuilder.Builder(it)
                                .asImageViewer(null, item.imgUrl, SmartGlideImageLoader())
                                .show()
                        }
                    }
                }
            } else {
                // Video can only be picked while no uploaded item is a video
                var canChooseVideo = chooseVideo
                var maxCount = maxPhoto
                selectedMedia?.let {
                    if (it.firstOrNull { item ->
                            item.imgUrl.contains("mp4", true)
                        } != null) {
                        canChooseVideo = false
                    }
                    // Uploaded items use up slots: maxPhoto 4 with 3 uploaded leaves 1, and more
                    // uploaded items than maxPhoto clamp the count to 0.
                    maxCount = (maxPhoto - it.size).coerceAtLeast(0)
                }
                ActivityStack.topActivity?.run {
                    // Current picks are passed back as the preselection, so the result is the full
                    // new pick set and replaces pickedMedia rather than adding to it.
                    PicturePicker.requestGalleryPermission(this, canChooseVideo, maxCount, 2, crop = isCrop, selectedMediaList = pickedMedia.orEmpty().filterNotNull()) {
                        // Listeners get the full list of picked paths before the grid is redrawn.
                        onSelectResult?.invoke(it.map { it?.availablePath ?: "" })
                        pickedMedia = it.toMutableList()
                        binding.listRecyclerView.run {
                            if (selectedMedia != null) {
                                val models = selectedMedia?.map {
                                    it.copy()
                                }?.toMutableList()
                                models?.addAll(it.map {
                                    SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                                })
                                RecyclerHelper.setModels(this, models)
                            } else {
                                RecyclerHelper.setModels(this,
                                    it.map {
                                        SelectLocalMedia(imgUrl = it?.availablePath ?: "")
                                    }.toMutableList())
                            }

                        }
                        // Same limit rule as the other paths: the extra cell returns only while
                        // uploaded plus picked counts stay below maxPhoto.
                        if (maxPhoto > (selectedMedia?.size ?: 0) + (pickedMedia?.size ?: 0)) {
                            RecyclerHelper.getBindingAdapter(binding.listRecyclerView).addModels(listOf(SelectLocalMedia(1)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for removal of an uploaded item from the grid.
     */
    fun interface OnSelectClickListener {
        fun onSelectClick(item: SelectLocalMedia)
    }

}
