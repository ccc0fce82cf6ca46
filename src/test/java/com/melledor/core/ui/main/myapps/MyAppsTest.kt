/*
 * Exercises the apps tab of the main screen through Robolectric. launchMyApps signs in, opens main
 * with the showMyApps extra and waits until a MyCompaniesFragment appears anywhere in the fragment
 * tree. The grid helpers ask the adapter for a row view at every position and collect its texts,
 * so they do not depend on what has been laid out. joinCostaMotos is the shared path of three
 * tests. It opens the search sheet, searches, adds the operator and confirms the dialog, then
 * waits until the backend's myApps answer names it, so the grid checks that follow run against the
 * stored state.
 */
package com.melledor.core.ui.main.myapps

import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.profile.get
import com.melledor.core.ui.profile.shownDialog
import com.melledor.core.ui.profile.signIn
import com.melledor.core.ui.profile.textsOf
import com.melledor.core.ui.profile.waitFor
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** My apps (main -> APPS): the operators I belong to, find one and join, corporate invitations. */
@RunWith(AndroidJUnit4::class)
class MyAppsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set by launchMyApps and read by joinCostaMotos, so a test must launch before it joins.
     */
    private lateinit var token: String

    /** Main opened on the apps tab, as the promotions header's secondary action opens it. */
    private fun launchMyApps(): MainActivity {
        token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("showMyApps", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(waitFor { companies(main) != null })
        return main
    }

    /**
     * The fragment can be nested in child fragment managers at any depth, so the whole tree is
     * searched. The result is null until the fragment is attached.
     */
    private fun companies(main: MainActivity): MyCompaniesFragment? =
        main.supportFragmentManager.fragments.flatMap { allFragments(it) }.filterIsInstance<MyCompaniesFragment>().firstOrNull()

    /**
     * Depth-first: a fragment comes before its children, and a fragment with no children gives a
     * one-item list.
     */
    private fun allFragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { allFragments(it) }

    /**
     * Both !! fail the test at once if the fragment is gone or its layout has no grid.
     */
    private fun grid(main: MainActivity) = companies(main)!!.requireView().findViewById<GridView>(R.id.companies_grid_view)!!

    private fun gridNames(main: MainActivity): List<String> {
        val grid = grid(main)
        // With no adapter yet there are no rows, so waitFor keeps polling instead of failing on
        // null.
        val adapter = grid.adapter ?: return emptyList()
        // A null convertView asks the adapter for a new row at each position, so every operator is
        // read whether or not the grid has laid it out.
        return (0 until adapter.count).flatMap { textsOf(adapter.getView(it, null, grid)!!) }
    }

    @Test
    fun listsTheOperatorsIBelongTo() {
        val main = launchMyApps()
        assertTrue(waitFor { gridNames(main).contains("MelleDor Rent") })
        // This check runs only after the first name appeared, so the absence is not just a grid
        // that has not loaded.
        assertTrue(!gridNames(main).contains("Costa Motos"))
    }

    private fun joinCostaMotos(main: MainActivity) {
        val companies = companies(main)!!
        // The search sheet, shown by MyCompaniesFragment's own showSearchCompany (nothing in its layout calls it).
        MyCompaniesFragment::class.java.getDeclaredMethod("showSearchCompany").apply { isAccessible = true }.invoke(companies)
        idle()
        val sheet = companies.childFragmentManager.findFragmentByTag(MyCompaniesFragment.TAG) as SearchCompanyDetailFragment
        val search = sheet.requireView().findViewById<EditText>(R.id.action_bar_search_edit_text)!!
        search.setText("Costa Motos")
        // The search is started by the keyboard's search action, as on a device.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The result text matching the query shows the search has answered before the add button
        // is used.
        assertTrue(waitFor { sheet.requireView().findViewById<android.widget.TextView>(R.id.search_company_text)!!.text.toString() == "Costa Motos" })
        sheet.requireView().findViewById<android.view.View>(R.id.add_company_button)!!.performClick()
        idle()
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait is on the backend, not the UI, so the join is stored before any grid check.
        assertTrue(waitFor { backend.get(token, "secured/v1/user/myApps").contains("Costa Motos") })
    }

    @Test
    fun findsAnOperatorAndJoinsIt() {
        val main = launchMyApps()
        joinCostaMotos(main)
        assertTrue(waitFor { gridNames(main).contains("Costa Motos") })
    }

    @Test
    fun switchesTheActiveOperator() {
        val main = launchMyApps()
        joinCostaMotos(main)
        assertTrue(waitFor { gridNames(main).contains("Costa Motos") })
        val grid = grid(main)
        // Row order is not assumed: the position is found by the texts of each row.
        val costa = (0 until grid.adapter.count).first { textsOf(grid.adapter.getView(it, null, grid)!!).contains("Costa Motos") }
        grid.adapter.getView(costa, null, grid)!!.performClick()
        // Tapping the row makes it the active operator; 2 is the owner id expected for Costa
        // Motos.
        assertTrue(waitFor { AppPreferenceManager().owner == 2 })
    }

    @Test
    fun aRowReusedForAnotherOperatorShowsThatOperator() {
        val main = launchMyApps()
        joinCostaMotos(main)
        assertTrue(waitFor { gridNames(main).contains("Costa Motos") })
        val grid = grid(main)
        val names = (0 until grid.adapter.count).map { textsOf(grid.adapter.getView(it, null, grid)!!) }
        // The grid hands the row of the active operator (MelleDor Rent) back for Costa Motos.
        val row = grid.adapter.getView(names.indexOfFirst { it.contains("MelleDor Rent") }, null, grid)!!
        // Passing the active operator's row as convertView checks that a reused row is rebound
        // fully. Its name, weight and colour must all be those of a non-active operator.
        grid.adapter.getView(names.indexOfFirst { it.contains("Costa Motos") }, row, grid)
        val name = row.findViewById<android.widget.TextView>(R.id.company_name)!!
        assertEquals("Costa Motos", name.text.toString())
        assertTrue(name.typeface?.isBold != true)
        assertTrue(name.currentTextColor != androidx.core.content.ContextCompat.getColor(main, R.color.colorPrimary))
    }

    @Test
    fun listsCorporateInvitations() {
        val main = launchMyApps()
        // MyAppsFragment's pager shows one page (the operators): the invitations page is added as the screen's own.
        val invitations = MyCorporatesNetworkFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, invitations).commitNow()
        val list = invitations.requireView().findViewById<RecyclerView>(R.id.invitations_recycle_view)!!
        // Exactly one invitation is expected for this user.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) == 1 })
        assertEquals(localized("mobile.marketplace.invites"), invitations.requireView().findViewById<android.widget.TextView>(R.id.invitations_title)!!.text.toString())
    }
}
