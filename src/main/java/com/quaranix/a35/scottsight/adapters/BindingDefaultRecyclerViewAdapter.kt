/*
 * Connects RecyclerViews to data-binding XML. A binding adapter reads layout attributes, sets up a
 * layout manager and spacing decoration, and then either reuses the current adapter or builds a
 * new one. The adapter inflates one row layout for every item and binds each item into a binding
 * variable, whose id is found by name through reflection on BR. The adapter listens to an
 * ObservableArrayList and passes each change on as a RecyclerView notification, registering while
 * attached and unregistering on detach or when the list is swapped. Row and tagged-child clicks go
 * to the owning interface, nested lists share a RecycledViewPool through an ancestor view tag, and
 * "searchable" text views get the search term highlighted.
 */
package com.quaranix.a35.scottsight.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.a35.scottsight.extensions.getChildResIdsOfViewType
import com.quaranix.a35.scottsight.extensions.getChildViewIdsWithTag
import com.quaranix.a35.scottsight.extensions.getChildViewsWithTag
import com.quaranix.a35.scottsight.extensions.getParentViewWithTag
import com.quaranix.a35.scottsight.extensions.logw
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import java.util.Locale
import com.quaranix.a35.scottsight.decorators.GridSpacingItemDecoration
import com.quaranix.a35.scottsight.decorators.VerticalItemDecoration

/**
 * Serves a single row layout for every position, so the view type and the layout resource id are
 * the same value; the open and protected members let subclasses reuse the binding, click and
 * nested-list setup.
 */
open class BindingDefaultRecyclerViewAdapter : RecyclerView.Adapter<BindingDefaultRecyclerViewAdapter.BindingHolder>() {

    /**
     * Marker type for anything that can own a bound list; the click logic below only acts on its
     * subtypes, and SharedViewPoolProvider uses it to be stored where an owner is expected.
     */
    interface IBindingRecyclerView
    interface IClickableBindingRecyclerView : IBindingRecyclerView{
        fun onItemClick(model: Any?, position: Int, view: View)
    }
    interface IDefaultBindingWithNestedRecyclerView : IBindingRecyclerView{
        /**
         * Binding variable id in the parent row layout that receives the owning interface, so a
         * nested list inside that row can be given the same interface as its iBindingRecyclerView.
         */
        val nestedListInterfaceVariable: Int
    }
    interface IClickableBindingWithNestedRecyclerView : IClickableBindingRecyclerView, IDefaultBindingWithNestedRecyclerView{
        /**
         * parentObject is the adapter's nestedRecyclerViewParentObject at click time, letting the
         * owner tell which outer item the clicked nested row belongs to.
         */
        fun onNestedItemClick(model: Any?, position: Int, view: View, parentObject: Any? = null)
    }
    /**
     * Row models may implement this; onBindViewHolder copies canSwipe() onto the holder so swipe
     * handling can read it from the holder rather than from the model.
     */
    interface IRowSwipe {
        fun canSwipe(): Boolean
    }
    /**
     * canSwipe starts as true and is only changed in onBindViewHolder for models that implement
     * IRowSwipe.
     */
    class BindingHolder(var binding: ViewDataBinding, var canSwipe: Boolean = true) : RecyclerView.ViewHolder(binding.root)

    class SharedViewPoolProvider(var viewPool: RecyclerView.RecycledViewPool) : IBindingRecyclerView



