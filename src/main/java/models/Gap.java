package models;

/**
 * One gap of a fill-the-gaps question: the text shown in it and where it stands in the question
 * text (start inclusive, end exclusive), which the page replaces with the gap's element.
 */
public final class Gap {
    public final String text;
    public final int start;
    public final int end;

    public Gap(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
