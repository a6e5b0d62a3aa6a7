// Where the recording flow goes after a take: true when it goes on to the upload preview.
package app.everysing.main.lib;

public class RecordFlow {
    public static boolean uploadPreview = false;

    public static boolean isUploadPreview() {
        return uploadPreview;
    }
}
