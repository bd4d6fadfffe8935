// Stand-in for Luban's OnRenameListener: only the members this app calls.
package top.zibin.luban;

public interface OnRenameListener {

    /** The file name (not path) for the compressed copy of the image at filePath. */
    String rename(String filePath);
}
