/*
 * Callback reporting the chosen action for an existing configuration.
 */
package com.quaranix.a35.scottsight.interfaces

interface IConfigurationOptionSelectedListener{
    enum class SelectedOption {EDIT,SAVE_AS, EXPORT_TO_FILE, EMAIL_CONFIGURATION, DELETE}

    fun onConfigurationOptionSelected(stage : SelectedOption)
}
