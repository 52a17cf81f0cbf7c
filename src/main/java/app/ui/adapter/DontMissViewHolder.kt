/*
 * Finds the card's five views once per holder and asserts each with !!, so a layout that lacks one
 * of these ids fails with NullPointerException when the holder is built, not later during bind.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvevel.indiatimes.R
import indiatimes.android.view.customViews.HtmlTextView

/**
 * A card of the "don't miss" strip: image, category, title, the posted line and an indicator that
 * this list keeps hidden.
 */
class DontMissViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)!!
    val tvCategory: HtmlTextView = itemView.findViewById<HtmlTextView>(R.id.tv_category)!!
    val tvTitle: HtmlTextView = itemView.findViewById<HtmlTextView>(R.id.tv_title)!!
    val tvPostedAgo: TextView = itemView.findViewById<TextView>(R.id.tv_posted_ago)!!
    val indicatorView: View = itemView.findViewById<View>(R.id.indicator_view)!!
}
