// Stand-in for B4A's RandomAccessFile library (not served by any registry): reads and writes bytes at positions of a file.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

/**
 * Handles raw bytes only; the B4A class also reads and writes numbers and objects and keeps
 * CurrentPosition.
 */
public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String name, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, name), readOnly ? "r" : "rw");
    }

    public int ReadBytes(byte[] buffer, int start, int length, long position) throws IOException {
        file.seek(position);
        int total = 0;
        for (int n; total < length && (n = file.read(buffer, start + total, length - total)) > 0; )
            total += n;
        return total;
    }

    public int WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
        file.seek(position);
        file.write(buffer, start, length);
        return length;
    }

    public long getSize() throws IOException {
        return file.length();
    }

    public void Close() throws IOException {
        file.close();
    }
}
