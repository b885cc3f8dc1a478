/*
 * Plays the video whose url arrives in the fragment arguments, with a thumbnail loaded by Coil and
 * a back button that closes the host activity. initView configures the player and starts playback
 * last. onPause and onResume pass the lifecycle on to the player, and onDestroy releases the
 * players held by PlayerManager.
 */
package com.lanvetor.live.ui.common.page

import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentSuperPlayBinding
import delegate.ArgumentDelegates
import coil.Coil
import coil.request.ImageRequest
import player.PlayerManager

class SuperPlayFragment : BaseVBFragment<FragmentSuperPlayBinding>(
    FragmentSuperPlayBinding::inflate
) {
    /**
     * With a null name the Bundle key is the property name, and a missing entry gives an empty
     * string, which is then handed to the player as is.
     */
    private val url: String by ArgumentDelegates.fieldDelegate(this, StringBundleArgument(null, ""))

    override fun initView() {
        GSYVideoType.setShowType(0)
        binding.videoPlayer.setUp(url, true, "")

        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        binding.videoPlayer.backButton.visibility = View.VISIBLE
        // Back closes the whole activity, not just this fragment.
        binding.videoPlayer.backButton.setOnClickListener {
            requireActivity().finish()
        }

        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The same url is the image data, and enqueue returns at once, so the thumbnail shows only
        // once Coil finishes loading it.
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
        binding.videoPlayer.setThumbImageView(imageView)

        binding.videoPlayer.setIsTouchWiget(true)

        // 关闭自动旋转
        binding.videoPlayer.isNeedOrientationUtils = false
        // Called after every setting above so that playback starts with the final configuration.
        binding.videoPlayer.startPlayLogic()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.releaseAllVideos() //释放所有
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

}
