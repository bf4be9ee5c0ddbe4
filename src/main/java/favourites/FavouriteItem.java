package favourites;

// One favourite skin: its index in the skin arrays, its thumbnail and its name.
public class FavouriteItem {
    public final int imageIndex;
    public final int imageResId;
    public final String name;

    public FavouriteItem(int imageIndex, int imageResId, String name) {
        this.imageIndex = imageIndex;
        this.imageResId = imageResId;
        this.name = name;
    }

    // Told when the row at position is tapped.
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
