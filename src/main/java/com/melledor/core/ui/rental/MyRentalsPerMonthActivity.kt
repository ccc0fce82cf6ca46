/*
 * Shows the user's rentals as an expandable list with one group per month and loads each month's
 * rentals one page at a time. On create it loads the translations and fetches the months that have
 * rentals. It then builds the groups, with two lists of the same length holding each group's next
 * page number and whether it may load again, and expands the first group. Clicking a group or
 * scrolling to the end requests a page for the group at `selected`. Each page is appended to that
 * group and starts a logo fetch for every rental in it.
 */
package com.melledor.core.ui.rental

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.MyRentalsPerMonthActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.models.MonthRentalGroup
import com.melledor.core.models.MonthYear
import com.melledor.core.models.Rental
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.uiadapters.rental.MonthsRentalsAdapter
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.rental.MyRentalsPerMonthViewModel
import com.melledor.core.webservice.ResultWrapper
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.i18next.android.I18Next
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyRentalsPerMonthActivity : BaseActivity() {

    private val myRentalsPerMonthViewModel: MyRentalsPerMonthViewModel by viewModel()

    private var monthYearsWithRentals = ArrayList<MonthYear>()
    private var list = ArrayList<MonthRentalGroup>()
    /**
     * Filled in step with `list` in setMonthsTravelsList, one entry per group: the next page to
     * request and whether another request is allowed for that group.
     */
    private var monthYearPageNumber = ArrayList<Int>()
    private var monthYearCanLoadTravels = ArrayList<Boolean>()
    /**
     * Index of the group whose rentals are being loaded or shown; it starts at 0 so the first
     * group is expanded and loaded first.
     */
    private var selected: Int = 0
    /**
     * A page that returns fewer rentals than this marks its month as having no more pages.
     */
    private var pageSize: Int = 10

    private lateinit var monthsNames: ArrayList<String>
    private lateinit var binding: MyRentalsPerMonthActivityBinding

    private val i18next: I18Next = I18Next.getInstance()
    private val loader: I18Next.Loader = i18next.loader()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        binding = MyRentalsPerMonthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The language JSON is loaded before the first i18next.t lookup so that the lookup returns
        // the loaded text.
        loader.from(JsonUtil.loadLanguageJSON())
        loader.load()
        binding.emptyPlacesListText.text = i18next.t("mobile.rentals.noRentals")

        // Prepares the shared-element exit transition used when a rental opens
        // RentalDetailTabsActivity.
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false

        monthsNames = CalendarUtil.createMonthsArray()

        setToolbar()
        getMonthsYearsWithRentals()
    }

    private fun setToolbar() {
        // The configured text is used unless it is blank, in which case the localized
        // "myFinishedRentals" text is shown.
        binding.actionBarTitle.text = AppBuildConfiguration.FINISHED_RENTALS_TEXT.ifBlank { localized("myFinishedRentals") }

        binding.apply {
            toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)

                // When the primary colour equals the header colour, a primary-tinted icon would
                // not stand out on the header, so the on-header colour is used instead.
                val tint = if (ContextCompat.getColor(context, R.color.colorPrimary) == ContextCompat.getColor(context, R.color.colorHeader))
                    ContextCompat.getColor(context, R.color.colorOnHeader)
                else
                    ContextCompat.getColor(context, R.color.colorPrimary)

                this.navigationIcon?.setTint(tint)

                this.setNavigationOnClickListener {
                    AppComponents.IS_VISIBLE_RESERVES = false
                    finish()
                }
            }
        }
    }

    private fun getMonthsYearsWithRentals() {
        myRentalsPerMonthViewModel.getMonthsYearsWithRentals().observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> setIndeterminateBarVisible(true)
                is ResultWrapper.Success -> {
                    setIndeterminateBarVisible(false)

                    // A null value shows the empty message. A non-null value overrides this below
                    // and shows the message only when its month list is empty.
                    binding.emptyListMessage.visibility = if (result.value == null) View.VISIBLE else View.GONE

                    result.value?.let {
                        binding.emptyListMessage.visibility = if (it.monthYearList.isNotEmpty()) View.GONE else View.VISIBLE
                        monthYearsWithRentals = it.monthYearList

                        setMonthsTravelsList()
                    }
                }
                is ResultWrapper.Error -> {
                    binding.emptyListMessage.visibility = View.VISIBLE
                    // An error with a null message shows no snackbar.
                    result.error?.let { error -> showError(result, error) }
                }
            }
        })
    }

    private fun showError(result: ResultWrapper.Error, error: String) {
        // `error` is non-null here, so the generic text is used only for an empty message.
        if (result.error.isNullOrEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), i18next.t("errors.generic"), Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setMonthsTravelsList() {
        monthYearsWithRentals.forEach {
            // Only entries with a year of 1 or more get a group. Months are 1-based, so month 3 of
            // 2023 becomes the label `monthsNames[2] + " 2023"`.
            if ((it.year - 1) >= 0) {
                list.add(MonthRentalGroup(it.month, "${monthsNames[it.month - 1]} ${it.year}", ArrayList()))

                monthYearPageNumber.add(0)
                monthYearCanLoadTravels.add(true)
            }
        }

        monthsRentalsAdapters = MonthsRentalsAdapter(list).also { adapter ->
            val manager = LinearLayoutManager(this).also {
                this@MyRentalsPerMonthActivity.binding.recyclerView.layoutManager = it
            }

            this@MyRentalsPerMonthActivity.binding.recyclerView.adapter = adapter

            // The clicked position counts expanded items as well, so it is converted back to a
            // group index before use.
            adapter.setOnGroupClickListener { groupPosition ->
                onMonthClick(adapter.getUnflattenedGroupPosition(groupPosition))
                true
            }

            adapter.setOnItemClickListener(object : MonthsRentalsAdapter.OnItemClickListener {
                override fun onItemClicked(position: Int, rentalView: View) {
                    // The clicked position is looked up in the items of the group at `selected`.
                    val id = list[selected].items[position].id
                    // The rental id is used as the shared element's transition name.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@MyRentalsPerMonthActivity, rentalView, "$id")
                    val intent = Intent(this@MyRentalsPerMonthActivity, RentalDetailTabsActivity::class.java).apply {
                        putExtra("rentalId", id)
                    }

                    startActivity(intent, options.toBundle())
                }
            })

            // With no groups, nothing is expanded and no scroll listener is added.
            if (list.count() > 0) {
                adapter.toggleGroup(selected)

                this@MyRentalsPerMonthActivity.binding.recyclerView.addOnScrollListener(object : InfiniteScrollListener(this.list.count(), manager) {
                    override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                        // The flag is cleared right after the request so that repeated
                        // end-of-scroll callbacks do not send duplicate requests. The response
                        // handlers decide whether it turns on again.
                        if (monthYearCanLoadTravels[selected]) {
                            getMyRentals()
                            monthYearCanLoadTravels[selected] = false
                        }
                    }
                })
            }
        }
    }

    private lateinit var monthsRentalsAdapters: MonthsRentalsAdapter

    private fun onMonthClick(groupPosition: Int) {
        selected = groupPosition

        // A group that is already expanded loads nothing. Nothing is loaded either while its flag
        // is off, meaning a request is pending or the month is exhausted.
        if (monthsRentalsAdapters.isGroupExpanded(groupPosition)) {
            return
        } else if (!monthYearCanLoadTravels[selected]) {
            return
        } else {
            getMyRentals()
        }
    }

    private fun getMyRentals() {
        val progressDialog = ProgressDialogFragment.newInstance()

        val month: Int = monthYearsWithRentals[selected].month
        val year: Int = monthYearsWithRentals[selected].year
        // `selected` is captured here so that a response arriving after another month was chosen
        // is discarded. An error then re-enables the month that was actually requested.
        val requested: Int = selected

        myRentalsPerMonthViewModel.getRentalsByMonthYear(month, year, monthYearPageNumber[selected], pageSize).observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    setIndeterminateBarVisible(true)
                    progressDialog.showNotCancelable(supportFragmentManager, TAG)
                }
                is ResultWrapper.Success -> {
                    setIndeterminateBarVisible(false)
                    progressDialog.dismiss()
                    result.value?.let {
                        // Results are only applied while the requested month is still the selected one
                        if (requested == selected) {
                            // Every rental in the page starts its own logo request, which updates
                            // that rental in place and refreshes the list when it succeeds.
                            list[selected].items.addAll((it.content as ArrayList<Rental>).onEach { rental -> getVehicleLogo(rental, rental.vehicleId, rental.vehicleMainImage) })
                            monthsRentalsAdapters.notifyDataSetChanged()
                            // A full page may have more behind it. With pageSize 10, a page of 10
                            // keeps loading on, while a page of 7 stops further requests for this
                            // month. The page number then advances for the next request.
                            monthYearCanLoadTravels[selected] = it.content?.size!! == pageSize
                            monthYearPageNumber[selected]++
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    // Re-enables loading for the requested month so that a later click or scroll
                    // can retry it.
                    monthYearCanLoadTravels[requested] = true
                    progressDialog.dismiss()
                    setIndeterminateBarVisible(false)
                    if (!result.error.isNullOrEmpty()) {
                        Snackbar.make(findViewById(android.R.id.content), result.error, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), i18next.t("errors.generic"), Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }


    private fun getVehicleLogo(rental: Rental, vehicleId: Int, imageURL: String?) {
        myRentalsPerMonthViewModel.getVehicleLogo(vehicleId, imageURL ?: "").observe(this, { result ->
            when (result) {
                is ResultWrapper.Success -> {

                    // The rental keeps its current image when no logo is returned, but the adapter
                    // is refreshed either way. Loading and error results are ignored.
                    if (result.value?.logo != null) {
                        rental.vehicleImage64 = result.value.logo
                    }

                    this.monthsRentalsAdapters.notifyDataSetChanged()
                }
                else -> {}
            }
        })
    }

    private fun setIndeterminateBarVisible(visible: Boolean) {
        binding.indeterminateBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Used as the fragment tag when the progress dialog is shown.
         */
        private const val TAG = "MyRentalsPerMonth"
    }
}
