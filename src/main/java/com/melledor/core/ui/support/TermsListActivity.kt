/*
 * Lists terms and conditions as one general-terms row plus a row for each corporate network that
 * the view model returns, and each row opens PolicyAndTermsDetailActivity with type "terms".
 * onCreate inflates the binding before setInitConfiguration runs, because every setup step writes
 * to binding views. The network list arrives through LiveData, and each emission rebuilds the
 * adapter and attaches the click listener again. A network row also adds its id as the
 * corporateNetworkId extra, which the general row leaves out.
 */
package com.melledor.core.ui.support

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.TermsListActivityBinding
import com.melledor.core.models.CorporateNetwork
import com.melledor.core.ui.BaseActivity
import com.melledor.core.uiadapters.support.CorporateNetworksAdapter
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.support.TermsListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsListActivity : BaseActivity() {

    private lateinit var binding: TermsListActivityBinding
    private var corporateNetworksAdapter: CorporateNetworksAdapter? = null
    private val termsListViewModel: TermsListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TermsListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Labels come from translation keys through JsonUtil rather than from string resources.
        binding.corporateNetworkName.text = JsonUtil.getTranslationIfExists("mobile.common.general")
        binding.corporateNetworkTermsTitle.text = JsonUtil.getTranslationIfExists("common.corporateNetworks")
        setActionBar()
        setGeneralTermsClickListener()
        setCorporateNetworksList()
    }

    private fun setActionBar() {
        binding.actionBar.actionBarTitle.text =
            JsonUtil.getTranslationIfExists("common.termsAndConditions")
        with(binding.actionBar.toolbar) {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // Tints the back chevron with the primary colour, but when primary equals the header
            // colour the icon would blend into the bar, so the on-header colour is used instead.
            val navigationIconColor = (if (ContextCompat.getColor(context, R.color.colorPrimary) == ContextCompat.getColor(context, R.color.colorHeader)) ContextCompat.getColor(context, R.color.colorOnHeader) else ContextCompat.getColor(context, R.color.colorPrimary))
            navigationIcon?.setTint(navigationIconColor)
            setNavigationOnClickListener { finish() }
        }
    }

    private fun setGeneralTermsClickListener() {
        binding.generalTermsItem.setOnClickListener {
            val mIntent = Intent(this@TermsListActivity, PolicyAndTermsDetailActivity::class.java)
            mIntent.putExtra("type", "terms")
            startActivity(mIntent)
        }
    }

    private fun setCorporateNetworksList() {
        // Starts the fetch before observing, and the results reach the observer below, which also
        // gets the current value at once if the LiveData already holds one.
        termsListViewModel.getMyCorporateNetworks()
        termsListViewModel.getCorporateNetworkList().observe(this) { networks ->
            binding.corporateNetworksTermsRecyclerView.layoutManager = LinearLayoutManager(this)
            // A new adapter is built for each emission, so the item listener has to be set again
            // every time.
            corporateNetworksAdapter = CorporateNetworksAdapter(networks)
            corporateNetworksAdapter?.mOnItemClickListener = object :
                CorporateNetworksAdapter.OnItemClickListener {
                override fun onItemClicked(corporateNetwork: CorporateNetwork) {
                    onCorporateNetworkTermsClicked(corporateNetwork)
                }
            }
            binding.corporateNetworksTermsRecyclerView.adapter = corporateNetworksAdapter
        }
    }

    /**
     * Builds the same intent as the general row plus corporateNetworkId, which is the only extra
     * that tells the two apart.
     */
    internal fun onCorporateNetworkTermsClicked(corporateNetwork: CorporateNetwork) {
        val networkId = corporateNetwork.id
        val mIntent = Intent(this@TermsListActivity, PolicyAndTermsDetailActivity::class.java)
        mIntent.putExtra("type", "terms")
        mIntent.putExtra("corporateNetworkId", networkId)
        startActivity(mIntent)
    }
}
