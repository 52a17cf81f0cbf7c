/*
 * Fills one movie review row: it loads a sized poster, formats the release date, joins the cast
 * names, rebuilds the genre chips and shows the rating in two text views. The views are looked up
 * once when the holder is built and reused for every bind.
 */
package app.story

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.DateUtils.convertFormat as formatDate
import app.util.ui.dpToPx
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.MovieReview

/**
 * Binds a movie review row; bind empties the flex layout before it adds the review's genre views.
 */
class MovieReviewViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    private val rootView: View = itemView
    /**
     * The !! makes a missing id in the row layout fail when the holder is built, not later inside
     * bind.
     */
    private val poster: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)!!
    private val genreLayout: FlexboxLayout = itemView.findViewById<FlexboxLayout>(R.id.flex_genre)!!
    private val releaseDate: TextView = itemView.findViewById<TextView>(R.id.tv_release_date)!!
    private val director: TextView = itemView.findViewById<TextView>(R.id.tv_director)!!
    private val leadCast: TextView = itemView.findViewById<TextView>(R.id.tv_lead_Cast)!!
    private val score: TextView = itemView.findViewById<TextView>(R.id.tv_score)!!
    private val rating: TextView = itemView.findViewById<TextView>(R.id.tv_rating)!!

    fun bind(item: MovieReview) {
        if (!item.image.isNullOrBlank()) {
            val width = dpToPx(121f)
            val height = dpToPx(170f)

            // The same pixel width and height go into the query string and into override, so the
            // requested image and the decoded bitmap share one size.
            Glide.with(poster.context)
                    .load("https://cdn.example" + item.image + "w=$width&h=$height&cc=1&q=100")
                    .override(width, height)
                    .into(poster)
        }

        // In this pattern "MM" is month, "mm" is minutes and "hh" is a 12-hour field, so the input
        // is parsed by those rules.
        releaseDate.text = formatDate(item.contentWidgetData.releaseDate, "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy")

        var leadCastText = StringBuilder()
        // A separator is added only once the builder holds non-blank text, so cast A and B give
        // "A, B", and a null cast list leaves the text empty.
        item.contentWidgetData.castDetails?.forEach { it ->
            if (leadCastText.isNotBlank()) {
                leadCastText.append(", ${it.name}")
            } else {
                leadCastText.append(it.name)
            }
        }

        // The holder is recycled, so without this the chips of earlier items would pile up next to
        // the new ones.
        genreLayout.removeAllViews()
        if (!item.contentWidgetData.genre.isNullOrBlank()) {
            val inflater: LayoutInflater = LayoutInflater.from(rootView.context)
            // Splits on bare commas with no trimming: "Drama, Comedy" gives "Drama" and " Comedy".
            item.contentWidgetData.genre?.split(",")?.forEach { genre ->
                val textView = inflater.inflate(R.layout.row_inflate_movie_genre_view, genreLayout, false) as TextView
                genreLayout.addView(textView)
                textView.text = genre
            }
        }

        director.text = item.contentWidgetData.director
        leadCast.text = leadCastText
        // Both views show the same rating value: score as its raw toString, and rating through the
        // resource string used as a format pattern.
        score.text = item.contentWidgetData.rating.toString()
        val string = rating.context.getString(R.string.indiatimes_avg_rating)
        val str = String.format(string, item.contentWidgetData.rating)
        rating.text = str
    }

}
