package com.quaranix.a35.scottsight.activities

/**
 * IPhonePrepActivity to manage the interface
 * for preparing the phone for hardware interaction
 */
interface IPhonePrepActivity {
    /**
     * The caller supplies the listener, and the implementing activity decides how and when it is
     * used.
     */
    fun preparePhoneForHardwareInteractionNeeds(listener: BaseActivity.IPhonePrepListener)
}
