package com.quaranix.a35.scottsight.adapters

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.decorators.VerticalItemDecoration
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.helpers.SSScreenHelper
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerViewPlus
import kotlin.jvm.JvmStatic

/**
 * Globally accessed binding adapter methods for XML bindings
 */
object BindingAdapterMethods {
    private var TAG: String = "scs_BindingAdapterMethods"

    /**
     * Binds the viewpager properties for a page change listener and for a pager adapter.
     *
     *
     * To use this, set the 'bindOnPageChangeListener' property of the ViewPager to the listener and the
     * 'bindPagerAdapter' property to the adapter providing the pages.
     *
     * @param viewPager      Pager requiring the listener
     * @param listener       The listener which will indicate page change events
     * @param simpleViewPageAdapter The data object that has a list of objects that will be displayed
     */
    @JvmStatic
    @BindingAdapter(value = ["bindOnPageChangeListener", "bindPagerAdapter"], requireAll = false)
    fun setOnPageChangeListener(viewPager: ViewPager,
                                listener: ViewPager.OnPageChangeListener,
                                simpleViewPageAdapter: SimpleViewPageAdapter?) {
        logv(this, TAG, "setOnPageChangeListener")
        // The listener is removed before it is added, so a rebind does not register it twice.
        viewPager.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        // A null adapter leaves the pager with no pages.
        viewPager.adapter = simpleViewPageAdapter

    }

    /**
     * Sets the current pager position with a smooth scroll.
     *
     * @param viewPager   Pager that we need to also set the position for
     * @param currentPage Page position to set
     */
    @JvmStatic
    @BindingAdapter("bindPagerPosition")
    fun bindPagerPosition(viewPager: ViewPager, currentPage: Int) {
        // true animates the scroll to the page instead of jumping there.
        viewPager.setCurrentItem(currentPage, true)
    }

    /**
     * Sets the imageView's src property from a url via Android Databinding architecture
     *
     * @param imageView Binding property for an imageView
     * @param imageUrl  Binding property for an image url to load into the imageView
     * @param callback  Binding property for an image retrieval callback
     */
    @JvmStatic
    @BindingAdapter(value = ["bindImageUrl", "bindCallback"], requireAll = false)
    fun loadImage(imageView: ImageView, imageUrl: String, callback: RequestListener<Drawable>?) {
        val options = RequestOptions()
        // Glide's crossfade is turned off, and the placeholder shows until the image arrives.
        options.dontAnimate()
        options.placeholder(R.drawable.ic_image_loading_placeholder)

        Glide
                .with(imageView.context)
                .load(imageUrl)
                .apply(options)
                .listener(callback)
                .into(imageView)
    }

    /**
     * Sets the imageView's src property from a drawable ID via Android Databinding architecture
     *
     * @param imageView  Binding property for an imageView
     * @param drawableID Binding property for an drawable resource ID
     */
    @JvmStatic
    @BindingAdapter("bindDrawableID")
    fun loadDrawable(imageView: ImageView, drawableID: Int) {
        // Valid resource IDs are positive, so 0 means no drawable. In that case nothing is loaded
        // and the current image stays.
        if (drawableID > 0) {
            val options = RequestOptions()
            options.dontAnimate()

            Glide
                    .with(imageView.context)
                    .load(drawableID)
                    .apply(options)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
        }
    }

