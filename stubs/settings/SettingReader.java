// Stand-in for the library's interface of one readable setting.
package settings;

public interface SettingReader {
    Object read();
}