    /**
     * When true, a click on a whole row calls the owner's item-click callback; the XML adapter
     * resets this on every binding pass.
     */
    var isRowClickable = false
    /**
     * When true, only views tagged "clickable" inside each row get click listeners, in addition to
     * any row click.
     */
    var isRowChildrenClickable = false
    /**
     * Used both as the inflated layout and as the value getItemViewType returns, so it must be a
     * data-binding layout id before the first view holder is created.
     */
    private var rowLayoutResourceId = 0
    /**
     * BR id of the row variable that receives each item; -1 when no model name was given.
     */
    protected var bindingModelId = 0
    var isNestedRecyclerView: Boolean = false
    var nestedRecyclerViewParentObject: Any? = null
    /**
     * The list being shown; its size is the item count, and null counts as zero items.
     */
    protected var data: ObservableArrayList<*>? = null
    protected var bindingAdapterInterface: IBindingRecyclerView? = null
    /**
     * Item to scroll to the first time a view holder is created, only when the list contains it.
     */
    var startPositionModel: Any? = null
    /**
     * Cleared after the first scroll to startPositionModel so later view-holder creation does not
     * jump the list again.
     */
    private var needToScrollToStartModel = true
    /**
     * Only one of the two layout managers is set, depending on isGrid, and onItemRangeInserted
     * reads the matching one.
     */
    private lateinit var linearLayoutManager : LinearLayoutManager
    private lateinit var gridLayoutManager : GridLayoutManager
    /**
     * When true and the first row is fully visible, inserts keep the list scrolled to position 0
     * so new items at the top stay in view.
     */
    private var stayAtIndexZero = false
    private var isGrid = false
    private var entryAnimation: Animation? = null
    private var searchTermObservable: ObservableField<String>? = null
    /**
     * Kept so that the same callback object can be removed from the list on detach or on setList,
     * and added again on reattach.
     */
    private var listChangedCallback: ObservableList.OnListChangedCallback<ObservableList<*>>? = null

    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls from setAdapter, so it is ready
     * before setRecyclerAdapterInfo runs.
     */
    private lateinit var recyclerView: RecyclerView


    /**
     * Set only on a non-nested adapter, and stored as a tag on each row root so nested lists
     * inside rows can find and share its pool.
     */
    private var sharedViewPoolProvider : SharedViewPoolProvider? = null

    //Only used for Nested Recycler Views, contains recycled view pool specified by the parent recycler view for sharing
    //within itself and its children recyclerview


