/*
 * Both getters answer null here, so code that handles a plain model must allow for no id and no
 * items.
 */
package com.library.basemodels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of every feed model the older app parses with Gson, serializes into its cache tables and
 * passes between screens. A model that carries an id or a list of items overrides the getter.
 */
public class BusinessObject implements Serializable {

    /**
     * Kept fixed so that stored serialized models still deserialize after compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /** The item's id; none on the base object. */
    public String getId() {
        return null;
    }

    /** The list of items the feed holds; none on the base object. */
    public ArrayList<?> getArrlistItem() {
        return null;
    }
}
