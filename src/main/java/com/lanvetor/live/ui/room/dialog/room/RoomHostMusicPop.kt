/*
 * Shows a bottom popup where the room host controls accompaniment music. It posts to
 * "api/v2/music/listMusic", passes the result to MusicPlayer and lists it in a recycler that the
 * search box filters. Each button handler calls MusicPlayer first and then setInfo, which redraws
 * the header, the volume bar, the play icon and the row markers from MusicPlayer.state. The
 * fetched list is held in musicList and shared by the loader and the search filter.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.drake.brv.annotaion.DividerOrientation
import com.drake.channel.OooO0o0
import com.drake.net.Post
import com.drake.net.utils.OooOo00
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.databinding.ItemMusicHostBinding
import com.lanvetor.live.databinding.PopHostMusicBinding
import com.lanvetor.live.models.ListMusicModel
import coil.Coil
import coil.request.ImageRequest
import app.rtc.MusicPlayer
import recycler.bindingAdapter
import recycler.divider
import recycler.linear
import recycler.models
import recycler.setup
import app.util2.blurFrameLayout
import app.util2.logTrace
import app.util2.setDebouncedClickListener

class RoomHostMusicPop(context: Context) : BottomPopupView(context) {
    /**
     * Null until onCreate binds the layout, so every later access goes through safe calls.
     */
    var popBinding: PopHostMusicBinding? = null
    /**
     * Holds the full fetched list. Until the request finishes it is empty, so any search typed
     * before then shows nothing.
     */
    private var musicList: List<ListMusicModel> = listOf()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_host_music
    }

    /**
     * Only drags by the user reach MusicPlayer. setInfo sets progress in code, where fromUser is
     * false, so syncing the bar never writes the volume back.
     */
    private class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // 拖动进度条时，更新音乐播放音量
                MusicPlayer.setVolume(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 开始拖动进度条时的操作
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 停止拖动进度条时的操作
        }
    }

    public override fun onCreate() {
        super.onCreate()
        val popBinding = PopHostMusicBinding.bind(popupImplView)
        this.popBinding = popBinding
        popBinding.mRootView.let {
            blurFrameLayout(it)
        }

        popBinding.rvMusic.linear()
            .divider {
                setDivider(1, true)
                setColor(Color.parseColor("#FFF4FAC3"))
                OooOOO0(true)
                orientation = DividerOrientation.VERTICAL
            }.setup {
                addType<ListMusicModel>(R.layout.item_music_host)
                onBind {
                    val itemBinding = getBinding<ItemMusicHostBinding>()
                    // The marker shows only on the row whose id equals the current model's id. The
                    // notifyDataSetChanged at the end of setInfo rebinds the rows so the marker
                    // follows track changes.
                    if (MusicPlayer.state.model.id == getModel<ListMusicModel>().id) {
                        itemBinding.imageView.visibility = View.VISIBLE
                    }else{
                        itemBinding.imageView.visibility = View.GONE
                    }
                }
                Oooo(R.id.ll_music) {
                    val model = getModel<ListMusicModel>()
                    MusicPlayer.startMusic(model)
                    // Passing 0 forces the pause icon at once instead of reading playState.
                    setInfo(0)
                }
            }


        // 播放模式切换按钮
        popBinding.btnPlayModList.setDebouncedClickListener {
            // 切换播放模式
            when (MusicPlayer.cycleListState()) {
                // The value returned by cycleListState picks the icon. Any value other than 0, 1
                // or 2 leaves the icon as it was.
                0 -> popBinding.btnPlayModList.setImageResource(R.mipmap.img_music_play_mod_list)
                1 -> popBinding.btnPlayModList.setImageResource(R.mipmap.img_music_random)
                2 -> popBinding.btnPlayModList.setImageResource(R.mipmap.img_music_single)
            }
        }

        // 播放按钮
        popBinding.btnPlay.setDebouncedClickListener {
            MusicPlayer.togglePlayback()
            setInfo()
        }

        // 上一首按钮
        popBinding.btnPlayUp.setDebouncedClickListener {
            // 播放上一首音乐
            MusicPlayer.handleAutoPlay(1)
            setInfo(0)
        }

        // 下一首按钮
        popBinding.btnPlayDown.setDebouncedClickListener {
            // 播放下一首音乐
            MusicPlayer.handlePlayClick(1)
            setInfo(0)
        }


        // Syncs the views once before the listeners and the list load are attached. The default -1
        // makes the play icon follow playState.
        setInfo()
        popBinding.seekBar3.setOnSeekBarChangeListener(SeekBarChangeListener())
        popBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // 输入框有变化时的处理逻辑
                    if (!editable.toString().isBlank()) {
                        // contains is case-sensitive, so "Ab" matches "Abc" but not "abc". A blank
                        // query restores the full list, and a null editable changes nothing.
                        this@RoomHostMusicPop.popBinding?.rvMusic?.models = musicList.filter {
                            it.musicName.contains(editable.toString())
                        }
                    } else {
                        this@RoomHostMusicPop.popBinding?.rvMusic?.models = musicList
                    }
                }
            }

        })

        popBinding.leftBack.setDebouncedClickListener {
            dismiss()
        }
        this.popBinding?.rvMusic?.OooOo00 {
            // musicList is assigned before the playlist and the adapter are updated, so later
            // searches filter the fetched data.
            musicList = Post<List<ListMusicModel>>("api/v2/music/listMusic").await()
            MusicPlayer.updatePlaylist(musicList)
            this@RoomHostMusicPop.popBinding?.rvMusic?.models = musicList
            // The count shows the size of the full list, not the size of the current filter
            // result.
            this@RoomHostMusicPop.popBinding?.tvMusicCount?.text = "共${musicList.size}首"
        }

        // Keeps the keyboard hidden when the popup opens, even though it contains a search field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        OooO0o0(
            "TAG_MUSIC_POPUP_DATA_INFO"
        ) {
            setInfo()
        }
    }

    /**
     * With type 0 the play button shows the pause icon whatever the state. Any other type maps
     * playState, where 0 and 2 give the play icon and 1 gives the pause icon. Other states leave
     * the icon unchanged.
     */
    private fun setInfo(type: Int = -1) {
        popBinding?.seekBar3?.progress = MusicPlayer.state.playVolume
        // When the current track name is blank, a placeholder prompt is shown instead.
        popBinding?.tvMusicName?.text = MusicPlayer.state.model.musicName.let {
            if (it.isBlank()) {
                "请添加伴奏"
            }else{
                it
            }
        }
        // The sharer name and the avatar come from the logged-in user, not from the track.
        popBinding?.tvMusicAuthor?.text = "伴奏分享者：${UserConfig.userModel.nickname}"
        popBinding?.ivMusicHeard?.let {
            val url = UserConfig.userModel.avatar
            val imageLoader = Coil.imageLoader(it.context)
            imageLoader.enqueue(
                ImageRequest.Builder(it.context)
                    .data(url)
                    .target(it)
                    .build()
            )
        }

        "type: $type".logTrace(MusicPlayer.TAG)
        if (type == 0) {
            popBinding?.btnPlay?.setImageResource(R.mipmap.img_pause_play)
        } else {
            when (MusicPlayer.state.playState) {
                0 -> {
                    popBinding?.btnPlay?.setImageResource(R.mipmap.img_music_play)
                }

                1 -> {
                    popBinding?.btnPlay?.setImageResource(R.mipmap.img_pause_play)
                }

                2 -> {
                    popBinding?.btnPlay?.setImageResource(R.mipmap.img_music_play)
                }
            }
        }
        // Rebinds every row so onBind can move the now-playing marker.
        popBinding?.rvMusic?.bindingAdapter?.notifyDataSetChanged()
    }
}
