/*
 * This screen collects a free-text damage comment for one vehicle and submits it through
 * CommentDamageViewModel. onCreate inflates the binding, then reads the intent extras before
 * building the toolbar, texts and Compose submit button. The button checks that the text is not
 * blank and then calls addComment. addComment observes the result source returned by the view
 * model and passes each state to a handler. Loading shows a progress dialog, Success shows a
 * blocking confirmation whose OK button sets RESULT_OK and finishes, and Error shows a snackbar.
 * One progress fragment is created per submission and shared by those three handlers.
 */
package com.melledor.core.ui.damage

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.melledor.core.R
import com.melledor.core.databinding.CommentDamageActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.viewmodel.damage.CommentDamageViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

class CommentDamageActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin, so the view model is first obtained when addComment touches
     * it.
     */
    private val commentDamageViewModel: CommentDamageViewModel by viewModel()
    lateinit var binding: CommentDamageActivityBinding
    /**
     * Declared nullable, but getIntents always assigns it and falls back to -1 when the extra is
     * missing, so the view model gets -1 rather than null from here.
     */
    private var vehicleId: Int? = null
    private var vehicleRegNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommentDamageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Must run before setToolbar, which shows vehicleRegNumber; until the extras are read it
        // still holds its empty default.
        getIntents()
        setToolbar()
        setI18NTranslations()
        setComposeView()
    }

    private fun getIntents() {
        vehicleId = intent.getIntExtra("vehicleId", -1)
        vehicleRegNumber = intent.getStringExtra("vehicleReg") ?: ""
    }

    private fun setI18NTranslations() {
        binding.commentDamageHintTextView.text = "mobile.travel.commentDamageHint".localized()
        binding.commentInputLayout.hint = "common.comment".localized()
    }

    private fun setComposeView() {
        binding.addCommentButton.setContent {
            ColoredButton(
                text = "mobile.travel.addComment".localized(),
                onClick = {
                    if (binding.comment.text.isNullOrBlank()) {
                        // Whitespace-only text also counts as blank, so it is rejected here
                        // without calling the view model.
                        binding.commentInputLayout.error = "mobile.quiz.commentEmpty".localized()
                    } else {
                        // addComment reads the comment text again from the binding rather than
                        // taking it as a parameter.
                        addComment()
                    }
                }
            )
        }
    }

    private fun setToolbar() {
        binding.carRegistration.text = vehicleRegNumber
        binding.actionBarTitle.text = "mobile.travel.addComment".localized()
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // If the primary color equals the header color, an icon tinted with it would not stand
            // out against the header, so the on-header color is used; otherwise the icon takes the
            // primary color.
            val mainColor = if (ContextCompat.getColor(
                    this@CommentDamageActivity,
                    R.color.colorPrimary
                ) == ContextCompat.getColor(this@CommentDamageActivity, R.color.colorHeader)
            ) {
                ContextCompat.getColor(this@CommentDamageActivity, R.color.colorOnHeader)
            } else {
                ContextCompat.getColor(this@CommentDamageActivity, R.color.colorPrimary)
            }
            navigationIcon?.setTint(mainColor)
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    fun addComment() {
        // A new fragment is created for each submission, and the Loading, Success and Error
        // handlers all receive this same instance, so the one that was shown is the one dismissed.
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        val addCommentResponse =
            commentDamageViewModel.addComment(binding.comment.text.toString(),
                vehicleId,
                null, "DMG")
        // Each call adds a new observer, bound to this activity's lifecycle, to the source
        // returned for that submission.
        addCommentResponse.observe(this, Observer {
            when (it) {
                is ResultWrapper.Loading -> {
                    setAddCommentLoading(progressDialogFragment)
                }
                is ResultWrapper.Success -> {
                    setAddCommentSuccess(progressDialogFragment, it)
                }
                is ResultWrapper.Error -> {
                    setAddCommentError(progressDialogFragment, it)
                }
            }
        })
    }

    private fun setAddCommentLoading(progressDialogFragment: ProgressDialogFragment) {
        // Shown on the activity's fragment manager under a fixed tag; the Success or Error handler
        // later dismisses this same instance.
        progressDialogFragment.showNotCancelable(
            supportFragmentManager,
            "ProgressDialogFragment"
        )
    }

    private fun setAddCommentSuccess(
        progressDialogFragment: ProgressDialogFragment,
        it: ResultWrapper.Success<String>
    ) {
        progressDialogFragment.dismiss()
        val builder =
            MaterialAlertDialogBuilder(
                this@CommentDamageActivity,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.info_circle_fill)
        // When the value is null, the dialog shows only the blank title, the icon and the OK
        // button.
        it.value?.let {
            with(MaterialDialog) { builder.message(it) }
        }
        // Because the dialog cannot be cancelled, OK is the only way out, and that path always
        // sets RESULT_OK before finishing.
        builder.setCancelable(false)
        with(MaterialDialog) {
            // Locale.ROOT makes the upper-casing independent of the device locale, so the label
            // does not get locale-specific results such as the Turkish dotted capital I.
            builder.positiveButton(
                "mobile.common.ok".localized().uppercase(Locale.ROOT)
            ) { _ ->
                setResult(RESULT_OK)
                finish()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun setAddCommentError(
        progressDialogFragment: ProgressDialogFragment,
        it: ResultWrapper.Error
    ) {
        progressDialogFragment.dismiss()
        // Null or empty error text falls back to the localized generic message. The progress
        // dialog is already dismissed and the activity stays open, so the user can submit again.
        it.error.let {
            if (it.isNullOrEmpty()) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "errors.generic".localized(),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    it,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }
}
