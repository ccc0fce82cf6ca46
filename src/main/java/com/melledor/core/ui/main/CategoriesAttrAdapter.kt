/*
 * Shows CategoryAttribute entries in a RecyclerView, each row rendering the attribute's icon path
 * as a 24-unit vector drawable paired with colorPrimary, next to its localized name. The adapter
 * takes its Context when attached to a RecyclerView and uses it during binding, so rows can be
 * bound only after onAttachedToRecyclerView has run. setData swaps the whole list and redraws
 * every row.
 */
package com.melledor.core.ui.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.ItemCategoryAttributeBinding
import com.melledor.core.models.CategoryAttribute
import com.melledor.core.utils.StyleUtil
import com.melledor.core.utils.VectorDrawableCreator

class CategoriesAttrAdapter(
    private var items: List<CategoryAttribute>
) : RecyclerView.Adapter<CategoriesAttrAdapter.CategoryAttributeViewHolder>() {

    /**
     * Set to the application context on attach; it is null before that, and the !! in binding
     * would then throw.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAttributeViewHolder {
        val binding = ItemCategoryAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryAttributeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryAttributeViewHolder, position: Int) {
        holder.bindCategoryAttribute(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryAttributeViewHolder(val binding: ItemCategoryAttributeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCategoryAttribute(categoryAttr: CategoryAttribute) {
            // Builds a 24x24 drawable with a 24x24 viewport from one path, given as the bytes of
            // the icon's path string plus the colorPrimary resource id.
            val drawable: Drawable = VectorDrawableCreator.getVectorDrawable(
                context!!,
                24,
                24,
                24.0f,
                24.0f,
                listOf(
                    VectorDrawableCreator.PathData(
                        categoryAttr.icon.path.toByteArray(),
                        R.color.colorPrimary
                    )
                )
            )

            binding.categoryAttributeIcon.setImageDrawable(drawable)
            // selectLocalizedText is an extension brought into scope by with(StyleUtil); its
            // result over supportedLangs becomes the row label.
            binding.categoryAttributeName.text = with(StyleUtil) { categoryAttr.supportedLangs.selectLocalizedText() }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The application context is kept instead of the RecyclerView's own, so the adapter holds
        // no reference to the hosting activity.
        context = recyclerView.context.applicationContext
    }

    fun setData(items: ArrayList<CategoryAttribute>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    companion object
}
