/*
 * Displays a list of photo slots and reports taps on them by position. The list passed to the
 * constructor is kept as the backing list. The listener is set afterwards, and until then taps are
 * ignored. Each bind replaces the holder's Compose content with a CameraPhoto for that entry.
 */
package com.melledor.core.uiadapters.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.compose.components.CameraPhoto
import com.melledor.core.databinding.ItemAddImageBinding
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import java.io.File

/**
 * Photo slots: a file shows as its photo with a remove button, and a null entry as an empty slot
 * with a camera icon. Taps report the slot's position to the listener.
 */
class AddImageAdapter(private var items: ArrayList<File?>, private val context: Context) :
    RecyclerView.Adapter<AddImageAdapter.ViewHolder>() {

    /**
     * Null until setListener is called; taps before then are dropped by the safe calls.
     */
    private var listener: AddImageClickListener? = null

    interface AddImageClickListener {
        fun onImageClick(position: Int)
        fun onDeleteImageClick(position: Int)
    }

    fun setListener(listener: AddImageClickListener) {
        this.listener = listener
    }

    /**
     * Inflates with the constructor's context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count includes null entries, since each one is an empty slot.
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: ItemAddImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: File?) {
            // Setting the content on every bind replaces the composition a recycled holder showed
            // for its previous entry.
            binding.cameraPhotoCompose.setContent {
                F2GTheme {
                    CameraPhoto(
                        image = file,
                        height = AppF2GTheme.dimens.size128,
                        width = AppF2GTheme.dimens.size128,
                        onClick = { listener?.onImageClick(bindingAdapterPosition) },
                        onRemove = { listener?.onDeleteImageClick(bindingAdapterPosition) }
                    )
                }
            }
        }
    }
}
