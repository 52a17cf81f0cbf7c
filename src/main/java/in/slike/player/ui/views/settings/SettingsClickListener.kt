/*
 * Runs a different click action depending on an integer type, casting the stored owner to the
 * class that type expects. Type 0 hands the click to speed handling. Type 1 shows the player
 * controls. Type 2 resets a quiz list. Any other value opens an email chooser filled with device
 * and user details. If the owner does not match its type, the cast throws ClassCastException when
 * the view is clicked.
 */
package `in`.slike.player.ui.views.settings

import app.widget.adapter.ActionHolder
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import com.ixvevel.indiatimes.R
import section.SectionType
import `in`.slike.player.ui.views.PlayerView
import indiatimes.android.model.pojo.network.ContentQuestion
import indiatimes.android.view.activity.YoutubePlayerActivity
import indiatimes.android.view.fragment.ProfileFragment
import app.util.ui.getContentUserData

/**
 * owner must be the class that type expects, because every branch of onClick casts it without a
 * check.
 */
class SettingsClickListener(val owner: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // handleSpeedClick receives the owner cast back, so type 0 needs a SettingsHelper
            // owner.
            0 -> SettingsHelper.handleSpeedClick(owner as SettingsHelper, v)
            1 -> {
                // binding must be set and its d must be a PlayerView, or the !! or the cast
                // throws.
                with(owner as YoutubePlayerActivity) {
                    (binding!!.d as PlayerView).control.toggleControlVisibility(true)
                }
            }
            2 -> {
                // Clears every quiz selection, drops the shown answer and reports the first quiz position
                with(owner as ActionHolder) {
                    // idx stays -1 when the list has no quiz question, and onOptionSelected then
                    // receives -1.
                    var idx = -1
                    var qIdx = -1
                    var j = 0
                    items.forEach {
                        when (it.sectionType) {
                            // If there are several answer rows, only the index of the last one is
                            // kept, so only that row is removed.
                            SectionType.PERSIONLISE_QUIZ_ANSWER -> qIdx = j

                            SectionType.PERSIONLISE_QUIZ -> {
                                if (idx == -1) {
                                    idx = j
                                }
                                (it.content as ContentQuestion).selectedPos = -1
                            }

                            else -> {}
                        }
                        j++
                    }
                    // Removing after the loop keeps indices stable during iteration; for example,
                    // items [quiz, quiz, answer] give idx 0 and qIdx 2, leaving two items.
                    if (qIdx > -1) {
                        items.removeAt(qIdx)
                    }
                    // A full refresh is used because both row contents and list size may change.
                    notifyDataSetChanged()
                    onOptionSelected(idx)
                }
            }
            else -> {
                with(owner as ProfileFragment) {
                    val userData = getContentUserData(getPrefHelper())
                    // ACTION_SENDTO with a mailto: URI limits the chooser to email handlers.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@support.example")
                    )
                    emailIntent.data =
                        Uri.parse("mailto:")
                    val appVersion = "3.2.9"
                    val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
                    val osVersion = Build.VERSION.RELEASE
                    val network = (context?.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager).activeNetworkInfo?.typeName

                    // The leading blank lines leave room for the user's message above the support
                    // block; network, name and userId print "null" when missing.
                    emailIntent.putExtra("android.intent.extra.TEXT", "\n\n\n\n---Support Info---\n" +
                            "App Version: $appVersion\n" +
                            "Device Model: $deviceModel\n" +
                            "OS Version: $osVersion\n" +
                            "Connection: ${network}\n" +
                            "name: ${userData?.name}\n" +
                            "userId: ${userData?.id?.toString()}")
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.text_feedbackmail_sub) + " $appVersion")

                    startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Contact : ${getString(`in`.slike.player.ui.R.string.app_name)}"
                        )
                    )
                }
            }
        }
    }
}
