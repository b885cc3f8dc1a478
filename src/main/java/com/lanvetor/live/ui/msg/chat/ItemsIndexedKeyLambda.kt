/*
 * Turns an index-and-skill key function into an index-only one by looking the skill up in items.
 */
package com.lanvetor.live.ui.msg.chat

import com.lanvetor.live.models.PersonInfoModel

class ItemsIndexedKeyLambda(private val key: (index: Int, item: PersonInfoModel.UserSkillVo) -> Any,val items:List<PersonInfoModel.UserSkillVo>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
