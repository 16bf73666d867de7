package app.util;

/** Bounds kept with a search entry. */
public class Bounds {
}