    object XmlAdapter{
        /**
         * With requireAll = false, any subset of these attributes can be set; nullable parameters
         * that are left out arrive as null and are replaced by the defaults below.
         */
        @JvmStatic
        @BindingAdapter(value = arrayOf("iBindingRecyclerView", "listLayoutId", "listModelName", "listObservableSource", "startPositionModel",
            "enableRowClick", "enableRowChildrenClick", "isNestedRecyclerView", "nestedRecyclerViewParentObject",
            "isHorizontal", "hasMoreContentChanged", "entryAnimation", "isGrid", "numCol", "spacing", "stayAtTop", "searchTermObservable", "searchTermName" ), requireAll = false)
        fun setBindingRecyclerViewProperties(view: RecyclerView, iBindingRecyclerView: IBindingRecyclerView?, listLayoutId: Int, listModelName: String, listObservableSource: ObservableArrayList<*>?, startPositionModel: Any?,
                                                      enableRowClick: Boolean?, enableRowChildrenClick: Boolean?, isNestedRecyclerView: Boolean?, nestedRecyclerViewParentObject: Any?, isHorizontal: Boolean?, hasMoreContentChanged: ObservableBoolean?,
                                                      entryAnimation: Animation?, isGrid: Boolean?, numCol: Int?, spacing: Int?, stayAtTop: Boolean?, searchTermObservable: ObservableField<String>?, searchTermName: String?
                                                      ) {
            // No adapter is created until the list has items; once an adapter exists, later passes
            // go on even with an empty or null list.
            if (view.adapter == null && (listObservableSource == null || listObservableSource.size == 0) ) {
                return
            }


            // Decides between reuse and a fresh setup; the comparison is by identity, so a new
            // list instance with the same contents still builds a new adapter and layout manager.
            val itemAdapter : BindingDefaultRecyclerViewAdapter?

            val existingAdapter = view.adapter as BindingDefaultRecyclerViewAdapter?

            if (existingAdapter  != null && existingAdapter.getList() === listObservableSource){
                // Same list instance, so layout, decorations, list callback and binding ids are
                // kept, and only the flags below are refreshed.
                itemAdapter = existingAdapter
            } else {
                // Replaces the layout manager and decorations before the adapter exists, since
                // setIBindingRecyclerView reads the layout manager.
                setupRecyclerView(view, isHorizontal == true, isGrid == true, numCol ?: 0, spacing ?: 0)
                itemAdapter =
                    BindingDefaultRecyclerViewAdapter()
                // Setting the adapter first triggers onAttachedToRecyclerView, which stores the
                // RecyclerView that the later setup steps use.
                view.adapter = itemAdapter

                // Checked only when a new adapter is built; without this check, the click
                // handlers' casts would fail at click time instead of here.
                if (enableRowClick == true || enableRowChildrenClick == true) {
                    val isClickable = iBindingRecyclerView as? IClickableBindingRecyclerView
                    val isClickableWithNested = iBindingRecyclerView as? IClickableBindingWithNestedRecyclerView

                    if (isClickable == null && isClickableWithNested == null) {
                        // The message names which flag caused the failure, for example only
                        // enableRowChildrenClick when enableRowClick is false or missing.
                        throw Exception("${if (enableRowClick == true && enableRowChildrenClick == true) "enableRowClick was enabled and enableRowChildrenClick was enabled" else if (enableRowClick == true) "enableRowClick was enabled" else "enableRowChildrenClick was enabled"}\nRecyclerview owning class does not implement a clickable interface. To resolve this change the interface to a type that inherits from:\nBindingDefaultRecyclerViewAdapter.IClickableBindingRecyclerView." +
                                "\nInterfaces that will work depending on your need, include" +
                                "\nBindingDefaultRecyclerViewAdapter.IClickableBindingRecyclerView or" +
                                "\nBindingDefaultRecyclerViewAdapter.IClickableBindingWithNestedRecyclerView or" +
                                "\nBindingMultiViewRecyclerViewAdapter.IClickableMultiViewBindingRecyclerView or" +
                                "\nBindingMultiViewRecyclerViewAdapter.IClickableMultiViewBindingWithNestedRecyclerView")
                    }
                }

                // Set before setRecyclerAdapterInfo, because setIBindingRecyclerView chooses the
                // grid or linear manager from isGrid.
                itemAdapter.stayAtIndexZero = stayAtTop ?: false
                itemAdapter.isGrid = isGrid ?: false
                itemAdapter.searchTermObservable = searchTermObservable

                // Resolves the BR id of listModelName and then sets the list, which triggers the
                // first full data change.
                setRecyclerAdapterInfo(view, iBindingRecyclerView, listObservableSource, listLayoutId, listModelName,  searchTermName, entryAnimation)
            }


            // Applied on every pass, including reuse, so XML changes to these flags take effect
            // without rebuilding the adapter.
            itemAdapter.isRowClickable = enableRowClick ?: false
            itemAdapter.isRowChildrenClickable = enableRowChildrenClick ?: false
            itemAdapter.isNestedRecyclerView = isNestedRecyclerView ?: false
            itemAdapter.nestedRecyclerViewParentObject = nestedRecyclerViewParentObject
            itemAdapter.startPositionModel = startPositionModel
            itemAdapter.stayAtIndexZero = stayAtTop ?: false
            itemAdapter.isGrid = isGrid ?: false



            // canScroll*(1) reports whether content remains past the bottom or right edge, so the
            // observable turns false once the end is reached; it updates only when the view
            // scrolls.
            if (hasMoreContentChanged != null) {
                view.setOnScrollChangeListener { _, _, _, _, _ ->
                    if (isHorizontal == true) {
                        hasMoreContentChanged.set(view.canScrollHorizontally(1))
                    } else {
                        hasMoreContentChanged.set(view.canScrollVertically(1))
                    }
                }
            }

        }

        /**
         * Lets any TextView highlight a search term straight from XML through the same routine
         * rows use.
         */
        @JvmStatic
        @BindingAdapter("searchText")
        fun searchTextChanged(view: TextView, searchText: String?){
            highlightSearchTermIfFound(
                view,
                searchText
            )
        }



    }

