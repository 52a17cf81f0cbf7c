/*
 * Holds one content widget's data as a serializable value object: a title, question, answer,
 * record, cast and pros-and-cons lists, pagination, rating and score, film details, image ids and
 * video fields. equals, hashCode and toString all walk the same field sequence, from title to
 * media_id. Two instances are therefore equal only when every one of those fields matches, and
 * equal instances always hash alike. The getters return the stored references directly, so a
 * caller that mutates a returned list also changes this object's equality and hash.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentWidgetData implements Serializable {
    /**
     * Static, so it is not part of instance state: equals, hashCode and toString ignore it, and
     * Java serialization skips it.
     */
    public static final int $stable = 8;
    /**
     * Each list field may be null; equals, hashCode and toString all accept null for it, and
     * toString prints it as "null".
     */
    private List<ContentAnswer> answers;
    private int box_image_id;
    private List<ContentCastDetail> cast_details;
    private String description;
    private String director;
    private int display_form;
    private String duration;
    private int episode;
    private String genre;
    private int horizontal_image_id;
    private int media_id;
    private String movie_type;
    private String name;
    private String next_video_content_id;
    private ContentPaginate paginate;
    /**
     * Boxed, so unlike the int fields it can be null. equals compares it by value through
     * Intrinsics.areEqual, and hashCode counts null as 0. It is separate from the product_ids
     * string.
     */
    private Integer product_id;
    private String product_ids;
    private List<ContentProsAndCons> proscons_details;
    private List<ContentQuestion> questions;
    private int rating;
    private String recommend_text;
    private List<ContentRecords> records;
    private String release_date;
    private int score;
    private String title;
    private int total_answers;
    private int total_question;
    private int vertical_image_id;
    private String video_id;
    private String video_type;

    @Override
    public final int hashCode() {
        // The hash starts from title, which counts as 0 when null, and folds in each later field
        // as result*31+value, in the order equals checks them. int arithmetic wraps on overflow
        // without error. When every field is null or zero the chain stays 0 up to the last step,
        // so the hash equals media_id, which is 0 for an instance with all defaults.
        int result = this.title == null ? 0 : this.title.hashCode();
        // The int fields are added as they are. With title null, display_form 1 and both totals 0,
        // this line gives 1, then 1*31+0=31, then 31*31+0=961, then 961*31=29791.
        result = (((result * 31 + this.display_form) * 31 + this.total_question) * 31 + this.total_answers) * 31;
        // The questions, answers, records, proscons_details and paginate fields hash as 0 when
        // null, matching equals and toString, which accept null.
        result = (result + (this.questions == null ? 0 : this.questions.hashCode())) * 31;
        result = (result + (this.answers == null ? 0 : this.answers.hashCode())) * 31;
        result = (result + (this.records == null ? 0 : this.records.hashCode())) * 31;
        result = (result + (this.proscons_details == null ? 0 : this.proscons_details.hashCode())) * 31;
        // cast_details, like the other lists here, hashes as 0 when null.
        result = (result + (this.cast_details == null ? 0 : this.cast_details.hashCode())) * 31;
        result = (result + (this.paginate == null ? 0 : this.paginate.hashCode())) * 31;
        // description, rating and score are folded in together. rating and score are primitive
        // ints, so they need no null check.
        result = (((result + (this.description == null ? 0 : this.description.hashCode())) * 31 + this.rating) * 31
                + this.score) * 31;
        result = (result + (this.director == null ? 0 : this.director.hashCode())) * 31;
        result = (result + (this.genre == null ? 0 : this.genre.hashCode())) * 31;
        result = (result + (this.movie_type == null ? 0 : this.movie_type.hashCode())) * 31;
        // The three image ids are ints, added directly after release_date's hash.
        result = ((((result + (this.release_date == null ? 0 : this.release_date.hashCode())) * 31
                + this.horizontal_image_id) * 31 + this.vertical_image_id) * 31 + this.box_image_id) * 31;
        result = (result + (this.product_ids == null ? 0 : this.product_ids.hashCode())) * 31;
        result = (result + (this.product_id == null ? 0 : this.product_id.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.recommend_text == null ? 0 : this.recommend_text.hashCode())) * 31;
        result = (result + (this.video_id == null ? 0 : this.video_id.hashCode())) * 31;
        result = ((result + (this.video_type == null ? 0 : this.video_type.hashCode())) * 31 + this.episode) * 31;
        result = (result + (this.next_video_content_id == null ? 0 : this.next_video_content_id.hashCode())) * 31;
        // media_id is added last with no trailing multiply, so it shifts the final hash by exactly
        // its own value.
        return (result + (this.duration == null ? 0 : this.duration.hashCode())) * 31 + this.media_id;
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order as equals and hashCode. Null references print as
        // "null" through StringBuilder.append, and each list prints through its own toString.
        StringBuilder builder = new StringBuilder("ContentWidgetData(title=");
        builder.append(this.title);
        builder.append(", display_form=");
        builder.append(this.display_form);
        builder.append(", total_question=");
        builder.append(this.total_question);
        builder.append(", total_answers=");
        builder.append(this.total_answers);
        builder.append(", questions=");
        builder.append(this.questions);
        builder.append(", answers=");
        builder.append(this.answers);
        builder.append(", records=");
        builder.append(this.records);
        builder.append(", proscons_details=");
        builder.append(this.proscons_details);
        builder.append(", cast_details=");
        builder.append(this.cast_details);
        builder.append(", paginate=");
        builder.append(this.paginate);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(", director=");
        builder.append(this.director);
        builder.append(", genre=");
        builder.append(this.genre);
        builder.append(", movie_type=");
        builder.append(this.movie_type);
        builder.append(", release_date=");
        builder.append(this.release_date);
        builder.append(", horizontal_image_id=");
        builder.append(this.horizontal_image_id);
        builder.append(", vertical_image_id=");
        builder.append(this.vertical_image_id);
        builder.append(", box_image_id=");
        builder.append(this.box_image_id);
        builder.append(", product_ids=");
        builder.append(this.product_ids);
        builder.append(", product_id=");
        builder.append(this.product_id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", recommend_text=");
        builder.append(this.recommend_text);
        builder.append(", video_id=");
        builder.append(this.video_id);
        builder.append(", video_type=");
        builder.append(this.video_type);
        builder.append(", episode=");
        builder.append(this.episode);
        builder.append(", next_video_content_id=");
        builder.append(this.next_video_content_id);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", media_id=");
        builder.append(this.media_id);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this object's
     * equals and hashCode.
     */
    public final List<ContentAnswer> getAnswers() {
        return this.answers;
    }

    public final List<ContentCastDetail> getCastDetails() {
        return this.cast_details;
    }

    public final String getDirector() {
        return this.director;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getGenre() {
        return this.genre;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first. A null argument or another class fails the instanceof
        // test and returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentWidgetData)) {
            return false;
        } else {
            ContentWidgetData that = (ContentWidgetData) other;
            // Fields are compared in hashCode's order, and the method stops at the first mismatch.
            // Intrinsics.areEqual is true when both sides are null and otherwise calls equals on
            // the left value, so lists compare element by element.
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (this.display_form != that.display_form) {
                return false;
            } else if (this.total_question != that.total_question) {
                return false;
            } else if (this.total_answers != that.total_answers) {
                return false;
            } else if (!Intrinsics.areEqual(this.questions, that.questions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.answers, that.answers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.records, that.records)) {
                return false;
            } else if (!Intrinsics.areEqual(this.proscons_details, that.proscons_details)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cast_details, that.cast_details)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paginate, that.paginate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (this.rating != that.rating) {
                return false;
            } else if (this.score != that.score) {
                return false;
            } else if (!Intrinsics.areEqual(this.director, that.director)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genre, that.genre)) {
                return false;
            } else if (!Intrinsics.areEqual(this.movie_type, that.movie_type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.release_date, that.release_date)) {
                return false;
            } else if (this.horizontal_image_id != that.horizontal_image_id) {
                return false;
            } else if (this.vertical_image_id != that.vertical_image_id) {
                return false;
            } else if (this.box_image_id != that.box_image_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.product_ids, that.product_ids)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product_id, that.product_id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommend_text, that.recommend_text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.video_id, that.video_id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.video_type, that.video_type)) {
                return false;
            } else if (this.episode != that.episode) {
                return false;
            } else if (!Intrinsics.areEqual(this.next_video_content_id, that.next_video_content_id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            } else {
                // media_id is the last field checked; reaching this line means every earlier field
                // matched.
                return this.media_id == that.media_id;
            }
        }
    }

    public final ContentPaginate getPaginate() {
        return this.paginate;
    }

    public final List<ContentProsAndCons> getProsconsDetails() {
        return this.proscons_details;
    }

    public final List<ContentQuestion> getQuestions() {
        return this.questions;
    }

    /**
     * A primitive int, so it reads 0 rather than null when no value was assigned.
     */
    public final int getRating() {
        return this.rating;
    }

    public final List<ContentRecords> getRecords() {
        return this.records;
    }

    public final String getReleaseDate() {
        return this.release_date;
    }

    public final String getVideoId() {
        return this.video_id;
    }

    public final String getVideoType() {
        return this.video_type;
    }
}
