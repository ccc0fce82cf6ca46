/*
 * Lists Damage items as cards that show a path-style description, and can expand each card into a
 * horizontal strip of its images. Each ViewHolder keeps its own open or closed flag, toggled by
 * taps on the card or the arrow. An expanded strip gets a fresh ImageListAdapter, whose image taps
 * are passed on to imageClickListenerDamages. The context used for the strip's layout manager is
 * taken from the RecyclerView this adapter is attached to.
 */
package com.melledor.core.ui.rental

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemDamageRentalBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.uiadapters.rental.ImageListAdapter

class RentalDamageAdapter(
	val items: ArrayList<Damage>,
	val showImages: Boolean
) : RecyclerView.Adapter<RentalDamageAdapter.ViewHolder>() {
	
	/**
	 * Read at tap time, so a listener set after binding still receives image taps.
	 */
	var imageClickListenerDamages: ImageClickListener? = null
	
	private var context: Context? = null
	/**
	 * Shared by all holders and replaced each time any card with images is opened.
	 */
	private var imagesAdapter: ImageListAdapter = ImageListAdapter(ArrayList())
	
	inner class ViewHolder(val binding: ItemDamageRentalBinding) :
		RecyclerView.ViewHolder(binding.root) {
		
		// Per holder, not per item: bind resets it, so a recycled card always starts collapsed.
		private var isOpenDamage = false
		
		
		fun bind(damage: Damage) {
			isOpenDamage = false
			binding.arrow.setRotation(0f)
			binding.damagesRental.visibility = View.GONE
			// Drops images left from the item this holder showed before, since opening a card
			// without images never sets a new adapter.
			binding.damagesRental.adapter = null
			
			binding.damageCard.setOnClickListener {
				setOnClickDamage(damage)
			}
			
			if (showImages) {
				binding.arrow.visibility = View.VISIBLE
				binding.arrow.setOnClickListener {
					setOnClickDamage(damage)
				}
			} else {
				binding.arrow.visibility = View.GONE
			}
			// EXT text runs position > element > type, while INS runs element > position > type.
			// Any other type shows the localized no-information text.
			when (damage.type) {
				"EXT" -> {
					binding.damage.text =
						"${damage.exterior?.position?.text} > ${damage.exterior?.element?.text} > ${damage.exterior?.type?.text}"
				}
				
				"INS" -> {
					binding.damage.text =
						"${damage.inside?.element?.text} > ${damage.inside?.position?.text} > ${damage.inside?.type?.text}"
				}
				
				else -> {
					binding.damage.text = localized("common.noInformation")
				}
			}
		}
		
		
		private fun setOnClickDamage(damage: Damage) {
			// The first tap opens the card (rotates the arrow 180) and the second closes it.
			isOpenDamage = !isOpenDamage
			if (isOpenDamage == true) {
				binding.arrow.setRotation(180f)
				binding.damagesRental.visibility = View.VISIBLE
				// With null or empty images the strip is still made visible but stays empty,
				// because bind cleared its adapter.
				if (!damage.damagesImages.isNullOrEmpty()) {
					binding.damagesRental.layoutManager =
						LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
					imagesAdapter = ImageListAdapter(damage.damagesImages ?: ArrayList())
					imagesAdapter.imageClickListener = (object : ImageListAdapter.ImageClickListener {
						override fun onImageClick(imageView: ImageView, url: String) {
							imageClickListenerDamages?.onImageClick(imageView, url)
						}
					})
					binding.damagesRental.adapter = imagesAdapter
				}
			} else {
				binding.arrow.setRotation(0f)
				binding.damagesRental.visibility = View.GONE
			}
		}
		
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			ItemDamageRentalBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}
	
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// Kept for the LinearLayoutManager built when a card is opened.
		this.context = recyclerView.context
	}
	
	override fun getItemCount() = items.size
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])
	}
	
	interface ImageClickListener {
		fun onImageClick(imageView: ImageView, url: String?)
	}
	
}