    /**
     * A null interface keeps the one already set, so a later call can change layout and model ids
     * without losing the click owner.
     */
    open fun setIBindingRecyclerView(iBindingRecyclerView: IBindingRecyclerView?, rowResourceId: Int, bindModelId: Int, entryAnimation: Animation? = null){

        if (iBindingRecyclerView != null){
            this.bindingAdapterInterface = iBindingRecyclerView
        }




        // Only a top-level adapter creates a pool; nested adapters take their parent's pool in
        // onCreateViewHolder.
        if (!isNestedRecyclerView && sharedViewPoolProvider == null) {
            sharedViewPoolProvider = SharedViewPoolProvider(RecyclerView.RecycledViewPool())
        }




        //Configure Layout Manager type
        if (isGrid && recyclerView?.layoutManager is GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so the else branch cast also succeeds
            // for a grid manager when isGrid is false.
            gridLayoutManager = recyclerView?.layoutManager as GridLayoutManager
            rowLayoutResourceId = rowResourceId
            bindingModelId = bindModelId
            this.entryAnimation = entryAnimation
        } else {
            linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
            rowLayoutResourceId = rowResourceId
            bindingModelId = bindModelId
            this.entryAnimation = entryAnimation
        }
    }

    /**
     * The old callback is removed from the old list before the swap; otherwise the previous list
     * would keep sending notifications to this adapter.
     */
    fun setList(list: ObservableArrayList<*>){
        listChangedCallback?.let { this.data?.removeOnListChangedCallback(it) }
        this.data = list
        notifyDataSetChanged()
        // Registers a fresh callback on the new list and remembers it for attach and detach.
        onItemsChanged()
    }

    fun getList(): ObservableArrayList<*>?{
        return this.data
    }

