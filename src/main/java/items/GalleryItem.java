package items;

// One cross-promotion entry: id, icon, title string, type.
public class GalleryItem {
    public final int id;
    public final int imageResId;
    public final int titleResId;
    public final int type;

    public GalleryItem(int id, int imageResId, int titleResId, int type) {
        this.id = id;
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.type = type;
    }
}
