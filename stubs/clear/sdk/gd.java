package clear.sdk;

/**
 * Stand-in for the clean SDK's gd: holds the part built once on the first authorization.
 */
public class gd {
    public static gk a;
}
