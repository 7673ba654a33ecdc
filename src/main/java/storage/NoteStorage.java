/*
 * Saves the note as UTF-8 bytes through openFileOutput in private mode, which truncates the file
 * first. Loads it by reading 4096-byte chunks into one byte buffer and decoding once at the end.
 * Read and write errors are printed and swallowed, so a failed save gives the caller no sign, and
 * a failed load reads as empty.
 */
package storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the sticky note's text in the app's private file NOTE_FILE; each save replaces it.
 */
public class NoteStorage {
    public static final String NOTE_FILE = "sticky_note.txt";

    public NoteStorage(int kind) {
    }

    public void saveNote(String text, Context context) {
        try {
            FileOutputStream stream = context.openFileOutput(NOTE_FILE, Context.MODE_PRIVATE);
            try {
                // getBytes with UTF-8 never throws for an unsupported charset, unlike the
                // String-named overload.
                stream.write(text.getBytes(StandardCharsets.UTF_8));
            } finally {
                // The stream closes even when write throws; a failed close is caught below like a
                // failed write.
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved text, or an empty text when nothing was saved yet.
     */
    public String loadNote(Context context) {
        try {
            FileInputStream stream = context.openFileInput(NOTE_FILE);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                // read returns -1 at end of file; only count bytes are copied, since the last
                // chunk is usually shorter than the buffer.
                while ((count = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                // Decoding the whole buffer once keeps multibyte characters intact even where a
                // chunk boundary splits one.
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                stream.close();
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
