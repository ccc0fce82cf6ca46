/*
 * Shows a list of extras for a category and lets the user tick them, keeping the chosen ids in the
 * shared AppGeneralInfo.EXTRAS_CATEGORY_SELECTED list. On creation it reads the intent flags,
 * builds the toolbar and buttons, then loads extras either from the shared catalog or, when opened
 * from a reserve, from the view model for the rental id. Ticks toggle a local id list whose size
 * feeds a LiveData that swaps the continue and no-extras buttons. The shared list changes only
 * when the screen commits a selection or clears it. Contract launches the screen and reports true
 * for RESULT_OK.
 */
package com.melledor.core.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.ExtrasActivityBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.Extra
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtrasActivity : AppCompatActivity() {

    private val categoryVM: CategoryVM by viewModel()

    private lateinit var binding: ExtrasActivityBinding
    private var extrasAdapter: ExtraAdapter? = null

    /**
     * Handed to the adapter by reference and refilled in place, so the adapter reads whatever is
     * loaded here.
     */
    private val extras = arrayListOf<Extra>()
    /**
     * Replaced by a copy of the shared selection in setExtrasSelected, so toggles leave the shared
     * list alone until setExtrasCategorySelected assigns it.
     */
    private var extrasSelected: ArrayList<Long> = arrayListOf()
    private val sizeExtrasSelected = MutableLiveData<Int>()
    private var isFromReserve: Boolean = false
    private var rentalId = -1
    /**
     * When true, the continue button stays visible even with zero ids ticked.
     */
    private var isAllExtrasSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExtrasActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getIntents runs first inside this chain because the extras source and the adapter type
        // both depend on isFromReserve.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        getIntents()
        setI18NTranslations()
        setToolbar()
        setComposeView()
        getExtras()
        changeButton()
    }

    private fun getIntents() {
        isFromReserve = intent.getBooleanExtra("isFromReserve", false)
        rentalId = intent.getIntExtra("rentalId", -1)
    }

    private fun setI18NTranslations() {
        binding.messageExtraServices.textMessage.text = localized("common.selectExtras")
    }

    private fun setToolbar() {
        binding.toolbarExtrasCompose.setContent {
            ToolbarNavigation(
                localized("common.extras"),
                onClick = {
                    // The local copy holds what is ticked on this screen; a selection is kept.
                    if (extrasSelected.size > 0) {
                        setExtrasCategorySelected()
                    }
                    finish()
                }
            )
        }
    }

    private fun setComposeView() {
        binding.noExtrasButton.setContent {
            ColoredOutlinedButton(
                text = localized("common.noNeedExtras"),
                onClick = { setNoExtrasCategory() }
            )
        }

        binding.continueButton.setContent {
            ColoredButton(
                text = localized("common.continue"),
                onClick = { setExtrasCategorySelected() }
            )
        }
    }

    private fun getExtras() {
        if (isFromReserve) {
            getExtrasUser()
            // Set right after the request starts, so the reserve flow keeps the continue button
            // instead of the no-extras button.
            isAllExtrasSelected = true
        } else {
            if (extras.size == 0) {
                checkSelectedExtras()
                setExtras()
            } else {
                setExtras()
            }
        }
    }

    private fun setExtras() {
        setExtrasSelected()
        setExtrasAdapter()
        selectExtraClickListener()
    }

    private fun setExtrasSelected() {
        // Example: shared [4, 7] gives a local [4, 7] and a count of 2.
        extrasSelected = ArrayList(AppGeneralInfo.EXTRAS_CATEGORY_SELECTED)
        sizeExtrasSelected.value = extrasSelected.size
    }

    private fun setExtrasAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter type follows the flow: edit for a reserve, create otherwise.
        extrasAdapter = if (isFromReserve) {
            ExtraAdapter(extras, ExtraAdapter.TYPE_EDIT_CATEGORY)
        } else {
            ExtraAdapter(extras, ExtraAdapter.TYPE_CREATE_CATEGORY)
        }

        binding.recyclerView.adapter = extrasAdapter
    }

    private fun selectExtraClickListener() {
        extrasAdapter?.setOnItemClickListener(object : ExtraAdapter.ItemClickListener {
            override fun onItemClicked(branchOffice: Extra) {
                // A null id becomes -1 so the item still toggles.
                val id = branchOffice.id ?: -1L

                // Toggle: with [3], a click on 5 gives [3, 5] and count 2; a click on 3 then gives
                // [5] and count 1.
                if (!extrasSelected.contains(id)) {
                    extrasSelected.add(id)
                    sizeExtrasSelected.value = extrasSelected.size
                } else {
                    extrasSelected.remove(id)
                    sizeExtrasSelected.value = extrasSelected.size
                }
            }

            // Shows an info dialog for an extra that is already contracted.
            override fun onItemContracted() {
                val builder = MaterialAlertDialogBuilder(
                    this@ExtrasActivity,
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.info_circle_fill)
                // The builder calls run inside with(MaterialDialog) so its builder helpers are in
                // scope.
                with(MaterialDialog) {
                    builder.message(message = localized("extraAlreadyContracted"))
                    builder.positiveButton(text = localized("common.accept"))
                }
                builder.create()
                    .show()
            }
        })
    }

    private fun getExtrasUser() {
        // Loading is ignored; Success marks contracted extras before building the list; Error
        // shows a dialog with the error text, or an empty string if none.
        categoryVM.getExtrasAdditionalServicesCategory(rentalId).observe(this, {
            when (it) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    checkMyExtras(it)
                    setExtras()
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(it, it.error ?: "", this)
                }
                else -> {}
            }
        })
    }

    /**
     * Rebuilds the list from the shared catalog and flags each entry whose id, converted to Int,
     * matches an id in the response; a missing response or extras list flags nothing.
     */
    private fun checkMyExtras(result: ResultWrapper.Success<ResponseExtrasAdditionalServices>) {
        extras.clear()
        extras.addAll(AppGeneralInfo.EXTRAS_CATEGORY)

        extras.forEachIndexed { index, extra ->
            result.value?.extras?.extras?.forEach {
                if (extra.id?.toInt() == it.id) {
                    extras[index].isContracted = true
                }
            }
        }
    }

    /**
     * Unticks each catalog entry, then ticks it if its id appears in the shared selection.
     */
    private fun checkSelectedExtras() {
        extras.clear()
        extras.addAll(AppGeneralInfo.EXTRAS_CATEGORY)

        extras.forEachIndexed { index, extra ->
            extras[index].isSelected = false
            // Any id that does not match sets isAllExtrasSelected to false; with a selection of
            // [1, 2], extra 1 matches 1 but not 2, so the flag becomes false.
            AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.forEach { id ->
                if (extra.id == id) {
                    extras[index].isSelected = true
                } else isAllExtrasSelected = false
            }
        }
    }

    private fun changeButton() {
        // Example: the count drops from 1 to 0 in the create flow, so continue hides, no-extras
        // shows and the shared selection is emptied.
        sizeExtrasSelected.observe(this, { size ->
            if (size <= 0 && !isAllExtrasSelected) {
                binding.continueButton.visibility = View.GONE
                binding.noExtrasButton.visibility = View.VISIBLE
                AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.clear()
            } else {
                binding.continueButton.visibility = View.VISIBLE
                binding.noExtrasButton.visibility = View.GONE
            }
        })
    }

    internal fun setExtrasCategorySelected() {
        // Puts the local list object in place of the shared one instead of copying its items.
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED = extrasSelected
        setResult(Activity.RESULT_OK)
        finish()
    }

    internal fun setNoExtrasCategory() {
        // Empties the shared selection, so the caller sees no extras chosen.
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.clear()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Carries isFromReserve and rentalId as intent extras under the keys that getIntents reads.
     */
    class Contract : ActivityResultContract<ExtraContract, Boolean>() {

        override fun createIntent(context: Context, input: ExtraContract): Intent {
            return Intent(context, ExtrasActivity::class.java)
                .putExtra("isFromReserve", input.isFromReserve)
                .putExtra("rentalId", input.rentalId)
        }

        /**
         * Any other code, such as RESULT_CANCELED from leaving without a commit, gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }

}
