/*
 * Runs after a login check. When loggedIn is true, it reads the stored user data and calls the
 * view model's syncBookMark only if a non-blank token is stored. When loggedIn is false, it clears
 * the session through AuthenticationFailHandler. create builds a fresh instance carrying the same
 * flag and view model, and invoke runs that instance at once with Unit. The body has no suspension
 * point and always finishes with Unit.
 */
package indiatimes.android.viewModel.bookmark;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import indiatimes.android.model.pojo.network.ContentUserData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;

import app.util.ui.CommonUtilsKt;

import auth.AuthenticationFailHandler;

@DebugMetadata(
   c = "indiatimes.android.viewModel.bookmark.BookmarkViewModel$syncBookMark$1$1$1",
   f = "BookmarkViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SyncBookmarkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean loggedIn;
   public final BookmarkViewModel viewModel;

   public SyncBookmarkContinuation(boolean loggedIn, BookmarkViewModel viewModel, Continuation<? super SyncBookmarkContinuation> completion) {
      // The 2 passed up is the number of arguments invoke takes, namely scope and completion.
      super(2, (Continuation) completion);
      this.loggedIn = loggedIn;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SyncBookmarkContinuation(this.loggedIn, this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncBookmarkContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure carried in result is rethrown before any preference is read.
      ResultKt.throwOnFailure(result);
      if (this.loggedIn) {
         KeywordPrefStore2 prefs = this.viewModel.prefHelper;
         PrefKey key = PrefKey.CONTENT_USER_DATA;
         ContentUserData data = (ContentUserData) prefs.getObject(key, ContentUserData.class);
         boolean missingToken;
         // Missing user data and a null or blank token both count as missing, so syncBookMark is
         // skipped rather than called without a token.
         if (!CommonUtilsKt.isNotBlank(data != null ? data.getToken() : null)) {
            missingToken = true;
         } else {
            missingToken = false;
         }

         if (!missingToken) {
            this.viewModel.syncBookMark();
         }
      } else {
         // This runs only when loggedIn is false; a logged-in user with no token gets neither a
         // sync nor a session clear.
         AuthenticationFailHandler.clearSession();
      }

      return Unit.INSTANCE;
   }
}
