@file:JvmName("DelayProgressDialogKt")

package com.quaranix.a35.scottsight.dialogfragments

//make sure there is a delay before shown (except if dismiss comes in first)
private const val DELAY_BEFORE_SHOW_MS = 500L

//make sure min on screen time is met
private const val MIN_ON_SCREEN_TIME_MS = 1000L
