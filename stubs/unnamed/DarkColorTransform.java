// Stands in for a system bar colour transform: DEFAULT lays a 30% black scrim over an sRGB colour.
package unnamed;

public final class DarkColorTransform {
    public static final ActionCallbackProvider DEFAULT = obj -> {
        long color = ((ColorValue) obj).value;
        int argb = (int) (color >>> 32);
        float alpha = (argb >>> 24) / 255.0f;
        float scrim = 0.3f;
        float outAlpha = scrim + alpha * (1 - scrim);
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            float channel = ((argb >> (16 - 8 * i)) & 0xFF) / 255.0f;
            float mixed = outAlpha == 0 ? 0 : channel * alpha * (1 - scrim) / outAlpha;
            out[i] = Math.round(mixed * 255);
        }
        int result = (Math.round(outAlpha * 255) << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        return new ColorValue(((long) result) << 32);
    };
}
