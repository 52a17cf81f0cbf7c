/*
 * Holds the fields of one simulive item as a serializable bean with a getter and setter for each
 * value. No setter validates or converts its input: nulls and any int or long are stored as given,
 * and a fresh object keeps Java defaults except for the subtitle list. Times appear both as long
 * fields (startTime, endTime, duration) and as the String serverTime, and no conversion between
 * them happens here. Because the class implements Serializable, the whole object, including the
 * list it holds, can be written with standard Java serialization.
 */
package in.slike.player.v3core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SlikeSimuliveConfig implements Serializable {

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * field changes. Changing it makes old streams fail to deserialize.
	 */
	private static final long serialVersionUID = 8000828512143233567L;
	/**
	 * ag and at are kept exactly as the setters receive them; no code here reads or interprets
	 * them.
	 */
	private String ag;
	private String at;
	/**
	 * These int fields are stored as numbers, not booleans, so any value passes through. A new
	 * object holds 0 in each.
	 */
	private int audioOnly;
	private String customPlayer;
    private String customPoster;
    private String customSocialImage;
    private String customThumb;
    private String description;
    /**
     * duration, endTime and startTime default to 0 and are never derived from one another or
     * checked for order here.
     */
    private long duration;
    private long endTime;
    private String id;
    private String image;
    private int isLive;
    private int isPrime;
    private String kid;
    private String name;
    private String poster;
    /**
     * serverTime stays a String, unlike the long start and end times, so callers comparing it with
     * them must parse it themselves.
     */
    private String serverTime;
    private int simulive;
    private String slikeId;
    private long startTime;
    /**
     * Starts as an empty ArrayList, so getSubtitle returns a non-null list until setSubtitle is
     * given null.
     */
    private List<String> subtitle = new ArrayList<>();
    private String tags;
    private String thumb;
    private String vendor;
    private String vendorName;

    /**
     * The "unused" suppression on each accessor only mutes IDE and lint warnings and changes
     * nothing at runtime.
     */
    @SuppressWarnings("unused")
	public String getAg() {
		return this.ag;
	}
    @SuppressWarnings("unused")
	public String getAt() {
		return this.at;
	}
    @SuppressWarnings("unused")
	public int getAudioOnly() {
		return this.audioOnly;
	}
    @SuppressWarnings("unused")
	public String getCustomPlayer() {
		return this.customPlayer;
	}
    @SuppressWarnings("unused")
	public String getCustomPoster() {
		return this.customPoster;
	}
    @SuppressWarnings("unused")
	public String getCustomSocialImage() {
		return this.customSocialImage;
	}
    @SuppressWarnings("unused")
	public String getCustomThumb() {
		return this.customThumb;
	}
    @SuppressWarnings("unused")
	public String getDescription() {
		return this.description;
	}
    @SuppressWarnings("unused")
	public long getDuration() {
		return this.duration;
	}
	@SuppressWarnings("unused")
    public long getEndTime() {
		return this.endTime;
	}
    @SuppressWarnings("unused")
	public String getId() {
		return this.id;
	}
    @SuppressWarnings("unused")
	public String getImage() {
		return this.image;
	}
    @SuppressWarnings("unused")
	public int getIsLive() {
		return this.isLive;
	}
    @SuppressWarnings("unused")
	public int getIsPrime() {
		return this.isPrime;
	}
    /**
     * Declared to return Object while the field and setKid use String, so callers receive the
     * String value typed as Object and must cast it to use it as text.
     */
    @SuppressWarnings("unused")
	public Object getKid() {
		return this.kid;
	}
    @SuppressWarnings("unused")
	public String getName() {
		return this.name;
	}
    @SuppressWarnings("unused")
	public String getPoster() {
		return this.poster;
	}
    @SuppressWarnings("unused")
	public String getServerTime() {
		return this.serverTime;
	}
    @SuppressWarnings("unused")
	public int getSimulive() {
		return this.simulive;
	}
    @SuppressWarnings("unused")
	public String getSlikeId() {
		return this.slikeId;
	}
    @SuppressWarnings("unused")
	public long getStartTime() {
		return this.startTime;
	}

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    @SuppressWarnings("unused")
	public List<String> getSubtitle() {
		return this.subtitle;
	}
    @SuppressWarnings("unused")
	public String getTags() {
		return this.tags;
	}
    @SuppressWarnings("unused")
	public String getThumb() {
		return this.thumb;
	}
    @SuppressWarnings("unused")
	public String getVendor() {
		return this.vendor;
	}
    @SuppressWarnings("unused")
	public String getVendorName() {
		return this.vendorName;
	}
    @SuppressWarnings("unused")
	public void setAg(String ag) {
		this.ag = ag;
	}
    @SuppressWarnings("unused")
	public void setAt(String at) {
		this.at = at;
	}
    @SuppressWarnings("unused")
	public void setAudioOnly(int audioOnly) {
		this.audioOnly = audioOnly;
	}
    @SuppressWarnings("unused")
	public void setCustomPlayer(String customPlayer) {
		this.customPlayer = customPlayer;
	}
    @SuppressWarnings("unused")
	public void setCustomPoster(String customPoster) {
		this.customPoster = customPoster;
	}
    @SuppressWarnings("unused")
	public void setCustomSocialImage(String customSocialImage) {
		this.customSocialImage = customSocialImage;
	}
    @SuppressWarnings("unused")
	public void setCustomThumb(String customThumb) {
		this.customThumb = customThumb;
	}
    @SuppressWarnings("unused")
	public void setDescription(String description) {
		this.description = description;
	}
    @SuppressWarnings("unused")
	public void setDuration(long duration) {
		this.duration = duration;
	}
    @SuppressWarnings("unused")
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
    @SuppressWarnings("unused")
	public void setId(String id) {
		this.id = id;
	}
    @SuppressWarnings("unused")
	public void setImage(String image) {
		this.image = image;
	}
    @SuppressWarnings("unused")
	public void setIsLive(int isLive) {
		this.isLive = isLive;
	}
    @SuppressWarnings("unused")
	public void setIsPrime(int isPrime) {
		this.isPrime = isPrime;
	}
    @SuppressWarnings("unused")
	public void setKid(String kid) {
		this.kid = kid;
	}
    @SuppressWarnings("unused")
	public void setName(String name) {
		this.name = name;
	}
    @SuppressWarnings("unused")
	public void setPoster(String poster) {
		this.poster = poster;
	}
    @SuppressWarnings("unused")
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
    @SuppressWarnings("unused")
	public void setSimulive(int simulive) {
		this.simulive = simulive;
	}
    @SuppressWarnings("unused")
	public void setSlikeId(String slikeId) {
		this.slikeId = slikeId;
	}
    @SuppressWarnings("unused")
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
    /**
     * Stores the given reference without copying. Serializing this object then succeeds only if
     * that list and its contents are serializable.
     */
    @SuppressWarnings("unused")
	public void setSubtitle(List<String> subtitle) {
		this.subtitle = subtitle;
	}
    @SuppressWarnings("unused")
	public void setTags(String tags) {
		this.tags = tags;
	}
    @SuppressWarnings("unused")
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
    @SuppressWarnings("unused")
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
    @SuppressWarnings("unused")
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
