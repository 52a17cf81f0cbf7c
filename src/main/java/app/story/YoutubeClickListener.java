/*
 * Opens YoutubePlayerActivity for the clicked view, with the view's tag as the media id.
 */
package app.story;

import android.content.Intent;
import android.view.View;

import indiatimes.android.view.activity.YoutubePlayerActivity;

public final class YoutubeClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(view.getContext(), YoutubePlayerActivity.class);
    Object tag = view.getTag();
    // A missing tag puts a null media id into the intent.
    intent.putExtra("KEY_INTENT_MEDIA_ID", tag != null ? tag.toString() : null);
    intent.putExtra("KEY_INTENT_VIDEO_TYPE", "Youtube");
    // Starts the activity from the view's own context.
    view.getContext().startActivity(intent);
  }
}
