/*
 * An immutable value holding an install-referrer URL, the referrer click time and the app install
 * time. Equality and hashing cover all three fields.
 */
package referrer;


import kotlin.jvm.internal.Intrinsics;

public final class ReferrerInfo {
   public final long appInstallTime;

   public final long referrerClickTime;
   public final String referrerUrl;

   public ReferrerInfo(String referrerUrl, long referrerClickTime, long appInstallTime) {
      this.referrerUrl = referrerUrl;
      this.referrerClickTime = referrerClickTime;
      this.appInstallTime = appInstallTime;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ReferrerInfo)) {
            return false;
         }

         ReferrerInfo info = (ReferrerInfo)other;
         // Intrinsics.areEqual treats two null URLs as equal.
         if (!Intrinsics.areEqual(this.referrerUrl, info.referrerUrl)) {
            return false;
         }

         if (this.referrerClickTime != info.referrerClickTime) {
            return false;
         }

         if (this.appInstallTime != info.appInstallTime) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The result is (urlHash * 31 + clickHash) * 31 + installHash. For example, with both times
      // 0 it is urlHash * 961.
      int result = this.referrerUrl.hashCode();
      result *= 31;
      long time = this.referrerClickTime;
      // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves, which for 1 gives
      // 1.
      int clickHash = (int)(time ^ time >>> 32);
      time = this.appInstallTime;
      return (clickHash + result) * 31 + (int)(time ^ time >>> 32);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ReferrerInfo(referrerUrl=");
      builder.append(this.referrerUrl);
      builder.append(", referrerClickTime=");
      builder.append(this.referrerClickTime);
      builder.append(", appInstallTime=");
      builder.append(this.appInstallTime);
      builder.append(')');
      return builder.toString();
   }
}
