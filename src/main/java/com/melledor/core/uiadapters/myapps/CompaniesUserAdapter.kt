/*
 * Feeds a list-style view from a list of CompaniesUser, one row per entry, inflating item_company
 * only when the view offers no row to reuse. Each row shows the company name and a logo set
 * through bindImage64. A selected entry is drawn bold in the primary color, and any other entry is
 * drawn normal in the surface color. A tap on a row passes its position to the listener given to
 * setOnItemClickListener. The listener is read at tap time, so a tap before registration does
 * nothing.
 */
package com.melledor.core.uiadapters.myapps

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.bindImage64
import com.melledor.core.models.CompaniesUser

class CompaniesUserAdapter(private val companiesUser: ArrayList<CompaniesUser>,
                           private val context: Context) : BaseAdapter() {

    /**
     * Built once from the construction context and shared by every row inflation.
     */
    private var thisInflater: LayoutInflater? = LayoutInflater.from(context)
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnLongItemClickListener: OnLongItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    interface OnLongItemClickListener {
        fun onLongItemClicked(position: Int)
    }

    override fun getCount(): Int {
        return companiesUser.size
    }

    override fun getItem(position: Int): Any {
        return companiesUser[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, e.g. the third row has id 2, so an id follows the
        // position and not the company.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        // convertView is a row this adapter returned before and now offers for reuse. It is null
        // at first, and only then is a row inflated, with attachToRoot false so the list view adds
        // the row itself.
        var view: View? = convertView

        if (view == null) {

            view = thisInflater!!.inflate(R.layout.item_company, parent, false)
        }

        val logoImageView = view!!.findViewById<ImageView>(R.id.company_image)
        val nameTextView = view.findViewById<TextView>(R.id.company_name)

        // Get companyUser based on position
        val companyUser = companiesUser[position]
        val logoImage64 = companyUser.logo

        if (logoImageView != null) {
            // The logo is decoded on every call, as a reused view still shows the previous row's
            // image. With no logo, the image already shown stays.
            if(logoImage64 != null){
                logoImageView.bindImage64(logoImage64)
            }
            // Both branches set style and color because a reused row may still carry the previous
            // entry's look. Typeface.create derives a non-bold face from the current one, which
            // drops the bold left by a selected entry.
            if(companyUser.selected) {
                nameTextView.setTypeface(nameTextView.typeface, Typeface.BOLD)
                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }else{
                nameTextView.setTypeface(Typeface.create(nameTextView.typeface, Typeface.NORMAL))
                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
            }
        }

        if (nameTextView != null) {
            nameTextView.text = companyUser.name
        }

        // The listener is replaced on every call, so a reused row reports its current position and
        // not the one it showed before.
        view!!.setOnClickListener {
            mOnItemClickListener?.onItemClicked(position)
        }

        return view
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun setOnLongClickListener(onLongClickListener: OnLongItemClickListener) {
        this.mOnLongItemClickListener = onLongClickListener
    }

}
