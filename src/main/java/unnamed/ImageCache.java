package unnamed;

import calrarel.CalraRel;

/**
 * Holds values by key in a table of binary trees. A key's hash code picks its tree and orders it
 * there; keys are told apart with equals, so a canvas item is its own key.
 */
public final class ImageCache {
    private TreeNode[] trees;

    static {
        CalraRel.classLoaded("g");
    }

    public ImageCache(int size) {
        trees = new TreeNode[size];
    }

    /**
     * Replaces the value of an equal key, or adds the key.
     */
    public final void put(Object key, Object value) {
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % trees.length;
        if (trees[index] == null) {
            trees[index] = new TreeNode();
            trees[index].key = key;
        }
        TreeNode node = trees[index];
        while (!key.equals(node.key)) {
            boolean left = hash < node.key.hashCode();
            TreeNode next = left ? node.left : node.right;
            if (next == null) {
                next = new TreeNode();
                next.key = key;
                if (left) {
                    node.left = next;
                } else {
                    node.right = next;
                }
            }
            node = next;
        }
        node.value = value;
    }

    /**
     * @return the value stored under an equal key, or null
     */
    public final Object get(Object key) {
        int hash = key.hashCode();
        TreeNode node = trees[(hash & 0x7FFFFFFF) % trees.length];
        while (node != null && !key.equals(node.key)) {
            node = hash < node.key.hashCode() ? node.left : node.right;
        }
        return node == null ? null : node.value;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("g");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
