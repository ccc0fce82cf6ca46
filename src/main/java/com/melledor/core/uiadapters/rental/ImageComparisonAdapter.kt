/*
 * Shows paired images in a RecyclerView, one row per Pair: the first URL is the check-in image and
 * the second is the check-out image. On every bind, each ViewHolder loads translation strings for
 * the two captions and sets both URLs on the data binding. Taps on either image go to
 * imageClickListener with the tapped view and its URL. The listener is read at tap time, so
 * setting it after rows are bound still takes effect.
 */
package com.melledor.core.uiadapters.rental

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.databinding.ItemImageComparisonBinding
import com.melledor.core.utils.JsonUtil
import com.i18next.android.I18Next

class ImageComparisonAdapter(val items: ArrayList<Pair<String?,String?>>)
    : RecyclerView.Adapter<ImageComparisonAdapter.ViewHolder>() {

    interface ImageClickListener {
        fun onImageClick(imageView: ImageView, url: String?)
    }

    /**
     * Null means image taps are ignored. Either URL handed to the listener may be null when the
     * pair holds null.
     */
    var imageClickListener: ImageClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemImageComparisonBinding
        itemBinding = ItemImageComparisonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder: RecyclerView.ViewHolder {
        private val i18next: I18Next = I18Next.getInstance()
        private val loader: I18Next.Loader
        val binding: ItemImageComparisonBinding

        constructor(binding: ItemImageComparisonBinding): super(binding.root) {
            this.loader = i18next.loader()
            this.binding = binding
        }


        fun bind(imagePair: Pair<String?,String?>) {
            // The language JSON is fed to the loader and loaded again on every bind, before the
            // two captions below are translated.
            loader.from(JsonUtil.loadLanguageJSON())
            loader.load()
            binding.imagePickup.text = i18next.t("mobile.quiz.takingTime")
            binding.imageDevolution.text = i18next.t("mobile.quiz.returnTime")
            binding.checkInURL = imagePair.first
            // The view's layout id, as text, becomes its transition name, so the view handed to
            // the listener can take part in a shared-element animation.
            binding.checkInImageView.transitionName = binding.checkInImageView.id.toString()
            binding.checkInImageView.setOnClickListener {
                imageClickListener?.onImageClick(binding.checkInImageView, imagePair.first)
            }
            binding.checkOutURL = imagePair.second
            binding.checkOutImageView.transitionName = binding.checkOutImageView.id.toString()
            binding.checkOutImageView.setOnClickListener {
                imageClickListener?.onImageClick(binding.checkOutImageView, imagePair.second)
            }
        }
    }
}
