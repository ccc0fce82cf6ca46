package com.melledor.core.ui.main

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melledor.core.R
import com.melledor.core.di.AppComponents
import com.melledor.core.utils.StyleUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

import java.util.ArrayList

/**
 * Lists items in a navigation menu. Each row is laid out by its visible, active and floating
 * flags, and every click is passed to one listener.
 */
class MenuItemAdapter(private val menuItems: ArrayList<MenuItem>, private val context: Context) : BaseAdapter() {
    private var thisInflater: LayoutInflater?
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(menuItem: MenuItem, position: Int)
    }

    override fun getCount(): Int {
        return menuItems.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside menuItems.
     */
    override fun getItem(position: Int): Any {
        return menuItems[position]
    }

    /**
     * The id is just the position, so it is not kept for an item when the list changes order or
     * size.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A row is inflated only when none is recycled; every row is laid out and has its click
     * handlers bound to this position and item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val item = menuItems[position]
        if (convertView == null) {
            convertView = thisInflater?.inflate(R.layout.item_navigation_menu, parent, false)
        }
        if (convertView != null) {
            val iconItem = convertView.findViewById<ImageView>(R.id.icon_item)
            val badge = convertView.findViewById<FrameLayout>(R.id.badge)
            val badgeItem = convertView.findViewById<ImageView>(R.id.badge_item)
            val badgeItemText = convertView.findViewById<MaterialTextView>(R.id.badge_item_text)
            val titleItem = convertView.findViewById<TextView>(R.id.title_item)
            val floatingItem = convertView.findViewById<FloatingActionButton>(R.id.floating_item)
            // Both views get the item icon first, so the travel-specific icon set later in the
            // floating setters replaces it.
            iconItem.setImageResource(item.icon)
            floatingItem.setImageResource(item.icon)
            badge.visibility = View.GONE
            //Setting the ui in each state adequately
            if (item.isVisible && item.isActive && item.isFloating) {
                //Item is visible, active and floating; becomes the floating bar option
                setVisibleActiveAndFloating(iconItem, titleItem, floatingItem, item)
            } else if (item.isVisible && !item.isActive && item.isFloating) {
                //Item is visible, inactive and floating; becomes the floating bar option
                setVisibleInactiveAndFloating(iconItem, titleItem, item, floatingItem)
            } else if (item.isVisible && item.isActive && !item.isFloating) {
                //Item is visible, active and not floating: classic on pressed item
                setVisibleActiveAndNotFloating(iconItem, item, badge, badgeItemText, titleItem, floatingItem)
            } else if (item.isVisible && !item.isActive && !item.isFloating) {
                //Item is visible, inactive and not floating: classic not pressed item
                setVisibleInactiveAndNotFloating(iconItem, item, badge, badgeItemText, titleItem, floatingItem)
            }
            convertView.setOnClickListener {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClicked(item, position)
                }
            }
            // The floating button handles its own touches, so clicks on it never reach the row
            // listener and it needs its own.
            floatingItem.setOnClickListener {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClicked(item, position)
                }
            }
        }
        return convertView!!
    }


    //Method to set the ui in floating state, when the option is active
    private fun setVisibleActiveAndFloating(iconItem: ImageView, titleItem: TextView, floatingItem: FloatingActionButton, item: MenuItem) {
        iconItem.visibility = View.GONE
        // INVISIBLE, not GONE, so the title keeps its space and floating rows stay the same height
        // as the others.
        titleItem.visibility = View.INVISIBLE
        floatingItem.visibility = View.VISIBLE
        // For the travel item the active floating button shows a different icon than the inactive
        // one.
        if (item.tag == AppComponents.TAG_TRAVEL) {
            floatingItem.setImageResource(R.drawable.square_text_square)
        }
        floatingItem.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        floatingItem.setColorFilter(ContextCompat.getColor(context, R.color.colorOnPrimary))
    }

    //Method to set the ui in floating state, when the option is not active
    private fun setVisibleInactiveAndFloating(iconItem: ImageView, titleItem: TextView, item: MenuItem, floatingItem: FloatingActionButton) {
        iconItem.visibility = View.GONE
        titleItem.visibility = View.INVISIBLE
        if (item.tag == AppComponents.TAG_TRAVEL) {
            floatingItem.setImageResource(R.drawable.road_lined)
        }
        floatingItem.visibility = View.VISIBLE
        floatingItem.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSurface))
        floatingItem.setColorFilter(ContextCompat.getColor(context, R.color.colorIcon))
    }

    //Method to set the ui in classic state, when the option is active
    private fun setVisibleActiveAndNotFloating(iconItem: ImageView, item: MenuItem, badge: FrameLayout, badgeText: MaterialTextView, titleItem: TextView, floatingItem: FloatingActionButton) {
        iconItem.visibility = View.VISIBLE
        // The active icon is 20dp, smaller than the 24dp of the inactive state.
        iconItem.layoutParams.height = StyleUtil.convertFromDPToPX(20f, context!!).toInt()
        iconItem.layoutParams.width = StyleUtil.convertFromDPToPX(20f, context!!).toInt()
        setTintedIcon(iconItem, R.color.colorPrimary)
        iconItem.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse))
        //Set badge icon if required
        if (item.badge != null && item.badge!!) {
            badge.visibility = View.VISIBLE
            badgeText.text = item.textBadge
        }
        titleItem.visibility = View.VISIBLE
        // Fades the title from half to full opacity over 250, so the newly active entry is easy to
        // spot.
        titleItem.startAnimation(StyleUtil.setAlphaAnimation(0.5f, 1f, 250))
        floatingItem.visibility = View.GONE
        titleItem.text = item.title
    }

    //Method to set the ui in classic state, when the option is not active
    private fun setVisibleInactiveAndNotFloating(iconItem: ImageView, item: MenuItem, badge: FrameLayout, badgeText: MaterialTextView, titleItem: TextView, floatingItem: FloatingActionButton) {
        iconItem.visibility = View.VISIBLE
        iconItem.layoutParams.height = StyleUtil.convertFromDPToPX(24f, context!!).toInt()
        iconItem.layoutParams.width = StyleUtil.convertFromDPToPX(24f, context!!).toInt()
        setTintedIcon(iconItem, R.color.colorIcon)
        //Set badge icon if required
        if (item.badge != null && item.badge!!) {
            badge.visibility = View.VISIBLE
            badgeText.text = item.textBadge
        }
        // Inactive non-floating rows show the icon alone, and GONE takes the title out of the
        // layout.
        titleItem.visibility = View.GONE
        floatingItem.visibility = View.GONE
    }

    private fun setTintedIcon(iconItem: ImageView, color: Int) {
        iconItem.setColorFilter(ContextCompat.getColor(context, color))
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Runs after the property declarations, so thisInflater is set before any getView call.
     */
    init {
        thisInflater = LayoutInflater.from(context)
    }
}
