/*
 * Callback reporting how a new configuration starts, or that creation was cancelled.
 */
package com.quaranix.a35.scottsight.interfaces

interface ICreateConfigurationOptionSelectedListener{
    enum class SelectedOption {FROM_SCRATCH,FROM_FILE, CANCELED}

    fun onCreateConfigurationOptionSelected(stage : SelectedOption)
}
