package app.musicselect.state;

/**
 * Holder pairing a text label with an enabled flag; both stay mutable.
 */
public class Option {
    public String text;
    public boolean enabled;

    public Option(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
