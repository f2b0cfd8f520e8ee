/*
 * Lists the stored configurations and lets the user add one, either from scratch in an edit screen
 * or by importing a comma-separated ".ssm" file. On every resume and on swipe-to-refresh, the list
 * is cleared and reloaded from SSDBHelper in a coroutine with a timeout; onPause cancels any load
 * or save job still running. The import goes like this: the OpenDocument launcher registered in
 * onAttach returns a Uri, the Uri is checked by its display-name extension, and the file is read
 * as UTF-8 text. The text is split into eight validated fields, turned into a ConfigurationModel
 * whose name is unique against the loaded list, and then inserted. mSaveSuccessMsg is shared
 * state: readConfiguration resets it and getUniqueTrimName may replace it before the save toast
 * shows it.
 */
package com.quaranix.a35.scottsight.fragments

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.FragmentConfigurationListBinding
import com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.interfaces.ICreateConfigurationOptionSelectedListener
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.utils.DateTimeHelper
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.addArrayList
import com.quaranix.a35.scottsight.utils.errorCodes
import com.quaranix.a35.scottsight.utils.isInteger
import com.shashank.sony.fancytoastlib.FancyToast
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ConfigurationListFragment : BaseFragment(), IBindingRecyclerView<ConfigurationModel> {

    private lateinit var mBinding: FragmentConfigurationListBinding
    /**
     * Both jobs are kept in fields only so that onPause can cancel them if they are still running.
     */
    private var mLoadJob: Job? = null
    private var mSaveJob: Job? = null
    /**
     * Success text for an import save. It is reset in readConfiguration and may be replaced in
     * getUniqueTrimName when the name is trimmed or renamed.
     */
    private var mSaveSuccessMsg = ""

    /**
     * Bound to the layout through getConfigurationModelList. It is also the only source
     * isUniqueName checks, so imported names are unique only against what the last load returned.
     */
    private val mConfigurationModelList = ObservableArrayList<ConfigurationModel>()

    /**
     * Registered in onAttach, because activity result launchers must be registered before the
     * fragment reaches the created state.
     */
    var openFileContract: ActivityResultLauncher<Array<String>>? = null

    override fun getBindingModelId() = 8
    override fun getActionButtonResourceId() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_configuration_list, container, false
        )
        // The layout receives this fragment twice: once for click handlers such as
        // txtAddNewConfiguration_onClick, and once as the row callback and list source.
        mBinding.fragment = this
        mBinding.iBindingRecyclerView = this
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        openFileContract = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            // Handle the result
            uri?.let {
                // A null Uri means the picker was cancelled, and nothing happens. A non-null Uri
                // is read only if its name ends in the expected extension.
                if (isValidFileSelection(it)) {
                    readContentFromUri(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes configurations saved in the edit or detail screens
        // appear when the user comes back.
        loadKnownConfigurationsFromDB()
    }

    override fun onPause() {
        super.onPause()

        // A job is cancelled only if it is still running. Its coroutine then ends in the
        // CancellationException branch, which clears the busy state.
        if (mLoadJob != null && mLoadJob!!.isActive && !mLoadJob!!.isCompleted) {
            logv(mClassTag, "canceling load job")
            mLoadJob?.cancel()
        }

        if (mSaveJob != null && mSaveJob!!.isActive && !mSaveJob!!.isCompleted) {
            logv(mClassTag, "canceling save job")
            mSaveJob?.cancel()
        }

        // The busy state is cleared here as well, so the indicator does not stay on even when no
        // job was running.
        stopBusyAction(mClassTag)
    }

    // region DEFAULT CALLBACK IMPLEMENTATIONS

    override fun onItemClick(model: ConfigurationModel, position: Int) {
        logv(mClassTag, "onitemClicked for ${model.configName} with ID ${model.ID}")
        // The detail screen opens only when launchConfigurationDetailActivity finds the activity
        // alive and no action in progress.
        launchConfigurationDetailActivity(model)
    }

    override fun onItemLongClick(model: ConfigurationModel, position: Int) {}

    override fun onActionItemClick(
        model: ConfigurationModel,
        position: Int,
        holder: BindingRecyclerViewAdapter.BindingHolder
    ) {}

    // endregion

    override fun onRefresh() {
        logv(mClassTag, "Swipe to refresh activated")
        // The refresh flag is raised before reloading, so the swipe indicator reflects the load
        // that follows.
        mIsRefreshing.set(true)
        loadKnownConfigurationsFromDB()
    }

    fun txtAddNewConfiguration_onClick() {
        logv(mClassTag, "txtAddNewConfiguration_onClick")
        launchCreateConfigurationOptionsDialog()
    }

    fun getConfigurationModelList(): ObservableArrayList<ConfigurationModel> = mConfigurationModelList
    override fun getRowLayoutResourceId(model: ConfigurationModel, position: Int) = R.layout.row_configuration_model
    override fun getTitleResourceId() = R.string.fragment_title_configuration_list


    private fun loadKnownConfigurationsFromDB() {
        logv(mClassTag, "loadKnownConfigurationsFromDB")
        // The list is emptied before loading starts. A load that times out or fails therefore
        // leaves an empty list, and every imported name will count as unique.
        mConfigurationModelList.clear()
        startBusyAction(mClassTag, "")

        // The coroutine runs on Main so the list update touches bound UI on the main thread. Only
        // the database read moves to IO.
        mLoadJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                // The timeout covers both the database read and adding the rows. If it expires,
                // nothing from that load is added.
                withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {
                    val configs = withContext(Dispatchers.IO) {
                        SSDBHelper.getAllConfigurations()
                    }
                    mConfigurationModelList.addArrayList(configs)
                }

                // On success the busy state is cleared here. The error branches instead pass
                // actionIsComplete = true to showFancyToast.
                stopBusyAction(mClassTag)
            } catch (ex: TimeoutCancellationException) {
                // This catch must stay before the CancellationException catch.
                // TimeoutCancellationException is a subclass of it and would otherwise be
                // swallowed silently.
                showFancyToast(
                    LocaleIsEnglish("${getString(R.string.error_timed_out)}, ${getString(R.string.error_please_try_again_or_press_back)}", errorCodes[94]!!),
                    actionIsComplete = true,
                    FancyToast.ERROR,
                    "TimedOut with error: ${ex.message}")
            } catch (ex: CancellationException) {
                // A cancellation, such as one from onPause, ends the busy state without showing
                // any message.
                stopBusyAction(mClassTag)
            } catch (ex: Exception) {
                showFancyToast(
                    LocaleIsEnglish("${getString(R.string.error_loading_configuration_from_database)}, ${getString(R.string.error_please_try_again_or_press_back)}", errorCodes[95]!!),
                    actionIsComplete = true,
                    FancyToast.ERROR,
                    "Error loading: ${ex.message}")
            }
        }
    }

    /** launch the dialog allowing user to select if they want to create configuration from scratch or from file */
    private fun launchCreateConfigurationOptionsDialog() = activity?.let {
        logv(mClassTag, "launchCreateConfigurationOptionsDialog")

        // The dialog reports the user's choice back through this listener: FROM_SCRATCH opens the
        // edit screen, and FROM_FILE opens the system picker.
        CreateConfigurationOptionsDialog.newInstance(object : ICreateConfigurationOptionSelectedListener{
            override fun onCreateConfigurationOptionSelected(stage: ICreateConfigurationOptionSelectedListener.SelectedOption) {
                if (stage == ICreateConfigurationOptionSelectedListener.SelectedOption.FROM_SCRATCH) {
                    logv(mClassTag, "FROM_SCRATCH Selected")
                    launchEditConfigurationActivity()
                } else if (stage == ICreateConfigurationOptionSelectedListener.SelectedOption.FROM_FILE) {
                    logv(mClassTag, "FROM_FILE Selected")
                    lifecycleScope.launch (Dispatchers.Main){
                        launchFilePicker()
                    }
                }
            }
        })
        .show(it.supportFragmentManager, mClassTag)
    }

    /** launches the detail activity for a configuration */
    private fun launchConfigurationDetailActivity(model: ConfigurationModel) = activity?.let {
        logv(mClassTag, "launchEditConfigurationActivity")

        // This guard stops a second screen from opening over an ongoing action, or after the
        // activity has gone away.
        if (isActivityAlive && !mActionInProgress) {
            startActivity(IntentFactory.getConfigurationDetailIntent(it, configurationID = model.ID))
            it.overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
        }
    }

    /** launches an activity to create or edit a configuration */
    private fun launchEditConfigurationActivity() = activity?.let {
        logv(mClassTag, "launchEditConfigurationActivity")

        if (isActivityAlive && !mActionInProgress) {
            // An id of -1 with isNew = true asks the edit screen for a fresh configuration, not an
            // existing row.
            startActivity(IntentFactory.getEditConfigurationIntent(it, id = -1, isNew = true))
            it.overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
        }
    }

    fun launchFilePicker() = activity?.let {
        logv(mClassTag, "launchFilePicker")
        // Every MIME type is allowed because the extension check is done afterwards in
        // isValidFileSelection. It does not rely on the type the provider reports.
        openFileContract?.launch(arrayOf("*/*"))
    }

    private fun readContentFromUri(uri: Uri) {
        try {
            // The whole file is read into memory as UTF-8. A read failure is printed and shown as
            // an error toast.
            requireActivity().contentResolver.openInputStream(uri)?.use { inputStream ->
                val content = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                    reader.readText()
                }
                // Parsing runs while the stream is still open. If openInputStream returns null,
                // neither parsing nor any toast happens.
                readConfiguration(content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showFancyToast(getString(R.string.error_reading_configuration_values), actionIsComplete = true, FancyToast.ERROR)
        }
    }

    // Function to extract file name from URI
    private fun getFileName(uri: Uri): String? {
        // A null projection returns all columns. Only DISPLAY_NAME from the first row is used, and
        // the result is null when the query returns no cursor.
        val cursor: Cursor? = requireActivity().contentResolver.query(uri, null, null, null, null)
        val nameIndex: Int? = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor?.moveToFirst()
        val fileName = nameIndex?.let { cursor?.getString(it) }
        cursor?.close()
        return fileName
    }

    private fun isValidFileSelection(fileUri: Uri): Boolean {
        val fileName = getFileName(fileUri)
        if (fileName.isNullOrEmpty()) {
            showFancyToast(getString(R.string.invalid_file_selection), actionIsComplete = true, FancyToast.ERROR)
            return false
        }
        // An index of 0 or less rejects names with no dot, and names that start with their only
        // dot. For example, "a.ssm" gives index 1 and the extension "ssm"; "x.ssm.txt" gives "txt"
        // and is rejected.
        val index = fileName.lastIndexOf(".")
        if (index <= 0) {
            // The trailing "." here and the "..." below are the only difference between these
            // messages, which tells the three rejection reasons apart.
            showFancyToast("${getString(R.string.invalid_file_selection)}.", actionIsComplete = true, FancyToast.ERROR)
            return false
        } else {
            //if there's an extension on there, we'll check if it's what we're looking for
            val extension = fileName.substring(index + 1)
            if (extension.equals("ssm", ignoreCase = true)) {
                return true
            } else {
                showFancyToast("${getString(R.string.invalid_file_selection)}...", actionIsComplete = true, FancyToast.ERROR)
                return false
            }
        }
    }

    private fun readConfiguration(configStr: String) {
        logv(mClassTag, "readConfiguration")
        mSaveSuccessMsg = getString(R.string.success)
        var alertMsg: String? = null
        var configurationModel: ConfigurationModel? = null

        try {
            // Only a truly empty file is reported as empty. Whitespace-only text splits into one
            // field and fails validation as corrupt.
            if (configStr.isEmpty()) {
                alertMsg = LocaleIsEnglish(getString(R.string.file_empty), errorCodes[85]!!)
            } else {
                // Fields are split on commas and trimmed. For example, "Team A, 1, 2, 0, 1, 3, 30,
                // 0" gives eight fields, with the name "Team A" in field 0.
                val configValues = configStr.split(",").map { it.trim() }

                val isValid = isFileContentValid(configValues)
                if (isValid) {
                    configurationModel = createConfigModelFromValues(getUniqueTrimName(configValues[0]), configValues)
                } else {
                    alertMsg = LocaleIsEnglish(getString(R.string.file_corrupt), errorCodes[86]!!)
                }
            }
        } catch (ex: Exception) {
            loge(mClassTag, "${getString(R.string.error_reading_configuration_values)}${ex.message}")
            alertMsg = LocaleIsEnglish(getString(R.string.error_reading_configuration_values), errorCodes[87]!!)
        }

        // An error message takes priority. Otherwise a model is needed before anything is saved.
        if (alertMsg != null) {
            FancyToast.makeText(activity, alertMsg, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show()
        } else if (configurationModel == null) {
            FancyToast.makeText(activity, LocaleIsEnglish(getString(R.string.error_reading_configuration_values), errorCodes[88]!!), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show()
        } else {
            saveNewConfigurationToDatabase(configurationModel, mSaveSuccessMsg)
        }
    }

    private fun isFileContentValid(arr: List<String>) : Boolean {
        // The rule is exactly eight fields, where field 0 is any name text and fields 1 to 7 are
        // integers in these inclusive ranges: 0..1, 0..3, 0..2, 0..2, 1..5, 0..60 and 0..1.
        // Because && short-circuits, toInt runs only after the size and every isInteger check have
        // passed.
        var isValid = arr.size == 8 && arr[1].isInteger() && arr[2].isInteger() &&
                arr[3].isInteger() && arr[4].isInteger() &&
                arr[5].isInteger() && arr[6].isInteger() && arr[7].isInteger() &&
                arr[1].toInt() < 2 &&
                arr[2].toInt() < 4 &&
                arr[3].toInt() < 3 &&
                arr[4].toInt() < 3 &&
                arr[5].toInt() < 6 &&
                arr[6].toInt() < 61 &&
                arr[7].toInt() < 2 &&
                arr[1].toInt() > -1 &&
                arr[2].toInt() > -1 &&
                arr[3].toInt() > -1 &&
                arr[4].toInt() > -1 &&
                arr[5].toInt() > 0 &&
                arr[6].toInt() > -1 &&
                arr[7].toInt() > -1
        logv(mClassTag, "isFileContentValid = $isValid")
        return isValid
    }

    /**
     * Names longer than the maximum are trimmed. A name that already exists gets a number in
     * parentheses appended; if that would exceed the maximum, the original name is cut further.
     */
    private fun getUniqueTrimName(originalName: String) : String {
        logv(mClassTag, "getUniqueTrimName for $originalName")

        var name = originalName

        // The length test uses the trimmed name, but the cut is taken from the untrimmed one and
        // trimmed afterwards. A name with five characters over the limit keeps its first
        // NAME_MAX_CHARACTERS characters.
        if (name.trim().length > ConfigurationModel.NAME_MAX_CHARACTERS) {
            name = name.substring(0, ConfigurationModel.NAME_MAX_CHARACTERS).trim()
            mSaveSuccessMsg = LocaleIsEnglish(getString(R.string.success_name_trim), getString(R.string.success))
        }

        //now make sure the name is still unique
        var index = 0
        var newName = name
        // The suffix grows until no loaded name matches, ignoring case. If "Pump" and "Pump(1)"
        // both exist, the result is "Pump(2)".
        while(!isUniqueName(newName)) {
            index++
            //a duplicate name gets a number added, keeping the total within the max characters
            val indexStr = "($index)"

            // The base name is cut so that base plus suffix fits the limit. A base that is exactly
            // at the limit keeps NAME_MAX_CHARACTERS minus 3 characters, followed by "(1)".
            newName = if (name.length + indexStr.length > ConfigurationModel.NAME_MAX_CHARACTERS) {
                name.substring(0, ConfigurationModel.NAME_MAX_CHARACTERS - indexStr.length)
            } else {
                name
            }

            newName += indexStr
        }

        //if the index is greater than 0, the name was renamed to make it unique so show a different message
        if (index > 0) {
            // The rename message shows the base name without the number suffix, and it replaces
            // any trim message set above.
            mSaveSuccessMsg = LocaleIsEnglish("${getString(R.string.success_rename)} $name)", getString(R.string.success))
        }

        return newName
    }

    private fun isUniqueName(newName: String) : Boolean {
        var isValid = true
        // This is a linear, case-insensitive scan, so "pump" clashes with "Pump".
        for (configurationModel: ConfigurationModel in mConfigurationModelList) {
            if (configurationModel.configName.compareTo(newName, ignoreCase = true) == 0) {
                isValid = false
                break
            }
        }
        logv(mClassTag, "isUniqueName $newName, isValid = $isValid")
        return isValid
    }

    private fun createConfigModelFromValues(name: String, arr: List<String>) : ConfigurationModel {
        logv(mClassTag, "createConfigModelFromValues")
        // The model starts out empty, so any setting the file does not carry keeps its default
        // value.
        val configurationModel = DeviceAndConfigurationHelper.getEmptyConfigurationModel()

        configurationModel.configName = name
        // The device type is fixed for imported files, and it is set again in
        // saveNewConfigurationToDatabase.
        configurationModel.deviceType = "pro_device_key"

        //now alter all of our values to match the input
        configurationModel.temperatureScale = arr[1].toInt()
        configurationModel.temperatureViewType = arr[2].toInt()
        configurationModel.displayLayoutType = arr[3].toInt()

        val displayColor = arr[4].toInt()
        // The file's color codes are stored differently: 0 becomes 2, 1 becomes 0, and 2 becomes
        // 1. Validation already limits the input to 0..2.
        configurationModel.displayColor = when (displayColor) {
            0 -> 2
            1 -> 0
            2 -> 1
            else -> 0
        }

        val displayBrightness = arr[5].toInt()
        // Brightness values 1..5 from the file are shifted down to the stored values 0..4.
        configurationModel.displayBrightness = when (displayBrightness) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> 0
        }

        val imdAutoShutdown = arr[6].toInt()
        // Only 0, 15, 30, 45 and 60 map to the stored values 0..4. Any other value that validation
        // accepts, such as 20, is stored as 0.
        configurationModel.imdAutoShutdown = when (imdAutoShutdown) {
            0 -> 0
            15 -> 1
            30 -> 2
            45 -> 3
            60 -> 4
            else -> 0
        }

        configurationModel.TVREnabled = arr[7].toInt()
        // One timestamp is used for both dates, so a new import shows the same added and
        // last-saved time.
        val stampDate = DateTimeHelper.nowTimeStamp
        configurationModel.dateAddedStr = stampDate
        configurationModel.lastSavedDateStr = stampDate

        return configurationModel
    }

    private fun saveNewConfigurationToDatabase(configurationModel: ConfigurationModel, successMsg: String) {
        logv(mClassTag, "saveConfigurationToDatabase")

        // Kept in mSaveJob so that onPause can cancel a save that is still running.
        mSaveJob = lifecycleScope.launch (Dispatchers.Main) {
            try {
                withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {
                    // The progress dialog is opened inside the timeout, so a slow insert ends in
                    // the timeout branch.
                    mIBaseActivityCallback?.showProgressDialog(mClassTag, "Saving", false)

                    logv(mClassTag, "saving new config async")
                    configurationModel.deviceType = "pro_device_key"

                    val primaryKey = withContext(Dispatchers.IO) {
                        SSDBHelper.insertConfiguration(configurationModel)
                    }

                    // The insert returns the new primary key. Any value above zero counts as
                    // success, and that key becomes the model's ID.
                    if (primaryKey > 0) {
                        logv(mClassTag, successMsg)
                        configurationModel.ID = primaryKey.toInt()
                        showFancyToast(successMsg, actionIsComplete = true, FancyToast.SUCCESS, successMsg, 1)
                    } else {
                        logv(mClassTag, "error while saving, no primary key returned")
                        showFancyToast(LocaleIsEnglish("${getString(R.string.error_saving_values_to_database)}, ${getString(R.string.error_please_please_swipe_down_to_try_again)}", errorCodes[89]!!), actionIsComplete = true, FancyToast.ERROR, "Error saving: no primary key returned from DB insert")
                    }
                }
            } catch (ex: TimeoutCancellationException) {
                // As in the load, this catch is placed before CancellationException so that a
                // timeout shows an error instead of being treated as a cancellation.
                showFancyToast("${getString(R.string.error_timed_out)}, ${LocaleIsEnglish(getString(R.string.error_please_please_swipe_down_to_try_again), errorCodes[90]!!)}", actionIsComplete = true, FancyToast.ERROR, "TimedOut with error: ${ex.message}")
            } catch (ex: CancellationException) {
                stopBusyAction(mClassTag)
            } catch (ex: Exception) {
                showFancyToast(LocaleIsEnglish("${getString(R.string.error_saving_values_to_database)}, ${getString(R.string.error_please_please_swipe_down_to_try_again)}", errorCodes[91]!!), actionIsComplete = true, FancyToast.ERROR, "Error saving: ${ex.message}")
            }
        }
    }

}
