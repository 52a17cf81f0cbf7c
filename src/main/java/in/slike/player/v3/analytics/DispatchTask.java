/*
 * Runs a deferred action by casting target to the type that taskId selects: 0 polls EventManager,
 * 1 starts CorePlayer playback, 2 and 3 act on the two player fragments, and any other id flushes
 * SA.
 */
package in.slike.player.v3.analytics;

import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3.tp.GifyPlayerFragment;
import in.slike.player.v3.tp.YTPlayerFragment;
import in.slike.player.v3core.SA;

// Runs a deferred task on one of several targets, chosen by taskId.
public final class DispatchTask implements Runnable {
   public final int taskId;
   public final Object target;

   /**
    * target must be of the type its taskId expects, or run() throws ClassCastException.
    */
   public DispatchTask(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
         
         case 0: {
             EventManager.runPollingHandler((EventManager)this.target);
            return;
         }
            
            
         case 1: {
             CorePlayer.playPlayerNow((CorePlayer)this.target);
            return;
         }
            
            
         case 2: {
             GifyPlayerFragment.runDeferred((GifyPlayerFragment)this.target);
            return;
         }
            
         case 3: {
             YTPlayerFragment.resetMediaLoading((YTPlayerFragment)this.target);
            return;
         }
           
         
         // Every id other than 0 to 3 lands here, so an unknown id is treated as an SA flush.
         default: {
            SA.flushQueue((SA)this.target);
            return;
         }
         
            
      }
   }
}