    /**
     * Sets the start drawable from a resource ID via Android Databinding architecture
     *
     * @param imageView  Binding property for a TextView
     * @param drawableID Binding property for an drawable resource ID
     */
    @JvmStatic
    @BindingAdapter("bindDrawableStartID")
    fun loadDrawableStartImage(imageView: TextView, drawableID: Int) {
        if (drawableID > 0) {
            // The drawable goes in the left slot, and top, right and bottom are cleared.
            imageView.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0)
        }
    }

    /**
     * Binds the view to load a web site
     *
     * @param webView Binding property for a web view
     * @param url     Binding property website to load
     */
    @JvmStatic
    @BindingAdapter("bindLoadUrl")
    fun bindLoadUrl(webView: WebView, url: String) {
        // An empty URL returns before the progress dialog is shown, so no dialog is left open for
        // a page that never loads.
        if (url.isEmpty()) {
            return
        }

        // The dialog is dismissed when the page finishes or the load throws. The user can also
        // cancel it by tapping outside.
        val prDialog = ProgressDialog.show(webView.context, null, "")
        prDialog.setCancelable(true)
        prDialog.setCanceledOnTouchOutside(true)

        try {
            webView.settings.allowFileAccess = true
            webView.settings.allowContentAccess = true

            // Pages loaded from file URLs cannot read other files or content from other origins.
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.webChromeClient = WebChromeClient()

            // A transparent background lets the parent's background show behind the page.
            webView.setBackgroundColor(0x00000000)

            webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning false keeps link navigation inside this WebView.
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    prDialog?.dismiss()
                    super.onPageFinished(view, url)
                }
            }

            webView.loadUrl(url)
        } catch (ex: Exception) {
            loge(this, TAG, "Error loading webpage")
            prDialog?.dismiss()
        }
    }

    /**
     * Sets the properties for a non-clickable thumbnail image (typically loaded in a table row)
     *
     * @param imageView Binding property for an imageView
     * @param imageUrl  Binding property for an image url to load into the imageView
     */
    @JvmStatic
    @BindingAdapter("bindThumbnailUrl")
    fun loadThumbnail(imageView: ImageView, imageUrl: String) {
        val options = RequestOptions()
        options.dontAnimate()
        options.centerCrop()

        val sizePx = SSScreenHelper.convertDpToPixel(60f, imageView.context).toInt()
        options.override(sizePx, SSScreenHelper.convertDpToPixel(60f, imageView.context).toInt())

        options.placeholder(R.drawable.ic_image_loading_placeholder)

        Glide
                .with(imageView.context)
                .load(imageUrl)
                .apply(options)
                .into(imageView)
    }

    /**
     * Binds the item properties and list item data for a RecyclerView
     *
     * To use this, set the 'bindRcvList' property of the RecyclerView to a list object.  Additionally, make sure the
     * 'bindRcvInterface' property of the RecyclerView is set to an implementation of the IBindingRecyclerView interface which tells
     * the BindingRecyclerViewAdapter class which view should be bound and which
     * variable should be set for each list object (See the IBindingRecyclerView interface for more details).  Binding will update automatically
     * should the list object change.
     *
     * @param recyclerView Binding property of RecyclerView to render
     * @param iBindingRecyclerView The interface which will be used to inform binding for each item in the companion ObservableArrayList object (must be specified with all binding properties)
     * @param list         Observable array list data object
     */
    @JvmStatic
    @BindingAdapter(value = ["bindRcvInterface", "bindRcvList", "bindRcvPlusInterface"], requireAll = false)
    fun setBindingRecyclerViewProperties(recyclerView: RecyclerView,
                                         iBindingRecyclerView: IBindingRecyclerView<*>,
                                         list: ObservableArrayList<*>?,
                                         iBindingRecyclerViewPlus: IBindingRecyclerViewPlus<*>? = null) {
        // The layout manager, decoration and adapter are set up only on the first bind, so later
        // binds don't stack extra decorations. Any adapter already set must be a
        // BindingRecyclerViewAdapter, or the cast below throws ClassCastException.
        if (recyclerView.adapter == null) {
            val mLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.invalidateItemDecorations()
            recyclerView.addItemDecoration(VerticalItemDecoration(0))

            recyclerView.adapter = BindingRecyclerViewAdapter<Any>()
        }

        // Set up our recycler view for data binding so we can use our list object and binding resource IDs.
        val adapter: BindingRecyclerViewAdapter<*> = recyclerView.adapter as BindingRecyclerViewAdapter<*>
        adapter.setIBindingRecyclerView(iBindingRecyclerView, iBindingRecyclerViewPlus)

        // A null list keeps whatever list the adapter already holds.
        if (list != null) {
            adapter.setList(list)
        }
    }

    /**
     * Binding adapter that binds the spinner data to the viewmodel variable and
     * also notifies when the variable's value has changed.
     *
     *
     * To use this, we need to do the following within our layout XML:
     * app:selectedValue="@={vm.serviceService}"
     * app:selectedValueAttrChanged="@{vm.spinnerItemChanged}"
     *
     * @param spinner          The spinner being binded to
     * @param newSelectedValue The new value to be set from the viewmode variable
     * @param newTextAttrChanged    The inverse binding listener that allows us to notify the spinner
     * that we have changed an item
     */
    @JvmStatic
    @BindingAdapter(value = ["selectedValue", "selectedValueAttrChanged"], requireAll = false)
    fun bindSpinnerData(spinner: Spinner, newSelectedValue: String?, newTextAttrChanged: InverseBindingListener) {
        // Each bind replaces the selection listener. onChange makes data binding call
        // captureSelectedValue to push the selection back into the bound variable.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                newTextAttrChanged.onChange()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // The spinner's adapter must be an ArrayAdapter<String>. getPosition gives -1 when the
        // value is not in the adapter.
        if (newSelectedValue != null) {

            // Select the position of the new value
            val pos = (spinner.adapter as ArrayAdapter<String>).getPosition(newSelectedValue)
            spinner.setSelection(pos, true)
        }
    }

    /**
     * The InverseBindingAdapter that is used to ensure that the spinner value changes are
     * synced with the view model variable
     *
     * @param spinner The spinner being binded against
     * @return The selected value of the spinner control
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
    fun captureSelectedValue(spinner: Spinner): String {
        // The selected item must be a non-null String, or this cast throws.
        return spinner.selectedItem as String
    }

    /**
     * Sets the text property of our TextView control using an inline text
     * attached to the textAsString property, or from the string resource
     * attached to the textAsHtml property.
     *
     * @param textView TextView whose text is set
     * @param resId    Resource ID of the text to set
     * @param message  String with the message
     */
    @JvmStatic
    @BindingAdapter(value = ["textAsHtml", "textAsString"], requireAll = false)
    fun textAsHtmlSet(textView: TextView, resId: Int?, message: String?) {
        // When both attributes are set, the resource ID wins and message is ignored.
        if (resId != null) {
            textView.text = textView.context.getText(resId)
        } else {
            textView.text = message
        }
    }

    /**
     * Converts a boolean to a visibility value (Visible vs. Gone)
     *
     * @param inVal Boolean value to convert to a visibility property
     * @return Visibility property for a binding
     */
    @JvmStatic
    @BindingConversion
    fun convertBooleanToVisibility(inVal: Boolean): Int {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return if (inVal) View.VISIBLE else View.GONE
    }

}
