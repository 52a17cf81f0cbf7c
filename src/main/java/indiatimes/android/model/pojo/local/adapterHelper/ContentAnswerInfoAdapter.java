/*
 * Tracks a list of ContentAnswer entries together with a current index into it. The index starts
 * at 0 and moves only through setAnswerPos.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import indiatimes.android.model.pojo.network.ContentAnswer;

import java.util.List;

public final class ContentAnswerInfoAdapter {
    public static final int $stable = 8;
    private List<ContentAnswer> answers;
    private int answerPos;

    public ContentAnswerInfoAdapter() {
        // Mask 3 has bit 0 set, and 3 & 1 is 1, so the list argument is ignored and answers starts
        // as null.
        this(null, 3);
    }

    // Bit 0 of the mask selects the default (null) answer list instead of the given one.
    public ContentAnswerInfoAdapter(List list, int defaultsMask) {
        List<ContentAnswer> initialAnswers = (defaultsMask & 1) != 0 ? null : list;
        this.answers = initialAnswers;
        // The position always starts at 0 whatever the mask. setAnswerPos does no bounds check
        // against the list size.
        this.answerPos = 0;
    }

    public final int getAnswerPos() {
        return this.answerPos;
    }

    public final List<ContentAnswer> getAnswers() {
        return this.answers;
    }

    public final void setAnswerPos(int answerPos) {
        this.answerPos = answerPos;
    }
}
