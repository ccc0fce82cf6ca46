/*
 * Builds and shows paged tutorial dialogs. Each method inflates a pager layout into the given
 * binding's root, sets a page adapter, links a dot tab strip to the pager, detaches the root from
 * any parent and wraps it in a Material alert dialog. The bottom button then changes with the
 * selected page: bluetoothAlert steps forward and closes on the last tip,
 * paymentMethodExplanationAlert shows a fixed accept button, and tipMainAlert reveals a start
 * button only on the final step, which runs the caller's callback.
 */
package com.melledor.core.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.TipWelcomeToAppAlertBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.TipWelcomeAdapter
import com.melledor.core.uiadapters.alerts.GenericPagerAlert
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

class PagerAlertsUtil {
    companion object {
        /**
         * The button logic below counts pages by the size of the tips list alone, not by the
         * images or titles lists.
         */
        fun bluetoothAlert(layoutInflater: LayoutInflater, context: Context, binding: GenericPagerAlertBinding) {
            val pageAdapter = GenericPagerAlert(
                tips = AppBuildConfiguration.MESSAGES_BLUETOOTH_MANUAL,
                images = AppBuildConfiguration.IMAGES_BLUETOOTH_MANUAL,
                titles = AppBuildConfiguration.TITLE_BLUETOOTH_MANUAL
            )
            // Because a root is passed, the layout is attached to binding.root and that root is
            // what is returned, so alertLayout is the root and later lookups search within it.
            val alertLayout = layoutInflater.inflate(R.layout.generic_pager_alert, binding.root)
            val pager = alertLayout.findViewById<ViewPager2?>(R.id.pager)
            // Runs only when the layout has this list; looking it up with a nullable type lets a
            // missing view be skipped.
            alertLayout.findViewById<RecyclerView?>(R.id.tips_elements)?.let {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            val rounded = alertLayout.findViewById<TabLayout?>(R.id.pager_dots_indicator_tip)
            // The adapter is set before the mediator is attached, because TabLayoutMediator
            // requires the pager to already have an adapter.
            pager?.adapter = pageAdapter
            rounded?.let { tabLayout ->
                pager?.let {
                    // The empty configure lambda leaves each tab without text, giving one tab per
                    // page.
                    TabLayoutMediator(tabLayout, it) { _, _ -> }.attach()
                }
            }
            // A view that already has a parent cannot be placed in the dialog, so the root is
            // removed from that parent first.
            alertLayout.parent?.let { p ->
                (p as ViewGroup).removeView(alertLayout)
            }

            val builder = MaterialAlertDialogBuilder(
                context,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
            // view and cancel are extensions brought into scope through MaterialDialog;
            // cancel(false) is applied here and in tipMainAlert but not in the payment alert.
            with(MaterialDialog) { builder.view(alertLayout) }
            with(MaterialDialog) { builder.cancel(false) }
            val dialog = builder.create()
            val beginButton = alertLayout.findViewById<Button>(R.id.begin).apply {
                this.visibility = View.VISIBLE
            }
            // The page callback is registered after show, and the button's text and click action
            // are set only inside that callback.
            dialog.show()
            pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: with three messages, pages 0 and 1 show the next label and advance,
                    // while page 2 shows the start label and closes the dialog.
                    if (position == AppBuildConfiguration.MESSAGES_BLUETOOTH_MANUAL.size - 1) {
                        beginButton.text = JsonUtil.getTranslationIfExists("mobile.travel.start")
                        beginButton.setOnClickListener {
                            dialog.dismiss()
                        }
                    } else {
                        beginButton.text = JsonUtil.getTranslationIfExists("common.next")
                        beginButton.setOnClickListener {
                            if (position < AppBuildConfiguration.MESSAGES_BLUETOOTH_MANUAL.size) {
                                pager.setCurrentItem(position + 1, true)
                            }
                        }
                    }

                }
            })
        }

