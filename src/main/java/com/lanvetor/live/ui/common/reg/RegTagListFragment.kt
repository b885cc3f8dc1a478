/*
 * Shows one selectable tag list, chosen by the type argument, and feeds the checked tags into a
 * RegTagVm shared with the parent fragment. initView picks a layout manager and one of three setup
 * methods by type, then starts onRefresh, which loads the matching list from the server into the
 * adapter. Each setup caps the selection at six and copies the adapter's checked set into a
 * view-model LiveData. It also listens to a second LiveData so the parent can uncheck a tag by id.
 */
package com.lanvetor.live.ui.common.reg

import androidx.fragment.app.viewModels
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.models.SelectTagModel

class RegTagListFragment : BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {
    /**
     * Defaults to "性格特征" when the argument is absent; a value matching none of the three cases
     * leaves the list without an adapter and never loads it.
     */
    private val type: String by bundle(defValue = "性格特征")

    /**
     * Scoped to the parent fragment so sibling tag lists share one RegTagVm; requireParentFragment
     * throws if this fragment is not nested.
     */
    private val viewModel by viewModels<RegTagVm>(ownerProducer = { requireParentFragment() })

    private fun setupPersonalTags(
        binding: FragmentPageListBinding,
        viewModel: RegTagVm,
    ) {
        binding.list.setup {
            // 个性标签适配
            addType<SelectTagModel>(R.layout.item_select_user_tag_reg)

            R.id.tv_time.onClick {
                val model = getModel<SelectTagModel>()
                // 最多选中 6 个，达到上限后只能取消选中
                if (binding.list.bindingAdapter.checkedCount < 6) {
                    // Below the cap any tap toggles the tag. At the cap, with six checked, tapping
                    // an unchecked tag does nothing and tapping a checked one drops the count to
                    // five.
                    setChecked(bindingAdapterPosition, !model.checked)
                } else if (model.checked) {
                    setChecked(bindingAdapterPosition, false)
                }
            }
            onChecked { position, checked, allChecked ->
                getModel<SelectTagModel>(position).run {
                    // Copies the adapter's check state onto the model so the item layout can draw
                    // it; notifyChange refreshes the bound view.
                    this.checked = checked
                    notifyChange()
                }

                // Publishes the whole checked list each time, so observers get the full current
                // selection, not just the tag that changed.
                viewModel.interestTags.value = binding.list.bindingAdapter.getCheckedModels()
            }
        }

        // Unchecking here runs onChecked above, which republishes the reduced list. models is null
        // before the first load, so nothing happens then, and an id not found gives -1 and is
        // ignored.
        viewModel.selectedInterest.observe(viewLifecycleOwner) {
            // 取消选中与该标签 id 相同的条目
            binding.list.models?.indexOfFirst { model ->
                model is SelectTagModel && model.id == (it.id)
            }?.let { position ->
                if (position != -1) binding.list.bindingAdapter.setChecked(position, false)
            }
        }
    }

    private fun setupNaNaVoiceTags(
        binding: FragmentPageListBinding,
        viewModel: RegTagVm,
    ) {
        binding.list.setup {
            // 语音属性适配
            addType<SelectTagModel>(R.layout.item_select_user_tag_reg)

            R.id.tv_time.onClick {
                val model = getModel<SelectTagModel>()
                // 最多选中 6 个，达到上限后只能取消选中
                if (binding.list.bindingAdapter.checkedCount < 6) {
                    setChecked(bindingAdapterPosition, !model.checked)
                } else if (model.checked) {
                    setChecked(bindingAdapterPosition, false)
                }
            }
            onChecked { position, checked, allChecked ->
                getModel<SelectTagModel>(position).run {
                    this.checked = checked
                    notifyChange()
                }
                // Same flow as the personal list, but the checked tags go to styleTags and
                // removals come through selectedStyle.
                viewModel.styleTags.value = binding.list.bindingAdapter.getCheckedModels()
            }
        }

        viewModel.selectedStyle.observe(viewLifecycleOwner) {
            // 取消选中与该标签 id 相同的条目
            binding.list.models?.indexOfFirst { model ->
                model is SelectTagModel && model.id == (it.id)
            }?.let { position ->
                if (position != -1) binding.list.bindingAdapter.setChecked(position, false)
            }
        }
    }

    private fun setupInterestTags(
        binding: FragmentPageListBinding,
        viewModel: RegTagVm,
    ) {
        binding.list.setup {
            // 兴趣爱好适配
            addType<SelectTagModel>(R.layout.item_select_user_game_reg)

            // The whole item is the click target here, unlike the text-only target used by the
            // other two lists.
            R.id.itemRoot.onClick {
                val model = getModel<SelectTagModel>()
                // 最多选中 6 个，达到上限后只能取消选中
                if (binding.list.bindingAdapter.checkedCount < 6) {
                    setChecked(bindingAdapterPosition, !model.checked)
                } else if (model.checked) {
                    setChecked(bindingAdapterPosition, false)
                }
            }
            onChecked { position, checked, allChecked ->
                getModel<SelectTagModel>(position).run {
                    this.checked = checked
                    notifyChange()
                }

                // Checked tags from this list are published to ageTags, and removals come through
                // selectedAge.
                viewModel.ageTags.value = binding.list.bindingAdapter.getCheckedModels()
            }
        }
        viewModel.selectedAge.observe(viewLifecycleOwner) {
            // 取消选中与该标签 id 相同的条目
            binding.list.models?.indexOfFirst { model ->
                model is SelectTagModel && model.id == (it.id)
            }?.let { position ->
                if (position != -1) binding.list.bindingAdapter.setChecked(position, false)
            }
        }
    }

    private fun onRefresh(pageRefreshLayout: PageRefreshLayout) {
        // Runs the request in a coroutine scope bound to the refresh layout. await suspends until
        // the typed list is parsed, and a failed request throws before the assignment, leaving
        // models unchanged.
        pageRefreshLayout.scope {
            when (type) {
                "性格特征" -> {
                    binding.list.models = Get<List<SelectTagModel>>("api/v1/user/getUserPersonalTag").await()
                }
                "兴趣爱好" -> {
                    binding.list.models = Get<List<SelectTagModel>>("api/v1/user/getInterestTags").await()
                }
                "声音属性" -> {
                    binding.list.models = Get<List<SelectTagModel>>("api/v1/user/getUserVoiceTag").await()
                }
            }
        }
    }

    override fun initData() {}

    override fun initView() {
        binding.refreshLayout.run {
            // Pull-to-refresh and load-more are off, so the single refreshing() call below is the
            // only load.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            onRefresh {
                this@RegTagListFragment.onRefresh(this)
            }.refreshing()
        }
        when (type) {
            "性格特征" -> {
                binding.list.layoutManager = FlexboxLayoutManager(context)
                setupPersonalTags(binding, viewModel)
            }
            "兴趣爱好" -> {
                // Four-column grid for interest items; the other two types use Flexbox so their
                // chips wrap by width.
                binding.list.grid(4)
                setupInterestTags(binding, viewModel)
            }
            "声音属性" -> {
                binding.list.layoutManager = FlexboxLayoutManager(context)
                setupNaNaVoiceTags(binding, viewModel)
            }
        }
    }
}
