package com.melledor.core.ui.payment_methods

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The menu's payment methods screen lists the user's cards, makes one default, deletes one. */
@RunWith(AndroidJUnit4::class)
class PaymentMethodsActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * setup() runs the activity through create, start and resume. settle then gives the backend's
     * answers, which arrive on real threads, time to fill the list.
     */
    private fun open(): PaymentMethodsActivity {
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        settle(2000)
        // Without this layout pass the list has no view holders, and row() would find nothing to
        // tap.
        layOut(activity.findViewById(R.id.payment_methods_list))
        return activity
    }

    private fun row(activity: PaymentMethodsActivity, last4: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.payment_methods_list)
        // The adapter position is taken as the card's index in paymentMethods. For example, "4444"
        // in ["4242", "4444"] gives position 1.
        val position = activity.paymentMethods.indexOfFirst { it.last4 == last4 }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.item_layout)
    }

    /**
     * The positive button confirms the dialog shown last. The settle that follows gives the
     * resulting request time to finish.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(2000)
    }

    @Test
    fun listsTheCardsAndMakesAnotherOneTheDefault() {
        signIn(backend)
        val activity = open()
        assertEquals(listOf("4242", "4444"), activity.paymentMethods.map { it.last4 })
        assertEquals(true, activity.paymentMethods.first { it.last4 == "4242" }.isDefault)

        // A short tap on a row makes that card the default. A long press (see the deletion test)
        // asks to delete it.
        row(activity, "4444").performClick()
        settle(2000)

        assertEquals(true, activity.paymentMethods.first { it.last4 == "4444" }.isDefault)
        assertEquals(false, activity.paymentMethods.first { it.last4 == "4242" }.isDefault)
        // The server keeps the choice: opening the screen again shows the same default.
        assertEquals(true, open().paymentMethods.first { it.last4 == "4444" }.isDefault)
    }

    @Test
    fun deletingTheDefaultCardLeavesTheOtherOneAsDefault() {
        signIn(backend)
        val activity = open()

        row(activity, "4242").performLongClick()
        settle(500)
        confirmLatestDialog()

        assertEquals(listOf("4444"), activity.paymentMethods.map { it.last4 })
        val reopened = open().paymentMethods
        assertEquals(listOf("4444"), reopened.map { it.last4 })
        assertEquals(true, reopened[0].isDefault)
    }

    @Test
    fun userWithoutCardsSeesTheEmptyMessage() {
        // Marta is user 103 and has no cards. The screen should show the empty message and stay
        // open.
        signIn(backend, MARTA, MARTA_PASSWORD, 103)
        val activity = open()

        assertTrue(activity.paymentMethods.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_list_message).visibility)
        assertFalse(activity.isFinishing)
    }
}