    /**
     * Passes ObservableList events to matching adapter notifications; moves and full changes
     * become notifyDataSetChanged, while inserts, removals and range changes keep their positions.
     */
    private fun onItemsChanged() {
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<*>>() {
            override fun onChanged(sender: ObservableList<*>) {
                this@BindingDefaultRecyclerViewAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
                this@BindingDefaultRecyclerViewAdapter.notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
                // Measured before notifying: if row 0 is fully visible now, the list was at the
                // top, and after inserting at index 0 it scrolls back to 0 to show the new rows.
                val atTop = if (stayAtIndexZero){
                    if (isGrid){
                         gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    } else {
                         linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                } else false
                this@BindingDefaultRecyclerViewAdapter.notifyItemRangeInserted(positionStart, itemCount)
                if (atTop) recyclerView?.scrollToPosition(0)
            }

            override fun onItemRangeMoved(sender: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                this@BindingDefaultRecyclerViewAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
                this@BindingDefaultRecyclerViewAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }
        listChangedCallback = callback
        data?.addOnListChangedCallback(callback)
    }

    /**
     * viewType is the row layout id from getItemViewType, so every holder inflates
     * rowLayoutResourceId.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingHolder {
        // DataBindingUtil returns null when the layout lacks a <layout> root; the message gives
        // the resource name to identify it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), viewType, viewGroup, false)?: throw Exception("ViewType specified must have a root of type <layout> for: ${viewGroup.context.resources.getResourceName(viewType)}")

        if (isNestedRecyclerView) {
            // Walks up from the parent to the nearest view tagged with the pool key, which is a
            // parent row root tagged in setupNestedRecyclerViewIfValid.
            val adapterViewParent: View? =
                viewGroup.getParentViewWithTag(-125)
            if (adapterViewParent != null) {
                val poolProvider =
                    adapterViewParent.getTag(-125) as SharedViewPoolProvider
                // Shares the parent's pool, so nested lists in different parent rows recycle views
                // from one pool instead of inflating their own.
                recyclerView?.setRecycledViewPool(poolProvider.viewPool)
            }
        }

        // Runs at most once per adapter; for example, if startPositionModel is at index 7, the
        // first holder creation smooth-scrolls to 7.
        if (needToScrollToStartModel && startPositionModel != null && data?.contains(startPositionModel) == true){
            needToScrollToStartModel = false
            recyclerView?.smoothScrollToPosition(data!!.indexOf(startPositionModel))
        }

        return BindingHolder(
            binding
        )
    }

    /**
     * Same value for every position, so all rows share one type and one recycled-view bucket.
     */
    override fun getItemViewType(position: Int): Int {
        return rowLayoutResourceId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Adds the callback again after reattach, pairing with the removal on detach; on the first
        // attach no callback exists yet, so nothing is added.
        listChangedCallback?.let { data?.addOnListChangedCallback(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listChangedCallback?.let { data?.removeOnListChangedCallback(it) }
    }

    override fun onBindViewHolder(viewHolder: BindingHolder, position: Int) {
        // A null item at this index leaves the holder without new bindings.
        val obj = data?.get(position) ?: return
        val binding = viewHolder.binding
        binding.setVariable(bindingModelId, obj)
        // Runs before the click setup so the nested interface variable is in the binding when
        // pending bindings run below.
        setupNestedRecyclerViewIfValid(viewHolder)
        setupRowClickHandler(viewHolder, obj)
        setupRowChildrenClickHandlers(viewHolder, obj)
        if (obj is IRowSwipe){
            viewHolder.canSwipe = obj.canSwipe()
        }

        if (entryAnimation != null){
            // The same Animation instance is attached to each bound row and restarted, so rows
            // bound close together share one running animation.
            viewHolder.itemView.animation = entryAnimation
            entryAnimation?.start()
        }
        // Pushes the variables into views now rather than on the next frame, so the highlighting
        // below works on the bound text.
        binding.executePendingBindings()

        if (searchTermObservable != null){
            // Highlighting is applied to every child tagged "searchable"; these must be TextViews
            // or the cast fails in the loop.
            val searchableElements = (binding.root as ViewGroup).getChildViewsWithTag("searchable")
            for (searchableTextView in searchableElements) {
                highlightSearchTermIfFound(
                    searchableTextView as TextView,
                    searchTermObservable?.get() ?: ""
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return if (data == null){
            0
        }else data!!.size
    }

    protected fun setupNestedRecyclerViewIfValid(viewHolder: BindingHolder) {
        if (sharedViewPoolProvider != null) {
            // Tags the row root so that a nested RecyclerView in this row can find the pool when
            // it creates holders.
            viewHolder.binding.root.setTag(-125, sharedViewPoolProvider)
        }
        // Parent list with clicks and a nested-capable owner: the owner is put into the row's
        // nested interface variable so XML can pass it on to the inner list.
        if ((isRowClickable || isRowChildrenClickable) && bindingAdapterInterface is IDefaultBindingWithNestedRecyclerView && !isNestedRecyclerView) {
            val nestedRVBindingInterface = (bindingAdapterInterface as IDefaultBindingWithNestedRecyclerView?)!!
            val rvVariableId = nestedRVBindingInterface.nestedListInterfaceVariable
            viewHolder.binding.setVariable(rvVariableId, bindingAdapterInterface)
        } else if ((isRowClickable || isRowChildrenClickable) && bindingAdapterInterface !is IClickableBindingWithNestedRecyclerView && isNestedRecyclerView) {
            // Nested list whose owner lacks the nested click interface: a warning is logged only
            // when the row itself has a RecyclerView, since only then would nested callbacks be
            // lost.
            val nestedRecyclerViews =
                (viewHolder.binding.root as ViewGroup).getChildResIdsOfViewType(RecyclerView::class)
            if (nestedRecyclerViews.size > 0) {
                logw(
                    this,
                    "Clickable nested recyclerview was found, but invalid interface was provided for nested recyclerview callbacks.\n" +
                            "Parent must be of type IClickableBindingWithNestedRecyclerView and return the appropriate data tag member variable to set" +
                            "example: in nested recycler view row item add the following" +
                            "<variable name=\"bindingInterface\" type=\"binding.BindingDefaultRecyclerViewAdapter.IClickableBindingRecyclerView.\" />\n" +
                            "Then insure your parent recycler view layout inflating class implements IClickableBindingWithNestedRecyclerView.\n" +
                            "This enables sharing the parent as the handler for supplying data and interactions to the nested Recyclerview\n" +
                            "lastly set the nested recyclerviews interface variable\n" +
                            "bind:iBindingRecyclerView=\"@{fragment}\"" +
                            "Then ensure your fragment class callback returns the BR.bindingInterface in the override" +
                            "if you are using an include layout that contains your nested RecyclerView, then pass the interface to it first" +
                            "<include layout=\"myLayoutFile\"" +
                            "    bind:bindingInterface=\"@{bindingInterface}\""
                )
            }
        }
    }

    /**
     * bindingAdapterPosition is read when the click happens, not when the row is bound, so it
     * reflects moves and inserts made since binding.
     */
    protected fun setupRowClickHandler(viewHolder: BindingHolder, model: Any?) {
        if (isRowClickable) {
            viewHolder.binding.root.setOnClickListener {
                // Inside a nested list, a nested-capable owner receives onNestedItemClick with the
                // outer parent object; otherwise onItemClick is called, which needs a clickable
                // owner.
                if ((bindingAdapterInterface is IClickableBindingWithNestedRecyclerView) && isNestedRecyclerView) {
                    (bindingAdapterInterface as IClickableBindingWithNestedRecyclerView).onNestedItemClick(
                        model,
                        viewHolder.bindingAdapterPosition,
                        viewHolder.binding.root,
                        nestedRecyclerViewParentObject
                    )
                } else {
                    (bindingAdapterInterface as IClickableBindingRecyclerView).onItemClick(
                        model,
                        viewHolder.bindingAdapterPosition,
                        viewHolder.binding.root
                    )
                }
            }
        }
    }

    /**
     * Listeners go on each descendant tagged "clickable", and the clicked child view, not the row
     * root, is passed to the callback.
     */
    protected fun setupRowChildrenClickHandlers(viewHolder: BindingHolder, model: Any?) {
        if (isRowChildrenClickable) {
            val childrenWithTag = (viewHolder.binding.root as ViewGroup).getChildViewIdsWithTag("clickable")

            if (childrenWithTag.isEmpty()){
                // getResourceName throws when the layout id does not resolve, for example 0; the
                // warning is then skipped.
                try {
                    logw(this, "No UI Elements found with 'android:tag=\"clickable\"' in layout ${
                        viewHolder.binding.root.context.resources.getResourceName(
                            rowLayoutResourceId
                        )
                    } for Recyclerview marked as containing clickable children ")
                } catch (e: Resources.NotFoundException) {
                    //empty
                }
            }

            for (resId in childrenWithTag) {
                val view = viewHolder.binding.root.findViewById<View>(resId)
                // Views are found by id, so a tagged child without an id, or one that findViewById
                // misses, gets no listener.
                if (view != null) {
                    view.setOnClickListener {
                        if ((bindingAdapterInterface is IClickableBindingWithNestedRecyclerView) && isNestedRecyclerView) {
                            (bindingAdapterInterface as IClickableBindingWithNestedRecyclerView).onNestedItemClick(
                                model,
                                viewHolder.bindingAdapterPosition,
                                view,
                                nestedRecyclerViewParentObject
                            )
                        } else {
                            (bindingAdapterInterface as IClickableBindingRecyclerView).onItemClick(
                                model,
                                viewHolder.bindingAdapterPosition,
                                view
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Tag value read by onBindViewHolder for TextViews that should get search highlighting.
 */
const val SEARCHABLE_TAG = "searchable"
/**
 * Tag value read by setupRowChildrenClickHandlers for child views that receive click listeners.
 */
const val CLICKABLE_TAG = "clickable"

private const val SHARED_RECYCLER_POOL_PROVIDER = -0x7d

private const val NESTED_RECYCLER_PARENT_OBJECT = -0x7e

/**
 * Case-insensitive search using the default locale; returns -1 for a null or empty term. Example:
 * "Hello World" with "wor" gives 6.
 */
private fun getIndexOfSearchTermFromString(
    stringToHighlight: String,
    searchTerm: String?
) = if (searchTerm == null || TextUtils.isEmpty(searchTerm)) -1 else stringToHighlight
    .lowercase(Locale.getDefault())
    .indexOf(searchTerm.lowercase(Locale.getDefault()))

/**
 * One span instance created from the application context and reused for every highlight.
 */
private val highlightTextSpan =
    TextAppearanceSpan(BaseFlavorApplication.application, R.style.SearchTextHighlight)

/**
 * Every exception is swallowed, so a failed highlight leaves the text as it was.
 */
internal fun highlightSearchTermIfFound(txtView: TextView, searchTerm: String?) = try {
    val indexOfSearchTermFromString =
        getIndexOfSearchTermFromString(txtView.text.toString(), searchTerm)
    if (indexOfSearchTermFromString < 0) {
        // Resets the text to a plain string so a highlight from an earlier term or an earlier
        // recycled row is removed.
        txtView.text = txtView.text.toString()
    } else {
        val highlightedSpannableString = SpannableString(txtView.text.toString())
        // The span covers the match length in the original text; for "Hello World" and "wor" it
        // spans indexes 6 to 9.
        highlightedSpannableString.setSpan(
            highlightTextSpan,
            indexOfSearchTermFromString,
            indexOfSearchTermFromString + (searchTerm?.length ?: 0),
            0
        )
        txtView.text = highlightedSpannableString
    }
} catch (ex: Exception) {
}

/**
 * Chooses grid over horizontal when both are set; the grid always scrolls vertically with
 * numColumns spans.
 */
fun setupRecyclerView(
    view: RecyclerView,
    isHorizontal: Boolean,
    isGrid: Boolean = false,
    numColumns: Int = 0,
    spacing: Int = 0
) {
    if (isGrid) {
        view.layoutManager = GridLayoutManager(view.context, numColumns)
    } else if (isHorizontal) {
        view.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    } else {
        view.layoutManager = LinearLayoutManager(
            view.context
        )
    }

    // Walks backwards so removing an index does not shift the decorations still to be checked;
    // other decoration types are kept.
    for (i in view.itemDecorationCount - 1 downTo 0) {
        val decoration = view.getItemDecorationAt(i)
        if (decoration is VerticalItemDecoration || decoration is GridSpacingItemDecoration) view.removeItemDecorationAt(i)
    }

    view.invalidateItemDecorations()

    if (!isGrid) {
        // Linear lists, horizontal ones included, get VerticalItemDecoration with spacing as its
        // height.
        view.addItemDecoration(VerticalItemDecoration(verticalSpaceHeight = spacing))
    } else {
        view.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = numColumns,
                spacing = spacing,
                includeEdge = false,
                isGridLayout = true
            )
        )
    }
}

/**
 * The RecyclerView must already hold a BindingDefaultRecyclerViewAdapter; the cast below fails
 * otherwise.
 */
fun setRecyclerAdapterInfo(
    view: RecyclerView,
    iBindingRecyclerView: BindingDefaultRecyclerViewAdapter.IBindingRecyclerView?,
    list: ObservableArrayList<*>?,
    layoutId: Int = -1,
    bindingModelName: String? = null,
    bindingSearchTermName: String? = null,
    entryAnimation: Animation? = null
) {
    // A null list leaves the adapter without a layout, model id or data.
    list ?: return

        val adapter = view.adapter as BindingDefaultRecyclerViewAdapter
        val myldId = getBRIdForModelName(bindingModelName, view, layoutId)
        // Called before setList, so the layout and model ids are in place when setList's
        // notifyDataSetChanged causes rows to bind.
        adapter.setIBindingRecyclerView(iBindingRecyclerView, layoutId, myldId ?: -1, entryAnimation)
        adapter.setList(list)
}

/*
    This function throws if the model name provided in a binding xml file can not
    be found in the BR archive
    This is to prevent/warn if the xml binding file is not the same name as in the xml file.
 */
fun getBRIdForModelName(bindingModelName: String?, view: View, layoutId: Int): Int? {
    // Reads the static int field on BR whose name equals bindingModelName; the 0 receiver is
    // ignored for static fields, and a null name returns null.
    var myldId: Int? = null
    if (bindingModelName != null) {
        try {
            // An empty filter result makes [0] throw, which the catch turns into the message
            // naming the layout from layoutId.
            myldId = BR::class.java.declaredFields.filter { it.name == bindingModelName }[0].getInt(0)
        } catch (ex: Exception) {
            throw Exception(
                "Binding Model $bindingModelName not found in BR file, confirm your layout file has a variable that matches this name at the top of the ${
                    view.context.resources.getResourceEntryName(
                        layoutId
                    )
                }"
            )
        }
    }
    return myldId
}
