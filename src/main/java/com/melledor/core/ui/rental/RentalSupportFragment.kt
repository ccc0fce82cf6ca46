/*
 * Shows the support contact options for the rental held by the activity-scoped
 * RentalDetailViewModel. Each emitted rental stores the rental, fetches its vehicle to fill in the
 * owner name and image, sets localized texts, wires the email, phone and WhatsApp buttons, and
 * toggles the WhatsApp section. Observers are registered in onCreate against the fragment's
 * lifecycle, so LiveData delivers values only once the fragment is started, after onCreateView has
 * set the binding.
 */
package com.melledor.core.ui.rental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.databinding.RentalSupportFragmentBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Rental
import com.melledor.core.models.Vehicle
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RentalSupportFragment : Fragment() {

    private var _binding: RentalSupportFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity rather than to this fragment.
     */
    private val rentalViewModel: RentalDetailViewModel by activityViewModel()
    private var rental: Rental? = null
    private var vehicle: Vehicle? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RentalSupportFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitConfiguration()
    }

    private fun setInitConfiguration(){
        setRental()
    }

    private fun setRental(){
        // Runs again for every new rental value, each time fetching the vehicle again and setting
        // the texts and listeners again.
        rentalViewModel.rental.observe(this) {
            rental = it
            getVehicle(rental?.vehicleId)
            set18NTranslations()
            setOnClickListeners()
            showWhatsappCard()
        }
    }

    private fun showWhatsappCard(){
        // Starts as GONE, so a null rental or a null or false flag hides the owner card, both
        // dividers and the WhatsApp label together.
        var hideView = View.GONE
        if (rental?.vehicleWhatsAppBusiness == true) {
            hideView = View.VISIBLE
        }
        binding.ownerCardTopDivider.visibility = hideView
        binding.ownerCard.visibility = hideView
        binding.ownerCardBottomDivider.visibility = hideView
        binding.supportWhatsapp.visibility = hideView
    }

    private fun set18NTranslations(){
        binding.supportClientTitle.text = localized("premium.supportClient")
        binding.supportWhatsapp.text = localized("sendUsMessage")
        binding.supportExplanation.text = localized("supportRentalOwner")
        binding.rentalSendPrivateMessage.hint = localized("mobile.common.sendPrivateMessage")
    }

    private fun getVehicle(vehicleId: Int?){
        // Only a Success result updates the UI, and other ResultWrapper cases are ignored. The
        // owner image comes from the view model's owner LiveData, not from the fetched vehicle.
        rentalViewModel.getVehicle(vehicleId!!).observe(this){
            when(it){
                is ResultWrapper.Success -> {
                    vehicle = it.value
                    binding.vehicleOwnerName.text = vehicle?.owner?.name
                    binding.vehicleOwnerImage.bindImage64(rentalViewModel.owner.value?.logo)
                }
                else -> {}
            }
        }
    }

    private fun setOnClickListeners(){
        binding.mailButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:${AppBuildConfiguration.VALUE_FIRST_EMAIL_SUPPORT}")
            intent.putExtra(Intent.EXTRA_SUBJECT, localized("mobile.support.contactEmailSubject"))
            startActivity(Intent.createChooser(intent, localized("mobile.support.contactEmailId")))
        }
        binding.phoneButton.setOnClickListener{
            callOwner()
        }
        binding.sendWhatsapp.setOnClickListener {
            // A missing phone becomes an empty string, which getPhoneNumber turns into an empty
            // number.
            val whatsappNumber = rental?.vehicleWhatsAppBusinessPhone ?: ""
            goToWhatsApp(getPhoneNumber(whatsappNumber))
        }
    }

    private fun callOwner() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. With
        // no owner phone, the tel URI carries an empty number.
        val number = rental?.owner?.phoneNumber ?: ""
        val uri = Uri.parse("tel:$number")
        startActivity(Intent(Intent.ACTION_DIAL,uri))
    }

    private fun goToWhatsApp(number: String){
        // The typed private message is URL-encoded into the text parameter. The phone parameter
        // carries the digits returned by getPhoneNumber.
        val url = "https://api.whatsapp.com/send?phone=${number}&text=${Uri.encode(binding.ownerPrivateMessageEditText.text.toString())}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // Drops the first space-separated part and joins the remaining parts
    private fun getPhoneNumber(whatsappNumber: String): String{
        // For example, "+34 600 123 456" splits into four parts, and dropping "+34" yields
        // "600123456". Input with no space gives one part, so the result is an empty string.
        val numbers = whatsappNumber.split(" ")
        var finalNumber = ""
        numbers.forEachIndexed{index, n ->
            if (index > 0){
                finalNumber+= n
            }
        }
        return finalNumber
    }
}
