/*
 * Two static methods that take a SeekBarCallback and an int; both bodies are empty.
 */
package in.slike.player.ui;

public final class SeekBarCallbackUtils {
   public static void bindCallback(SeekBarCallback callback, int value) {
   }

   public static void unbindCallback(SeekBarCallback callback, int value) {
   }
}
