/*
 * A generic RecyclerView adapter that binds each item of an observable list into a data-binding
 * row layout chosen per item, and passes taps, long presses and an optional action-button tap back
 * to a callback interface. setIBindingRecyclerView must run before setList hands it data, because
 * the lateinit callback supplies the binding variable id, the action button id and each row's
 * layout. The adapter stores each row's model and position as view tags while binding and reads
 * them back in its click handlers, so one listener, the adapter itself, serves every row.
 */
package com.quaranix.a35.scottsight.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerViewPlus

class BindingRecyclerViewAdapter<T> : RecyclerView.Adapter<BindingRecyclerViewAdapter.BindingHolder>(),
    View.OnClickListener, View.OnLongClickListener {

    private lateinit var mIBindingRecyclerView : IBindingRecyclerView<T>
    private var mIBindingRecyclerViewPlus : IBindingRecyclerViewPlus<T>? = null
    private var mBindingModelId: Int = 0
    private var mList: ObservableArrayList<*>? = null
    private var mRowLayoutResourceId : Int = 0
    private var mActionButtonId : Int = 0
    private var mHasActionButton = false

    fun setIBindingRecyclerView(iBindingRecyclerView: IBindingRecyclerView<*>, iBindingRecyclerViewPlus: IBindingRecyclerViewPlus<*>? = null) {
        mIBindingRecyclerView = iBindingRecyclerView as IBindingRecyclerView<T>
        mBindingModelId = iBindingRecyclerView.getBindingModelId()
        mActionButtonId = iBindingRecyclerView.getActionButtonResourceId()
        // An action button is used only for a positive id, so 0 or a negative id turns off the
        // per-row lookup.
        mHasActionButton = mActionButtonId > 0
        mIBindingRecyclerViewPlus = iBindingRecyclerViewPlus as IBindingRecyclerViewPlus<T>?
    }

    fun setList(list: ObservableArrayList<*>) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * The row layout resource id doubles as the view type, so onCreateViewHolder can inflate
     * viewType directly, and rows with different layouts are recycled in separate pools.
     */
    override fun getItemViewType(position: Int): Int =
        mIBindingRecyclerView.getRowLayoutResourceId(mList!![position] as T, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ).let { BindingHolder(it) }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val model = mList!![position]
        holder.binding.setVariable(mBindingModelId, model)
        // These tags are how onClick and onLongClick recover the row's data. The position is the
        // one at bind time.
        holder.binding.root.setTag(MODEL_TAG, model)
        holder.binding.root.setTag(MODEL_POSITION_TAG, position)
        holder.binding.root.setOnClickListener(this)
        holder.binding.root.setOnLongClickListener(this)

        // The optional hook runs after the model variable is set but before
        // executePendingBindings, so it can still adjust the binding.
        if(mIBindingRecyclerViewPlus != null) mIBindingRecyclerViewPlus!!.onRowBinding(model as T, position, holder)
        if (mHasActionButton) {
            // When an action button id is configured, every row layout must contain that view, or
            // the non-null assertion throws.
            holder.binding.root.findViewById<View>(mActionButtonId)!!.apply {
                setTag(MODEL_TAG,model)
                setTag(MODEL_POSITION_TAG,position)
                onActionClick(this, holder)
            }
        }
        // This forces the binding to apply now, so the row is measured with its current data
        // rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = if (mList == null) 0 else mList!!.size

    override fun onClick(v: View) = mIBindingRecyclerView.onItemClick(v.getTag(MODEL_TAG) as T, v.getTag(MODEL_POSITION_TAG) as Int)

    override fun onLongClick(v: View): Boolean {
        mIBindingRecyclerView.onItemLongClick(v.getTag(MODEL_TAG) as T, v.getTag(MODEL_POSITION_TAG) as Int)
        // Returning true consumes the long press.
        return true
    }

    fun onActionClick(btnAction: View, holder: BindingHolder) {
        // The tags are read when the button is clicked, not when the listener is set, so the click
        // reports whatever model was last bound to this button.
        btnAction.setOnClickListener{mIBindingRecyclerView.onActionItemClick(btnAction.getTag(MODEL_TAG) as T, btnAction.getTag(MODEL_POSITION_TAG) as Int, holder)}
    }

    class BindingHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val MODEL_TAG = -0x7C
    private val MODEL_POSITION_TAG = -0x7D
}
