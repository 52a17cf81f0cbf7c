/*
 * Applies a language chosen in the settings dialog: item 0 picks "en", item 1 picks "hi", and any
 * other index does nothing. When the choice differs from the current language, the new code is
 * saved under PrefKey.LANGUAGE. The home activity is then started and the fragment's current
 * activity finished. Picking the language already in use changes nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.localstore.PrefKey;

import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.fragment.SettingsFragment;

import mapper.ContentRecordMapper;

public final class SettingsLanguageDialogListener implements DialogInterface.OnClickListener {
   public final SettingsFragment settingsFragment;

   @Override
   public final void onClick(DialogInterface dialog, int i) {
      SettingsFragment fragment = this.settingsFragment;
      int zero = SettingsFragment.ZERO;
      fragment.getPrefHelper();
      PrefKey langKey = PrefKey.LANGUAGE;
      // Taken from the LANGUAGE constant's value field, and consulted only when
      // ContentRecordMapper.language is null.
      String storedLanguage = langKey.value;
      String v;
      Intent i1;
      if (i == 0) {
         v = ContentRecordMapper.language;
         // Case one: a language is already held in memory and differs, for example "hi" when
         // English is picked. Memory and preferences both switch to "en" before the restart.
         if (v != null && !"en".equals(v)) {
            ContentRecordMapper.language = "en";
            fragment.getPrefHelper().putString(langKey, ContentRecordMapper.language);
            Context context = fragment.requireContext();
            i1 = new Intent(fragment.requireContext(), HomeActivity.class);
            // Home is started before the current activity finishes, so the user lands on a new
            // home screen.
            context.startActivity(i1);
            fragment.requireActivity().finish();
         } else {
            v = ContentRecordMapper.language;
            // Case two: nothing is held in memory. A restart happens only when the constant's
            // value is non-null and not "en". Only the preference is written here; the in-memory
            // language stays null.
            if (v == null) {
               if (storedLanguage != null && !"en".equals(storedLanguage)) {
                  fragment.getPrefHelper().putString(langKey, "en");
                  Context context = fragment.requireContext();
                  i1 = new Intent(fragment.requireContext(), HomeActivity.class);
                  context.startActivity(i1);
                  fragment.requireActivity().finish();
               }
            }
         }
      } else if (i == 1) {
         v = ContentRecordMapper.language;
         // The same two cases as item 0, with "hi" as the target.
         if (v != null && !"hi".equals(v)) {
            ContentRecordMapper.language = "hi";
            fragment.getPrefHelper().putString(langKey, ContentRecordMapper.language);
            Context context = fragment.requireContext();
            i1 = new Intent(fragment.requireContext(), HomeActivity.class);
            context.startActivity(i1);
            fragment.requireActivity().finish();
         } else {
            v = ContentRecordMapper.language;
            if (v == null) {
               if (storedLanguage != null && !"hi".equals(storedLanguage)) {
                  fragment.getPrefHelper().putString(langKey, "hi");
                  Context context = fragment.requireContext();
                  i1 = new Intent(fragment.requireContext(), HomeActivity.class);
                  context.startActivity(i1);
                  fragment.requireActivity().finish();
               }
            }
         }
      }

   }

   public SettingsLanguageDialogListener(SettingsFragment settingsFragment) {
      this.settingsFragment = settingsFragment;
   }

}
