/*
 * Shows a paged grid of props and opens a dialog when an item is tapped. On each refresh it
 * fetches one page from one of two POST endpoints, and the bundle type decides which one. That
 * same type also picks the dialog: items from the user's own list open an owned-prop dialog that
 * calls back into the refresh layout, while shop items go through showPropDialog. Both requests
 * send helper.index as the page number with a fixed page size of 20.
 */
package com.lanvetor.live.ui.shop

import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.net.utils.OooO0o0
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.widget.dialog.PropBuyDialog
import com.lanvetor.live.app.widget.dialog.PropNotBuyDialog
import com.lanvetor.live.app.widget.dialog.PropOwnedDialog
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.models.PropModel
import com.lanvetor.live.models.base.BaseList
import o000OoO.OooO0oO
import o000OoO.divider
import o000OoO.setup
import o00OOooO.OooOO0O_2

class AllPropFragment : BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {

    // -1 lists the user's own props, any other value lists the shop's props of that type
    private var type : Int by bundle(-1)

    /**
     * Sent as secondType for shop pages and as type for the user's own list; defaults to 0.
     */
    private var subType : Int by bundle(0)

    override fun onTick2() {

    }

    /**
     * Only a prop with subtype 0 and isUnlock 1 gets PropBuyDialog; every other combination gets
     * PropNotBuyDialog, built the same way.
     */
    private fun showPropDialog(bean: PropModel) {

        if (bean.subtype == 0) {

            if (bean.isUnlock == 1) {
                OooOO0O_2.OooO00o_2(requireActivity())
                    .OooOo0(true)
                    .OooO0o(PropBuyDialog(requireActivity(), bean))
                    .Oooo000()
                return
            }

            OooOO0O_2.OooO00o_2(requireActivity())
                .OooOo0(true)
                .OooO0o(PropNotBuyDialog(requireActivity(), bean))
                .Oooo000()
            return
        }

        OooOO0O_2.OooO00o_2(requireActivity())
            .OooOo0(true)
            .OooO0o(PropNotBuyDialog(requireActivity(), bean))
            .Oooo000()

    }

    override fun initView() {

        binding.refreshLayout.onRefresh {

            // Kept as a named value so the nested block reads the page index from this layout and
            // hands results back to it, whatever receiver that block has.
            val helper : PageRefreshLayout = this

            OooO0o0 {

                if (type != -1) {
                    // displayType is always 0 here, and typeId carries the bundle type, so this
                    // branch never sends -1.
                    val data: BaseList<PropModel> = Post<BaseList<PropModel>>("api/v2/props/propsInfo/page") {
                        json(
                            "displayType" to 0,
                            "typeId" to type,
                            "secondType" to subType,
                            "pageNum" to helper.index,
                            "pageSize" to 20,
                        )
                    }.await()
                    // The 20 passed to hasNextPage must stay equal to pageSize in the request, or
                    // the more-pages check will not match what was asked for.
                    helper.o000oOoO(data.rows, hasMore = {
                        data.hasNextPage(helper.index, 20)
                    })

                }

                else {

                    // No typeId is sent here; only subType narrows the user's list.
                    val data : BaseList<PropModel> = Post<BaseList<PropModel>>("api/v2/Props/user/page") {
                        json(
                            "type" to subType,
                            "pageNum" to helper.index,
                            "pageSize" to 20,
                        )
                    }.await()

                    helper.o000oOoO(data.rows, hasMore = {
                        data.hasNextPage(helper.index, 20)
                    })

                }
            }
        }
        .OooooOO()

        binding.list.OooO0oO(3)
            .divider {
                setDivider(16, true)
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<PropModel>(R.layout.item_shop_prop)
                onClick(R.id.itemRoot) {
                    val bean = getModel<PropModel>()
                    // Taps follow the same type split as loading, so the dialog matches the list
                    // on screen.
                    if (type != -1) {
                        showPropDialog(bean)
                    } else {
                        // The dialog's onClick calls Ooooo0o on this fragment's refresh layout.
                        OooOO0O_2.OooO00o_2(requireActivity())
                            .OooOo0(true)
                            .OooO0o(
                                PropOwnedDialog(
                                    requireActivity(),
                                    bean,
                                    onClick = { binding.refreshLayout.Ooooo0o() }
                                )
                            )
                            .Oooo000()

                    }
                }
            }

    }

}
