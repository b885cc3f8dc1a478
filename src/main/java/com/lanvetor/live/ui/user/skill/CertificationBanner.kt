/*
 * Shows the skill's certification image as a full-width 184dp card with rounded corners, with an
 * audio player over its bottom-left corner when the skill has a voice file. Every value comes from
 * uiState.value.dataSkill during composition, so the card redraws when that state changes. Tapping
 * the image opens a popup image viewer built on the activity.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.lxj.xpopup.util.OooO_2

import app.image.AsyncImage
import app.util2.debouncedClickable
import app.ui.player.PlayerAudio
import popup.Popups

class CertificationBanner(
    private val uiState: State<SkillInfoUiState>,
    private val activity: SkillInfoActivity
) {
    @Composable
    fun renderCertification(item: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth().height(184.dp)
        Box(
            modifier = modifier
        ) {
            // matchParentSize sizes the image to the 184dp Box without changing the Box's own
            // size, and the clip comes before the click modifier so the press indication is also
            // cut to the rounded corners.
            val modifier1 = Modifier.matchParentSize().run {
                clip(RoundedCornerShape(10.dp))
            }.debouncedClickable {
                openCertificationImage(activity, uiState)
            }
            AsyncImage(
                modifier1,
                uiState.value.dataSkill.certificationImg,
            )
            // isNotBlank leaves out the player for an empty or whitespace-only voice path.
            if (uiState.value.dataSkill.voiceFile.isNotBlank()) {
                val modifier2 = Modifier.padding(10.dp).align(Alignment.BottomStart)
                Box(
                    modifier = modifier2
                ) {
                    PlayerAudio(
                        uiState.value.dataSkill.voiceFile,
                        uiState.value.dataSkill.voiceLen,
                    )
                }
            }
        }
    }

    private fun openCertificationImage(
        activity: SkillInfoActivity,
        uiState: State<SkillInfoUiState>
    ) {
        // The state is read when the tap happens, so the viewer shows the image that is current at
        // that moment.
        Popups.Builder(activity)
            .asImageViewer(
                null,
                uiState.value.dataSkill.certificationImg,
                OooO_2()
            )
            .show()
    }

}
