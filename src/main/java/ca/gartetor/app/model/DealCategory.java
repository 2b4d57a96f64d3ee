/*
 * Holder that ties a food category code to a label string id and to normal and selected icon ids.
 * All values are set only in the constructor, and no setters exist.
 */
package ca.gartetor.app.model;

public class DealCategory {
    private int stringId;
    private int iconNormalId;
    private int iconSelectedId;
    private int foodCategory;

    public DealCategory(int stringId, int iconNormalId, int iconSelectedId, int foodCategory) {
        this.stringId = stringId;
        this.iconNormalId = iconNormalId;
        this.iconSelectedId = iconSelectedId;
        this.foodCategory = foodCategory;
    }

    public int getStringId() {
        return stringId;
    }

    public int getIconNormalId() {
        return iconNormalId;
    }

    public int getIconSelectedId() {
        return iconSelectedId;
    }


}
