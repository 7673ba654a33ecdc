// Stand-in for the ML Kit model download statistics: start and end times, options, status, source and error code.
package mlevents;

public class DownloadStats {
    public long startMs;
    public long endMs;
    public Field options;
    public Field status;
    public Field source;
    public int errorCode;

    public interface Field {
        Object toValue();
    }
}
