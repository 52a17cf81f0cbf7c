/*
 * Lists a quiz question's options, each with its title, an optional picture and a border shown
 * only on the selected row. The options may be null, which gives no rows. The selected index is
 * stored once, in selectedPosition; selectedPos and onItemSelected are second names over that same
 * state and listener.
 */
package app.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklistener.AdapterItemClickListener
import app.story.OptionViewHolder
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.ContentOption

/**
 * The options of a quiz question, one of which can be selected: a tap selects it (the selection
 * is read as selectedPos or selectedPosition, -1 for none) and hands its position to the listener
 * (also named onItemSelected).
 */
class SelectableAdapter(var options: List<ContentOption>?) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * -1 matches no position, so no border shows until something is selected; changing the value
     * does not redraw any row by itself.
     */
    var selectedPosition: Int = -1

    var selectedPos: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    var listener: Function1<Int, *>? = null

    val onItemSelected: Function1<Int, *>?
        get() = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_quiz_option_view, parent, false)).apply {
            root.setOnClickListener(AdapterItemClickListener(this@SelectableAdapter, this, 3))
        }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // A null list, or a position past its end, leaves the holder showing whatever it was bound
        // to before.
        val option = options?.getOrNull(position) ?: return
        holder.titleView.text = option.title
        holder.borderView.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        val path = option.mediaInfo?.mediaPath
        // An option whose picture path is null or blank hides the image and frees its space;
        // otherwise the path is appended to the image host.
        if (path.isNullOrBlank()) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
            Glide.with(holder.image.context).load("https://images.example$path").into(holder.image)
        }
    }

    override fun getItemCount(): Int = options?.size ?: 0
}
