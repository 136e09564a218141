// Stands in for the commons library's contacts helper of a context: the round letter avatar of a name.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ImageLoader {
    private static final int[] COLORS = {0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F};

    public final Context context;
    public final int kind;

    public ImageLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** A circle in a colour picked by the name, with the name's first letter. */
    public Bitmap createAvatar(String name) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        String text = name == null ? "" : name.trim();
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(COLORS[Math.abs(text.hashCode()) % COLORS.length]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        if (!text.isEmpty()) {
            Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);
            letter.setColor(Color.WHITE);
            letter.setTextSize(size / 2f);
            letter.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text.substring(0, 1).toUpperCase(), size / 2f, size / 2f - (letter.descent() + letter.ascent()) / 2, letter);
        }
        return bitmap;
    }

    /** Shows the contact's photo, or the letter avatar of the name when it has none. */
    public void loadContactPhoto(String photoUri, android.widget.ImageView view, String name, Object placeholder) {
        if (photoUri != null && !photoUri.isEmpty()) {
            view.setImageURI(android.net.Uri.parse(photoUri));
        } else {
            view.setImageBitmap(createAvatar(name));
        }
    }
}
