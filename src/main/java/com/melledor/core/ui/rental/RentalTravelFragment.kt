/*
 * Shows a finished rental's trip evaluation: the interior cleanliness status and photos, exterior
 * photos, before-and-after exterior comparisons, the rating and comment, and the damages recorded.
 * All data comes from a RentalDetailViewModel scoped to the hosting activity. Once the view
 * exists, one observer caches the Rental and fills in the rating and the titles. A second
 * observer, when the images request succeeds, registers the observers for the cleanliness,
 * exterior and damage sections. Those sections read the cached rental field, so they depend on the
 * rental observer having stored a value first.
 */
package com.melledor.core.ui.rental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.databinding.RentalTravelFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.models.Rental
import com.melledor.core.uiadapters.rental.ImageComparisonAdapter
import com.melledor.core.uiadapters.rental.ImageListAdapter
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.MessageFormat

class RentalTravelFragment: Fragment() {

    private val rentalViewModel:RentalDetailViewModel by activityViewModel()
    private var _binding:RentalTravelFragmentBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * then; view-lifecycle observers only fire inside that span.
     */
    private val binding get() = _binding!!
    private var rental: Rental? = null
    /**
     * Holds the most recent non-empty damage list given to the adapter; an empty result leaves it
     * unchanged.
     */
    private var damagesRental:ArrayList<Damage> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RentalTravelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Observers are registered here, once the view exists, and are bound to the view lifecycle so
     * they are registered again whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the fragment keeps no destroyed
        // views while it stays alive on the back stack.
        _binding = null
    }


    private fun setInitConfiguration(){
        setRental()
    }


    private fun setRental(){
        // Each emission replaces the cached rental and redraws the rating and the titles, so later
        // sections always read the newest value.
        rentalViewModel.rental.observe(viewLifecycleOwner){
            rental = it
            setEvaluationAndComments()
            setI18NTranslations()
        }

        // Only a Success result builds the photo and damage sections; any other ResultWrapper case
        // leaves them as they are in the layout.
        rentalViewModel.getRentalImages().observe(viewLifecycleOwner){ result ->
            if (result is ResultWrapper.Success){
                setCleanliness()
                setInspectExterior()
                setDamagesOnRental()
            }
        }

    }

    /**
     * Translations
     */
    private fun setI18NTranslations(){

        //Cleanliness
        binding.cleanliness.cleanlinessTitle.text = "evaluationCleanliness".localized()
        //Exterior
        binding.exterior.exteriorTitle.text = "exteriorEvaluation".localized()
        //Comment
        binding.rating.commentTitle.text = "mobile.travel.evaMsg".localized()
        //Damages
        binding.damages.damagesTitle.text = "mobile.damages.damageOnTravel".localized()

    }

    private fun setCleanliness(){

        // A null or blank code shows the no-information text instead of a status. "DIR" and "NOR"
        // have their own labels, and any other non-blank code falls through to the CLE label, so
        // an unknown value such as "XYZ" is shown as CLE.
        if (!rental?.interiorCleanliness.isNullOrBlank()){
            val interiorStatus = if (rental?.interiorCleanliness == "DIR") {
                "cleanlinessStatus.DIR".localized() + " \uD83E\uDD7A"
            } else if (rental?.interiorCleanliness == "NOR") {
                "cleanlinessStatus.NOR".localized() + " \uD83D\uDE0A"
            } else {
                "cleanlinessStatus.CLE".localized() + " \uD83E\uDD17"
            }

            binding.cleanliness.statusCleanliness.visibility = View.VISIBLE
            binding.cleanliness.statusCleanliness.text = interiorStatus

            //Shows the interior cleanliness photos
            setDirtyCleanlinessImages()
        }else{
            binding.cleanliness.noCleanliness.visibility = View.VISIBLE
            binding.cleanliness.noCleanliness.text = "common.noInformation".localized()
        }
    }

    private fun setDirtyCleanlinessImages() {
        rentalViewModel.interiorCleanlinessPhotos.observe(viewLifecycleOwner){ list ->
            if (!list.isNullOrEmpty()){
                binding.cleanliness.cleanlinessImagesRecyclerView.visibility = View.VISIBLE
                // Photos scroll sideways in one row; the adapter is rebuilt from scratch on each
                // non-empty emission.
                binding.cleanliness.cleanlinessImagesRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                val adapter = ImageListAdapter(list)
                adapter.imageClickListener = (object : ImageListAdapter.ImageClickListener{
                    override fun onImageClick(imageView: ImageView,url: String) {
                        openImage(imageView,url)
                    }
                })
                binding.cleanliness.cleanlinessImagesRecyclerView.adapter = adapter
            }
        }
    }

    private fun openImage(imageView: ImageView,url:String?) {
    }

    /** EXTERIOR **/

    private fun setInspectExterior(){
        setExteriorPhotos()
        setExteriorComparisonPhotos()
    }



    private fun setExteriorPhotos(){
        rentalViewModel.exteriorPhotos.observe(viewLifecycleOwner){ list ->

            if (!list.isNullOrEmpty()){
                // The exterior photos and the comparison pager share this placeholder, so either
                // section having content hides it.
                binding.exterior.noExterior.visibility = View.GONE
                binding.exterior.exteriorImagesRecyclerView.visibility = View.VISIBLE
                binding.exterior.exteriorImagesRecyclerView.layoutManager = LinearLayoutManager(requireContext(),
                    LinearLayoutManager.HORIZONTAL,false)
                val adapter = ImageListAdapter(list)
                adapter.imageClickListener = (object : ImageListAdapter.ImageClickListener{
                    override fun onImageClick(imageView: ImageView,url: String) {
                        openImage(imageView,url)
                    }
                })
                binding.exterior.exteriorImagesRecyclerView.adapter = adapter
            }else{

                binding.exterior.noExterior.text = "common.noInformation".localized()
                binding.exterior.noExterior.visibility = View.VISIBLE
            }
        }
    }

    private fun setExteriorComparisonPhotos(){
        // Comparisons are pairs of nullable image URLs shown one pair per page.
        rentalViewModel.exteriorComparisonPhotos.observe(viewLifecycleOwner){ list ->
            if (!list.isNullOrEmpty()){
                binding.exterior.noExterior.visibility = View.GONE
                binding.exterior.scrollTabsButtons.visibility = View.VISIBLE
                binding.exterior.exteriorComparisonImagesViewPager.visibility = View.VISIBLE
                binding.exterior.pagerDotsIndicator.visibility = View.VISIBLE

                val adapter = ImageComparisonAdapter(list)
                adapter.imageClickListener = (object : ImageComparisonAdapter.ImageClickListener{
                    override fun onImageClick(imageView: ImageView, url: String?) {
                        openImage(imageView,url)
                    }
                })
                binding.exterior.exteriorComparisonImagesViewPager.adapter = adapter
                // With one page there is nowhere to move, so both arrows are hidden; the page
                // callback still runs for position 0.
                if (list.size == 1){
                    binding.exterior.left.visibility = View.GONE
                    binding.exterior.right.visibility = View.GONE
                }
                // The empty configuration block gives each page a blank tab, so the TabLayout acts
                // only as a row of dots that follows the pager.
                TabLayoutMediator(binding.exterior.pagerDotsIndicator, binding.exterior.exteriorComparisonImagesViewPager){ _,_->}.attach()
                setViewPager(list)
            }else if (rentalViewModel.exteriorPhotos.value.isNullOrEmpty()){
                binding.exterior.noExterior.text = "common.noInformation".localized()
                binding.exterior.noExterior.visibility = View.VISIBLE
            }
        }
    }


    /**
     * On each page change the arrows are enabled for the new position and their click listeners
     * are replaced with ones that capture that position. For example, with 3 pages at position 1
     * both arrows are enabled, left moves to 0 and right moves to 2.
     */
    private fun setViewPager(list:ArrayList<Pair<String?,String?>>){
        binding.exterior.exteriorComparisonImagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0){
                    binding.exterior.left.isEnabled = false
                    binding.exterior.right.isEnabled = true
                    setPhotosViewPagerPrevItem(position)
                    setPhotosViewPagerNextItem(position,list)
                }else if(position == list.size-1){
                    binding.exterior.left.isEnabled = true
                    binding.exterior.right.isEnabled = false
                    setPhotosViewPagerPrevItem(position)
                    setPhotosViewPagerNextItem(position,list)
                }else{
                    binding.exterior.left.isEnabled = true
                    binding.exterior.right.isEnabled = true
                    setPhotosViewPagerPrevItem(position)
                    setPhotosViewPagerNextItem(position,list)
                }
            }
        })
    }

    // region set pagers by photos
    private fun setPhotosViewPagerPrevItem(position:Int){
        binding.exterior.left.setOnClickListener {
            val prev = position-1
            // Guards the first page, where prev is -1; the arrow is disabled there anyway.
            if (prev >=0) binding.exterior.exteriorComparisonImagesViewPager.setCurrentItem(prev,true)
        }
    }

    private fun setPhotosViewPagerNextItem(position:Int,list:ArrayList<Pair<String?,String?>>){
        binding.exterior.right.setOnClickListener {
            val next = position+1
            // Guards the last page; with 3 pages at position 2, next is 3 and the click does
            // nothing.
            if (next <= list.size - 1)binding.exterior.exteriorComparisonImagesViewPager.setCurrentItem(next,true)
        }
    }

    /** RATING AND COMMENTS **/

    private fun setEvaluationAndComments(){
        // No information is shown when the comment is blank and the rating is missing or exactly
        // 0.0; a zero rating paired with a comment still goes to the else branch.
        if (rental?.rentalComment.isNullOrBlank() && rental?.rentalRating == null){
            binding.rating.noComment.visibility = View.VISIBLE
            binding.rating.noComment.text = "common.noInformation".localized()
        }else if(rental?.rentalComment.isNullOrBlank() && rental?.rentalRating == 0.0){
            binding.rating.noComment.visibility = View.VISIBLE
            binding.rating.noComment.text = "common.noInformation".localized()
        }else{
            binding.rating.questionComment.visibility = View.VISIBLE

            // MessageFormat puts the owner's name into the first argument placeholder of the
            // localized pattern; a null owner or name is passed in as null.
            binding.rating.questionComment.text = MessageFormat.format("howWasYourRental".localized(), rental?.owner?.name)

            if (rental?.rentalRating != null){
                binding.rating.ratingLinear.visibility = View.VISIBLE
                // The rating is truncated, not rounded: 4.7 shows 4 stars and the text "4". A 0.0
                // rating that arrives with a comment shows as 0.
                binding.rating.ratingStars.rating = rental?.rentalRating?.toInt()?.toFloat() ?: 0f
                binding.rating.ratingValue.text = rental?.rentalRating?.toInt()?.toString()
            }

            if (!rental?.rentalComment.isNullOrBlank()) {
                binding.rating.rentalComment.visibility = View.VISIBLE
                binding.rating.rentalComment.text = rental?.rentalComment
            }
        }
    }

    private fun setDamagesOnRental(){
        // Requests the damages for the cached rental's id, or for id 0 when no rental is cached
        // yet; the result arrives through userRentalDamages.
        rentalViewModel.getUserRentalDamages(rental?.id ?: 0)
        // Each emission rebuilds the damage list with a vertical layout, or shows the
        // no-information text when the list is empty.
        rentalViewModel.userRentalDamages.observe(viewLifecycleOwner) { damages ->
            if (damages.isNotEmpty()){
                damagesRental = damages
                binding.damages.rentalDamagesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                val adapter = RentalDamageAdapter(damagesRental,true)
                adapter.imageClickListenerDamages = (object : RentalDamageAdapter.ImageClickListener{
                    override fun onImageClick(imageView: ImageView, url: String?) {
                        openImage(imageView,url)
                    }
                })
                binding.damages.rentalDamagesRecyclerView.adapter = adapter
            }else{
                binding.damages.noRegisteredDamages.visibility = View.VISIBLE
                binding.damages.noRegisteredDamages.text="common.noInformation".localized()
            }
        }
    }

     //endregion
}
