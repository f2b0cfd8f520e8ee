package com.quaranix.a35.scottsight.extensions

import timber.log.Timber

/**
 * Logging helpers; the forms without a tag use "scs_" plus the receiver's class name.
 */
fun Any.logd(tag: String, msg: String?) = Timber.tag(tag).d(msg ?: "null")
/**
 * Tag follows the runtime class, so a subclass calling this logs as "scs_" plus its own name.
 */
fun Any.logd(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).d(msg ?: "null")

fun Any.logv(TAG: String, msg: String?) = Timber.tag(TAG).v(msg ?: "null")
fun Any.logv(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).v(msg ?: "null")

fun Any.logi(tag: String, msg: String?) = Timber.tag(tag).i(msg ?: "null")
fun Any.logi(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).i(msg ?: "null")

fun Any.logw(tag: String, msg: String?) = Timber.tag(tag).w(msg ?: "null")
fun Any.logw(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).w(msg ?: "null")

fun Any.loge(TAG: String, msg: String?) = Timber.tag(TAG).e(msg ?: "null")
fun Any.loge(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).e(msg ?: "null")
/**
 * A null msg prints as "null, ex: ...". Only ex.message is kept. The logged stack trace is this
 * call's, not ex's.
 */
fun Any.loge(tag: String, msg: String?, ex: Exception) = Timber.tag(tag).e(Exception("$msg, ex: ${ex.message}"))
fun Any.loge(msg: String?, ex: Exception) = Timber.tag("scs_"+javaClass.simpleName).e(Exception("$msg, ex: ${ex.message}"))

fun Any.logwtf(classTag: String, msg: String?) = Timber.tag(classTag).wtf(msg ?: "null")
fun Any.logwtf(msg: String?) = Timber.tag("scs_"+javaClass.simpleName).wtf(msg ?: "null")

/**
 * Forms that name the calling object first: with a tag it is only the caller, without one its class names the tag.
 */
fun Any.logd(caller: Any?, tag: String, msg: String?) = Timber.tag(tag).d(msg ?: "null")
fun Any.logv(caller: Any?, tag: String, msg: String?) = Timber.tag(tag).v(msg ?: "null")
fun Any.logi(caller: Any?, tag: String, msg: String?) = Timber.tag(tag).i(msg ?: "null")
fun Any.logw(caller: Any?, tag: String, msg: String?) = Timber.tag(tag).w(msg ?: "null")
fun Any.loge(caller: Any?, tag: String, msg: String?) = Timber.tag(tag).e(msg ?: "null")
fun Any.logd(caller: Any, msg: String?) = Timber.tag("scs_"+caller.javaClass.simpleName).d(msg ?: "null")
fun Any.logv(caller: Any, msg: String?) = Timber.tag("scs_"+caller.javaClass.simpleName).v(msg ?: "null")
fun Any.logw(caller: Any, msg: String?) = Timber.tag("scs_"+caller.javaClass.simpleName).w(msg ?: "null")
fun Any.loge(caller: Any, msg: String?) = Timber.tag("scs_"+caller.javaClass.simpleName).e(msg ?: "null")
