/*
 * Walks the user through a three-step damage picker (position, then element, then type) built from
 * a damage catalogue fetched for the vehicle, and hands the matching entry to a confirmation
 * screen. Launch extras are copied into addDamageTraveled before the action bar and the fetch read
 * them. A successful fetch fills damageInfoList. Each step then derives a de-duplicated list of
 * Status values, narrowed by the earlier choices, and rebinds the same RecyclerView to it. When
 * confirmation succeeds, this activity returns RESULT_OK and closes, and the nested Contract lets
 * callers start it with typed input.
 */
package com.melledor.core.ui.damage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.adapters.DamagesOptionsListAdapter
import com.melledor.core.databinding.ActivityAddDamageBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.DamageInfo
import com.melledor.core.models.Status
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.damage.AddDamageViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddDamageActivity : AppCompatActivity() {
    private val addDamageViewModel: AddDamageViewModel by viewModel()
    private var damagesAdapter: DamagesOptionsListAdapter? = null

    lateinit var binding: ActivityAddDamageBinding
    /**
     * Holds the launch parameters read from the intent; the final step copies its vehicle fields
     * into the request sent to the confirmation screen.
     */
    var addDamageTraveled: AddDamageTraveledContract? = null

    /**
     * The catalogue from the last successful fetch; every option list below is derived from it by
     * matching codes.
     */
    var damageInfoList: ArrayList<DamageInfo> = arrayListOf()
    /**
     * Option lists for the three steps; items are only appended, after a contains check, so
     * de-duplication relies on Status equality.
     */
    var positionDamageList: ArrayList<Status> = arrayListOf()
    var elementDamageList: ArrayList<Status> = arrayListOf()
    var typeDamageList: ArrayList<Status> = arrayListOf()

    /**
     * Choices made so far; the type step matches catalogue entries against the codes of all three.
     */
    var positionSelected: Status? = null
    var elementSelected: Status? = null
    var typeSelected: Status? = null

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires; an unsuccessful confirmation keeps the user here with a generic
     * error alert.
     */
    val addDamageContract =
            registerForActivityResult(
                DamageConfirmationActivity.Contract()
            ) { result ->
                if (result.success) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else
                    FeedbackUtil.createErrorAlert(this, "errors.generic", true)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDamageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setI18NTranslations()
        // Must run before setActionBar and getDamagesTypes, which both read addDamageTraveled.
        getIntents()
        setActionBar()
        getDamagesTypes()
    }

    private fun getIntents() {
        // Missing extras fall back to -1, empty strings and false; the keys match those written by
        // Contract.createIntent.
        addDamageTraveled = AddDamageTraveledContract(-1, "", "", "", null, false)
        addDamageTraveled?.vehicleType = intent.getStringExtra("vehicleType") ?: ""
        addDamageTraveled?.regNumber = intent.getStringExtra("regNumber") ?: ""
        addDamageTraveled?.vehicleId = intent.getIntExtra("vehicleId", -1)
        addDamageTraveled?.damageType = intent.getStringExtra("damageType") ?: ""
        addDamageTraveled?.isFromInitialSurvey = intent.getBooleanExtra("isFromInitialSurvey", false)
    }

    private fun setI18NTranslations() {
        binding.positionDamage.setText(localized("mobile.damages.damagePosition"))
    }

    private fun setActionBar() {
        binding.carRegistrationTextView.setText(addDamageTraveled?.regNumber)

        // Only "EXT" and "INS" set a title; any other value leaves the layout's default text.
        if (addDamageTraveled?.damageType == "EXT") {
            binding.actionBarTitle.setText(localized("mobile.damages.addExternalDamage"))
        } else if (addDamageTraveled?.damageType == "INS") {
            binding.actionBarTitle.setText(localized("mobile.damages.addInternalDamage"))
        }

        binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(
                    binding.toolbar.context,
                    R.drawable.chevron_left
                )
        binding.toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(
                binding.toolbar.context,
                R.color.colorPrimary
            )
        )

        // Closing here sets no result, so the caller receives RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Replaces the adapter on each call to show one step's options, and the click listener works
     * out the step by comparing the bound list with the stored ones. Example: catalogue
     * (P1,E1,T1), (P1,E2,T2), (P2,E1,T1) gives positions [P1,P2]; picking P1 gives elements
     * [E1,E2]; picking E2 gives types [T2]; picking T2 launches confirmation with the second
     * entry.
     */
    fun setListDamageInfo(damageTypeList: ArrayList<Status>) {
        binding.optionsDamageList.layoutManager = LinearLayoutManager(this)

        damagesAdapter = DamagesOptionsListAdapter(damageTypeList, this)
        binding.optionsDamageList.adapter = damagesAdapter

        damagesAdapter!!.setOnAddressClickListener(
                object : DamagesOptionsListAdapter.OnAddressClickListener {
                    override fun onClickListener(damage: Status) {
                        // == on ArrayList compares contents, so the step is identified by which
                        // list's contents the adapter was given.
                        if (damageTypeList == positionDamageList) {
                            positionSelected = damage

                            // Starts the breadcrumb label with the position text; the element step
                            // appends " / " and the element text.
                            binding.positionDamage.setText(damage?.text)

                            // A missing code becomes "", which matches only entries whose position
                            // code is the empty string.
                            setElementDamageLists(damage?.code ?: "")
                            setListDamageInfo(elementDamageList)
                        } else if (damageTypeList == elementDamageList) {
                            elementSelected = damage

                            binding.positionDamage.setText(
                                binding.positionDamage.text.toString() + " / " + damage?.text
                            )

                            setTypeDamageLists(damage?.code ?: "")
                            setListDamageInfo(typeDamageList)
                        } else {
                            // Final step: no further list is shown and the label is not extended.
                            typeSelected = damage

                            var damageSelected: DamageInfo? = null

                            // Takes the first entry whose position, element and type codes all
                            // equal the selections; if none matches, damageSelected stays null and
                            // is still sent.
                            for (damageInfo in damageInfoList) {
                                if (damageInfo.position?.code != positionSelected?.code) {
                                    continue
                                } else if (damageInfo.element?.code != elementSelected?.code) {
                                    continue
                                } else if (damageInfo.type?.code != typeSelected?.code) {
                                    continue
                                } else {
                                    damageSelected = damageInfo
                                    break
                                }
                            }

                            // The third constructor argument is passed empty rather than copied
                            // from addDamageTraveled.
                            addDamageContract.launch(
                                AddDamageTraveledContract(
                                    addDamageTraveled?.vehicleId ?: -1,
                                    addDamageTraveled?.regNumber ?: "",
                                    "",
                                    addDamageTraveled?.damageType ?: "",
                                    damageSelected,
                                    addDamageTraveled?.isFromInitialSurvey ?: false
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Collects each distinct non-null position across the whole catalogue, in first-seen order.
     */
    fun setPositionDamageLists() {
        for (damage in damageInfoList) {
            if (damage.position != null &&
                !positionDamageList.contains(damage.position!!)
            ) {
                positionDamageList.add(damage.position!!)
            }
        }
    }

    /**
     * Adds the distinct non-null elements of entries at the given position code.
     */
    fun setElementDamageLists(position: String) {
        for (damage in damageInfoList.filter { it.position?.code == position }) {
            if (damage.element != null &&
                !elementDamageList.contains(damage.element!!)
            ) {
                elementDamageList.add(damage.element!!)
            }
        }
    }

    /**
     * Filters by both the chosen element code and the stored position, since one element code can
     * appear under several positions.
     */
    fun setTypeDamageLists(element: String) {
        for (damage in damageInfoList.filter {
            it.element?.code == element && it.position?.code == positionSelected?.code
        }) {
            if (damage.type != null &&
                !typeDamageList.contains(damage.type!!)
            ) {
                typeDamageList.add(damage.type!!)
            }
        }
    }

    private fun getDamagesTypes() {
        if (addDamageTraveled?.damageType == null) return

        // "EXT" requests exterior damages; every other value, including "INS" and "", requests
        // interior.
        val damageType =
            if (addDamageTraveled?.damageType == "EXT") {
                "exterior"
            } else {
                "interior"
            }

        // One dialog instance serves the whole observation: shown on Loading, dismissed on Success
        // or Error.
        val progressDialogFragment = ProgressDialogFragment.newInstance()

        addDamageViewModel
            .getDamageTypes(damageType, addDamageTraveled?.vehicleType ?: "")
            .observe(this) {
                when (it) {
                    is ResultWrapper.Loading -> progressDialogFragment.showNotCancelable(
                        supportFragmentManager,
                        "ProgressDialogFragment"
                    )
                    is ResultWrapper.Success -> {
                        progressDialogFragment.dismiss()
                        // A null or empty result leaves the list unbound, so no options appear.
                        if (it.value != null && it.value!!.count() > 0) {
                            damageInfoList = it.value!!

                            // Positions must be built before binding, since the adapter is handed
                            // positionDamageList directly.
                            setPositionDamageLists()
                            setListDamageInfo(positionDamageList)
                        }
                    }
                    is ResultWrapper.Error -> {
                        progressDialogFragment.dismiss()

                        // Shows the server's message when present, otherwise the localized generic
                        // error.
                        if (!it.error.isNullOrEmpty()) {
                            Snackbar.make(
                                findViewById(android.R.id.content),
                                it.error.toString(),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            Snackbar.make(
                                findViewById(android.R.id.content),
                                localized("errors.generic"),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
    }

    /**
     * Typed launcher for this screen: the input becomes intent extras, and the result only records
     * whether RESULT_OK came back.
     */
    class Contract :
            ActivityResultContract<
                    AddDamageTraveledContract,
                    AddDamageTraveledContractResult
                    >() {
        // These keys must match the ones read in getIntents.
        override fun createIntent(context: Context, input: AddDamageTraveledContract): Intent {
            return Intent(context, AddDamageActivity::class.java)
                .putExtra("vehicleId", input.vehicleId)
                .putExtra("regNumber", input.regNumber)
                .putExtra("vehicleType", input.vehicleType)
                .putExtra("damageType", input.damageType)
                .putExtra("isFromInitialSurvey", input.isFromInitialSurvey)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): AddDamageTraveledContractResult {
            // success is true only for RESULT_OK; the second field is always false.
            return AddDamageTraveledContractResult(
                resultCode == Activity.RESULT_OK,
                false
            )
        }
    }
}
