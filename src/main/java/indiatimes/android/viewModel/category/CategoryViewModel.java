/*
 * Holds a category feed's rows and paging state, and turns one fetched ContentDetail into list
 * rows. buildRecordList walks the response's records and fills each with its thumbnail, category,
 * author and author image, using linear searches over the media, categories and authors in the
 * same response. It appends one FEED_STORY_VIEW row per record to the caller's list. On a failed
 * response it marks the failure in errorHandler and may switch to the main dispatcher to run a
 * fallback coroutine. publishCount posts row changes through state, which itemChanges also names.
 */
package indiatimes.android.viewModel.category;

import image.ImageUrlBuilder;

import androidx.lifecycle.MutableLiveData;

import app.category.coroutines.ParseFeedRecordsContinuation;
import app.category.coroutines.ParseFeedRecordsSecondContinuation;
import app.localstore.KeywordPrefStore2;

import adapter.ItemRangeChange;
import adapter.ListItem;


import kotlin.Unit;

import section.SectionType;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentMedia;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import network.ApiHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CategoryViewModel extends BookmarkViewModel {

  public final ArrayList<ListItem> items = new ArrayList();
  public final MutableLiveData<ItemRangeChange> state = new MutableLiveData<>();
  /** The row changes and the refreshing flag under the names the category screen reads. */
  public final MutableLiveData<ItemRangeChange> itemChanges = state;
  public final MutableLiveData<Boolean> isRefreshing = refreshing;
  public int page = 1;
  public Integer pendingId;
  public boolean loading;
  /**
   * Maps a section to whether it has failed. buildRecordList only ever puts TRUE under
   * FEED_STORY_VIEW and never removes entries.
   */
  public HashMap<SectionType, Boolean> errorHandler = new HashMap<>();

  public CategoryViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }

  /**
   * Appends into the caller's list rather than building a new one. continuation is the caller's
   * and is passed on to withContext, so a suspension there suspends the caller.
   */
  public static final Object buildRecordList(CategoryViewModel model, ArrayList list, ContentDetail detail,
      Continuation continuation) {
    SectionType viewType = SectionType.FEED_STORY_VIEW;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // No rows are added when the response fails or when its data or records are null, but the
    // failure handling below still runs on failure.
    boolean success = detail.isSuccess();
    if (success) {
      ContentData data = detail.getData();
      if (data != null) {
        Iterable records = data.getRecords();
        if (records != null) {
          for (ContentVideoRecords record : (Iterable<ContentVideoRecords>) records) {
            // Thumbnail: path of the media entry matching the record's media ids
            Iterable media = detail.getData().getMedia();
            String thumbnail;
            if (media != null) {
              Iterator mediaIterator = media.iterator();
              Object match;
              ContentMedia mediaItem;
              do {
                if (!mediaIterator.hasNext()) {
                  match = null;
                  break;
                }
                match = mediaIterator.next();
                mediaItem = (ContentMedia) match;
              } while (!(record.getMediaIds() != null
                  && mediaItem.getId() == ImageUrlBuilder.firstOf(true, record.getMediaIds())));
              ContentMedia matchedMedia = (ContentMedia) match;
              if (matchedMedia != null) {
                thumbnail = matchedMedia.getMediaPath();
              } else {
                thumbnail = null;
              }
            } else {
              thumbnail = null;
            }
            record.setThumbnail(thumbnail);

            // The first category with the record's categoryId wins, or null if none matches. The
            // categories list is iterated without a null check, so it must be present whenever
            // records are.
            Iterator<ContentCategory> categories = detail.getData().getCategories().iterator();
            Object category;
            do {
              if (!categories.hasNext()) {
                category = null;
                break;
              }
              category = categories.next();
            } while (((ContentCategory) category).getId() != record.getCategoryId());
            record.setCategory((ContentCategory) category);

            // Only the first entry of authorIds is matched. For example, ids [7, 12] pick the
            // author with id 7, while null or empty ids yield null. The authors list, like
            // categories, must be present.
            Iterator<ContentAuthor> authors = detail.getData().getAuthors().iterator();
            Object author;
            ContentAuthor candidate;
            List<Integer> authorIds;
            do {
              if (!authors.hasNext()) {
                author = null;
                break;
              }
              author = authors.next();
              candidate = (ContentAuthor) author;
              authorIds = record.getAuthorIds();
            } while (!(authorIds != null && !authorIds.isEmpty() && candidate.getId() == authorIds.get(0).intValue()));
            record.setAuthor((ContentAuthor) author);

            // The author image is looked up by the author's mediaId in the same media list and set
            // on the author object the record now holds.
            ContentAuthor recordAuthor = record.getAuthor();
            if (recordAuthor != null) {
              Iterable authorMedia = detail.getData().getMedia();
              String authorImage;
              if (authorMedia != null) {
                Iterator authorMediaIterator = authorMedia.iterator();
                Object authorMatch;
                ContentMedia authorMediaItem;
                ContentAuthor currentAuthor;
                do {
                  if (!authorMediaIterator.hasNext()) {
                    authorMatch = null;
                    break;
                  }
                  authorMatch = authorMediaIterator.next();
                  authorMediaItem = (ContentMedia) authorMatch;
                  currentAuthor = record.getAuthor();
                } while (!(currentAuthor != null && authorMediaItem.getId() == currentAuthor.getMediaId()));
                ContentMedia matchedAuthorMedia = (ContentMedia) authorMatch;
                if (matchedAuthorMedia != null) {
                  authorImage = matchedAuthorMedia.getMediaPath();
                } else {
                  authorImage = null;
                }
              } else {
                authorImage = null;
              }
              recordAuthor.setAuthorImage(authorImage);
            }

            // The row is added even when some lookups found nothing, so rows may carry null
            // thumbnails, categories or authors.
            list.add(new ListItem(viewType, record));
          }
        }
      }
    }

    Object result;
    // This branch handles a failure that isNotNetwork reports. The entry just put is TRUE, so the
    // any-true check passes and ParseFeedRecordsContinuation runs on every such failure.
    if (!detail.isSuccess() && detail.isNotNetwork()) {
      model.errorHandler.put(viewType, Boolean.TRUE);
      Collection<Boolean> errors = model.errorHandler.values();
      // Runs when any section has failed
      boolean shouldCallFallback = false;

      for (Boolean error : errors) {
        if (error) {
          shouldCallFallback = true;
          break;
        }
      }

      if (shouldCallFallback) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The fallback runs on the main dispatcher. If withContext returns COROUTINE_SUSPENDED,
        // that marker is passed straight up so the caller resumes later; otherwise control falls
        // through to Unit.
        result = BuildersKt.withContext(Dispatchers.getMain(), new ParseFeedRecordsContinuation(model, detail, null),
            continuation);
        if (result == suspended) {
          return result;
        }
      }
    } else if (!detail.isSuccess()) {
      // Other failures use ParseFeedRecordsSecondContinuation only when every entry is TRUE. For
      // example, {FEED_STORY_VIEW: true} alone qualifies, but any other section stored as FALSE
      // blocks it.
      model.errorHandler.put(viewType, Boolean.TRUE);
      Collection<Boolean> errors = model.errorHandler.values();
      // Runs only when every section has failed
      boolean shouldCallFallback = true;

      for (Boolean error : errors) {
        if (!error) {
          shouldCallFallback = false;
          break;
        }
      }

      if (shouldCallFallback) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        result = BuildersKt.withContext(Dispatchers.getMain(), new ParseFeedRecordsSecondContinuation(model, detail, null),
            continuation);
        if (result == suspended) {
          return result;
        }
      }
    }

    // Reached after a fallback completes without suspending, or when no fallback applies,
    // including on success.
    result = Unit.INSTANCE;
    return result;
  }

  public final void publishCount(int count) {
    MutableLiveData<ItemRangeChange> liveState = this.state;
    // The count goes in the second slot with 1 in the fourth and -1 elsewhere, a different layout
    // from AuthorContentsViewModel.publishCount, which puts its index first.
    ItemRangeChange change = new ItemRangeChange(-1, count, -1, 1, -1);

    liveState.setValue(change);
  }
}
