package htmlviews

import android.text.method.LinkMovementMethod

/**
 * The movement method of a story's text: taps on its links reach their click handlers, while the
 * text stays selectable.
 */
object StoryMovementMethod : LinkMovementMethod()
