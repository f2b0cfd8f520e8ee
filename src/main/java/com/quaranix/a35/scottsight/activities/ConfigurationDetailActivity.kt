/*
 * Shows one stored configuration and runs the actions chosen for it: edit, duplicate under a new
 * name, export to Downloads, email, delete, or send to a device. The options dialog reports a
 * choice to onConfigurationOptionSelected, which routes it to one private action. Every action
 * reads mSelectedConfiguration, which this class sets in updateUIBindingsForConfiguration, and
 * most dereference it with !!, so that call must come first. Database work runs on the IO
 * dispatcher under a timeout inside lifecycleScope, and results are shown as toasts. Export and
 * email both build the file through createConfigFile, which writes a single comma-separated line
 * into a MediaStore Downloads entry.
 */
package com.quaranix.a35.scottsight.activities

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.ActivityConfigurationDetailBinding
import com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.interfaces.IConfigurationOptionSelectedListener
import com.quaranix.a35.scottsight.interfaces.IConfigurationOptionSelectedListener.SelectedOption
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.UIDetailItemModel
import com.quaranix.a35.scottsight.utils.DateTimeHelper
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.getErrorCodes
import com.shashank.sony.fancytoastlib.FancyToast
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Implements the recycler binding interface for the detail rows and the options listener so the
 * options dialog can call back into this screen.
 */
