/*
 * Shows a place search box above a list: while the box is blank the list shows saved search
 * history from the activity-scoped MainViewModel, and once text is entered it shows Google Places
 * autocomplete predictions. Tapping a row fetches that place's details, hands the Place to the
 * registered OnPlaceClickListener and stores the row in history. The Places client is created in
 * onViewCreated, and setOnPlaceSearchClickListener must have been called before any tapped place
 * finishes loading.
 */
package com.melledor.core.ui.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.SearchMapFragmentBinding
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.extensions.localized
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.uiadapters.main.PlacesAdapter
import com.melledor.core.viewmodel.main.MainViewModel
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchMapFragment : Fragment() {

    /* Bindings */
    private var _binding: SearchMapFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /* Listeners */
    fun setOnPlaceSearchClickListener(callback: OnPlaceClickListener) {
        this.callback = callback
    }

    /**
     * Has no default, so a fetched place arriving before setOnPlaceSearchClickListener was called
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var callback: OnPlaceClickListener
    /**
     * Stays null until setInitConfiguration runs, and both request sites use ?. on it, so requests
     * made before then are skipped.
     */
    internal var placesClient: PlacesClient? = null

    /* ViewModels */
    internal val mainViewModel: MainViewModel by activityViewModel()

    /* Components */
    internal var placesAdapter = PlacesAdapter(arrayListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    /* Init Configuration */
    private fun setInitConfiguration() {

        // Init Places client
        Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(R.string.google_directions_geocode_api_key))
        // Places must be initialized with the API key before createClient is called.
        placesClient = Places.createClient(requireContext())

        // Set components
        setI18NTranslations()
        setToolbar()
        // The observer is registered before the text watcher, so the initially blank box is filled
        // with history as soon as the LiveData has a value.
        placesHistoryObserver()
        setRecyclerView()
        setSearchOnTextChanged()
    }

    private fun setI18NTranslations() {
        binding.actionBarSearchEditText.hint = "common.searchPlace".localized()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.search_toolbar_menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Clearing the text fires the text watcher, which shows the history list again
                    // after its delay.
                    R.id.clear -> binding.actionBarSearchEditText.setText("")
                    // Goes through the back dispatcher, so any registered back callbacks handle it
                    // the same way as a system back press.
                    R.id.down_view -> activity?.onBackPressedDispatcher?.onBackPressed()
                }
                true
            }
        }
    }

    private fun placesHistoryObserver() {
        // Runs on every history change while the view exists, but only refills the list when the
        // box is blank, so visible autocomplete results are not replaced.
        mainViewModel.placesHistory.observe(viewLifecycleOwner) {
            binding.actionBarSearchEditText.text.let { query ->
                if (query.isNullOrBlank()) {
                    placesAdapter.removeAllItems()
                    val placesSearchListingList = mutableListOf<PlaceSearchListing>()
                    // Reads the current LiveData value instead of the observer argument, and uses
                    // map only for its side effect of adding rows; every history row is passed
                    // true as its last argument.
                    mainViewModel.placesHistory.value?.map { placeSearch ->
                        placesSearchListingList.add(
                            PlaceSearchListing(
                                placeSearch.id,
                                placeSearch.address,
                                placeSearch.alias,
                                true
                            )
                        )
                    }
                    placesAdapter.updateList(placesSearchListingList)
                }
            }
        }
    }

    private fun setRecyclerView() {
        binding.placesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = placesAdapter

            placesAdapter.placeSearchListener = (object : PlacesAdapter.PlaceSearchListener {
                override fun onAddressClickListener(placeSearchListing: PlaceSearchListing) {
                    placeSearchListing.id.let { id ->

                        if (id == null) return

                        // Requests only these four fields; any other field read from the returned
                        // Place will not be populated.
                        val placeFields = listOf(
                            Place.Field.ID,
                            Place.Field.DISPLAY_NAME,
                            Place.Field.LOCATION,
                            Place.Field.FORMATTED_ADDRESS
                        )

                        val fetchPlaceRequest = FetchPlaceRequest.builder(id, placeFields).build()

                        // Only a success listener is attached, so a failed fetch leaves the
                        // callback and history unchanged.
                        placesClient?.fetchPlace(fetchPlaceRequest)?.apply {
                            addOnSuccessListener { response ->
                                response?.let {
                                    val place = it.place
                                    // Return the chosen place to the listener
                                    callback.onPlaceSearchClick(place)
                                    // The history entry is built from the tapped row's alias and
                                    // address, not from the fetched Place, keeping the text the
                                    // user saw.
                                    mainViewModel.insertPlaceSearchIntoHistory(
                                        PlaceSearch(
                                            id,
                                            placeSearchListing.alias,
                                            placeSearchListing.address
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setSearchOnTextChanged() {
        binding.actionBarSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Throttling -> wait for user typing
                lifecycleScope.launch {
                    // Each text change launches its own coroutine and none is cancelled by later
                    // typing, so every change is processed once its 600 ms wait ends; stale
                    // results are filtered out further down.
                    delay(600)

                    s.let { query ->
                        if (query.isNullOrBlank()) {
                            placesAdapter.removeAllItems()
                            val placesSearchListingList = mutableListOf<PlaceSearchListing>()
                            mainViewModel.placesHistory.value?.map { placeSearch ->
                                placesSearchListingList.add(
                                    PlaceSearchListing(placeSearch.id, placeSearch.address, placeSearch.alias, true)
                                )
                            }
                            placesAdapter.updateList(placesSearchListingList)
                        }
                        else {
                            // A new session token is created for each request, so successive
                            // keystrokes are not grouped into one autocomplete session.
                            val token = AutocompleteSessionToken.newInstance()
                            val request = FindAutocompletePredictionsRequest.builder()
                                .setSessionToken(token)
                                .setQuery(query.toString())
                                .build()
                            val placesSearchListingList = mutableListOf<PlaceSearchListing>()
                            placesClient?.findAutocompletePredictions(request)?.apply {
                                addOnSuccessListener { response ->
                                    if (s.toString() != request.query) return@addOnSuccessListener
                                    for (prediction in response.autocompletePredictions) {
                                        val id = prediction.placeId
                                        val alias = prediction.getPrimaryText(StyleSpan(Typeface.NORMAL)).toString()
                                        val address = prediction.getSecondaryText(StyleSpan(Typeface.NORMAL)).toString()
                                        // True when the prediction's id is already in history,
                                        // false when it is not, and null when history has no value
                                        // yet.
                                        val isFavourite = id.let { placeId ->
                                            mainViewModel.placesHistory.value?.any { it.id == placeId }
                                        }
                                        placesSearchListingList.add(PlaceSearchListing(id, address, alias, isFavourite))
                                    }
                                    // Replaces the list only after every prediction has been
                                    // converted, so the rows appear in the order the service
                                    // returned them.
                                    placesAdapter.updateList(placesSearchListingList)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment instance can outlive its view.
        _binding = null
    }

    /**
     * Implemented by the host and registered through setOnPlaceSearchClickListener to receive the
     * place the user chose.
     */
    interface OnPlaceClickListener {
        fun onPlaceSearchClick(place: Place)
    }
}
