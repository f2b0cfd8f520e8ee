/*
 * Walks Android view hierarchies to collect descendant ids or views with a matching tag, find the
 * nearest ancestor carrying a keyed tag, gather ids of descendants of a given class, and visit
 * direct children. The collectors recurse depth-first in child order and merge each nested list
 * into the caller's list.
 */
package com.quaranix.a35.scottsight.extensions

import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

fun ViewGroup.getChildViewIdsWithTag(tag: String): ArrayList<Int> {
    val retVal = ArrayList<Int>()
    for (i in 0 until this.childCount) {
        val child:View = this.getChildAt(i)
        // ViewGroups are only searched, never matched, so a tagged layout itself is not returned.
        when (child) {
            is ViewGroup -> {
                retVal.addAll(child.getChildViewIdsWithTag(tag))
            }
            else -> {
                if(child.tag != null && child.tag == tag) {
                    retVal.add(child.id)
                }
            }
        }
    }
    return retVal
}

fun ViewGroup.getChildViewsWithTag(tag: String): ArrayList<View> {
    val retVal = ArrayList<View>()
    for (i in 0 until this.childCount) {
        val child:View = this.getChildAt(i)
        when (child) {
            is ViewGroup -> {
                retVal.addAll(child.getChildViewsWithTag(tag))
            }
            else -> {
                if(child.tag != null && child.tag == tag) {
                    retVal.add(child)
                }
            }
        }
    }
    return retVal
}

/**
 * The tag is a key for getTag(int). The search climbs until an ancestor holds a non-null value for
 * that key, and it returns null once the parent is missing or is not a View.
 */
fun View.getParentViewWithTag(tag: Int): View? {
    return this.parent?.let {
        if (it is View) {
            return@let if (it.getTag(tag) != null) {
                it
            } else {
                it.getParentViewWithTag(tag)
            }
        } else {
            return null
        }
    }
}

/**
 * Only a KClass argument can match; any other clazz gives an empty list. Matching views that have
 * no id add View.NO_ID.
 */
fun <T> ViewGroup.getChildResIdsOfViewType(clazz: T): ArrayList<Int> {
    val retVal = ArrayList<Int>()
    for (i in 0 until this.childCount) {
        val child:View = this.getChildAt(i)
        if (child is ViewGroup) {
            retVal.addAll(child.getChildResIdsOfViewType(clazz))
        }
        // Groups are checked as well, after their children
        if((clazz as? KClass<*>)?.isInstance(child) == true) {
            retVal.add(child.id)
        }
    }
    return retVal
}

fun ViewGroup.forEachChild(f: (View) -> Unit) {
    // Visits direct children only, without recursion.
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        f(child)
    }
}
