package com.ixvevel.indiatimes.fbvideos.videomanage.meta;

/** What a video player manager knows of the list item whose video plays. */
public interface MetaData {
}
