/*
 * Binds one video record to a story card: the slug as title, the author's name and designation,
 * the author and thumbnail images loaded by URL with size parameters from the caller, and the like
 * state. Each author field is read null-safely. A record without an author therefore shows empty
 * name text, hides the designation and passes a null image path, with the default user picture
 * resource, to the image loader.
 */
package ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.databinding.StoryCardBinding;
import common.CoroutineScopeFactory;
import mapper.ContentRecordMapper;
import kotlin.text.StringsKt;
import image.ImageUrlBuilder;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.customViews.CustomLikeButton;

public final class VideoRecordHolder extends RecyclerView.ViewHolder {

	public final StoryCardBinding binding;

	public VideoRecordHolder(StoryCardBinding binding2) {
		super(binding2.root);
		binding = binding2;
	}

	public final void bind(ContentVideoRecords videoRecord, String authorImgDimension, String dimension) {
		binding.storyTitle.setText(videoRecord.getSlug());
		TextView authorName = binding.authorName;

		ContentAuthor author = videoRecord.getAuthor();
		// Passing null to setText shows empty text instead of keeping the previous record's name.
		authorName.setText(author != null ? author.getName() : null);
		View authorDescription = binding.authorDescription;

		ContentAuthor author2 = videoRecord.getAuthor();
		String designation = author2 != null ? author2.getDesignation() : null;
		// A null, empty or blank designation hides the line so no gap is left.
		authorDescription.setVisibility((designation == null || StringsKt.isBlank(designation)) ? View.GONE : View.VISIBLE);
		TextView authorDescription2 = binding.authorDescription;

		ContentAuthor author3 = videoRecord.getAuthor();
		// The text is set even while the line is hidden, so no earlier record's designation
		// remains in the view.
		authorDescription2.setText(author3 != null ? author3.getDesignation() : null);

		CircleImageView authorImage = binding.authorImage;
		// authorImgDimension is the query for the author image, and dimension is used for the
		// thumbnail.
		String imageParams = authorImgDimension;

		ContentAuthor author4 = videoRecord.getAuthor();
		String str = "https://images.example";
		CoroutineScopeFactory.loadImage(authorImage, ImageUrlBuilder.build(str, author4 != null ? author4.getAuthorImage() : null, imageParams), null, null, Integer.valueOf(R.drawable.default_user_pic), null, 54);
		ShapeableImageView ivStoryImage = binding.ivStoryImage;
		CoroutineScopeFactory.loadImage(ivStoryImage, ImageUrlBuilder.build(str, videoRecord.getThumbnail(), dimension), null, null, null, null, 62);

		CustomLikeButton likeButton = binding.likeButton;

		Integer id = videoRecord.getId();
		// The like state is reset on every bind from whether the record's id is in the shared
		// liked-id collection, so a recycled card does not keep an old like. A null id is looked
		// up as well.
		likeButton.setLiked(CollectionsKt.contains(ContentRecordMapper.likedIds, id));
	}
}
