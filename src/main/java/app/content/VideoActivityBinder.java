/*
 * Contract for attaching something to a given ContentVideoActivity.
 */
package app.content;

import indiatimes.android.view.activity.ContentVideoActivity;

public interface VideoActivityBinder {
    void attach(ContentVideoActivity activity);
}
