/*
 * Kotlin one-argument function that records the chosen option index on a question and then runs
 * the answered callback.
 */
package app.story;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentQuestion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class QuestionOptionSelectedLambda extends Lambda implements Function1 {
    public final Function0<Unit> $onAnswered;
    public final ContentQuestion $question;

    public QuestionOptionSelectedLambda(ContentQuestion contentQuestion, final Function0<Unit> answerCallback) {
        // Passes 1 as the arity, matching Function1.
        super(1);
        this.$question = contentQuestion;
        this.$onAnswered = answerCallback;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number, or the cast throws.
        int it = ((Number) value).intValue();
        // The position is stored before the callback runs, so the callback already sees the new
        // selection.
        this.$question.setSelectedPos(it);
        this.$onAnswered.invoke();
        return Unit.INSTANCE;
    }
}
