// Stand-in for drake BRV (not served on Maven Central): a RecyclerView adapter DSL. Models are
// matched to item layouts by class (addType); each row's data binding (if its layout is one) gets
// the model as variable BRV.modelId; click, bind and check-mode callbacks as the app uses them.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object BRV {
    /** The data binding variable id of an item's model (BR.m). */
    @JvmField
    var modelId: Int = 1

    /** Milliseconds within which a second click on the same view is ignored by onClick. */
    @JvmField
    var clickThrottle: Long = 500
}

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Model type to layout (matched by exact class first, then by subclass). */
    val typePool = LinkedHashMap<KType, Any.(Int) -> Int>()

    /** Interface type to layout (matched by any implementing class). */
    val interfacePool = LinkedHashMap<KType, Any.(Int) -> Int>()

    /** Obfuscated [interfacePool]. */
    fun OooOo(): MutableMap<KType, Any.(Int) -> Int> = interfacePool

    /** Obfuscated [typePool]. */
    fun Oooo000(): MutableMap<KType, Any.(Int) -> Int> = typePool

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    // ---- types

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = block as Any.(Int) -> Int
    }

    private fun layoutOf(model: Any, position: Int): Int {
        fun KType.javaClassOrNull(): Class<*>? = (classifier as? KClass<*>)?.java
        for ((type, block) in typePool) if (type.javaClassOrNull() == model.javaClass) return model.block(position)
        for ((type, block) in typePool) if (type.javaClassOrNull()?.isInstance(model) == true) return model.block(position)
        for ((type, block) in interfacePool) if (type.javaClassOrNull()?.isInstance(model) == true) return model.block(position)
        throw NoSuchElementException("No addType for ${model.javaClass.name} at $position")
    }

    // ---- data

    /** The backing list (null until models are set). */
    var _data: MutableList<Any?>? = null

    /** The rows; setting replaces them all. */
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList<*> -> value as MutableList<Any?>
                else -> value.toMutableList()
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** The rows as a mutable list (throws before models are set). */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    val modelCount: Int get() = _data?.size ?: 0

    /** Appends (or inserts at [index]) [models]. */
    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = mutable
        val at = if (index < 0 || index > data.size) data.size else index
        data.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    /** Obfuscated [models] setter. */
    fun OoooOOo(models: List<Any?>?) {
        this.models = models
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = _data?.getOrNull(position) as? M

    /** Obfuscated [getModelOrNull]. */
    fun OooOoO0(position: Int): Any? = _data?.getOrNull(position)

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position] ?: throw NullPointerException("Null model at $position")
        return layoutOf(model, position)
    }

    // ---- callbacks

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) {
        onPayload = block
    }

    /** Clicks on the views [ids] of a row (throttled); the block gets the clicked id. */
    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block to true
    }

    /** [onClick] for one id, so a function reference can follow it in the parentheses. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to true
    }

    /** Obfuscated [onClick]. */
    fun Oooo(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*ids, block = block)

    /** Obfuscated [onClick] for one id (a function reference can follow it in the parentheses). */
    fun Oooo(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(id, block)

    /** Like [onClick], without throttling. */
    fun onFastClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block to false
    }

    fun onLongClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) longClickListeners[id] = block
    }

    /** `R.id.x.onClick { }` form of [onClick]. */
    @JvmName("onClickOfId")
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block)

    fun Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onFastClick(this, block = block)

    fun Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onLongClick(this, block = block)

    // ---- check mode

    /** Positions currently checked. */
    val checkedPosition = ArrayList<Int>()

    /** With single mode on, checking one row unchecks the others. */
    var singleMode = false

    val checkedCount: Int get() = checkedPosition.size

    val isCheckedAll: Boolean get() = modelCount > 0 && checkedPosition.size == modelCount

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** Checks or unchecks the row at [position] and calls the onChecked block. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) {
            for (p in checkedPosition.toList()) {
                checkedPosition.remove(p)
                onChecked?.invoke(p, false, false)
            }
        }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll)
    }

    fun checkedSwitch(position: Int) = setChecked(position, !checkedPosition.contains(position))

    /** Checks (or unchecks) every row. */
    @JvmOverloads
    fun checkedAll(checked: Boolean = true) {
        for (p in 0 until modelCount) setChecked(p, checked)
    }

    /** Obfuscated [checkedAll]. */
    fun OooOO0o(checked: Boolean) = checkedAll(checked)

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { _data!![it] as M }

    // ---- holders

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, listener) in clickListeners) {
            val view = (if (id == View.NO_ID) itemView else itemView.findViewById(id)) ?: continue
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (listener.second && now - last < BRV.clickThrottle) return@setOnClickListener
                last = now
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener.first(holder, id)
            }
        }
        for ((id, listener) in longClickListeners) {
            val view = (if (id == View.NO_ID) itemView else itemView.findViewById(id)) ?: continue
            view.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener(holder, id)
                true
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_data!![position])
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && onPayload != null) {
            holder._data = _data!![position]
            onPayload!!.invoke(holder, payloads)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** This row's model. */
        var _data: Any? = null
            internal set

        /** The row's view binding, once [getBinding] made it (or data binding bound it). */
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition

        /** Obfuscated [viewBinding] getter. */
        fun OooO(): ViewBinding? = viewBinding

        /** Obfuscated [viewBinding] setter. */
        fun OooOO0O(binding: ViewBinding?) {
            viewBinding = binding
        }

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding as? ViewDataBinding ?: try {
                DataBindingUtil.getBinding<ViewDataBinding>(itemView) ?: DataBindingUtil.bind<ViewDataBinding>(itemView)
            } catch (e: RuntimeException) {
                null // not a data binding layout
            }
            if (binding != null) {
                viewBinding = binding
                binding.setVariable(BRV.modelId, model)
                binding.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        /** Obfuscated name of [getModel]. */
        fun <M> OooO0oO(): M = getModel()

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** The row's binding of type [B] (made by its static bind(View) the first time). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val b = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = b
            return b
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            getBinding<B>()
        } catch (e: Exception) {
            null
        }
    }
}
