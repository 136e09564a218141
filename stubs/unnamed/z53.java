// Stands in for Compose's SpanStyle, with the fields its encoder reads.
package unnamed;

public final class z53 {
    public bf3 a;
    public long b;
    public nz0 c;
    public lz0 d;
    public mz0 e;
    public String g;
    public long h;
    public lp i;
    public TextGeometricTransform j;
    public long l;
    public jd3 m;
    public p03 n;
}
