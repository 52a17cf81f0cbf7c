/*
 * Searches the view model's items for the blank placeholder tagged with the loaded section type,
 * swaps it for the loaded rows, then posts a matching range change to pageState.
 */
package app.video.detail;

import kotlin.ResultKt;

import kotlin.Unit;

import adapter.ItemRangeChange;
import adapter.ListItem;
import section.SectionType;
import indiatimes.android.viewModel.video.VideoViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Main-thread step that puts a loaded section in place of its blank placeholder on the video page,
 * or drops the placeholder when the section came back empty.
 */
public final class SectionLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SectionType $sectionType;
    public final VideoViewModel this$0;
    public final List $list;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SectionLoadCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SectionLoadCoroutine($sectionType, this.this$0, $list, (Continuation) continuation);
    }

    public SectionLoadCoroutine(SectionType sectionType, VideoViewModel videoViewModel, List list, Continuation<? super SectionLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$sectionType = sectionType;
        this.this$0 = videoViewModel;
        this.$list = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<ListItem> items = this$0.items;
        int index = -1;
        // Only the first matching placeholder is taken, and data is compared with ==, by
        // reference.
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item.type == SectionType.WIDGET_BLANK && item.data == $sectionType) {
                index = i;
                break;
            }
        }
        // An index of -1 means no placeholder was found; then the items stay as they are and
        // nothing is posted.
        if (index > -1) {
            // The placeholder is removed before addAll so the new rows start at its old slot:
            // items A, blank, B with rows x, y, z become A, x, y, z, B.
            items.remove(index);
            if ($list.isEmpty()) {
                // An empty result leaves the list one row shorter, and this five-argument change
                // is posted instead of an insert.
                this$0.pageState.setValue(new ItemRangeChange(-1, index, -1, 1, -1));
            } else {
                items.addAll(index, $list);
                // For the trace above, this posts ItemRangeChange(1, 1, 3, 1).
                this$0.pageState.setValue(new ItemRangeChange(index, index, $list.size(), 1));
            }
        }
        return Unit.INSTANCE;
    }
}