        /**
         * Shows two fixed pages with empty titles; a single accept button replaces the
         * page-stepping button and closes the dialog from any page.
         */
        fun paymentMethodExplanationAlert(layoutInflater: LayoutInflater, context: Context, binding: GenericPagerAlertBinding) {
            val pageAdapter = GenericPagerAlert(
                tips = listOf(localized("selectPaymentMethodExplanation"),localized("removePaymentMethodExplanation")),
                images = listOf<Int>(R.drawable.payment_methods_tutorial, R.drawable.payment_methods_tutorial_2),
                titles = listOf("","")
            )
            val alertLayout = layoutInflater.inflate(R.layout.generic_pager_alert, binding.root)
            val pager = alertLayout.findViewById<ViewPager2?>(R.id.pager)
            // Unlike the other alerts, this one shows the layout's title view with a translated
            // heading.
            alertLayout.findViewById<MaterialTextView>(R.id.title)?.let {
                it.text = localized("paymentMethod.title")
                it.visibility = View.VISIBLE
            }
            alertLayout.findViewById<RecyclerView?>(R.id.tips_elements)?.let {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            val rounded = alertLayout.findViewById<TabLayout?>(R.id.pager_dots_indicator_tip)
            pager?.adapter = pageAdapter
            rounded?.let { tabLayout ->
                pager?.let {
                    TabLayoutMediator(tabLayout, it) { _, _ -> }.attach()
                }
            }
            alertLayout.parent?.let { p ->
                (p as ViewGroup).removeView(alertLayout)
            }

            val builder = MaterialAlertDialogBuilder(
                context,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
            with(MaterialDialog) { builder.view(alertLayout) }
            val dialog = builder.create()
            val beginButton = alertLayout.findViewById<Button>(R.id.begin).apply {
                this.visibility = View.GONE
            }
            val accept = alertLayout.findViewById<Button>(R.id.accept).apply {
                this.visibility = View.VISIBLE
                this.text = localized("mobile.vehicleDetail.understood")
            }
            dialog.show()
            accept.setOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * The caller supplies the page adapter and a callback that runs only when the final-page
         * button is tapped, just before the dialog closes.
         */
        fun tipMainAlert(layoutInflater: LayoutInflater, context: Context, tipWelcomeAdapter: TipWelcomeAdapter,
                         bindingWelcomeAlert: TipWelcomeToAppAlertBinding, callback: () -> Unit) {
            val alertLayout = layoutInflater.inflate(R.layout.tip_welcome_to_app_alert, bindingWelcomeAlert.root)
            val pager = alertLayout.findViewById<ViewPager2?>(R.id.pager)

            alertLayout.findViewById<RecyclerView?>(R.id.tips_elements)?.let {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            val rounded = alertLayout.findViewById<TabLayout?>(R.id.pager_dots_indicator_tip)
            pager?.adapter = tipWelcomeAdapter
            rounded?.let { tabLayout ->
                pager?.let {
                    TabLayoutMediator(tabLayout, it) { _, _ -> }.attach()
                }
            }
            alertLayout.parent?.let { p ->
                (p as ViewGroup).removeView(alertLayout)
            }

            // A non-blank ONLY_ONE_TITLE_TIPS adds a title call on top of the blank one; otherwise
            // both branches build the same dialog.
            val builder = if (AppBuildConfiguration.ONLY_ONE_TITLE_TIPS.isNotBlank())
                {
                    MaterialAlertDialogBuilder(
                        context, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                    .setTitle(" ").apply {
                        with(MaterialDialog) { title(AppBuildConfiguration.ONLY_ONE_TITLE_TIPS) }
                        with(MaterialDialog) { view(alertLayout) }
                        with(MaterialDialog) { cancel(false) }
                    }
                 } else {
                    MaterialAlertDialogBuilder(context, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ").apply {
                            with(MaterialDialog) { view(alertLayout) }
                            with(MaterialDialog) { cancel(false) }
                        }
                 }

            val dialog = builder.create()
            // The text is set once up front; after that only the button's visibility changes with
            // the page.
            val beginButton = alertLayout.findViewById<Button>(R.id.begin_welcome).apply {
                this.text = localized("mobile.travel.start")
            }

            pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This depends on NUM_STEPS_TIPS agreeing with the adapter's page count: with
                    // 4 steps the button appears on page 3 and hides on pages 0 to 2, and if the
                    // value exceeds the page count the button never appears.
                    if (position == AppBuildConfiguration.NUM_STEPS_TIPS - 1) {
                        beginButton.visibility = View.VISIBLE
                        beginButton.setOnClickListener {
                            callback()
                            dialog.dismiss()
                        }
                    } else {
                        beginButton.visibility = View.GONE
                    }
                }
            })
            // Unlike bluetoothAlert, this method registers the page callback before the dialog is
            // shown.
            dialog.show()
        }
    }
}
