/*
 * Shows a paged list of vehicles filtered by the dates, branch office, parking and user location
 * held in the activity's shared MainViewModel. Every resume clears the list and requests page 0.
 * Each request returns LiveData that reports Loading, Success or Error, and successful pages are
 * appended to the `vehicles` list that the adapter also uses. Scrolling to the end requests the
 * next page, gated by `canLoadMoreRentals`. Tapping a "USC" row first checks availability for the
 * selected dates and then opens reservation creation or a dialog; any other row opens the sharing
 * detail screen.
 */
package com.melledor.core.ui.main.mapLists

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail
import com.melledor.core.databinding.VehiclesListFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.ListMap
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.main.VehiclesAdapter
import com.melledor.core.ui.profile.ProfileActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.vehicle.PagedListVehicles
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melledor.core.webservice.GONE
import com.melledor.core.webservice.NOT_ACCEPTABLE
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.TimeZone

class VehiclesListFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading `binding` outside that window
     * throws a NullPointerException because of the `!!`.
     */
    private var _binding: VehiclesListFragmentBinding? = null
    private val binding get() = _binding!!

    companion object {

        const val TAG = "VehicleList"
    }

    /**
     * Scoped to the host activity through Koin, so the filters read here are shared with other
     * screens of the same activity, and writes here are visible to them.
     */
    private val mainViewModel by activityViewModel<MainViewModel>()

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Zero-based page index sent with each request. The scroll handler raises it before
     * requesting, and an error lowers it again so the same page is retried.
     */
    private var pageNumber = 0
    /**
     * Holds the `last` flag of the most recent page, where true means the server has no further
     * pages. It is also read by checkCanAddInVehiclesList before being updated.
     */
    private var totalElements = false
    /**
     * The same ArrayList instance is handed to the adapter in initVehicleListRecyclerView, so
     * every change here must be followed by a matching adapter notify call.
     */
    private var vehicles = ArrayList<ListMap>()
    /**
     * Placeholder that initVehicleListRecyclerView replaces with an adapter bound to `vehicles`.
     */
    private var vehiclesAdapter = VehiclesAdapter(ArrayList())

    /**
     * Time zone id used for the last availability check: the selected vehicle's owner zone, or the
     * device default.
     */
    private var offset: String = ""
    private var pageSize = 10

    /**
     * Row last tapped; its owner time zone and owner id feed the availability check and the
     * reservation extras.
     */
    private var vehicleSelected: ListMap? = null
    private var canLoadMoreRentals = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = VehiclesListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume with the filters held at that moment in
        // the shared view model.
        resetVehicleList()
        getVehicles()
    }

    private fun setInitConfiguration() {

        setTranslationsI18N()

        initVehicleListRecyclerView()
    }

    private fun setTranslationsI18N() {
        binding.emptyVehicleMessage.text = localized("mobile.vehicleDetail.noVehicles")
    }

    // region -Vehicles
    /** Método para obtener los vehículos */
    private fun getVehicles(){

        // Falls back to 0,0 coordinates when the user location is not known yet.
        val userLatLng = mainViewModel.userLatLng.value ?: LatLng(0.0, 0.0)

        // Missing dates are sent as -1.
        val dateStart = mainViewModel.dateStart.value ?: -1
        val dateFinish = mainViewModel.dateFinish.value ?: -1
        val branchId = mainViewModel.branchOfficeSelected.value?.id
        val parkingId = mainViewModel.parkingSelected.value?.id

        // Every call creates new LiveData observed with viewLifecycleOwner, so each page request
        // adds its own observer, and those observers live until the view is destroyed.
        val data =
            mainViewModel.getVehiclesFilteredBy(
                "FRE",
                dateStart,
                dateFinish,
                branchId,
                parkingId,
                userLatLng.latitude,
                userLatLng.longitude,
                pageNumber,
                pageSize
        )

        data.observe(viewLifecycleOwner){ result ->

            when(result){

                is ResultWrapper.Loading -> setLoadingGetVehicles()

                is ResultWrapper.Success -> showSuccessGetVehicles(result)

                is ResultWrapper.Error -> showErrorGetVehicles()
            }
        }
    }

    private fun setLoadingGetVehicles(){

        binding.apply {
            loadingVehicles.visibility = View.VISIBLE
            emptyVehicleListImage.visibility = View.GONE
        }
    }

    private fun showSuccessGetVehicles(result: ResultWrapper.Success<PagedListVehicles>){

        // A null payload turns off further page requests and shows the empty state.
        result.value?.let { vehicleList ->
            setVehicleList(vehicleList)
        }?: run {
            canLoadMoreRentals = false
            setVehicleList(null)
        }
    }

    /**
     * Hides both the spinner and the list, then shows the empty state. Stepping the page back lets
     * the next scroll retry the page that failed: for example, if page 2 fails, pageNumber drops
     * to 1 and the next scroll raises it to 2 again. Loading is re-enabled unless the last page
     * was already reached.
     */
    private fun showErrorGetVehicles(){
        binding.apply {
            loadingVehicles.visibility = View.GONE
            vehicleList.visibility = View.GONE
        }
        setNoVehiclesList()
        if (pageNumber > 0) pageNumber--
        canLoadMoreRentals = !totalElements
    }

    /** Función para inicializar el Recycler View de las vehículos disponibles */
    private fun initVehicleListRecyclerView(){

        // Must run before setVehiclesScrollListener, which passes this lateinit manager to the
        // scroll listener.
        linearLayoutManager = LinearLayoutManager(requireContext())

        binding.vehicleList.layoutManager = linearLayoutManager

        vehiclesAdapter = VehiclesAdapter(vehicles)

        binding.vehicleList.adapter = vehiclesAdapter

        vehiclesAdapter.vehicleClickListener = (object : VehiclesAdapter.VehicleClickedListener{

            override fun onVehicleClicked(vehicle: ListMap) {
                // A missing id becomes 0, and a missing reserve type becomes "", which
                // vehicleDetailClick routes to the free-floating detail.
                val vehicleId = vehicle.id?.toInt() ?: 0
                val vehicleReserveType = vehicle.reserveType ?: ""
                vehicleSelected = vehicle
                vehicleDetailClick(vehicleId, vehicleReserveType)
            }
        })
    }

    /** Función con la que el Scroll sabe cuandos hemos llegado al final de la pantalla para obtener mas vehículos */
    private fun setVehiclesScrollListener(){

        // Runs after every non-empty page, so each call adds another listener. All of them share
        // the single canLoadMoreRentals check below.
        binding.vehicleList.addOnScrollListener(object : InfiniteScrollListener(vehicles.size, linearLayoutManager) {

            override fun onScrolledToEnd(firstVisibleItemPosition: Int) {

                // The flag stops repeated end-of-scroll callbacks from requesting several pages at
                // once; it is turned back on when a successful page reports it is not the
                // last, or when the request fails.
                if(canLoadMoreRentals){
                    // Raised before the request so that getVehicles sends the next page index.
                    pageNumber++
                    getVehicles()
                    canLoadMoreRentals = false
                }
            }
        })
    }

    /** Llamada desde [showSuccessGetVehicles]. Aqui verificamos si existe el listado y lo rellenamos si tiene elementos o no */
    private fun setVehicleList(vehicleList: PagedListVehicles?){
        binding.loadingVehicles.visibility = View.GONE
        // A null payload and an empty `content` both show the empty state. An empty later page
        // leaves canLoadMoreRentals at the false set by the scroll handler, so paging stops; an
        // empty page 0 keeps the true set by resetVehicleList.
        if(!vehicleList?.content.isNullOrEmpty()){
            setVehiclesDataList(vehicleList)
        }else{
            setNoVehiclesList()
        }
    }

    /** Función para rellenar el listado de vehículos cuando tiene resultados */
    private fun setVehiclesDataList(vehicleList: PagedListVehicles?){
        // Order matters here: the append check reads the previous page's `last` flag before it is
        // overwritten. For example, if page 0 has last=false it is appended; if page 1 then has
        // last=true, it is still appended and totalElements becomes true.
        val list = vehicleList?.content ?: arrayListOf()
        checkCanAddInVehiclesList(list)
        totalElements = vehicleList?.last ?:  false
        canLoadMoreRentals = !totalElements
        checkSubscriptionListIsEmpty()
        setVehiclesScrollListener()
    }

    /**
     * Decides the view state from the accumulated `vehicles` list, not from the page just
     * received.
     */
    private fun checkSubscriptionListIsEmpty(){
        if(vehicles.isEmpty()){
            setNoVehiclesList()
        }else{
            binding.apply {
                emptyVehicleListImage.visibility = View.GONE
                emptyVehicleMessage.visibility = View.GONE
                vehicleList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does not hide the list itself; the error path hides it separately.
     */
    private fun setNoVehiclesList(){
        binding.apply {
            emptyVehicleListImage.visibility = View.VISIBLE
            emptyVehicleMessage.visibility = View.VISIBLE
        }
    }

    /** Método para verificar que podemos meter en el listado de vehículos */
    private fun checkCanAddInVehiclesList(vehiclesList: ArrayList<ListMap>){
        // Size captured before addAll serves as the insertion start. With 10 rows already shown
        // and 10 new ones, the adapter gets notifyItemRangeInserted(10, 10). A page is skipped
        // only when the list is non-empty and the previous page was the last.
        val vehicleListSize = vehicles.size
        when{
            vehicleListSize == 0 || !totalElements ->{
                vehicles.addAll(vehiclesList)
                vehiclesAdapter.notifyItemRangeInserted(vehicleListSize, vehiclesList.size)
            }
        }
    }

    //endregion

    // region -Show Detail

    private fun vehicleDetailClick(vehicleId: Int, reserveType: String) {

        // "USC" rows go through the availability check. "FRE" rows and any other value, including
        // "", open the free-floating detail.
        when (reserveType) {

            "USC" -> setVehicleReserveDetail(vehicleId)

            "FRE" -> setVehicleFreeFloatingDetail(vehicleId)

            else -> setVehicleFreeFloatingDetail(vehicleId)
        }
    }

    private fun setVehicleReserveDetail(vehicleId: Int) {

        // Returns silently when both dates are 0L, the value the generic error dialog writes back.
        // A null date does not stop the call; it is passed on as 0.
        if (mainViewModel.dateStart.value == 0L && mainViewModel.dateFinish.value == 0L) {
            return
        }

        val dateStart = mainViewModel.dateStart.value ?: 0
        val dateFinish = mainViewModel.dateFinish.value ?: 0

        checkVehicleSelectedScheduledReserveAvailability(vehicleId, dateStart, dateFinish)
    }

    private fun setVehicleFreeFloatingDetail(vehicleId: Int) {

        startFreeFloatingActivity(vehicleId)
    }

    //endregion

    // region -Reserve Availability

    private fun checkVehicleSelectedScheduledReserveAvailability(id: Int, dateStart: Long, dateFinish: Long) {

        // Stored in the field and also recomputed identically when building the reservation
        // intent.
        offset = vehicleSelected?.ownerTimeZone ?: TimeZone.getDefault().id

        // A new progress dialog is made for each check. It is shown on Loading and dismissed on
        // both Success and Error.
        val progressDialogFragment = ProgressDialogFragment.newInstance()

        val data = mainViewModel.checkVehicleAvailability(id, dateStart, dateFinish, offset)

        // Each tap adds a fresh observer on new LiveData, tied to the view lifecycle.
        data.observe(viewLifecycleOwner, { result ->

            when (result) {

                is ResultWrapper.Loading -> progressDialogFragment.showNotCancelable(childFragmentManager, "VehicleList")

                is ResultWrapper.Success -> setVehicleReserveAvailabilitySuccess(progressDialogFragment, result, id, dateStart, dateFinish)

                is ResultWrapper.Error -> setVehicleReserveAvailabilityError(progressDialogFragment, result, dateStart, dateFinish)

            }
        })
    }

    private fun setVehicleReserveAvailabilitySuccess(
            progressDialogFragment: ProgressDialogFragment,
            result: ResultWrapper.Success<ReservationAvailability>,
            id: Int,
            dateStart: Long,
            dateFinish: Long
    ) {

        progressDialogFragment.dismiss()

        val reservationAvailability = result.value

        // CreateReserveActivity reads these extras under the keys "reservationPriceInfo" and
        // "reservationAvailability".
        val intent = Intent(requireContext(), CreateReserveActivity::class.java).apply {
            //Pasamos informacion de la reserva
            val offset = vehicleSelected?.ownerTimeZone ?: TimeZone.getDefault().id
            // A list row carries no insurance flag, so it defaults to true (CreateReserveActivity
            // takes the loaded vehicle's own); with no selected vehicle the owner id is -1.
            val isAlxInsurance = true
            val ownerId = vehicleSelected?.owner?.id ?: -1

            // Values of -1 mark franchise, category and branch offices as unset, and
            // isFromCategory is false because the reservation starts from a single vehicle.
            val reservationPriceInfo = ReservationPriceInfo(
                vehicleId = id,
                ownerId = ownerId,
                dateStart = dateStart,
                dateFinish = dateFinish,
                franchiseSelected = -1,
                ownerTimeZone = offset,
                haveCost = isAlxInsurance,
                earlyPay = null,
                isFromCategory = false,
                categoryId = -1,
                branchOfficeId = -1,
                branchOfficeFinishId = -1
            )

            putExtra("reservationPriceInfo", reservationPriceInfo)
            putExtra("reservationAvailability", reservationAvailability)
        }
        startActivity(intent)
    }

    private fun setVehicleReserveAvailabilityError(progressDialogFragment: ProgressDialogFragment, result: ResultWrapper.Error, dateStart: Long,  dateFinish: Long) {

        progressDialogFragment.dismiss()

        // NOT_ACCEPTABLE offers to filter the list by the same dates, GONE points the user to
        // documentation, and any other code shows the server message or a generic one.
        when (result.code) {

            NOT_ACCEPTABLE -> showNotAvailableDialog(dateStart, dateFinish)

            GONE -> showNeedDocumentationDialog(result.error)

            else -> {
                MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        message(message = result.error ?: localized("errors.generic"))
                        // OK clears both dates to 0L. After that, setVehicleReserveDetail returns
                        // early for "USC" rows until new dates are set, and getVehicles sends 0
                        // instead of -1.
                        positiveButton(text = localized("mobile.common.ok").uppercase()){
                            mainViewModel.apply {
                                this.dateStart.value = 0L
                                this.dateFinish.value = 0L
                            }
                        }
                    }
                    .show()
            }
        }
    }

    private fun startFreeFloatingActivity(vehicleId: Int) {
        // The id may be 0 when the tapped row had none.
        val intent = Intent(requireContext(), VehicleSharingDetail::class.java).apply {
            putExtra("vehicleId", vehicleId)
        }
        startActivity(intent)
    }

    private fun showNeedDocumentationDialog(error: String?) {
        MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
            .apply {
                message(error ?: localized("errors.generic"))
                // The positive button opens ProfileActivity with isToDocumentation set; the
                // negative button only closes the dialog.
                positiveButton(text = localized("mobile.register.introduceDocument")) {
                    val intent = Intent(requireContext(), ProfileActivity::class.java).apply {
                        putExtra("isToDocumentation", true)
                    }
                    startActivity(intent)
                }
                negativeButton(text = localized("mobile.common.ok").uppercase())
            }
            .show()
    }

    private fun showNotAvailableDialog(dateStart: Long, dateFinish: Long) {
        val messageText =
                localized("mobile.commonErrors.vehicleNotAvailableBq")

        MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
            .apply {
                message(message = messageText)
                positiveButton(text = localized("common.yes")) {
                    // Writes the same range back into the shared filters and reloads the list from
                    // the first page.
                    applyDateRangeFilter(dateStart, dateFinish)
                }
                negativeButton(text = localized("common.no"))
            }
            .show()
    }

    /**
     * The filters must be written before reset and fetch, because getVehicles reads them from the
     * view model when it builds the request.
     */
    private fun applyDateRangeFilter(dateStart: Long, dateFinish: Long) {
        mainViewModel.apply {
            this.dateStart.value = dateStart
            this.dateFinish.value = dateFinish
        }

        resetVehicleList()
        getVehicles()
    }

    /**
     * The count is taken before clear so the adapter receives the right range: 20 shown rows give
     * notifyItemRangeRemoved(0, 20). Paging state is then reset so the next request is page 0 with
     * loading allowed.
     */
    private fun resetVehicleList() {
        val removed = vehicles.size
        vehicles.clear()
        vehiclesAdapter.notifyItemRangeRemoved(0, removed)
        pageNumber = 0
        totalElements = false
        canLoadMoreRentals = true
    }
}
