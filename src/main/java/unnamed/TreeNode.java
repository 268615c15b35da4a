/*
 * Plain binary tree node pairing a key with a value and holding left and right child links.
 */
package unnamed;

import calrarel.CalraRel;

final class TreeNode {
    public Object key;
    public Object value;
    public TreeNode left;
    public TreeNode right;

    static {
        CalraRel.classLoaded("o");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
