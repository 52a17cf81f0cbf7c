/*
 * Plain mutable record for a cue: an id, a timestamp, a source type and a list of string payloads,
 * with no checks or derived values.
 */
package in.slike.player.v3core.mdos;

import java.util.ArrayList;

public class CueMDO {


    private long timestamp;
    /**
     * The source type is -1 until it is set. The timestamp defaults to 0, and the id and payload
     * default to null.
     */
    private int sourceType = -1;
    private ArrayList<String> payload;
    private String id;


    public String getId() {
        return id;
    }

    public ArrayList<String> getPayload() {
        return payload;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setId(String id) {
        this.id = id;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getPayload.
     */
    public void setPayload(ArrayList<String> payload) {
        this.payload = payload;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
