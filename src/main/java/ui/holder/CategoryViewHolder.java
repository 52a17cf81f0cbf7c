/*
 * Holds the views of one category row and fills them from a main-menu item. It shows the caption,
 * loads a circular thumbnail from a URL built with fixed size parameters, and sets a click
 * listener built from the given callback and the item.
 */
package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import common.CoroutineScopeFactory;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import image.ImageUrlBuilder;
import app.util.ui.CommonUtilsKt;

import com.ixvevel.indiatimes.R;

import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public final TextView title;
	public final RelativeLayout container;
	public final ImageView categoryImage;
	public final String imageParams;
	public View separator;

	public CategoryViewHolder(View view) {
		super(view);
		this.title = (TextView) view.findViewById(R.id.tv_category);
		this.container = (RelativeLayout) view.findViewById(R.id.category_view);
		this.categoryImage = (ImageView) view.findViewById(R.id.iv_category);
		separator = view.findViewById(R.id.separator);
		// The query is built once per holder from one pixel size that serves as both width and
		// height, so every thumbnail requests the same square size.
		int imageSize = CommonUtilsKt.dpToPx(40.0F);
		imageParams = "w=" + imageSize + "&h=" + imageSize + "&cc=1&q=100";
	}
	public final void bind(FreshOnAppDataMainMenu value, Function2<? super String, ? super Integer, Unit> interestItemClicked) {
		this.title.setText(value.getCaption());
		ImageView imageView = this.categoryImage;
		// Glide's CircleCrop makes the loaded thumbnail round.
		CoroutineScopeFactory.loadImage(imageView, ImageUrlBuilder.build("https://images.example", value.getMediaPath(), this.imageParams), null, null, null, new CircleCrop(), 46);
		// The listener is replaced on each bind, so a recycled holder always reports the item it
		// shows now.
		this.container.setOnClickListener(new CategoryClickListener(interestItemClicked, 0, value));
	}
}
