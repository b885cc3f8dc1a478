/*
 * Maps every valid skill index to null; an index outside the list throws.
 */
package com.lanvetor.live.ui.msg.chat

import com.lanvetor.live.models.PersonInfoModel

class ItemsIndexedContentTypeLambda(val items:List<PersonInfoModel.UserSkillVo>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
