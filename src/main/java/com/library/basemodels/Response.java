/*
 * Empty serializable base; subclasses carry all the state, and the fixed version id keeps its
 * serialized form stable.
 */
package com.library.basemodels;

import java.io.Serializable;

/**
 * Base of the answers that the feed manager hands to its callers (FeedResponse adds the status,
 * the body and the parsed model).
 */
public class Response implements Serializable {

    private static final long serialVersionUID = 1L;
}
