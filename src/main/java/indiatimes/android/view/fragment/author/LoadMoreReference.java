package indiatimes.android.view.fragment.author;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the fragment's loadMore function, which does no work of its own.
 */
public final class LoadMoreReference extends FunctionReferenceImpl implements Function0 {
  /**
   * Returns Unit without calling anything on the fragment; the cast fails only if the receiver is
   * not this fragment type.
   */
  @Override public final Object invoke() {
    AuthorContentsFragment fragment = (AuthorContentsFragment) this.receiver;
    fragment.getClass();
    return Unit.INSTANCE;
  }

  public LoadMoreReference(Object receiver) {
    super(0, receiver, AuthorContentsFragment.class, "loadMore", "loadMore()V", 0);
  }
}
