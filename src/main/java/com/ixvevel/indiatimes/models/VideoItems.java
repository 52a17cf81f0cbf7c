/*
 * Holds a parsed video-list response: a name, a pagination block and a list of VideoItem entries
 * whose fields are exposed through read-only getters. No setters exist, so after parsing only the
 * public position field and the returned list itself can be changed. getArrlistItem overrides the
 * BusinessObject method so the item list can be reached through that base type.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

/**
 * Response model for a video list; the SerializedName annotations map the JSON keys "name", "items" and "pg"
 * onto these fields.
 */
public class VideoItems extends BusinessObject{
	
	
	private static final long serialVersionUID = 1L;

	@SerializedName("name")
	private String name;
	
	@SerializedName("items")
	private ArrayList<VideoItem> arrListVideoItem;
	
	@SerializedName("pg")
	private Pagination pagination;
	
	/**
	 * Returns the stored list itself, not a copy, so changes made by callers show up here; it
	 * stays null when no items key was parsed, so check for null before iterating.
	 */
	@Override
	public ArrayList<VideoItem> getArrlistItem() {
		return arrListVideoItem;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Null when the response has no pg key.
	 */
	public Pagination getPagination() {
		return pagination;
	}
	
	/**
	 * Inner (non-static) class: each VideoItem holds a reference to an enclosing VideoItems
	 * instance. Its fields carry no SerializedName annotation, so they bind only where JSON keys match the
	 * field names exactly.
	 */
	public class VideoItem extends BusinessObject{
		
		private static final long serialVersionUID = 1L;
		/**
		 * Public and unannotated, so callers can assign an item's place directly; it is 0 until
		 * set.
		 */
		public int position;
		
		/**
		 * Every field is a String, including sizes, counts and times, so callers must parse them
		 * and handle null for any key the response leaves out.
		 */
		private String insert_time;
	    private String fb_source;
	    private String fb_page_name;
	    private String fb_page_id;
	    private String fb_updated_time;
	    private String comments;
	    private String fb_id;
	    private String thumbnail_width;
	    private String update_time;
	    private String reactions;
	    private String fb_description;
	    private String likes;
	    private String thumbnail_height;
	    private String thumbnail_url;
	    private String length;
	    private String fb_created_time;
	    private String fb_title;
	    private String fb_permalink_url;
		
	    public String getComments() {
			return comments;
		}
	    
	    public String getFb_created_time() {
			return fb_created_time;
		}
	    
	    public String getFb_description() {
			return fb_description;
		}
	    
	    public String getFb_id() {
			return fb_id;
		}
	    
	    public String getFb_page_id() {
			return fb_page_id;
		}
	    
	    public String getFb_page_name() {
			return fb_page_name;
		}
	    
	    public String getFb_permalink_url() {
			return fb_permalink_url;
		}
	    
	    public String getFb_source() {
			return fb_source;
		}
	    
	    public String getFb_title() {
			return fb_title;
		}
	    
	    public String getFb_updated_time() {
			return fb_updated_time;
		}
	    
	    public String getInsert_time() {
			return insert_time;
		}
	    
	    public String getLength() {
			return length;
		}
	    
	    public String getLikes() {
			return likes;
		}
	    
	    public String getReactions() {
			return reactions;
		}
	    
	    public String getThumbnail_height() {
			return thumbnail_height;
		}
	    
	    public String getThumbnail_url() {
			return thumbnail_url;
		}
	    
	    public String getThumbnail_width() {
			return thumbnail_width;
		}
	    
	    public String getUpdate_time() {
			return update_time;
		}
	}
}