class ConfigurationDetailActivity : BaseConfigurationActivity(),
    IBindingRecyclerView<UIDetailItemModel>, IConfigurationOptionSelectedListener {

    private lateinit var mBinding: ActivityConfigurationDetailBinding

    /**
     * Holds the running delete so onPause can cancel it. The cancellation then reaches the
     * CancellationException branch in deleteConfiguration instead of finishing the delete flow.
     */
    private var mDeleteJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_configuration_detail)
        // Both binding variables point at this activity: one supplies row layouts and click
        // callbacks, the other exposes the activity to the layout.
        mBinding.iBindingRecyclerView = this
        mBinding.activity = this
        setupActionbar(getString(R.string.activity_title_configuration_details), true)
    }

    override fun onPause() {
        super.onPause()
        // A null or already finished job is skipped, so pausing after a completed delete does
        // nothing.
        if (mDeleteJob?.isActive == true) {
            logv(this, classTag, "canceling delete job")
            mDeleteJob?.cancel()
        }
    }

    /**
     * Passes this activity, which implements IConfigurationOptionSelectedListener, so the chosen
     * option comes back through onConfigurationOptionSelected.
     */
    fun rlOptions_onClick() {
        logv(this, classTag, "rlOptions_onClick")
        val dialog = ConfigurationOptionsDialog.newInstance(this)
        dialog.show(
            supportFragmentManager,
            "scs_" + ConfigurationOptionsDialog.javaClass.simpleName
        )
    }

    fun rlSendToDevice_onClick() {
        logv(this, classTag, "rlSendToDevice_onClick")
        launchConnectAndSendToDeviceFlow()
    }

    override fun onConfigurationOptionSelected(stage: SelectedOption) {
        // Each listed option maps to exactly one action, and any other option value does nothing.
        when (stage) {
            SelectedOption.EDIT -> launchEditConfigurationActivity()
            SelectedOption.SAVE_AS -> saveAsDuplicateConfiguration()
            SelectedOption.EXPORT_TO_FILE -> exportToLocalFile()
            SelectedOption.EMAIL_CONFIGURATION -> emailLocalConfigFile()
            SelectedOption.DELETE -> deleteConfiguration()
            else -> {}
        }
    }

    private fun launchEditConfigurationActivity() {
        logv(this, classTag, "launchEditConfigurationActivity")
        // With no configuration loaded and the activity still alive, the screen is closed with an
        // error toast rather than opening an editor for a missing ID.
        if (mSelectedConfiguration == null && isActivityAlive) {
            loge(
                this,
                classTag,
                "mSelectedConfiguration was null so close detail activity instead of launching edit activity"
            )
            simulateBackPressWithFancyToast(
                classTag,
                getString(R.string.error_invalid_configuration).LocaleIsEnglish(
                    getErrorCodes()[24]!!
                )
            )
            return
        }
        logv(
            this,
            classTag,
            """launching edit configuration activity for ${mSelectedConfiguration!!.ID}"""
        )
        startActivity(
            IntentFactory.getEditConfigurationIntent(
                this,
                mSelectedConfiguration!!.ID,
                false
            )
        )
        // Replaces the default transition with a slide in from the right, applied to the edit
        // screen just started.
        overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
    }

    private fun exportToLocalFile() {
        // createConfigFile is not a suspend function, so the whole write runs on the main thread
        // between the start and stop of the busy state. Only success is toasted here, because
        // createConfigFile shows its own error toast and returns null on failure.
        lifecycleScope.launch(Dispatchers.Main) {
            startBusyAction(classTag, "", true)
            val outputFileUri = createConfigFile()
            if (outputFileUri != null) {
                showFancyToast(getString(R.string.success), true, FancyToast.SUCCESS)
            }
            stopBusyAction(classTag)
        }
    }

    private fun saveAsDuplicateConfiguration() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null name means no name was supplied, so the flow ends after clearing the busy
            // state and nothing is inserted.
            val inputName = withContext(Dispatchers.IO) {
                getNameFromDialog()
            }
            if (inputName == null) {
                stopBusyAction(classTag)
                return@launch
            }
            withContext(Dispatchers.IO) {
                try {
                    withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {
                        logv(this, classTag, "inserting copy of config with name :$inputName")
                        // The copy is built from the current configuration, then its name, device
                        // type and save timestamp are overwritten before insertion. The original
                        // row is left unchanged.
                        val copyOfSelectedConfiguration =
                            DeviceAndConfigurationHelper.getCopyOfConfigurationModel(
                                mSelectedConfiguration!!,
                                false
                            )
                        copyOfSelectedConfiguration.configName = inputName
                        copyOfSelectedConfiguration.deviceType = "pro_device_key"
                        copyOfSelectedConfiguration.lastSavedDateStr = DateTimeHelper.nowTimeStamp
                        val insertCount =
                            SSDBHelper.insertConfiguration(copyOfSelectedConfiguration)
                        // A positive insert count counts as saved, and the screen then closes
                        // after 1000 ms. A count of zero or less shows the save error and keeps
                        // the screen open.
                        if (insertCount > 0L) {
                            showFancyToast(getString(R.string.successfully_saved), true, FancyToast.SUCCESS)
                            finishCurrentActivity(1000L, true)
                        } else {
                            showFancyToast(
                                getString(R.string.error_saving_copy).LocaleIsEnglish(
                                    getErrorCodes()[25]!!
                                )
                            )
                        }
                    }
                } catch (timeoutException: TimeoutCancellationException) {
                    showFancyToast(
                        getString(R.string.error_timed_out) + ", " + getString(R.string.error_please_try_again_or_press_back).LocaleIsEnglish(
                            getErrorCodes()[26]!!
                        ),
                        true,
                        FancyToast.ERROR,
                        "TimedOut with error: " + timeoutException.message
                    )
                } catch (cancelException: CancellationException) {
                    // A plain cancellation only clears the busy state and shows no toast.
                    stopBusyAction(classTag)
                } catch (e: Exception) {
                    showFancyToast(
                        (getString(R.string.error_saving_copy) + ", " + getString(R.string.error_please_try_again_or_press_back)).LocaleIsEnglish(
                            getErrorCodes()[27]!!
                        ),
                        true,
                        FancyToast.ERROR,
                        "Error deleting: " + e.message
                    )
                }
            }
        }
    }

    private fun emailLocalConfigFile() {
        lifecycleScope.launch(Dispatchers.Main) {
            startBusyAction(classTag, "", true)
            val outputFileUri = createConfigFile()
            if (outputFileUri != null) {
                emailSavedConfigFile(outputFileUri)
            }
            stopBusyAction(classTag)
        }
    }

    private fun deleteConfiguration() {
        logv(this, classTag, "deleteConfiguration(" + mSelectedConfiguration?.ID + ")")
        // The launched job is stored before it starts its work, so onPause can cancel a delete
        // that is still inside the IO block.
        mDeleteJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {
                        logv(
                            this,
                            classTag,
                            "Deleting Configuration (" + mSelectedConfiguration?.ID + ") on Async Thread"
                        )
                        // If the delete takes longer than TIMEOUT_FOR_DB_INTERACTION_MS,
                        // withTimeout throws and the timeout toast is shown instead of leaving the
                        // screen.
                        SSDBHelper.deleteConfiguration(mSelectedConfiguration!!)
                    }
                }
                // Reached only when the IO block returns without throwing, so the screen is left
                // only after a completed delete.
                simulateBackPress(classTag, "Deleted")
            } catch (timeoutException: TimeoutCancellationException) {
                showFancyToast(
                    (getString(R.string.error_timed_out) + ", " + getString(R.string.error_back_to_the_list_and_try)).LocaleIsEnglish(
                        getErrorCodes()[29]!!
                    ),
                    true,
                    FancyToast.ERROR,
                    "TimedOut with error: " + timeoutException.message
                )
            } catch (cancelException: CancellationException) {
                stopBusyAction(classTag)
                logv(this, classTag, "Canceled")
            } catch (e: Exception) {
                showFancyToast(
                    (getString(R.string.error_deleting) + ", " + getString(R.string.error_please_try_again_or_press_back)).LocaleIsEnglish(
                        getErrorCodes()[30]!!
                    ),
                    true,
                    FancyToast.ERROR,
                    "Error deleting: " + e.message
                )
            }
        }
    }

    /**
     * Returns the content URI of the written file, or null after showing an error toast. For
     * example, a configuration named "Lab" produces a Downloads entry named
     * "Lab_Configuration.ssm".
     */
    private fun createConfigFile(): Uri? {
        logv(this, classTag, "createConfigFile")
        var outputUri: Uri? = null
        try {
            val values = ContentValues()
            values.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                mSelectedConfiguration!!.configName + "_Configuration.ssm"
            )
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
            // The entry is inserted as pending and only marked not pending after the bytes are
            // written, so it is published only once complete.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            outputUri = contentResolver.insert(collection, values)
            if (outputUri == null) {
                showFancyToast(
                    getString(R.string.error_creating_config_file).LocaleIsEnglish(
                        getErrorCodes()[32]!!
                    )
                )
            } else {
                (contentResolver.openOutputStream(outputUri!!)
                    ?: throw IOException("openOutputStream returned null"))
                    .use { out -> out.write(getFormattedConfigFileString().toByteArray()) }
                // The values are cleared so the update below changes only IS_PENDING and leaves
                // the name and MIME type as inserted.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(outputUri!!, values, null, null)
            }
        } catch (ex: Exception) {
            Log.e(classTag, ex.message ?: "null")
            // Any failure, including one after the insert succeeded, returns null, so callers
            // treat the export as failed.
            outputUri = null
            showFancyToast(
                getString(R.string.error_creating_config_file).LocaleIsEnglish(
                    getErrorCodes()[32]!!
                )
            )
        }
        logv(this, classTag, "createConfigFile success = ${outputUri != null}")
        return outputUri
    }

    /**
     * Builds eight comma-separated fields in a fixed order: name, temperature scale, temperature
     * view type, layout type, color code, brightness code, auto-shutdown seconds, and the TVR
     * flag. There is no trailing comma. For example, displayColor 1, brightness 4 and
     * auto-shutdown 3 give the fields "2,5,45".
     */
    private fun getFormattedConfigFileString(): String {
        val sb = StringBuilder()
        sb.append(mSelectedConfiguration!!.configName).append(",")
        sb.append(mSelectedConfiguration!!.temperatureScale).append(",")
        sb.append(mSelectedConfiguration!!.temperatureViewType).append(",")
        sb.append(mSelectedConfiguration!!.displayLayoutType).append(",")
        // Color indexes 0 and 1 are written as 1 and 2, and any other value is written as 0.
        val displayColorInt = when (mSelectedConfiguration!!.displayColor) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        sb.append(displayColorInt.toString()).append(",")

        // Brightness indexes 0 through 4 are shifted up by one to 1 through 5, and anything
        // outside that range is written as 0.
        val brightnessInt = when (mSelectedConfiguration!!.displayBrightness) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
        sb.append(brightnessInt.toString()).append(",")

        // auto shutdown option index -> seconds
        val autoShutdownInt = when (mSelectedConfiguration!!.imdAutoShutdown) {
            1 -> 15
            2 -> 30
            3 -> 45
            4 -> 60
            else -> 0
        }
        // An index of 0 or an unknown index writes 0 seconds. For example, index 2 writes 30.
        sb.append(autoShutdownInt.toString()).append(",")

        sb.append(mSelectedConfiguration!!.TVREnabled.toString())

        logv(this, classTag, "getFormattedConfigFileString = $sb")
        return sb.toString()
    }

    /**
     * Creates the public Downloads folder and an empty file with the export name when either is
     * missing, then returns the file's absolute path. The email flow uses this only as a non-empty
     * check.
     */
    private fun getFilePathForConfigFile(): String {
        val dldDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        if (!dldDir.exists()) {
            dldDir.mkdirs()
        }
        val outputFile = File(dldDir, mSelectedConfiguration!!.configName + "_Configuration.ssm")
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
        logv(this, classTag, "getFilePathForConfigFile = " + outputFile.absoluteFile)
        return outputFile.absolutePath
    }

    /**
     * The attachment is the MediaStore URI returned by createConfigFile, not the file path checked
     * first. The empty recipient array leaves the recipient for the user to fill in.
     */
    private fun emailSavedConfigFile(outputFileUri: Uri) {
        if (TextUtils.isEmpty(getFilePathForConfigFile())) {
            loge(this, classTag, "getFilePathForConfigFile == null so skipping email")
            return
        }
        val emailIntent = Intent(Intent.ACTION_SEND)
        val emailSubject: String = getString(R.string.email_configuration_subject)
        val emailBody: String = getString(R.string.email_configuration_body_text)
        val emailDialogTitle: String = getString(R.string.email_configuration_dialog_title)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf<String>()
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        emailIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri)
        // The chooser is started only when some installed app can handle the send intent;
        // otherwise the no-app error toast is shown.
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    emailDialogTitle
                )
            )
        } else {
            showFancyToast(
                getString(R.string.error_no_app_found_to_handle_action).LocaleIsEnglish(
                    getErrorCodes()[33]!!
                )
            )
        }
    }

    override fun getActionButtonResourceId(): Int = -1

    override fun getBindingModelId(): Int = 94

    /**
     * This is the only place in this class that sets mSelectedConfiguration. It also picks the
     * FeatureHelper for the configuration's device type, so the binding reflects that device's
     * features.
     */
    override fun updateUIBindingsForConfiguration(configModel: ConfigurationModel) {
        logv(
            this,
            classTag,
            "updateUIBindingsforConfiguration ID: " + configModel.ID + " and Name: " + configModel.configName
        )
        mSelectedConfiguration = configModel
        mBinding.configurationModel = mSelectedConfiguration
        mBinding.featureHelper = FeatureHelper.getInstance(configModel.deviceType)
    }

    /**
     * Row taps, long presses and row action buttons are deliberately ignored on this screen.
     */
    override fun onItemClick(model: UIDetailItemModel, position: Int) {}

    override fun onItemLongClick(model: UIDetailItemModel, position: Int) {}

    override fun onActionItemClick(
        model: UIDetailItemModel,
        position: Int,
        holder: BindingRecyclerViewAdapter.BindingHolder
    ) {
    }

    /**
     * Every row uses the same layout whatever the model or position.
     */
    override fun getRowLayoutResourceId(model: UIDetailItemModel, position: Int): Int =
        (R.layout.row_detail_item_model)
}
