/*
 * A serializable holder of one chapter's strings, all of which start empty rather than null; only
 * the start time is ever turned into a number.
 */
package in.slike.player.v3core;

import java.io.Serializable;

/**
 * One chapter of a stream, as read from the stream's "chapters" array. st and et are the start and
 * end times as given: seconds, or "mm:ss" / "hh:mm:ss".
 */
public final class Chapters implements Serializable {
    /**
     * Fixed, so serialized chapters stay readable as long as the field set stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The setters store null as given; getStInMIllis checks st for null.
     */
    private String id = "", url = "", title = "", description = "", image = "", st = "", et = "", tags = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The start time in milliseconds; 0 when st is empty or not a time.
     */
    public long getStInMIllis() {
        if (st == null || st.trim().isEmpty()) return 0L;
        try {
            double seconds = 0;
            // Each colon-separated part multiplies the running total by 60 and is then added:
            // "1:02:03" gives (1*60+2)*60+3 = 3723 s, and "90.5" stays 90.5 s.
            for (String part : st.trim().split(":"))
                seconds = seconds * 60 + Double.parseDouble(part);
            // The cast truncates toward zero: 90.5 s gives 90500 ms, and 3723 s gives 3723000 ms.
            return (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            // One part that is not a number, such as "ab:10" or the empty middle part of "1::2",
            // makes the whole result 0.
            return 0L;
        }
    }
}
