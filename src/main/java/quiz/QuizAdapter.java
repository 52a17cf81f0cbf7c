/*
 * Only a holder for the nested callback type; the private constructor keeps it from being
 * instantiated.
 */
package quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The quiz of a story: its callers use only the step run once a question has been answered.
 */
public final class QuizAdapter {

    private QuizAdapter() {
    }

    /** Run after an option of a question was chosen. */
    public interface AnswerCallback extends Function0<Unit> {
    }
}
