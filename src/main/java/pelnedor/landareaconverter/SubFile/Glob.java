package pelnedor.landareaconverter.SubFile;

/**
 * App-wide values. The start and exit screens ask the app-list server for appID's lists and keep
 * the account and privacy links from its reply.
 */
public class Glob {
    public static String appID = "1";
    public static String acc_link = "";
    public static String privacy_link = "";
}
