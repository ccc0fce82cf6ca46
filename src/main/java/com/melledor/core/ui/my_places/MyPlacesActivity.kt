/*
 * Shows the user's saved places in a list, loaded through MyPlacesViewModel, and lets them pick,
 * edit, add or delete one. Picking a row returns that place's latitude and longitude as the
 * activity result and closes the screen. Adding and editing open map screens for a result, and an
 * OK result reloads the whole list. Deleting first asks for confirmation in a dialog, then removes
 * the place from myPlacesList locally once the view model reports success. Loading, success and
 * error states from ResultWrapper drive the progress bar, the empty-list flag and an error
 * snackbar.
 */
package com.melledor.core.ui.my_places

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.EditOrRemoveViewBinding
import com.melledor.core.databinding.MyPlacesActivityBinding
import com.melledor.core.databinding.contentView
import com.melledor.core.extensions.localized
import com.melledor.core.models.Place
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.uiadapters.my_places.MyPlacesListAdapter
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyPlacesActivity : BaseActivity() {

    private val binding: MyPlacesActivityBinding by contentView(R.layout.my_places_activity)
    private val myPlacesViewModel: MyPlacesViewModel by viewModel()

    /**
     * Null until setRecyclerView runs; later calls use safe calls, so data delivered before then
     * would not reach the list.
     */
    private var placesAdapter: MyPlacesListAdapter? = null
    /**
     * Replaced by each successful load and shrunk in place by each successful removal.
     */
    private var myPlacesList = ArrayList<Place>()

    companion object {
        // Separate codes for the create and edit flows, both checked in onActivityResult.
        private const val CREATE_PLACE_REQUEST = 10
        private const val UPDATE_PLACE_REQUEST = 11
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitConfiguration()
    }

    /**
     * The adapter must be created in setRecyclerView before getMyPlaces delivers data, because
     * setData is called through a safe call on placesAdapter.
     */
    private fun setInitConfiguration() {
        setOnClickListeners()
        setToolbar()
        setRecyclerView()
        getMyPlaces()
        setI18NTranslations()
    }

    private fun setOnClickListeners() {
        binding.addPlaceButton.setContent {
            ColoredButton(text = localized("mobile.places.newPlace")
            ) {
                val intent = Intent(this@MyPlacesActivity, AddPlaceMapActivity::class.java)
                startActivityForResult(intent, CREATE_PLACE_REQUEST)
            }
        }
    }

    private fun setI18NTranslations() {
        binding.emptyPlacesListText.text = localized("mobile.places.noPlaces")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results from the two map screens trigger a reload; a cancelled add or edit
        // leaves the list untouched.
        if (requestCode == CREATE_PLACE_REQUEST || requestCode == UPDATE_PLACE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                getMyPlaces()
            }
        }
    }

    private fun setToolbar() {
        binding.apply {
            actionBarTitle.text = localized("mobile.menu.myPlaces")
            toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
                val navigationColor = ContextCompat.getColor(context, R.color.colorPrimary)
                val backgroundColor = ContextCompat.getColor(context, R.color.colorHeader)
                // If the primary colour equals the header colour, the icon would not stand out
                // against the toolbar, so the on-header colour is used instead; with different
                // colours the primary colour is kept.
                val correctColor = if (navigationColor == backgroundColor) {
                    ContextCompat.getColor(context, R.color.colorOnHeader)
                } else {
                    navigationColor
                }
                navigationIcon?.setTint(correctColor)
                setNavigationOnClickListener {
                    finish()
                }
            }
        }
    }

    private fun setIndeterminateBarVisible(visible: Boolean) {
        binding.indeterminateBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setRecyclerView() {
        binding.myPlacesList.apply {
            layoutManager = LinearLayoutManager(this@MyPlacesActivity)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The adapter starts with the current (initially empty) myPlacesList and is given new
            // data through setData after each load.
            placesAdapter = MyPlacesListAdapter(myPlacesList, this@MyPlacesActivity)
            adapter = placesAdapter
            placesAdapter?.setOnAddressClickListener(object : MyPlacesListAdapter.OnAddressClickListener {
                // Returns the chosen place's coordinates to the caller
                override fun onItemClicked(place: Place) {
                    val result = Intent()
                    // A null place puts null coordinates into the result.
                    setResult(Activity.RESULT_OK, result)
                    result.putExtra("placeLatitude", place?.latitude)
                    result.putExtra("placeLongitude", place?.longitude)
                    finish()
                }

                override fun onEditClicked(place: Place) {
                    // Edit and remove taps open the same chooser dialog rather than acting
                    // directly.
                    place?.let { showMoreActions(it) }
                }

                override fun onRemoveClicked(place: Place) {
                    place?.let { showMoreActions(it) }
                }
            })
        }
    }

    private fun showMoreActions(place: Place) {
        val dialogLayoutViewBinding = EditOrRemoveViewBinding.inflate(this.layoutInflater)
        with(dialogLayoutViewBinding) {
            title.text = localized("whatDoYouWantToDo")
            editText.text = localized("common.edit")
            // The chooser is built around the inflated layout so the card listeners below can
            // dismiss it.
            val materialDialog = MaterialDialog.createDialog(this@MyPlacesActivity) {
                view(dialogLayoutViewBinding.root)
            }

            editCard.setOnClickListener {
                // Dismissed before launching the editor so the chooser is not left open when the
                // user returns.
                materialDialog.dismiss()
                val intent = Intent(this@MyPlacesActivity, EditPlaceMapActivity::class.java)
                intent.putExtra("place", place)
                startActivityForResult(intent, UPDATE_PLACE_REQUEST)
            }

            removeText.text = localized("common.delete")
            removeCard.setOnClickListener {
                materialDialog.dismiss()
                showRemoveDialogFragment(place)
            }

            materialDialog.show()
        }
    }

    private fun showRemoveDialogFragment(place: Place) {
        val dialog = MaterialDialog.createDialog(this) {
            setIcon(R.drawable.exclamationmark_triangle_fill)
            message(localized("mobile.places.deletePlace"))
            // Not cancellable, so the dialog closes only through its buttons, and deletion happens
            // only on the positive one.
            setCancelable(false)
            positiveButton(localized("common.delete")) {
                removePlaceToFavorites(place)
            }
            negativeButton(localized("common.cancel"))
        }
        dialog.show()
    }

    /**
     * Each call observes the view model's result with this activity as lifecycle owner, and the
     * callbacks switch the progress bar on for Loading and off for Success or Error.
     */
    private fun getMyPlaces() {
        myPlacesViewModel.getMyPlaces().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    setIndeterminateBarVisible(true)
                }

                is ResultWrapper.Success -> {
                    setIndeterminateBarVisible(false)
                    val myPlaces = it.value
                    // A null value counts as empty, but the current list is kept, so the adapter
                    // still shows the previous data.
                    binding.emptyList = myPlaces == null || myPlaces.isEmpty()
                    if (myPlaces != null) {
                        myPlacesList = myPlaces
                        placesAdapter?.setData(myPlacesList)
                    }
                }

                is ResultWrapper.Error -> {
                    setIndeterminateBarVisible(false)
                    Snackbar.make(findViewById(android.R.id.content), "${it.error}", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun removePlaceToFavorites(place: Place) {
        // A place without an id is never sent for removal, and the user gets no message.
        place.id?.let { id ->

            myPlacesViewModel.removePlaceFromFavorites(id)
                .observe(this) {
                    when (it) {
                        is ResultWrapper.Loading -> {
                            setIndeterminateBarVisible(true)
                        }

                        is ResultWrapper.Success -> {
                            setIndeterminateBarVisible(false)
                            // The place is removed only from the local list after the server
                            // confirms, and the empty-state flag is recomputed from what remains;
                            // for example, deleting the last of one place sets emptyList to true.
                            myPlacesList.remove(place)
                            placesAdapter?.notifyDataSetChanged()
                            binding.emptyList = myPlacesList.isEmpty()
                        }

                        is ResultWrapper.Error -> {
                            setIndeterminateBarVisible(false)
                            Snackbar.make(findViewById(android.R.id.content), "${it.error}", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
        }
    }


}
