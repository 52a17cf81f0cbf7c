/*
 * Serializable, mutable bean of preview-thumbnail layout values. These are grid rows and columns,
 * a slice count, a thumbnail width and height, a tile image URL, a list of time counts, and a
 * current index out of a total count of tiled images. It computes nothing and checks nothing, so
 * keeping these values consistent with one another is left to the code that fills them in.
 */
package in.slike.player.v3core.mdos;

import java.io.Serializable;
import java.util.List;

public class SlikeMediaPreview implements Serializable
{
    private int rows;
   private int columns;
   private int totalSlices;

   private int thumbWidth;
   private int thumbHight;
   private String tileImageUrl;
   /**
    * The list is stored by reference through its setter, so changes the caller makes later are
    * visible here. It is null until set.
    */
   private List<Integer> timeCounts;
   /**
    * The current index starts at 0. All the other int fields also default to 0, and the URL
    * defaults to null, until their setters run.
    */
   private int currentTiledIndex = 0;
   private int totalTiledImages;


    public int getColumns() {
        return columns;
    }

    public int getCurrentTiledIndex() {
        return currentTiledIndex;
    }

    public int getRows() {
        return rows;
    }

    public int getThumbHight() {
        return thumbHight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public String getTileImageUrl() {
        return tileImageUrl;
    }

    public List<Integer> getTimeCounts() {
        return timeCounts;
    }

    public int getTotalSlices() {
        return totalSlices;
    }

    public int getTotalTiledImages() {
        return totalTiledImages;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setCurrentTiledIndex(int currentTiledIndex) {
        this.currentTiledIndex = currentTiledIndex;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setThumbHight(int thumbHight) {
        this.thumbHight = thumbHight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setTileImageUrl(String tileImageUrl) {
        this.tileImageUrl = tileImageUrl;
    }

    public void setTimeCounts(List<Integer> timeCounts) {
        this.timeCounts = timeCounts;
    }

    public void setTotalSlices(int totalSlices) {
        this.totalSlices = totalSlices;
    }

    public void setTotalTiledImages(int totalTiledImages) {
        this.totalTiledImages = totalTiledImages;
    }
}
