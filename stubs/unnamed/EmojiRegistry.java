// Stands in for emoji2's EmojiCompat, handing on to it.
package unnamed;

public final class EmojiRegistry {
    public final androidx.emoji2.text.EmojiCompat compat;

    public EmojiRegistry(androidx.emoji2.text.EmojiCompat compat) {
        this.compat = compat;
    }

    public static EmojiRegistry get() {
        return new EmojiRegistry(androidx.emoji2.text.EmojiCompat.get());
    }

    public static boolean isConfigured() {
        return androidx.emoji2.text.EmojiCompat.isConfigured();
    }

    public int getLoadState() {
        return compat.getLoadState();
    }

    public CharSequence process(int start, int end, int maxEmojiCount, CharSequence text) {
        return compat.process(text, start, end, maxEmojiCount);
    }

    public void registerInitCallback(EmojiInitCallback callback) {
        compat.registerInitCallback(callback);
    }
}
