package styling;

/** The look a Styler sets: width and height (negative values are layout constants), colour and opacity. */
public final class StyleParams {
    public int width;
    public int height;
    public int color;
    public float alpha;
}
