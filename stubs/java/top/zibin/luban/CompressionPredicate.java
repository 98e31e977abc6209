// Stand-in for Luban (top.zibin:Luban, not served by any registry): only what BitmapUtil2 calls.
package top.zibin.luban;

/** Says whether a path is compressed at all; paths it refuses are left out. */
public interface CompressionPredicate {
    boolean apply(String path);
}
