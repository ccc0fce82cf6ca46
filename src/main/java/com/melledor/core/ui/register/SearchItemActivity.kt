/*
 * Shows a searchable picker for a country, a province or a city, chosen by the integer "item"
 * extra, and returns the tapped entry to the caller as an activity result. Countries arrive
 * asynchronously from the register view model and are shown as Locale objects sorted by display
 * name. Provinces and localities come from string-array resources, and localities are indexed by
 * the "position" extra. Each mode installs its own adapter, binds the RecyclerView to it and
 * attaches a search listener that filters that adapter as the text changes. A tap sets RESULT_OK
 * with the selection extras and finishes, and the nested Contract builds the launching intent and
 * parses those extras back.
 */
package com.melledor.core.ui.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.SearchItemActivityBinding
import com.melledor.core.models.Country
import com.melledor.core.uiadapters.adapter.GenericItemAdapter
import com.melledor.core.uiadapters.adapter.LocaleItemAdapter
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SearchItemActivity : AppCompatActivity() {

    private lateinit var binding: SearchItemActivityBinding
    private val registerViewModel: RegisterViewModel by viewModel()

    /**
     * Built from the backend country codes and shown through countriesAdapter. Entries are only
     * ever appended, so each successful response adds to the list.
     */
    private var countries = arrayListOf<Locale>()
    private var countriesFromBack = arrayListOf<Country>()
    /**
     * Both adapters start empty and are replaced once data is ready; the RecyclerView is bound
     * only after that replacement.
     */
    private var countriesAdapter = LocaleItemAdapter(arrayListOf())

    private var genericList = ArrayList<String>()
    private var genericListAdapter = GenericItemAdapter(arrayListOf())

    /**
     * positionList holds the "position" extra as text and is filled by getIntents. countryCode is
     * set only by a tap in the country list.
     */
    private var positionList = ""
    private var countryCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchItemActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setItemToSearch()
        setToolbarNavigation()
    }

    private fun setToolbarNavigation() {
        binding.actionBar.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.chevron_left)
        // When the primary colour equals the header colour, the icon uses colorOnHeader so it
        // stays visible on the header; otherwise it uses the primary colour.
        val color = if (ContextCompat.getColor(this, R.color.colorPrimary) == ContextCompat.getColor(this, R.color.colorHeader)) {
            ContextCompat.getColor(this, R.color.colorOnHeader)
        } else {
            ContextCompat.getColor(this, R.color.colorPrimary)
        }
        binding.actionBar.toolbar.navigationIcon?.setTint(color)
        binding.actionBar.toolbar.setNavigationOnClickListener { finish() }
    }

    // 0 = country, 1 = province, 2 = city
    private fun setItemToSearch() {
        // getIntents returns -1 when the "item" extra is absent, which falls to the else branch
        // and shows countries.
        when(getIntents()){
            0 -> setSearchCountry()
            1 -> setSearchProvinces()
            2 -> setSearchCity()
            else -> { setSearchCountry() }
        }
    }

    private fun setSearchCity() {
        binding.actionBar.toolbar.title = JsonUtil.getTranslationIfExists("mobile.register.selectCities")
        setLocalitiesAdapter()
        configureRecyclerViewWithGenericData()
        setOnQueryListenerGeneric()
    }

    private fun setSearchProvinces() {
        binding.actionBar.toolbar.title = JsonUtil.getTranslationIfExists("mobile.register.selectProvince")
        setProvincesAdapter()
        configureRecyclerViewWithGenericData()
        setOnQueryListenerGeneric()
    }

    private fun setSearchCountry() {
        binding.actionBar.toolbar.title = JsonUtil.getTranslationIfExists("mobile.register.selectCountry")
        getSearchCountries()
    }

    private fun getSearchCountries() {
        // The observer is tied to this activity's lifecycle. Loading is ignored, a successful but
        // empty list leaves the screen empty, and an error opens a dialog.
        registerViewModel.getCountries().observe(this, { response ->
            when(response) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    if (response.value != null && !response.value.isNullOrEmpty()) {
                        countriesFromBack = response.value
                        setCountriesAdapter()
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(response, response.error.toString(), this)
                }
            }
        })
    }

    /**
     * Besides returning the type, this stores the position. A missing "position" extra becomes the
     * text "null" through toString.
     */
    private fun getIntents() = intent.getIntExtra("item", -1).also { positionList = intent.getStringExtra("position").toString() }

    private fun configureRecyclerViewWithLocaleData() {
        binding.recyclerViewItems.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewItems.adapter = countriesAdapter
        // A tap stores the code and returns both the country name and its code, then closes the
        // screen.
        countriesAdapter.setOnItemClickListener(object : LocaleItemAdapter.ItemClickListener{
            override fun onItemCliked(country: String, code: String) {
                countryCode = code
                Intent().let {
                    it.putExtra("item", country)
                    it.putExtra("code", code)
                    setResult(Activity.RESULT_OK, it)
                }
                finish()
            }
        })
    }

    private fun configureRecyclerViewWithGenericData() {
        binding.recyclerViewItems.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewItems.adapter = genericListAdapter
        genericListAdapter.setOnItemClickListener(object : GenericItemAdapter.ItemClickListener{
            // The result carries the tapped position as text so the caller can later open
            // localities for that province.
            override fun onItemCliked(country: String, position: Int) {
                Intent().let {
                    it.putExtra("item", country)
                    it.putExtra("code", countryCode)
                    it.putExtra("position", position.toString())
                    setResult(Activity.RESULT_OK, it)
                }
                genericList = ArrayList()
                finish()
            }
        })
    }

    private fun setOnQueryListenerCountries() {
        // The listener object implements both the appcompat and the framework interfaces, so it
        // fits whichever SearchView type countrySearch is. Returning false leaves the default
        // handling to the view.
        binding.countrySearch.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                countriesAdapter.filter.filter(newText)
                return false
            }
        })
    }

    private fun setOnQueryListenerGeneric() {
        binding.countrySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                genericListAdapter.filter.filter(newText)
                return false
            }
        })
    }

    private fun setCountriesAdapter() {
        // A Locale with an empty language and the backend code as its country makes displayCountry
        // give the country name in the device language. For example, code "FR" yields France's
        // name.
        countriesFromBack.forEach { countries.add(Locale("", it.code)) }
        // The sort runs only when there are at least two entries.
        if (countries.size > 1) countries.sortBy { it.displayCountry } // sort by display name
        countriesAdapter = LocaleItemAdapter(countries)
        configureRecyclerViewWithLocaleData()
        setOnQueryListenerCountries()
    }

    private fun setProvincesAdapter() {
        // Provinces keep their resource order, so the tapped index is the one used later to look
        // up localities.
        val array = resources.getStringArray(R.array.provincias)
        array.forEach { genericList.add(it) }
        genericListAdapter = GenericItemAdapter(genericList)
    }

    // Localities are looked up by the selected province position
    private fun setLocalitiesAdapter() {
        // Each entry of this typed array is a text array of localities for one province. An index
        // at or beyond its length leaves the list empty: with 24 entries, position "3" reads entry
        // 3, while "30" adds nothing. recycle releases the typed array in both cases.
        val array = resources.obtainTypedArray(R.array.array_provincia_a_localidades)
        if (positionList.toInt() < array.length()) {
            val arrayLocalidades = array.getTextArray(positionList.toInt())
            arrayLocalidades.forEach { genericList.add(it.toString()) }
            genericListAdapter = GenericItemAdapter(genericList)
        }
        array.recycle()
    }

    /**
     * parseResult turns a missing intent or extra into an empty string, and isOk is false for any
     * result code other than RESULT_OK.
     */
    class Contract : ActivityResultContract<ItemToSearch, DataSearchItem>() {
        override fun createIntent(context: Context, input: ItemToSearch): Intent {
            return Intent(context, SearchItemActivity::class.java)
                .putExtra("item", input.type)
                .putExtra("position", input.position)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): DataSearchItem {
            val isOk = (resultCode == Activity.RESULT_OK)
            val item = intent?.getStringExtra("item") ?: ""
            val code = intent?.getStringExtra("code") ?: ""
            val position = intent?.getStringExtra("position") ?: ""
            return DataSearchItem(isOk, item, code, position)
        }
    }
}
